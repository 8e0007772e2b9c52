/*
 * Holds a page of offer rows plus one maxQuantity value kept beside the list rather than inside
 * any row. Each row mixes payment-channel flags and accounts, limits, merchant details and order
 * status, all as text except countDown. The class does not extend BaseModel.
 */
package cn.miratix.app.bean;

import java.util.List;

public class OtcPageListBean  {
    public List<Data> data;
    /**
     * Sits at the top level, so it applies to the whole page and not to individual rows.
     */
    public String maxQuantity;

    public class Data{
        public String accountid;//用户Id
        public String currencyid;//币种类型
        public String price;//单价
        public String quantity;//成交总量
        public String minMoney;//限额(最小值)
        public String maxMoney;//限额(最大值)
        public String zfb;//开启状态(0:未开启,1:开启中)
        public String wx;//开启状态(0:未开启,1:开启中)
        public String bankno;
        public String phone;//用户手机
        public String wxrealname;
        public String zfbrealname;
        public String coinName;
        public String currencyicon;
        public String otcsxfrate;
        public String sj;//时间
        public String ownerrank;
        public String wxtdcodeurl;
        public String zfbtdcodeurl;
        public String orderRate;
        public String copyquantity;
        public String wxpay;
        public String wxicon;
        public String bankpay;
        public String aliicon;
        public String alipay;
        public String countOrderNum;
        public String ownericon;
        /**
         * Boxed Long, so a missing value stays null and unboxing it throws NullPointerException.
         */
        public Long countDown;
        public String ordernumber;
        public String userid;
        public String nickname;
        public String orderid;
        public String orderStatus;

    }
}
