package com.sybetro.winvay.utils;

import android.text.TextUtils;

import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {

	/**
	 * 判断版本
	 * @param cont 当前版本号
	 * @param in 更新版本号
	 * @return true 可更新
	 */
	public static boolean canUpdate(String cont, String in) {

		boolean b = false;

		if (!TextUtils.isEmpty(cont) && !TextUtils.isEmpty(in)) {

			// The dot-separated parts are read as integers and compared in turn, a missing part
			// as 0, so 1.9.9 against 2.0 compares 1 with 2.
			String[] strContNum = cont.split("\\.");
			String[] strInNum = in.split("\\.");

			int length = Math.max(strContNum.length, strInNum.length);
			int[] contNum = new int[length];
			int[] inNum = new int[length];

			try {

				for (int i = 0; i < length; i++) {
					contNum[i] = i < strContNum.length ? Integer.valueOf(strContNum[i]) : 0;
					inNum[i] = i < strInNum.length ? Integer.valueOf(strInNum[i]) : 0;
				}

			} catch (Exception ex) {

				// Any non-digit part, or a value beyond int range, gives false.
				return b;

			}

			for (int i = 0; i < length; i++) {

				if (contNum[i] != inNum[i]) {
					b = contNum[i] < inNum[i];
					break;
				}

			}

		}

		return b;
	}

	public static String addComma(Long num){
		// Groups by thousands, so 1234567 becomes 1,234,567, using the default locale's separator.
		DecimalFormat df = new DecimalFormat(",###");
		return df.format(num);
	}

	//截取日期年月日 exp：2099-01-02 12:00:00 返回 2099-01-02
	public static String splitDate(String str){
		if(TextUtils.isEmpty(str))
			return "";
		return str.length() > 10 ? str.substring(0, 10) : str;
	}

	// true when str consists of exactly size digits
	public static boolean checkDigitSize(String str, int size){

		boolean b = false;

		if(TextUtils.isEmpty(str) || size < 0)
			return b;

		// Empty input is rejected above, so size 0 always gives false.
		String s = "^[0-9]{"+size+"}$";
		Matcher matcher = Pattern.compile(s).matcher(str);

		if(matcher.find()){
			b = true;
		}
		return b;
	}

	// true when str consists of start to end digits
	private static boolean checkDigit(String str, int start, int end){

		boolean b = false;

		if(TextUtils.isEmpty(str) || start < 0 || end < start)
			return b;

		String s = "^[0-9]{"+start+","+end+"}$";
		Matcher matcher = Pattern.compile(s).matcher(str);

		if(matcher.find()){
			b = true;
		}
		return b;
	}
}
