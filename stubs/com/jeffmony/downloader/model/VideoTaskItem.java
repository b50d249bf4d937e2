// Stand-in for JeffMony VideoDownloader (modified fork): one download task, identified by its url.
package com.jeffmony.downloader.model;

public class VideoTaskItem {
    private final String url;
    private long downloadCreateTime;
    private volatile int taskState = VideoTaskState.DEFAULT;
    private String mimeType;
    private long downloadSize;
    private long totalSize;
    private String percentString = "0%";
    private int percentInt;
    private String speedString = "";
    private String fileName;
    private String filePath;
    private boolean hlsType;
    private String coverUrl;
    private int itemViewType;
    private boolean downloadSuc;
    private String suffix;
    private long videoLength;
    private String videoLengthStr;
    private String mName;
    private transient boolean select;

    public VideoTaskItem(String url) {
        this.url = url;
    }

    public String getUrl() { return url; }

    public long getDownloadCreateTime() { return downloadCreateTime; }
    public void setDownloadCreateTime(long downloadCreateTime) { this.downloadCreateTime = downloadCreateTime; }

    public int getTaskState() { return taskState; }
    public void setTaskState(int taskState) { this.taskState = taskState; }

    public String getMimeType() { return mimeType; }
    public void setMimeType(String mimeType) { this.mimeType = mimeType; }

    public long getDownloadSize() { return downloadSize; }
    public void setDownloadSize(long downloadSize) { this.downloadSize = downloadSize; }

    public long getTotalSize() { return totalSize; }
    public void setTotalSize(long totalSize) { this.totalSize = totalSize; }

    public String getPercentString() { return percentString; }
    public void setPercentString(String percentString) { this.percentString = percentString; }

    public int getPercentInt() { return percentInt; }
    public void setPercentInt(int percentInt) { this.percentInt = percentInt; }

    public String getSpeedString() { return speedString; }
    public void setSpeedString(String speedString) { this.speedString = speedString; }

    public String getFileName() { return fileName; }
    public void setFileName(String fileName) { this.fileName = fileName; }

    public String getFilePath() { return filePath; }
    public void setFilePath(String filePath) { this.filePath = filePath; }

    public boolean isHlsType() { return hlsType; }
    public void setHlsType(boolean hlsType) { this.hlsType = hlsType; }

    public String getCoverUrl() { return coverUrl; }
    public void setCoverUrl(String coverUrl) { this.coverUrl = coverUrl; }

    public int getItemViewType() { return itemViewType; }
    public void setItemViewType(int itemViewType) { this.itemViewType = itemViewType; }

    public boolean isDownloadSuc() { return downloadSuc; }
    public void setDownloadSuc(boolean downloadSuc) { this.downloadSuc = downloadSuc; }

    public String getSuffix() { return suffix; }
    public void setSuffix(String suffix) { this.suffix = suffix; }

    public long getVideoLength() { return videoLength; }
    public void setVideoLength(long videoLength) { this.videoLength = videoLength; }

    public String getVideoLengthStr() { return videoLengthStr; }
    public void setVideoLengthStr(String videoLengthStr) { this.videoLengthStr = videoLengthStr; }

    public String getMName() { return mName; }
    public void setMName(String mName) { this.mName = mName; }

    public boolean isSelect() { return select; }
    public void setSelect(boolean select) { this.select = select; }

    @Override
    public boolean equals(Object o) {
        return o instanceof VideoTaskItem && url != null && url.equals(((VideoTaskItem) o).url);
    }

    @Override
    public int hashCode() {
        return url == null ? 0 : url.hashCode();
    }
}
