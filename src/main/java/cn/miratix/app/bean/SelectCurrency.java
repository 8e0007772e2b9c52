package cn.miratix.app.bean;

import java.io.Serializable;

/**
 * Serializable choice item holding a type text and an int bg given at construction; position and
 * selected are set later.
 */
public class SelectCurrency implements Serializable {
    public String type;
    public int position;

    public boolean selected;

    public int bg;

    public SelectCurrency(String type,int bg) {
        this.type = type;
        this.bg=bg;
    }
}
