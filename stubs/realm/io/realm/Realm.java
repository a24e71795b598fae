/*
 * Stand-in for Realm (io.realm, Realm Java 4.x), which cannot run on the JVM here: see README.md.
 * A Realm keeps its objects in one JSON file under the app's files folder; every read and write
 * goes through the module's mediator and the generated proxies.
 */
package io.realm;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public class Realm extends BaseRealm {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /** One write lock per file, held from beginTransaction to commit or cancel. */
    private static final Map<String, ReentrantLock> WRITE_LOCKS = new HashMap<String, ReentrantLock>();

    static Context applicationContext;

    private final RealmConfiguration configuration;
    private final RealmProxyMediator mediator;
    private final OsSchemaInfo schemaInfo;
    private final Map<Class<? extends RealmModel>, ColumnInfo> columnInfos = new HashMap<Class<? extends RealmModel>, ColumnInfo>();
    private final ReentrantLock writeLock;
    private JsonObject tables;

    public static synchronized void init(Context context) {
        applicationContext = context.getApplicationContext();
    }

    /**
     * Builds a new instance and rereads the file on every call, whereas Realm gives back one
     * cached, reference-counted instance per thread and configuration.
     */
    public static Realm getInstance(RealmConfiguration configuration) {
        return new Realm(configuration);
    }

    /**
     * Makes no thread check, unlike Realm, which throws IllegalStateException when an instance is
     * used on a thread other than the one that opened it.
     */
    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.mediator = configuration.getSchemaMediator();
        this.schemaInfo = new OsSchemaInfo(mediator.getExpectedObjectSchemaInfoMap().values());
        synchronized (WRITE_LOCKS) {
            ReentrantLock lock = WRITE_LOCKS.get(configuration.getPath());
            if (lock == null) {
                lock = new ReentrantLock();
                WRITE_LOCKS.put(configuration.getPath(), lock);
            }
            this.writeLock = lock;
        }
        this.tables = readFile();
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public void beginTransaction() {
        writeLock.lock();
        // Sees what other instances committed before this write starts.
        tables = readFile();
    }

    public void commitTransaction() {
        checkInTransaction();
        try {
            writeFile();
        } finally {
            writeLock.unlock();
        }
    }

    public void cancelTransaction() {
        checkInTransaction();
        tables = readFile();
        writeLock.unlock();
    }

    public boolean isInTransaction() {
        return writeLock.isHeldByCurrentThread();
    }

    public void insert(RealmModel object) {
        checkInTransaction();
        mediator.insert(this, object, new HashMap<RealmModel, Long>());
    }

    public void insert(Collection<? extends RealmModel> objects) {
        checkInTransaction();
        mediator.insert(this, objects);
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkInTransaction();
        tables.add(columnInfo(clazz).getTableName(), new JsonArray());
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        columnInfo(clazz);
        return new RealmQuery<E>(this, clazz);
    }

    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        if (!(realmObject instanceof RealmObjectProxy)) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        return mediator.createDetachedCopy(realmObject, Integer.MAX_VALUE, new HashMap<RealmModel, RealmObjectProxy.CacheData<RealmModel>>());
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        List<E> copies = new ArrayList<E>();
        for (E realmObject : realmObjects) {
            copies.add(copyFromRealm(realmObject));
        }
        return copies;
    }

    public void close() {
        // The instance stays usable after close, whereas Realm throws IllegalStateException when a
        // closed instance is used again.
        if (isInTransaction()) {
            cancelTransaction();
        }
    }

    /**
     * Adds a row to the table of clazz and returns its index; called by the generated proxies.
     */
    long addRow(Class<? extends RealmModel> clazz, Row row) {
        checkInTransaction();
        JsonArray table = table(clazz);
        table.add(row.getValues());
        return table.size() - 1;
    }

    long count(Class<? extends RealmModel> clazz) {
        return table(clazz).size();
    }

    /**
     * The managed object at index in the table of clazz, built by the mediator.
     */
    <E extends RealmModel> E get(Class<E> clazz, long index) {
        // The object is built on a deep copy of the stored row, so changing it never reaches the
        // table or the file, unlike Realm's managed objects, which write through inside a
        // transaction.
        JsonObject values = table(clazz).get((int) index).getAsJsonObject().deepCopy();
        return mediator.newInstance(clazz, this, new Row(values), columnInfo(clazz), false, Collections.<String>emptyList());
    }

    private ColumnInfo columnInfo(Class<? extends RealmModel> clazz) {
        ColumnInfo columnInfo = columnInfos.get(clazz);
        if (columnInfo == null) {
            // The mediator refuses a class that its module does not hold.
            columnInfo = mediator.createColumnInfo(clazz, schemaInfo);
            columnInfos.put(clazz, columnInfo);
        }
        return columnInfo;
    }

    private JsonArray table(Class<? extends RealmModel> clazz) {
        String name = columnInfo(clazz).getTableName();
        JsonElement table = tables.get(name);
        if (table == null) {
            table = new JsonArray();
            tables.add(name, table);
        }
        return table.getAsJsonArray();
    }

    private void checkInTransaction() {
        if (!isInTransaction()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    private JsonObject readFile() {
        File file = new File(configuration.getPath());
        if (!file.exists()) {
            return new JsonObject();
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(file), UTF_8)) {
            return new JsonParser().parse(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new RealmException("Could not read " + file, e);
        }
    }

    private void writeFile() {
        File file = new File(configuration.getPath());
        File temp = new File(file.getPath() + ".tmp");
        file.getParentFile().mkdirs();
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(temp), UTF_8)) {
            writer.write(tables.toString());
        } catch (IOException e) {
            throw new RealmException("Could not write " + file, e);
        }
        if (!temp.renameTo(file)) {
            throw new RealmException("Could not replace " + file);
        }
    }
}
