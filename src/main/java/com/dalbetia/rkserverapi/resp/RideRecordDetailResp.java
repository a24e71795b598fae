package com.dalbetia.rkserverapi.resp;

public class RideRecordDetailResp extends BaseResp {
}
