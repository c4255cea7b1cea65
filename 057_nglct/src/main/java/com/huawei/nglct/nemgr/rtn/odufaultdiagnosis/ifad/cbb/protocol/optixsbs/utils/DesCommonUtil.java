/*
 * Provides helpers for the DES secure-channel handling: zeroing a byte buffer, encrypting a fixed
 * 16-byte block with the class key KEY through TEDesEnc, and turning bytes into uppercase hex.
 */
package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.optixsbs.utils;

import com.huawei.nglct.security.TEDesEnc;

/**
 * 安全通道DES协议处理模块用到的通用函数.
 * 
 */

public class DesCommonUtil {
	/**
	 * DES算法密钥.
	 */
	protected static final String KEY = "CHANGEME";
	
	/**
	 * 0字符.
	 */
    private static final String ZERO = "0";
	
	/**
	 * 将一个数组清零.
	 * 
	 * @param value
	 *            一个byte数组
	 */
	public static void clearByte(byte[] value) {
		if (value == null || value.length <= 0) {
			return;
		}

		int len = value.length;
		for (int i = 0; i < len; i++) {
			value[i] = 0;
		}
	}

	/**
	 * 对数据进行DES算法加密.
	 * 
	 * @param value
	 *            被加密byte数组
	 * @return 返回加密后的byte数组
	 */
	public static byte[] encryptByte(byte[] value) {
		TEDesEnc des = new TEDesEnc();

		byte[] inInfo = new byte[16];
		byte[] encInfoByte = new byte[16];

		des.init(TEDesEnc.ENCRYPT_MODE, KEY.getBytes());

		// Null or empty input returns 16 zero bytes that were never passed through the cipher.
		if (value == null || value.length <= 0) {
			return encInfoByte;
		}

		// The input is cut or zero-padded to exactly 16 bytes. A 5-byte value gets 11 trailing
		// zeros, and bytes past the sixteenth are ignored.
		if (value.length > 16) {
			System.arraycopy(value, 0, inInfo, 0, 16);
		} else {
			System.arraycopy(value, 0, inInfo, 0, value.length);
		}

		des.deNCBCEncrypt(KEY.getBytes(), KEY.getBytes(), 0, inInfo, 16,
				encInfoByte);

		return encInfoByte;
	}

	/**
	 * 将一个byte数组转换成一个十六进制的字符串.
	 * 
	 * @param byteArr
	 *            一个byte数组
	 * @return 根据数值转换出的十六进制字符串
	 */
	public static String hexChangToString(byte[] byteArr) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < byteArr.length; i++) {
			// Negative bytes are shifted by 256, so -1 becomes 255, then "ff", then "FF". A single
			// digit such as "a" is prefixed with "0".
			int temp = byteArr[i] >= 0 ? byteArr[i] : byteArr[i] + 256;
			String t = Integer.toString(temp, 16);
			if (t.length() < 2) {
				t = ZERO + t;
			}

			sb.append(t);
		}

		return sb.toString().toUpperCase();
	}
}
