/*
 * Receives the Baidu LBS key check result for My_collection; only a nonzero errorCode, which means
 * the key failed, enters the branch that builds an error text.
 */
package com.example.lenovo.igas_hehe.My_Igas_tag_three;

import com.baidu.lbsapi.auth.LBSAuthManagerListener;

/**
 * 百度地图认证监听器
 * 处理API密钥验证结果
 */
class AuthResultListener implements LBSAuthManagerListener {
    final My_collection activity;

    AuthResultListener(My_collection ctx) {
        this.activity = ctx;
    }

    @Override
    public void onAuthResult(int errorCode, String errorMessage) {
        // 0 表示认证成功
        if (errorCode != 0) {
            String errorInfo = "key校验失败, " + errorMessage;
        }
    }
}
