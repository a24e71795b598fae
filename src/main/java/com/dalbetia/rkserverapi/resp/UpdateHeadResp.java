package com.dalbetia.rkserverapi.resp;

public class UpdateHeadResp extends BaseResp {
}
