/*
 * Stand-in for the class of the same name in the app runtime that loads this app.
 * That runtime is not served; this hands WeChat's answer to the SDK and logs it.
 */
package io.dcloud.share.mm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AbsWXCallbackActivity extends Activity implements IWXAPIEventHandler {
	private static final String TAG = "AbsWXCallbackActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handle(getIntent());
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		handle(intent);
	}

	private void handle(Intent intent) {
		WXAPIFactory.createWXAPI(this, null).handleIntent(intent, this);
		finish();
	}

	@Override
	public void onReq(BaseReq req) {
		Log.i(TAG, "onReq type=" + req.getType());
	}

	@Override
	public void onResp(BaseResp resp) {
		String line = "onResp type=" + resp.getType() + " errCode=" + resp.errCode + " errStr=" + resp.errStr
				+ " transaction=" + resp.transaction;
		if (resp instanceof SendAuth.Resp) {
			line += " code=" + ((SendAuth.Resp) resp).code;
		}
		Log.i(TAG, line);
	}
}
