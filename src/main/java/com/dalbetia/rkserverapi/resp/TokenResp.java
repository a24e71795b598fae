package com.dalbetia.rkserverapi.resp;

public class TokenResp extends BaseResp {
}
