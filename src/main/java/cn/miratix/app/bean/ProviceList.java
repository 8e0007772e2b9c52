/*
 * Holds a Serializable list of region rows, each keyed by an id and code with a name and type.
 */
package cn.miratix.app.bean;

import java.io.Serializable;
import java.util.List;

public class ProviceList extends BaseModel implements Serializable {
    public List<Data> data;

    public class Data implements Serializable {
        public String triId;
        public String triCode;
        public String triName;
        public String triType;


    }
}
