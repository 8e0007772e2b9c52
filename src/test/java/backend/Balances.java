package backend;

/** Test helper: reads the backend stand-in's wallet state and stored uploads, which are package-private. */
public final class Balances {

    private Balances() {
    }

    /** "free/held" of a coin in the custody account of the user with that phone, e.g. "2840/160". */
    public static String custody(Backend b, String phone, String coinName) {
        synchronized (b) {
            Backend.Balance x = b.balance(b.byPhone(phone).userid, Backend.CUSTODY, b.coin(coinName).getString("currencyid"));
            return x.ye.stripTrailingZeros().toPlainString() + "/" + x.freeze.stripTrailingZeros().toPlainString();
        }
    }

    /** How many files the stand-in has stored from uploads. */
    public static int uploads(Backend b) {
        synchronized (b) {
            return b.uploads.size();
        }
    }
}
