/*
 * Holds three balance figures as text.
 */
package cn.miratix.app.bean;

public class StaticAssetsDetail extends BaseModel{
    public DataResult data = new DataResult();

    public class DataResult{
        public String total;//当钱余额
        public String worth;//静态资产
        public String ye;//账户余额
    }
}
