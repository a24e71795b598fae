package com.dalbetia.rkserverapi.resp;

public class CarVersionInfoResp extends BaseResp {
}
