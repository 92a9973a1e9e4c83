/*
 * Rounds a decimal string to a whole-number string using DecimalFormat's half-even rounding, so
 * "4.5" gives "4" and "4.6" gives "5".
 */
package com.example.lenovo.igas_hehe.data;

import java.text.DecimalFormat;

public class NumberFormatUtil {
    public static String toIntegerString(String fuelPrice) {
        Double price = Double.valueOf(fuelPrice);
        DecimalFormat decimalFormat = new DecimalFormat("0");
        String temp = decimalFormat.format(price);
        int log = Integer.parseInt(temp);
        String retVal = String.valueOf(log);
        return retVal;
    }
}
