// Stand-in for the BusProvider of the app's framework (not served by any registry), written from
// the app's calls: one process-wide Otto bus that the base classes register on and the app posts to.
package zm.bus.event;

import com.squareup.otto.Bus;

public final class BusProvider {

    // Main-thread enforcer: the app posts from the main thread (its HTTP helper delivers there).
    private static final Bus BUS = new Bus();

    private BusProvider() {
    }

    public static Bus getInstance() {
        return BUS;
    }
}
