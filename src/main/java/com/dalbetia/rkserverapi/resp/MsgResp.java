package com.dalbetia.rkserverapi.resp;

public class MsgResp extends BaseResp {
}
