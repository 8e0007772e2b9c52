/*
 * Lists quota change entries, each with a direction code, a number and a label.
 */
package cn.miratix.app.bean;

import java.util.List;

public class SaleQuota extends BaseModel {
    public List<Data> data;

    public static class Data {
        public String title;
        public String type;//0减少1增加
        public String number;
        public String sj;//时间
        public String name;
        public String isincoming;//0：收入1：支出
    }
}
