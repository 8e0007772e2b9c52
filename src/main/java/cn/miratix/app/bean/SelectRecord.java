/*
 * Same shape as SelectAccount, but the constructor takes type first and then name, so swapped
 * arguments compile silently.
 */
package cn.miratix.app.bean;

import java.io.Serializable;

public class SelectRecord implements Serializable {

    public String name;

    public boolean selected;

    public String type;

    public int position;


    public SelectRecord(String type, String name) {
        this.name = name;
        this.type = type;
    }
}
