/*
 * Holds one coin account record, all string fields, inside a DataResult made when the object is
 * built.
 */
package cn.miratix.app.bean;

/**
 * 某个币的资产
 */

public class AssetsCoinOne extends BaseModel {
    //账户信息
    public class DataResult {
        public String accountId;
        public String coinName;
        public String currencyId;
        public String freeze;
        public String id;
        public String isLock;
        public String price;
        public String ye;
    }

    /**
     * Built in the field initializer, so data is non-null after construction while its strings
     * stay null until filled.
     */
    public DataResult data = new DataResult();
}
