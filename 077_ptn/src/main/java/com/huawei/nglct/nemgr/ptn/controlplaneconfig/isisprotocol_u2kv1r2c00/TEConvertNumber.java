/*
 * Converts between decimal and uppercase hexadecimal text using long arithmetic. The two-argument
 * tenToHex left-pads the one-argument result with zeros, and the route-aggregation beans in this
 * package use that padded form to split a number into four octets.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.isisprotocol_u2kv1r2c00;

public class TEConvertNumber {	
	public static String tenToHex(String param) {
		if (null == param || param.equals(""))
			return "";

		long lParam = 0;
		try {
			lParam = Long.parseLong(param);
		} catch (Exception e) {
			return "";
		}
		String hexChars = "0123456789ABCDEF";
		long respart;
		long intpart;

		respart = (lParam % 16);
		intpart = ((lParam - respart) / 16);
		StringBuffer ressult = new StringBuffer();
		ressult.append(hexChars.charAt((int) respart));

		// For a non-negative value this runs until intpart reaches 0, prepending one digit each
		// pass; for example 255 gives first "F", then intpart 15 gives a second "F", producing
		// "FF", while 0 gives "0".
		while (intpart >= 16 || (intpart % 16) != 0) {
			respart = (intpart % 16);
			intpart = ((intpart - respart) / 16);
			ressult.insert(0, hexChars.charAt((int) respart));
		}

		return ressult.toString();
	}
	
	public static String hexToTen(String param) {
		String hexChars = "0123456789ABCDEF";
		int len = param.length();
		long tenval = hexChars.indexOf(param.charAt(0), 0);

		for (int i = 0; i < len - 1; i++) {
			tenval = tenval * 16 + hexChars.indexOf(param.charAt(i + 1), 0);
		}
		return String.valueOf(tenval);
	}
	
	public static String tenToHex(String param, int bytenum) {
		String result = tenToHex(param);
		// Pads to at least bytenum characters; empty or unparsable input comes back as "" and so
		// pads to all zeros, for example "00000000" for 8.
		while (result.length() < bytenum) {
			result = "0" + result;
		} 
		return result;
	}
}
