/*
 * Covers both halves of the cache. The first test fetches a served file into the cache, waits for
 * the asynchronous download, and checks the cached bytes match. It then prepares players from that
 * path on the main looper and checks how they are handed out and expired. The second test checks
 * that a download that cannot connect reports its end once.
 */
package unnamed;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.media.MediaPlayer;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import testsupport.CoreInit;
import testsupport.DownloadService;
import testsupport.LocalServer;

/** A sound from the local server cached (DownloadCacheManager), a player prepared from the cached file; the prepared
 *  event kept for a later listener (TimedMediaPlayer); an unclaimed player dropped and released after 5 minutes. */
@RunWith(RobolectricTestRunner.class)
public class MediaPlayerCacheTest {

    private static final String WAV = "RIFF$\0\0\0WAVEfmt \20\0\0\0\1\0\1\0@\37\0\0@\37\0\0\1\0\10\0data\0\0\0\0";

    @Test
    public void preparesThePlayerFromTheCachedFile() throws Exception {
        LocalServer.get().answer("/media/ding.wav", WAV);
        CoreInit.init("t23");
        // The core and the download service are set up before the cache is asked for anything.
        DownloadService.bind();
        Application app = RuntimeEnvironment.getApplication();
        String url = System.getProperty("vipgift.baseUrl") + "media/ding.wav";
        MediaPlayerCache cache = MediaPlayerCache.getInstance(app);
        assertFalse(cache.isCached(url));
        cache.download(url);
        // The download finishes off the test thread, so the test polls `isCached` until it turns
        // true.
        CoreInit.await(() -> cache.isCached(url));
        String path = cache.getCachePath(url);
        assertEquals(WAV, new String(Files.readAllBytes(Paths.get(path)), UTF_8));

        // Robolectric's shadow player only prepares sources it has media info for; this one lasts
        // 500 ms and prepares with no delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(500, 0));
        cache.preload(app, path);
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Idling runs the prepare step, so the player is prepared before `takePlayer` hands it
        // out.
        looper.idle();
        MediaPlayer player = cache.takePlayer(path);
        assertEquals(DataSource.toDataSource(path), shadowOf(player).getDataSource());
        List<MediaPlayer> prepared = new ArrayList<>();
        // Setting a null listener first must not use up the kept event; the next real listener
        // still hears it at once.
        player.setOnPreparedListener(null);
        player.setOnPreparedListener(prepared::add);
        assertEquals(List.of(player), prepared);

        List<ShadowMediaPlayer> created = new ArrayList<>();
        // Records the shadow of the next player created, which is the one nobody takes.
        ShadowMediaPlayer.setCreateListener((unclaimed, shadow) -> created.add(shadow));
        cache.preload(app, path);
        looper.idleFor(Duration.ofMinutes(4));
        assertTrue(cache.hasPlayer(path));
        // This minute crosses the five-minute mark, so the player is dropped and its shadow ends
        // in `END`.
        looper.idleFor(Duration.ofMinutes(1));
        assertFalse(cache.hasPlayer(path));
        assertEquals(ShadowMediaPlayer.State.END, created.get(0).getState());
    }

    @Test
    public void aFailedDownloadIsReportedOnce() throws Exception {
        CoreInit.init("t23");
        DownloadService.bind();
        List<Object> over = new ArrayList<>();
        DownloadCacheManager.startDownload("http://127.0.0.1:1/ding.wav", "ding.wav", over::add);
        CoreInit.await(() -> !over.isEmpty());
        // An extra second of idling gives a second report time to arrive, so a size of 1 shows it
        // came only once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, over.size());
    }
}
