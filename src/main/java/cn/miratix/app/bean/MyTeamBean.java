/*
 * Wraps a list of team-member rows holding text fields only. The list is null until filled, and
 * the inner Data rows need an enclosing instance to be constructed.
 */
package cn.miratix.app.bean;

import java.util.List;

public class MyTeamBean extends BaseModel {
    public List<Data> data;

    public class Data {
        public String id;
        public String phone;
        public String realname;
        public String name;
        public String icon;
        public String rank;
        public String teamNum;
        public String certifacted;
        public String accountId;
        public String regsj;
        public String earn;
        public String earnType;
        public String sj;
        public String auth;
    }
}
