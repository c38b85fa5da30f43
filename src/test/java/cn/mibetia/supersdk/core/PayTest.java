/*
 * Drives SdkCore.pay and NativePayManager against SdkServer, with SuperThirdSdk set to each pay
 * outcome. Each test checks what the game's SuperPayListener gets and which orders and result
 * reports reach the server. pay places a fixed order, clears old alerts and waits for either an
 * answer or an alert; it returns null when an alert comes first. clickAlert then presses the
 * alert's button to get the answer. reported takes the latest pay-result report off the server's
 * list and returns its stage.
 */
package cn.mibetia.supersdk.core;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import cn.mibetia.supersdk.SdkTestBase;
import cn.mibetia.supersdk.api.ApiCallback;
import cn.mibetia.supersdk.bean.PayListData;
import cn.mibetia.supersdk.channel.SuperThirdSdk;
import cn.mibetia.supersdk.channel.SuperThirdSdk.PayOutcome;
import cn.mibetia.supersdk.channel.open.ChannelType;
import cn.mibetia.supersdk.data.SdkConstants.Protocol;
import cn.mibetia.supersdk.data.SdkConstants.ServerUrls;
import cn.mibetia.supersdk.open.PayInfo;
import cn.mibetia.supersdk.open.SuperPayListener;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PayTest extends SdkTestBase {

    /**
     * Answers in the order they arrive. Each helper removes the answer it reads.
     */
    private final List<String> got = new ArrayList<>();

    private String pay(int price) {
        PayInfo info = new PayInfo();
        info.setProductId("gem");
        info.setProductName("Gem");
        info.setPrice(price);
        info.setCount(1);
        info.setCpOrderId("cp1");
        info.setServerId("s1");
        info.setRoleId("r1");
        info.setExtra("x");
        // Cleared first, so an alert left by an earlier pay cannot end the wait below.
        ShadowAlertDialog.reset();
        SdkCore.getInstance().pay(activity, info, new SuperPayListener() {
            public void onComplete() {
                got.add("complete");
            }

            public void onCancel() {
                got.add("cancel");
            }

            public void onFail(String msg) {
                got.add("fail " + msg);
            }
        });
        // Either an answer from the listener or an alert that holds the pay until it is pressed
        // ends the wait.
        await(() -> !got.isEmpty() || ShadowAlertDialog.getLatestAlertDialog() != null);
        return got.isEmpty() ? null : got.remove(0);
    }

    private String reported() {
        await(() -> server.lastRequest(Protocol.PAY_RESULT) != null);
        Map<String, String> report = server.lastRequest(Protocol.PAY_RESULT);
        // The report is removed, so the next reported call waits for a newer one instead of
        // reading this one again.
        server.requests.remove(report);
        // The order id must start with the same value that the order request carried as
        // platformid.
        assertTrue(report.get("orderid").startsWith("1246"));
        return report.get("stage");
    }

    private String clickAlert() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> !got.isEmpty());
        return got.remove(0);
    }

    @Test
    public void paidUnpaidCancelled() {
        login();
        SuperThirdSdk.payOutcome = PayOutcome.PAID;
        assertEquals("complete", pay(100));
        // the payment interface is reached over TLS (the stand-in takes its place only through the meta-data)
        assertTrue(ServerUrls.PAY_CENTER_INTERFACE_URL.startsWith("https://"));
        assertEquals("1246", server.lastRequest(Protocol.ORDER).get("platformid"));
        assertEquals("gemx1", server.lastRequest(Protocol.ORDER).get("channelextra"));
        // Paid, unpaid and cancelled outcomes each report a different stage.
        assertEquals("108", reported());
        SuperThirdSdk.payOutcome = PayOutcome.UNPAID;
        assertEquals("fail unpaid", pay(100));
        assertEquals("109", reported());
        SuperThirdSdk.payOutcome = PayOutcome.CANCELLED;
        assertEquals("cancel", pay(100));
        assertEquals("118", reported());
    }

    @Test
    public void refusedOrderAndNoLogin() {
        initSdk();
        // Initialised but not logged in, pay fails before any order request is sent.
        assertTrue(pay(100).startsWith("fail"));
        assertNull(server.lastRequest(Protocol.ORDER));
        login();
        // A zero price brings an alert instead of an answer. Pressing it fails the pay, and the
        // channel's pay is not called.
        assertNull(pay(0));
        assertTrue(clickAlert().startsWith("fail"));
        assertFalse(SuperThirdSdk.calls.contains("pay"));
    }

    @Test
    public void balanceChannelSubmitsAmount() {
        login();
        // With a balance channel, a completed pay also submits the amount and queries the balance.
        SuperThirdSdk.channelType = ChannelType.BALANCE;
        SuperThirdSdk.payOutcome = PayOutcome.PAID;
        assertEquals("complete", pay(300));
        await(() -> server.lastRequest(Protocol.TX_PAY_RESULT) != null);
        assertEquals("300", server.lastRequest(Protocol.TX_PAY_RESULT).get("amount"));
        assertNotNull(server.lastRequest(Protocol.TX_BALANCE));
    }

    @Test
    public void payPage() {
        login();
        pay(100);
        reported();
        String url = server.getUrl() + "/pay";
        // An app is registered for this url only, so the url ending in 2 opened later has nothing
        // to handle it.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), new ResolveInfo());
        NativePayManager.openWechatPay(activity, url);
        await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(NativePayManager.REQUEST_CODE_PAY, started.requestCode);
        // Returning RESULT_OK for the pay request code completes the pay and reports it with the
        // paid stage.
        SdkCore.getInstance().onActivityResult(started.requestCode, Activity.RESULT_OK, null);
        await(() -> !got.isEmpty());
        assertEquals("complete", got.remove(0));
        assertEquals("108", reported());
        ShadowAlertDialog.reset();
        // No activity resolves this url, so the player gets an alert, and pressing it fails the
        // pay and reports the unpaid stage.
        NativePayManager.openWechatPay(activity, url + "2");
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("fail No app can open the pay page.", clickAlert());
        assertEquals("109", reported());
    }

    @Test
    public void payList() {
        login();
        final List<PayListData> lists = new ArrayList<>();
        NativePayManager.queryPayList(activity, new ApiCallback<PayListData>() {
            public void onSuccess(PayListData data) {
                lists.add(data);
            }

            public void onError(int code, String message) {
                fail(message);
            }
        });
        await(() -> !lists.isEmpty());
        // The pay list's second pay type is expected to be named wechat.
        assertEquals("wechat", lists.get(0).getPayTypes().get(1).getName());
    }
}
