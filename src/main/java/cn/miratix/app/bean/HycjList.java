/*
 * Holds a list of news rows with id, title, link, cmc_sj, counts, logo and triCode strings, null
 * until assigned.
 */
package cn.miratix.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 行业新闻
 */
public class HycjList extends BaseModel implements Serializable {
    public class Data implements Serializable {
        public String id;
        public String title;
        public String link;
        public String cmc_sj;
        public String counts;
        public String logo;
        public String triCode;
    }

    public List<Data> data;
}
