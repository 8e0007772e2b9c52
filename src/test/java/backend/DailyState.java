package backend;

/** Test helper: reads and sets the backend stand-in's check-in, ledger and feedback state, which is package-private. */
public final class DailyState {

    private DailyState() {
    }

    /** How many times the user with that phone has checked in. */
    public static int signs(Backend b, String phone) {
        synchronized (b) {
            java.util.List<DailyApi.Sign> list = b.daily.signs.get(b.byPhone(phone).userid);
            return list == null ? 0 : list.size();
        }
    }

    /** Moves the user's check-ins one day back, as if they were made yesterday. */
    public static void dayPassed(Backend b, String phone) {
        synchronized (b) {
            for (DailyApi.Sign s : b.daily.signs.get(b.byPhone(phone).userid)) {
                s.sj -= 24 * 3600 * 1000L;
            }
        }
    }

    /** Credits (or, negative, takes) an amount of a coin in the user's custody account, as the other domains do. */
    public static void move(Backend b, String phone, String coinName, String amount, String typeStr) {
        synchronized (b) {
            b.move(b.byPhone(phone).userid, Backend.CUSTODY, b.coin(coinName).getString("currencyid"),
                    new java.math.BigDecimal(amount), typeStr);
        }
    }

    /** The last feedback received: "userid|notes|phone|photo URL,photo URL...", or null. */
    public static String lastFeedback(Backend b) {
        synchronized (b) {
            if (b.daily.feedback.isEmpty()) return null;
            DailyApi.Feedback f = b.daily.feedback.get(b.daily.feedback.size() - 1);
            return f.userid + "|" + f.notes + "|" + f.phone + "|" + String.join(",", f.photos);
        }
    }
}
