/*
 * Holds a list of notice rows of eight strings, among them link, simplecontent, contents and
 * status, null until assigned.
 */
package cn.miratix.app.bean;

import java.io.Serializable;
import java.util.List;

public class MessageNoticeBean extends BaseModel implements Serializable {
    public class Data{
      public  String link;
      public    String simplecontent;
      public    String sj;
      public    String contents;
      public    String id;
      public    String type;
      public    String status;
      public    String title;
    }
    public List<Data> data;
}
