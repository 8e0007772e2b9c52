/*
 * Shows a centered notice with two rules, whose key phrases are colored through HTML font tags,
 * and publish and cancel buttons. Publishing opens PublishAdverActivity carrying the orcType
 * passed to show.
 */
package cn.miratix.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import cn.appoa.aframework.dialog.BaseDialog;
import cn.miratix.app.R;
import cn.miratix.app.ui.first.activity.PublishAdverActivity;

public class PublishNoticeDialog extends BaseDialog implements View.OnClickListener {

    private String orcType = "";

    public PublishNoticeDialog(Context context) {
        super(context);
    }

    @Override
    public Dialog initDialog(Context context) {
        View view = View.inflate(context, R.layout.dialog_publish_notice, null);
        view.findViewById(R.id.tv_publish).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);

        ((TextView)view.findViewById(R.id.tv_message2)).setText(Html.fromHtml("”1.商户必须为“+<font color=\"#3A7CF6\">实名认证</font>商户，并提供了一定额度的保证金。"));
        ((TextView)view.findViewById(R.id.tv_message3)).setText(Html.fromHtml("2.商户发布广告，若<font color=\"#3A7CF6\">24小时内</font>订单未全部完成，将自动撤单。商户可手动撤单。"));
        return initCenterToastDialog(view, context);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:

                break;
            case R.id.tv_publish:

                context.startActivity(new Intent(context,PublishAdverActivity.class).putExtra("orcType",orcType));
                break;
        }
        // Runs after the switch for any click, so cancel and publish both close the dialog, with
        // publish starting the activity first.
        dismissDialog();
    }

    /**
     * Expects at least one argument: datas[0] becomes the orcType extra, and a call with no
     * arguments throws ArrayIndexOutOfBoundsException before the dialog is shown.
     */
    public void show(String... datas) {
        orcType = datas[0];
        showDialog();
    }
}
