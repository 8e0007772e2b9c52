/*
 * Holds three hash-rate totals as text.
 */
package cn.miratix.app.bean;

public class UserInvestDetail extends BaseModel {
    public DataResult data = new DataResult();

    public class DataResult {

        public String countHashRate;//总算力
        public String lineHashRate;//在线算力
        public String stopHashRate;//停机算力
    }
}
