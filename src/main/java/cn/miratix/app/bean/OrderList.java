package cn.miratix.app.bean;

/**
 * This top-level class is also the element type of the order lists in OtcTradsocke. zfb and wx are
 * Strings, so compare them with "0" and "1" using equals.
 */
public class OrderList {
    public String copyquantity;//交易数量
    public String minquantity;//限额 最小值
    public String cid;//用户id
    public String quantity;//限额 最大值
    public String orderid;//订单
    public String wxrealname;//微信姓名
    public String wxtdcodeurl;//微信二维码图片地址
    public String zfbrealname;//支付宝姓名
    public String zfbtdcodeurl;//支付宝二维码
    public String ownericon;//商家头像地址
    public String coinId;//币种id
    public String nickname;//卖示昵称
    public String zfb;//0:不支持支付宝  1：支持支付宝
    public String wx;//0：不支持微信支付 1：支持微信支付
    public String price;//单价
    public String sj;//时间
    public String ownerrank;//商家级别
    public String bankno;//银行卡号  0:不支持
    public String ordernumber;//商家单号
    public String totalprice;// 总价
    public String otcsxfrate;//otc系统费
    public String bankrealname;//银行卡真实姓名
    public String banktdcodeurl;//银行卡二维码
    public String curencyname;//币种名字
    public String currencyicon;//每种图片地址

}
