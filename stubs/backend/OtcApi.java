package backend;

/** The backend stand-in's endpoints of one domain (see Backend). */
class OtcApi {

    private final Backend b;

    OtcApi(Backend b) {
        this.b = b;
    }
}
