/*
 * Holds order-preparation values as text, and does not extend BaseModel.
 */
package cn.miratix.app.bean;

public class PlanToOrderBean {
    public DataResult data = new DataResult();

    public class DataResult {
        public String coinName;
        public String cost;//服务费
        public String planId;
        public String asset;//资产
        public String maxNum;//最多购买
    }
}
