/*
 * Splits trade listings into buy and sell groups, each grouped by currency with its own list of
 * OrderList rows, plus the user's own orders and price-grade markers. BuyList and SellList have
 * identical fields but are distinct types, so code written for one cannot take the other.
 */
package cn.miratix.app.bean;

import java.util.List;

public class OtcTradsocke extends BaseModel {
    public DataResult data = new DataResult();

    public class DataResult {
        /**
         * Both group lists start null inside an eagerly created DataResult.
         */
        public List<BuyList> buyList;
        public List<SellList> sellList;
        public List<OrderList> myOrderList;
        public List<Pricegrade> pricegrade;

        public class BuyList{
            public String name; //币种名字
            public String currencyprice;//币种行情
            public String currid;//币种id
            public List<OrderList> list;
        }
        public class SellList{
            public String name; //币种名字
            public String currencyprice;//币种行情
            public String currid;//币种id
            public List<OrderList> list;
        }

        public class Pricegrade{
            public String pricegrade;//ZET行情范围,中间用-隔开
            public String grade;//委托单总(0:委托单无,1:委托单已交易,2:委托单未交易)
        }
    }
}
