package com.dalbetia.rkserverapi.resp;

public class GetEbikesResp extends BaseResp {
}
