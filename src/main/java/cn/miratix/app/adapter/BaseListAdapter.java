/*
 * Base for the list adapters, extending SuperAdapter. On every bind it first sets a click listener
 * on the row view and then hands the row to the subclass's onBindData. Subclasses only fill views.
 * Clicks reach the OnListItemClickListener with the row's parent view and position.
 */
package cn.miratix.app.adapter;

import android.content.Context;
import android.view.View;

import cn.miratix.app.listener.OnListItemClickListener;

import java.util.List;

import org.byteam.superadapter.IMulItemViewType;
import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * 列表适配器基类
 */
public abstract class BaseListAdapter<T> extends SuperAdapter<T> {
	/** 列表点击事件监听器 */
	protected OnListItemClickListener listener;

	public BaseListAdapter(Context context, List<T> items, int layoutResId, OnListItemClickListener listener) {
		super(context, items, layoutResId);
		this.listener = listener;
	}

	/**
	 * This constructor leaves listener null, so rows ignore clicks until
	 * setOnListItemClickListener is called.
	 */
	public BaseListAdapter(Context context, List<T> items, IMulItemViewType<T> mulItemViewType) {
		super(context, items, mulItemViewType);
	}

	public void setOnListItemClickListener(OnListItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onBind(SuperViewHolder viewHolder, int viewType, final int layoutPosition, final T item) {
		viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener is read when the click happens, so a listener set after binding
				// still receives clicks. The position passed is the one captured when the row was
				// bound.
				if (listener != null) {
					listener.onItemClick((View) viewHolder.itemView.getParent(), layoutPosition);
				}
			}
		});
		onBindData(viewHolder, viewType, layoutPosition, item);
	}

	/**
	 * 必须重写此方法
	 * 
	 * @param viewHolder
	 * @param viewType
	 *            视图类型
	 * @param layoutPosition
	 *            列表项布局位置
	 * @param item
	 *            列表项数据实体
	 */
	public abstract void onBindData(SuperViewHolder viewHolder, int viewType, int layoutPosition, T item);

}
