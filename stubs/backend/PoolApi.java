package backend;

/** The backend stand-in's endpoints of one domain (see Backend). */
class PoolApi {

    private final Backend b;

    PoolApi(Backend b) {
        this.b = b;
    }
}
