/*
 * Holds a list of people rows with nickName, number, icon, rank, num and name, null until
 * assigned.
 */
package cn.miratix.app.bean;

import java.util.List;

public class CommunityPeople extends BaseModel{
    public List<Data> data;
    public class Data {
        public String nickName;
        public String number;
        public String icon;
        public String rank;
        public String num;
        public String name;
    }
}
