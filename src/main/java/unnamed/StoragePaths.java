/*
 * Builds directory paths under the external storage root by joining decoded segments with
 * File.separator. The root is captured once at interface initialization, and the fields are built
 * in textual order.
 */
package unnamed;

import android.os.Environment;

import com.syvetor.vipgift.StringDecoder;

import java.io.File;

/**
 * 外部存储路径常量
 */
public interface StoragePaths {

    /**
     * 外部存储根目录
     */
    String storageRoot = Environment.getExternalStorageDirectory().getPath();

    /**
     * With root R and decoded segments A and B, baseDir is R/A and cacheDir is R/A/B; every
     * directory declared after cacheDir sits directly under it.
     */
    String baseDir = storageRoot + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});

    String cacheDir = baseDir + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});

    String dataDir = cacheDir + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});

    String filesDir = cacheDir + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});

    String logDir = cacheDir + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});

    String tempDir = cacheDir + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});

    String imageDir = cacheDir + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});

    String videoDir = cacheDir + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * PathParts.dirPrefix and the decoded part join with no separator, forming one segment;
     * reading dirPrefix also initializes PathParts.
     */
    String databaseDir = cacheDir + File.separator + PathParts.dirPrefix + StringDecoder.decode(new byte[]{}, new byte[]{});

    String exportDir = cacheDir + File.separator + PathParts.dirPrefix + StringDecoder.decode(new byte[]{}, new byte[]{});

    String backupDir = cacheDir + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});
}
