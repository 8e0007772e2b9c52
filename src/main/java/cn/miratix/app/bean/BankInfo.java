/*
 * Holds a DataResult made at construction that pairs one bank record with a list of config
 * entries, each a code, description and value.
 */
package cn.miratix.app.bean;

import java.util.List;

public class BankInfo extends BaseModel {
    public DataResult data = new DataResult();

    public class DataResult {
        /**
         * Unlike data itself, bankInfo and sysConfigs are not initialized and stay null until set.
         */
        public BankInf bankInfo;
        public List<SysConfigs> sysConfigs;

        public class BankInf {
            public String tmb_c_one;
            public String tmb_c_if_large;
            public String tmb_a_if_large;
            public String tmb_b_if_large;
        }

        public class SysConfigs {
            public String cmcSysCode;
            public String cmcSysDesc;
            public String cmcSysValue;
        }
    }
}
