/*
 * Holds a balance summary for one currency and a list of its movement rows. Most values are text,
 * and the rows list starts null.
 */
package cn.miratix.app.bean;

import java.util.List;

public class OneCurrencyList extends BaseModel {
    public DataResult data = new DataResult();

    public class DataResult {
        public String ye;
        public String freeze;
        public String convertCny;
        public List<Data> getOneCurrencyList;

        public class Data {
            public String id; //标识
            public String rowid;//id
            /**
             * Declared as long, unlike the String fields around it, so its value must be numeric,
             * and it stays 0 when unset.
             */
            public long sj;
            public String typeStr;//类型
            public String statusStr;//状态
            public String realquantity;
            public String guess;
        }
    }

}
