/*
 * Holds a list of record rows with id, cash out money, status, account and branch name strings,
 * plus an add date as a long.
 */
package cn.miratix.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 提现记录
 */

public class FindRecords extends BaseModel implements Serializable {
    public class Data implements Serializable {
        public String cmc_id;
        public String tmncr_cash_out_money;
        public long tmncr_add_date;
        public String tmncr_status;
        public String tmb_account;
        public String tmb_branch_name;
    }

    public List<Data> data;
}
