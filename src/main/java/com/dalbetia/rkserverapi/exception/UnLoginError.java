/*
 * Checked exception carrying only its message and no other state.
 */
package com.dalbetia.rkserverapi.exception;

/**
 * 用户未登录：本地没有登录用户。
 */
public class UnLoginError extends Exception {

    public UnLoginError(String message) {
        super(message);
    }
}
