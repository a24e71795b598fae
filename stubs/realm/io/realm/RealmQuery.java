/*
 * Stand-in for Realm (io.realm, Realm Java 4.x), which cannot run on the JVM here: see README.md.
 */
package io.realm;

/**
 * Reads the objects of one class.
 */
public class RealmQuery<E extends RealmModel> {

    private final Realm realm;
    private final Class<E> clazz;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    /**
     * Gives a snapshot that later commits do not change, unlike Realm's live results.
     */
    public RealmResults<E> findAll() {
        RealmResults<E> results = new RealmResults<E>();
        long count = realm.count(clazz);
        for (long i = 0; i < count; i++) {
            results.add(realm.get(clazz, i));
        }
        return results;
    }

    public E findFirst() {
        return realm.count(clazz) > 0 ? realm.get(clazz, 0) : null;
    }
}
