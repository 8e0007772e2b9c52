/*
 * Holds a list of member rows carrying account, name, phone, icons, rank, member id and team
 * count, all as strings.
 */
package cn.miratix.app.bean;

import java.io.Serializable;
import java.util.List;

public class CardDirectPushList extends BaseModel implements Serializable {
    /**
     * Each inner Data keeps a hidden reference to its CardDirectPushList, so serializing one row
     * serializes the enclosing list too.
     */
    public class Data implements Serializable {
        public String accountId;
        public String name;
        public String phone;
        public String icon;
        public String tsbi_icon;
        public String sj;
        public String rank;
        public String memberId;
        public String teamNum;
    }

    public List<Data> data;
}
