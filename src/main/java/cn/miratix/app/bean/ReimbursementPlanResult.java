/*
 * Holds a plan id and maximum amount, serializable at both levels.
 */
package cn.miratix.app.bean;

import java.io.Serializable;

public class ReimbursementPlanResult extends BaseModel implements Serializable {

    public DataResult data = new DataResult();

    public class DataResult implements Serializable {
        public String planId;
        public String maxMoney;
    }

}
