/*
 * Holds three machine earnings figures as text.
 */
package cn.miratix.app.bean;

public class UserMachineIndexPage extends BaseModel {
    public DataResult data = new DataResult();

    public class DataResult {
        public String totalIncoming;
        public String incomingToday;
        public String machineEffiency;//矿机效率
    }
}
