/*
 * Describes a release plan with totals, consumed and unconsumed amounts, and a list of plan
 * periods. Every date, amount and rate is text, so any ordering or arithmetic needs parsing by the
 * caller. The class does not extend BaseModel.
 */
package cn.miratix.app.bean;

import java.util.List;

public class TPlanDataBean {
    public DataResult data = new DataResult();

    public class DataResult {
        public String coinName;
        public String planId;

        public String releaseNum;
        public String releaseDate;
        public String releaseBeginDate;
        public String releaseEndDate;
        /**
         * Starts with a capital C, unlike its neighbours, and is a separate field from
         * unConsumeNumAll.
         */
        public String ConsumeNumAll;
        public String inConsumeNum;
        public String inConsumeNumDay;
        public String unConsumeNum;
        public String unConsumeNumAll;
        public String unConsumeNumCNY;
        public String rewards;//奖励
        public String serverDate;

        public List<PlanList> list;

        /**
         * Each period repeats planId and its own serverDate, which are not tied to the outer
         * values here.
         */
        public class PlanList {
            public String releaseBeginDate;
            public String releaseEndDate;
            public String serverDate;
            public String endConsumeDate;
            public String planId;

            public String costRate;
            public String consumeNum;
            public String unConsumeRate;
            public String nextConsumeDate;

        }


    }

}
