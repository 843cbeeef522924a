package app.words.core.common.ad;

/** The older word details page's ad slot ids, used until the server names others. */
public final class AdIds {
    public static final String defaultBannerId = "YOUR_GDT_BANNER_ID";

    private AdIds() {
    }
}
