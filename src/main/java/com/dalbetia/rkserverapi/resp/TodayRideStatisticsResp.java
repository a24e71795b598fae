package com.dalbetia.rkserverapi.resp;

public class TodayRideStatisticsResp extends BaseResp {
}
