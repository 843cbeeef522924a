/*
 * Copies a bundled word.db from the app assets into the app's database directory the first time an
 * instance is built, then keeps it open read-write for getAllWords, which turns every row of its
 * wordbean table into a WordTable. restoreFixDatabase works separately on fix.db: each call
 * replaces any existing copy with the asset version, then hands the path to updateTranslations.
 * updateTranslations pushes each row's translation into the matching LitePal-managed WordTable
 * record when the text differs. The instance methods need the constructor to have opened the
 * database; the static pair needs only a Context.
 */
package com.lorvato.renviro.sqlite.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lorvato.renviro.sqlite.bean.WordTable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class DataBaseUtils {

    public SQLiteDatabase database;
    public Context context;
    public String dbFileName = "word.db";
    public String dbPath;

    /**
     * The asset is copied only when no file exists at the target path, so an existing database is
     * kept as it is and is never overwritten by the asset.
     */
    public DataBaseUtils(Context context){
         this.context = context;
         dbPath = context.getDatabasePath(dbFileName).getPath();
        if (!new File(dbPath).exists()) {
            File dataDir = new File(dbPath).getParentFile();
            if (dataDir != null) {
                if (!dataDir.exists()) {
                    // mkdir creates only the last directory level, so this relies on the parent of
                    // the databases directory already existing.
                    dataDir.mkdir();
                }
                try (InputStream is = this.context.getAssets().open(dbFileName);
                     FileOutputStream fos = new FileOutputStream(new File(dbPath))) {
                    byte[] buffer = new byte[1024];
                    int count;
                    // Copies in 1024-byte chunks until read reports end of stream with -1.
                    while ((count = is.read(buffer)) > 0) {
                        fos.write(buffer, 0, count);
                    }
                    fos.flush();
                    fos.close();
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    // Removes a partly written file, so the next construction sees no file and
                    // tries the copy again instead of finding a truncated database.
                    new File(dbPath).delete();
                }
            }
        }
        database = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READWRITE);
    }

    public static void restoreFixDatabase(Context context) throws Exception {
        String fixDbName = "fix.db";
        String dbPath = context.getDatabasePath(fixDbName).getPath();
        File file = new File(dbPath);
        // Deleting first means every call starts from a fresh asset copy, discarding whatever the
        // last restore left behind.
        if (file.exists()) {
            file.delete();
        }

        File dataDir = file.getParentFile();
        if (dataDir == null) {
            // With no parent directory there is nowhere to copy to, so the method returns without
            // copying and without touching any records.
            return ;
        }
        if (!dataDir.exists()) {
            dataDir.mkdir();
        }
        try (InputStream is = context.getAssets().open(fixDbName);
             FileOutputStream fos = new FileOutputStream(new File(dbPath))) {
            byte[] buffer = new byte[1024];
            int count;
            while ((count = is.read(buffer)) > 0) {
                fos.write(buffer, 0, count);
            }
            fos.flush();
            fos.close();
            is.close();


            // Runs only after the whole asset has been written. An IOException from the copy skips
            // this step and is rethrown to the caller.
            updateTranslations(dbPath);
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Opens its own connection to the given file and closes it at the end. Each translation row is
     * matched first by id, then by word plus a column that the row names.
     */
    public static void updateTranslations(String dbPath){

        SQLiteDatabase db = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READWRITE);

        Cursor cursor = db.rawQuery("select * from translation", null);
        int count;
        if ((count = cursor.getCount()) > 0) {
            cursor.moveToFirst();
            for (int index = 0; index < count; index++) {
                cursor.moveToPosition(index);
                long id = cursor.getLong(cursor.getColumnIndex("id"));
                String word = cursor.getString(cursor.getColumnIndex("word"));
                String translation = cursor.getString(cursor.getColumnIndex("translation"));
                String assist = cursor.getString(cursor.getColumnIndex("assist"));
                String assistValue = cursor.getString(cursor.getColumnIndex("assist_value"));
                // Rows without a word or a translation carry nothing to apply and are skipped.
                if (word == null || translation == null) {
                    continue;
                }
                // Id match: a row with id 5 and word "apple" updates record 5 only if that
                // record's word is also "apple". Either way the row is then done, and the save
                // happens only when the text changed.
                WordTable wordTab = LitePal.find(WordTable.class, id);
                if (wordTab != null && word.equals(wordTab.getWord())) {
                    String translate = wordTab.getTranslation();
                    if (!translation.equals(translate)) {
                        wordTab.setTranslation(translation);
                        wordTab.update(wordTab.getId());
                    }
                    continue;
                }
                // Fallback lookup. The column compared against assist_value is whichever column
                // the row's assist field names, and only the first matching record is updated.
                wordTab = LitePal.where("word = ? and " + assist + " = ?", word, assistValue).findFirst(WordTable.class);
                if (wordTab != null && !translation.equals(wordTab.getTranslation())) {
                    wordTab.setTranslation(translation);
                    wordTab.update(wordTab.getId());
                }
            }
        }
        cursor.close();
        db.close();
    }

    /**
     * Builds one WordTable per row of wordbean. Any exception stops the loop, and the words read
     * before it are still returned.
     */
    public List<WordTable> getAllWords(){
        List<WordTable> list = new ArrayList<>();
        Cursor cursor = database.rawQuery("select * from wordbean",null);
        try {
            if (cursor.getCount() > 0){
                cursor.moveToFirst();
                int count = cursor.getCount();
                for (int index = 0;index < count;index++){
                    //通过移动游标位置来遍历
                    cursor.moveToPosition(index);
                    WordTable wordBean = new WordTable();
                    wordBean.setId(cursor.getInt(cursor.getColumnIndex("id")));
                    //通过getColumnIndex获取到列名为”type“的字段值
                    wordBean.setType(cursor.getString(cursor.getColumnIndex("type")));
                    wordBean.setType1(cursor.getString(cursor.getColumnIndex("type1")));
                    wordBean.setType2(cursor.getString(cursor.getColumnIndex("type2")));
                    wordBean.setType3(cursor.getString(cursor.getColumnIndex("type3")));
                    wordBean.setType4(cursor.getString(cursor.getColumnIndex("type4")));
                    // The word is trimmed before it is stored. A null word throws here, so reading
                    // ends at that row.
                    wordBean.setWord(cursor.getString(cursor.getColumnIndex("word")).trim());
                    wordBean.setRootVariant(cursor.getString(cursor.getColumnIndex("rootvariant")));
                    wordBean.setMeaning(cursor.getString(cursor.getColumnIndex("meaning")));
                    wordBean.setSoundMark(cursor.getString(cursor.getColumnIndex("soundmark")));
                    wordBean.setStructure(cursor.getString(cursor.getColumnIndex("structure")));
                    wordBean.setExplain(cursor.getString(cursor.getColumnIndex("explain")));
                    wordBean.setTranslation(cursor.getString(cursor.getColumnIndex("translation")));
                    wordBean.setExample(cursor.getString(cursor.getColumnIndex("example")));
                    wordBean.setExampleTranslation(cursor.getString(cursor.getColumnIndex("exampletranslation")));
                    wordBean.setWordLevel(cursor.getString(cursor.getColumnIndex("wordlevel")));

                    list.add(wordBean);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            e.getMessage();
        }
        // Reached after the catch as well, so the cursor is closed on both the normal and the
        // error path.
        cursor.close();
        return list;
    }
}
