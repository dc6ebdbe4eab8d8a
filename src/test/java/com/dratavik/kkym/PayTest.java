/*
 * Checks WeChat payment. ShareUtils.payWithWechat turns one PayInfo into one request. A menu click
 * fetches pay parameters from PAY_PATH and starts payment only for a complete answer that has no
 * retcode. Sent requests are read from the static list com.tencent.b.b.i.a_2.sent, which is
 * cleared after each test so counts start at zero, and fields lists their c to i values in order.
 */
package com.dratavik.kkym;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.dratavik.kkym.bean.PayInfo;
import com.dratavik.kkym.ui.web.ShareUtils;
import com.tencent.b.b.h.a_2;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PayTest {
    private static final String PAY_PATH = "/pub_v2/app/app_pay.php";
    /**
     * Expected c to i values, in the order appId, partnerId, prepayId, nonceStr, timeStamp,
     * packageValue and sign are set below.
     */
    private static final List<String> FIELDS = Arrays.asList("a", "p", "w", "n", "1", "Sign=WXPay", "s");

    @After
    public void clear() {
        com.tencent.b.b.i.a_2.sent.clear();
    }

    private static List<String> fields(a_2 req) {
        return Arrays.asList(req.c, req.d, req.e, req.f, req.g, req.h, req.i);
    }

    @Test
    public void payWithWechatSendsEachPayInfoField() {
        PayInfo info = new PayInfo();
        info.appId = "a";
        info.partnerId = "p";
        info.prepayId = "w";
        info.nonceStr = "n";
        info.timeStamp = "1";
        info.packageValue = "Sign=WXPay";
        info.sign = "s";
        ShareUtils.payWithWechat(RuntimeEnvironment.getApplication(), info);
        assertEquals(1, com.tencent.b.b.i.a_2.sent.size());
        assertEquals(FIELDS, fields(com.tencent.b.b.i.a_2.sent.get(0)));
    }

    @Test
    public void payAnswerStartsPaymentOnlyWithoutRetcode() throws Exception {
        try (AppRun run = new AppRun()) {
            ListView menu = (ListView) AppRun.launch().findViewById(R.id.menu_item_list);
            // Four answers: an error carrying retcode, cut-off JSON, an object with only appid,
            // and a complete one; only the last, round 3, sends a request.
            String[] answers = {"{\"retcode\":-1,\"retmsg\":\"busy\"}", "{\"appid\":", "{\"appid\":\"a\"}",
                    "{\"appid\":\"a\",\"partnerid\":\"p\",\"prepayid\":\"w\",\"noncestr\":\"n\",\"timestamp\":\"1\",\"package\":\"Sign=WXPay\",\"sign\":\"s\"}"};
            for (int i = 0; i < answers.length; i++) {
                run.serve(PAY_PATH, 200, answers[i]);
                menu.performItemClick(null, 6, 6);
                int n = i + 1;
                // One log line under this tag per answer, malformed ones included, marks each
                // round as handled before the count is checked.
                AppRun.waitFor(() -> ShadowLog.getLogsForTag("get server pay params:").size() == n);
                assertEquals(i == 3 ? 1 : 0, com.tencent.b.b.i.a_2.sent.size());
            }
            assertEquals(2, ShadowLog.getLogsForTag("MainActivity").size());
            assertEquals("正常调起支付", ShadowToast.getTextOfLatestToast());
            // The single toast is the success one, so the three failing answers show none.
            assertEquals(1, ShadowToast.shownToastCount());
            a_2 req = com.tencent.b.b.i.a_2.sent.get(0);
            assertEquals(FIELDS, fields(req));
            // j is expected to be app data, a value that appears in none of the answers.
            assertEquals("app data", req.j);
            // The pay request carries plat=android as its query.
            assertTrue(run.requests.contains(PAY_PATH + "?plat=android"));
        }
    }
}
