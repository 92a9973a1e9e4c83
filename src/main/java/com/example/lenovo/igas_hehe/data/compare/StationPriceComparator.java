/*
 * Compares GasStation objects by their price text parsed as a double.
 */
package com.example.lenovo.igas_hehe.data.compare;

import com.example.lenovo.igas_hehe.model.GasStation;

import java.util.Comparator;

/**
 * Orders stations by the price of the chosen grade, cheapest first; a station without that
 * grade (an empty price) comes last.
 */
public class StationPriceComparator implements Comparator {

    @Override
    public int compare(Object first, Object second) {
        return Double.compare(priceOf((GasStation) first), priceOf((GasStation) second));
    }

    /**
     * An empty price maps to Double.MAX_VALUE, so "7.29" against "" gives compare(7.29, MAX_VALUE)
     * = -1.
     */
    private static double priceOf(GasStation station) {
        if (station.getPrice().equals("")) {
            return Double.MAX_VALUE;
        }
        return Double.valueOf(station.getPrice());
    }
}
