/*
 * Lists quick-trade order rows as text fields; the list is null until assigned.
 */
package cn.miratix.app.bean;

import java.util.List;

public class QuickOrderBean extends BaseModel {
    public List<Data> data;

    public class Data {
        public String id;
        public String cid; //币种
        public String quantity;
        public String sj;
        public String type;//类型
        public String ordertype;//交易方式
        public String ordername;
        public String cname;
        public String price;
        public String orderstate;
        public String paySj;
        public String totalPrice;
        /**
         * totalquantity and totalPrice are stored values, not derived from quantity and price
         * here.
         */
        public String totalquantity;
    }
}
