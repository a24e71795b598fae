/*
 * Validates Chinese identity numbers by their format, and 18-digit numbers also by their weighted
 * checksum.
 */
package com.fennonor.car.utils;

/**
 * 通用校验
 */
public class Common {

    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECK_CODES = "10X98765432";

    /**
     * 身份证号校验：18位（17位数字加 ISO 7064 MOD 11-2 校验码，最后一位可为X），或15位数字的旧号码
     */
    public static boolean isIdentityNumberValid(String number) {
        if (number == null) {
            return false;
        }
        if (number.matches("\\d{15}")) {
            return true;
        }
        if (!number.matches("\\d{17}[0-9X]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (number.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        // The sum mod 11 indexes ID_CHECK_CODES, so remainder 0 expects '1' and remainder 2
        // expects 'X'; a lowercase x has already failed the regex above.
        return ID_CHECK_CODES.charAt(sum % 11) == number.charAt(17);
    }
}
