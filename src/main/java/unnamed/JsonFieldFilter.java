package unnamed;

import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.PropertyPreFilter;

/**
 * Lets through only the properties of the given class that are backed by a declared field.
 */
class JsonFieldFilter implements PropertyPreFilter {

    private final Class<?> clazz;

    JsonFieldFilter(Class<?> clazz) {
        this.clazz = clazz;
    }

    @Override
    public boolean apply(JSONSerializer serializer, Object object, String name) {
        if (!clazz.isInstance(object)) {
            // Objects of other classes pass unfiltered.
            return true;
        }
        // Inherited fields count too; a getter with no field behind it in the class chain is
        // dropped.
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                c.getDeclaredField(name);
                return true;
            } catch (NoSuchFieldException ignored) {
            }
        }
        return false;
    }
}
