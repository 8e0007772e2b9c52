/*
 * Holds a list of machine rows with name, id, sn, status, ip and endtime strings.
 */
package cn.miratix.app.bean;

import java.util.List;

public class FieldMillList extends BaseModel{
    public List<Data> data;

    public class Data {
        public String name;
        public String id;
        public String sn;
        public String status;
        public String ip;
        public String endtime;
    }
}
