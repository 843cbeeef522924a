package com.lorvato.renviro.module.data;

/**
 * Supplies the required bookId extra of a LearnDataActivity.
 */
public final class BookIdProvider implements h6.a_2 {
    public final LearnDataActivity activity;

    public BookIdProvider(LearnDataActivity learnDataActivity) {
        this.activity = learnDataActivity;
    }

    @Override
    public final Object invoke() {
        int i = LearnDataActivity.stabilityParams;
        String stringExtra = this.activity.getIntent().getStringExtra("bookId");
        if (stringExtra != null) {
            return stringExtra;
        }
        // Throws at once when the intent lacks bookId instead of returning null.
        throw new IllegalStateException("缺少bookId");
    }
}
