/*
 * Holds a state string and a result list of news rows, and stands apart from BaseModel.
 */
package cn.miratix.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 新闻列表Bean
 */

public class HeadlinesList implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Static nested, so it carries no reference to HeadlinesList and serializes on its own.
     */
    public static class DataBean implements Serializable{
        private static final long serialVersionUID = 1L;
        public String t_Contents;
        public String t_Style;
        public String Guid;
        public String t_Pic;
        public String t_AddDate;
        public String t_Title;
    }

    public String state;
    public List<DataBean> result;


}
