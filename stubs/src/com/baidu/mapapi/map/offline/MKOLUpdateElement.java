// Stand-in for the Baidu offline-map SDK's download record: one city's download state, ratio (0-100) and size.
package com.baidu.mapapi.map.offline;

public class MKOLUpdateElement {
    public static final int UNDEFINED = 0;
    public static final int DOWNLOADING = 1;
    public static final int SUSPENDED = 3;
    public static final int FINISHED = 4;

    public int cityID;
    public String cityName;
    public int status = UNDEFINED;
    /** Downloaded part in percent, 0 to 100. */
    public int ratio;
    /** Size of the whole package in bytes. */
    public int size;
}
