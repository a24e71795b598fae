/*
 * Stand-in for Realm (io.realm, Realm Java 4.x), which cannot run on the JVM here: see README.md.
 */
package io.realm.internal;

import java.util.List;

/**
 * The schema of one model class: its table name and the names of its persisted fields.
 */
public class OsObjectSchemaInfo {

    private final String className;
    private final List<String> fieldNames;

    public OsObjectSchemaInfo(String className, List<String> fieldNames) {
        this.className = className;
        this.fieldNames = fieldNames;
    }

    public String getClassName() {
        return className;
    }

    public List<String> getFieldNames() {
        return fieldNames;
    }
}
