/*
 * Wraps a list of profit entries, each holding four text fields.
 */
package cn.miratix.app.bean;

import java.util.List;

public class ProfitBean extends BaseModel {
    public List<Data> data;

    public class Data {
        public String cname;//中文名字
        public String profitname;//中文名字
        public String number;//数量
        public String sj;//时间
    }
}
