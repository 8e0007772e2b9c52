/*
 * Holds a single transaction's detail as text fields, with quantity, realquantity and showquantity
 * kept as separate values that are not computed here.
 */
package cn.miratix.app.bean;

public class OneDealDetail extends BaseModel {
    public DataResult data = new DataResult();

    public class DataResult {
        public String typeStr;
        public String statusStr;
        public String quantity;
        public String sxf;
        public String realquantity;
        public String sj;
        public String walleturl;
        public String remarks;
        public String showquantity;


    }
}
