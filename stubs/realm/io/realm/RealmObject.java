/*
 * Stand-in for Realm (io.realm, Realm Java 4.x), which cannot run on the JVM here: see README.md.
 */
package io.realm;

/**
 * Base class of the model classes; their proxies extend them.
 */
public abstract class RealmObject implements RealmModel {
}
