/*
 * Wraps the library's named Realm file in static helpers that read the signed-in user and clear,
 * fill or read whole tables. Each helper gets its own instance from getRealm and closes it in
 * finally, so no instance outlives the call, even when the work throws.
 */
package com.dalbetia.rkserverapi.content;

import android.content.Context;

import com.dalbetia.rkserverapi.po.User;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmModel;

import java.util.List;

/**
 * 本地缓存：登录用户和服务器数据都存放在库自己的 Realm 中。
 * Every call opens the realm, does its work and closes it again; objects come back as unmanaged
 * copies, so they can be used on any thread.
 */
public class RealmManager {

    private static final String REALM_NAME = "rkserverapi.realm";

    private static Realm getRealm(Context context) {
        // Realm.init must run before a configuration is built. Calling it on every open lets these
        // helpers work without separate start-up code.
        Realm.init(context);
        // The file name and ServerApiModule schema keep this store apart from any default Realm
        // the app opens.
        RealmConfiguration configuration = new RealmConfiguration.Builder()
                .name(REALM_NAME)
                .modules(new ServerApiModule())
                .build();
        return Realm.getInstance(configuration);
    }

    /**
     * 获取登录用户
     *
     * @return the stored user, or null when nobody is signed in
     */
    public static User queryUser(Context context) {
        Realm realm = getRealm(context);
        try {
            // Only the first User row is read; any further rows are ignored.
            User user = realm.where(User.class).findFirst();
            return user == null ? null : realm.copyFromRealm(user);
        } finally {
            realm.close();
        }
    }

    /**
     * 清空一张表
     */
    public static void deleteAll(Context context, Class<? extends RealmModel> clazz) {
        Realm realm = getRealm(context);
        try {
            realm.beginTransaction();
            // Removes every row of that class; on an empty table it leaves the table empty.
            realm.delete(clazz);
            realm.commitTransaction();
        } finally {
            realm.close();
        }
    }

    /**
     * 存入一组对象
     */
    public static <E extends RealmModel> void insert(Context context, List<E> objects) {
        Realm realm = getRealm(context);
        try {
            realm.beginTransaction();
            // insert writes the objects without returning managed copies, so the caller's objects
            // are left as they were; an empty list commits an empty transaction.
            realm.insert(objects);
            realm.commitTransaction();
        } finally {
            realm.close();
        }
    }

    /**
     * 读取一张表的全部对象
     */
    public static <T extends RealmModel> List<T> queryAll(Context context, Class<T> clazz) {
        Realm realm = getRealm(context);
        try {
            // An empty table yields an empty list, never null.
            return realm.copyFromRealm(realm.where(clazz).findAll());
        } finally {
            realm.close();
        }
    }
}
