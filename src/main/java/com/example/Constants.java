package com.example;

public class Constants {

	public static String getPackName = "com.solsatra.android.ANMP.GloftA8CN";
}
