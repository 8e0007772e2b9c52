/*
 * Holds one registration result of memberInfoId, account and isVip, created with the object.
 */
package cn.miratix.app.bean;

public class BankRegisterInfo extends BaseModel {
    public DataResult data = new DataResult();

    public class DataResult {
        public String memberInfoId;
        public String account;
        public String isVip;
    }
}
