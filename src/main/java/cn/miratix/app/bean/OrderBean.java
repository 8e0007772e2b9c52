package cn.miratix.app.bean;

import java.util.List;

/**
 * Wraps a list of order rows as text fields. It does not extend BaseModel, and its list is null
 * until assigned, so callers must check before iterating.
 */
public class OrderBean {
    public List<Data> data;

    public class Data {
        public String orderId;
        public String orderNo;
        public String totalPrice;
        public String price;
        public String projectId;
        public String number;
        public String hashOne;
        public String projectName;
        public String endTime;
        public String currencyId;
        public String serverTime;
        public String currencyName;
        public String sj;
        public String status;

    }
}
