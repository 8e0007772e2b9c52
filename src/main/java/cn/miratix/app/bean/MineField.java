/*
 * Holds a list of project rows with id, name, status, hash figures, percentage, period and
 * earnyear, all strings; it does not extend BaseModel.
 */
package cn.miratix.app.bean;

import java.util.List;

public class MineField {
    public List<Data> data;

    public class Data {
        public String projectId;
        public String name;
        public String status;
        public String hashall;//算力   H/S
        public String hashleave;    //余量
        public String hashstart;    //起始
        public String percentage;   //百分比
        public String period;       //周期
        public String earnyear;
    }
}
