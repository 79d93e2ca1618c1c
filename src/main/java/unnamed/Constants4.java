/*
 * Exposes three public string constants, each decoded from small byte arrays by
 * StringDecoder.decode when the class is initialized.
 */
package unnamed;

public class Constants4 {

    public static final String valueOne = com.syvetor.vipgift.StringDecoder.decode(new byte[]{95}, new byte[]{});

    public static final String valueTwo = com.syvetor.vipgift.StringDecoder.decode(new byte[]{-73}, new byte[]{-123, -43});

    public static final String valueThree = com.syvetor.vipgift.StringDecoder.decode(new byte[]{89}, new byte[]{});
}
