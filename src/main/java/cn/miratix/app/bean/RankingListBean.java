/*
 * Lists ranking rows as text fields.
 */
package cn.miratix.app.bean;

import java.util.List;

public class RankingListBean extends BaseModel {
    public List<Data> data;

    public class Data {
        public String accountId;//用户id
        public String name;//用户名称
        public String iconUrl;//头像地址
        public String coinName;//币种名称
        public String collisionRate;//碰撞总值
        public String num;
    }
}
