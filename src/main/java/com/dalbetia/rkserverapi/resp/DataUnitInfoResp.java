package com.dalbetia.rkserverapi.resp;

public class DataUnitInfoResp extends BaseResp {
}
