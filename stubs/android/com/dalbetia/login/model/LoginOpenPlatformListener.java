// PLACEHOLDER until issue 7
package com.dalbetia.login.model;

public interface LoginOpenPlatformListener {
    void onStart();
    void onError(String msg);
    void onComplete(android.os.Bundle bundle);
}
