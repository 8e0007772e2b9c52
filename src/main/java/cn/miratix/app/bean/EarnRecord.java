/*
 * Holds three earnings totals as doubles, which read 0.0 rather than null until filled.
 */
package cn.miratix.app.bean;

import java.io.Serializable;

/**
 * 交易记录
 */

public class EarnRecord extends BaseModel implements Serializable {
    public class DataResult implements Serializable {
        public double total_earn;
        public double code_earn;
        public double divided_earn;
    }

    public DataResult data = new DataResult();
}
