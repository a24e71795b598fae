package com.dalbetia.rkserverapi.resp;

public class GetEbikeUsersResp extends BaseResp {
}
