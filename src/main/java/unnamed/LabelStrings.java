/*
 * Collects sixty-one public string constants, text01 through text61, each filled by a
 * StringDecoder.decode call during static initialization. The JVM initializes the class on first
 * access to any of these fields and then runs every decode exactly once, top to bottom in
 * declaration order; later reads return the stored strings. If any decode call throws, class
 * initialization fails with ExceptionInInitializerError, and every later use of LabelStrings fails
 * with NoClassDefFoundError, so one failing entry makes all sixty-one unreachable.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public class LabelStrings {

    /**
     * None of these fields is a compile-time constant, so callers read them from LabelStrings at
     * run time instead of inlining values. No initializer here reads another field, so declaration
     * order only decides the order in which the decode calls run.
     */
    public static final String text01 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text02 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text04 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text05 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text06 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text07 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text08 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text09 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text11 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text12 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text13 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text14 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text15 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text16 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text17 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text18 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text19 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text20 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text21 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text22 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text23 = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The blank lines that split the fields into groups mean nothing to the compiler;
     * initialization still follows plain textual order, so text24 is decoded right after text23.
     */
    public static final String text24 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text25 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text26 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text27 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text28 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text29 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String text30 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text31 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text32 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text33 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text34 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text35 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text36 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text37 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text38 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String text39 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text40 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text41 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String text42 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text43 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text44 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text45 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text46 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text47 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text48 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String text49 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text50 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text51 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String text52 = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * From here on the calls omit the space after the comma, which is formatting only; each call
     * still passes two byte arrays.
     */
    public static final String text53 = StringDecoder.decode(new byte[]{},new byte[]{});

    public static final String text54 = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String text55 = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String text56 = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String text57 = StringDecoder.decode(new byte[]{},new byte[]{});
    /**
     * Marked deprecated, so code that still reads text58 gets a compiler warning; the field is
     * still initialized with the rest and keeps its value.
     */
    @Deprecated
    public static final String text58 = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String text59 = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String text60 = StringDecoder.decode(new byte[]{},new byte[]{});
    /**
     * This is the last initializer, and only after it returns is LabelStrings fully initialized.
     * Other threads that touch the class meanwhile wait until this point.
     */
    public static final String text61 = StringDecoder.decode(new byte[]{},new byte[]{});
}
