/*
 * Listens to the Baidu navigation engine's start-up and sets My_collection.isReady once it
 * succeeds. Start and failure leave the flag untouched, so after a failure isReady keeps whatever
 * value it already had.
 */
package com.example.lenovo.igas_hehe.My_Igas_tag_three;

import com.baidu.navisdk.BNaviEngineManager;

/**
 * 导航引擎初始化回调
 * 处理导航SDK引擎的初始化状态
 */
class NaviEngineInitCallback implements BNaviEngineManager.NaviEngineInitListener {
    // 外部 Activity 实例引用
    final My_collection activity;

    NaviEngineInitCallback(My_collection ctx) {
        this.activity = ctx;
    }

    @Override
    public void engineInitStart() {
        // 引擎初始化开始 - 无需处理
    }

    @Override
    public void engineInitFail() {
        // 引擎初始化失败 - 无需处理
    }

    @Override
    public void engineInitSuccess() {
        // 引擎初始化成功 - 标记导航功能已就绪
        activity.isReady = true;
    }
}
