/*
 * Holds one detailed item record as public text fields, plus a list of coin choices that each
 * carry a selection flag. There is no logic here, so callers parse any numeric text themselves and
 * manage the flags.
 */
package cn.miratix.app.bean;

import java.util.List;

public class MineFieldDetail extends BaseModel {
    /**
     * Created with the object, so data is non-null until something replaces it, while coin inside
     * it starts null.
     */
    public DataResult data = new DataResult();

    public class DataResult {

        public String name;
        public String price;//原值
        public String percentage;
        public String projectId;
        public String number;//数量
        public String hashOne;
        public String trusteeship;
        public String period;
        public String earnyear;
        public String hashstart; //起购
        public String currencyId;
        public String currencyName;
        public String status;
        public String electricity;

        public String hashall;
        public String hashleave;

        public List<Coin> coin;

        /**
         * Inner, non-static class, so building one outside this file needs an enclosing DataResult
         * instance.
         */
        public class Coin {
            public String id;
            public String name;
            public String price;
            public String logoUrl;
            /**
             * Mutable UI state that starts false; nothing here keeps only one coin selected.
             */
            public boolean selected;

        }
    }

}
