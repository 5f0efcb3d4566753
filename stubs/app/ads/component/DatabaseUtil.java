// Stand-in for the SQL helper behind the merged SQL lambda of MpegPsSeeker (an obfuscated SDK helper).
package app.ads.component;

import android.database.sqlite.SQLiteDatabase;

public final class DatabaseUtil {
    public static void execute(SQLiteDatabase database, String sql) {
        database.execSQL(sql);
    }
}
