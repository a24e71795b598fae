package com.dalbetia.rkserverapi.resp;

public class GetEbikeStoresResp extends BaseResp {
}
