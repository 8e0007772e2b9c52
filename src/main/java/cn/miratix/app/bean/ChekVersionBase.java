/*
 * Holds one version-check result of state, title, update log and download url.
 */
package cn.miratix.app.bean;

public class ChekVersionBase extends BaseModel {

    public DataResult data = null;
    /**
     * Field initializers run before this body, so data goes from null to a fresh DataResult during
     * construction.
     */
    public ChekVersionBase() {
         data = new DataResult();
    }


    public class DataResult {
        public String state;	//是否需要更新
        public String title;	//标题文字
        public String updatelog;	//更新说明
        public String downurl;		//更新地址
    }
}
