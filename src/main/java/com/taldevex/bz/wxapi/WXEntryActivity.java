/*
 * Declares an activity that adds no members and inherits all its behavior from
 * AbsWXCallbackActivity.
 */
package com.taldevex.bz.wxapi;

import io.dcloud.share.mm.AbsWXCallbackActivity;

public class WXEntryActivity extends AbsWXCallbackActivity {
}
