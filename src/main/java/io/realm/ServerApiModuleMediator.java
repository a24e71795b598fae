/*
 * Maps a fixed set of 43 persisted model classes to their per-class Realm proxy classes and
 * forwards every schema, object-creation, copy, insert and JSON call to the proxy that matches the
 * requested class. The static MODEL_CLASSES set and the expected-schema map list the same classes.
 * Every dispatching method tests the class with an exact equals chain in that same order and ends
 * in the exception from getMissingProxyClassException when nothing matches. Methods that receive
 * an object rather than a Class work out the model class from the object itself. The collection
 * inserts pick the proxy from the first element and hand the rest of the iterator to that proxy
 * with one shared cache. newInstance alone fills and then clears BaseRealm's object context around
 * building a proxy.
 */
package io.realm;

import android.util.JsonReader;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Marked as a Realm module and extending RealmProxyMediator, this package-private class holds no
 * instance fields. Each override is a pure lookup keyed on a model Class or on the class of a
 * given object, so one shared instance can serve any number of callers. Adding or removing a model
 * class means touching MODEL_CLASSES, the schema map and every if-else chain below together; a
 * class present in only some of them would be accepted by some calls and rejected by others.
 */
@RealmModule
class ServerApiModuleMediator extends RealmProxyMediator {

