package com.example.lenovo.igas_hehe.model;

/**
 * Download states; every DownloadInfo starts at NO_STATUS.
 */
public enum DownloadStatus {
    NO_STATUS, // 初始状态
    PAUSE, // 暂停中
    DOWNLOADING, // 正在下载
    FINISHED // 下载结束
}
