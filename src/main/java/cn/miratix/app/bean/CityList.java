/*
 * Holds a list of region entries with id, code, name and type, all strings, null until assigned.
 */
package cn.miratix.app.bean;

import java.io.Serializable;
import java.util.List;

public class CityList extends BaseModel implements Serializable {
    public class Data implements Serializable {
        public String triId;
        public String triCode;
        public String triName;
        public String triType;
    }

    public List<CityList.Data> data;
}
