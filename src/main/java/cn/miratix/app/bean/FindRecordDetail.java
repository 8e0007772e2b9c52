/*
 * Holds one record detail: status strings, money strings, bank account and branch strings, and an
 * add date kept as a long.
 */
package cn.miratix.app.bean;

/**
 * 提现记录详情
 */

public class FindRecordDetail extends BaseModel {
    public class DataResult {
        public String tmncr_status;
        /**
         * Primitive long, so it reads 0 rather than null until set.
         */
        public long tmncr_add_date;
        public String tmncr_cash_out_money;
        public String tmncr_consume_status;
        public String tmncr_withdraw_status;
        public String tmncr_poundage;
        public String debit_bank_account;
        public String credit_bank_branch_name;
        public String credit_bank_account;
        public String tmncr_actual_amount;
    }

    public DataResult data = new DataResult();
}
