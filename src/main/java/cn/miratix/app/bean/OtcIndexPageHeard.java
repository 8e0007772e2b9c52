/*
 * Gathers page-header figures as text fields, including today and previous-day pairs, minimum and
 * maximum bounds, and a list of price grade entries. data is created eagerly, but priceGradeList
 * inside it stays null until filled.
 */
package cn.miratix.app.bean;

import java.util.List;

public class OtcIndexPageHeard extends BaseModel {

    public DataResult data = new DataResult();

    public class DataResult {
        public String wx;
        public String zfb;
        public String cny;
        public String rate;
        public String usdtPrice;
        public String pricegrade;
        public String usdtYesToday;
        public String totalToday;
        public String totalYesToday;
        public String cnyToday;
        public String cnyYesToday;
        /**
         * min and max are text, so any range check must parse both values first.
         */
        public String min;
        public String max;
        public String card;
        public String buyNum;
        public String cnyMaxToday;
        public String cnyMaxYestoday;
        public String szetPrice;
        public String szetId;
        public String trustee;
        public List<PriceGradeList> priceGradeList;

        public class PriceGradeList{
            public String id;
            public String pricegrade;
        }
    }
}
