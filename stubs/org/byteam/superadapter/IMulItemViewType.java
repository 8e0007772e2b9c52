// Stand-in for SuperAdapter's IMulItemViewType (org.byteam.superadapter): picks a row's view type and layout.
package org.byteam.superadapter;

public interface IMulItemViewType<T> {

    int getViewTypeCount();

    int getItemViewType(int position, T t);

    int getLayoutId(int viewType);
}
