/*
 * Holds one notice message as text fields; data is created eagerly, so it is non-null until
 * replaced.
 */
package cn.miratix.app.bean;

public class NoticeMesssageInf extends BaseModel {
    public DataResult data = new DataResult();

    public class DataResult {
        public String id;
        public String title;
        public String contents;
        public String type;
        public String status;
        public String sj;  //时间
        public String simplecontent;
        public String link;

    }
}
