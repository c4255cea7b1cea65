/*
 * Collects key material, trust material, peer-authentication, protocol and cipher settings, then
 * turns them into a JDK SSLContext and a customised socket factory. The constructor records the
 * supported and default cipher suites of the JDK default SSLSocketFactory. The supported list is
 * static, so all instances share it and each new instance replaces it. createSSLContext first
 * pushes the peer-auth flag and inventory certificate list into the trust material, builds trust
 * and key managers, and initialises the context. createSocketFactory then wraps that context's
 * factory and applies the enabled cipher suites and protocol list.
 */
package com.huawei.uflight.necomm.ssl;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.net.SocketFactory;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 定义系统使用安全协议对外的功能性接口。
 *
 *
 */

public class SSL {
	/**
	 * logger
	 */
	private static final Logger LOGGER = LoggerFactory.getLogger(SSL.class);
	/**
	 * java 支持的加密算法列表
	 */
	private static List<String> supportedCipherSuites;

	/**
	 * 密钥
	 */
	private KeyMaterial theKeyMaterial;

	/**
	 * 信任证书
	 */
	private TrustMaterial theTrustMaterial;

	/**
	 * 服务在协商阶段支持的版本
	 */
	private String enabledProtocolVersion = "TLSv1.2";
	/**
	 * 服务在协商阶段支持的版本list
	 */
	private List<String> enabledProtocolVersionLst = new ArrayList<>();

	/**
	 * 是否身份鉴别
	 */
	private boolean bAuthPeer = true;

	/**
	 * 吊销证书
	 */
	private IInventoryCertificateList inventoryCertificateList;

	/**
	 * java支持的加密算法集
	 */
	private String[] enabledCipherSuites;

	/** 构造方法 */
	public SSL() {
		// Sets the protocol list to [TLSv1.2] first, so a context can be built even if no version
		// is ever set.
		setEnabledProtocolVersionSelf(enabledProtocolVersion);
		// 信任过的CA签发的证书
		this.theTrustMaterial = new TrustMaterial();
		// java SSLSocketFactory
		SSLSocketFactory sf = (SSLSocketFactory) SSLSocketFactory.getDefault();
		// 支持的加密算法
		String[] cs = sf.getSupportedCipherSuites();
		setSupportedCipherSuites(Arrays.asList(cs));
		// Until setEnabledCipherSuites is called, the JDK default suites are used, not the full
		// supported list.
		enabledCipherSuites = sf.getDefaultCipherSuites();
	}

	/** 设置是否身份鉴别(客户端鉴别) */
	public void setAuthPeer(boolean authPeer) {
		this.bAuthPeer = authPeer;
	}

	/** 返回是否身份鉴别(客户端鉴别) */
	public boolean authPeer() {
		return this.bAuthPeer;
	}

	/**
	 * 设置加密 算法列表(JAVA加密算法列表). 一般调用此方法进行设置首选算法
	 */
	public String[] setEnabledCipherSuites(final String[] cipherSuites) {
		// Null or empty input enables every supported suite, not just the JDK defaults.
		if (null == cipherSuites || cipherSuites.length == 0) {
			// 使用所有支持的算法
			enabledCipherSuites = supportedCipherSuites
					.toArray(new String[] {});
			LOGGER
			.warn(
					"cipherSuites is null. Will use all jdk enabledCipherSuites ,enabledCipherSuites:{}",
					Arrays.toString(enabledCipherSuites));
			return Arrays.copyOf(this.enabledCipherSuites,
					this.enabledCipherSuites.length);
		}
		int len = cipherSuites.length;
		List<String> enabled = new ArrayList<String>(len);

		// Example: input {A, X} where only A is supported gives {A}. Input order is kept, and so
		// are repeated entries.
		for (String cipherSuite : cipherSuites) {
			if (supportedCipherSuites.contains(cipherSuite)) {
				enabled.add(cipherSuite);
			}
		}
		if (enabled.isEmpty()) {
			// 使用所有支持的算法
			enabledCipherSuites = supportedCipherSuites.toArray(new String[] {});
			LOGGER
			.warn(
					"cipherSuites is not supported. Will use all jdk enabledCipherSuites "
							+ ",enabledCipherSuites:{}",
							Arrays.toString(enabledCipherSuites));
		} else {
			enabledCipherSuites = enabled.toArray(new String[] {});
		}
		LOGGER
		.info("cipherSuites supported.setEnabledCipherSuites. "
				+ "Will use what you set ,enabledCipherSuites:{}",
				Arrays.toString(enabledCipherSuites));
		return Arrays.copyOf(this.enabledCipherSuites, this.enabledCipherSuites.length);
	}

