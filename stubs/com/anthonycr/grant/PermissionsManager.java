// Stand-in for the Grant library's PermissionsManager, written for the framework stand-in's
// requestPermissions: checks each permission, asks for the missing ones and reports the outcome.
package com.anthonycr.grant;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class PermissionsManager {

    private static final int REQUEST_CODE = 0x6F1;
    private static final PermissionsManager INSTANCE = new PermissionsManager();

    /** Actions waiting for an answer, each with the permissions it still waits for. */
    private final List<Pending> pending = new ArrayList<>();

    public static PermissionsManager getInstance() {
        return INSTANCE;
    }

    public synchronized void requestPermissionsIfNecessaryForResult(Activity activity, String[] permissions,
                                                                    PermissionsResultAction action) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            if (action != null) {
                action.onGranted();
            }
            return;
        }
        if (action != null) {
            pending.add(new Pending(missing, action));
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[missing.size()]), REQUEST_CODE);
    }

    /** Called with the answer delivered to Activity.onRequestPermissionsResult. */
    public void notifyPermissionsChange(String[] permissions, int[] results) {
        List<Pending> done = new ArrayList<>();
        synchronized (this) {
            int n = Math.min(permissions.length, results.length);
            Iterator<Pending> it = pending.iterator();
            while (it.hasNext()) {
                Pending p = it.next();
                for (int i = 0; i < n; i++) {
                    if (!p.waiting.contains(permissions[i])) {
                        continue;
                    }
                    if (results[i] == PackageManager.PERMISSION_GRANTED) {
                        p.waiting.remove(permissions[i]);
                    } else if (p.denied == null) {
                        p.denied = permissions[i];
                    }
                }
                if (p.denied != null || p.waiting.isEmpty()) {
                    it.remove();
                    done.add(p);
                }
            }
        }
        // Callbacks run outside the loop, so they may start another request.
        for (Pending p : done) {
            if (p.denied != null) {
                p.action.onDenied(p.denied);
            } else {
                p.action.onGranted();
            }
        }
    }

    private static final class Pending {
        final Set<String> waiting;
        final PermissionsResultAction action;
        String denied;

        Pending(List<String> missing, PermissionsResultAction action) {
            this.waiting = new HashSet<>(missing);
            this.action = action;
        }
    }
}
