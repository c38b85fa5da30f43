/*
 * Tests that AccountDatabase keeps saved accounts across new instances through its file, and that
 * it falls back to memory without storage permission. The private static paths DB_FILE and
 * OLD_DB_FILE are read by reflection and both files are deleted before each test, so no test sees
 * another's accounts. The cases cover replacing a name saved twice, newest-first order, a cap of
 * 30 and moving a legacy file into the new one.
 */
package cn.mibetia.supersdk.data;

import static android.Manifest.permission.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import cn.mibetia.supersdk.bean.Account;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AccountDatabaseTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private File db, old;

    /**
     * get(null) works only because the named fields are static.
     */
    private static File file(String n) throws Exception {
        Field f = AccountDatabase.class.getDeclaredField(n);
        f.setAccessible(true);
        return (File) f.get(null);
    }

    @Before
    public void clean() throws Exception {
        (db = file("DB_FILE")).delete();
        (old = file("OLD_DB_FILE")).delete();
    }

    private static Account acc(String n, String p) {
        Account a = new Account();
        a.setUserName(n);
        a.setPassword(p);
        return a;
    }

    private void grant() {
        shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void savesAndReadsBack() throws Exception {
        grant();
        AccountDatabase d = new AccountDatabase(app);
        d.saveAccount(acc("u1", "p1"));
        d.saveAccount(acc("u2", "p2"));
        d.saveAccount(acc("u1", "p3"));
        // The latest password u1 was saved with must not appear verbatim in the file.
        assertFalse(Files.readString(db.toPath()).contains("p3"));
        d = new AccountDatabase(app);
        // Three saves under two names give two accounts: saving u1 again replaces its entry, and
        // that entry moves to the front.
        assertEquals(2, d.getAccounts().size());
        assertEquals("u1", d.getAccounts().get(0).getUserName());
        assertNotNull(d.getAccountByCredentials("u1", "p3"));
        // Only the newest password of u1 matches.
        assertNull(d.getAccountByCredentials("u1", "p1"));
        d.removeAccount("u2");
        assertNull(new AccountDatabase(app).getAccountByName("u2"));
    }

    @Test
    public void dropsOldestOverCap() {
        grant();
        AccountDatabase d = new AccountDatabase(app);
        // The loop saves 31 accounts, n0 to n30; with a cap of 30 the oldest one, n0, is dropped.
        for (int i = 0; i <= 30; i++) {
            d.saveAccount(acc("n" + i, "p"));
        }
        assertEquals(30, d.getAccounts().size());
        assertNull(d.getAccountByName("n0"));
        assertEquals("n30", d.getAccounts().get(0).getUserName());
    }

    @Test
    public void noPermissionMemoryOnly() {
        // No storage permission is granted here.
        AccountDatabase d = new AccountDatabase(app);
        d.saveAccount(acc("u", "p"));
        assertNotNull(d.getAccountByName("u"));
        assertFalse(db.exists());
        // Nothing was written, so a fresh instance starts with no accounts.
        assertTrue(new AccountDatabase(app).getAccounts().isEmpty());
    }

    @Test
    public void migratesLegacyFile() throws Exception {
        grant();
        // The legacy file holds a line "1" followed by a JSON array of accounts.
        Files.write(old.toPath(), "1\n[{\"userName\":\"o\",\"password\":\"p\"}]".getBytes());
        assertNotNull(new AccountDatabase(app).getAccountByCredentials("o", "p"));
        // Migration deletes the legacy file, yet a later instance still finds the account.
        assertFalse(old.exists());
        assertNotNull(new AccountDatabase(app).getAccountByName("o"));
    }
}
