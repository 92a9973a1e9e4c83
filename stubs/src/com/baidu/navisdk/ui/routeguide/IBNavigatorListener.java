// Stand-in for the Baidu navigation SDK's navigator listener (guidance events of the navigation engine).
package com.baidu.navisdk.ui.routeguide;

import com.baidu.navisdk.model.datastruct.LocData;
import com.baidu.navisdk.model.datastruct.SensorData;

public interface IBNavigatorListener {
    void notifyGPSStatusData(int status);

    void notifyLoacteData(LocData data);

    void notifyNmeaData(String data);

    void notifySensorData(SensorData data);

    void notifyStartNav();

    void notifyViewModeChanged(int mode);

    void onPageJump(int page, Object args);

    void onYawingRequestStart();

    void onYawingRequestSuccess();
}
