/*
 * Lists machine rows as text fields, each with a mutable selected flag for UI use. Data is a
 * static nested class, so rows can be created without an outer instance.
 */
package cn.miratix.app.bean;

import java.util.List;

public class MyFishList extends BaseModel {
    /**
     * Null until assigned; an empty result and a missing one look different to callers.
     */
    public List<Data> data;

    public static class Data {
        public String machineid;
        public String machinetype;
        public String machinename;
        public String starttime;
        public String servicelife;
        public String renttime;
        public String rentprice;
        public String outputday;
        public String outputhour;
        public String outputmax;
        public String lefttime;
        public String state;
        public String machineTotalProfit;
        /**
         * Starts false; nothing here enforces single or multiple selection.
         */
        public boolean selected;
    }
}
