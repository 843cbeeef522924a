// Stand-in for SQLCipher's SupportFactory (net.sqlcipher.database): the real one needs native code that
// runs only on Android. Hands on to the framework SQLite, without encryption; the passphrase is not used.
package net.sqlcipher.database;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

public class SupportFactory implements SupportSQLiteOpenHelper.Factory {
    private final SupportSQLiteOpenHelper.Factory framework = new FrameworkSQLiteOpenHelperFactory();

    // The only caller passes null for the hook, so it is typed Object and ignored.
    public SupportFactory(byte[] passphrase, Object hook, boolean clearPassphrase) {
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return framework.create(configuration);
    }
}
