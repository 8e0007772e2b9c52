/*
 * Describes an asset overview: two totals and a list of per-coin rows, all as text. Every level
 * implements Serializable, so an instance can be passed whole through Java serialization.
 */
package cn.miratix.app.bean;

import java.io.Serializable;
import java.util.List;

public class MyAssetsBean extends BaseModel implements Serializable {
    public DataResult data = new DataResult();

    /**
     * An inner, non-static class drags its enclosing instance into serialization, so the outer
     * class must be Serializable too, as it is here.
     */
    public class DataResult implements Serializable {
        public String totalUsdt;//总资产
        public String totalCny; //总帐户净值
        /**
         * Starts null, not empty, so readers must check before iterating.
         */
        public List<GetMyAssetsList> getMyAssetsList;//列表
        public class GetMyAssetsList implements Serializable {
            public String coinName;
            public String ye;
            public String freeze;
            public String convertCny;
            public String currencyid;
            public String logo;
        }
    }

}
