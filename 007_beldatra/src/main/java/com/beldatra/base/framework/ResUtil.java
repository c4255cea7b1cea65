/*
 * Resolves the process locale once from the OSS_LANG environment variable, falling back to en_US
 * on any parse error, and makes it the JVM default. It also wraps ServerUtility's working-key
 * encryption with a brace convention: decrypt strips and decrypts only values wrapped in {...},
 * and only when called with the class's own key.
 */
package com.beldatra.base.framework;

import com.huawei.bsp.deploy.util.SystemUtil;
import com.beldatra.base.framework.exception.FrameworkDSException;
import com.beldatra.base.framework.log.DSLogger;
import com.beldatra.serverutil.ServerUtility;

import java.util.Locale;

public class ResUtil
{
	private static final DSLogger LOG = DSLogger.getLog(ResUtil.class);

	private static String key = "iMAP";

	static synchronized Locale getDefaultLocale()
	{
		// Synchronized with a null check, so the locale is computed and Locale.setDefault is
		// called at most once.
		if (currentLocale == null)
		{
			Locale tmpLang = null;
			try
			{
				tmpLang = loadInsLanguage();
			} catch (FrameworkDSException e)
			{
				LOG.error("getLocale error!", e);
				tmpLang = new Locale("en", "US");
			}
			currentLocale = tmpLang;
			Locale.setDefault(currentLocale);
		}

		return currentLocale;
	}

	private static Locale currentLocale = null;

	private static Locale loadInsLanguage() throws FrameworkDSException
	{
		try
		{
			String installLang = SystemUtil.getenv("OSS_LANG");
			LOG.warn("get OSS_LANG env result: " + installLang);

			installLang = installLang == null ? "en_US" : installLang;
			// imap.language is set to the raw value before it is parsed, so it is set even when
			// parsing later fails.
			System.setProperty("imap.language", installLang);

			// For example, "zh_CN" gives zh and CN. A value with no underscore makes
			// installLangs[1] throw; this becomes FrameworkDSException, and getDefaultLocale then
			// uses en_US.
			String[] installLangs = installLang.split("_");
			String tempLanguage = installLangs[0];
			String tempCountry = installLangs[1];

			Locale installLocale = new Locale("en", "US");
			if (null != tempLanguage && null != tempCountry)
				installLocale = new Locale(tempLanguage.toLowerCase(Locale.US),
						tempCountry.toUpperCase(Locale.US));

			return installLocale;
		} catch (Exception e)
		{
			throw new FrameworkDSException();
		}
	}

	// default key
	public static String decrypt(String cipher)
	{
		return decrypt(cipher, key);
	}

	// 解密步骤
	// 	1、首先确定被解密的字符串是否以“{”和“}”开始结束，不是，直接返回原字符串。
	// 	2、然后确认使用的key是否为密钥，非密钥，直接返回原字符串。
	// 	3、对去除头尾后剩余部分用工作密钥进行解密，然后返回。
	public static String decrypt(String cipher, String key)
	{
		// Null or empty input returns "" rather than null.
		if (null == cipher || "".equals(cipher))
		{
			return "";
		}

		// Text without both braces, or a call with a different key, is returned unchanged; for
		// example, "abc" comes back as "abc", while "{abc}" with the class key decrypts "abc".
		if (cipher.charAt(0) != '{' || cipher.charAt(cipher.length() - 1) != '}'
				|| !ResUtil.key.equals(key))
		{
			return cipher;
		}
		//Remove the first and last character {}
		String plain = cipher.substring(1, cipher.length() - 1);
		return ServerUtility.decryptByWorkingKey(plain);

	}
	
	public static String encrypt(String plain)
	{
		// The result is returned exactly as ServerUtility gives it, with no braces added here.
		return ServerUtility.encryptByWorkingKey(plain);
	}
}
