/*
 * List of field-less rows extending BaseModel; data starts null.
 */
package cn.miratix.app.bean;

import java.util.List;

public class RepaymentRecord extends BaseModel {
    public List<Data> data;

    public static class Data {
    }
}
