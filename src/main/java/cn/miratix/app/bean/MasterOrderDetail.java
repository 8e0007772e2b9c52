/*
 * Holds one order detail inside a DataResult made at construction. It carries order figures such
 * as price, quantity, total, lefttime and orderstate, names, phone and brief, and per-method
 * account fields for several payment methods, all as strings. A separate payType list holds
 * selectable pay entries whose selection flag starts false.
 */
package cn.miratix.app.bean;

import java.util.List;

/**
 * 订单
 */

public class MasterOrderDetail extends BaseModel {
    public DataResult data = new DataResult();

    public class DataResult {
        public String name;
        public String coinName;
        public String nickname;
        public String price;
        public String quantity;
        public String total;
        public String coinid;
        public String ordernumber;
        public String lefttime;
        public String startsj;
        public String myRealname;
        /**
         * Null until assigned; its rows mirror AccountPayInfoBean.DataResult with an added index
         * field.
         */
        public List<PayType> payType;
        public String wxrealname;
        public String wxappid;
        public String wximgurl;
        public String realname;
        public String trustee;
        public String alirealname;
        public String aliappid;
        public String bankid;
        public String alipay;
        public String phone;
        public String wechatpay;
        public String appealStatus;
        public String brief;
        public String bankno;
        public String aliimgurl;
        public String tips;
        public String orderstate;
        public String bankrealname;

        public class PayType {
            public String cardid;
            public String type;
            public String cardno;
            public String tdcodeimg;
            public String index;
            public boolean selected;
        }
    }
}
