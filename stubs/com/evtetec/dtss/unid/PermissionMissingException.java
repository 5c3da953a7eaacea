// Stand-in for the unauthenticated-id library's error for a permission the app does not hold.
package com.evtetec.dtss.unid;

public class PermissionMissingException extends Exception {
    public PermissionMissingException(String permission) {
        super("Missing permission " + permission);
    }
}
