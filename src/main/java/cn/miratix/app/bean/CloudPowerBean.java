/*
 * Holds a cloud power summary of totalEarn, ye, totalExpend and a list of project rows. The
 * DataResult exists from construction, but the project list is null until assigned. Every amount,
 * date and rate in a project row is kept as a string, so callers must parse before doing
 * arithmetic.
 */
package cn.miratix.app.bean;

import java.util.List;

/**
 * 云算力的Bean
 */

public class CloudPowerBean extends BaseModel {
    public DataResult data = new DataResult();

    public class DataResult {
        public String totalEarn;
        public String ye;
        public String totalExpend;
        public List<CloudProject> cloudProjectVO;

        public class CloudProject {
            public String id;
            public String surplus;//剩余算力
            public String workDate;//开始工作时间
            public String workEndDate;//结束工作时间
            public String name;
            public String earnCoinName;
            public String sellDate;
            public String everyMoney;//每日估值
            public String hashOne;//单个算力
            public String hashOneUnit;//单个算力单位
            public String buyCoinName;
            public String earnRate;
            public String status;
            public String type;
            public String buyNum;
        }
    }
}
