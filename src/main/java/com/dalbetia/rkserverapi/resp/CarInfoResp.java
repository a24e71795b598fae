/*
 * Answer of getCarInfo, wrapping a single CarInfo and the inherited error.
 */
package com.dalbetia.rkserverapi.resp;

import com.dalbetia.rkserverapi.model.CarInfo;

public class CarInfoResp extends BaseResp {

    private CarInfo carInfo;

    public CarInfo getCarInfo() {
        return carInfo;
    }
}
