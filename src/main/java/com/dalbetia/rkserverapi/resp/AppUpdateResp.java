package com.dalbetia.rkserverapi.resp;

public class AppUpdateResp extends BaseResp {
}
