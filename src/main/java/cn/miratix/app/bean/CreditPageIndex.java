/*
 * Holds one member summary with id, nickname, rank and a string array list that starts null.
 */
package cn.miratix.app.bean;

public class CreditPageIndex extends BaseModel {
    public DataResult data = new DataResult();

    public class DataResult {
        public String memberid;
        public String nickname;
        public String rank;
        public String[] list;
    }
}
