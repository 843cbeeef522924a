package app.words.core.book.item;

/** A row of the older word list: the word's id, spelling and translation. */
public final class WordItem {
    public final int id;
    public final String word;
    public final String translation;

    public WordItem(int id, String word, String translation) {
        this.id = id;
        this.word = word;
        this.translation = translation;
    }
}
