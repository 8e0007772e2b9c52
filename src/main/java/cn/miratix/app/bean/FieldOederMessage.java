/*
 * Holds one DataResult carrying only an order id, made with the object.
 */
package cn.miratix.app.bean;

public class FieldOederMessage extends BaseModel{
    public DataResult data=new DataResult();

    public class DataResult{
        public String orderId;
    }
}
