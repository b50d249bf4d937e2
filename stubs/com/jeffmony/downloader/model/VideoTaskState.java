// Stand-in for JeffMony VideoDownloader (modified fork): the task states the app compares with.
package com.jeffmony.downloader.model;

public final class VideoTaskState {
    public static final int PENDING = -1;
    public static final int DEFAULT = 0;
    public static final int PREPARE = 1;
    public static final int START = 2;
    public static final int DOWNLOADING = 3;
    public static final int PROXYREADY = 4;
    public static final int SUCCESS = 5;
    public static final int ERROR = 6;
    public static final int PAUSE = 7;
    public static final int ENOSPC = 8;
    /** The fork's extra state: the download screen shows it as finishing up. */
    public static final int PROCESSING = 9;

    private VideoTaskState() {
    }
}