	/** 获取加密算法列表(JAVA加密算法列表) */
	public String[] getEnabledCipherSuites() {
		if (null != enabledCipherSuites) {
			int len = enabledCipherSuites.length;
			String[] copyByte = new String[len];
			System.arraycopy(enabledCipherSuites, 0, copyByte, 0, len);
			return copyByte;
		} else {
			return new String[] {};
		}
	}

	/** 设置协议版本串,以;分隔(默认为:TLSv1.2) */
	public String setEnabledProtocolVersion(final String protocolVersion) {
		return setEnabledProtocolVersionSelf(protocolVersion);
	}

	/** 设置协议版本串,以;分隔(默认为:TLSv1.2) */
	private String setEnabledProtocolVersionSelf(final String protocolVersion) {
		// The stored string is reset to TLSv1.2 on each call and never taken from the argument;
		// only the list is. A null or empty argument returns before the list is cleared, so the
		// previous list stays.
		enabledProtocolVersion = "TLSv1.2";
		if (protocolVersion == null || protocolVersion.isEmpty()) {
			return this.enabledProtocolVersion;
		}
		enabledProtocolVersionLst.clear();
		// Example: "TLSvx;SSLv23;TLSv1.2" expands to TLSv1, TLSv1.1, TLSv1.2, SSLv3, TLSv1.2, and
		// the distinct step below reduces it to TLSv1, TLSv1.1, TLSv1.2, SSLv3. Empty pieces, as
		// in "TLSv1.2;;TLSv1", are skipped.
		String[] strSplit = protocolVersion.split(";");
		for (String str : strSplit) {
			if (str == null || str.isEmpty()) {
				continue;
			}
			switch (str) {
				case "TLSvx":
					// 可变TLS版本，可以从TLS1，TLS1.1,TLS1.2中进行选择
					enabledProtocolVersionLst.add("TLSv1");
					enabledProtocolVersionLst.add("TLSv1.1");
					enabledProtocolVersionLst.add("TLSv1.2");
					break;
				case "SSLv23":
					// 兼容SSL V3
					enabledProtocolVersionLst.add("SSLv3");
					break;
					// TLSv1.3 按 TLSv1.2 处理
				case "TLSv1.3":
					enabledProtocolVersionLst.add("TLSv1.2");
					break;
				default:
					enabledProtocolVersionLst.add(str);
					break;
			}

		}
		// 去重
		enabledProtocolVersionLst = enabledProtocolVersionLst.stream().distinct().collect(Collectors.toList());
		return enabledProtocolVersion;
	}

	/** 设置jdk支持的加密算法 */
	public static void setSupportedCipherSuites(
			List<String> supportedCipherSuites) {
		// The latest call replaces the list for every SSL instance, and setEnabledCipherSuites
		// filters against it.
		SSL.supportedCipherSuites = supportedCipherSuites;
	}

	/** 添加密钥材料 */
	public void addKeyMaterial(final KeyMaterial keyMaterial) {
		this.theKeyMaterial = keyMaterial;
	}

	/** 添加由第三方CA签发的证书材料 */
	public void addTrustMaterial(final TrustMaterial trustMaterial) {
		if (null != trustMaterial) {
			this.theTrustMaterial = trustMaterial;
		}
	}

	/** 创建sslsocketfactory */
	public javax.net.SocketFactory createSocketFactory() throws NoSuchProtocolVersionException, KeyStoreException, UnrecoverableKeyException, KeyManagementException, TrustStoreException {
		SSLContext sslContext = createSSLContext();
		return getSocketFactory(sslContext);
	}

