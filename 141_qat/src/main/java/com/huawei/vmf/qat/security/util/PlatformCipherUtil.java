/*
 * Thin static wrappers that forward encryption and decryption to PlatformCipherTool; the String
 * overload first turns the message into bytes with StringUtil.globalByte.
 */
package com.huawei.vmf.qat.security.util;

import com.huawei.vmf.common.tool.PlatformCipherTool;
import com.huawei.vmf.adapter.common.utilty.StringUtil;

public class PlatformCipherUtil {
	// 解密
	public static byte[] decrypt(String encyper)
   {
        return  PlatformCipherTool.decrypt(encyper);
   }

	// 加密
	public static String encrypt(byte[] oriByteArray) 
   {
        return PlatformCipherTool.encrypt(oriByteArray);
   }

	// 加密字符串
	public static String encrypt(String message) 
   {
        return PlatformCipherTool.encrypt(StringUtil.globalByte(message));
   }

}
