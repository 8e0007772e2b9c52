package backend;

/** The backend stand-in's endpoints of one domain (see Backend). */
class DailyApi {

    private final Backend b;

    DailyApi(Backend b) {
        this.b = b;
    }
}
