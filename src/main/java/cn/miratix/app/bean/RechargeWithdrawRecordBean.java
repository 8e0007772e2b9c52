/*
 * Lists deposit and withdrawal records. The three amounts are double, so they default to 0.0,
 * can't be null, and are subject to binary rounding.
 */
package cn.miratix.app.bean;

import java.util.List;

public class RechargeWithdrawRecordBean extends BaseModel {
    public List<Data> data;

    public class Data {
        public String id;
        public String accountid;
        public String currencyid;
        public String payurl;//支付链接
        public String walleturl;//钱包地址
        public double quantity;//数量 c提币
        public double sxf;//手续费
        /**
         * Stored as received; nothing here computes it from quantity minus sxf.
         */
        public double realquantity;//实际数量
        public String sj;
        public String statusStr;//状态
        public String typeStr;//类型
        public String remarks;//详情

    }
}
