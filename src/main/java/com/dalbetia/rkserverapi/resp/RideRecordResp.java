package com.dalbetia.rkserverapi.resp;

public class RideRecordResp extends BaseResp {
}
