/*
 * Offers encryption, decryption and password masking. The byte and string methods pass straight
 * through to a same-named class in another package, while decrypt2Char calls ExternalUtil directly
 * with the working key. Before decrypting, setKeyDir points ExternalUtil at the APP_ROOT
 * directory, and the decrypt calls are serialized on a shared lock.
 */
package com.huawei.vmf.common.tool;

import com.huawei.bsp.deploy.util.SystemUtil;
import com.beldatra.external.dsf.cbb.serverutil.ExternalUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 后台AES加解密工具类
 * 
 */
public class PlatformCipherTool {
	
	/**
	 * Used only as a monitor, so concurrent decrypt2Char calls run one at a time.
	 */
	private static boolean[] lock = {false};
	
	/**
	 * Set once the key directory has been configured, so later calls skip the environment lookup.
	 */
	private static boolean isDone = false;
	
    private static final Logger LOGGER = LoggerFactory.getLogger(PlatformCipherTool.class);
    
    /**
     * 
     * 描述: AES加密入口方法
     * 
     * 
     * @param oriByteArray 加密前byte[]
     * @return String 返回加密后的String类型(密文)
     */
    public static String encrypt(byte[] oriByteArray) {
        return com.huawei.vmf.netconf.common.tool.PlatformCipherTool.encrypt(oriByteArray);
    }

    /**
     * 使用固定密钥解密
     * @param encyper 密文
     * 
     * @return 原文
     * 
     */
    public static byte[] decryptByFixKey(String encyper) {
        return com.huawei.vmf.netconf.common.tool.PlatformCipherTool.decryptByFixKey(encyper);
    }

    /**
     * 使用固定密钥加密
     * @param oriByteArray 原文
     * 
     * @return 密文
     * 
     */
    public static String encryptByFixKey(byte[] oriByteArray) {
        return com.huawei.vmf.netconf.common.tool.PlatformCipherTool.encryptByFixKey(oriByteArray);
    }

    /**
     * 
     * 描述: AES解密入口方法
     * 
     * 
     * @param encyper 加密后的密文(String类型)
     * @return byte[]返回解密后的byte[]
     */
    public static byte[] decrypt(String encyper) {
        return com.huawei.vmf.netconf.common.tool.PlatformCipherTool.decrypt(encyper);
    }

    /**
     * 密码脱敏规则。在某些情况下需要对密码进行脱敏处理，如前台界面密码显示规则
     * @param pwd
     * @return
     */
    public static String markPwd(String pwd) {
        return com.huawei.vmf.netconf.common.tool.PlatformCipherTool.markPwd(pwd);
    }


	/**
	 * 使用工作密钥解密为字符数组，密文为空或解密失败时返回空数组
	 * 
	 * @param encyper 密文
	 * @return 原文字符数组
	 */
	public static char[] decrypt2Char(String encyper) {
		
		// Null or blank ciphertext yields an empty array without touching the key directory.
		if (encyper == null) {
			
			return new char[0];
		}
		String encyperTmp = encyper.trim();
		if (encyperTmp.equals("")) {
			
			return new char[0];
		}
		
		setKeyDir();
		
		// Stays empty if decryption throws, so callers cannot tell a failure from empty plaintext.
		char[] chars = new char[0];
		
		synchronized (lock) {
			
			try {
				
				chars = ExternalUtil.decryptByWorkingKey(encyperTmp.toCharArray(), "AES/CBC/NoPadding");
			} catch (Exception e) {
				LOGGER.error("AESCipher.decrypt use ExternalUtil Dy error. ", e);
			}
		}
		return chars;

	}
	
	private static void setKeyDir() {
		
		if (isDone) {
			
			return;
		}
		try {
			if(null != SystemUtil.getenv("APP_ROOT") &&
					!SystemUtil.getenv("APP_ROOT").isEmpty()){
			    ExternalUtil.setDir(SystemUtil.getenv("APP_ROOT"));
			    // The flag is set only on success, so while APP_ROOT is unset or empty every
			    // decrypt repeats the lookup.
			    isDone = true;
			}
		} catch (Exception e) {
			
			LOGGER.error("set key dir error. ", e);
		}
	}

}
