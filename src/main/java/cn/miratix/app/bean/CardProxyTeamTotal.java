/*
 * Holds one team summary for a member: ids, name, rank, restKey, useKey, direct push count and
 * team count.
 */
package cn.miratix.app.bean;

public class CardProxyTeamTotal extends BaseModel {
    public DataResult data = new DataResult();

    public class DataResult {
        public String memberId;
        public String accountId;
        public String name;
        public String rank;
        public String restKey;
        public String useKey;
        public String directPushNum;
        public String teamNum;
    }
}
