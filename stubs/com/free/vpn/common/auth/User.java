package com.free.vpn.common.auth;

/**
 * Stand-in for the signed-in user (sign-in is not rebuilt).
 */
public class User {
    private String uid;

    public String getUid() {
        return uid;
    }
}
