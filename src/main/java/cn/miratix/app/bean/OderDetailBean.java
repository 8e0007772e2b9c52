/*
 * Describes one order's detail as text fields, including several price and quantity figures. No
 * code here relates price, number, priceAll and totalPrice, so any consistency between them comes
 * from whoever fills the object.
 */
package cn.miratix.app.bean;

public class OderDetailBean extends BaseModel {
    public DataResult data = new DataResult();

    public class DataResult {
        public String orderId;
        public String orderNo;
        public String price;
        public String number;
        public String priceAll;
        public String totalPrice;
        public String projectName;
        public String projectId;
        public String period;
        public String trusteeship;
        public String electricity;
        public String hashOne;
        public String energyPrice;
        public String currencyId;
        public String currencyName;
        public String sj;
        public String status;
        public String days;
    }
}
