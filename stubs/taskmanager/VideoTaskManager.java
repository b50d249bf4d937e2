// Stand-in for the task manager of JeffMony VideoDownloader (modified fork): keeps the download tasks
// (saved as JSON in the download folder), downloads them over HTTP on worker threads and tells the
// listeners on the main thread.
package taskmanager;

import android.os.Handler;
import android.os.Looper;
import android.text.format.Formatter;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.jeffmony.downloader.model.VideoTaskItem;
import com.jeffmony.downloader.model.VideoTaskState;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.io.FileWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

import listener.DownloadListener;

public final class VideoTaskManager {
    private static final String TAG = "VideoTaskManager";
    private static final String STORE_FILE = "tasks.json";
    private static final long PROGRESS_INTERVAL_MS = 500;
    private static final VideoTaskManager INSTANCE = new VideoTaskManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService workers = Executors.newCachedThreadPool();
    private final List<DownloadListener> listeners = new CopyOnWriteArrayList<>();
    /** Guarded by this; newest first. */
    private final List<VideoTaskItem> tasks = new ArrayList<>();
    private final Map<String, Map<String, String>> headers = new HashMap<>();
    /** Url of each running download and the flag that stops it. */
    private final Map<String, AtomicBoolean> running = new HashMap<>();
    private boolean loaded;

    private VideoTaskManager() {
    }

    public static VideoTaskManager instance() {
        return INSTANCE;
    }

    /** What the store file holds. */
    private static final class Store {
        List<VideoTaskItem> tasks;
        Map<String, Map<String, String>> headers;
    }

    /** Reads the saved tasks once; downloads cut off by the end of the last run become paused. */
    public synchronized void init() {
        if (loaded) return;
        loaded = true;
        File file = new File(downloadDir(), STORE_FILE);
        if (!file.isFile()) return;
        try (Reader reader = new FileReader(file)) {
            Store store = new Gson().fromJson(reader, Store.class);
            if (store == null) return;
            if (store.tasks != null) {
                for (VideoTaskItem item : store.tasks) {
                    if (item == null || item.getUrl() == null) continue;
                    if (item.getTaskState() != VideoTaskState.SUCCESS) {
                        File part = item.getFilePath() == null ? null : new File(item.getFilePath());
                        item.setDownloadSize(part != null && part.isFile() ? part.length() : 0);
                        if (item.getTaskState() != VideoTaskState.ERROR && item.getTaskState() != VideoTaskState.ENOSPC) {
                            item.setTaskState(VideoTaskState.PAUSE);
                        }
                        item.setSpeedString("");
                    }
                    tasks.add(item);
                }
            }
            if (store.headers != null) headers.putAll(store.headers);
        } catch (Exception e) {
            Log.w(TAG, "cannot read " + file, e);
        }
    }

