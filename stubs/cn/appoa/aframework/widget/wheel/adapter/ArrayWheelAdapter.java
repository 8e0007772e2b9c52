// Stand-in for the cn.appoa framework (not served by any registry), written from the app's calls.
package cn.appoa.aframework.widget.wheel.adapter;

import android.content.Context;

/** The items of a WheelView, shown with toString(). */
public class ArrayWheelAdapter<T> {

    private final T[] items;

    /** The context is not needed: the wheel draws the texts itself. */
    public ArrayWheelAdapter(Context context, T[] items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items == null ? 0 : items.length;
    }

    public String getItemText(int index) {
        T item = items[index];
        return item == null ? "" : item.toString();
    }
}
