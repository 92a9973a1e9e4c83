// Stand-in for the Baidu navigation SDK's engine manager: only the engine-init listener it declares.
package com.baidu.navisdk;

public class BNaviEngineManager {
    public interface NaviEngineInitListener {
        void engineInitStart();

        void engineInitSuccess();

        void engineInitFail();
    }
}
