/*
 * Holds a DataResult made at construction whose list of rows, each with cmc_quatity and cmc_sj
 * strings, stays null until set.
 */
package cn.miratix.app.bean;

import java.util.List;

/**
 * 日收益详情
 */

public class DayEarnRecordDetail extends BaseModel {
    public class DataResult {
        public List<DayEarnList> list;

        public class DayEarnList {
            public String cmc_quatity;
            public String cmc_sj;
        }
    }

    public DataResult data = new DataResult();
}
