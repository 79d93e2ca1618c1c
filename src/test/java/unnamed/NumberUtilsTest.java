package unnamed;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The size text of the download-progress notifications: 1024 steps, rounded half up. */
public class NumberUtilsTest {

    @Test
    public void formatSizeStepsUpByThousandTwentyFour() {
        assertTrue(NumberUtils.formatSize(512, 1).startsWith("512.0"));
        assertTrue(NumberUtils.formatSize(1536, 1).startsWith("1.5"));
        // 3.25 MiB rounds half up to 3.3; half-even rounding would give 3.2.
        assertTrue(NumberUtils.formatSize(3.25 * 1024 * 1024, 1).startsWith("3.3"));
        assertTrue(NumberUtils.formatSize(2.0 * 1024 * 1024 * 1024, 2).startsWith("2.00"));
    }
}
