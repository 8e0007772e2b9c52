/*
 * Lists saved wallet entries, each with a currency id and a name.
 */
package cn.miratix.app.bean;

import java.util.List;

public class UserWalletListBean extends BaseModel {
    public List<Data> data;

    public class Data {
        public String currencyid;
        public String walleturl;
        public String name;
    }
}
