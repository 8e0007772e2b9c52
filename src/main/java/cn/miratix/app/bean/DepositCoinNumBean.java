/*
 * Holds a list of coin rows with id, name, ye, deposit and logo, each with a selection flag
 * starting false.
 */
package cn.miratix.app.bean;

import java.util.List;

public class DepositCoinNumBean extends BaseModel{
    public List<Data> data;

    public class Data {
        public String currencyid;
        public String name;
        public String ye;
        public String deposit;
        public boolean selected;
        public String logo;
    }
}
