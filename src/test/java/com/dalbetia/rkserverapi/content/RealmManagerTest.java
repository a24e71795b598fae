/*
 * Robolectric tests of RealmManager storage. A user and a device record are stored and read back,
 * deleteAll empties a table before new inserts, and a RealmObject class outside the configured
 * module is refused. Each test uses the application context and the same static manager calls the
 * app makes.
 */
package com.dalbetia.rkserverapi.content;

import android.content.Context;

import com.dalbetia.rkserverapi.model.EbikeReportData;
import com.dalbetia.rkserverapi.model.UeInfo;
import com.dalbetia.rkserverapi.po.User;

import io.realm.RealmObject;
import io.realm.exceptions.RealmException;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class RealmManagerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void storedUserAndListsComeBackAsCopies() {
        // Before any insert there is no user, so queryUser returns null.
        assertNull(RealmManager.queryUser(context));

        User user = new User();
        user.setUserId("7");
        user.setToken("t-1");
        RealmManager.insert(context, Collections.singletonList(user));
        assertEquals("t-1", RealmManager.queryUser(context).getToken());

        UeInfo ue = new UeInfo();
        ue.setUeSn("SN1");
        EbikeReportData report = new EbikeReportData();
        report.setRemainCapacity("50");
        ue.setEbikeReportData(report);
        RealmManager.insert(context, Collections.singletonList(ue));
        // The nested report is read back through its device, and the element returned is the plain
        // UeInfo class, not a Realm proxy subclass.
        List<UeInfo> stored = RealmManager.queryAll(context, UeInfo.class);
        assertEquals("SN1", stored.get(0).getUeSn());
        assertEquals("50", stored.get(0).getEbikeReportData().getRemainCapacity());
        assertEquals(UeInfo.class, stored.get(0).getClass());
    }

    @Test
    public void deleteAllThenInsertReplacesTheTable() {
        RealmManager.insert(context, Arrays.asList(ue("A"), ue("B")));
        RealmManager.deleteAll(context, UeInfo.class);
        // After the clear, only C remains, so A and B are not kept alongside it.
        RealmManager.insert(context, Collections.singletonList(ue("C")));

        List<UeInfo> stored = RealmManager.queryAll(context, UeInfo.class);
        assertEquals(1, stored.size());
        assertEquals("C", stored.get(0).getUeSn());
    }

    @Test
    public void classOutsideTheModuleIsRefused() {
        try {
            RealmManager.queryAll(context, NotInModule.class);
            fail();
        } catch (RealmException expected) {
            // the mediator holds no proxy for it
        }
    }

    private static UeInfo ue(String sn) {
        UeInfo ue = new UeInfo();
        ue.setUeSn(sn);
        return ue;
    }

    /**
     * An empty RealmObject subclass, used only to show that querying an unregistered class throws
     * RealmException.
     */
    public static class NotInModule extends RealmObject {
    }
}