    public void addDownloadListener(DownloadListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeDownloadListener(DownloadListener listener) {
        listeners.remove(listener);
    }

    /** All tasks, newest first. */
    public synchronized List<VideoTaskItem> tasks() {
        init();
        List<VideoTaskItem> list = new ArrayList<>(tasks);
        Collections.sort(list, (a, b) -> Long.compare(b.getDownloadCreateTime(), a.getDownloadCreateTime()));
        return list;
    }

    /** The task with this url, or null. */
    public synchronized VideoTaskItem find(String url) {
        init();
        for (VideoTaskItem item : tasks) {
            if (item.getUrl().equals(url)) return item;
        }
        return null;
    }

    /** Stores the item's current fields for the task with its url. */
    public synchronized void updateItem(VideoTaskItem item) {
        init();
        int index = tasks.indexOf(item);
        if (index < 0) return;
        tasks.set(index, item);
        save();
    }

    /** Adds a task for the item's url and downloads it; a known url is resumed unless it is running or done. */
    public void enqueue(VideoTaskItem item, Map<String, String> requestHeaders) {
        VideoTaskItem known;
        synchronized (this) {
            init();
            known = find(item.getUrl());
            if (known == null) {
                if (item.getDownloadCreateTime() <= 0) item.setDownloadCreateTime(System.currentTimeMillis());
                String fileName = uniqueFileName(item.getUrl());
                item.setFileName(fileName);
                item.setFilePath(new File(downloadDir(), fileName).getAbsolutePath());
                int dot = fileName.lastIndexOf('.');
                item.setSuffix(dot > 0 ? fileName.substring(dot).toLowerCase(Locale.US) : "");
                // A task marked as HLS is still fetched here as one plain file, the playlist text
                // itself; JeffMony VideoDownloader instead parses an M3U8 playlist and downloads
                // its segments.
                item.setHlsType(".m3u8".equals(item.getSuffix()));
                if (item.getMName() == null || item.getMName().isEmpty()) item.setMName(fileName);
                item.setTaskState(VideoTaskState.PENDING);
                tasks.add(0, item);
                headers.put(item.getUrl(), requestHeaders == null ? new HashMap<>() : new HashMap<>(requestHeaders));
                save();
            }
        }
        if (known != null) {
            resume(known);
            return;
        }
        post(l -> l.onTaskCreate(item));
        start(item);
    }

    /** Stops a running or waiting download; the part downloaded so far stays for resume. */
    public void pause(VideoTaskItem item) {
        VideoTaskItem task;
        synchronized (this) {
            task = find(item.getUrl());
            if (task == null || task.getTaskState() == VideoTaskState.SUCCESS) return;
            AtomicBoolean stop = running.remove(task.getUrl());
            if (stop != null) stop.set(true);
            task.setTaskState(VideoTaskState.PAUSE);
            task.setSpeedString("");
            save();
        }
        post(l -> l.onTaskPause(task));
    }

    /** Continues a paused or failed download (from where its file ends, when the server allows ranges). */
    public void resume(VideoTaskItem item) {
        VideoTaskItem task;
        synchronized (this) {
            task = find(item.getUrl());
            if (task == null || running.containsKey(task.getUrl())) return;
            if (task.getTaskState() == VideoTaskState.SUCCESS && new File(task.getFilePath()).isFile()) return;
            task.setTaskState(VideoTaskState.PENDING);
            save();
        }
        post(l -> l.onTaskResume(task));
        start(task);
    }

    /** Removes the task, stopping it first; deleteFile also removes what it downloaded. */
    public void delete(VideoTaskItem item, boolean deleteFile) {
        VideoTaskItem task;
        synchronized (this) {
            task = find(item.getUrl());
            if (task == null) return;
            AtomicBoolean stop = running.remove(task.getUrl());
            if (stop != null) stop.set(true);
            tasks.remove(task);
            headers.remove(task.getUrl());
            save();
        }
        if (deleteFile && task.getFilePath() != null) {
            File file = new File(task.getFilePath());
            if (file.exists() && !file.delete()) Log.w(TAG, "cannot delete " + file);
        }
        post(l -> l.onTaskDelete(task));
    }

    private void start(VideoTaskItem task) {
        AtomicBoolean stop = new AtomicBoolean();
        synchronized (this) {
            if (running.containsKey(task.getUrl())) return;
            running.put(task.getUrl(), stop);
        }
        workers.execute(() -> download(task, stop));
    }

    private void download(VideoTaskItem task, AtomicBoolean stop) {
        HttpURLConnection connection = null;
        try {
            if (!setState(task, stop, VideoTaskState.START)) return;
            postProgress(task);

            File file = new File(task.getFilePath());
            long have = file.isFile() ? file.length() : 0;
            connection = (HttpURLConnection) new URL(task.getUrl()).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            Map<String, String> requestHeaders;
            synchronized (this) {
                requestHeaders = headers.get(task.getUrl());
            }
            if (requestHeaders != null) {
                for (Map.Entry<String, String> header : requestHeaders.entrySet()) {
                    if (header.getKey() != null && !header.getKey().isEmpty()) {
                        connection.setRequestProperty(header.getKey(), header.getValue());
                    }
                }
            }
            if (have > 0) connection.setRequestProperty("Range", "bytes=" + have + "-");
            int code = connection.getResponseCode();
            if (code == 416 && have > 0 && have == task.getTotalSize()) {
                finish(task, stop);
                return;
            }
            if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                throw new IOException("HTTP " + code + " for " + task.getUrl());
            }
            boolean append = code == HttpURLConnection.HTTP_PARTIAL;
            if (!append) have = 0;
            long length = connection.getContentLengthLong();
            String type = connection.getContentType();
            if (type != null) {
                int semicolon = type.indexOf(';');
                task.setMimeType((semicolon >= 0 ? type.substring(0, semicolon) : type).trim());
            } else if (task.getSuffix() != null && task.getSuffix().length() > 1) {
                task.setMimeType(MimeTypeMap.getSingleton().getMimeTypeFromExtension(task.getSuffix().substring(1)));
            }
            task.setTotalSize(length >= 0 ? have + length : 0);
            task.setDownloadSize(have);
            updatePercent(task);
            if (!setState(task, stop, VideoTaskState.DOWNLOADING)) return;

            byte[] buffer = new byte[64 * 1024];
            long lastTime = System.currentTimeMillis();
            long lastSize = have;
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(file, append)) {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (stop.get()) return;
                    out.write(buffer, 0, n);
                    task.setDownloadSize(task.getDownloadSize() + n);
                    long now = System.currentTimeMillis();
                    if (now - lastTime >= PROGRESS_INTERVAL_MS) {
                        long perSecond = (task.getDownloadSize() - lastSize) * 1000 / (now - lastTime);
                        task.setSpeedString(Formatter.formatFileSize(Utils.getApp(), perSecond) + "/s");
                        updatePercent(task);
                        lastTime = now;
                        lastSize = task.getDownloadSize();
                        postProgress(task);
                    }
                }
            }
            if (task.getTotalSize() > 0 && task.getDownloadSize() < task.getTotalSize()) {
                throw new IOException("connection closed at " + task.getDownloadSize() + " of " + task.getTotalSize());
            }
            finish(task, stop);
        } catch (Exception e) {
            Log.w(TAG, "download failed: " + task.getUrl(), e);
            String message = String.valueOf(e.getMessage());
            boolean noSpace = message.contains("ENOSPC") || message.contains("No space");
            task.setSpeedString("");
            if (setState(task, stop, noSpace ? VideoTaskState.ENOSPC : VideoTaskState.ERROR)) {
                post(l -> l.onTaskFailed(task));
            }
        } finally {
            if (connection != null) connection.disconnect();
            synchronized (this) {
                if (running.get(task.getUrl()) == stop) running.remove(task.getUrl());
            }
        }
    }

    private void finish(VideoTaskItem task, AtomicBoolean stop) {
        if (task.getTotalSize() <= 0) task.setTotalSize(task.getDownloadSize());
        task.setDownloadSize(task.getTotalSize());
        task.setPercentInt(100);
        task.setPercentString("100%");
        task.setSpeedString("");
        task.setDownloadSuc(true);
        task.setItemViewType(1);
        if (setState(task, stop, VideoTaskState.SUCCESS)) post(l -> l.onTaskSuccess(task));
    }

    private static void updatePercent(VideoTaskItem task) {
        int percent = task.getTotalSize() > 0 ? (int) (task.getDownloadSize() * 100 / task.getTotalSize()) : 0;
        task.setPercentInt(percent);
        task.setPercentString(percent + "%");
    }

    /** Sets the state and saves, unless the download was paused or deleted meanwhile. */
    private synchronized boolean setState(VideoTaskItem task, AtomicBoolean stop, int state) {
        if (stop.get()) return false;
        task.setTaskState(state);
        save();
        return true;
    }

    /** onTaskStart reports start and progress; dropped when the task was paused, ended or deleted meanwhile. */
    private void postProgress(VideoTaskItem task) {
        post(l -> {
            int state = task.getTaskState();
            boolean active = state == VideoTaskState.START || state == VideoTaskState.DOWNLOADING;
            if (active && find(task.getUrl()) != null) l.onTaskStart(task);
        });
    }

    private void post(Consumer<DownloadListener> call) {
        mainHandler.post(() -> {
            for (DownloadListener listener : listeners) call.accept(listener);
        });
    }

    /** The url's last path segment, made unique among the tasks' files. */
    private String uniqueFileName(String url) {
        String name = "";
        try {
            String path = new URL(url).getPath();
            name = path.substring(path.lastIndexOf('/') + 1);
        } catch (Exception ignored) {
        }
        name = name.replaceAll("[\\\\/:*?\"<>|]", "_");
        if (name.isEmpty() || name.equals(STORE_FILE)) name = "video_" + Integer.toHexString(url.hashCode());
        int dot = name.lastIndexOf('.');
        String base = dot > 0 ? name.substring(0, dot) : name;
        String ext = dot > 0 ? name.substring(dot) : "";
        String candidate = name;
        for (int i = 1; isTaken(candidate); i++) candidate = base + "_" + i + ext;
        return candidate;
    }

    private boolean isTaken(String fileName) {
        for (VideoTaskItem item : tasks) {
            if (fileName.equals(item.getFileName())) return true;
        }
        return new File(downloadDir(), fileName).exists();
    }

    private void save() {
        Store store = new Store();
        store.tasks = tasks;
        store.headers = headers;
        File dir = downloadDir();
        File temp = new File(dir, STORE_FILE + ".tmp");
        try (Writer writer = new FileWriter(temp)) {
            new Gson().toJson(store, writer);
        } catch (IOException e) {
            Log.w(TAG, "cannot save tasks", e);
            return;
        }
        if (!temp.renameTo(new File(dir, STORE_FILE))) Log.w(TAG, "cannot save tasks to " + dir);
    }

    private static File downloadDir() {
        File dir = new File(Utils.getApp().getExternalFilesDir(null), "Download");
        if (!dir.isDirectory() && !dir.mkdirs()) Log.w(TAG, "cannot create " + dir);
        return dir;
    }
}
