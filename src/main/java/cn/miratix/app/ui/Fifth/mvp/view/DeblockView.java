/*
 * Callbacks for a commit message and Deblockinfo details, plus the inherited verification-code
 * callback.
 */
package cn.miratix.app.ui.Fifth.mvp.view;

import cn.miratix.app.bean.Deblockinfo;

public interface DeblockView extends VerifyCodeView{
    void setCommit(String msg);
    void setDeblockinfo(Deblockinfo.DataResult deblockinfo);
}
