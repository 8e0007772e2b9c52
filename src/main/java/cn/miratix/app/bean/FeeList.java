/*
 * Holds a DataResult made at construction with a list of per-coin rows giving currencyid,
 * coinName, fee, convertCny and minQuantity.
 */
package cn.miratix.app.bean;

import java.util.List;

/**
 * 获取手续费汇率，兑换人民币，最小量
 */

public class FeeList extends BaseModel {
    public class DataResult {
        /**
         * Null until assigned, even though data itself is non-null after construction.
         */
        public List<GetCoinPriceList> getCoinPriceList;

        public class GetCoinPriceList {
            public String currencyid;
            public String coinName;
            public String fee;
            public String convertCny;
            public String minQuantity;
        }
    }

    public DataResult data = new DataResult();
}
