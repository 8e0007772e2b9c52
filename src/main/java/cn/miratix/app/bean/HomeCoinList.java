/*
 * Holds a list of coin rows; each price, rise and output value is a string, so callers parse
 * before doing arithmetic.
 */
package cn.miratix.app.bean;

import java.util.List;

/**
 * 首页矿机数列表
 */

public class HomeCoinList extends BaseModel {
    public class Data {
        public String coinName;    //币简称
        public String coinPrice;   //单币价格
        public String coinRise;    //币涨跌幅
        public String convertCny;  //人民币
        public String dayOutput;   //日产出
        public String dayOutCny;    //日产出人民币
        public String symbol;
    }

    public List<Data> data;
}
