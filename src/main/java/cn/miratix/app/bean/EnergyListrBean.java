/*
 * Holds one order detail, its id, status and date plus a list of asset detail rows, inside a
 * DataResult made at construction.
 */
package cn.miratix.app.bean;

import java.util.List;

/**
 * 记录详情
 */

public class EnergyListrBean extends BaseModel {
    public class DataResult {
        public String cloudOrderId;
        public String status;
        public String date;

        /**
         * Null until assigned; its rows carry the same six fields as CloudPowerEarn.Data.
         */
        public List<CloudAssetsDetailVOS> cloudAssetsDetailVOS;

        public class CloudAssetsDetailVOS {
            public String id;
            public String projectName;
            public String payDate;
            public String coinUrl;
            public String pay;
            public String payCNY;
        }


    }

    public DataResult data = new DataResult();
}
