// Stand-in for the app's string table (strings.StringPool), which is not in the tree. It holds nothing;
// StringDecoder decodes nothing from it.
package strings;

public final class StringPool {
    private StringPool() {
    }

    public static final String[] pool = new String[0];
    public static final String[] strings = pool;
    public static final String[] values = pool;
}
