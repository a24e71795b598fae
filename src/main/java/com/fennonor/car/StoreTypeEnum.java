/*
 * Pairs each store type with a fixed integer code, 1 to 5 in declaration order, and the Chinese
 * label shown for it.
 */
package com.fennonor.car;

/**
 * 网点类型：服务器的 type 编码和显示的名称。
 */
public enum StoreTypeEnum {
    EBIKE(1, "电单车商家"),
    BATTERY(2, "换电柜"),
    MT(3, "美团骑手站"),
    ELM(4, "饿了么骑手站"),
    AUTH(5, "授权网点");

    private final int code;
    private final String desc;

    StoreTypeEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
