/*
 * Holds one summary of eleven strings, among them miningassets, bonusassets, staticassets, lv and
 * selllimit, plus a list of machine rows, inside a DataResult made at construction.
 */
package cn.miratix.app.bean;

import java.util.List;

public class FishPoolBean extends BaseModel {
    public DataResult data = new DataResult();

    public class DataResult {
        public String miningassets;
        public String bonusassets;
        public String nickName;
        public String staticassets;
        public String lv;
        public String openStatus;
        public String effiency;
        public String coinNum;
        public String ctcActivate;
        public String readyToRelease;
        public String selllimit;
        /**
         * Null until assigned; each AllMine row names a machine type, a currency name and a
         * number.
         */
        public List<AllMine> allMine;

        public class AllMine {
            public String machinetype;
            public String currencyname;
            public String number;
        }
    }
}
