/*
 * Holds one purchase submission result: order id, coin name, quantity, price, pay type and total
 * price, all strings.
 */
package cn.miratix.app.bean;

public class ClickBuySubmitBean extends BaseModel{
    public DataResult data=new DataResult();


    public class DataResult{
     public  String orderid;
     public  String coinName;
     public  String quantity;
     public  String price;
     public  String payType;
     public  String totalprice;
    }
}
