/*
 * Holds a list of short record rows: type, coin name, order date, number and order id.
 */
package cn.miratix.app.bean;

import java.util.List;

public class CollideRecordListBean extends BaseModel {
    public List<Data> data;

    public class Data{
      public   String type;
      public  String coinName;
      public  String orderDate;
      public  String num;
      public  String orderId;
    }
}
