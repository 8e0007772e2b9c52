/*
 * Connects a CardPaymentActivity to its layout. The constructor looks up each view by id and
 * stores it in the activity's fields. For ten clickable views it also keeps its own reference and
 * attaches a debouncing listener that forwards to target.onClick. unbind reverses this: it clears
 * the activity's fields and detaches those listeners. unbind may run only once per binding because
 * it nulls target first. The one-argument constructor searches the window's decor view, so the
 * activity's content must already be set when it runs.
 */
package cn.miratix.app.ui.first.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.appoa.aframework.widget.pager.UPMarqueeView;
import cn.miratix.app.R;

/**
 * Implements butterknife's Unbinder so the owner can release every bound view and listener with a
 * single unbind call.
 */
public class CardPaymentActivity_ViewBinding implements Unbinder {
	/**
	 * The bound activity. It is null after unbind, which is how a second unbind call is detected.
	 */
	private CardPaymentActivity target;

	/**
	 * These ten fields keep the clickable views apart from the activity's fields. unbind nulls the
	 * activity's fields before removing listeners, so it still needs these references afterwards.
	 */
	private View view2131230929;
	private View view2131231063;
	private View view2131231050;
	private View view2131231060;
	private View view2131231014;
	private View view2131231090;
	private View view2131231091;
	private View view2131231043;
	private View view2131231028;
	private View view2131231031;

	@UiThread
	public CardPaymentActivity_ViewBinding(CardPaymentActivity target) {
		// Delegates with the decor view as the search root, so lookups cover the whole window
		// content rather than one sub-tree.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public CardPaymentActivity_ViewBinding(final CardPaymentActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredViewAsType throws if the id is absent or the view is not of the given class.
		// The quoted text only names the field in that error message.
		target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
		target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
		target.tv_location_city = Utils.findRequiredViewAsType(source, R.id.tv_location_city, "field 'tv_location_city'", TextView.class);
		target.up_main_message = Utils.findRequiredViewAsType(source, R.id.up_main_message, "field 'up_main_message'", UPMarqueeView.class);
		// Clickable views are fetched with findRequiredView and cast in a separate step. This lets
		// the same View instance be stored in the activity's field, kept in a tracking field and
		// given a listener.
		view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
		target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
		view2131230929 = view;
		// DebouncingOnClickListener ignores repeated clicks in quick succession, so a double tap
		// does not run onClick twice. Every listener here routes into the activity's single
		// onClick, which branches on the view id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_repayment, "field 'll_repayment' and method 'onClick'");
		target.ll_repayment = Utils.castView(view, R.id.ll_repayment, "field 'll_repayment'", LinearLayout.class);
		view2131231063 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_recevice, "field 'll_recevice' and method 'onClick'");
		target.ll_recevice = Utils.castView(view, R.id.ll_recevice, "field 'll_recevice'", LinearLayout.class);
		view2131231060 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_upgrade, "field 'll_upgrade' and method 'onClick'");
		target.ll_upgrade = Utils.castView(view, R.id.ll_upgrade, "field 'll_upgrade'", LinearLayout.class);
		view2131231090 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_upgrade_agent, "field 'll_upgrade_agent' and method 'onClick'");
		target.ll_upgrade_agent = Utils.castView(view, R.id.ll_upgrade_agent, "field 'll_upgrade_agent'", LinearLayout.class);
		view2131231091 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_profit, "field 'll_profit' and method 'onClick'");
		target.ll_profit = Utils.castView(view, R.id.ll_profit, "field 'll_profit'", LinearLayout.class);
		view2131231050 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_my_card, "field 'll_my_card' and method 'onClick'");
		target.ll_my_card = Utils.castView(view, R.id.ll_my_card, "field 'll_my_card'", LinearLayout.class);
		view2131231043 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// These display-only views get a field but no listener. That is why they have no tracking
		// reference to clean up in unbind.
		target.iv_bank_logo = Utils.findRequiredViewAsType(source, R.id.iv_bank_logo, "field 'iv_bank_logo'", ImageView.class);
		target.tv_bank_name = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tv_bank_name'", TextView.class);
		target.tv_bank_no = Utils.findRequiredViewAsType(source, R.id.tv_bank_no, "field 'tv_bank_no'", TextView.class);
		target.tv_quota = Utils.findRequiredViewAsType(source, R.id.tv_quota, "field 'tv_quota'", TextView.class);
		target.tv_bill_date = Utils.findRequiredViewAsType(source, R.id.tv_bill_date, "field 'tv_bill_date'", TextView.class);
		target.tv_repay_date = Utils.findRequiredViewAsType(source, R.id.tv_repay_date, "field 'tv_repay_date'", TextView.class);
		view = Utils.findRequiredView(source, R.id.ll_help_center, "field 'll_help_center' and method 'onClick'");
		target.ll_help_center = Utils.castView(view, R.id.ll_help_center, "field 'll_help_center'", LinearLayout.class);
		view2131231028 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_info_upload, "field 'll_info_upload' and method 'onClick'");
		target.ll_info_upload = Utils.castView(view, R.id.ll_info_upload, "field 'll_info_upload'", LinearLayout.class);
		view2131231031 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_card, "field 'll_card' and method 'onClick'");
		target.ll_card = Utils.castView(view, R.id.ll_card, "field 'll_card'", LinearLayout.class);
		view2131231014 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		CardPaymentActivity target = this.target;
		// Reading target into a local and nulling the field before anything else makes a repeated
		// call fail fast with this exception instead of touching released views.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Dropping the activity's references to its views means code that runs after unbind sees
		// null rather than detached views.
		target.tv_nickname = null;
		target.tv_level = null;
		target.tv_location_city = null;
		target.up_main_message = null;
		target.iv_back = null;
		target.ll_repayment = null;
		target.ll_recevice = null;
		target.ll_upgrade = null;
		target.ll_upgrade_agent = null;
		target.ll_profit = null;
		target.ll_my_card = null;
		target.iv_bank_logo = null;
		target.tv_bank_name = null;
		target.tv_bank_no = null;
		target.tv_quota = null;
		target.tv_bill_date = null;
		target.tv_repay_date = null;
		target.ll_help_center = null;
		target.ll_info_upload = null;
		target.ll_card = null;

		// Each listener holds the activity through its captured final target, so it is removed
		// before the view reference is dropped. The order among the ten pairs does not matter.
		view2131230929.setOnClickListener(null);
		view2131230929 = null;
		view2131231063.setOnClickListener(null);
		view2131231063 = null;
		view2131231060.setOnClickListener(null);
		view2131231060 = null;
		view2131231090.setOnClickListener(null);
		view2131231090 = null;
		view2131231091.setOnClickListener(null);
		view2131231091 = null;
		view2131231050.setOnClickListener(null);
		view2131231050 = null;
		view2131231043.setOnClickListener(null);
		view2131231043 = null;
		view2131231028.setOnClickListener(null);
		view2131231028 = null;
		view2131231031.setOnClickListener(null);
		view2131231031 = null;
		view2131231014.setOnClickListener(null);
		view2131231014 = null;
	}
}
