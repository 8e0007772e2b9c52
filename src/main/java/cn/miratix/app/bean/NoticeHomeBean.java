/*
 * Holds a Serializable list of notice summary rows, each carrying three text fields.
 */
package cn.miratix.app.bean;

import java.io.Serializable;
import java.util.List;

public class NoticeHomeBean extends BaseModel implements Serializable{
    public List<Data> data;

    public class Data implements Serializable{
        public String type;
        public String num;
        public String sj;
    }
}
