package lib.app.core.data.link;

/** The page the oldest main screen's drawer entry opens in the browser. */
public final class ExternalLink {
    public static final String URL = "http://app.example/protocol/readme.html";

    private ExternalLink() {
    }
}
