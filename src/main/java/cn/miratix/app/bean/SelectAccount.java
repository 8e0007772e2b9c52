package cn.miratix.app.bean;

import java.io.Serializable;

/**
 * Serializable choice item: name and type come from the constructor, while selected and position
 * start false and 0.
 */
public class SelectAccount implements Serializable {

    public String name;

    public boolean selected;

    public String type;

    public int position;


    public SelectAccount(String name, String type) {
        this.name = name;
        this.type = type;
    }
}
