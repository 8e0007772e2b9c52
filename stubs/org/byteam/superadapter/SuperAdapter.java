// Stand-in for SuperAdapter (org.byteam.superadapter): a RecyclerView adapter over the caller's own list that
// inflates one layout (or one per view type) and hands each row to onBind.
package org.byteam.superadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class SuperAdapter<T> extends RecyclerView.Adapter<SuperViewHolder> {

    private final Context superContext;
    private final int superLayoutResId;
    private final IMulItemViewType<T> superMulItemViewType;
    private List<T> superItems;

    public SuperAdapter(Context context, List<T> items, int layoutResId) {
        this.superContext = context;
        this.superItems = items == null ? new ArrayList<T>() : items;
        this.superLayoutResId = layoutResId;
        this.superMulItemViewType = null;
    }

    public SuperAdapter(Context context, List<T> items, IMulItemViewType<T> mulItemViewType) {
        this.superContext = context;
        this.superItems = items == null ? new ArrayList<T>() : items;
        this.superLayoutResId = 0;
        this.superMulItemViewType = mulItemViewType;
    }

    public abstract void onBind(SuperViewHolder holder, int viewType, int layoutPosition, T item);

    public void setData(List<T> data) {
        superItems = data;
    }

    @Override
    public int getItemCount() {
        return superItems == null ? 0 : superItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (superMulItemViewType != null) {
            return superMulItemViewType.getItemViewType(position, superItems.get(position));
        }
        return 0;
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId = superMulItemViewType != null ? superMulItemViewType.getLayoutId(viewType) : superLayoutResId;
        Context context = superContext != null ? superContext : parent.getContext();
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new SuperViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        onBind(holder, getItemViewType(position), position, superItems.get(position));
    }
}
