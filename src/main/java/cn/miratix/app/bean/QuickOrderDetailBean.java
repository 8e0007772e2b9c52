/*
 * Describes one quick-trade order as seen by one side. It holds the counterparty's name and phone
 * next to the user's own, a nested timestamp object, and a list of accepted payment channels.
 * Several account fields use empty text to mean unsupported, so callers test for emptiness rather
 * than null only.
 */
package cn.miratix.app.bean;

import java.util.List;

public class QuickOrderDetailBean {
    public DataResult data = new DataResult();

    public class DataResult {
        public String tranprice;
        public String ordernumber;
        public String endTime;
        public String bankno; //银行卡号,空:不支持银行卡
        public String price;
        public String quantity;
        public String orderid;
        public String objPhone;
        /**
         * A nested object rather than text, so reading its time needs a null check on paySj first.
         */
        public PaySj paySj;
        public String orderstate;
        public String wxpay;//微信账户 空：不支持微信
        public String sj;//时间
        public String phone;//电话
        public String type;//交易类型
        public String objRealName;
        public String realname;//真实姓名 用户
        public String alipay;//支付宝账户
        public String bankpay;//银行卡账户
        public String copyquantity;
        public String symbol;
        public String nickname;//卖家/买家用户昵称
        public String currencyid;
        public String objNickname;//对方昵称
        public String appealStatus;//投诉状态(0:无投诉,1:对方投诉,2:自身投诉)
        public String ordertype;//交易方式(0:购买,1:出售)
        public String serverDate;
        /**
         * Starts null; each entry's selected flag tracks which channel the user picked, and
         * nothing here stops several being true.
         */
        public List<PayType> payType;//可进行支付的方式

        public class PaySj {
            public String time;//日期
        }

        public class PayType {
            public String type;//支持类型 1：银行卡 2：支付宝 3：微信
            public String cardid;//二维码id,有二维码时存在
            public String tdcodeimg;//二维码图片
            public String cardno;//银行卡号/支付宝账号/微信账号
            public String deposit;//开户行/微信账号昵称
            public boolean selected;//是否选中
        }
    }
}
