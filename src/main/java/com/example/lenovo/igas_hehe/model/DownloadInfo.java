/*
 * Mutable holder for one download: file name, progress and total as ints, a local path, a url and
 * a DownloadStatus. The no-argument constructor leaves every field at its default for the setters
 * to fill. The five-argument one sets all fields except status.
 */
package com.example.lenovo.igas_hehe.model;

public class DownloadInfo {
    private String name;   //文件的名称
    private int progress;  //文件的进度
    private int total;  //总大小
    private String url; //文件的url
    /**
     * Both constructors leave status at NO_STATUS; only setStatus moves it to PAUSE, DOWNLOADING
     * or FINISHED.
     */
    private DownloadStatus status = DownloadStatus.NO_STATUS;
    private String path;

    public DownloadInfo() {
    }

    public DownloadInfo(String name, int progress, int total, String path, String url) {
        this.name = name;
        this.progress = progress;
        this.total = total;
        this.path = path;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setStatus(DownloadStatus status) {
        this.status = status;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getProgress() {
        return progress;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getTotal() {
        return total;
    }

    public DownloadStatus getStatus() {
        return status;
    }

    public String getPath() {
        return path;
    }
}
