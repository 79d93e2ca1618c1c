/*
 * Stores a timestamp in a private SharedPreferences file and later checks it against the current
 * date. Both methods silently do nothing or return false when AdCoreContext has no Application.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.telmeno.core.adcore.core.AdCoreContext;
import com.syvetor.vipgift.StringDecoder;

import java.util.Calendar;

/**
 * 记录并判断保存的日期
 */
public class DailyStampUtil {
    /**
     * The preference file and key names both come from StringDecoder.
     */
    private static final String prefName = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String lastDateKey = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * 保存本次的时间戳
     */
    public static void saveToday(){
        if (AdCoreContext.getApplication() != null) {
            // Stores the full millisecond time, but isToday reads only its day-of-month field.
            long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
            AdCoreContext.getApplication()
                    .getSharedPreferences(prefName, Context.MODE_PRIVATE)
                    .edit()
                    .putLong(lastDateKey, currentTimeMillis)
                    .apply();
        }
    }

    /**
     * 判断上次保存的时间戳与当前时间是否是月中的同一天
     */
    public static boolean isToday(){
        Application context = AdCoreContext.getApplication();
        if (context != null) {
            long millis = AdCoreContext.getApplication()
                    .getSharedPreferences(prefName, Context.MODE_PRIVATE)
                    .getLong(lastDateKey, 0L);
            // 0 is the default for a missing entry, so before any saveToday the result is false.
            if (millis == 0L) {
                return false;
            }
            Calendar yesterday = Calendar.getInstance();
            yesterday.setTimeInMillis(millis);
            int yesterdayDate = yesterday.get(Calendar.DATE);
            // Only Calendar.DATE is compared, so a stamp saved on the 5th matches any current date
            // whose day of month is also 5.
            return Calendar.getInstance().get(Calendar.DATE) == yesterdayDate;
        }
        return false;
    }
}
