/*
 * Robolectric tests of device calls against a local ApiServer, all made as user 10001, who is
 * signed in by setUp. They cover decoding of car info, product lookup by serial, ride records and
 * statistics read first from the server and then from the cache, binding with a bind code, and
 * refusal of commands for a device the user does not own.
 */
package com.dalbetia.rkserverapi.service;

import android.content.Context;

import com.dalbetia.rkserverapi.RKServices;
import com.dalbetia.rkserverapi.common.DataSource;
import com.dalbetia.rkserverapi.model.CarInfo;
import com.dalbetia.rkserverapi.model.RideMilesStatistic;
import com.dalbetia.rkserverapi.resp.ErrorResp;
import com.dalbetia.rkserverapi.resp.RideRecordResp;
import com.fennonor.car.TestSupport;

import java.util.List;

import okhttp3.ResponseBody;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Response;

import standin.server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UeServiceTest {

    private final Context context = RuntimeEnvironment.getApplication();
    @Rule
    public final ApiServer server = new ApiServer();
    private final UeService ueService = RKServices.getUeService();

    @Before
    public void setUp() throws Exception {
        // @Before runs before each test, so every test starts signed in as 10001.
        TestSupport.signIn(context, server, "10001");
    }

    @Test
    public void carInfoDecodesTheReportData() {
        CarInfo carInfo = ueService.getCarInfo(context, "SN10001A").toBlocking().single().getCarInfo();
        assertEquals(0x50, carInfo.getRemainCapacityValue());
        assertEquals(500, carInfo.getTotalMilesValue());
        assertEquals(1, carInfo.getLockStatus());
        assertEquals(1, carInfo.getOnlineStatus());
        assertEquals(0x0C, carInfo.getFault());
    }

    @Test
    public void productOfAKnownSerialAndNoneOfAnUnknownOne() {
        assertEquals("P200", ueService.getProductInfo(context, "SN20002A").toBlocking().single().getId());
        // An unknown serial still yields one product object, just with a null id, rather than an
        // error.
        assertNull(ueService.getProductInfo(context, "SN00000").toBlocking().single().getId());
    }

    @Test
    public void rideRecordsFromServerThenCache() {
        RideRecordResp fromServer = ueService.getRideRecord(context, "SN10001A", "", "2", "before", DataSource.SERVER).toBlocking().single();
        assertEquals(2, fromServer.getList().size());
        assertEquals("17:30:00", fromServer.getList().get(0).getKeyTime());
        assertEquals(6.5, fromServer.getList().get(1).getMiles(), 0);

        // The CACHE read with the same arguments returns the stored records, while another serial,
        // SN10001B, has none cached.
        RideRecordResp cached = ueService.getRideRecord(context, "SN10001A", "", "2", "before", DataSource.CACHE).toBlocking().single();
        assertEquals("08:10:00", cached.getList().get(1).getKeyTime());
        assertEquals(30, cached.getList().get(1).getUsedTime());
        assertTrue(ueService.getRideRecord(context, "SN10001B", "", "2", "before", DataSource.CACHE).toBlocking().single().getList().isEmpty());
    }

    @Test
    public void rideStatisticsFromServerThenCache() {
        // The SERVER and CACHE reads check different fields of the same statistic, so the cache
        // must hold the whole object.
        assertEquals(5, ueService.rideDayStatistic(context, DataSource.SERVER).toBlocking().single().getRideCount());
        assertEquals(3, ueService.rideDayStatistic(context, DataSource.CACHE).toBlocking().single().getRideDays());

        assertEquals(3, ueService.rideMilesStatistic(context, DataSource.SERVER).toBlocking().single().size());
        List<RideMilesStatistic> cached = ueService.rideMilesStatistic(context, DataSource.CACHE).toBlocking().single();
        // Mile statistics come back as labelled ranges with counts; the first range is 0-5公里, with
        // a count of 3.
        assertEquals("0-5公里", cached.get(0).getRange());
        assertEquals(3, cached.get(0).getCount());
        assertEquals(1, cached.get(2).getCount());
    }

    @Test
    public void bindAnUnboundUeThenSearchIt() throws Exception {
        // A wrong bind code arrives as an error body, not as an Observable error; the correct code
        // then binds.
        Response<ResponseBody> wrongCode = ueService.bindUe(context, "SN90001", "0000").toBlocking().single();
        assertEquals("绑定码错误", new ErrorResp(wrongCode).getError().getMsg());

        assertEquals(200, ueService.bindUe(context, "SN90001", "8888").toBlocking().single().code());
        // search returns the raw body, which is checked only for a bound flag set to true.
        assertTrue(ueService.search(context, "SN90001").toBlocking().single().body().string().contains("\"bound\":true"));
        // Once bound, the device accepts a power-on command from this user.
        assertEquals(200, ueService.poweron(context, "SN90001").toBlocking().single().code());
    }

    @Test
    public void commandsOnlyForTheUsersOwnUe() {
        assertEquals(200, ueService.poweroff(context, "SN10001A").toBlocking().single().code());
        // SN20002A is not this user's device, so the server answers 400 with the ownership
        // message.
        Response<ResponseBody> other = ueService.poweroff(context, "SN20002A").toBlocking().single();
        assertEquals(400, other.code());
        assertEquals("设备不属于当前用户", new ErrorResp(other).getError().getMsg());
    }
}
