/*
 * Shows the user's listing records in two tabs, buy and sell, each a PublishOrderRecordFragment,
 * and lets a title-bar menu filter them by status. initData fills the status choices and builds
 * the pager, and the tab listener keeps `fragment` pointing at the visible page. The filter
 * dialog's callback refreshes only that page with the chosen status code. The menu depends on
 * initData having run, because the dialog reads selectList and the callback reads fragment.
 */
package cn.miratix.app.ui.first.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import cn.appoa.aframework.adapter.ZmPagerAdapter;
import cn.appoa.aframework.titlebar.BaseTitlebar;
import cn.appoa.aframework.titlebar.DefaultTitlebar;
import cn.miratix.app.R;
import cn.miratix.app.base.BaseActivity;
import cn.miratix.app.bean.SelectRecord;
import cn.miratix.app.dialog.SelectAccountRecordDialog;
import cn.miratix.app.ui.first.fragment.PublishOrderRecordFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 挂单记录
 */
public class PublishOrderRecordActivity extends BaseActivity {

	/**
	 * Status choices as code and label pairs, handed to the filter dialog; filled once in
	 * initData.
	 */
	private List<SelectRecord> selectList = new ArrayList<>();
	/**
	 * Current status code; "9999" is the code listed first, labelled as all records.
	 */
	private String selectType = "9999";
	private SelectAccountRecordDialog dialog;

	@BindView(R.id.tabLayout)
	TabLayout tabLayout;
	@BindView(R.id.viewPager)
	ViewPager viewPager;
	private List<Fragment> listFragment;
	/**
	 * Page the filter applies to. It starts at index 0 and the tab listener reassigns it, so a
	 * filter chosen after switching tabs refreshes the page now shown.
	 */
	private PublishOrderRecordFragment fragment;

	@Override
	public void initContent(Bundle savedInstanceState) {
		setContent(R.layout.fragment_buy_order);
	}

	@Override
	public BaseTitlebar initTitlebar() {
		return new DefaultTitlebar.Builder(this)
				.setTitle("挂单记录")
				.setLineHeight(0)
				.setBackImage(R.drawable
						.arrow_back_blue)
				.setMenuImage(R.drawable.order_screen)
				.setMenuListener(new BaseTitlebar.OnClickMenuListener() {
					@Override
					public void onClickMenu(View v) {
						// The first menu tap builds the dialog and attaches the list and listener;
						// later taps reuse that instance and call showDialog.
						if (dialog == null) {
							dialog = new SelectAccountRecordDialog(mActivity);
							dialog.setOnGetListListener(new SelectAccountRecordDialog.OnGetListListener() {
								@Override
								public void submit(String type) {
									// The chosen code is kept in selectType and passed to the
									// current fragment only; the other tab's fragment is not
									// refreshed here.
									selectType = type;
									fragment.refreshData(selectType);
								}
							});
							dialog.setList(selectList);
						} else {
							dialog.showDialog();
						}
					}
				})
				.create();
	}

	@Override
	public void initData() {
		// Status codes sent to the fragments: 0 listed, 7 cancelling, 5 completed, 3 cancelled, as
		// the labels say.
		selectList.add(new SelectRecord("9999", "全部"));
		selectList.add(new SelectRecord("0", "挂单中"));
		selectList.add(new SelectRecord("7", "撤单中"));
		selectList.add(new SelectRecord("5", "已完成"));
		selectList.add(new SelectRecord("3", "已撤单"));

		List<String> titles = new ArrayList<>();
		titles.add("我要买");
		titles.add("我要卖");

		listFragment = new ArrayList<>();
		for (int i = 0; i < titles.size(); i++) {
			// Each fragment receives its tab index, 0 for buy and 1 for sell, matching the order
			// of titles.
			listFragment.add(new PublishOrderRecordFragment(i));
		}
		// the first tab is selected without a callback
		fragment = (PublishOrderRecordFragment) listFragment.get(0);

		viewPager.setAdapter(new ZmPagerAdapter(mFragmentManager, listFragment, titles));
		tabLayout.setupWithViewPager(viewPager);
		// tab.getPosition() indexes listFragment directly, so the fragment list and the titles
		// must keep the same order and length.
		tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				fragment = (PublishOrderRecordFragment) listFragment.get(tab.getPosition());
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {
			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {
			}
		});

	}

}
