package app.words.core.sqlite.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.lorvato.renviro.sqlite.utils.ExtendedDataBaseUtils;

import java.io.File;

/**
 * Creates the extended-data database at ExtendedDataBaseUtils.dbPath with its new_translation table
 * (word, newtranslation) where it is not there yet.
 */
public class DatabaseInitTask implements Runnable {
    private final Context context;

    public DatabaseInitTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        File file = new File(ExtendedDataBaseUtils.dbPath);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        db.execSQL("create table if not exists new_translation (word text, newtranslation text)");
        db.close();
    }
}
