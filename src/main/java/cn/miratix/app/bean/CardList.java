/*
 * Holds a list of bank card rows with ids, names, account, lines, icons and day fields, plus a
 * selection flag.
 */
package cn.miratix.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 银行卡列表
 */

public class CardList extends BaseModel implements Serializable {
    public class Data implements Serializable {
        public String tmb_id;
        public String tmb_branch_name;
        public String tmb_name;
        public String tmb_account;
        public String tmb_lines;
        public String tsbi_name;
        public String tsbi_icon;
        public String tmb_bill_day;
        public String tmb_reimbursement_day;
        public String bill_limit_day;
        /**
         * Primitive, so it reads false until set rather than null like the string fields beside
         * it.
         */
        public boolean selected;
    }

    public List<Data> data;
}
