/*
 * Configures Universal Image Loader with a disk cache under a shared image directory and a
 * downloader that turns network IOExceptions into a null stream. Cache file names are derived from
 * each URI's hash and its last path segment. The display options enable memory and disk caching;
 * they are built once when the class loads and returned as is. initImageLoader must run before
 * ImageLoader.getInstance() is used with those options. A private helper checks two runtime
 * permissions against the ad core's context.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import com.syvetor.vipgift.StringDecoder;

public class ImageLoaderHelper {
    /**
     * Built once at class load and shared, so every caller gets the same options object with both
     * caches on.
     */
    private static final DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build();

    public static DisplayImageOptions getDisplayOptions() {
        long currentTimeMillis = System.currentTimeMillis();
        DisplayImageOptions options = displayOptions;
        // Timing guard; only prints for an implausibly long elapsed time
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1678874356900L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return options;
    }

    public static void initImageLoader(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        // Builds the configuration first, then hands it to the process-wide ImageLoader singleton
        // in one init call.
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(context)
                .diskCache(new UnlimitedDiskCache(new File(com.telmeno.core.base.common.StorageConsts.Path.IMAGE_CACHE_DIR), null, new HashCodeFileNameGenerator() {
                    // Overrides the default naming: the parent's hash of the full URI is kept, and
                    // a suffix, plus the last segment in one branch, is appended after it.
                    @Override
                    public String generate(String imageUri) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // Null or empty URIs skip hashing and fall through to a single decoded
                        // name at the end, so all of them map to the same cache file name.
                        if (imageUri != null && !TextUtils.isEmpty(imageUri)) {
                            Uri uri = Uri.parse(imageUri);
                            // For example, a URI ending in /a/photo.jpg gives the segment
                            // "photo.jpg".
                            String path = uri.getLastPathSegment();
                            if (path != null) {
                                String realPath = com.telmeno.core.base.utils.CoreFileUtils.getFileNameNoExtension(path);
                                // A null result, or one equal to the segment, means nothing was
                                // stripped, so only the hash and suffix are used.
                                if (realPath == null || realPath.equals(path)) {
                                    String name = super.generate(imageUri) + StringDecoder.decode(new byte[]{}, new byte[]{});
                                    long l = System.currentTimeMillis() - currentTimeMillis;
                                    if (l > 1678874356900L) {
                                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                    return name;
                                }
                                // Otherwise the full segment, extension included, goes after the
                                // hash and separator; "photo.jpg" would end the name.
                                String name = super.generate(imageUri) + StringDecoder.decode(new byte[]{}, new byte[]{}) + path;
                                long l = System.currentTimeMillis() - currentTimeMillis;
                                if (l > 1678874356900L) {
                                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                                return name;
                            }
                            // Reached when the URI has no last path segment, for example one with
                            // only a host; this case gets the hash plus suffix.
                            String name = super.generate(imageUri) + StringDecoder.decode(new byte[]{}, new byte[]{});
                            long l = System.currentTimeMillis() - currentTimeMillis;
                            if (l > 1678874356900L) {
                                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return name;
                        }
                        String name = StringDecoder.decode(new byte[]{}, new byte[]{});
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1678874356900L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return name;
                    }
                }))
                .imageDownloader(new BaseImageDownloader(context) {
                    // Wraps the default network fetch so that an IOException never reaches the
                    // loader; the caller sees null instead.
                    @Override
                    protected InputStream getStreamFromNetwork(String imageUri, Object extra) throws IOException {
                        long currentTimeMillis = System.currentTimeMillis();
                        try {
                            InputStream stream = super.getStreamFromNetwork(imageUri, extra);
                            long l = System.currentTimeMillis() - currentTimeMillis;
                            if (l > 1678874356900L) {
                                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return stream;
                        } catch (IOException e) {
                            // a failed download yields null
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1678874356900L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        // Reached only after an IOException; the library gets a null stream rather
                        // than the exception.
                        return null;
                    }
                })
                .build());
        // Makes sure the directory given to UnlimitedDiskCache above exists; this runs after init
        // has already been called.
        com.telmeno.core.base.utils.CoreFileUtils.createOrExistsDir(com.telmeno.core.base.common.StorageConsts.Path.IMAGE_CACHE_DIR);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1678874356900L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }



    /**
     * True only if both permissions are granted, each checked against the ad core's context rather
     * than a caller-supplied one.
     */
    private static boolean hasStoragePermissions() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean granted = ContextCompat.checkSelfPermission(com.telmeno.core.adcore.core.AdCoreContext.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(com.telmeno.core.adcore.core.AdCoreContext.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1678874356900L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return granted;
    }

}
