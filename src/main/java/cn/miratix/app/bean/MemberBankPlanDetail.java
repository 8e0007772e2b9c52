/*
 * Holds a DataResult made at construction with two lists, bill rows and BankPlanList rows, both
 * null until assigned.
 */
package cn.miratix.app.bean;

import java.util.List;

public class MemberBankPlanDetail extends BaseModel {
    public DataResult data = new DataResult();

    public class DataResult {
        public List<Billlist> list;
        public List<BankPlanList> listplanList;

        /**
         * Each row holds twelve strings; tmb_account and tmb_branch_name match fields of the same
         * name in BankPlanList, and actionTime sits beside tmrdp_action_time.
         */
        public class Billlist {
            public String actionTime;
            public String tmrdp_status;
            public String tmrdp_type;
            public String tmrdp_number;
            public String tmrdp_poundage;
            public String tmrdp_plan_id;
            public String tmrdp_order_number;
            public String tmrdp_id;
            public String tmrdp_action_time;
            public String tmrdp_money;
            public String tmb_account;
            public String tmb_branch_name;
        }
    }
}
