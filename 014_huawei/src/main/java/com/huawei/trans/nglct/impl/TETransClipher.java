/*
 * Adapts byte arrays to the string-based EncryptUtils: input bytes become a String in the platform
 * default charset, and the encrypted string is turned back into bytes the same way.
 */
package com.huawei.trans.nglct.impl;

import com.huawei.nglct.security.EncryptUtils;
import com.huawei.vmf.extendpoint.framework.IClipher;

/**
 * Description: // 传输密码加解密类
 */
public class TETransClipher implements IClipher {
	@Override
	public byte[] decryptRSA(byte[] encode) {
		return EncryptUtils.decrypt(new String(encode));
	}

	@Override
	public byte[] encryptRSA(byte[] oriByteArray) {
		return EncryptUtils.encrypt(new String(oriByteArray)).getBytes();
	}
}
