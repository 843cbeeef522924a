package ext.app.base.data;

/**
 * A word book of the oldest study screens: its book id and the word level its words carry
 * (wordlevel of WordTable), in the order of the vocabulary plans (0 高考 K, 1 专升本 B, 2 考研 Y ...).
 */
public final class BookCategory {
    public static final String[] LEVELS = {"K", "B", "Y", "YH", "C4", "C4H", "C6", "C6H", "Z4", "Z4H",
            "Z8", "Z8H", "I", "IH", "T", "TH", "G", "GH"};

    public final int bid;
    public final String level;

    private BookCategory(int bid) {
        this.bid = bid;
        this.level = LEVELS[Math.floorMod(bid, LEVELS.length)];
    }

    public static BookCategory fromBid(int bid) {
        return new BookCategory(bid);
    }
}
