/*
 * Groups team overview counts and reward totals as text fields.
 */
package cn.miratix.app.bean;

public class TeamIndexPage extends BaseModel {
    public DataResult data = new DataResult();

    public class DataResult {
        public String accountId;
        public String rank;
        public String promoCode;
        public String autonymNum;
        public String teamNum;
        public String referrerNum;
        public String wireTeam; //直推加入团员
        public String minWireTeam; //小市值
        public String maxWireTeam; //大市值
        public String referrerAward; //直推奖励
        public String teamAward; //团队奖励
    }

}
