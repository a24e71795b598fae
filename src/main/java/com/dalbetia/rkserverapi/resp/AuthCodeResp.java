package com.dalbetia.rkserverapi.resp;

public class AuthCodeResp extends BaseResp {
}
