/*
 * Groups header figures as text fields and, unlike most sibling holders, does not extend
 * BaseModel; data starts as an empty DataResult.
 */
package cn.miratix.app.bean;

public class MineFieldHeaderInfo {
    public DataResult data = new DataResult();

    public class DataResult {
        public String accountId;
        public String hashLastDay;//昨日算力总数
        public String earnLastDay;//昨日收益
        public String millLine;//在线算力
        public String millAll;//离线
        public String ye;
    }
}
