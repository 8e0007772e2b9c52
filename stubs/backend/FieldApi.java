package backend;

/** The backend stand-in's endpoints of one domain (see Backend). */
class FieldApi {

    private final Backend b;

    FieldApi(Backend b) {
        this.b = b;
    }
}
