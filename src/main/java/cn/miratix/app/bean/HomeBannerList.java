/*
 * Holds a list of banner rows with path, id, url and note, null until assigned.
 */
package cn.miratix.app.bean;

import java.util.List;

/**
 * 获取首页banner图
 */

public class HomeBannerList extends BaseModel {
    public class Data {
        public String path;
        public String id;
        public String url;
        public String note;
    }

    public List<Data> data;
}
