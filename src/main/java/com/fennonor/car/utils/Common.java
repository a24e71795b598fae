// PLACEHOLDER until issue 8
package com.fennonor.car.utils;

public class Common {
    public static boolean isIdentityNumberValid(String number) {
        return false;
    }
}
