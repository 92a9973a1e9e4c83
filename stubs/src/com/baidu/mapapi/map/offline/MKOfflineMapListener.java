// Stand-in for the Baidu offline-map SDK's listener: told of each change of a city's download.
package com.baidu.mapapi.map.offline;

public interface MKOfflineMapListener {
    /** type is MKOfflineMap.TYPE_DOWNLOAD_UPDATE, state the id of the city whose download changed. */
    void onGetOfflineMapState(int type, int state);
}
