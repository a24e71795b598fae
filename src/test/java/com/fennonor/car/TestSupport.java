/*
 * Helpers shared by the tests. signIn writes a user to RealmManager with a token that the server
 * state issued, and idleUntil runs the Robolectric main looper while background work finishes.
 */
package com.fennonor.car;

import android.content.Context;
import android.os.Looper;

import com.dalbetia.rkserverapi.content.RealmManager;
import com.dalbetia.rkserverapi.po.User;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.concurrent.Callable;

import standin.server.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * What many tests share: a user stored as a sign-in leaves it, and waiting for work that ends on
 * the main thread.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /**
     * Stores the seed account userId as the signed-in user, with a token the server issued.
     */
    public static User signIn(Context context, ApiServer server, String userId) {
        // The account must exist in the server seed. Its phone number and password are copied so
        // the stored user matches the server.
        JsonObject account = server.state().find("accounts", "userId", userId);
        User user = new User();
        user.setUserId(userId);
        user.setToken(server.state().issueToken(account));
        user.setPhoneNumber(account.get("phoneNumber").getAsString());
        user.setPassword(account.get("password").getAsString());
        RealmManager.insert(context, Collections.singletonList(user));
        return user;
    }

    /**
     * Runs the main looper until done answers true; fails after twenty seconds.
     */
    public static void idleUntil(Callable<Boolean> done) throws Exception {
        // 2000 rounds with a 10 ms sleep each make about twenty seconds. The looper is idled
        // before every check so that results posted to the main thread are delivered first.
        for (int i = 0; i < 2000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }
}
