package cn.mibetia.supersdk.data;

import android.content.Context;
import android.os.Environment;

import cn.mibetia.supersdk.bean.Account;
import cn.mibetia.supersdk.util.LogUtil;
import cn.mibetia.supersdk.util.permission.PermissionHelper;

import com.bangcle.andJni.JniLib1563348746;

import java.io.File;
import java.util.List;

/**
 * 账号数据库管理类
 * 基于文件存储的账号持久化管理
 */
public class AccountDatabase {

    private static final String TAG = LogUtil.makeLogTag("AccountDatabase");
    private static final File DB_FILE = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/changwan/ewan.sys");

    private static final File OLD_DB_FILE = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + ".ewsys");
    private static final int MAX_ACCOUNT_COUNT = 30;
    private static final byte[] LOCK = new byte[0];
    private static final int FILE_MODE_PLAIN = 1;
    private static final int FILE_MODE_ENCRYPTED = 2;
    private Context context;
    private boolean hasStoragePermission;
    private List<Account> accounts;

    public AccountDatabase(Context ctx) {
        LogUtil.d(TAG, "AccountDatabase: DB: " + DB_FILE.getName());
        this.context = ctx.getApplicationContext();
        this.hasStoragePermission = PermissionHelper.hasStorageRWPermission(ctx);

        LogUtil.w(TAG, "hasRWPermission = " + this.hasStoragePermission);
        if (this.hasStoragePermission && !DB_FILE.getParentFile().exists()) {
            DB_FILE.getParentFile().mkdirs();
        }
        this.accounts = loadAccounts();
    }

    private void migrateFile(File o, File n) {
        JniLib1563348746.cV(new Object[]{this, o, n, 427});
    }

    private boolean saveToFile(String content, File f) {
        return JniLib1563348746.cZ(new Object[]{this, content, f, 428});

    }

    private Account queryAccount(String username) {
        return (Account) JniLib1563348746.cL(new Object[]{this, username, 429});
    }

    private List<Account> queryAccounts(String username) {
        return (List<Account>) JniLib1563348746.cL(new Object[]{this, username, 430});
    }

    private String serializeAccount(Account account) {
        return (String) JniLib1563348746.cL(new Object[]{this, account, 431});
    }

    private String readFileToString(File file) {
        return (String) JniLib1563348746.cL(new Object[]{this, file, 432});
    }

    private void saveAccounts(List<Account> acccounts) {
        JniLib1563348746.cV(new Object[]{this, acccounts, 433});
    }

    private List<Account> loadAccounts() {
        return (List<Account>) JniLib1563348746.cL(new Object[]{this, 434});
    }

    private void deleteLegacyFiles() {
        JniLib1563348746.cV(new Object[]{this, 435});
    }

    private String serializeAccounts(List<Account> accounts) {
        return (String) JniLib1563348746.cL(new Object[]{this, accounts, 436});
    }

    private String getKey() {
        return (String) JniLib1563348746.cL(new Object[]{this, 437});
    }

    public void saveAccount(Account acc) {
        JniLib1563348746.cV(new Object[]{this, acc, 422});
    }

    public Account getAccountByName(String username) {
        return (Account) JniLib1563348746.cL(new Object[]{this, username, 423});
    }

    public void removeAccount(String username) {
        JniLib1563348746.cV(new Object[]{this, username, 424});
    }

    public List<Account> getAccounts() {
        return (List<Account>) JniLib1563348746.cL(new Object[]{this, 425});
    }

    public Account getAccountByCredentials(String username, String password) {
        return (Account) JniLib1563348746.cL(new Object[]{this, username, password, 426});
    }


}
