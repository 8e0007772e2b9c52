/*
 * Lists investment rows with begin, end and use times as text; Data is static.
 */
package cn.miratix.app.bean;

import java.util.List;

public class UserInvestList extends BaseModel {

    public List<Data> data;

    public static class Data {
        public String hashrate;
        public String endtime;
        public String begintime;
        public String usetime;
        public String statusString;
    }


}
