/*
 * Carries the caller's rank and a table of rank tiers. Each tier holds four numbered pairs ma0/fr0
 * through ma3/fr3 and its own cost, price and quantity, all as text. rankPhone appears both on
 * DataResult and on each RankList, and the two are filled independently.
 */
package cn.miratix.app.bean;

import java.io.Serializable;
import java.util.List;

public class ProxyRankList extends BaseModel implements Serializable {
    public DataResult data = new DataResult();

    public class DataResult {
        public String rankPhone;//级别，0种子1黄铜2白银3白金4铂金5钻石6星钻7皇冠
        public List<RankList> list;

        public class RankList {
            public String rank;
            public String name;
            /**
             * The suffix digit pairs each maN with frN; code reading a tier by index has to choose
             * field names by hand.
             */
            public String ma0;//团队人数
            public String fr0;
            public String ma1;
            public String fr1;
            public String ma2;
            public String fr2;
            public String ma3;
            public String fr3;
            public String cost;
            public String repayCharge;
            public String rankPhone;
            public String price;
            public String quantity;
        }
    }
}
