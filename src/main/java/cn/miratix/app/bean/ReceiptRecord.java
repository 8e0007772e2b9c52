/*
 * Its rows declare no fields, so only the list's size and presence carry information.
 */
package cn.miratix.app.bean;

import java.util.List;

public class ReceiptRecord extends BaseModel {

    public List<Data> data;

    public static class Data {
    }


}
