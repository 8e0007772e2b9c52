/*
 * Holds a list of dated entries; Data is static, so rows build without an outer instance.
 */
package cn.miratix.app.bean;

import java.util.List;

public class ProfitRepoList extends BaseModel {
    public List<Data> data;

    public static class Data {
        public String title;
        public String number;
        public String sj;
    }
}
