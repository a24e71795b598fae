/*
 * Stand-in for Realm (io.realm, Realm Java 4.x), which cannot run on the JVM here: see README.md.
 * Only the members that the project and its generated mediator call.
 */
package io.realm;

/**
 * Marks a class whose objects Realm stores.
 */
public interface RealmModel {
}
