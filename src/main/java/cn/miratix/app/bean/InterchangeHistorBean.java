/*
 * Holds a list of Data rows, but Data declares no fields, so each row carries nothing.
 */
package cn.miratix.app.bean;

import java.io.Serializable;
import java.util.List;

public class InterchangeHistorBean extends BaseModel implements Serializable{

    public static class Data implements Serializable{

    }

    public List<Data> data;
}
