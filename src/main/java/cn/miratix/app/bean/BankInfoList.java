/*
 * Holds a list of bank entries with id, code, name and icon, null until assigned.
 */
package cn.miratix.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 银行列表
 */
public class BankInfoList extends BaseModel implements Serializable {
    /**
     * As a non-static inner Serializable class, each Data also serializes its enclosing
     * BankInfoList, so that class must be Serializable too, and it is.
     */
    public class Data implements Serializable {
        public String tsbiId;
        public String tsbiCode;
        public String tsbiName;
        public String tsbiIcon;
    }

    public List<BankInfoList.Data> data;
}
