/*
 * Supplies SSL settings to the Configurator base class. The trust certificate and the PKCS12 key
 * store are found under the SSL root in a subdirectory named by the certificate type, and the
 * passwords come from a MainFestRead built for that type. option.xml is read from conf/ssl under
 * the application root, which also becomes configPath. setCertificate must be called before any
 * getter that uses type or mainFestRead; otherwise the paths contain null and the password getters
 * throw NullPointerException.
 */
package com.beldatra.base.framework;

import com.huawei.bsp.deploy.util.DefaultEnvUtil;
import com.beldatra.external.sf.ssl.ICipher;
import com.beldatra.imap.ssl.Configurator;
import com.beldatra.imap.ssl.Option;
import com.beldatra.imap.ssl.util.MainFestRead;

import java.io.File;

public class DSConfiguration extends Configurator {
	private static final String SSL_ROOT = DefaultEnvUtil.getSslRoot();

	private static final String KEY_STORE_TYPE_PKCS12 = "pkcs12";
	
	public static final String externalType = "er";
	
	public static final String internalType = "internal";
	
	private String DS_SSL_ROOT = DefaultEnvUtil.getAppRoot()+"/conf/ssl/";

	private Option option = null;
	
	private String type;
	
	private ICipher cipher;
	
	private MainFestRead mainFestRead;
	
	public DSConfiguration() {
		String dsOption = DS_SSL_ROOT + "option.xml";
		option = new Option(dsOption);
		super.configPath = DS_SSL_ROOT;
		cipher = new ServerImpl();
	}

	/**
	 * Example: the type er gives <SSL root>/er/trust.cer and <SSL root>/er/server.p12.
	 */
	public void setCertificate(String type) {
		this.type = type;
		this.mainFestRead = new MainFestRead(type);
	}

	@Override
	public String getTrustCert() {
		return SSL_ROOT + File.separator + type + File.separator + "trust.cer";
	}

	@Override
	public String getCRL() {
		return null;
	}

	@Override
	public String getKeyStore() {
		return SSL_ROOT + File.separator + type + File.separator + "server.p12";
	}

	@Override
	public char[] getStorePassword() {
		return mainFestRead.getStorePass();
	}

	@Override
	public char[] getKeyPassword() {
		return   mainFestRead.getKeyPass();
	}

	@Override
	public String getKeyStroeType() {
		return KEY_STORE_TYPE_PKCS12;
	}

	@Override
	public ICipher getCipher() {
		return cipher;
	}
	
	public Option getOption() {
		return option;
	}
}
