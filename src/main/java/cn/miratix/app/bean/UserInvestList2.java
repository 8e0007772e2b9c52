/*
 * Holds a balance, a fee amount, a list of investment orders and a list of coins. Every level is
 * Serializable, which the inner non-static classes require so they can carry their enclosing
 * instances. Both lists start null inside an eagerly created DataResult.
 */
package cn.miratix.app.bean;

import java.io.Serializable;
import java.util.List;

public class UserInvestList2 extends BaseModel implements Serializable {

    public DataResult data = new DataResult();

    public class DataResult implements Serializable{

        public String ye;
        public String hashFee;//算力费(数量)
        /**
         * Capitalised InvestList; its element type is InvestLists, with a trailing s.
         */
        public List<InvestLists> InvestList;
        public List<CoinList> coinList;

        public class InvestLists implements Serializable{
            public String id;
            public String orderNo;
            public String projectName;
            public String status;// 状态(0:其他,1:运行,2:未支付)
            public String hashRate;
            public String contractPeriod;
            public String beginDate;
            public String endDate;
            public String orderDate;
            public String energyDay;
            /**
             * A separate status code from status, with its own meanings, so the two must not be
             * compared.
             */
            public String energyStatus;// 能量状态(0:运行中,1:已完成,2:未开始)
        }

        public class CoinList implements Serializable{
            public String coinId;
            public String coinName;
            public String coinLogo;
            public String ye;
            public String coinPrice;
            /**
             * Mutable selection flag that starts false; nothing here keeps only one coin selected.
             */
            public boolean selected;
        }
    }
}
