/*
 * Stand-in for Realm (io.realm, Realm Java 4.x), which cannot run on the JVM here: see README.md.
 */
package io.realm;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A list field of a model class. Unmanaged here: it holds its elements like an ArrayList.
 */
public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
    }

    public RealmList(Collection<? extends E> elements) {
        super(elements);
    }
}
