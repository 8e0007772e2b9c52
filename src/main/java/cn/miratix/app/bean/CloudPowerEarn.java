/*
 * Holds a list of earning rows with project name, pay date, coin url, id, pay and payCNY.
 */
package cn.miratix.app.bean;

import java.util.List;

public class CloudPowerEarn extends BaseModel{

    public List<Data> data;

    /**
     * Static, so rows can be made without a CloudPowerEarn instance.
     */
    public static class Data {

        public String projectName;
        public String payDate;
        public String coinUrl;
        public String id;
        public String pay;
        public String payCNY;
    }
}
