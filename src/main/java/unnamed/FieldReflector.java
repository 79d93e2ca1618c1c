/*
 * Reads one field's value from an object by reflection, including non-public fields. It returns
 * null instead of throwing when the class is null, the field does not exist, or access is refused.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

import java.lang.reflect.Field;

public class FieldReflector {

    public static Object getFieldValue(Object obj, Class<?> clazz, String name) {
        {
            long elapsed_ = System.currentTimeMillis();
            if (clazz == null) {
                long elapsed = System.currentTimeMillis() - elapsed_;
                if (elapsed > 1678874358886L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            try {
                // getDeclaredField searches only clazz itself and not its superclasses, so a field
                // inherited from a parent counts as missing.
                java.lang.reflect.Field field = clazz.getDeclaredField(name);
                field.setAccessible(true);
                // obj may be null only when the field is static. A primitive value comes back
                // boxed.
                Object content = field.get(obj);
                long elapsed = System.currentTimeMillis() - elapsed_;
                if (elapsed > 1678874358886L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return content;
            } catch (NoSuchFieldException | IllegalAccessException e) {
                // The failure is printed and then falls through to the null return below, so
                // callers cannot tell a failed lookup from a field that holds null.
                e.printStackTrace();
            }
            long elapsed = System.currentTimeMillis() - elapsed_;
            if (elapsed > 1678874358886L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }
}
