// Stand-in for the Grant library's PermissionsResultAction (the registry refuses its aar), written
// from the app's calls: the callback of a runtime-permission request.
package com.anthonycr.grant;

public abstract class PermissionsResultAction {

    public abstract void onGranted();

    public abstract void onDenied(String permission);
}
