package backend;

/** The backend stand-in's endpoints of one domain (see Backend). */
class CardApi {

    private final Backend b;

    CardApi(Backend b) {
        this.b = b;
    }
}
