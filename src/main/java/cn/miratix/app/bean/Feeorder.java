/*
 * Holds a list of order rows with the same eight fields as EnergyList.Data, but does not extend
 * BaseModel.
 */
package cn.miratix.app.bean;

import java.util.List;

public class Feeorder {

    public List<Data> data;

    /**
     * Static nested, so rows can be built on their own.
     */
    public static class Data {

        public String date;//时间
        public String pay;  //金额
        public String energyDays;   //能量天数
        public String id;   //ID
        public String energyNo; //能量值
        public String projectName;  //项目名
        public String coinName; //支付币种
        public String status;    //状态
    }
}
