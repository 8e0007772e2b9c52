/*
 * Holds a DataResult made at construction that declares no fields of its own.
 */
package cn.miratix.app.bean;

public class CardHome extends BaseModel {
    public DataResult data = new DataResult();

    public class DataResult {

    }
}
