/*
 * Lists the user's listed OTC orders, with total and remaining quantities and prices kept as
 * separate text values. state and orderstate are two independent codes, one for the trade and one
 * for the listing, so a caller must read both.
 */
package cn.miratix.app.bean;

import java.util.List;

public class UserOtcSlaveOrders extends BaseModel {
    public List<Data> data;

    public static class Data {
        public String orderid;
        public String realname;//真实姓名
        public String ordertype;//交易方式(0:购买,1:出售)
        public String quantity;//总量
        /**
         * Stored as received and not derived from quantity here.
         */
        public String residuequantity;//剩余总量
        public String copyquantity;//单数数量
        public String price;//买入单价
        public String residueprice;//剩余单价
        public String state;//交易状态(0:已出售，交易中,1:已出售,带付款,2:交易成功,已完成,3:申诉中,4:申诉结束,商家胜诉,5:申诉结束,用户胜诉,6:已取消)
        public String orderstate;//挂卖状态(0:未出售,1:出售中,2:已撤销)
        public String sj;//时间
        public String tranprice;//交易价格
        public String symbol;//符号
    }
}
