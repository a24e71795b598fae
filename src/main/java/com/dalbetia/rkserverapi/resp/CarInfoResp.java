package com.dalbetia.rkserverapi.resp;

public class CarInfoResp extends BaseResp {
}
