/*
 * Holds one record detail with order id, type, coin name, credit, asset pool, rate, number and
 * cost fields, all strings, created with the object.
 */
package cn.miratix.app.bean;

public class CollideRecordDetailBean extends BaseModel {
    public DataResult data = new DataResult();

    public class DataResult {
        public String orderId;
        public String type;
        public String coinName;
        public String availableCredit;
        public String assetPool;
        public String collisionRate;
        public String num;
        public String costName;
        public String cost;
    }
}
