/*
 * Holds a list of branch entries, each giving tsbiId, a bank name and a branch name.
 */
package cn.miratix.app.bean;

import java.io.Serializable;
import java.util.List;

public class BranchBankInfoList extends BaseModel implements Serializable {
    public class Data implements Serializable {
        public String tsbiId;
        public String tbdBankName;
        public String tbdBankDotName;
    }

    public List<Data> data;
}
