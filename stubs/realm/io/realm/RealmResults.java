/*
 * Stand-in for Realm (io.realm, Realm Java 4.x), which cannot run on the JVM here: see README.md.
 */
package io.realm;

import java.util.ArrayList;

/**
 * The managed objects a query found.
 */
public class RealmResults<E extends RealmModel> extends ArrayList<E> {

    RealmResults() {
    }
}
