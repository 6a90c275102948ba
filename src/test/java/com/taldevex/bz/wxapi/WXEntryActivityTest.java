/*
 * Robolectric tests that send WeChat-style answers through WeChatAnswer, launch the activity the
 * intent resolves to, and check that it finishes and what it logged under the
 * AbsWXCallbackActivity tag.
 */
package com.taldevex.bz.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
	@Test
	public void loginAnswerReachesTheLogAndTheActivityCloses() throws Exception {
		SendAuth.Resp resp = new SendAuth.Resp();
		resp.code = "c0de";
		Activity activity = WeChatAnswer.launch(WeChatAnswer.send(resp));
		assertTrue(activity instanceof WXEntryActivity);
		assertTrue(activity.isFinishing());
		// errStr and transaction were never set, so they print as null, and errCode keeps its
		// default of 0.
		assertEquals(List.of("onResp type=1 errCode=0 errStr=null transaction=null code=c0de"), logged());
	}

	@Test
	public void answerWithWrongChecksumPassesNothingOnAndTheActivityStillCloses() throws Exception {
		Intent intent = WeChatAnswer.send(new SendMessageToWX.Resp());
		// Replacing the checksum computed during send makes the SDK reject the answer, so onResp
		// never logs, while handle still calls finish.
		intent.putExtra("_mmessage_checksum", new byte[16]);
		Activity activity = WeChatAnswer.launch(intent);
		assertTrue(activity.isFinishing());
		assertEquals(List.of(), logged());
	}

	private static List<String> logged() {
		// Keeps only the message text, in logged order, from that one tag.
		return ShadowLog.getLogsForTag("AbsWXCallbackActivity").stream().map(item -> item.msg).collect(Collectors.toList());
	}
}
