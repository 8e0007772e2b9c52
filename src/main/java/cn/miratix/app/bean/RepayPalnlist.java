/*
 * List of field-less rows; it does not extend BaseModel.
 */
package cn.miratix.app.bean;

import java.util.List;

public class RepayPalnlist {
    public List<Data> data;

    public static class Data {
    }
}
