package com.example.assetexam;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Welcome extends Activity {
	private static String package_name = "com.solsatra.android.ANMP.GloftA8CN";
																			
	private static String class_name = "com.solsatra.android.ANMP.GloftA8CN.GameChina";
																		
	private Bitmap verticalBackground;
	private Bitmap horizontalBackground;
	private Bitmap btn_play;
	private Bitmap downloadImage;
	private Bitmap btn_2;
	private Bitmap guanbi;
	private ImageView button;
	private Boolean isStart = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

	}

	private void init() {
		if (isAppInstall(getPackageManager())) {
			// 如果安装的情况下运行该集成入口游戏。
			Welcome();
		} else {
			Ads();
		}
	}

	public boolean copyApkFromAssets(Context context, String fileName,
			String path) {
		boolean flag = false;
		try (InputStream in = getResources().getAssets().open(fileName)) {
			File file = new File(path);
			if (file.exists())
				file.delete();
			file.createNewFile();
			try (FileOutputStream fos = new FileOutputStream(file)) {
				byte[] buffer = new byte[1024];
				while (true) {
					int length = in.read(buffer);
					if (length <= 0)
						break;
					fos.write(buffer, 0, length);
				}

				flag = true;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		return flag;
	}

	private void installApk() {
		String path = Environment.getExternalStorageDirectory() + "/VqsPhone.apk";
		if (copyApkFromAssets(this, "VqsPhone.apk", path)) {
			// 安装程序
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setDataAndType(Uri.fromFile(new File(path)),
					"application/vnd.android.package-archive");
			startActivity(intent);
		}
	}
	
	private void Ads() {
		RelativeLayout layout;
		ImageView background;
		RelativeLayout.LayoutParams layoutParams;
		layout = new RelativeLayout(this);
		background = new ImageView(this);
		ImageView guanbiImageView = new ImageView(this);

		// 自适应
		background.setScaleType(ImageView.ScaleType.FIT_XY);
		guanbiImageView.setScaleType(ImageView.ScaleType.FIT_XY);

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		guanbi = getImageFromAssetsFile("guanbi.png");
		guanbiImageView.setImageBitmap(guanbi);

		guanbiImageView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Runstart();
			}
		});
		RelativeLayout.LayoutParams guanbilayoutParam = new RelativeLayout.LayoutParams(
				60, 60);
		guanbilayoutParam.addRule(RelativeLayout.ALIGN_PARENT_END);
		guanbilayoutParam.addRule(RelativeLayout.ALIGN_PARENT_TOP);// 上边缘

		int width = dm.widthPixels;

		// 竖屏的情况
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			if (verticalBackground == null) {
				verticalBackground = getImageFromAssetsFile("vertical_bg.png");
			}
			background.setImageBitmap(verticalBackground);

			layoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.setMargins(0, 50, 0, 100);
			layoutParams
					.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);// 下边缘
			layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

		} else {
			if (horizontalBackground == null) {
				horizontalBackground = getImageFromAssetsFile("horizontal_bg.png");
			}
			background.setImageBitmap(horizontalBackground);

			layoutParams = new RelativeLayout.LayoutParams(width / 2,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.setMargins(0, 0, 50, 70);
			layoutParams
					.addRule(RelativeLayout.CENTER_HORIZONTAL);
			layoutParams
					.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		}
		button = new ImageView(this);

		layout.addView(background,
				new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.FILL_PARENT,
						RelativeLayout.LayoutParams.FILL_PARENT));

		layout.addView(guanbiImageView,
				guanbilayoutParam);

		layout.addView(button, layoutParams);

		setContentView(layout);

		// 点击安装程序
		button.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				installApk();
			}
		});

		if (downloadImage == null) {

			downloadImage = getImageFromAssetsFile("crack_d.png");
			btn_2 = getImageFromAssetsFile("crack_p.png");
		}

		button.setImageBitmap(downloadImage);

	}

	// 入口游戏
	@SuppressWarnings("deprecation")
	private void Welcome() {
		final RelativeLayout layout;
		final ImageView bt;
		RelativeLayout.LayoutParams layoutParams;
		layout = new RelativeLayout(this);
		layout.setBackgroundColor(0xfff4f4f4);
		DisplayMetrics dm = new DisplayMetrics();
		// 获取屏幕信息
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int mScreenWidth = dm.widthPixels;
		int mScreenHeight = dm.heightPixels;
		final WebView webView = new WebView(this);
		LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
				mScreenWidth,
				mScreenHeight -200);
		webView.setBackgroundColor(0xfff4f4f4);
		webView.setLayoutParams(linearParams);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl("http://www.portal.example/gamestart/");
		layout.addView(webView);
		
		// 竖屏的情况
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			layoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.setMargins(0, 0, 0, 50);
			layoutParams
					.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		} else {

			layoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.setMargins(0, 0, 50, 70);
			layoutParams
					.addRule(RelativeLayout.CENTER_HORIZONTAL);
			layoutParams
					.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		}
		bt = new ImageView(this);

		if (btn_play == null) {
			btn_play = getImageFromAssetsFile("ic_play_media_pressed.png");
		}

		bt.setImageBitmap(btn_play);

		bt.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Runstart();
			}
		});
		layout.addView(bt, layoutParams);

		setContentView(layout);
	}

	private Bitmap getImageFromAssetsFile(String fileName) {
		Bitmap image = null;
		AssetManager am = getResources().getAssets();
		try {
			InputStream is = am.open(fileName);
			image = BitmapFactory.decodeStream(is);
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return image;
	}

	// 判断手机竖机
	private int checktype() {
		Context otherContext;
		int type = 0;
		try {
			otherContext = Welcome.this.createPackageContext(
					"com.imangi.templerun2.paid", Context.CONTEXT_INCLUDE_CODE
							| Context.CONTEXT_IGNORE_SECURITY);
			type = otherContext.getResources().getConfiguration().orientation;
		} catch (NameNotFoundException e) {
			// 未找到对应的包
			e.printStackTrace();
		}
		return type;
	}


	// 判断渠道包是否安装
	public boolean isAppInstall(PackageManager pm) {
		boolean installed = false;
		try {
			if (queryPackageInfo(pm, "com.vqs.iphoneassess") == null)
				installed = false;
			else
				installed = true;
		} catch (Exception e) {
			installed = false;
		}
		return installed;
	}

	public PackageInfo queryPackageInfo(PackageManager pm, String pkgName) {
		PackageInfo mPackageInfo = null;
		if (pm != null && !isEmpty(pkgName)) {
			try {
				mPackageInfo = pm.getPackageInfo(pkgName.trim(), 0);
			} catch (NameNotFoundException e) {
			}
		}
		return mPackageInfo;
	}

	public boolean isEmpty(Object o) {
		boolean flag = true;
		if (o != null) {
			try {
				String str = String.valueOf(o);
				if (!str.equals("null") && !str.equals(""))
					flag = false;
			} catch (Exception exception) {
			}
		}
		return flag;
	}

	private void Runstart() {
		if (!isStart) {
			isStart = true;
			startActivity(class_name);
		}
	}

	// 启动APK
	@SuppressLint("InlinedApi")
	private void startActivity(String className) {
		Intent intent = new Intent();
		try {
			intent.setClassName(getPackageName(), className);
			intent.setAction(Intent.ACTION_MAIN);
			intent.addCategory(Intent.CATEGORY_LAUNCHER);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			Log.e("test", "start");
			startActivity(intent);
			Log.e("test", "startOver");
			finish();
			Log.e("test", "finish");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onResume() {
		init();
		super.onResume();
	}
}
