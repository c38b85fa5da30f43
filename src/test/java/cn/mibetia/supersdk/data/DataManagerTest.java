/*
 * Tests what DataManager keeps across a simulated restart: the private static instance is cleared
 * by reflection, so the next getInstance must reload from storage. Covers the first-launch flag,
 * config values, saved user and init data, and clearing both.
 */
package cn.mibetia.supersdk.data;

import static org.junit.Assert.*;

import android.content.Context;
import cn.mibetia.supersdk.bean.GlobalData;
import cn.mibetia.supersdk.bean.InitData;
import cn.mibetia.supersdk.bean.UserData;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataManagerTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * Setting instance to null makes getInstance build a fresh object that has nothing cached in
     * memory.
     */
    private static DataManager restart() throws Exception {
        Field f = DataManager.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        return DataManager.getInstance();
    }

    @Test
    public void survivesRestart() throws Exception {
        DataManager dm = restart();
        assertTrue(dm.isFirstLaunch(ctx));
        // Asking twice in one run still answers true, so asking does not clear the flag within
        // that run.
        assertTrue(dm.isFirstLaunch(ctx));
        assertEquals("7001", dm.getPacketId(ctx));
        GlobalData g = dm.getGlobalData(ctx);
        assertEquals("10086k3y5ecret", g.getAppId() + g.getSignKey());
        assertEquals(1, g.getDebugModel());
        assertNotNull(g.getMetaData());
        UserData u = new UserData();
        u.setOpenId("o1");
        g.setUserData(u);
        dm.saveUserData(ctx);
        InitData i = new InitData();
        i.setNotice("n");
        g.setInitData(i);
        dm.saveInitData(ctx);

        dm = restart();
        // After a restart the flag is false, so the first launch was stored.
        assertFalse(dm.isFirstLaunch(ctx));
        assertEquals("o1", dm.getUserData(ctx).getOpenId());
        assertEquals("n", dm.getInitData(ctx).getNotice());
        dm.clearUserData(ctx);
        dm.clearCache(ctx);
        // Both clears must reach storage, since the fresh instance reads back null for each.
        dm = restart();
        assertNull(dm.getUserData(ctx));
        assertNull(dm.getInitData(ctx));
    }
}
