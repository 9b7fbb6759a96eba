package com.free.vpn.common.auth;

/**
 * Stand-in for sign-in (not rebuilt): nobody is signed in here, so there is no current user.
 */
public class UserManager {
    private static final UserManager INSTANCE = new UserManager();

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public User getCurrentUser() {
        return null;
    }
}
