package app.shared.core.data;

/**
 * The oldest home tab's word books, by their book id (1 to 11, as the study plan numbers them): the
 * exams up to 考研 rank by level (a book counts the words of its level and below), the others hold
 * their own words beside the first five levels, and 全部 holds every word.
 */
public enum BookCategory {
    GAOKAO, CET4, CET6, KAOYAN, TEM4, TEM8, SAT, GRE, IELTS, TOEFL, ALL;

    public int getLevel() {
        return ordinal() + 1;
    }

    /** An unknown id gives the first book. */
    public static BookCategory fromBid(int bid) {
        BookCategory[] all = values();
        return bid >= 1 && bid <= all.length ? all[bid - 1] : GAOKAO;
    }
}
