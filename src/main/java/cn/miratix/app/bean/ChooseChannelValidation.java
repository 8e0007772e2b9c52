/*
 * Holds one DataResult with just an order number, created with the object.
 */
package cn.miratix.app.bean;

public class ChooseChannelValidation extends BaseModel {
    public DataResult data = new DataResult();

    public class DataResult {
        public String orderNo;
    }
}
