/*
 * Holds one DataResult of four strings, ye, sd, total and worth, made at construction.
 */
package cn.miratix.app.bean;

/**
 * 奖励详情
 */

public class BonusAssetsDetail extends BaseModel {
    public DataResult data = new DataResult();

    public class DataResult {
        public String ye;
        public String sd;
        public String total;
        public String worth;
    }
}
