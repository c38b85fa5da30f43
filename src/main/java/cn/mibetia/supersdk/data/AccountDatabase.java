/*
 * Keeps up to 30 saved accounts (user name, password, open id, token) in an in-memory list, newest
 * first, mirrored to one file on external storage. The constructor checks storage permission,
 * creates the folder and loads the list once; after that, reads come from memory and each change
 * made through saveAccount or removeAccount rewrites the whole file. The file holds a mode line,
 * then the JSON array AES-encrypted under a key derived from the package name and a fresh random
 * IV for each write. On load, a file at the older path is copied over when no current file exists,
 * and is deleted once the current file is there. All list and file access shares one static lock,
 * so the instances of a process take turns.
 */
package cn.mibetia.supersdk.data;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;

import cn.mibetia.supersdk.bean.Account;
import cn.mibetia.supersdk.util.LogUtil;
import cn.mibetia.supersdk.util.permission.PermissionHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 账号数据库管理类
 * 基于文件存储的账号持久化管理
 */
public class AccountDatabase {

    private static final String TAG = LogUtil.makeLogTag("AccountDatabase");
    /**
     * Built once, when the class loads, from the external storage path as it is at that moment.
     */
    private static final File DB_FILE = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/changwan/ewan.sys");

    private static final File OLD_DB_FILE = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + ".ewsys");
    /**
     * saveAccount drops entries from the tail past this count, so saving a 31st distinct name
     * loses the oldest one.
     */
    private static final int MAX_ACCOUNT_COUNT = 30;
    /**
     * A zero-length array used only as a monitor, shared by every instance; Java monitors are
     * re-entrant, so saveAccount can hold it while queryAccount and saveAccounts take it again.
     */
    private static final byte[] LOCK = new byte[0];
    /**
     * Written as the file's first line; readFileToString returns the body as it stands only for
     * this value and decrypts for any other.
     */
    private static final int FILE_MODE_PLAIN = 1;
    private static final int FILE_MODE_ENCRYPTED = 2;
    private Context context;
    /**
     * Read once; without it loadAccounts returns an empty list and saveAccounts writes nothing, so
     * accounts live only in memory for this instance.
     */
    private boolean hasStoragePermission;
    /**
     * Newest first, guarded by LOCK.
     */
    private List<Account> accounts;

    public AccountDatabase(Context ctx) {
        LogUtil.d(TAG, "AccountDatabase: DB: " + DB_FILE.getName());
        // The application context is kept so the instance holds no Activity; getKey needs it for
        // the package name.
        this.context = ctx.getApplicationContext();
        this.hasStoragePermission = PermissionHelper.hasStorageRWPermission(ctx);

        LogUtil.w(TAG, "hasRWPermission = " + this.hasStoragePermission);
        // The result of mkdirs is not checked; if the folder is still missing, the
        // FileOutputStream in saveToFile throws, and that is caught there.
        if (this.hasStoragePermission && !DB_FILE.getParentFile().exists()) {
            DB_FILE.getParentFile().mkdirs();
        }
        // Must follow the permission check, because loadAccounts reads hasStoragePermission.
        this.accounts = loadAccounts();
    }

    /**
     * Decrypts the old file when its mode asks for it and rewrites the content in the encrypted
     * format; if it cannot be read, nothing is written, DB_FILE stays absent, and so loadAccounts
     * keeps the old file.
     */
    private void migrateFile(File o, File n) {
        String content = readFileToString(o);
        if (content != null) {
            saveToFile(content, n);
        }
    }

    private boolean saveToFile(String content, File f) {
        // written encrypted: first line the mode, then Base64 of IV + AES ciphertext
        try {
            // 16 bytes is the AES block size; a new IV for each write gives different file bytes
            // for the same content, and it is stored ahead of the ciphertext so that
            // readFileToString can take it back from the first 16 bytes.
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // The key is the 32-byte SHA-256 digest, so AES-256 is used.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Base64.decode(getKey(), Base64.NO_WRAP), "AES"),
                    new IvParameterSpec(iv));
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            data.write(iv);
            data.write(cipher.doFinal(content.getBytes("UTF-8")));
            // For example the file reads "2", a newline, then one Base64 line of IV and
            // ciphertext.
            String text = FILE_MODE_ENCRYPTED + "\n" + Base64.encodeToString(data.toByteArray(), Base64.NO_WRAP);
            try (OutputStream out = new FileOutputStream(f)) {
                out.write(text.getBytes("UTF-8"));
            }
            return true;
        } catch (Exception e) {
            // Every caller ignores this result; the in-memory list keeps its change whether or not
            // the write succeeded.
            LogUtil.w(TAG, "saveToFile failed: " + f, e);
            return false;
        }

    }

    private Account queryAccount(String username) {
        // A null name returns null rather than the first account, because queryAccounts treats
        // null as asking for all accounts.
        if (username == null) {
            return null;
        }
        List<Account> found = queryAccounts(username);
        // saveAccount removes an earlier entry of the same name before adding, so the first match
        // is also the most recent one.
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * Returns a new list, so callers can iterate without the lock; the Account objects in it are
     * the stored ones, not copies.
     */
    private List<Account> queryAccounts(String username) {
        // null username: all accounts
        List<Account> found = new ArrayList<>();
        synchronized (LOCK) {
            for (Account account : accounts) {
                // An account whose name is null never matches a non-null query.
                if (username == null || username.equals(account.getUserName())) {
                    found.add(account);
                }
            }
        }
        return found;
    }

    private String serializeAccount(Account account) {
        JSONObject o = new JSONObject();
        try {
            // With org.json, putting a null value removes the key, and loadAccounts reads a
            // missing key back as null, so null fields round-trip as null.
            o.put("userName", account.getUserName());
            o.put("password", account.getPassword());
            o.put("openId", account.getOpenId());
            o.put("token", account.getToken());
        } catch (JSONException e) {
            LogUtil.w(TAG, "serializeAccount failed", e);
        }
        return o.toString();
    }

    private String readFileToString(File file) {
        // the content of the file (decrypted where FILE_MODE_ENCRYPTED), null where none or unreadable
        if (!file.exists()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            String text = out.toString("UTF-8");
            int newline = text.indexOf('\n');
            // A file with no newline makes substring(0, -1) throw, and a mode that is not a number
            // throws too; both are caught below and give null.
            int mode = Integer.parseInt(text.substring(0, newline).trim());
            String body = text.substring(newline + 1);
            if (mode == FILE_MODE_PLAIN) {
                return body;
            }
            // The first 16 decoded bytes are the IV and the rest is ciphertext; for example 48
            // decoded bytes give 32 bytes of ciphertext starting at offset 16.
            byte[] data = Base64.decode(body, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Base64.decode(getKey(), Base64.NO_WRAP), "AES"),
                    new IvParameterSpec(data, 0, 16));
            return new String(cipher.doFinal(data, 16, data.length - 16), "UTF-8");
        } catch (Exception e) {
            LogUtil.w(TAG, "readFileToString failed: " + file, e);
            return null;
        }
    }

    private void saveAccounts(List<Account> accounts) {
        // Without permission nothing is written, and the list held in memory keeps the change.
        if (!hasStoragePermission) {
            return;
        }
        synchronized (LOCK) {
            saveToFile(serializeAccounts(accounts), DB_FILE);
        }
    }

    /**
     * Returns an empty list when there is no permission or no readable file; on a JSON error, the
     * accounts parsed before the bad entry are kept.
     */
    private List<Account> loadAccounts() {
        List<Account> list = new ArrayList<>();
        if (!hasStoragePermission) {
            return list;
        }
        synchronized (LOCK) {
            // Migrates only when the current file is absent, so old data never overwrites current
            // data.
            if (OLD_DB_FILE.exists() && !DB_FILE.exists()) {
                migrateFile(OLD_DB_FILE, DB_FILE);
            }
            // The old file is deleted only once the current one exists, either already there or
            // made by a successful migration.
            if (DB_FILE.exists()) {
                deleteLegacyFiles();
            }
            String content = readFileToString(DB_FILE);
            if (content == null) {
                return list;
            }
            try {
                JSONArray array = new JSONArray(content);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject o = array.getJSONObject(i);
                    Account account = new Account();
                    // A null fallback keeps missing fields null rather than "".
                    account.setUserName(o.optString("userName", null));
                    account.setPassword(o.optString("password", null));
                    account.setOpenId(o.optString("openId", null));
                    account.setToken(o.optString("token", null));
                    list.add(account);
                }
            } catch (JSONException e) {
                LogUtil.w(TAG, "loadAccounts: bad content", e);
            }
        }
        return list;
    }

    private void deleteLegacyFiles() {
        synchronized (LOCK) {
            // A failed delete is only logged; the next load tries again.
            if (OLD_DB_FILE.exists() && !OLD_DB_FILE.delete()) {
                LogUtil.w(TAG, "deleteLegacyFiles: cannot delete " + OLD_DB_FILE);
            }
        }
    }

    private String serializeAccounts(List<Account> accounts) {
        // Joins by hand: two accounts give "[{...},{...}]", and an empty list gives "[]", which
        // loads back as zero accounts.
        StringBuilder json = new StringBuilder("[");
        for (int i = 0; i < accounts.size(); i++) {
            if (i > 0) {
                json.append(',');
            }
            json.append(serializeAccount(accounts.get(i)));
        }
        return json.append(']').toString();
    }

    private String getKey() {
        // AES key (Base64): SHA-256 of the package name
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(context.getPackageName().getBytes("UTF-8"));
            return Base64.encodeToString(digest, Base64.NO_WRAP);
        } catch (Exception e) {
            LogUtil.w(TAG, "getKey failed", e);
            return null;
        }
    }

    /**
     * Puts the account at the front, moving any older entry of the same name there: [a, b, c]
     * saved with a new b gives [b, a, c].
     */
    public void saveAccount(Account acc) {
        synchronized (LOCK) {
            // A null user name matches nothing here, so such an account is just added.
            Account old = queryAccount(acc.getUserName());
            if (old != null) {
                accounts.remove(old);
            }
            accounts.add(0, acc);
            while (accounts.size() > MAX_ACCOUNT_COUNT) {
                accounts.remove(accounts.size() - 1);
            }
            saveAccounts(accounts);
        }
    }

    /**
     * Returns the stored object itself; changes made to it show in the list but reach the file
     * only at the next save or remove.
     */
    public Account getAccountByName(String username) {
        return queryAccount(username);
    }

    /**
     * An unknown or null name leaves both the list and the file untouched.
     */
    public void removeAccount(String username) {
        synchronized (LOCK) {
            Account account = queryAccount(username);
            if (account != null) {
                accounts.remove(account);
                saveAccounts(accounts);
            }
        }
    }

    /**
     * A copy of the list, newest first.
     */
    public List<Account> getAccounts() {
        return queryAccounts(null);
    }

    public Account getAccountByCredentials(String username, String password) {
        Account account = queryAccount(username);
        // TextUtils.equals counts two nulls as equal, so an account with a null password matches a
        // null password.
        return account != null && TextUtils.equals(account.getPassword(), password) ? account : null;
    }


}
