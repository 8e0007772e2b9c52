/*
 * Placeholder list whose row type declares no fields.
 */
package cn.miratix.app.bean;

import java.util.List;

public class RecommendAward extends BaseModel {
    public List<Data> data;

    public static class Data {
    }
}
