/*
 * Answer of getCarFault: a list of fault strings, which stays null when the server sends none.
 */
package com.dalbetia.rkserverapi.resp;

import java.util.List;

public class CarFaultResp extends BaseResp {

    private List<String> faults;

    public List<String> getFaults() {
        return faults;
    }
}
