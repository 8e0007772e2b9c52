package backend;

/** The backend stand-in's endpoints of one domain (see Backend). */
class WalletApi {

    private final Backend b;

    WalletApi(Backend b) {
        this.b = b;
    }
}
