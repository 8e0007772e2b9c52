/*
 * Holds one DataResult of accountId, credit, lv and last, created with the object.
 */
package cn.miratix.app.bean;

public class Credit extends BaseModel {
    public DataResult data = new DataResult();

    public class DataResult {
        public String accountId;
        public String credit;
        public String lv;
        public String last;
    }
}
