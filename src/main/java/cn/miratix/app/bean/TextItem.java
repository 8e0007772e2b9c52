package cn.miratix.app.bean;

/**
 * An entry of the text wall (FourthFragment keeps an empty list of them).
 */
public class TextItem {
}
