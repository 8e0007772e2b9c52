/*
 * Holds one DataResult of three strings, bonus, maxsell and rankStr, created with the object.
 */
package cn.miratix.app.bean;

public class Deblockinfo extends BaseModel {
    public DataResult data = new DataResult();

    public class DataResult {
        public String bonus;//明天理论收益
        public String maxsell;//最多提现数量
        public String rankStr;//推荐人
    }
}
