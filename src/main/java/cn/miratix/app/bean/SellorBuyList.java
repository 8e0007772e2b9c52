package cn.miratix.app.bean;

/**
 * A standalone top-level class that shares many field names with OrderList but is a separate type.
 */
public class SellorBuyList {

    public String quantity;//限额 最大值
    public String accountid;
    public String orderid;//订单
    public String wxrealname;//微信姓名
    public String wxtdcodeurl;//微信二维码图片地址
    public String zfbrealname;//支付宝姓名
    public String zfbtdcodeurl;//支付宝二维码
    public String ownericon;//商家头像地址
    public String currencyid;//币种id 0-USDT 1-ZET  2.USDC
    public String nickname;//卖示昵称
    /**
     * zfb, wx and bankno are Strings, so compare them with the "0" or "1" text using equals, not
     * ==.
     */
    public String zfb;//0:不支持支付宝  1：支持支付宝
    public String wx;//0：不支持微信支付 1：支持微信支付
    public String price;//单价
    public String sj;//时间
    public String ownerrank;//商家级别
    public String bankno;//银行卡号  0:不支持
    public String ordernumber;//商家单号
    public String otcsxfrate;//otc系统费
    public String currencyicon;//每种图片地址

    public String userid;
    public String alipay;//支付宝账号
    public String countOrderNum;//累计写单
    public String phone;//电话号码
    public String copyquantity;//交易数量
    public String coinName;//币种名称
    public String maxMoney;//最大金额
    public String minMoney;//最小金额
    public String wxpay;//微信账号
    public String bankpay;//银行卡支付
    public String aliicon;//支付宝账号ID
    public String wxicon;//微信账号ID
    public String orderRate;//写单成功率

}
