// Stand-in for the app's string decoder (strings.StringDecoder): the table that the code hides some of
// its own strings in is not in the tree. It decodes nothing: every key gives an empty string.
package strings;

public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(long key, Object pool) {
        return "";
    }
}
