/*
 * Holds two count strings and a list of detail rows, each with plan id, name, number, dates and
 * coin name.
 */
package cn.miratix.app.bean;

import java.util.List;

public class BlocksDetailListBean extends BaseModel {
    /**
     * Built at construction so data is non-null from the start, while blocksDetails stays null
     * until assigned.
     */
    public DataResult data=new DataResult();

    public class DataResult {
        public String unLeasedNum;//未出租矿机
        public String reLeasedNum;//已出租矿机
        public List<BlocksDetails> blocksDetails;

        public class BlocksDetails {
            public String planId;
            public String name;
            public String num;
            public String date;
            public String serverDate;
            public String coinName;

        }
    }
}
