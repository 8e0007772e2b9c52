/*
 * Holds a DataResult made at construction whose list of earning rows stays null until assigned;
 * each row holds eight strings, among them cmc_quatity, money, title and cmc_type.
 */
package cn.miratix.app.bean;

import java.util.List;

/**
 * 交易记录详情
 */

public class EarnRecordDetail extends BaseModel {
    public class DataResult {
        public List<EarnList> list;

        public class EarnList {
            public String cmc_quatity;
            public String cmc_id;
            public String cmc_sj;
            public String cmc_copy_quatity;
            public String tmrp_member_id;
            public String money;
            public String title;
            public String cmc_type;
        }
    }

    public DataResult data = new DataResult();
}
