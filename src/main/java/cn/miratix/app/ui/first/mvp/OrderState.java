/*
 * Holds an order's integer state and, optionally, its id; the one-argument constructor leaves
 * order_id null.
 */
package cn.miratix.app.ui.first.mvp;

public class OrderState {
    public int state;
    public String order_id;

    public OrderState(int state) {
        this.state = state;
    }

    public OrderState(int state, String order_id) {
        this.state = state;
        this.order_id = order_id;

    }
}
