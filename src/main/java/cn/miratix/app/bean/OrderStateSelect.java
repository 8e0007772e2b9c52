package cn.miratix.app.bean;

/**
 * Pairs a state label and type with a selection flag that starts false, for building choice lists.
 */
public class OrderStateSelect {

    public String state;

    public boolean isSelected;

    public String type;


    public OrderStateSelect(String state, String type) {
        this.state = state;
        this.type = type;
    }
}