	/** 创建SSLContext */
	public SSLContext createSSLContext() throws NoSuchProtocolVersionException, TrustStoreException, KeyStoreException, UnrecoverableKeyException, KeyManagementException {

		SSLContext sslContext = null;
		// 得到协议版本
		String protocolVersion = getEnabledProtocolVersion();
		LOGGER.info(
				"createSSLContext: set default protocolVersion {} "
						+ ",  enabledProtocol list is {} ", protocolVersion,
						this.getEnabledProtocolVersionLst());

		try {
			// protocolVersion is always TLSv1.2 here; the versions offered on sockets come from
			// the list applied in getSocketFactory.
			sslContext = SSLContext.getInstance(protocolVersion);
		} catch (NoSuchAlgorithmException nsaex) {
			LOGGER.error("NoSuchProtocolVersionException.");
			throw new NoSuchProtocolVersionException(protocolVersion, nsaex);
		}
		// 创建信任证书
		TrustManager[] tms = createTrustManagers();
		// 创建密钥
		KeyManager[] kms = createKeyManagers();

		// Trust managers are built before key managers, so trust failures are reported first. A
		// null key manager array lets SSLContext fall back to its default key managers, and the
		// null SecureRandom selects the default source.
		sslContext.init(kms, tms, null);
		return sslContext;
	}

	/**创建密钥*/
	private KeyManager[] createKeyManagers() throws KeyStoreException, UnrecoverableKeyException {
		KeyManager[] kms = null;

		if (theKeyMaterial == null) {
			kms = null;
		} else {
			// 返回密钥
			try {
				kms = theKeyMaterial.getKeyManagers();
			} catch (NoSuchAlgorithmException nsaex) {
				// The algorithm failure is rewrapped as KeyStoreException, with the original kept
				// as the cause, so callers only see the declared exception types.
				KeyStoreException ex = new KeyStoreException("KeyManager can not parse the KeyStore: " + nsaex.toString());
				ex.initCause(nsaex);
				throw ex;
			}
		}
		return kms;
	}

	/** 创建信任证书 */
	private TrustManager[] createTrustManagers() throws TrustStoreException {
		// 设置是否身份鉴别
		theTrustMaterial.setAuthPeer(bAuthPeer);
		// 设置吊销证书
		theTrustMaterial.setInventoryCertificateList(inventoryCertificateList);
		TrustManager[] tms = null;
		try {
			// The flag and list written above are applied on every build, so the latest setter
			// values take effect. Any exception here, checked or runtime, becomes a
			// TrustStoreException with the same message.
			tms = theTrustMaterial.getTrustManagers();
		} catch (java.security.NoSuchAlgorithmException ex) {
			throw new TrustStoreException("Incorrect certificates while authorizing peer required.", ex);
		} catch (java.security.KeyStoreException ex) {
			throw new TrustStoreException("Incorrect certificates while authorizing peer required.", ex);
		} catch (Exception e) {
			throw new TrustStoreException("Incorrect certificates while authorizing peer required.", e);
		}
		return tms;
	}

	/** 获得SocketFactory工厂 */
	private SocketFactory getSocketFactory(SSLContext context) {
		SSLSocketFactory factory = context.getSocketFactory();
		SSLSocketFactoryCustomized factoryCustomized = new SSLSocketFactoryCustomized(factory);
		// Suites and protocols are set on the wrapper, not the context, so they apply only to
		// sockets made through this factory. Both are copies taken now, so later setter calls do
		// not change this factory.
		factoryCustomized.setEnabledCipherSuite(getEnabledCipherSuites());
		// 设置协商时支持的版本
		factoryCustomized.setEnabledProtocols(getEnabledProtocolVersionLst().toArray(new String[]{}));
		return factoryCustomized;
	}

	/** 获取服务在协商阶段支持的版本串 */
	public String getEnabledProtocolVersion() {
		return enabledProtocolVersion;
	}

	/** 获取服务在协商阶段支持的版本list */
	public List<String> getEnabledProtocolVersionLst() {
		// Returns the live list rather than a copy.
		return enabledProtocolVersionLst;
	}

	/** 设置吊销证书 */
	public void setInventoryCertificateList(
			IInventoryCertificateList inventoryCertificateList) {
		this.inventoryCertificateList = inventoryCertificateList;
	}
}