    /**
     * Holds the model classes this mediator serves, and getModelClasses hands out this very set.
     * Each equals chain in the methods below is expected to cover exactly these members. A class
     * added here without a matching branch in a method would still reach that method's final else
     * and throw, so the set and the chains must be edited in step.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // Fills a local set first so that the static field is assigned only once the set is
        // complete. The initial capacity 43 equals the number of adds below. HashSet rounds it up
        // to a 64-slot table whose resize threshold is 64 × 0.75 = 48, so all 43 entries fit
        // without a rehash during class initialisation.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(43);
        // Insertion order has no effect on lookups, because HashSet membership uses Class equality
        // and hashing, and iterating the finished set does not follow this order. The same
        // sequence is repeated in every if-else chain below, which lets each chain be checked line
        // by line against this list.
        modelClasses.add(com.dalbetia.rkserverapi.po.UserRideMiles.class);
        modelClasses.add(com.dalbetia.rkserverapi.po.SimChargeOrder.class);
        modelClasses.add(com.dalbetia.rkserverapi.po.RideMilesDB.class);
        modelClasses.add(com.dalbetia.rkserverapi.po.User.class);
        modelClasses.add(com.dalbetia.rkserverapi.po.NewAddedUeDb.class);
        modelClasses.add(com.dalbetia.rkserverapi.po.Token.class);
        modelClasses.add(com.dalbetia.rkserverapi.po.RideStatistics.class);
        // TradePaymentOrder is the one member taken from the resp package; the rest come from po
        // or model. Lookups compare Class objects, so the package is part of a class's identity,
        // and a class with the same simple name in another package would be a different entry and
        // would not match this one.
        modelClasses.add(com.dalbetia.rkserverapi.resp.TradePaymentOrder.class);
        modelClasses.add(com.dalbetia.rkserverapi.po.UeInfoDb.class);
        modelClasses.add(com.dalbetia.rkserverapi.po.RideRecordDB.class);
        modelClasses.add(com.dalbetia.rkserverapi.po.RideDayStatisticDB.class);
        // Classes from the model package sit in the same set as the po ones. The set does not
        // separate them, and each is dispatched to its own proxy exactly like the others.
        modelClasses.add(com.dalbetia.rkserverapi.model.UsedTimeStatistics.class);
        modelClasses.add(com.dalbetia.rkserverapi.model.PowerStatistics.class);
        modelClasses.add(com.dalbetia.rkserverapi.po.DiscountBean.class);
        modelClasses.add(com.dalbetia.rkserverapi.po.UserRideSpeed.class);
        modelClasses.add(com.dalbetia.rkserverapi.po.TodayPowerStatistics.class);
        modelClasses.add(com.dalbetia.rkserverapi.po.UserPowerStatistics.class);
        modelClasses.add(com.dalbetia.rkserverapi.po.TodaySpeedStatistics.class);
        modelClasses.add(com.dalbetia.rkserverapi.po.Category.class);
        modelClasses.add(com.dalbetia.rkserverapi.model.OpenAccountEntitiesBean.class);
        modelClasses.add(com.dalbetia.rkserverapi.po.UserUeList.class);
        // Entry named as it stands in the po package. It is handled no differently from its
        // neighbours: a set entry here, a schema entry, and one branch in each chain, always in
        // this same position.
        modelClasses.add(com.dalbetia.rkserverapi.po.RK600Db.class);
        modelClasses.add(com.dalbetia.rkserverapi.po.PayGood.class);
        modelClasses.add(com.dalbetia.rkserverapi.po.UserMilesStatistics.class);
        modelClasses.add(com.dalbetia.rkserverapi.model.UserInfo.class);
        modelClasses.add(com.dalbetia.rkserverapi.po.RideSpeedDB.class);
        modelClasses.add(com.dalbetia.rkserverapi.po.MsgDb.class);
        modelClasses.add(com.dalbetia.rkserverapi.model.RideRecordDetail.class);
        modelClasses.add(com.dalbetia.rkserverapi.model.AccountDetail.class);
        modelClasses.add(com.dalbetia.rkserverapi.po.UeStatusDb.class);
        modelClasses.add(com.dalbetia.rkserverapi.po.FirmDb.class);
        modelClasses.add(com.dalbetia.rkserverapi.po.UserRideRecord.class);
        modelClasses.add(com.dalbetia.rkserverapi.model.EbikeStoreEntityBean.class);
        modelClasses.add(com.dalbetia.rkserverapi.po.UserUsedTimeStatistics.class);
        modelClasses.add(com.dalbetia.rkserverapi.po.TodaySpeed.class);
        modelClasses.add(com.dalbetia.rkserverapi.model.EbikeReportData.class);
        modelClasses.add(com.dalbetia.rkserverapi.po.UserInfoDb.class);
        modelClasses.add(com.dalbetia.rkserverapi.model.MilesStatistics.class);
        modelClasses.add(com.dalbetia.rkserverapi.po.SimChargeProduct.class);
        modelClasses.add(com.dalbetia.rkserverapi.po.UserMsgList.class);
        modelClasses.add(com.dalbetia.rkserverapi.model.UeInfo.class);
        modelClasses.add(com.dalbetia.rkserverapi.po.UserRideStatistics.class);
        // Last of the 43 entries, and also the last branch in every chain. A call for this class
        // therefore runs through 42 failed equality tests before it matches on the 43rd.
        modelClasses.add(com.dalbetia.rkserverapi.po.TodayPowers.class);
        // Collections.unmodifiableSet makes a caller that gets the set from getModelClasses fail
        // with UnsupportedOperationException on add or remove. The backing HashSet is reachable
        // only through this wrapper, so the contents stay fixed after class initialisation.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds the expected schema description of each model class by asking its proxy's static
     * getExpectedObjectSchemaInfo, keyed by the model Class. Unlike MODEL_CLASSES, the map is
     * built again on every call, so each caller gets its own mutable HashMap, and each call
     * repeats all 43 proxy calls.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // Same sizing as the model set: capacity 43 rounds to 64 buckets with a threshold of 48,
        // so the 43 puts below never trigger a resize.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(43);
        // Each key must pair with the proxy of the same simple name. Pairing a model class with
        // another class's proxy would give it the wrong expected schema, and nothing in this
        // method would detect that. The keys here are meant to match MODEL_CLASSES one for one.
        infoMap.put(com.dalbetia.rkserverapi.po.UserRideMiles.class, io.realm.UserRideMilesRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dalbetia.rkserverapi.po.SimChargeOrder.class, io.realm.SimChargeOrderRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dalbetia.rkserverapi.po.RideMilesDB.class, io.realm.RideMilesDBRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dalbetia.rkserverapi.po.User.class, io.realm.UserRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dalbetia.rkserverapi.po.NewAddedUeDb.class, io.realm.NewAddedUeDbRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dalbetia.rkserverapi.po.Token.class, io.realm.TokenRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dalbetia.rkserverapi.po.RideStatistics.class, io.realm.RideStatisticsRealmProxy.getExpectedObjectSchemaInfo());
        // Key from the resp package. Its proxy lives in io.realm like all the others, so a proxy's
        // package says nothing about where its model class is declared.
        infoMap.put(com.dalbetia.rkserverapi.resp.TradePaymentOrder.class, io.realm.TradePaymentOrderRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dalbetia.rkserverapi.po.UeInfoDb.class, io.realm.UeInfoDbRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dalbetia.rkserverapi.po.RideRecordDB.class, io.realm.RideRecordDBRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dalbetia.rkserverapi.po.RideDayStatisticDB.class, io.realm.RideDayStatisticDBRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dalbetia.rkserverapi.model.UsedTimeStatistics.class, io.realm.UsedTimeStatisticsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dalbetia.rkserverapi.model.PowerStatistics.class, io.realm.PowerStatisticsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dalbetia.rkserverapi.po.DiscountBean.class, io.realm.DiscountBeanRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dalbetia.rkserverapi.po.UserRideSpeed.class, io.realm.UserRideSpeedRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dalbetia.rkserverapi.po.TodayPowerStatistics.class, io.realm.TodayPowerStatisticsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dalbetia.rkserverapi.po.UserPowerStatistics.class, io.realm.UserPowerStatisticsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dalbetia.rkserverapi.po.TodaySpeedStatistics.class, io.realm.TodaySpeedStatisticsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dalbetia.rkserverapi.po.Category.class, io.realm.CategoryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dalbetia.rkserverapi.model.OpenAccountEntitiesBean.class, io.realm.OpenAccountEntitiesBeanRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dalbetia.rkserverapi.po.UserUeList.class, io.realm.UserUeListRealmProxy.getExpectedObjectSchemaInfo());
        // Put for the po-package class named RK600Db, paired with RK600DbRealmProxy. This position
        // in the map has no meaning for a HashMap, but it keeps the list aligned with the set
        // above.
        infoMap.put(com.dalbetia.rkserverapi.po.RK600Db.class, io.realm.RK600DbRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dalbetia.rkserverapi.po.PayGood.class, io.realm.PayGoodRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dalbetia.rkserverapi.po.UserMilesStatistics.class, io.realm.UserMilesStatisticsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dalbetia.rkserverapi.model.UserInfo.class, io.realm.UserInfoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dalbetia.rkserverapi.po.RideSpeedDB.class, io.realm.RideSpeedDBRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dalbetia.rkserverapi.po.MsgDb.class, io.realm.MsgDbRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dalbetia.rkserverapi.model.RideRecordDetail.class, io.realm.RideRecordDetailRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dalbetia.rkserverapi.model.AccountDetail.class, io.realm.AccountDetailRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dalbetia.rkserverapi.po.UeStatusDb.class, io.realm.UeStatusDbRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dalbetia.rkserverapi.po.FirmDb.class, io.realm.FirmDbRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dalbetia.rkserverapi.po.UserRideRecord.class, io.realm.UserRideRecordRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dalbetia.rkserverapi.model.EbikeStoreEntityBean.class, io.realm.EbikeStoreEntityBeanRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dalbetia.rkserverapi.po.UserUsedTimeStatistics.class, io.realm.UserUsedTimeStatisticsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dalbetia.rkserverapi.po.TodaySpeed.class, io.realm.TodaySpeedRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dalbetia.rkserverapi.model.EbikeReportData.class, io.realm.EbikeReportDataRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dalbetia.rkserverapi.po.UserInfoDb.class, io.realm.UserInfoDbRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dalbetia.rkserverapi.model.MilesStatistics.class, io.realm.MilesStatisticsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dalbetia.rkserverapi.po.SimChargeProduct.class, io.realm.SimChargeProductRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dalbetia.rkserverapi.po.UserMsgList.class, io.realm.UserMsgListRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dalbetia.rkserverapi.model.UeInfo.class, io.realm.UeInfoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dalbetia.rkserverapi.po.UserRideStatistics.class, io.realm.UserRideStatisticsRealmProxy.getExpectedObjectSchemaInfo());
        // Final put. A class present in MODEL_CLASSES but missing here would simply have no entry,
        // and this method would raise no exception for it.
        infoMap.put(com.dalbetia.rkserverapi.po.TodayPowers.class, io.realm.TodayPowersRealmProxy.getExpectedObjectSchemaInfo());
        // Returns the newly built map. Because it is a plain HashMap created in this call, changes
        // a caller makes stay in that caller's map and do not affect later calls.
        return infoMap;
    }

    /**
     * Creates the ColumnInfo for one model class from the supplied OsSchemaInfo by delegating to
     * that class's proxy. schemaInfo is passed through unchanged; this method only chooses which
     * proxy reads it.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // The base-class check runs before any branch, so RealmProxyMediator vets the class
        // argument before the equals chain starts and before any proxy is touched.
        checkClass(clazz);

        // Dispatch uses exact Class equality, not instanceof. A subclass of a model class, or a
        // proxy class passed in as clazz, would not match here or in any later branch and would
        // fall through to the final else.
        if (clazz.equals(com.dalbetia.rkserverapi.po.UserRideMiles.class)) {
            return io.realm.UserRideMilesRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.SimChargeOrder.class)) {
            return io.realm.SimChargeOrderRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.RideMilesDB.class)) {
            return io.realm.RideMilesDBRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.User.class)) {
            return io.realm.UserRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.NewAddedUeDb.class)) {
            return io.realm.NewAddedUeDbRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.Token.class)) {
            return io.realm.TokenRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.RideStatistics.class)) {
            return io.realm.RideStatisticsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.dalbetia.rkserverapi.resp.TradePaymentOrder.class)) {
            // Trace: clazz = TradePaymentOrder.class fails the seven earlier tests and matches on
            // the eighth, so the column info comes from
            // TradePaymentOrderRealmProxy.createColumnInfo with the caller's schemaInfo.
            return io.realm.TradePaymentOrderRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.UeInfoDb.class)) {
            return io.realm.UeInfoDbRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.RideRecordDB.class)) {
            return io.realm.RideRecordDBRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.RideDayStatisticDB.class)) {
            return io.realm.RideDayStatisticDBRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.dalbetia.rkserverapi.model.UsedTimeStatistics.class)) {
            return io.realm.UsedTimeStatisticsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.dalbetia.rkserverapi.model.PowerStatistics.class)) {
            return io.realm.PowerStatisticsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.DiscountBean.class)) {
            return io.realm.DiscountBeanRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserRideSpeed.class)) {
            return io.realm.UserRideSpeedRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.TodayPowerStatistics.class)) {
            return io.realm.TodayPowerStatisticsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserPowerStatistics.class)) {
            return io.realm.UserPowerStatisticsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.TodaySpeedStatistics.class)) {
            return io.realm.TodaySpeedStatisticsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.Category.class)) {
            return io.realm.CategoryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.dalbetia.rkserverapi.model.OpenAccountEntitiesBean.class)) {
            return io.realm.OpenAccountEntitiesBeanRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserUeList.class)) {
            return io.realm.UserUeListRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.RK600Db.class)) {
            // Trace: RK600Db.class is the 22nd class tested. The 21 comparisons before it all
            // fail, then RK600DbRealmProxy builds the column info.
            return io.realm.RK600DbRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.PayGood.class)) {
            return io.realm.PayGoodRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserMilesStatistics.class)) {
            return io.realm.UserMilesStatisticsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.dalbetia.rkserverapi.model.UserInfo.class)) {
            return io.realm.UserInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.RideSpeedDB.class)) {
            return io.realm.RideSpeedDBRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.MsgDb.class)) {
            return io.realm.MsgDbRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.dalbetia.rkserverapi.model.RideRecordDetail.class)) {
            return io.realm.RideRecordDetailRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.dalbetia.rkserverapi.model.AccountDetail.class)) {
            return io.realm.AccountDetailRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.UeStatusDb.class)) {
            return io.realm.UeStatusDbRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.FirmDb.class)) {
            return io.realm.FirmDbRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserRideRecord.class)) {
            return io.realm.UserRideRecordRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.dalbetia.rkserverapi.model.EbikeStoreEntityBean.class)) {
            return io.realm.EbikeStoreEntityBeanRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserUsedTimeStatistics.class)) {
            return io.realm.UserUsedTimeStatisticsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.TodaySpeed.class)) {
            return io.realm.TodaySpeedRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.dalbetia.rkserverapi.model.EbikeReportData.class)) {
            return io.realm.EbikeReportDataRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserInfoDb.class)) {
            return io.realm.UserInfoDbRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.dalbetia.rkserverapi.model.MilesStatistics.class)) {
            return io.realm.MilesStatisticsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.SimChargeProduct.class)) {
            return io.realm.SimChargeProductRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserMsgList.class)) {
            return io.realm.UserMsgListRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.dalbetia.rkserverapi.model.UeInfo.class)) {
            return io.realm.UeInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserRideStatistics.class)) {
            return io.realm.UserRideStatisticsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.TodayPowers.class)) {
            // Last branch. TodayPowers is matched only after 42 failed comparisons, so this chain
            // costs at most 43 equals calls per lookup.
            return io.realm.TodayPowersRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // Reached for any class not in the chain. The exception is built by
            // getMissingProxyClassException and thrown here, so an unknown class always ends in an
            // exception instead of a return value.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the field-name list that the matching proxy exposes for the given model class. The
     * list comes straight from the proxy's static getFieldNames; whether it may be modified is
     * decided there, not in this method.
     */
    @Override
    public List<String> getFieldNames(Class<? extends RealmModel> clazz) {
        // The check comes first, so a class it rejects never reaches the proxy calls below.
        checkClass(clazz);

        // Branch order mirrors createColumnInfo. Keeping the chains aligned makes it easy to
        // confirm that each class in MODEL_CLASSES has an entry in this method too.
        if (clazz.equals(com.dalbetia.rkserverapi.po.UserRideMiles.class)) {
            return io.realm.UserRideMilesRealmProxy.getFieldNames();
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.SimChargeOrder.class)) {
            return io.realm.SimChargeOrderRealmProxy.getFieldNames();
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.RideMilesDB.class)) {
            return io.realm.RideMilesDBRealmProxy.getFieldNames();
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.User.class)) {
            // Trace: asking for User.class fails the first three tests and matches the fourth,
            // returning the list from UserRealmProxy.getFieldNames.
            return io.realm.UserRealmProxy.getFieldNames();
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.NewAddedUeDb.class)) {
            return io.realm.NewAddedUeDbRealmProxy.getFieldNames();
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.Token.class)) {
            return io.realm.TokenRealmProxy.getFieldNames();
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.RideStatistics.class)) {
            return io.realm.RideStatisticsRealmProxy.getFieldNames();
        } else if (clazz.equals(com.dalbetia.rkserverapi.resp.TradePaymentOrder.class)) {
            return io.realm.TradePaymentOrderRealmProxy.getFieldNames();
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.UeInfoDb.class)) {
            return io.realm.UeInfoDbRealmProxy.getFieldNames();
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.RideRecordDB.class)) {
            return io.realm.RideRecordDBRealmProxy.getFieldNames();
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.RideDayStatisticDB.class)) {
            return io.realm.RideDayStatisticDBRealmProxy.getFieldNames();
        } else if (clazz.equals(com.dalbetia.rkserverapi.model.UsedTimeStatistics.class)) {
            return io.realm.UsedTimeStatisticsRealmProxy.getFieldNames();
        } else if (clazz.equals(com.dalbetia.rkserverapi.model.PowerStatistics.class)) {
            return io.realm.PowerStatisticsRealmProxy.getFieldNames();
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.DiscountBean.class)) {
            return io.realm.DiscountBeanRealmProxy.getFieldNames();
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserRideSpeed.class)) {
            return io.realm.UserRideSpeedRealmProxy.getFieldNames();
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.TodayPowerStatistics.class)) {
            return io.realm.TodayPowerStatisticsRealmProxy.getFieldNames();
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserPowerStatistics.class)) {
            return io.realm.UserPowerStatisticsRealmProxy.getFieldNames();
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.TodaySpeedStatistics.class)) {
            return io.realm.TodaySpeedStatisticsRealmProxy.getFieldNames();
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.Category.class)) {
            // Trace: Category.class is the 19th class tested and returns CategoryRealmProxy's
            // field names. A Category subclass would not match here, because the comparison is
            // equals on Class objects.
            return io.realm.CategoryRealmProxy.getFieldNames();
        } else if (clazz.equals(com.dalbetia.rkserverapi.model.OpenAccountEntitiesBean.class)) {
            return io.realm.OpenAccountEntitiesBeanRealmProxy.getFieldNames();
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserUeList.class)) {
            return io.realm.UserUeListRealmProxy.getFieldNames();
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.RK600Db.class)) {
            return io.realm.RK600DbRealmProxy.getFieldNames();
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.PayGood.class)) {
            return io.realm.PayGoodRealmProxy.getFieldNames();
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserMilesStatistics.class)) {
            return io.realm.UserMilesStatisticsRealmProxy.getFieldNames();
        } else if (clazz.equals(com.dalbetia.rkserverapi.model.UserInfo.class)) {
            return io.realm.UserInfoRealmProxy.getFieldNames();
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.RideSpeedDB.class)) {
            return io.realm.RideSpeedDBRealmProxy.getFieldNames();
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.MsgDb.class)) {
            return io.realm.MsgDbRealmProxy.getFieldNames();
        } else if (clazz.equals(com.dalbetia.rkserverapi.model.RideRecordDetail.class)) {
            return io.realm.RideRecordDetailRealmProxy.getFieldNames();
        } else if (clazz.equals(com.dalbetia.rkserverapi.model.AccountDetail.class)) {
            return io.realm.AccountDetailRealmProxy.getFieldNames();
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.UeStatusDb.class)) {
            return io.realm.UeStatusDbRealmProxy.getFieldNames();
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.FirmDb.class)) {
            return io.realm.FirmDbRealmProxy.getFieldNames();
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserRideRecord.class)) {
            return io.realm.UserRideRecordRealmProxy.getFieldNames();
        } else if (clazz.equals(com.dalbetia.rkserverapi.model.EbikeStoreEntityBean.class)) {
            return io.realm.EbikeStoreEntityBeanRealmProxy.getFieldNames();
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserUsedTimeStatistics.class)) {
            return io.realm.UserUsedTimeStatisticsRealmProxy.getFieldNames();
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.TodaySpeed.class)) {
            return io.realm.TodaySpeedRealmProxy.getFieldNames();
        } else if (clazz.equals(com.dalbetia.rkserverapi.model.EbikeReportData.class)) {
            return io.realm.EbikeReportDataRealmProxy.getFieldNames();
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserInfoDb.class)) {
            return io.realm.UserInfoDbRealmProxy.getFieldNames();
        } else if (clazz.equals(com.dalbetia.rkserverapi.model.MilesStatistics.class)) {
            return io.realm.MilesStatisticsRealmProxy.getFieldNames();
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.SimChargeProduct.class)) {
            return io.realm.SimChargeProductRealmProxy.getFieldNames();
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserMsgList.class)) {
            return io.realm.UserMsgListRealmProxy.getFieldNames();
        } else if (clazz.equals(com.dalbetia.rkserverapi.model.UeInfo.class)) {
            return io.realm.UeInfoRealmProxy.getFieldNames();
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserRideStatistics.class)) {
            return io.realm.UserRideStatisticsRealmProxy.getFieldNames();
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.TodayPowers.class)) {
            // Last branch of this chain, matched only after every other listed class has been
            // ruled out.
            return io.realm.TodayPowersRealmProxy.getFieldNames();
        } else {
            // A class missing from this chain fails here even if it has a schema entry in
            // getExpectedObjectSchemaInfoMap, because each method keeps its own list of branches.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Answers the simple class name that the matching proxy reports for a model class. The name is
     * taken from the proxy's getSimpleClassName and is not computed from clazz.getSimpleName()
     * here, so the proxy decides the string.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // Same gatekeeping as the other lookups: the class is checked before the chain runs.
        checkClass(clazz);

        // Exact match on the model class. Passing UserRideMilesRealmProxy.class instead of
        // UserRideMiles.class would not match, even though the proxy extends the model class.
        if (clazz.equals(com.dalbetia.rkserverapi.po.UserRideMiles.class)) {
            return io.realm.UserRideMilesRealmProxy.getSimpleClassName();
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.SimChargeOrder.class)) {
            return io.realm.SimChargeOrderRealmProxy.getSimpleClassName();
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.RideMilesDB.class)) {
            return io.realm.RideMilesDBRealmProxy.getSimpleClassName();
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.User.class)) {
            return io.realm.UserRealmProxy.getSimpleClassName();
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.NewAddedUeDb.class)) {
            return io.realm.NewAddedUeDbRealmProxy.getSimpleClassName();
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.Token.class)) {
            return io.realm.TokenRealmProxy.getSimpleClassName();
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.RideStatistics.class)) {
            return io.realm.RideStatisticsRealmProxy.getSimpleClassName();
        } else if (clazz.equals(com.dalbetia.rkserverapi.resp.TradePaymentOrder.class)) {
            // Trace: for TradePaymentOrder.class the eighth test matches, and the returned name
            // comes from TradePaymentOrderRealmProxy, whatever package the model class lives in.
            return io.realm.TradePaymentOrderRealmProxy.getSimpleClassName();
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.UeInfoDb.class)) {
            return io.realm.UeInfoDbRealmProxy.getSimpleClassName();
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.RideRecordDB.class)) {
            return io.realm.RideRecordDBRealmProxy.getSimpleClassName();
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.RideDayStatisticDB.class)) {
            return io.realm.RideDayStatisticDBRealmProxy.getSimpleClassName();
        } else if (clazz.equals(com.dalbetia.rkserverapi.model.UsedTimeStatistics.class)) {
            return io.realm.UsedTimeStatisticsRealmProxy.getSimpleClassName();
        } else if (clazz.equals(com.dalbetia.rkserverapi.model.PowerStatistics.class)) {
            return io.realm.PowerStatisticsRealmProxy.getSimpleClassName();
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.DiscountBean.class)) {
            return io.realm.DiscountBeanRealmProxy.getSimpleClassName();
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserRideSpeed.class)) {
            return io.realm.UserRideSpeedRealmProxy.getSimpleClassName();
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.TodayPowerStatistics.class)) {
            return io.realm.TodayPowerStatisticsRealmProxy.getSimpleClassName();
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserPowerStatistics.class)) {
            return io.realm.UserPowerStatisticsRealmProxy.getSimpleClassName();
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.TodaySpeedStatistics.class)) {
            return io.realm.TodaySpeedStatisticsRealmProxy.getSimpleClassName();
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.Category.class)) {
            return io.realm.CategoryRealmProxy.getSimpleClassName();
        } else if (clazz.equals(com.dalbetia.rkserverapi.model.OpenAccountEntitiesBean.class)) {
            return io.realm.OpenAccountEntitiesBeanRealmProxy.getSimpleClassName();
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserUeList.class)) {
            // Trace: UserUeList.class is the 21st class tested and resolves to
            // UserUeListRealmProxy's name.
            return io.realm.UserUeListRealmProxy.getSimpleClassName();
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.RK600Db.class)) {
            return io.realm.RK600DbRealmProxy.getSimpleClassName();
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.PayGood.class)) {
            return io.realm.PayGoodRealmProxy.getSimpleClassName();
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserMilesStatistics.class)) {
            return io.realm.UserMilesStatisticsRealmProxy.getSimpleClassName();
        } else if (clazz.equals(com.dalbetia.rkserverapi.model.UserInfo.class)) {
            return io.realm.UserInfoRealmProxy.getSimpleClassName();
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.RideSpeedDB.class)) {
            return io.realm.RideSpeedDBRealmProxy.getSimpleClassName();
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.MsgDb.class)) {
            return io.realm.MsgDbRealmProxy.getSimpleClassName();
        } else if (clazz.equals(com.dalbetia.rkserverapi.model.RideRecordDetail.class)) {
            return io.realm.RideRecordDetailRealmProxy.getSimpleClassName();
        } else if (clazz.equals(com.dalbetia.rkserverapi.model.AccountDetail.class)) {
            return io.realm.AccountDetailRealmProxy.getSimpleClassName();
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.UeStatusDb.class)) {
            return io.realm.UeStatusDbRealmProxy.getSimpleClassName();
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.FirmDb.class)) {
            return io.realm.FirmDbRealmProxy.getSimpleClassName();
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserRideRecord.class)) {
            return io.realm.UserRideRecordRealmProxy.getSimpleClassName();
        } else if (clazz.equals(com.dalbetia.rkserverapi.model.EbikeStoreEntityBean.class)) {
            return io.realm.EbikeStoreEntityBeanRealmProxy.getSimpleClassName();
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserUsedTimeStatistics.class)) {
            return io.realm.UserUsedTimeStatisticsRealmProxy.getSimpleClassName();
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.TodaySpeed.class)) {
            return io.realm.TodaySpeedRealmProxy.getSimpleClassName();
        } else if (clazz.equals(com.dalbetia.rkserverapi.model.EbikeReportData.class)) {
            return io.realm.EbikeReportDataRealmProxy.getSimpleClassName();
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserInfoDb.class)) {
            return io.realm.UserInfoDbRealmProxy.getSimpleClassName();
        } else if (clazz.equals(com.dalbetia.rkserverapi.model.MilesStatistics.class)) {
            return io.realm.MilesStatisticsRealmProxy.getSimpleClassName();
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.SimChargeProduct.class)) {
            return io.realm.SimChargeProductRealmProxy.getSimpleClassName();
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserMsgList.class)) {
            return io.realm.UserMsgListRealmProxy.getSimpleClassName();
        } else if (clazz.equals(com.dalbetia.rkserverapi.model.UeInfo.class)) {
            return io.realm.UeInfoRealmProxy.getSimpleClassName();
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserRideStatistics.class)) {
            return io.realm.UserRideStatisticsRealmProxy.getSimpleClassName();
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.TodayPowers.class)) {
            // Final branch; TodayPowers is the 43rd and last class compared.
            return io.realm.TodayPowersRealmProxy.getSimpleClassName();
        } else {
            // Any class that passes the check but has no branch ends here with the missing-proxy
            // exception, not with a null or empty name.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates a managed proxy object of the requested model class bound to a given row. The realm,
     * row, column info, default-value flag and excluded field names are not passed to the proxy
     * constructor. Instead they are placed in BaseRealm's object context, the proxy is built with
     * no arguments, and the context is cleared in a finally block. baseRealm arrives as Object and
     * is cast to BaseRealm, so a value of another type fails with ClassCastException inside the
     * try, and the context is still cleared.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // Fetches the context object once so that the same instance is both filled and later
        // cleared. The set and clear calls below must act on this one reference, not on separate
        // lookups.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The try opens before set, so every exit after this point, including a failing set, a
        // failing checkClass or a failing constructor, still reaches the clear in finally.
        try {
            // Filling the context has to come before the proxy constructor runs. The constructors
            // below take no arguments, and this call is the only place in the method where the
            // realm, row, column info, default-value flag and excluded fields are supplied.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // The class check sits after the context is filled but inside the try, so a rejected
            // class still leaves the context cleared on the way out.
            checkClass(clazz);

            // Exact Class match again. A caller passing a proxy class such as
            // UserRideMilesRealmProxy.class would not match and would reach the exception.
            if (clazz.equals(com.dalbetia.rkserverapi.po.UserRideMiles.class)) {
                // clazz.cast works because the proxy is a subclass of the requested model class.
                // The cast only gives the result the static type E; it does not copy the object.
                return clazz.cast(new io.realm.UserRideMilesRealmProxy());
            } else if (clazz.equals(com.dalbetia.rkserverapi.po.SimChargeOrder.class)) {
                return clazz.cast(new io.realm.SimChargeOrderRealmProxy());
            } else if (clazz.equals(com.dalbetia.rkserverapi.po.RideMilesDB.class)) {
                return clazz.cast(new io.realm.RideMilesDBRealmProxy());
            } else if (clazz.equals(com.dalbetia.rkserverapi.po.User.class)) {
                // Trace: for User.class the fourth test matches, a UserRealmProxy is built while
                // the context holds the caller's row and column info, and it is returned typed as
                // User.
                return clazz.cast(new io.realm.UserRealmProxy());
            } else if (clazz.equals(com.dalbetia.rkserverapi.po.NewAddedUeDb.class)) {
                return clazz.cast(new io.realm.NewAddedUeDbRealmProxy());
            } else if (clazz.equals(com.dalbetia.rkserverapi.po.Token.class)) {
                return clazz.cast(new io.realm.TokenRealmProxy());
            } else if (clazz.equals(com.dalbetia.rkserverapi.po.RideStatistics.class)) {
                return clazz.cast(new io.realm.RideStatisticsRealmProxy());
            } else if (clazz.equals(com.dalbetia.rkserverapi.resp.TradePaymentOrder.class)) {
                return clazz.cast(new io.realm.TradePaymentOrderRealmProxy());
            } else if (clazz.equals(com.dalbetia.rkserverapi.po.UeInfoDb.class)) {
                return clazz.cast(new io.realm.UeInfoDbRealmProxy());
            } else if (clazz.equals(com.dalbetia.rkserverapi.po.RideRecordDB.class)) {
                return clazz.cast(new io.realm.RideRecordDBRealmProxy());
            } else if (clazz.equals(com.dalbetia.rkserverapi.po.RideDayStatisticDB.class)) {
                return clazz.cast(new io.realm.RideDayStatisticDBRealmProxy());
            } else if (clazz.equals(com.dalbetia.rkserverapi.model.UsedTimeStatistics.class)) {
                return clazz.cast(new io.realm.UsedTimeStatisticsRealmProxy());
            } else if (clazz.equals(com.dalbetia.rkserverapi.model.PowerStatistics.class)) {
                return clazz.cast(new io.realm.PowerStatisticsRealmProxy());
            } else if (clazz.equals(com.dalbetia.rkserverapi.po.DiscountBean.class)) {
                return clazz.cast(new io.realm.DiscountBeanRealmProxy());
            } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserRideSpeed.class)) {
                return clazz.cast(new io.realm.UserRideSpeedRealmProxy());
            } else if (clazz.equals(com.dalbetia.rkserverapi.po.TodayPowerStatistics.class)) {
                return clazz.cast(new io.realm.TodayPowerStatisticsRealmProxy());
            } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserPowerStatistics.class)) {
                return clazz.cast(new io.realm.UserPowerStatisticsRealmProxy());
            } else if (clazz.equals(com.dalbetia.rkserverapi.po.TodaySpeedStatistics.class)) {
                return clazz.cast(new io.realm.TodaySpeedStatisticsRealmProxy());
            } else if (clazz.equals(com.dalbetia.rkserverapi.po.Category.class)) {
                return clazz.cast(new io.realm.CategoryRealmProxy());
            } else if (clazz.equals(com.dalbetia.rkserverapi.model.OpenAccountEntitiesBean.class)) {
                return clazz.cast(new io.realm.OpenAccountEntitiesBeanRealmProxy());
            } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserUeList.class)) {
                return clazz.cast(new io.realm.UserUeListRealmProxy());
            } else if (clazz.equals(com.dalbetia.rkserverapi.po.RK600Db.class)) {
                // Trace: RK600Db.class matches on the 22nd test and produces an RK600DbRealmProxy,
                // built while the context is filled, like every other branch.
                return clazz.cast(new io.realm.RK600DbRealmProxy());
            } else if (clazz.equals(com.dalbetia.rkserverapi.po.PayGood.class)) {
                return clazz.cast(new io.realm.PayGoodRealmProxy());
            } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserMilesStatistics.class)) {
                return clazz.cast(new io.realm.UserMilesStatisticsRealmProxy());
            } else if (clazz.equals(com.dalbetia.rkserverapi.model.UserInfo.class)) {
                return clazz.cast(new io.realm.UserInfoRealmProxy());
            } else if (clazz.equals(com.dalbetia.rkserverapi.po.RideSpeedDB.class)) {
                return clazz.cast(new io.realm.RideSpeedDBRealmProxy());
            } else if (clazz.equals(com.dalbetia.rkserverapi.po.MsgDb.class)) {
                return clazz.cast(new io.realm.MsgDbRealmProxy());
            } else if (clazz.equals(com.dalbetia.rkserverapi.model.RideRecordDetail.class)) {
                return clazz.cast(new io.realm.RideRecordDetailRealmProxy());
            } else if (clazz.equals(com.dalbetia.rkserverapi.model.AccountDetail.class)) {
                return clazz.cast(new io.realm.AccountDetailRealmProxy());
            } else if (clazz.equals(com.dalbetia.rkserverapi.po.UeStatusDb.class)) {
                return clazz.cast(new io.realm.UeStatusDbRealmProxy());
            } else if (clazz.equals(com.dalbetia.rkserverapi.po.FirmDb.class)) {
                return clazz.cast(new io.realm.FirmDbRealmProxy());
            } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserRideRecord.class)) {
                return clazz.cast(new io.realm.UserRideRecordRealmProxy());
            } else if (clazz.equals(com.dalbetia.rkserverapi.model.EbikeStoreEntityBean.class)) {
                return clazz.cast(new io.realm.EbikeStoreEntityBeanRealmProxy());
            } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserUsedTimeStatistics.class)) {
                return clazz.cast(new io.realm.UserUsedTimeStatisticsRealmProxy());
            } else if (clazz.equals(com.dalbetia.rkserverapi.po.TodaySpeed.class)) {
                return clazz.cast(new io.realm.TodaySpeedRealmProxy());
            } else if (clazz.equals(com.dalbetia.rkserverapi.model.EbikeReportData.class)) {
                return clazz.cast(new io.realm.EbikeReportDataRealmProxy());
            } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserInfoDb.class)) {
                return clazz.cast(new io.realm.UserInfoDbRealmProxy());
            } else if (clazz.equals(com.dalbetia.rkserverapi.model.MilesStatistics.class)) {
                return clazz.cast(new io.realm.MilesStatisticsRealmProxy());
            } else if (clazz.equals(com.dalbetia.rkserverapi.po.SimChargeProduct.class)) {
                return clazz.cast(new io.realm.SimChargeProductRealmProxy());
            } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserMsgList.class)) {
                return clazz.cast(new io.realm.UserMsgListRealmProxy());
            } else if (clazz.equals(com.dalbetia.rkserverapi.model.UeInfo.class)) {
                return clazz.cast(new io.realm.UeInfoRealmProxy());
            } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserRideStatistics.class)) {
                return clazz.cast(new io.realm.UserRideStatisticsRealmProxy());
            } else if (clazz.equals(com.dalbetia.rkserverapi.po.TodayPowers.class)) {
                // Last branch; TodayPowers gets its proxy only after all 42 earlier tests fail.
                return clazz.cast(new io.realm.TodayPowersRealmProxy());
            } else {
                // Throwing here still runs the finally block, so the context is cleared even when
                // no proxy is produced.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing runs on every exit, so the row and column info from this call cannot remain
            // in the context when the next object is created through it.
            objectContext.clear();
        }
    }

    /**
     * Returns the read-only set built in the static block. No copy is made, so all callers share
     * the same instance and none of them can change it.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Copies an object into the realm or updates it there by handing it to the proxy for its model
     * class, with the update flag and the cache map of RealmModel to RealmObjectProxy forwarded
     * unchanged. The model class is worked out from the object itself rather than passed in. No
     * checkClass call is made, so an unsupported class is caught only by the final else.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Trace: a managed Token read from the realm is a TokenRealmProxy and therefore a
        // RealmObjectProxy, so getSuperclass gives Token.class. An unmanaged new Token() is not a
        // proxy, so getClass already gives Token.class. Both reach the Token branch.
        if (clazz.equals(com.dalbetia.rkserverapi.po.UserRideMiles.class)) {
            // The cast to UserRideMiles holds because clazz equals that class, either as the
            // object's own class or as its proxy's superclass. clazz.cast on the proxy's result
            // then gives it the caller's type E.
            return clazz.cast(io.realm.UserRideMilesRealmProxy.copyOrUpdate(realm, (com.dalbetia.rkserverapi.po.UserRideMiles) obj, update, cache));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.SimChargeOrder.class)) {
            return clazz.cast(io.realm.SimChargeOrderRealmProxy.copyOrUpdate(realm, (com.dalbetia.rkserverapi.po.SimChargeOrder) obj, update, cache));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.RideMilesDB.class)) {
            return clazz.cast(io.realm.RideMilesDBRealmProxy.copyOrUpdate(realm, (com.dalbetia.rkserverapi.po.RideMilesDB) obj, update, cache));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.User.class)) {
            return clazz.cast(io.realm.UserRealmProxy.copyOrUpdate(realm, (com.dalbetia.rkserverapi.po.User) obj, update, cache));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.NewAddedUeDb.class)) {
            return clazz.cast(io.realm.NewAddedUeDbRealmProxy.copyOrUpdate(realm, (com.dalbetia.rkserverapi.po.NewAddedUeDb) obj, update, cache));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.Token.class)) {
            // Trace for Token: the sixth test matches, and TokenRealmProxy.copyOrUpdate receives
            // the same realm, update flag and cache map the caller supplied.
            return clazz.cast(io.realm.TokenRealmProxy.copyOrUpdate(realm, (com.dalbetia.rkserverapi.po.Token) obj, update, cache));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.RideStatistics.class)) {
            return clazz.cast(io.realm.RideStatisticsRealmProxy.copyOrUpdate(realm, (com.dalbetia.rkserverapi.po.RideStatistics) obj, update, cache));
        } else if (clazz.equals(com.dalbetia.rkserverapi.resp.TradePaymentOrder.class)) {
            return clazz.cast(io.realm.TradePaymentOrderRealmProxy.copyOrUpdate(realm, (com.dalbetia.rkserverapi.resp.TradePaymentOrder) obj, update, cache));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.UeInfoDb.class)) {
            return clazz.cast(io.realm.UeInfoDbRealmProxy.copyOrUpdate(realm, (com.dalbetia.rkserverapi.po.UeInfoDb) obj, update, cache));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.RideRecordDB.class)) {
            return clazz.cast(io.realm.RideRecordDBRealmProxy.copyOrUpdate(realm, (com.dalbetia.rkserverapi.po.RideRecordDB) obj, update, cache));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.RideDayStatisticDB.class)) {
            return clazz.cast(io.realm.RideDayStatisticDBRealmProxy.copyOrUpdate(realm, (com.dalbetia.rkserverapi.po.RideDayStatisticDB) obj, update, cache));
        } else if (clazz.equals(com.dalbetia.rkserverapi.model.UsedTimeStatistics.class)) {
            return clazz.cast(io.realm.UsedTimeStatisticsRealmProxy.copyOrUpdate(realm, (com.dalbetia.rkserverapi.model.UsedTimeStatistics) obj, update, cache));
        } else if (clazz.equals(com.dalbetia.rkserverapi.model.PowerStatistics.class)) {
            return clazz.cast(io.realm.PowerStatisticsRealmProxy.copyOrUpdate(realm, (com.dalbetia.rkserverapi.model.PowerStatistics) obj, update, cache));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.DiscountBean.class)) {
            return clazz.cast(io.realm.DiscountBeanRealmProxy.copyOrUpdate(realm, (com.dalbetia.rkserverapi.po.DiscountBean) obj, update, cache));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserRideSpeed.class)) {
            return clazz.cast(io.realm.UserRideSpeedRealmProxy.copyOrUpdate(realm, (com.dalbetia.rkserverapi.po.UserRideSpeed) obj, update, cache));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.TodayPowerStatistics.class)) {
            return clazz.cast(io.realm.TodayPowerStatisticsRealmProxy.copyOrUpdate(realm, (com.dalbetia.rkserverapi.po.TodayPowerStatistics) obj, update, cache));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserPowerStatistics.class)) {
            return clazz.cast(io.realm.UserPowerStatisticsRealmProxy.copyOrUpdate(realm, (com.dalbetia.rkserverapi.po.UserPowerStatistics) obj, update, cache));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.TodaySpeedStatistics.class)) {
            return clazz.cast(io.realm.TodaySpeedStatisticsRealmProxy.copyOrUpdate(realm, (com.dalbetia.rkserverapi.po.TodaySpeedStatistics) obj, update, cache));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.Category.class)) {
            // Trace: a Category, managed or not, resolves to Category.class, matches the 19th test
            // and is copied through CategoryRealmProxy.
            return clazz.cast(io.realm.CategoryRealmProxy.copyOrUpdate(realm, (com.dalbetia.rkserverapi.po.Category) obj, update, cache));
        } else if (clazz.equals(com.dalbetia.rkserverapi.model.OpenAccountEntitiesBean.class)) {
            return clazz.cast(io.realm.OpenAccountEntitiesBeanRealmProxy.copyOrUpdate(realm, (com.dalbetia.rkserverapi.model.OpenAccountEntitiesBean) obj, update, cache));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserUeList.class)) {
            return clazz.cast(io.realm.UserUeListRealmProxy.copyOrUpdate(realm, (com.dalbetia.rkserverapi.po.UserUeList) obj, update, cache));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.RK600Db.class)) {
            return clazz.cast(io.realm.RK600DbRealmProxy.copyOrUpdate(realm, (com.dalbetia.rkserverapi.po.RK600Db) obj, update, cache));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.PayGood.class)) {
            return clazz.cast(io.realm.PayGoodRealmProxy.copyOrUpdate(realm, (com.dalbetia.rkserverapi.po.PayGood) obj, update, cache));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserMilesStatistics.class)) {
            return clazz.cast(io.realm.UserMilesStatisticsRealmProxy.copyOrUpdate(realm, (com.dalbetia.rkserverapi.po.UserMilesStatistics) obj, update, cache));
        } else if (clazz.equals(com.dalbetia.rkserverapi.model.UserInfo.class)) {
            return clazz.cast(io.realm.UserInfoRealmProxy.copyOrUpdate(realm, (com.dalbetia.rkserverapi.model.UserInfo) obj, update, cache));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.RideSpeedDB.class)) {
            return clazz.cast(io.realm.RideSpeedDBRealmProxy.copyOrUpdate(realm, (com.dalbetia.rkserverapi.po.RideSpeedDB) obj, update, cache));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.MsgDb.class)) {
            return clazz.cast(io.realm.MsgDbRealmProxy.copyOrUpdate(realm, (com.dalbetia.rkserverapi.po.MsgDb) obj, update, cache));
        } else if (clazz.equals(com.dalbetia.rkserverapi.model.RideRecordDetail.class)) {
            return clazz.cast(io.realm.RideRecordDetailRealmProxy.copyOrUpdate(realm, (com.dalbetia.rkserverapi.model.RideRecordDetail) obj, update, cache));
        } else if (clazz.equals(com.dalbetia.rkserverapi.model.AccountDetail.class)) {
            return clazz.cast(io.realm.AccountDetailRealmProxy.copyOrUpdate(realm, (com.dalbetia.rkserverapi.model.AccountDetail) obj, update, cache));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.UeStatusDb.class)) {
            return clazz.cast(io.realm.UeStatusDbRealmProxy.copyOrUpdate(realm, (com.dalbetia.rkserverapi.po.UeStatusDb) obj, update, cache));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.FirmDb.class)) {
            return clazz.cast(io.realm.FirmDbRealmProxy.copyOrUpdate(realm, (com.dalbetia.rkserverapi.po.FirmDb) obj, update, cache));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserRideRecord.class)) {
            return clazz.cast(io.realm.UserRideRecordRealmProxy.copyOrUpdate(realm, (com.dalbetia.rkserverapi.po.UserRideRecord) obj, update, cache));
        } else if (clazz.equals(com.dalbetia.rkserverapi.model.EbikeStoreEntityBean.class)) {
            return clazz.cast(io.realm.EbikeStoreEntityBeanRealmProxy.copyOrUpdate(realm, (com.dalbetia.rkserverapi.model.EbikeStoreEntityBean) obj, update, cache));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserUsedTimeStatistics.class)) {
            return clazz.cast(io.realm.UserUsedTimeStatisticsRealmProxy.copyOrUpdate(realm, (com.dalbetia.rkserverapi.po.UserUsedTimeStatistics) obj, update, cache));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.TodaySpeed.class)) {
            return clazz.cast(io.realm.TodaySpeedRealmProxy.copyOrUpdate(realm, (com.dalbetia.rkserverapi.po.TodaySpeed) obj, update, cache));
        } else if (clazz.equals(com.dalbetia.rkserverapi.model.EbikeReportData.class)) {
            return clazz.cast(io.realm.EbikeReportDataRealmProxy.copyOrUpdate(realm, (com.dalbetia.rkserverapi.model.EbikeReportData) obj, update, cache));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserInfoDb.class)) {
            return clazz.cast(io.realm.UserInfoDbRealmProxy.copyOrUpdate(realm, (com.dalbetia.rkserverapi.po.UserInfoDb) obj, update, cache));
        } else if (clazz.equals(com.dalbetia.rkserverapi.model.MilesStatistics.class)) {
            return clazz.cast(io.realm.MilesStatisticsRealmProxy.copyOrUpdate(realm, (com.dalbetia.rkserverapi.model.MilesStatistics) obj, update, cache));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.SimChargeProduct.class)) {
            return clazz.cast(io.realm.SimChargeProductRealmProxy.copyOrUpdate(realm, (com.dalbetia.rkserverapi.po.SimChargeProduct) obj, update, cache));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserMsgList.class)) {
            return clazz.cast(io.realm.UserMsgListRealmProxy.copyOrUpdate(realm, (com.dalbetia.rkserverapi.po.UserMsgList) obj, update, cache));
        } else if (clazz.equals(com.dalbetia.rkserverapi.model.UeInfo.class)) {
            return clazz.cast(io.realm.UeInfoRealmProxy.copyOrUpdate(realm, (com.dalbetia.rkserverapi.model.UeInfo) obj, update, cache));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserRideStatistics.class)) {
            return clazz.cast(io.realm.UserRideStatisticsRealmProxy.copyOrUpdate(realm, (com.dalbetia.rkserverapi.po.UserRideStatistics) obj, update, cache));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.TodayPowers.class)) {
            // Final branch of the copy chain; TodayPowers objects are compared against every other
            // listed class first.
            return clazz.cast(io.realm.TodayPowersRealmProxy.copyOrUpdate(realm, (com.dalbetia.rkserverapi.po.TodayPowers) obj, update, cache));
        } else {
            // An unmanaged instance of a subclass of a model class keeps its own class, fails
            // every equals test and ends here. A null obj never gets this far: it fails earlier
            // with NullPointerException when getClass is called.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts one object through its proxy's static insert, using the caller's cache map of
     * RealmModel to Long. The model class is worked out from the object in the same way as in
     * copyOrUpdate. The method returns nothing, so the caller gets no managed object back from
     * this call.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass()
                : object.getClass());

        // As in copyOrUpdate, no checkClass call is made here. The equals chain alone decides, and
        // the final else is the only way a class is rejected.
        if (clazz.equals(com.dalbetia.rkserverapi.po.UserRideMiles.class)) {
            // The caller's map goes to the proxy as it is. Whatever the proxy records in it stays
            // visible to the caller and to later calls that are given the same map.
            io.realm.UserRideMilesRealmProxy.insert(realm, (com.dalbetia.rkserverapi.po.UserRideMiles) object, cache);
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.SimChargeOrder.class)) {
            io.realm.SimChargeOrderRealmProxy.insert(realm, (com.dalbetia.rkserverapi.po.SimChargeOrder) object, cache);
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.RideMilesDB.class)) {
            io.realm.RideMilesDBRealmProxy.insert(realm, (com.dalbetia.rkserverapi.po.RideMilesDB) object, cache);
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.User.class)) {
            io.realm.UserRealmProxy.insert(realm, (com.dalbetia.rkserverapi.po.User) object, cache);
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.NewAddedUeDb.class)) {
            io.realm.NewAddedUeDbRealmProxy.insert(realm, (com.dalbetia.rkserverapi.po.NewAddedUeDb) object, cache);
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.Token.class)) {
            io.realm.TokenRealmProxy.insert(realm, (com.dalbetia.rkserverapi.po.Token) object, cache);
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.RideStatistics.class)) {
            io.realm.RideStatisticsRealmProxy.insert(realm, (com.dalbetia.rkserverapi.po.RideStatistics) object, cache);
        } else if (clazz.equals(com.dalbetia.rkserverapi.resp.TradePaymentOrder.class)) {
            io.realm.TradePaymentOrderRealmProxy.insert(realm, (com.dalbetia.rkserverapi.resp.TradePaymentOrder) object, cache);
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.UeInfoDb.class)) {
            io.realm.UeInfoDbRealmProxy.insert(realm, (com.dalbetia.rkserverapi.po.UeInfoDb) object, cache);
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.RideRecordDB.class)) {
            io.realm.RideRecordDBRealmProxy.insert(realm, (com.dalbetia.rkserverapi.po.RideRecordDB) object, cache);
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.RideDayStatisticDB.class)) {
            io.realm.RideDayStatisticDBRealmProxy.insert(realm, (com.dalbetia.rkserverapi.po.RideDayStatisticDB) object, cache);
        } else if (clazz.equals(com.dalbetia.rkserverapi.model.UsedTimeStatistics.class)) {
            io.realm.UsedTimeStatisticsRealmProxy.insert(realm, (com.dalbetia.rkserverapi.model.UsedTimeStatistics) object, cache);
        } else if (clazz.equals(com.dalbetia.rkserverapi.model.PowerStatistics.class)) {
            io.realm.PowerStatisticsRealmProxy.insert(realm, (com.dalbetia.rkserverapi.model.PowerStatistics) object, cache);
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.DiscountBean.class)) {
            io.realm.DiscountBeanRealmProxy.insert(realm, (com.dalbetia.rkserverapi.po.DiscountBean) object, cache);
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserRideSpeed.class)) {
            io.realm.UserRideSpeedRealmProxy.insert(realm, (com.dalbetia.rkserverapi.po.UserRideSpeed) object, cache);
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.TodayPowerStatistics.class)) {
            io.realm.TodayPowerStatisticsRealmProxy.insert(realm, (com.dalbetia.rkserverapi.po.TodayPowerStatistics) object, cache);
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserPowerStatistics.class)) {
            io.realm.UserPowerStatisticsRealmProxy.insert(realm, (com.dalbetia.rkserverapi.po.UserPowerStatistics) object, cache);
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.TodaySpeedStatistics.class)) {
            io.realm.TodaySpeedStatisticsRealmProxy.insert(realm, (com.dalbetia.rkserverapi.po.TodaySpeedStatistics) object, cache);
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.Category.class)) {
            // Trace: a Category object, managed or not, resolves to Category.class, matches the
            // 19th test and goes to CategoryRealmProxy.insert.
            io.realm.CategoryRealmProxy.insert(realm, (com.dalbetia.rkserverapi.po.Category) object, cache);
        } else if (clazz.equals(com.dalbetia.rkserverapi.model.OpenAccountEntitiesBean.class)) {
            io.realm.OpenAccountEntitiesBeanRealmProxy.insert(realm, (com.dalbetia.rkserverapi.model.OpenAccountEntitiesBean) object, cache);
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserUeList.class)) {
            io.realm.UserUeListRealmProxy.insert(realm, (com.dalbetia.rkserverapi.po.UserUeList) object, cache);
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.RK600Db.class)) {
            io.realm.RK600DbRealmProxy.insert(realm, (com.dalbetia.rkserverapi.po.RK600Db) object, cache);
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.PayGood.class)) {
            io.realm.PayGoodRealmProxy.insert(realm, (com.dalbetia.rkserverapi.po.PayGood) object, cache);
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserMilesStatistics.class)) {
            io.realm.UserMilesStatisticsRealmProxy.insert(realm, (com.dalbetia.rkserverapi.po.UserMilesStatistics) object, cache);
        } else if (clazz.equals(com.dalbetia.rkserverapi.model.UserInfo.class)) {
            io.realm.UserInfoRealmProxy.insert(realm, (com.dalbetia.rkserverapi.model.UserInfo) object, cache);
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.RideSpeedDB.class)) {
            io.realm.RideSpeedDBRealmProxy.insert(realm, (com.dalbetia.rkserverapi.po.RideSpeedDB) object, cache);
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.MsgDb.class)) {
            io.realm.MsgDbRealmProxy.insert(realm, (com.dalbetia.rkserverapi.po.MsgDb) object, cache);
        } else if (clazz.equals(com.dalbetia.rkserverapi.model.RideRecordDetail.class)) {
            io.realm.RideRecordDetailRealmProxy.insert(realm, (com.dalbetia.rkserverapi.model.RideRecordDetail) object, cache);
        } else if (clazz.equals(com.dalbetia.rkserverapi.model.AccountDetail.class)) {
            io.realm.AccountDetailRealmProxy.insert(realm, (com.dalbetia.rkserverapi.model.AccountDetail) object, cache);
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.UeStatusDb.class)) {
            io.realm.UeStatusDbRealmProxy.insert(realm, (com.dalbetia.rkserverapi.po.UeStatusDb) object, cache);
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.FirmDb.class)) {
            io.realm.FirmDbRealmProxy.insert(realm, (com.dalbetia.rkserverapi.po.FirmDb) object, cache);
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserRideRecord.class)) {
            io.realm.UserRideRecordRealmProxy.insert(realm, (com.dalbetia.rkserverapi.po.UserRideRecord) object, cache);
        } else if (clazz.equals(com.dalbetia.rkserverapi.model.EbikeStoreEntityBean.class)) {
            io.realm.EbikeStoreEntityBeanRealmProxy.insert(realm, (com.dalbetia.rkserverapi.model.EbikeStoreEntityBean) object, cache);
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserUsedTimeStatistics.class)) {
            io.realm.UserUsedTimeStatisticsRealmProxy.insert(realm, (com.dalbetia.rkserverapi.po.UserUsedTimeStatistics) object, cache);
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.TodaySpeed.class)) {
            io.realm.TodaySpeedRealmProxy.insert(realm, (com.dalbetia.rkserverapi.po.TodaySpeed) object, cache);
        } else if (clazz.equals(com.dalbetia.rkserverapi.model.EbikeReportData.class)) {
            io.realm.EbikeReportDataRealmProxy.insert(realm, (com.dalbetia.rkserverapi.model.EbikeReportData) object, cache);
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserInfoDb.class)) {
            io.realm.UserInfoDbRealmProxy.insert(realm, (com.dalbetia.rkserverapi.po.UserInfoDb) object, cache);
        } else if (clazz.equals(com.dalbetia.rkserverapi.model.MilesStatistics.class)) {
            io.realm.MilesStatisticsRealmProxy.insert(realm, (com.dalbetia.rkserverapi.model.MilesStatistics) object, cache);
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.SimChargeProduct.class)) {
            io.realm.SimChargeProductRealmProxy.insert(realm, (com.dalbetia.rkserverapi.po.SimChargeProduct) object, cache);
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserMsgList.class)) {
            io.realm.UserMsgListRealmProxy.insert(realm, (com.dalbetia.rkserverapi.po.UserMsgList) object, cache);
        } else if (clazz.equals(com.dalbetia.rkserverapi.model.UeInfo.class)) {
            io.realm.UeInfoRealmProxy.insert(realm, (com.dalbetia.rkserverapi.model.UeInfo) object, cache);
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserRideStatistics.class)) {
            io.realm.UserRideStatisticsRealmProxy.insert(realm, (com.dalbetia.rkserverapi.po.UserRideStatistics) object, cache);
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.TodayPowers.class)) {
            io.realm.TodayPowersRealmProxy.insert(realm, (com.dalbetia.rkserverapi.po.TodayPowers) object, cache);
        } else {
            // Reached for objects whose class is not listed. No proxy call has run on this path,
            // so this call writes nothing before the exception.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a whole collection with one new cache. The first element is dispatched by its own
     * class through the single-object proxy insert. If more elements remain, the same iterator,
     * now positioned after the first, goes to that proxy's iterator-based insert. Because the
     * proxy is chosen once from the first element, the collection is expected to hold objects of
     * one model class. An empty collection makes no proxy call and raises no exception.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator serves the whole call. It advances once for the first element and is then
        // handed on, so the bulk call starts at the second element and the first is never inserted
        // twice.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // Declared outside the if only to hold the first element. It stays null for an empty
        // collection, and nothing reads it on that path.
        RealmModel object = null;
        // New map for this call, sized to the collection: for ten objects it starts with capacity
        // 10, rounded to 16 buckets with a threshold of 12. The first-element insert and the bulk
        // insert both receive this same map, so whatever the first call records is visible to the
        // bulk call.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection skips everything, and the method returns without calling any proxy.
        if (iterator.hasNext()) {
            //  If objects is not empty, the first object can't be null.
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass()
                    : object.getClass());

            // Dispatch on the first element only. The class found here is reused below to choose
            // the bulk method for the remaining elements.
            if (clazz.equals(com.dalbetia.rkserverapi.po.UserRideMiles.class)) {
                // Trace: for a list of three UserRideMiles objects, this call inserts the first.
                // The hasNext check below is then true, and UserRideMilesRealmProxy receives the
                // iterator holding the other two.
                io.realm.UserRideMilesRealmProxy.insert(realm, (com.dalbetia.rkserverapi.po.UserRideMiles) object, cache);
            } else if (clazz.equals(com.dalbetia.rkserverapi.po.SimChargeOrder.class)) {
                io.realm.SimChargeOrderRealmProxy.insert(realm, (com.dalbetia.rkserverapi.po.SimChargeOrder) object, cache);
            } else if (clazz.equals(com.dalbetia.rkserverapi.po.RideMilesDB.class)) {
                io.realm.RideMilesDBRealmProxy.insert(realm, (com.dalbetia.rkserverapi.po.RideMilesDB) object, cache);
            } else if (clazz.equals(com.dalbetia.rkserverapi.po.User.class)) {
                io.realm.UserRealmProxy.insert(realm, (com.dalbetia.rkserverapi.po.User) object, cache);
            } else if (clazz.equals(com.dalbetia.rkserverapi.po.NewAddedUeDb.class)) {
                io.realm.NewAddedUeDbRealmProxy.insert(realm, (com.dalbetia.rkserverapi.po.NewAddedUeDb) object, cache);
            } else if (clazz.equals(com.dalbetia.rkserverapi.po.Token.class)) {
                io.realm.TokenRealmProxy.insert(realm, (com.dalbetia.rkserverapi.po.Token) object, cache);
            } else if (clazz.equals(com.dalbetia.rkserverapi.po.RideStatistics.class)) {
                io.realm.RideStatisticsRealmProxy.insert(realm, (com.dalbetia.rkserverapi.po.RideStatistics) object, cache);
            } else if (clazz.equals(com.dalbetia.rkserverapi.resp.TradePaymentOrder.class)) {
                io.realm.TradePaymentOrderRealmProxy.insert(realm, (com.dalbetia.rkserverapi.resp.TradePaymentOrder) object, cache);
            } else if (clazz.equals(com.dalbetia.rkserverapi.po.UeInfoDb.class)) {
                io.realm.UeInfoDbRealmProxy.insert(realm, (com.dalbetia.rkserverapi.po.UeInfoDb) object, cache);
            } else if (clazz.equals(com.dalbetia.rkserverapi.po.RideRecordDB.class)) {
                io.realm.RideRecordDBRealmProxy.insert(realm, (com.dalbetia.rkserverapi.po.RideRecordDB) object, cache);
            } else if (clazz.equals(com.dalbetia.rkserverapi.po.RideDayStatisticDB.class)) {
                io.realm.RideDayStatisticDBRealmProxy.insert(realm, (com.dalbetia.rkserverapi.po.RideDayStatisticDB) object, cache);
            } else if (clazz.equals(com.dalbetia.rkserverapi.model.UsedTimeStatistics.class)) {
                io.realm.UsedTimeStatisticsRealmProxy.insert(realm, (com.dalbetia.rkserverapi.model.UsedTimeStatistics) object, cache);
            } else if (clazz.equals(com.dalbetia.rkserverapi.model.PowerStatistics.class)) {
                io.realm.PowerStatisticsRealmProxy.insert(realm, (com.dalbetia.rkserverapi.model.PowerStatistics) object, cache);
            } else if (clazz.equals(com.dalbetia.rkserverapi.po.DiscountBean.class)) {
                io.realm.DiscountBeanRealmProxy.insert(realm, (com.dalbetia.rkserverapi.po.DiscountBean) object, cache);
            } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserRideSpeed.class)) {
                io.realm.UserRideSpeedRealmProxy.insert(realm, (com.dalbetia.rkserverapi.po.UserRideSpeed) object, cache);
            } else if (clazz.equals(com.dalbetia.rkserverapi.po.TodayPowerStatistics.class)) {
                io.realm.TodayPowerStatisticsRealmProxy.insert(realm, (com.dalbetia.rkserverapi.po.TodayPowerStatistics) object, cache);
            } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserPowerStatistics.class)) {
                io.realm.UserPowerStatisticsRealmProxy.insert(realm, (com.dalbetia.rkserverapi.po.UserPowerStatistics) object, cache);
            } else if (clazz.equals(com.dalbetia.rkserverapi.po.TodaySpeedStatistics.class)) {
                io.realm.TodaySpeedStatisticsRealmProxy.insert(realm, (com.dalbetia.rkserverapi.po.TodaySpeedStatistics) object, cache);
            } else if (clazz.equals(com.dalbetia.rkserverapi.po.Category.class)) {
                io.realm.CategoryRealmProxy.insert(realm, (com.dalbetia.rkserverapi.po.Category) object, cache);
            } else if (clazz.equals(com.dalbetia.rkserverapi.model.OpenAccountEntitiesBean.class)) {
                io.realm.OpenAccountEntitiesBeanRealmProxy.insert(realm, (com.dalbetia.rkserverapi.model.OpenAccountEntitiesBean) object, cache);
            } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserUeList.class)) {
                io.realm.UserUeListRealmProxy.insert(realm, (com.dalbetia.rkserverapi.po.UserUeList) object, cache);
            } else if (clazz.equals(com.dalbetia.rkserverapi.po.RK600Db.class)) {
                io.realm.RK600DbRealmProxy.insert(realm, (com.dalbetia.rkserverapi.po.RK600Db) object, cache);
            } else if (clazz.equals(com.dalbetia.rkserverapi.po.PayGood.class)) {
                io.realm.PayGoodRealmProxy.insert(realm, (com.dalbetia.rkserverapi.po.PayGood) object, cache);
            } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserMilesStatistics.class)) {
                io.realm.UserMilesStatisticsRealmProxy.insert(realm, (com.dalbetia.rkserverapi.po.UserMilesStatistics) object, cache);
            } else if (clazz.equals(com.dalbetia.rkserverapi.model.UserInfo.class)) {
                io.realm.UserInfoRealmProxy.insert(realm, (com.dalbetia.rkserverapi.model.UserInfo) object, cache);
            } else if (clazz.equals(com.dalbetia.rkserverapi.po.RideSpeedDB.class)) {
                io.realm.RideSpeedDBRealmProxy.insert(realm, (com.dalbetia.rkserverapi.po.RideSpeedDB) object, cache);
            } else if (clazz.equals(com.dalbetia.rkserverapi.po.MsgDb.class)) {
                io.realm.MsgDbRealmProxy.insert(realm, (com.dalbetia.rkserverapi.po.MsgDb) object, cache);
            } else if (clazz.equals(com.dalbetia.rkserverapi.model.RideRecordDetail.class)) {
                io.realm.RideRecordDetailRealmProxy.insert(realm, (com.dalbetia.rkserverapi.model.RideRecordDetail) object, cache);
            } else if (clazz.equals(com.dalbetia.rkserverapi.model.AccountDetail.class)) {
                io.realm.AccountDetailRealmProxy.insert(realm, (com.dalbetia.rkserverapi.model.AccountDetail) object, cache);
            } else if (clazz.equals(com.dalbetia.rkserverapi.po.UeStatusDb.class)) {
                io.realm.UeStatusDbRealmProxy.insert(realm, (com.dalbetia.rkserverapi.po.UeStatusDb) object, cache);
            } else if (clazz.equals(com.dalbetia.rkserverapi.po.FirmDb.class)) {
                io.realm.FirmDbRealmProxy.insert(realm, (com.dalbetia.rkserverapi.po.FirmDb) object, cache);
            } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserRideRecord.class)) {
                io.realm.UserRideRecordRealmProxy.insert(realm, (com.dalbetia.rkserverapi.po.UserRideRecord) object, cache);
            } else if (clazz.equals(com.dalbetia.rkserverapi.model.EbikeStoreEntityBean.class)) {
                io.realm.EbikeStoreEntityBeanRealmProxy.insert(realm, (com.dalbetia.rkserverapi.model.EbikeStoreEntityBean) object, cache);
            } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserUsedTimeStatistics.class)) {
                io.realm.UserUsedTimeStatisticsRealmProxy.insert(realm, (com.dalbetia.rkserverapi.po.UserUsedTimeStatistics) object, cache);
            } else if (clazz.equals(com.dalbetia.rkserverapi.po.TodaySpeed.class)) {
                io.realm.TodaySpeedRealmProxy.insert(realm, (com.dalbetia.rkserverapi.po.TodaySpeed) object, cache);
            } else if (clazz.equals(com.dalbetia.rkserverapi.model.EbikeReportData.class)) {
                io.realm.EbikeReportDataRealmProxy.insert(realm, (com.dalbetia.rkserverapi.model.EbikeReportData) object, cache);
            } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserInfoDb.class)) {
                io.realm.UserInfoDbRealmProxy.insert(realm, (com.dalbetia.rkserverapi.po.UserInfoDb) object, cache);
            } else if (clazz.equals(com.dalbetia.rkserverapi.model.MilesStatistics.class)) {
                io.realm.MilesStatisticsRealmProxy.insert(realm, (com.dalbetia.rkserverapi.model.MilesStatistics) object, cache);
            } else if (clazz.equals(com.dalbetia.rkserverapi.po.SimChargeProduct.class)) {
                io.realm.SimChargeProductRealmProxy.insert(realm, (com.dalbetia.rkserverapi.po.SimChargeProduct) object, cache);
            } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserMsgList.class)) {
                io.realm.UserMsgListRealmProxy.insert(realm, (com.dalbetia.rkserverapi.po.UserMsgList) object, cache);
            } else if (clazz.equals(com.dalbetia.rkserverapi.model.UeInfo.class)) {
                io.realm.UeInfoRealmProxy.insert(realm, (com.dalbetia.rkserverapi.model.UeInfo) object, cache);
            } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserRideStatistics.class)) {
                io.realm.UserRideStatisticsRealmProxy.insert(realm, (com.dalbetia.rkserverapi.po.UserRideStatistics) object, cache);
            } else if (clazz.equals(com.dalbetia.rkserverapi.po.TodayPowers.class)) {
                io.realm.TodayPowersRealmProxy.insert(realm, (com.dalbetia.rkserverapi.po.TodayPowers) object, cache);
            } else {
                // An unsupported first element stops the call here, before the iterator is handed
                // on, so none of the collection reaches a proxy.
                throw getMissingProxyClassException(clazz);
            }

            // A one-element collection ends after the single insert above. The bulk proxy method
            // is called only when more elements remain.
            if (iterator.hasNext()) {
                // Second chain over the same class value. Its branches have to line up with the
                // first chain so that the single insert and the bulk insert go to the same proxy.
                if (clazz.equals(com.dalbetia.rkserverapi.po.UserRideMiles.class)) {
                    // The iterator is passed, not the collection, so the proxy sees only the
                    // elements not yet taken; next() above has already consumed the first.
                    io.realm.UserRideMilesRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.dalbetia.rkserverapi.po.SimChargeOrder.class)) {
                    io.realm.SimChargeOrderRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.dalbetia.rkserverapi.po.RideMilesDB.class)) {
                    io.realm.RideMilesDBRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.dalbetia.rkserverapi.po.User.class)) {
                    io.realm.UserRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.dalbetia.rkserverapi.po.NewAddedUeDb.class)) {
                    io.realm.NewAddedUeDbRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.dalbetia.rkserverapi.po.Token.class)) {
                    io.realm.TokenRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.dalbetia.rkserverapi.po.RideStatistics.class)) {
                    io.realm.RideStatisticsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.dalbetia.rkserverapi.resp.TradePaymentOrder.class)) {
                    io.realm.TradePaymentOrderRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.dalbetia.rkserverapi.po.UeInfoDb.class)) {
                    io.realm.UeInfoDbRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.dalbetia.rkserverapi.po.RideRecordDB.class)) {
                    io.realm.RideRecordDBRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.dalbetia.rkserverapi.po.RideDayStatisticDB.class)) {
                    io.realm.RideDayStatisticDBRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.dalbetia.rkserverapi.model.UsedTimeStatistics.class)) {
                    io.realm.UsedTimeStatisticsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.dalbetia.rkserverapi.model.PowerStatistics.class)) {
                    io.realm.PowerStatisticsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.dalbetia.rkserverapi.po.DiscountBean.class)) {
                    io.realm.DiscountBeanRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserRideSpeed.class)) {
                    io.realm.UserRideSpeedRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.dalbetia.rkserverapi.po.TodayPowerStatistics.class)) {
                    io.realm.TodayPowerStatisticsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserPowerStatistics.class)) {
                    io.realm.UserPowerStatisticsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.dalbetia.rkserverapi.po.TodaySpeedStatistics.class)) {
                    io.realm.TodaySpeedStatisticsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.dalbetia.rkserverapi.po.Category.class)) {
                    // Trace: a list of Category objects goes to CategoryRealmProxy twice, once in
                    // the single-object chain for its head and once here with the iterator for the
                    // rest.
                    io.realm.CategoryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.dalbetia.rkserverapi.model.OpenAccountEntitiesBean.class)) {
                    io.realm.OpenAccountEntitiesBeanRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserUeList.class)) {
                    io.realm.UserUeListRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.dalbetia.rkserverapi.po.RK600Db.class)) {
                    io.realm.RK600DbRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.dalbetia.rkserverapi.po.PayGood.class)) {
                    io.realm.PayGoodRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserMilesStatistics.class)) {
                    io.realm.UserMilesStatisticsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.dalbetia.rkserverapi.model.UserInfo.class)) {
                    io.realm.UserInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.dalbetia.rkserverapi.po.RideSpeedDB.class)) {
                    io.realm.RideSpeedDBRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.dalbetia.rkserverapi.po.MsgDb.class)) {
                    io.realm.MsgDbRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.dalbetia.rkserverapi.model.RideRecordDetail.class)) {
                    io.realm.RideRecordDetailRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.dalbetia.rkserverapi.model.AccountDetail.class)) {
                    io.realm.AccountDetailRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.dalbetia.rkserverapi.po.UeStatusDb.class)) {
                    io.realm.UeStatusDbRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.dalbetia.rkserverapi.po.FirmDb.class)) {
                    io.realm.FirmDbRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserRideRecord.class)) {
                    io.realm.UserRideRecordRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.dalbetia.rkserverapi.model.EbikeStoreEntityBean.class)) {
                    io.realm.EbikeStoreEntityBeanRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserUsedTimeStatistics.class)) {
                    io.realm.UserUsedTimeStatisticsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.dalbetia.rkserverapi.po.TodaySpeed.class)) {
                    io.realm.TodaySpeedRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.dalbetia.rkserverapi.model.EbikeReportData.class)) {
                    io.realm.EbikeReportDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserInfoDb.class)) {
                    io.realm.UserInfoDbRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.dalbetia.rkserverapi.model.MilesStatistics.class)) {
                    io.realm.MilesStatisticsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.dalbetia.rkserverapi.po.SimChargeProduct.class)) {
                    io.realm.SimChargeProductRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserMsgList.class)) {
                    io.realm.UserMsgListRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.dalbetia.rkserverapi.model.UeInfo.class)) {
                    io.realm.UeInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserRideStatistics.class)) {
                    io.realm.UserRideStatisticsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.dalbetia.rkserverapi.po.TodayPowers.class)) {
                    // Trace: a collection of TodayPowers objects walks all 43 tests in each chain,
                    // once for the first element and once for the rest, before it reaches
                    // TodayPowersRealmProxy.
                    io.realm.TodayPowersRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Works like the single-object insert but forwards to each proxy's insertOrUpdate. It uses the
     * same class recovery and passes on the caller's cache map of RealmModel to Long.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass()
                : obj.getClass());

        // Same exact-class chain as insert. A class must appear in both chains for insert and
        // insertOrUpdate to accept it.
        if (clazz.equals(com.dalbetia.rkserverapi.po.UserRideMiles.class)) {
            io.realm.UserRideMilesRealmProxy.insertOrUpdate(realm, (com.dalbetia.rkserverapi.po.UserRideMiles) obj, cache);
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.SimChargeOrder.class)) {
            io.realm.SimChargeOrderRealmProxy.insertOrUpdate(realm, (com.dalbetia.rkserverapi.po.SimChargeOrder) obj, cache);
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.RideMilesDB.class)) {
            io.realm.RideMilesDBRealmProxy.insertOrUpdate(realm, (com.dalbetia.rkserverapi.po.RideMilesDB) obj, cache);
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.User.class)) {
            io.realm.UserRealmProxy.insertOrUpdate(realm, (com.dalbetia.rkserverapi.po.User) obj, cache);
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.NewAddedUeDb.class)) {
            io.realm.NewAddedUeDbRealmProxy.insertOrUpdate(realm, (com.dalbetia.rkserverapi.po.NewAddedUeDb) obj, cache);
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.Token.class)) {
            // Trace: a TokenRealmProxy instance steps up to Token.class, matches the sixth test,
            // and goes to TokenRealmProxy.insertOrUpdate with the caller's map.
            io.realm.TokenRealmProxy.insertOrUpdate(realm, (com.dalbetia.rkserverapi.po.Token) obj, cache);
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.RideStatistics.class)) {
            io.realm.RideStatisticsRealmProxy.insertOrUpdate(realm, (com.dalbetia.rkserverapi.po.RideStatistics) obj, cache);
        } else if (clazz.equals(com.dalbetia.rkserverapi.resp.TradePaymentOrder.class)) {
            io.realm.TradePaymentOrderRealmProxy.insertOrUpdate(realm, (com.dalbetia.rkserverapi.resp.TradePaymentOrder) obj, cache);
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.UeInfoDb.class)) {
            io.realm.UeInfoDbRealmProxy.insertOrUpdate(realm, (com.dalbetia.rkserverapi.po.UeInfoDb) obj, cache);
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.RideRecordDB.class)) {
            io.realm.RideRecordDBRealmProxy.insertOrUpdate(realm, (com.dalbetia.rkserverapi.po.RideRecordDB) obj, cache);
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.RideDayStatisticDB.class)) {
            io.realm.RideDayStatisticDBRealmProxy.insertOrUpdate(realm, (com.dalbetia.rkserverapi.po.RideDayStatisticDB) obj, cache);
        } else if (clazz.equals(com.dalbetia.rkserverapi.model.UsedTimeStatistics.class)) {
            io.realm.UsedTimeStatisticsRealmProxy.insertOrUpdate(realm, (com.dalbetia.rkserverapi.model.UsedTimeStatistics) obj, cache);
        } else if (clazz.equals(com.dalbetia.rkserverapi.model.PowerStatistics.class)) {
            io.realm.PowerStatisticsRealmProxy.insertOrUpdate(realm, (com.dalbetia.rkserverapi.model.PowerStatistics) obj, cache);
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.DiscountBean.class)) {
            io.realm.DiscountBeanRealmProxy.insertOrUpdate(realm, (com.dalbetia.rkserverapi.po.DiscountBean) obj, cache);
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserRideSpeed.class)) {
            io.realm.UserRideSpeedRealmProxy.insertOrUpdate(realm, (com.dalbetia.rkserverapi.po.UserRideSpeed) obj, cache);
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.TodayPowerStatistics.class)) {
            io.realm.TodayPowerStatisticsRealmProxy.insertOrUpdate(realm, (com.dalbetia.rkserverapi.po.TodayPowerStatistics) obj, cache);
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserPowerStatistics.class)) {
            io.realm.UserPowerStatisticsRealmProxy.insertOrUpdate(realm, (com.dalbetia.rkserverapi.po.UserPowerStatistics) obj, cache);
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.TodaySpeedStatistics.class)) {
            io.realm.TodaySpeedStatisticsRealmProxy.insertOrUpdate(realm, (com.dalbetia.rkserverapi.po.TodaySpeedStatistics) obj, cache);
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.Category.class)) {
            io.realm.CategoryRealmProxy.insertOrUpdate(realm, (com.dalbetia.rkserverapi.po.Category) obj, cache);
        } else if (clazz.equals(com.dalbetia.rkserverapi.model.OpenAccountEntitiesBean.class)) {
            io.realm.OpenAccountEntitiesBeanRealmProxy.insertOrUpdate(realm, (com.dalbetia.rkserverapi.model.OpenAccountEntitiesBean) obj, cache);
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserUeList.class)) {
            io.realm.UserUeListRealmProxy.insertOrUpdate(realm, (com.dalbetia.rkserverapi.po.UserUeList) obj, cache);
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.RK600Db.class)) {
            io.realm.RK600DbRealmProxy.insertOrUpdate(realm, (com.dalbetia.rkserverapi.po.RK600Db) obj, cache);
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.PayGood.class)) {
            io.realm.PayGoodRealmProxy.insertOrUpdate(realm, (com.dalbetia.rkserverapi.po.PayGood) obj, cache);
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserMilesStatistics.class)) {
            io.realm.UserMilesStatisticsRealmProxy.insertOrUpdate(realm, (com.dalbetia.rkserverapi.po.UserMilesStatistics) obj, cache);
        } else if (clazz.equals(com.dalbetia.rkserverapi.model.UserInfo.class)) {
            // Trace: a UserInfo from the model package matches the 25th test and is sent to
            // UserInfoRealmProxy.insertOrUpdate. A UserInfoDb from the po package is a different
            // class and is matched later in the chain, on the 37th test.
            io.realm.UserInfoRealmProxy.insertOrUpdate(realm, (com.dalbetia.rkserverapi.model.UserInfo) obj, cache);
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.RideSpeedDB.class)) {
            io.realm.RideSpeedDBRealmProxy.insertOrUpdate(realm, (com.dalbetia.rkserverapi.po.RideSpeedDB) obj, cache);
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.MsgDb.class)) {
            io.realm.MsgDbRealmProxy.insertOrUpdate(realm, (com.dalbetia.rkserverapi.po.MsgDb) obj, cache);
        } else if (clazz.equals(com.dalbetia.rkserverapi.model.RideRecordDetail.class)) {
            io.realm.RideRecordDetailRealmProxy.insertOrUpdate(realm, (com.dalbetia.rkserverapi.model.RideRecordDetail) obj, cache);
        } else if (clazz.equals(com.dalbetia.rkserverapi.model.AccountDetail.class)) {
            io.realm.AccountDetailRealmProxy.insertOrUpdate(realm, (com.dalbetia.rkserverapi.model.AccountDetail) obj, cache);
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.UeStatusDb.class)) {
            io.realm.UeStatusDbRealmProxy.insertOrUpdate(realm, (com.dalbetia.rkserverapi.po.UeStatusDb) obj, cache);
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.FirmDb.class)) {
            io.realm.FirmDbRealmProxy.insertOrUpdate(realm, (com.dalbetia.rkserverapi.po.FirmDb) obj, cache);
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserRideRecord.class)) {
            io.realm.UserRideRecordRealmProxy.insertOrUpdate(realm, (com.dalbetia.rkserverapi.po.UserRideRecord) obj, cache);
        } else if (clazz.equals(com.dalbetia.rkserverapi.model.EbikeStoreEntityBean.class)) {
            io.realm.EbikeStoreEntityBeanRealmProxy.insertOrUpdate(realm, (com.dalbetia.rkserverapi.model.EbikeStoreEntityBean) obj, cache);
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserUsedTimeStatistics.class)) {
            io.realm.UserUsedTimeStatisticsRealmProxy.insertOrUpdate(realm, (com.dalbetia.rkserverapi.po.UserUsedTimeStatistics) obj, cache);
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.TodaySpeed.class)) {
            io.realm.TodaySpeedRealmProxy.insertOrUpdate(realm, (com.dalbetia.rkserverapi.po.TodaySpeed) obj, cache);
        } else if (clazz.equals(com.dalbetia.rkserverapi.model.EbikeReportData.class)) {
            io.realm.EbikeReportDataRealmProxy.insertOrUpdate(realm, (com.dalbetia.rkserverapi.model.EbikeReportData) obj, cache);
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserInfoDb.class)) {
            io.realm.UserInfoDbRealmProxy.insertOrUpdate(realm, (com.dalbetia.rkserverapi.po.UserInfoDb) obj, cache);
        } else if (clazz.equals(com.dalbetia.rkserverapi.model.MilesStatistics.class)) {
            io.realm.MilesStatisticsRealmProxy.insertOrUpdate(realm, (com.dalbetia.rkserverapi.model.MilesStatistics) obj, cache);
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.SimChargeProduct.class)) {
            io.realm.SimChargeProductRealmProxy.insertOrUpdate(realm, (com.dalbetia.rkserverapi.po.SimChargeProduct) obj, cache);
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserMsgList.class)) {
            io.realm.UserMsgListRealmProxy.insertOrUpdate(realm, (com.dalbetia.rkserverapi.po.UserMsgList) obj, cache);
        } else if (clazz.equals(com.dalbetia.rkserverapi.model.UeInfo.class)) {
            io.realm.UeInfoRealmProxy.insertOrUpdate(realm, (com.dalbetia.rkserverapi.model.UeInfo) obj, cache);
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserRideStatistics.class)) {
            io.realm.UserRideStatisticsRealmProxy.insertOrUpdate(realm, (com.dalbetia.rkserverapi.po.UserRideStatistics) obj, cache);
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.TodayPowers.class)) {
            // Last class in this chain; it reaches its proxy after 42 failed comparisons.
            io.realm.TodayPowersRealmProxy.insertOrUpdate(realm, (com.dalbetia.rkserverapi.po.TodayPowers) obj, cache);
        } else {
            // Rejects objects of unlisted classes before any proxy call, the same way the insert
            // path does.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Bulk form of insertOrUpdate, laid out like the bulk insert. It creates a new cache sized to
     * the collection, dispatches the first element alone to choose the proxy, and hands the rest
     * of the iterator to that proxy's iterator-based insertOrUpdate. Nothing is done for an empty
     * collection.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        // The single iterator is shared between the first-element call and the bulk call, so the
        // order of next() here and the later hand-off decides which elements each call handles.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // Holds only the first element; it remains null when the collection is empty, and that
        // path reads nothing.
        RealmModel object = null;
        // The cache is local to this call and starts empty, so nothing recorded by an earlier bulk
        // call carries over. Its capacity tracks the collection size, for example 100 objects give
        // capacity 100, rounded to 128 buckets.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // Without a first element there is no class to dispatch on, so an empty collection returns
        // without touching any proxy.
        if (iterator.hasNext()) {
            //  If objects is not empty, the first object can't be null.
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass()
                    : object.getClass());

            // Only the first element's class is examined. Later elements are trusted to share it,
            // because they go straight to the proxy chosen here.
            if (clazz.equals(com.dalbetia.rkserverapi.po.UserRideMiles.class)) {
                // Trace: for two UserRideMiles objects, the first is handled here, and the second
                // reaches UserRideMilesRealmProxy's iterator form below through the same iterator
                // and map.
                io.realm.UserRideMilesRealmProxy.insertOrUpdate(realm, (com.dalbetia.rkserverapi.po.UserRideMiles) object, cache);
            } else if (clazz.equals(com.dalbetia.rkserverapi.po.SimChargeOrder.class)) {
                io.realm.SimChargeOrderRealmProxy.insertOrUpdate(realm, (com.dalbetia.rkserverapi.po.SimChargeOrder) object, cache);
            } else if (clazz.equals(com.dalbetia.rkserverapi.po.RideMilesDB.class)) {
                io.realm.RideMilesDBRealmProxy.insertOrUpdate(realm, (com.dalbetia.rkserverapi.po.RideMilesDB) object, cache);
            } else if (clazz.equals(com.dalbetia.rkserverapi.po.User.class)) {
                io.realm.UserRealmProxy.insertOrUpdate(realm, (com.dalbetia.rkserverapi.po.User) object, cache);
            } else if (clazz.equals(com.dalbetia.rkserverapi.po.NewAddedUeDb.class)) {
                io.realm.NewAddedUeDbRealmProxy.insertOrUpdate(realm, (com.dalbetia.rkserverapi.po.NewAddedUeDb) object, cache);
            } else if (clazz.equals(com.dalbetia.rkserverapi.po.Token.class)) {
                io.realm.TokenRealmProxy.insertOrUpdate(realm, (com.dalbetia.rkserverapi.po.Token) object, cache);
            } else if (clazz.equals(com.dalbetia.rkserverapi.po.RideStatistics.class)) {
                io.realm.RideStatisticsRealmProxy.insertOrUpdate(realm, (com.dalbetia.rkserverapi.po.RideStatistics) object, cache);
            } else if (clazz.equals(com.dalbetia.rkserverapi.resp.TradePaymentOrder.class)) {
                io.realm.TradePaymentOrderRealmProxy.insertOrUpdate(realm, (com.dalbetia.rkserverapi.resp.TradePaymentOrder) object, cache);
            } else if (clazz.equals(com.dalbetia.rkserverapi.po.UeInfoDb.class)) {
                io.realm.UeInfoDbRealmProxy.insertOrUpdate(realm, (com.dalbetia.rkserverapi.po.UeInfoDb) object, cache);
            } else if (clazz.equals(com.dalbetia.rkserverapi.po.RideRecordDB.class)) {
                io.realm.RideRecordDBRealmProxy.insertOrUpdate(realm, (com.dalbetia.rkserverapi.po.RideRecordDB) object, cache);
            } else if (clazz.equals(com.dalbetia.rkserverapi.po.RideDayStatisticDB.class)) {
                io.realm.RideDayStatisticDBRealmProxy.insertOrUpdate(realm, (com.dalbetia.rkserverapi.po.RideDayStatisticDB) object, cache);
            } else if (clazz.equals(com.dalbetia.rkserverapi.model.UsedTimeStatistics.class)) {
                io.realm.UsedTimeStatisticsRealmProxy.insertOrUpdate(realm, (com.dalbetia.rkserverapi.model.UsedTimeStatistics) object, cache);
            } else if (clazz.equals(com.dalbetia.rkserverapi.model.PowerStatistics.class)) {
                io.realm.PowerStatisticsRealmProxy.insertOrUpdate(realm, (com.dalbetia.rkserverapi.model.PowerStatistics) object, cache);
            } else if (clazz.equals(com.dalbetia.rkserverapi.po.DiscountBean.class)) {
                io.realm.DiscountBeanRealmProxy.insertOrUpdate(realm, (com.dalbetia.rkserverapi.po.DiscountBean) object, cache);
            } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserRideSpeed.class)) {
                io.realm.UserRideSpeedRealmProxy.insertOrUpdate(realm, (com.dalbetia.rkserverapi.po.UserRideSpeed) object, cache);
            } else if (clazz.equals(com.dalbetia.rkserverapi.po.TodayPowerStatistics.class)) {
                io.realm.TodayPowerStatisticsRealmProxy.insertOrUpdate(realm, (com.dalbetia.rkserverapi.po.TodayPowerStatistics) object, cache);
            } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserPowerStatistics.class)) {
                io.realm.UserPowerStatisticsRealmProxy.insertOrUpdate(realm, (com.dalbetia.rkserverapi.po.UserPowerStatistics) object, cache);
            } else if (clazz.equals(com.dalbetia.rkserverapi.po.TodaySpeedStatistics.class)) {
                io.realm.TodaySpeedStatisticsRealmProxy.insertOrUpdate(realm, (com.dalbetia.rkserverapi.po.TodaySpeedStatistics) object, cache);
            } else if (clazz.equals(com.dalbetia.rkserverapi.po.Category.class)) {
                io.realm.CategoryRealmProxy.insertOrUpdate(realm, (com.dalbetia.rkserverapi.po.Category) object, cache);
            } else if (clazz.equals(com.dalbetia.rkserverapi.model.OpenAccountEntitiesBean.class)) {
                io.realm.OpenAccountEntitiesBeanRealmProxy.insertOrUpdate(realm, (com.dalbetia.rkserverapi.model.OpenAccountEntitiesBean) object, cache);
            } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserUeList.class)) {
                io.realm.UserUeListRealmProxy.insertOrUpdate(realm, (com.dalbetia.rkserverapi.po.UserUeList) object, cache);
            } else if (clazz.equals(com.dalbetia.rkserverapi.po.RK600Db.class)) {
                io.realm.RK600DbRealmProxy.insertOrUpdate(realm, (com.dalbetia.rkserverapi.po.RK600Db) object, cache);
            } else if (clazz.equals(com.dalbetia.rkserverapi.po.PayGood.class)) {
                io.realm.PayGoodRealmProxy.insertOrUpdate(realm, (com.dalbetia.rkserverapi.po.PayGood) object, cache);
            } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserMilesStatistics.class)) {
                io.realm.UserMilesStatisticsRealmProxy.insertOrUpdate(realm, (com.dalbetia.rkserverapi.po.UserMilesStatistics) object, cache);
            } else if (clazz.equals(com.dalbetia.rkserverapi.model.UserInfo.class)) {
                io.realm.UserInfoRealmProxy.insertOrUpdate(realm, (com.dalbetia.rkserverapi.model.UserInfo) object, cache);
            } else if (clazz.equals(com.dalbetia.rkserverapi.po.RideSpeedDB.class)) {
                io.realm.RideSpeedDBRealmProxy.insertOrUpdate(realm, (com.dalbetia.rkserverapi.po.RideSpeedDB) object, cache);
            } else if (clazz.equals(com.dalbetia.rkserverapi.po.MsgDb.class)) {
                io.realm.MsgDbRealmProxy.insertOrUpdate(realm, (com.dalbetia.rkserverapi.po.MsgDb) object, cache);
            } else if (clazz.equals(com.dalbetia.rkserverapi.model.RideRecordDetail.class)) {
                io.realm.RideRecordDetailRealmProxy.insertOrUpdate(realm, (com.dalbetia.rkserverapi.model.RideRecordDetail) object, cache);
            } else if (clazz.equals(com.dalbetia.rkserverapi.model.AccountDetail.class)) {
                io.realm.AccountDetailRealmProxy.insertOrUpdate(realm, (com.dalbetia.rkserverapi.model.AccountDetail) object, cache);
            } else if (clazz.equals(com.dalbetia.rkserverapi.po.UeStatusDb.class)) {
                io.realm.UeStatusDbRealmProxy.insertOrUpdate(realm, (com.dalbetia.rkserverapi.po.UeStatusDb) object, cache);
            } else if (clazz.equals(com.dalbetia.rkserverapi.po.FirmDb.class)) {
                io.realm.FirmDbRealmProxy.insertOrUpdate(realm, (com.dalbetia.rkserverapi.po.FirmDb) object, cache);
            } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserRideRecord.class)) {
                io.realm.UserRideRecordRealmProxy.insertOrUpdate(realm, (com.dalbetia.rkserverapi.po.UserRideRecord) object, cache);
            } else if (clazz.equals(com.dalbetia.rkserverapi.model.EbikeStoreEntityBean.class)) {
                io.realm.EbikeStoreEntityBeanRealmProxy.insertOrUpdate(realm, (com.dalbetia.rkserverapi.model.EbikeStoreEntityBean) object, cache);
            } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserUsedTimeStatistics.class)) {
                io.realm.UserUsedTimeStatisticsRealmProxy.insertOrUpdate(realm, (com.dalbetia.rkserverapi.po.UserUsedTimeStatistics) object, cache);
            } else if (clazz.equals(com.dalbetia.rkserverapi.po.TodaySpeed.class)) {
                io.realm.TodaySpeedRealmProxy.insertOrUpdate(realm, (com.dalbetia.rkserverapi.po.TodaySpeed) object, cache);
            } else if (clazz.equals(com.dalbetia.rkserverapi.model.EbikeReportData.class)) {
                io.realm.EbikeReportDataRealmProxy.insertOrUpdate(realm, (com.dalbetia.rkserverapi.model.EbikeReportData) object, cache);
            } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserInfoDb.class)) {
                io.realm.UserInfoDbRealmProxy.insertOrUpdate(realm, (com.dalbetia.rkserverapi.po.UserInfoDb) object, cache);
            } else if (clazz.equals(com.dalbetia.rkserverapi.model.MilesStatistics.class)) {
                io.realm.MilesStatisticsRealmProxy.insertOrUpdate(realm, (com.dalbetia.rkserverapi.model.MilesStatistics) object, cache);
            } else if (clazz.equals(com.dalbetia.rkserverapi.po.SimChargeProduct.class)) {
                io.realm.SimChargeProductRealmProxy.insertOrUpdate(realm, (com.dalbetia.rkserverapi.po.SimChargeProduct) object, cache);
            } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserMsgList.class)) {
                io.realm.UserMsgListRealmProxy.insertOrUpdate(realm, (com.dalbetia.rkserverapi.po.UserMsgList) object, cache);
            } else if (clazz.equals(com.dalbetia.rkserverapi.model.UeInfo.class)) {
                io.realm.UeInfoRealmProxy.insertOrUpdate(realm, (com.dalbetia.rkserverapi.model.UeInfo) object, cache);
            } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserRideStatistics.class)) {
                io.realm.UserRideStatisticsRealmProxy.insertOrUpdate(realm, (com.dalbetia.rkserverapi.po.UserRideStatistics) object, cache);
            } else if (clazz.equals(com.dalbetia.rkserverapi.po.TodayPowers.class)) {
                io.realm.TodayPowersRealmProxy.insertOrUpdate(realm, (com.dalbetia.rkserverapi.po.TodayPowers) object, cache);
            } else {
                // An unsupported first element ends the call before the iterator is passed on, so
                // the rest of the collection is never handed to a proxy.
                throw getMissingProxyClassException(clazz);
            }

            // If only one element was given, the work is already done and the bulk call is
            // skipped.
            if (iterator.hasNext()) {
                // This chain repeats the first one's order so that the same class selects the same
                // proxy for both the head and the tail of the collection.
                if (clazz.equals(com.dalbetia.rkserverapi.po.UserRideMiles.class)) {
                    // The proxy receives the iterator positioned after the first element, together
                    // with the map the first call used.
                    io.realm.UserRideMilesRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.dalbetia.rkserverapi.po.SimChargeOrder.class)) {
                    io.realm.SimChargeOrderRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.dalbetia.rkserverapi.po.RideMilesDB.class)) {
                    io.realm.RideMilesDBRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.dalbetia.rkserverapi.po.User.class)) {
                    io.realm.UserRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.dalbetia.rkserverapi.po.NewAddedUeDb.class)) {
                    io.realm.NewAddedUeDbRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.dalbetia.rkserverapi.po.Token.class)) {
                    io.realm.TokenRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.dalbetia.rkserverapi.po.RideStatistics.class)) {
                    io.realm.RideStatisticsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.dalbetia.rkserverapi.resp.TradePaymentOrder.class)) {
                    io.realm.TradePaymentOrderRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.dalbetia.rkserverapi.po.UeInfoDb.class)) {
                    io.realm.UeInfoDbRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.dalbetia.rkserverapi.po.RideRecordDB.class)) {
                    io.realm.RideRecordDBRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.dalbetia.rkserverapi.po.RideDayStatisticDB.class)) {
                    io.realm.RideDayStatisticDBRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.dalbetia.rkserverapi.model.UsedTimeStatistics.class)) {
                    io.realm.UsedTimeStatisticsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.dalbetia.rkserverapi.model.PowerStatistics.class)) {
                    io.realm.PowerStatisticsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.dalbetia.rkserverapi.po.DiscountBean.class)) {
                    io.realm.DiscountBeanRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserRideSpeed.class)) {
                    io.realm.UserRideSpeedRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.dalbetia.rkserverapi.po.TodayPowerStatistics.class)) {
                    io.realm.TodayPowerStatisticsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserPowerStatistics.class)) {
                    io.realm.UserPowerStatisticsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.dalbetia.rkserverapi.po.TodaySpeedStatistics.class)) {
                    io.realm.TodaySpeedStatisticsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.dalbetia.rkserverapi.po.Category.class)) {
                    io.realm.CategoryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.dalbetia.rkserverapi.model.OpenAccountEntitiesBean.class)) {
                    io.realm.OpenAccountEntitiesBeanRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserUeList.class)) {
                    io.realm.UserUeListRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.dalbetia.rkserverapi.po.RK600Db.class)) {
                    io.realm.RK600DbRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.dalbetia.rkserverapi.po.PayGood.class)) {
                    io.realm.PayGoodRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserMilesStatistics.class)) {
                    io.realm.UserMilesStatisticsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.dalbetia.rkserverapi.model.UserInfo.class)) {
                    io.realm.UserInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.dalbetia.rkserverapi.po.RideSpeedDB.class)) {
                    io.realm.RideSpeedDBRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.dalbetia.rkserverapi.po.MsgDb.class)) {
                    // Trace: a list of MsgDb objects matches on the 27th test in both chains, and
                    // the tail goes to MsgDbRealmProxy.insertOrUpdate with the shared map.
                    io.realm.MsgDbRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.dalbetia.rkserverapi.model.RideRecordDetail.class)) {
                    io.realm.RideRecordDetailRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.dalbetia.rkserverapi.model.AccountDetail.class)) {
                    io.realm.AccountDetailRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.dalbetia.rkserverapi.po.UeStatusDb.class)) {
                    io.realm.UeStatusDbRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.dalbetia.rkserverapi.po.FirmDb.class)) {
                    io.realm.FirmDbRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserRideRecord.class)) {
                    io.realm.UserRideRecordRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.dalbetia.rkserverapi.model.EbikeStoreEntityBean.class)) {
                    io.realm.EbikeStoreEntityBeanRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserUsedTimeStatistics.class)) {
                    io.realm.UserUsedTimeStatisticsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.dalbetia.rkserverapi.po.TodaySpeed.class)) {
                    io.realm.TodaySpeedRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.dalbetia.rkserverapi.model.EbikeReportData.class)) {
                    io.realm.EbikeReportDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserInfoDb.class)) {
                    io.realm.UserInfoDbRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.dalbetia.rkserverapi.model.MilesStatistics.class)) {
                    io.realm.MilesStatisticsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.dalbetia.rkserverapi.po.SimChargeProduct.class)) {
                    io.realm.SimChargeProductRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserMsgList.class)) {
                    io.realm.UserMsgListRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.dalbetia.rkserverapi.model.UeInfo.class)) {
                    io.realm.UeInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserRideStatistics.class)) {
                    io.realm.UserRideStatisticsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.dalbetia.rkserverapi.po.TodayPowers.class)) {
                    io.realm.TodayPowersRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Creates or updates an object of the given model class from a JSONObject by forwarding realm,
     * json and the update flag to the proxy's createOrUpdateUsingJsonObject. Nothing here catches
     * JSONException, so one raised by the proxy reaches the caller unchanged.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // The class is checked before the JSON is touched, so a rejected class fails without any
        // parsing.
        checkClass(clazz);

        // Dispatch is on the requested class, not on anything in the JSON. The same JSONObject
        // passed with a different class would go to a different proxy.
        if (clazz.equals(com.dalbetia.rkserverapi.po.UserRideMiles.class)) {
            // The proxy's result is passed through clazz.cast, which gives it the caller's type E
            // without changing the object.
            return clazz.cast(io.realm.UserRideMilesRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.SimChargeOrder.class)) {
            return clazz.cast(io.realm.SimChargeOrderRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.RideMilesDB.class)) {
            return clazz.cast(io.realm.RideMilesDBRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.User.class)) {
            // Trace: for User.class the fourth test matches, and
            // UserRealmProxy.createOrUpdateUsingJsonObject reads the json with the caller's update
            // flag.
            return clazz.cast(io.realm.UserRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.NewAddedUeDb.class)) {
            return clazz.cast(io.realm.NewAddedUeDbRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.Token.class)) {
            return clazz.cast(io.realm.TokenRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.RideStatistics.class)) {
            return clazz.cast(io.realm.RideStatisticsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.dalbetia.rkserverapi.resp.TradePaymentOrder.class)) {
            return clazz.cast(io.realm.TradePaymentOrderRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.UeInfoDb.class)) {
            return clazz.cast(io.realm.UeInfoDbRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.RideRecordDB.class)) {
            return clazz.cast(io.realm.RideRecordDBRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.RideDayStatisticDB.class)) {
            return clazz.cast(io.realm.RideDayStatisticDBRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.dalbetia.rkserverapi.model.UsedTimeStatistics.class)) {
            return clazz.cast(io.realm.UsedTimeStatisticsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.dalbetia.rkserverapi.model.PowerStatistics.class)) {
            return clazz.cast(io.realm.PowerStatisticsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.DiscountBean.class)) {
            return clazz.cast(io.realm.DiscountBeanRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserRideSpeed.class)) {
            return clazz.cast(io.realm.UserRideSpeedRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.TodayPowerStatistics.class)) {
            return clazz.cast(io.realm.TodayPowerStatisticsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserPowerStatistics.class)) {
            return clazz.cast(io.realm.UserPowerStatisticsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.TodaySpeedStatistics.class)) {
            return clazz.cast(io.realm.TodaySpeedStatisticsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.Category.class)) {
            return clazz.cast(io.realm.CategoryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.dalbetia.rkserverapi.model.OpenAccountEntitiesBean.class)) {
            return clazz.cast(io.realm.OpenAccountEntitiesBeanRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserUeList.class)) {
            return clazz.cast(io.realm.UserUeListRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.RK600Db.class)) {
            // Trace: RK600Db.class matches on the 22nd test, and its proxy handles the JSON
            // object.
            return clazz.cast(io.realm.RK600DbRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.PayGood.class)) {
            return clazz.cast(io.realm.PayGoodRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserMilesStatistics.class)) {
            return clazz.cast(io.realm.UserMilesStatisticsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.dalbetia.rkserverapi.model.UserInfo.class)) {
            return clazz.cast(io.realm.UserInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.RideSpeedDB.class)) {
            return clazz.cast(io.realm.RideSpeedDBRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.MsgDb.class)) {
            return clazz.cast(io.realm.MsgDbRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.dalbetia.rkserverapi.model.RideRecordDetail.class)) {
            return clazz.cast(io.realm.RideRecordDetailRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.dalbetia.rkserverapi.model.AccountDetail.class)) {
            return clazz.cast(io.realm.AccountDetailRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.UeStatusDb.class)) {
            return clazz.cast(io.realm.UeStatusDbRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.FirmDb.class)) {
            return clazz.cast(io.realm.FirmDbRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserRideRecord.class)) {
            return clazz.cast(io.realm.UserRideRecordRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.dalbetia.rkserverapi.model.EbikeStoreEntityBean.class)) {
            return clazz.cast(io.realm.EbikeStoreEntityBeanRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserUsedTimeStatistics.class)) {
            return clazz.cast(io.realm.UserUsedTimeStatisticsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.TodaySpeed.class)) {
            return clazz.cast(io.realm.TodaySpeedRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.dalbetia.rkserverapi.model.EbikeReportData.class)) {
            return clazz.cast(io.realm.EbikeReportDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserInfoDb.class)) {
            return clazz.cast(io.realm.UserInfoDbRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.dalbetia.rkserverapi.model.MilesStatistics.class)) {
            return clazz.cast(io.realm.MilesStatisticsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.SimChargeProduct.class)) {
            return clazz.cast(io.realm.SimChargeProductRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserMsgList.class)) {
            return clazz.cast(io.realm.UserMsgListRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.dalbetia.rkserverapi.model.UeInfo.class)) {
            return clazz.cast(io.realm.UeInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserRideStatistics.class)) {
            return clazz.cast(io.realm.UserRideStatisticsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.TodayPowers.class)) {
            // Final branch; TodayPowers JSON is handled only after the other 42 classes are ruled
            // out.
            return clazz.cast(io.realm.TodayPowersRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // An unlisted class fails here, after the check but before any JSON is read.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reads one object of the given model class from an android.util.JsonReader through the
     * proxy's createUsingJsonStream. Unlike the JSONObject path there is no update flag here, and
     * an IOException from the reader reaches the caller unchanged.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
            throws IOException {
        // Checked before the chain, so the reader is not advanced for a class the base check
        // rejects.
        checkClass(clazz);

        // Exact-class dispatch again; the reader's content plays no part in choosing the proxy.
        if (clazz.equals(com.dalbetia.rkserverapi.po.UserRideMiles.class)) {
            // The reader is handed over in its current position, so what the proxy consumes is
            // decided by the caller's positioning and the proxy, not by this method.
            return clazz.cast(io.realm.UserRideMilesRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.SimChargeOrder.class)) {
            return clazz.cast(io.realm.SimChargeOrderRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.RideMilesDB.class)) {
            return clazz.cast(io.realm.RideMilesDBRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.User.class)) {
            return clazz.cast(io.realm.UserRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.NewAddedUeDb.class)) {
            return clazz.cast(io.realm.NewAddedUeDbRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.Token.class)) {
            return clazz.cast(io.realm.TokenRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.RideStatistics.class)) {
            return clazz.cast(io.realm.RideStatisticsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.dalbetia.rkserverapi.resp.TradePaymentOrder.class)) {
            return clazz.cast(io.realm.TradePaymentOrderRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.UeInfoDb.class)) {
            return clazz.cast(io.realm.UeInfoDbRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.RideRecordDB.class)) {
            return clazz.cast(io.realm.RideRecordDBRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.RideDayStatisticDB.class)) {
            return clazz.cast(io.realm.RideDayStatisticDBRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.dalbetia.rkserverapi.model.UsedTimeStatistics.class)) {
            return clazz.cast(io.realm.UsedTimeStatisticsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.dalbetia.rkserverapi.model.PowerStatistics.class)) {
            return clazz.cast(io.realm.PowerStatisticsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.DiscountBean.class)) {
            return clazz.cast(io.realm.DiscountBeanRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserRideSpeed.class)) {
            return clazz.cast(io.realm.UserRideSpeedRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.TodayPowerStatistics.class)) {
            return clazz.cast(io.realm.TodayPowerStatisticsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserPowerStatistics.class)) {
            return clazz.cast(io.realm.UserPowerStatisticsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.TodaySpeedStatistics.class)) {
            return clazz.cast(io.realm.TodaySpeedStatisticsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.Category.class)) {
            // Trace: Category.class matches the 19th test and the stream is parsed by
            // CategoryRealmProxy.createUsingJsonStream.
            return clazz.cast(io.realm.CategoryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.dalbetia.rkserverapi.model.OpenAccountEntitiesBean.class)) {
            return clazz.cast(io.realm.OpenAccountEntitiesBeanRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserUeList.class)) {
            return clazz.cast(io.realm.UserUeListRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.RK600Db.class)) {
            return clazz.cast(io.realm.RK600DbRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.PayGood.class)) {
            return clazz.cast(io.realm.PayGoodRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserMilesStatistics.class)) {
            return clazz.cast(io.realm.UserMilesStatisticsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.dalbetia.rkserverapi.model.UserInfo.class)) {
            return clazz.cast(io.realm.UserInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.RideSpeedDB.class)) {
            return clazz.cast(io.realm.RideSpeedDBRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.MsgDb.class)) {
            return clazz.cast(io.realm.MsgDbRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.dalbetia.rkserverapi.model.RideRecordDetail.class)) {
            return clazz.cast(io.realm.RideRecordDetailRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.dalbetia.rkserverapi.model.AccountDetail.class)) {
            return clazz.cast(io.realm.AccountDetailRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.UeStatusDb.class)) {
            return clazz.cast(io.realm.UeStatusDbRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.FirmDb.class)) {
            return clazz.cast(io.realm.FirmDbRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserRideRecord.class)) {
            return clazz.cast(io.realm.UserRideRecordRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.dalbetia.rkserverapi.model.EbikeStoreEntityBean.class)) {
            return clazz.cast(io.realm.EbikeStoreEntityBeanRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserUsedTimeStatistics.class)) {
            return clazz.cast(io.realm.UserUsedTimeStatisticsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.TodaySpeed.class)) {
            return clazz.cast(io.realm.TodaySpeedRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.dalbetia.rkserverapi.model.EbikeReportData.class)) {
            return clazz.cast(io.realm.EbikeReportDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserInfoDb.class)) {
            return clazz.cast(io.realm.UserInfoDbRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.dalbetia.rkserverapi.model.MilesStatistics.class)) {
            return clazz.cast(io.realm.MilesStatisticsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.SimChargeProduct.class)) {
            return clazz.cast(io.realm.SimChargeProductRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserMsgList.class)) {
            return clazz.cast(io.realm.UserMsgListRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.dalbetia.rkserverapi.model.UeInfo.class)) {
            return clazz.cast(io.realm.UeInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserRideStatistics.class)) {
            return clazz.cast(io.realm.UserRideStatisticsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.TodayPowers.class)) {
            // Last branch; a TodayPowers stream reaches its proxy after 42 failed tests.
            return clazz.cast(io.realm.TodayPowersRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // For an unlisted class the exception is thrown before the reader is passed to any
            // proxy, so this method reads nothing from it.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Makes an unmanaged copy of a realm object through the proxy's createDetachedCopy, passing a
     * starting depth of 0, the caller's maxDepth as the limit, and the caller's cache map of
     * RealmModel to CacheData.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Unlike copyOrUpdate there is no instanceof test: the class is always taken as the
        // superclass, so realmObject is expected to be a proxy instance. A plain unmanaged model
        // object would resolve to its parent class instead of itself and would not reach its own
        // branch. A null realmObject fails with NullPointerException at getClass.
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // Trace: a TokenRealmProxy gives Token.class through getSuperclass and matches the sixth
        // test; a UserRideMilesRealmProxy gives UserRideMiles.class and matches here on the first.
        if (clazz.equals(com.dalbetia.rkserverapi.po.UserRideMiles.class)) {
            // Depth counting starts at 0 for the object passed in, with the caller's maxDepth
            // passed alongside it as the limit. The cache map is shared with the proxy, so what it
            // records is visible to the caller afterwards.
            return clazz.cast(io.realm.UserRideMilesRealmProxy.createDetachedCopy((com.dalbetia.rkserverapi.po.UserRideMiles) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.SimChargeOrder.class)) {
            return clazz.cast(io.realm.SimChargeOrderRealmProxy.createDetachedCopy((com.dalbetia.rkserverapi.po.SimChargeOrder) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.RideMilesDB.class)) {
            return clazz.cast(io.realm.RideMilesDBRealmProxy.createDetachedCopy((com.dalbetia.rkserverapi.po.RideMilesDB) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.User.class)) {
            return clazz.cast(io.realm.UserRealmProxy.createDetachedCopy((com.dalbetia.rkserverapi.po.User) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.NewAddedUeDb.class)) {
            return clazz.cast(io.realm.NewAddedUeDbRealmProxy.createDetachedCopy((com.dalbetia.rkserverapi.po.NewAddedUeDb) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.Token.class)) {
            return clazz.cast(io.realm.TokenRealmProxy.createDetachedCopy((com.dalbetia.rkserverapi.po.Token) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.RideStatistics.class)) {
            return clazz.cast(io.realm.RideStatisticsRealmProxy.createDetachedCopy((com.dalbetia.rkserverapi.po.RideStatistics) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.dalbetia.rkserverapi.resp.TradePaymentOrder.class)) {
            return clazz.cast(io.realm.TradePaymentOrderRealmProxy.createDetachedCopy((com.dalbetia.rkserverapi.resp.TradePaymentOrder) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.UeInfoDb.class)) {
            return clazz.cast(io.realm.UeInfoDbRealmProxy.createDetachedCopy((com.dalbetia.rkserverapi.po.UeInfoDb) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.RideRecordDB.class)) {
            return clazz.cast(io.realm.RideRecordDBRealmProxy.createDetachedCopy((com.dalbetia.rkserverapi.po.RideRecordDB) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.RideDayStatisticDB.class)) {
            return clazz.cast(io.realm.RideDayStatisticDBRealmProxy.createDetachedCopy((com.dalbetia.rkserverapi.po.RideDayStatisticDB) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.dalbetia.rkserverapi.model.UsedTimeStatistics.class)) {
            return clazz.cast(io.realm.UsedTimeStatisticsRealmProxy.createDetachedCopy((com.dalbetia.rkserverapi.model.UsedTimeStatistics) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.dalbetia.rkserverapi.model.PowerStatistics.class)) {
            return clazz.cast(io.realm.PowerStatisticsRealmProxy.createDetachedCopy((com.dalbetia.rkserverapi.model.PowerStatistics) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.DiscountBean.class)) {
            return clazz.cast(io.realm.DiscountBeanRealmProxy.createDetachedCopy((com.dalbetia.rkserverapi.po.DiscountBean) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserRideSpeed.class)) {
            return clazz.cast(io.realm.UserRideSpeedRealmProxy.createDetachedCopy((com.dalbetia.rkserverapi.po.UserRideSpeed) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.TodayPowerStatistics.class)) {
            return clazz.cast(io.realm.TodayPowerStatisticsRealmProxy.createDetachedCopy((com.dalbetia.rkserverapi.po.TodayPowerStatistics) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserPowerStatistics.class)) {
            return clazz.cast(io.realm.UserPowerStatisticsRealmProxy.createDetachedCopy((com.dalbetia.rkserverapi.po.UserPowerStatistics) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.TodaySpeedStatistics.class)) {
            return clazz.cast(io.realm.TodaySpeedStatisticsRealmProxy.createDetachedCopy((com.dalbetia.rkserverapi.po.TodaySpeedStatistics) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.Category.class)) {
            return clazz.cast(io.realm.CategoryRealmProxy.createDetachedCopy((com.dalbetia.rkserverapi.po.Category) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.dalbetia.rkserverapi.model.OpenAccountEntitiesBean.class)) {
            return clazz.cast(io.realm.OpenAccountEntitiesBeanRealmProxy.createDetachedCopy((com.dalbetia.rkserverapi.model.OpenAccountEntitiesBean) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserUeList.class)) {
            return clazz.cast(io.realm.UserUeListRealmProxy.createDetachedCopy((com.dalbetia.rkserverapi.po.UserUeList) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.RK600Db.class)) {
            return clazz.cast(io.realm.RK600DbRealmProxy.createDetachedCopy((com.dalbetia.rkserverapi.po.RK600Db) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.PayGood.class)) {
            return clazz.cast(io.realm.PayGoodRealmProxy.createDetachedCopy((com.dalbetia.rkserverapi.po.PayGood) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserMilesStatistics.class)) {
            return clazz.cast(io.realm.UserMilesStatisticsRealmProxy.createDetachedCopy((com.dalbetia.rkserverapi.po.UserMilesStatistics) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.dalbetia.rkserverapi.model.UserInfo.class)) {
            return clazz.cast(io.realm.UserInfoRealmProxy.createDetachedCopy((com.dalbetia.rkserverapi.model.UserInfo) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.RideSpeedDB.class)) {
            return clazz.cast(io.realm.RideSpeedDBRealmProxy.createDetachedCopy((com.dalbetia.rkserverapi.po.RideSpeedDB) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.MsgDb.class)) {
            // Trace: a managed MsgDb proxy resolves to MsgDb.class on the 27th test, and the copy
            // comes from MsgDbRealmProxy, cast back to E.
            return clazz.cast(io.realm.MsgDbRealmProxy.createDetachedCopy((com.dalbetia.rkserverapi.po.MsgDb) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.dalbetia.rkserverapi.model.RideRecordDetail.class)) {
            return clazz.cast(io.realm.RideRecordDetailRealmProxy.createDetachedCopy((com.dalbetia.rkserverapi.model.RideRecordDetail) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.dalbetia.rkserverapi.model.AccountDetail.class)) {
            return clazz.cast(io.realm.AccountDetailRealmProxy.createDetachedCopy((com.dalbetia.rkserverapi.model.AccountDetail) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.UeStatusDb.class)) {
            return clazz.cast(io.realm.UeStatusDbRealmProxy.createDetachedCopy((com.dalbetia.rkserverapi.po.UeStatusDb) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.FirmDb.class)) {
            return clazz.cast(io.realm.FirmDbRealmProxy.createDetachedCopy((com.dalbetia.rkserverapi.po.FirmDb) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserRideRecord.class)) {
            return clazz.cast(io.realm.UserRideRecordRealmProxy.createDetachedCopy((com.dalbetia.rkserverapi.po.UserRideRecord) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.dalbetia.rkserverapi.model.EbikeStoreEntityBean.class)) {
            return clazz.cast(io.realm.EbikeStoreEntityBeanRealmProxy.createDetachedCopy((com.dalbetia.rkserverapi.model.EbikeStoreEntityBean) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserUsedTimeStatistics.class)) {
            return clazz.cast(io.realm.UserUsedTimeStatisticsRealmProxy.createDetachedCopy((com.dalbetia.rkserverapi.po.UserUsedTimeStatistics) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.TodaySpeed.class)) {
            return clazz.cast(io.realm.TodaySpeedRealmProxy.createDetachedCopy((com.dalbetia.rkserverapi.po.TodaySpeed) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.dalbetia.rkserverapi.model.EbikeReportData.class)) {
            return clazz.cast(io.realm.EbikeReportDataRealmProxy.createDetachedCopy((com.dalbetia.rkserverapi.model.EbikeReportData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserInfoDb.class)) {
            return clazz.cast(io.realm.UserInfoDbRealmProxy.createDetachedCopy((com.dalbetia.rkserverapi.po.UserInfoDb) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.dalbetia.rkserverapi.model.MilesStatistics.class)) {
            return clazz.cast(io.realm.MilesStatisticsRealmProxy.createDetachedCopy((com.dalbetia.rkserverapi.model.MilesStatistics) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.SimChargeProduct.class)) {
            return clazz.cast(io.realm.SimChargeProductRealmProxy.createDetachedCopy((com.dalbetia.rkserverapi.po.SimChargeProduct) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserMsgList.class)) {
            return clazz.cast(io.realm.UserMsgListRealmProxy.createDetachedCopy((com.dalbetia.rkserverapi.po.UserMsgList) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.dalbetia.rkserverapi.model.UeInfo.class)) {
            return clazz.cast(io.realm.UeInfoRealmProxy.createDetachedCopy((com.dalbetia.rkserverapi.model.UeInfo) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.UserRideStatistics.class)) {
            return clazz.cast(io.realm.UserRideStatisticsRealmProxy.createDetachedCopy((com.dalbetia.rkserverapi.po.UserRideStatistics) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.dalbetia.rkserverapi.po.TodayPowers.class)) {
            // Final branch of the last chain; as everywhere else, TodayPowers is the 43rd class
            // compared.
            return clazz.cast(io.realm.TodayPowersRealmProxy.createDetachedCopy((com.dalbetia.rkserverapi.po.TodayPowers) realmObject, 0, maxDepth, cache));
        } else {
            // Reached when the superclass of the object is not a listed model, for example when an
            // unmanaged model object was passed in, so its parent class was tested instead of its
            // own.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns a fixed true; the answer does not depend on any argument or on any state in this
     * class.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
