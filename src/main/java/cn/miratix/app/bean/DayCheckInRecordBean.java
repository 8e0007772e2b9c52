/*
 * Holds a list of check-in rows, each a sj string and a number string.
 */
package cn.miratix.app.bean;

import java.util.List;

public class DayCheckInRecordBean extends BaseModel{
    public List<Data> data;

    public class Data{
     public String sj;
     public String number;
    }
}
