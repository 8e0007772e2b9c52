/*
 * Carries earnings totals and a list of per-period rows as text fields, with no behaviour of its
 * own.
 */
package cn.miratix.app.bean;

import java.util.List;

public class MyFieldRateorder extends BaseModel {
    public DataResult data = new DataResult();

    public class DataResult {
        public String earnall;
        public String earnyesterday; //获得收益
        public String balance;
        public String paid;

        public List<RateorderList> list;

        public class RateorderList {
            public String hashRate;
            public String yesterdayEarnAll;
            /**
             * yesterdaytime and yesterdayTime differ only in case and are two separate fields;
             * name-based mapping fills each one independently.
             */
            public String yesterdaytime;
            public String yesterdayTime;
            public String convertCny;


        }
    }
}
