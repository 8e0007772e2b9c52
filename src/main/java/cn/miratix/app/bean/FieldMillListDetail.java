package cn.miratix.app.bean;

public class FieldMillListDetail {

    /**
     * Created empty; this bean does not extend BaseModel, so only data is carried.
     */
    public DataResult data = new DataResult();

    public class DataResult {
        public String name;//矿机名称
        public String sn;//矿机sn号
        public String ip;//矿机ip地址
        public String status;//运行状态
        public String adress;//所在地址
        public String yesterdayearn;//昨日收益
        public String endtime;//到期时间
        public String countEarn;//累计收益
    }
}
