/*
 * Holds a DataResult made at construction with a head of cancel, complete and executing counts and
 * a list of BankPlanList rows.
 */
package cn.miratix.app.bean;

import java.util.List;

public class LookMemberBankPlan extends BaseModel {
    public DataResult data = new DataResult();

    public class DataResult {
        /**
         * Both head and list stay null until assigned.
         */
        public Head head;
        public List<BankPlanList> list;

        public class Head {
            public String cancelCount;
            public String completeCount;
            public String executingCount;
        }
    }
}
