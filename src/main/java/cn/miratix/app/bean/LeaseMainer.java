/*
 * Holds a list of machine rows giving type, name, hourly, daily and max output, rent price and
 * rent time, all as strings.
 */
package cn.miratix.app.bean;

import java.io.Serializable;
import java.util.List;

public class LeaseMainer extends BaseModel implements Serializable{
    public static class Data implements Serializable{
        public String machinetype;
        public String outputhour;
        public String outputday;
        public String rentprice;
        public String machinename;
        public String outputmax;
        public String renttime;
    }

    public List<Data> data;
}
