/*
 * Grid adapter for a row of dates: each cell shows a DataBean's week and day text and highlights
 * the week label when the bean's select flag is set. Selection state lives in the beans
 * themselves, so a caller changes the flags and refreshes the adapter to move the highlight.
 * getCount reads dataList directly, so the list passed in must not be null.
 */
package cn.miratix.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.miratix.app.R;
import cn.miratix.app.bean.DataBean;

import java.util.List;

public class DateGridAdapter extends BaseAdapter {
   private List<DataBean> dataList;
    private Context cotnext;
    public DateGridAdapter(Context context, List<DataBean> list){
        cotnext=context;
        dataList=list;
    }
    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem( int position) {
        return null;
    }

    @Override
    public long getItemId( int position) {
        return 0;
    }

    @Override
    public View getView( int position, View convertView, ViewGroup parent) {
         LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // A fresh cell is inflated on every call, so convertView is not reused and every style
        // below is applied from scratch.
        convertView= inflater.inflate(R.layout.item_gridview_date, parent, false);
        //控件ID获取
        TextView tv_week = (TextView) convertView.findViewById(R.id.tv_week);
        TextView tv_day = (TextView) convertView.findViewById(R.id.tv_day);
        //赋值
        tv_week.setText(dataList.get(position).week);
        tv_day.setText(dataList.get(position).day);
        // 判断当前日期是否被选中
        if(dataList.get(position).select) {
            // 被选中了
            tv_week.setBackgroundResource(R.drawable.shape_oval);
            // Selected cells get the oval background with white text; unselected cells get gray
            // text and no background.
            tv_week.setTextColor(cotnext.getResources().getColor(R.color.white));
        } else {
            // 没有被选中的
            tv_week.setTextColor(cotnext.getResources().getColor(R.color.colorTextGray));
            tv_week.setBackground(null);
        }
        return convertView;
    }
}
