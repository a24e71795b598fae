package com.dalbetia.rkserverapi.resp;

public class CarFaultResp extends BaseResp {
}
