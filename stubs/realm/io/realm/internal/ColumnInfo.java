/*
 * Stand-in for Realm (io.realm, Realm Java 4.x), which cannot run on the JVM here: see README.md.
 */
package io.realm.internal;

import java.util.List;

/**
 * The table and the columns of one model class, as the schema held by a Realm gives them.
 */
public class ColumnInfo {

    private final OsObjectSchemaInfo schemaInfo;

    public ColumnInfo(OsObjectSchemaInfo schemaInfo) {
        this.schemaInfo = schemaInfo;
    }

    public String getTableName() {
        return schemaInfo.getClassName();
    }

    public List<String> getColumnNames() {
        return schemaInfo.getFieldNames();
    }
}
