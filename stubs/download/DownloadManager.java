// Stand-in for the download entry point of JeffMony VideoDownloader (modified fork).
// Works on the one task store of taskmanager.VideoTaskManager.
package download;

import com.jeffmony.downloader.model.VideoTaskItem;
import com.jeffmony.downloader.model.VideoTaskState;

import java.io.File;
import java.util.Map;

import taskmanager.VideoTaskManager;

public final class DownloadManager {
    private static final DownloadManager INSTANCE = new DownloadManager();

    private DownloadManager() {
    }

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    /** True when a task with this url finished and its file is still there. */
    public boolean isDownloaded(VideoTaskItem item) {
        VideoTaskItem task = VideoTaskManager.instance().find(item.getUrl());
        return task != null && task.getTaskState() == VideoTaskState.SUCCESS
                && task.getFilePath() != null && new File(task.getFilePath()).isFile();
    }

    /** Starts downloading the item's url with these request headers; a known url is resumed instead. */
    public void enqueue(VideoTaskItem item, Map<String, String> headers) {
        VideoTaskManager.instance().enqueue(item, headers);
    }
}
