package backend;

/** The backend stand-in's endpoints of one domain (see Backend). */
class NeoOtcApi {

    private final Backend b;

    NeoOtcApi(Backend b) {
        this.b = b;
    }
}
