// PLACEHOLDER until issue 10
package com.fennonor.car;

public enum StoreTypeEnum {
    EBIKE, BATTERY, MT, ELM, AUTH;
    public int getCode() {
        return ordinal();
    }
    public String getDesc() {
        return name();
    }
}
