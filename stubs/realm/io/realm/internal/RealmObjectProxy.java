/*
 * Stand-in for Realm (io.realm, Realm Java 4.x), which cannot run on the JVM here: see README.md.
 */
package io.realm.internal;

import io.realm.RealmModel;

/**
 * Implemented by the generated proxies: an object of such a class is managed by a Realm.
 */
public interface RealmObjectProxy {

    /**
     * One detached copy and the depth at which createDetachedCopy made it.
     */
    class CacheData<E extends RealmModel> {
        public int minDepth;
        public final E object;

        public CacheData(int minDepth, E object) {
            this.minDepth = minDepth;
            this.object = object;
        }
    }
}
