/*
 * Holds one merchant profile inside a DataResult made at construction: rank, sj, nickname, icon,
 * order counts and rates, and separate buy and sell lists.
 */
package cn.miratix.app.bean;

import java.util.List;

public class MerchantOrderInfo extends BaseModel {
    public DataResult data = new DataResult();

    public class DataResult {
        public String rank;
        public String sj;
        public String nickname;
        public String icon;
        /**
         * buyList and sellList share one element type, and both stay null until assigned.
         */
        public List<SellorBuyList> buyList;
        public String thirtyDayOrder;
        public String orderRate;
        public String passSj;
        public List<SellorBuyList> sellList;
        public String userid;
        public String countOrderNum;
    }
}
