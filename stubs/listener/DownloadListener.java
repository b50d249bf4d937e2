// Stand-in for the download task listener of JeffMony VideoDownloader (modified fork):
// every callback is a no-op, a subclass overrides the ones it needs. Called on the main thread.
package listener;

import com.jeffmony.downloader.model.VideoTaskItem;

public abstract class DownloadListener {
    public void onTaskCreate(VideoTaskItem item) { }
    public void onTaskStart(VideoTaskItem item) { }
    public void onTaskPause(VideoTaskItem item) { }
    public void onTaskStop(VideoTaskItem item) { }
    public void onTaskResume(VideoTaskItem item) { }
    public void onTaskFailed(VideoTaskItem item) { }
    public void onTaskRemove(VideoTaskItem item) { }
    public void onTaskDelete(VideoTaskItem item) { }
    public void onTaskSuccess(VideoTaskItem item) { }
}
