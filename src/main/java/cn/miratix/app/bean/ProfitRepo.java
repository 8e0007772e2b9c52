/*
 * Groups four profit totals as text, with no arithmetic between them.
 */
package cn.miratix.app.bean;

public class ProfitRepo extends BaseModel {
    public DataResult data = new DataResult();

    public class DataResult {
        public String machineTodayProfit;
        public String machineTotalProfit;
        public String poolTotalRelease;
        public String poolTodayRelease;
    }
}
