/*
 * Adapts fastjson to ARouter's SerializationService, so objects passed through the router are
 * turned to and from JSON strings; init needs no setup.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.fastjson.JSON;

import java.lang.reflect.Type;

public class JsonSerializer implements SerializationService {
    @Override
    public <T> T json2Object(String str, Class<T> cls) {
        // A Class is also a Type, so this reuses the generic parse path.
        return parseObject(str, cls);
    }

    @Override
    public String object2Json(Object obj) {
        return JSON.toJSONString(obj);
    }

    @Override
    public <T> T parseObject(String str, Type type) {
        return JSON.parseObject(str, type);
    }

    @Override
    public void init(Context context) {
    }
}
