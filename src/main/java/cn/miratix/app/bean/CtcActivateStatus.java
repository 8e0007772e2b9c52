/*
 * Holds one status record of account id, coin number and status, created with the object.
 */
package cn.miratix.app.bean;

public class CtcActivateStatus extends BaseModel {
    public DataResult data = new DataResult();

    public class DataResult {
        public String accountId;
        public String coinNum;
        public String status;
    }
}
