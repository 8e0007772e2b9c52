/*
 * Holds VIP rank, balance and cost figures as text.
 */
package cn.miratix.app.bean;

public class VIPProxy extends BaseModel {
    public DataResult data = new DataResult();

    public class DataResult {
        public String rankPhone;
        public String balance;
        public String cost;
        public String proxyPhone;
        public String isVIP;
        public String targetRank; //目标vip级别
    }
}
