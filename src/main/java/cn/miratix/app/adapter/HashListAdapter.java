/*
 * Binds a news entry to a row. Glide loads the logo URL into the image, and the title, read count
 * and time are written as text. mList holds the same list reference that is passed to the base
 * adapter.
 */
package cn.miratix.app.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import cn.miratix.app.R;
import cn.miratix.app.bean.HycjList;
import cn.miratix.app.listener.OnListItemClickListener;

import com.bumptech.glide.Glide;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

/**
 * 新闻列表
 **/
public class HashListAdapter extends BaseListAdapter<HycjList.Data> {

    private Context context;
    private List<HycjList.Data> mList;

    public HashListAdapter(Context context, List<HycjList.Data> data, int layoutResId, OnListItemClickListener listener) {
        super(context, data, layoutResId, listener);
        this.context = context;
        this.mList = data;
    }

    @Override
    public void onBindData(SuperViewHolder holder, int viewType, int layoutPosition, final HycjList.Data item) {
        final TextView tv_title = holder.findViewById(R.id.tv_title);
        final TextView tv_read_count = holder.findViewById(R.id.tv_read_count);
        final TextView tv_time = holder.findViewById(R.id.tv_time);
        final ImageView iv_image = holder.findViewById(R.id.iv_image);

        if (item != null) {
            // home_news_banner is shown while the image loads, when loading fails, and when logo
            // is null. Because of this, a recycled image view is replaced instead of showing the
            // previous row's picture. Glide is bound to the context stored by the constructor.
            Glide.with(context)
                    .load(item.logo)
                    .placeholder(R.drawable.home_news_banner)
                    .error(R.drawable.home_news_banner)
                    .fallback(R.drawable.home_news_banner)//url为空的时候,显示的图片
                    .into(iv_image);

            tv_title.setText(item.title);
            // counts and cmc_sj are set as given, with no formatting or unit text added.
            tv_read_count.setText(item.counts);
            tv_time.setText(item.cmc_sj);
        }
    }
}
