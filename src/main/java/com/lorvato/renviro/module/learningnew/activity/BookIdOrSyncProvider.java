package com.lorvato.renviro.module.learningnew.activity;

import kotlin.jvm.functions.Function0;

import com.lorvato.renviro.backup.sync.BookCloudSyncLifecycle;
import com.lorvato.renviro.module.main.newhome.HomeCardFragment;

/**
 * Book ID or Sync Lifecycle provider
 * Provides book ID from NewLearningActivity or BookCloudSyncLifecycle for HomeCardFragment
 */
public final class BookIdOrSyncProvider implements Function0 {

    public final int mode; // 0 = get book ID, other = get sync lifecycle
    public final Object target;

    public BookIdOrSyncProvider(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // target's type must match mode: NewLearningActivity for 0, HomeCardFragment otherwise, or
        // the cast throws ClassCastException.
        switch (mode) {
            case 0:
                // Get bookId from NewLearningActivity
                NewLearningActivity activity = (NewLearningActivity) target;
                String bookId = activity.getIntent().getStringExtra("bookId");
                // A missing bookId extra fails fast with IllegalStateException instead of
                // returning null to the caller.
                if (bookId == null) {
                    throw new IllegalStateException("缺少bookId");
                }
                return bookId;

            default:
                // Create syncLifecycle for HomeCardFragment
                HomeCardFragment fragment = (HomeCardFragment) target;
                // A new lifecycle object is built on each invoke; nothing is cached here.
                return new BookCloudSyncLifecycle(fragment);
        }
    }
}
