/*
 * Sorts StationEntry objects; an element of any other type fails the cast.
 */
package com.example.lenovo.igas_hehe.data.compare;

import com.example.lenovo.igas_hehe.model.StationEntry;

import java.util.Comparator;

/**
 * Orders the station list rows by station id, lowest first.
 */
public class StationIdComparator implements Comparator {

    @Override
    public int compare(Object first, Object second) {
        // Ids 3 and 7 give -4, which puts 3 first.
        return ((StationEntry) first).stationId - ((StationEntry) second).stationId;
    }
}
