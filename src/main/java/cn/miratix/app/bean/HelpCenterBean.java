/*
 * Pairs a title with content text.
 */
package cn.miratix.app.bean;

import java.io.Serializable;

/**
 * 帮助中心Bean
 */

public class HelpCenterBean implements Serializable {
    public String title;
    public String content;

    /**
     * The only constructor, so no no-argument constructor exists and both fields must be given.
     */
    public HelpCenterBean(String title, String content) {
        this.title = title;
        this.content = content;
    }
}
