/*
 * Sets up image loading through BaseAction when the application is created and keeps itself in a
 * static field so other code can reach it through getInstance. It holds one LionBarManage and an
 * optional BarLayout. The open, close, hide and remove calls forward to that layout only while it
 * is non-null. openBar and closeBar also report the given activity's resume and pause to TCAgent,
 * even when no bar exists.
 */
package com.garnorio.lionbarsdk;

import android.app.Activity;
import android.app.Application;
import android.view.LayoutInflater;

import com.garnorio.lionbarsdk.modules.BaseAction;
import com.garnorio.lionbarsdk.modules.LionBarManage;
import com.garnorio.lionbarsdk.utils.Tools;
import com.garnorio.lionbarsdk.view.BarLayout;

public class LionSdkApplication extends Application {

	/**
	 * Assigned only in onCreate, so getInstance returns null until the application has been
	 * created.
	 */
	private static LionSdkApplication mBaiduPushApplication;

	private LionBarManage mLionBarManage = new LionBarManage();

	private BarLayout mBarLayout;

	@Override
	public void onCreate() {
		super.onCreate();
		// 初始化数据
		BaseAction baseAction = new BaseAction();
		baseAction.initImageLoader(getApplicationContext());
		mBaiduPushApplication = this;
	}

	public static LionSdkApplication getInstance(){
		return mBaiduPushApplication;
	}

	public void initLionSdk(Activity mActivity) {
	}

	private void createBarView(Activity mActivity){
		// The layout resource id is looked up by name at runtime through Tools.findId instead of a
		// generated constant. The view is inflated with no parent and cast to BarLayout.
		mBarLayout = (BarLayout) LayoutInflater.from(mActivity.getApplicationContext())
				.inflate(Tools.findId(getApplicationContext(), "lion_bar_sdk_bar_layout", "layout"), null);
		mBarLayout.createBarView();
	}

	public LionBarManage getLionBarManage(){
		return mLionBarManage;
	}

	public void closeBar(Activity mActivity) {
		if (mBarLayout != null){
			mBarLayout.closeBarView();
		}
		// ****************TalkingData统计-start************************
		TCAgent.onPause(mActivity);
		// ****************TalkingData统计-end************************
	}
	
	public void openBar(Activity mActivity) {
		if (mBarLayout != null){
			mBarLayout.openBarView();
		}
		// ****************TalkingData统计-start************************
		TCAgent.onResume(mActivity);
		// ****************TalkingData统计-end************************
	}
	
	public void removeBar() {
		if (mBarLayout != null){
			mBarLayout.removeBarView();
			// Clearing the reference turns later open, close and hide calls into bar no-ops until
			// a new layout is inflated.
			mBarLayout = null;
		}
	}

	public void hiddenBarView(){
		if (mBarLayout != null){
			mBarLayout.hiddenBarView();
		}
	}
	
}
