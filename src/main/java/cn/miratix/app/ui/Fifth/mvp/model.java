/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package cn.miratix.app.ui.Fifth.mvp;

public class model {

}
