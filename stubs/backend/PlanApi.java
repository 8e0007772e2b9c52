package backend;

/** The backend stand-in's endpoints of one domain (see Backend). */
class PlanApi {

    private final Backend b;

    PlanApi(Backend b) {
        this.b = b;
    }
}
