/*
 * Holds the SSL option values read from the "options" entry in the "ssl" area of a communication
 * style file. Built-in defaults apply when the no-argument constructor is used or the file cannot
 * be found. Context reads the version, encryption level, peer-authentication and ADH flags, and
 * writes back the isloaddh flag before it chooses ciphers.
 */
package com.huawei.uflight.necomm.ssl;

import com.huawei.uflight.necomm.ssl.util.AreaDescContainer;
import com.huawei.uflight.necomm.ssl.util.CommStyleInfo;
import com.huawei.uflight.necomm.ssl.util.CommStyleManager;
import com.huawei.uflight.necomm.ssl.util.DescContainer;

import org.slf4j.LoggerFactory;

/**
 * Option类。
 *
 *
 */
public class Option {
	/** TIMEOUT */
	private static final int TIMEOUT = 300;

	/** options中的version */
	private String version = "TLSv1.2";
	/** options中的encryptLevel */
	private String encryptLevel = "medium";
	/** options中的enableAuthPeer */
	private boolean enableAuthPeer;
	/** options中的enableSSL */
	private boolean enableSSL = true;
	/** options中的enableSessionReuse */
	private boolean enableSessionReuse = true;
	/** options中的sessionTimeout */
	private int sessionTimeout = TIMEOUT;
	/** options中的enableSSLPortAutoAdapt */
	private boolean enableSSLPortAutoAdapt;
	/** 对应文件的description容器 */
	private CommStyleInfo optionCommStyle;
	/** 对应文件的options容器 */
	private DescContainer options;
	/** 是否加载DH */
	private boolean isloaddh = true;
	/** 是否加载ADH(C)密码套件 */
	private boolean loadADHCiphers;

	/** 构造方法(带入String类型文件) */
	public Option(final String optionFile) {
		// Fields hold whatever readOption assigned before it returned, and defaults otherwise.
		readOption(optionFile);
	}

	/** 读取配置信息(根据配置文件获取到) */
	private boolean readOption(final String optionFile) {
		this.optionCommStyle = CommStyleManager.getInstance()
				.getAbsCommStyleFile(optionFile);
		if (this.optionCommStyle == null) {
			return false;
		}
		AreaDescContainer ssl = optionCommStyle.getAreaDescContainer("ssl");
		this.options = ssl.getDescContainer("options");
		if (options == null) {
			return false;
		}
		try {
			// Keys are read in this order. Boolean.parseBoolean turns any value other than "true"
			// (case ignored) into false, so enableSSL and enableSessionReuse become false unless
			// the file sets them to true.
			version = options.getParasItemValue("version");
			enableAuthPeer = Boolean
					.parseBoolean(options.getParasItemValue("enableAuthPeer"));
			enableSSL = Boolean.parseBoolean(options.getParasItemValue("enableSSL"));
			encryptLevel = options.getParasItemValue("encryptLevel");
			enableSessionReuse = Boolean
					.parseBoolean(options.getParasItemValue("enableSessionReuse"));

			// A non-numeric sessionTimeout stops reading here: the fields above are already
			// overwritten, while sessionTimeout, enableSSLPortAutoAdapt and loadADHCiphers keep
			// their defaults.
			sessionTimeout = Integer
					.parseInt(options.getParasItemValue("sessionTimeout"));
			enableSSLPortAutoAdapt = Boolean
					.parseBoolean(options.getParasItemValue("enableSSLPortAutoAdapt"));
						loadADHCiphers = Boolean.parseBoolean(options.getParasItemValue(
					"loadADHCiphers"));
		} catch (NumberFormatException e) {
			LoggerFactory.getLogger(Option.class).error("readOption() error.", e);
			return false;
		}

		return true;
	}

	/** 是否需要加载DH */
	public boolean isIsloaddh() {
		return isloaddh;
	}

	/** 设置是否需要加载DH */
	public void setIsloaddh(boolean load) {
		this.isloaddh = load;
	}

	/** 构造方法 */
	public Option() {}

	/** 获得version */
	public String getVersion() {
		return version;
	}

	/** 获得encryptLevel */
	public String getEncryptLevel() {
		return encryptLevel;
	}

	/** 获得enableAuthPeer */
	public boolean isEnableAuthPeer() {
		return enableAuthPeer;
	}

	/** 获得enableSSL */
	public boolean isEnableSSL() {
		return enableSSL;
	}

	/** 获得enableSessionReuse */
	public boolean isEnableSessionReuse() {
		return enableSessionReuse;
	}

	/** 获得sessionTimeout */
	public int getSessionTimeout() {
		return sessionTimeout;
	}

	/** 获得enableSSLPortAutoAdapt */
	public boolean isEnableSSLPortAutoAdapt() {
		return enableSSLPortAutoAdapt;
	}

	/** 获得loadADHCiphers */
	public boolean isLoadADHCiphers() {
		return loadADHCiphers;
	}

}
