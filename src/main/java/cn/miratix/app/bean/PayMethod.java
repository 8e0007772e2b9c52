/*
 * Holds a list of selectable currency options, each with a mutable selected flag.
 */
package cn.miratix.app.bean;

import java.util.List;

public class PayMethod extends BaseModel {
    public List<DataResult> data;


    public class DataResult {
        public String currencyid;
        public String coinName;
        public String logo;
        public boolean selected;
    }

}
