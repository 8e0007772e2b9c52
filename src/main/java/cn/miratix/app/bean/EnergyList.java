/*
 * Holds a list of energy order rows with date, pay, energy days, id, energy number, project name,
 * coin name and status.
 */
package cn.miratix.app.bean;

import java.util.List;

/**
 * 记录列表
 */

public class EnergyList extends BaseModel {

    /**
     * Static, so rows need no enclosing EnergyList.
     */
    public static class Data {

        public String date;
        public String pay;
        public String energyDays;
        public String id;
        public String energyNo;
        public String projectName;
        public String coinName;
        public String status;
    }

    public List<Data> data;
}
