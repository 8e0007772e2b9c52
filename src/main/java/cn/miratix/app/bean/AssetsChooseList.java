/*
 * Wraps a string-to-string map as its data, which stays null until assigned.
 */
package cn.miratix.app.bean;

import java.util.Map;

/**
 * 资产选择的classBean
 */

public class AssetsChooseList extends BaseModel {
    public Map<String, String> data;
}
