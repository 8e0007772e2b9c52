/*
 * Holds the signed-in user's profile as text fields and can store part of it locally.
 * saveUserInfoData writes selected fields through SpUtils with the supplied Context and then sets
 * the static MyApplication.mID, so later reads from SpUtils reflect whichever DataResult was saved
 * last.
 */
package cn.miratix.app.bean;

import android.content.Context;

import cn.miratix.app.app.MyApplication;
import cn.miratix.app.utils.SpUtils;

public class UserInfoBean extends BaseModel {

    /**
     * Not created eagerly, unlike most siblings, so it is null until assigned and must be checked
     * before use.
     */
    public DataResult data;

    public class DataResult {
        public String userid;
        public String number;
        public String deposite;
        public String phone;
        public String icon;
        public String nickname;
        public String realname;
        public String rank;
        public String tgm;
        public String bankno;
        public String wxpay;
        public String alipay;
        public String bankpay;
        public String area;
        public String totalAssets;
        public String totalAssetsCNY;

        public String totalEarn;
        public String yesterdayTotalEarn;
        public String merchan;
        public String name;
        public String issign;
        public String frozen;
        public String tradpassword;
        public String idcardnum;

        /**
         * Writes seven fields of the data argument under fixed keys; for example, data.number goes
         * to "user_invite_code". A null argument throws NullPointerException on the first field
         * read, before anything is stored. The argument need not be this instance.
         */
        public void saveUserInfoData(Context mContext, DataResult data) {
            SpUtils.putData(mContext, "user_id", data.userid);
            SpUtils.putData(mContext, "user_phone", data.phone);
            SpUtils.putData(mContext, "user_name", data.nickname);
            SpUtils.putData(mContext, "user_real_name", data.realname);
            SpUtils.putData(mContext, "user_invite_code", data.number);
            SpUtils.putData(mContext, "user_merchan", data.merchan);
            SpUtils.putData(mContext, "user_id_card", data.idcardnum);
            MyApplication.mID = this.userid;
        }
    }
}
