/*
 * Keeps prepared MediaPlayer objects keyed by URL and hands download and cache-file work to
 * DownloadCacheManager. preload builds a player, points it at the URL, starts asynchronous
 * preparation, stores it in the map, and posts a ReleaseTask that runs after five minutes.
 * takePlayer removes the entry and gives the player to the caller, so a later ReleaseTask finds
 * nothing and leaves that player alone. removePlayer and ReleaseTask release a player only while
 * it is still in the map. The other methods answer cache-file questions or pass download control
 * to DownloadCacheManager.
 */
package unnamed;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.syvetor.vipgift.StringDecoder;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class MediaPlayerCache {
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Built lazily by getInstance and kept for the life of the process.
     */
    private static MediaPlayerCache instance;

    /**
     * 1000 * 60 * 5 = 300000 ms, or five minutes, which is the delay before ReleaseTask drops a
     * preloaded player that nobody took.
     */
    public static final int RELEASE_DELAY_MS = 1000 * 60 * 5;
    /**
     * Subdirectory of the app cache directory, created in the constructor if it is absent; the
     * path lookups below go through DownloadCacheManager.getTempPath.
     */
    private File cacheDir;
    /**
     * An entry enters only through a successful preload and leaves through takePlayer (not
     * released) or removePlayer (released).
     */
    private Map<String, MediaPlayer> players;

    /**
     * Only the first call's context builds the instance; contexts passed on later calls are
     * ignored.
     */
    public static MediaPlayerCache getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            instance = new MediaPlayerCache(context);
        }
        MediaPlayerCache tmp = instance;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356997L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    /**
     * mkdirs also creates any missing parent directories of the cache subdirectory.
     */
    private MediaPlayerCache(Context context) {
        final String path = context.getCacheDir().getAbsolutePath();
        this.cacheDir = new File(path,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!this.cacheDir.exists()) {
            this.cacheDir.mkdirs();
        }

        this.players = new HashMap<>();
    }

    /**
     * True does not mean the player is prepared, because preload stores it right after
     * prepareAsync starts.
     */
    public boolean hasPlayer(String url) {
        long startTime = System.currentTimeMillis();
        boolean tmp = this.players.containsKey(url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356997L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    /**
     * A file that exists but cannot be read counts as not cached.
     */
    public boolean isCached(String url) {
        long startTime = System.currentTimeMillis();
        String cachePath = DownloadCacheManager.getTempPath(url);
        File cachedFile = new File(cachePath);
        boolean tmp = cachedFile.exists() && cachedFile.canRead();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356997L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    /**
     * Returns the temp path whether or not a file exists there; use isCached to check for the
     * file.
     */
    public String getCachePath(String url) {
        long startTime = System.currentTimeMillis();
        String tmp = DownloadCacheManager.getTempPath(url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356997L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    /**
     * Logs a warning, then asks DownloadCacheManager to snapshot its pending tasks.
     */
    public void pauseDownloads() {
        long startTime = System.currentTimeMillis();
        Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        DownloadCacheManager.snapshotPendingTasks();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356998L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void resumeDownloads() {
        long startTime = System.currentTimeMillis();
        Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        DownloadCacheManager.resumeDownloads();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356998L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * If setDataSource throws IOException, isReady becomes false, so the player is neither
     * prepared nor stored and hasPlayer stays false for this url.
     */
    public void preload(final Context context, final String url) {
        long startTime = System.currentTimeMillis();
        MediaPlayer player = new TimedMediaPlayer();
        boolean isReady = true;
        // On API 21 and newer the audio is tagged with the movie content type; older versions use
        // the music stream type instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AudioAttributes.Builder audioAttributesBuilder = new AudioAttributes.Builder();
            audioAttributesBuilder.setContentType(AudioAttributes.CONTENT_TYPE_MOVIE);
            player.setAudioAttributes(audioAttributesBuilder.build());
        } else {
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        }

        try {
            Uri uri = Uri.parse(url);
            Log.i(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + uri);
            player.setDataSource(context, uri);
        } catch (IOException e) {
            isReady = false;
            e.printStackTrace();
        }

        // The entry is stored while preparation is still running, so takePlayer can return a
        // player that is not ready yet.
        if (isReady) {
            player.prepareAsync();
            this.players.put(url, player);
            // After RELEASE_DELAY_MS the task removes and releases whatever player is then mapped
            // to this url; if the player was already taken, it does nothing.
            ThreadUtils2.postMainThreadDelayed(new ReleaseTask(url), (long) RELEASE_DELAY_MS);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356998L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Returns null for an unknown url; otherwise removes the entry, so the caller owns the player
     * and must release it.
     */
    public MediaPlayer takePlayer(String url) {
        long startTime = System.currentTimeMillis();
        if (!this.players.containsKey(url)) {
            MediaPlayer tmp = null;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1678874356998L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return tmp;
        } else {
            MediaPlayer tmp = this.players.remove(url);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1678874356998L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return tmp;
        }
    }

    /**
     * Does nothing for an unknown url; otherwise the player is released and cannot be used again.
     */
    public void removePlayer(String url) {
        long startTime = System.currentTimeMillis();
        MediaPlayer player = this.players.remove(url);
        if (player != null) {
            player.release();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356998L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * The file name comes from DownloadCacheManager.encodeFileName(url), and onDownloadFinished is
     * the completion callback.
     */
    public void download(String url) {
        long startTime = System.currentTimeMillis();
        Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        DownloadCacheManager.startDownload(url, DownloadCacheManager.encodeFileName(url), MediaPlayerCache::onDownloadFinished);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356998L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Takes no action on the finished task apart from the timing check.
     */
    private static void onDownloadFinished(com.liulishuo.filedownloader.BaseDownloadTask task) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356998L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Drops the cached player for the url once the delay has passed.
    private final class ReleaseTask implements Runnable {
        /**
         * The url whose player this task will drop when it runs.
         */
        private final String url;

        /**
         * Only logs; the task does nothing until it is posted and run.
         */
        public ReleaseTask(String url) {
            this.url = url;
            Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        @Override
        public void run() {
            long startTime = System.currentTimeMillis();
            Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Works through the enclosing cache, so the player is released only if it is still in
            // the map.
            MediaPlayerCache.this.removePlayer(this.url);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1678874356997L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
