/*
 * Holds a list of payment entries, each with a selection flag that reads false until set.
 */
package cn.miratix.app.bean;

import java.util.List;

public class AccountPayInfoBean extends BaseModel {
    public List<AccountPayInfoBean.DataResult> data;

    public class DataResult {
        public String type;     //支付类型
        public String cardno;   //支付号
        public String tdcodeimg;    //二维码图片url
        public String cardid;
        public boolean selected;
    }
}
