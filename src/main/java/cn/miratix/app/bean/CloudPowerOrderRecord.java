/*
 * Holds a list of cloud power order rows; unlike most beans here it does not extend BaseModel.
 */
package cn.miratix.app.bean;

import java.util.List;

/**
 * 云算力订单
 */

public class CloudPowerOrderRecord {
    /**
     * Static nested, so each row stands alone without an enclosing record.
     */
    public static class Data {
        public String id;
        public String name;
        public String hashAll;
        public String hashOneUnit;
        public String period;
        public String earnDate;
        public String pay;
        public String earnCoinName;
        public String payDate;
        public String quantity;
        public String status;
    }

    public List<Data> data;
}
