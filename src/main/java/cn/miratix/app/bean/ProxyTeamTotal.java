/*
 * Holds team summary counts and rewards as text fields.
 */
package cn.miratix.app.bean;

public class ProxyTeamTotal extends BaseModel {
    public DataResult data = new DataResult();

    public class DataResult {
        public String teamNum;
        public String directPushNum;
        public String rank;
        public String pushRewardZET;
        public String pushRewardUSDT;
        public String totalHashRate;
    }
}
