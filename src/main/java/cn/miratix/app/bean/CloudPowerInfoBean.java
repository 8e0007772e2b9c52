package cn.miratix.app.bean;

public class CloudPowerInfoBean extends BaseModel {
    public DataResult data = new DataResult();

    public class DataResult {
        public String id; //项目ID
        public String name;//项目名称
        /**
         * Unit for hashOne; the number alone does not give a magnitude.
         */
        public String hashOneUnit;//单个算力单位
        public String earnCoinName;//返币单位
        public String everyTotalEarn;//每日收益
        public String period;//周期
        public String hashOne;//单个算力
        public String sellDate;//开售时间
        public String workDate;//开工时间
        public String everyEarnDays;//收益天数
        public String surplus;//剩余量
        public String type;//类型
        public String everyMoney;//每份金额
        public String buyCoinName;//使用币种
        public String earnRate;//收益率
        public String maxBuy;
        public String status;//云算力当前状态
        /**
         * Counts and rates here are strings; parse them before any arithmetic, and expect null
         * when absent.
         */
        public String totalNum;//售卖总份数
        public String buyNum;//剩余售卖份数
        public String sellEndDate;//售卖结束时间
        public String workEndDate;//工作结束时间
        public String surplusRate;//剩余售卖率

    }
}
