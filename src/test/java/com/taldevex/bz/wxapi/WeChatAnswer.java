package com.taldevex.bz.wxapi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.taldevex.bz.BuildConfig;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Plays WeChat: sends the answer given on the command line to the app and prints what the app logged.
 * A login answer: mvn -q test -Dtest=WeChatAnswer -Dcode=CODE; a share answer: -DerrCode=-2 and no code.
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatAnswer {
	@Test
	public void answer() throws Exception {
		String code = System.getProperty("code");
		BaseResp resp = new SendMessageToWX.Resp();
		if (code != null) {
			SendAuth.Resp auth = new SendAuth.Resp();
			auth.code = code;
			resp = auth;
		}
		resp.errCode = Integer.getInteger("errCode", 0);
		launch(send(resp));
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			System.out.println(item.tag + ": " + item.msg);
		}
	}

	/** Sends the answer as WeChat does, from a context whose package is WeChat's, and returns the intent this starts. */
	static Intent send(BaseResp resp) {
		Application app = RuntimeEnvironment.getApplication();
		MMessageActV2.Args args = new MMessageActV2.Args();
		args.targetPkgName = BuildConfig.APPLICATION_ID;
		args.bundle = new Bundle();
		resp.toBundle(args.bundle);
		args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
		MMessageActV2.send(new ContextWrapper(app) {
			@Override
			public String getPackageName() {
				return "com.tencent.mm";
			}
		}, args);
		return shadowOf(app).getNextStartedActivity();
	}

	/** Resolves the intent through the app's manifest and launches that activity. */
	static Activity launch(Intent intent) throws ClassNotFoundException {
		ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo;
		return Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), intent).setup().get();
	}
}
