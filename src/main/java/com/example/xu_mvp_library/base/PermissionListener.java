/*
 * Callbacks for all permissions granted, or for the list of refused ones.
 */
package com.example.xu_mvp_library.base;

import java.util.List;

/**
 * Outcome of a runtime permission request.
 */
public interface PermissionListener {

    void onGranted();

    void onDenied(List<String> deniedList);
}
