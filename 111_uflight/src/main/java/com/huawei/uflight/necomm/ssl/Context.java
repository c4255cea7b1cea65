/*
 * Builds a JDK SSLContext or socket factory by loading key and trust material and handing it to
 * one wrapped SSL object, together with peer-authentication, protocol and cipher settings; the SSL
 * object does the actual construction. Callers either use the static createSSLContext with
 * explicit file paths and passwords, or create an instance, call init with a Configurator (which
 * supplies the same material plus an Option block), then call createSSLContext or
 * createSocketFactory. Every setter writes to that one SSL object, so settings build up on it
 * until a context is created. Checked failures are rethrown as SSLIntializtionException with a
 * numeric code, while a missing key store or CRL file is only logged.
 */
package com.huawei.uflight.necomm.ssl;

import com.huawei.uflight.necomm.ssl.util.CipherMapping;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CRLException;
import java.security.cert.CertificateException;

import javax.net.SocketFactory;
import javax.net.ssl.SSLContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 针对初始化一个安全连接上下文的封装。
 *
 *
 */
public class Context {
	/** log */
	private static final Logger LOGGER = LoggerFactory.getLogger(Context.class);
	/**
	 * SSL 服务信息
	 */
	private SSL theSSL = new SSL();

	/** 上下文参数 */
	private Configurator configurator;

	/**
	 * 创建 SSLContext
	 *
	 * @param privateKeyFile
	 *            private key file, or key store file
	 * @param privateKeyKeyStoreType
	 *            key store type
	 * @param privateKeyStorePassword
	 *            store psaaword
	 * @param privateKeyPassword
	 *            key password
	 * @param trustCertChainFile
	 *            trust cert file
	 * @param crlCache
	 *            crl
	 * @param enabledProtocolVersion
	 *            intput protocol
	 * @param javaInputCiphers
	 *            input ciphers
	 * @param peerAuth
	 *            do peer auth?
	 * @return obj
	 * @throws SSLIntializtionException
	 *             init exception
	 */
	public static SSLContext createSSLContext(String privateKeyFile,
			String privateKeyKeyStoreType,
			char[] privateKeyStorePassword,
			char[] privateKeyPassword,
			String trustCertChainFile,
			String crlCache,
			String enabledProtocolVersion,
			String[] javaInputCiphers,
			boolean peerAuth)
					throws SSLIntializtionException {

		// 初始化安全材料
		KeyMaterial km = getKeyMaterial(privateKeyFile,
				privateKeyKeyStoreType,
				privateKeyStorePassword,
				privateKeyPassword);
		TrustMaterial tm = getTrustMaterial(trustCertChainFile, crlCache);
		// 初始上下文
		Context context = new Context();
		// km is null when the key store file does not exist; the SSL object then builds the
		// context with a null key manager array.
		context.addKeyMaterial(km);
		context.addTrustMaterial(tm);
		// peer auth
		context.setAuthPeer(peerAuth);
		// protocol
		String protocolVersionTemp = (null == enabledProtocolVersion || ""
				.equals(enabledProtocolVersion)) ? "TLSv1.2"
						: enabledProtocolVersion;
						// An empty or null string falls back to TLSv1.2. SSL always creates the
						// context itself with TLSv1.2 and uses this string only to fill the list
						// of protocols enabled on its sockets.
						context.setEnabledProtocolVersion(protocolVersionTemp);
						// SSL drops suites the JDK does not support; if the array is null or
						// empty, or nothing is left after filtering, every supported suite is
						// enabled.
						context.setEnabledCipherSuites(javaInputCiphers);
						// java SSLContext
						SSLContext sslcontext = null;
						try {
							// Each checked failure maps to a fixed numeric code, and
							// createSocketFactory uses the same mapping, so callers can treat both
							// paths alike.
							sslcontext = context.createSSLContext();
						} catch (KeyManagementException | KeyStoreException ex) {
							throw new SSLIntializtionException(ex.getMessage(), 9, ex);
						} catch (UnrecoverableKeyException e) {
							throw new SSLIntializtionException(e.getMessage(), 10, e);
						} catch (NoSuchProtocolVersionException e) {
							throw new SSLIntializtionException(e.getMessage(), 12, e);
						} catch (TrustStoreException e) {
							throw new SSLIntializtionException(e.getMessage(), 11, e);
						}
						return sslcontext;
	}

	/** 创建 SSLContext */
	public SSLContext createSSLContext()
			throws NoSuchProtocolVersionException, KeyManagementException,
			KeyStoreException, UnrecoverableKeyException, TrustStoreException {
		return theSSL.createSSLContext();
	}

	/** 设置是否身份鉴别(客户端鉴别) */
	public void setAuthPeer(boolean authPeer) {
		this.theSSL.setAuthPeer(authPeer);
	}

	/** 返回是否身份鉴别(客户端鉴别) */
	public boolean authPeer() {
		return this.theSSL.authPeer();
	}

	/**
	 * 设置加密 算法列表(JAVA加密算法列表). 一般调用此方法进行设置首选算法
	 */
	public String[] setEnabledCipherSuites(final String[] cipherSuites) {
		// Returns a copy of the suites actually enabled after filtering against the JDK list,
		// which can differ from the argument.
		return this.theSSL.setEnabledCipherSuites(cipherSuites);
	}

	/** 获取加密算法列表(JAVA加密算法列表) */
	public String[] getEnabledCipherSuites() {
		return this.theSSL.getEnabledCipherSuites();
	}

	/** 设置协议版本串,以;分隔(默认为:TLSv1.2) */
	public String setEnabledProtocolVersion(final String ver) {
		// The returned string is TLSv1.2 whatever is passed; the argument is only split on ';'
		// into the protocol list later applied to sockets.
		return this.theSSL.setEnabledProtocolVersion(ver);
	}

	/** 获取协议版本串。*/
	public String getEnabledProtocolVersion() {
		return this.theSSL.getEnabledProtocolVersion();
	}

	/** 添加密钥材料 */
	public void addKeyMaterial(final KeyMaterial keyMaterial) {
		// A null argument clears any key material already set on SSL.
		this.theSSL.addKeyMaterial(keyMaterial);
	}

	/** 添加由第三方CA签发的证书材料 */
	public void addTrustMaterial(final TrustMaterial trustMaterial) {
		// SSL ignores a null argument and keeps the trust material it already holds, initially the
		// one its constructor created.
		this.theSSL.addTrustMaterial(trustMaterial);
	}

	/**
	 * 初始化安全连接上下文的参数。
	 * 
	 * @param config
	 *            Configurator
	 * @throws SSLIntializtionException
	 *             exception
	 */
	public void init(Configurator config) throws SSLIntializtionException {
		// Uses protocol type 0 (server), for which setLoadDH always turns DH loading off.
		init(config, 0);
	}

	/**
	 * 初始化安全连接上下文的参数。
	 * 
	 * @param config
	 *            配置文件对应的config对象
	 * @param protocolType
	 *            设置安全连接为客户端还是服务器端 0--server 1--client
	 * @throws SSLIntializtionException
	 *             exception
	 */
	public void init(Configurator config, int protocolType)
			throws SSLIntializtionException {
		// 密钥库对象
		KeyMaterial km = getKeyMaterial(config);
		// 信任库对象
		TrustMaterial tm = getTrustMaterial(config);
		// Either material may be null here: null key material leaves SSL without key managers, and
		// null trust material is ignored so the earlier one stays.
		this.addKeyMaterial(km);
		this.addTrustMaterial(tm);

		// init other
		Option option = config.getOption();
		// Without an Option block the SSL defaults stay in force: peer authentication on, TLSv1.2,
		// and the JDK default cipher suites.
		if (null != option) {
			boolean authPeer = option.isEnableAuthPeer();
			String version = option.getVersion();
			this.theSSL.setAuthPeer(authPeer);
			this.theSSL.setEnabledProtocolVersion(version);
			// 是否加载DH
			setLoadDH(protocolType, km, option, authPeer);
			String encryptLevel = option.getEncryptLevel();
			this.theSSL.setEnabledCipherSuites(
					CipherMapping.getCipherList(
							encryptLevel, option.isIsloaddh()));
		}

		// The list is passed on only when present, so a config without one does not clear a list
		// set earlier.
		if (config.getInventoryCertificateList() != null) {
			this.theSSL
			.setInventoryCertificateList(config.getInventoryCertificateList());
		}
	}

	/**
	 * 获得TrustMaterial对象
	 * @param trustCert 信任的证书
	 * @param crl crl
	 * @return TrustMaterial对象
	 * @exception SSLIntializtionException
	 */
	private static TrustMaterial getTrustMaterial(String trustCert, String crl)
			throws SSLIntializtionException {
		// Unlike the Configurator variant, this always builds a TrustMaterial and passes both
		// paths on without checking them.
		TrustMaterial tm = new TrustMaterial();
		try {
			tm.addTrustCert(trustCert);
		} catch (CertificateException e) {
			throw new SSLIntializtionException(e.getMessage(),
					4, e);
		}
		try {
			tm.addCRL(crl);
		} catch (java.io.FileNotFoundException fne) {
			// A missing CRL file is not fatal; the context is built without revocation data from
			// that file.
			LOGGER.warn("CRL file not exist!");
		} catch (CertificateException e) {
			throw new SSLIntializtionException(e.getMessage(),
					7, e);
		} catch (CRLException e) {
			throw new SSLIntializtionException(e.getMessage(),
					8, e);
		}
		return tm;
	}

	/**
	 * 获得TrustMaterial对象
	 * @param config
	 *            Configurator
	 * @return TrustMaterial对象
	 * @throws SSLIntializtionException
	 *             exception
	 */
	private TrustMaterial getTrustMaterial(Configurator config)
			throws SSLIntializtionException {
		TrustMaterial tm = null;
		String trustCertFile = config.getTrustCert();
		// With no trust certificate path, null is returned and the CRL is never read, even if one
		// is configured.
		if ((trustCertFile != null) && (!"".equals(trustCertFile))) {
			tm = new TrustMaterial();
			try {
				tm.addTrustCert(trustCertFile);
			} catch (CertificateException e) {
				throw new SSLIntializtionException(e.getMessage(),
						4, e);
			}
			String crlFile = config.getCRL();
			if ((crlFile != null) && (!"".equals(crlFile))) {
				try {
					tm.addCRL(crlFile);
				} catch (java.io.FileNotFoundException fne) {
					LOGGER.info("file not found {} ", crlFile);
				} catch (CertificateException e) {
					throw new SSLIntializtionException(e.getMessage(),
							7,
							e);
				} catch (CRLException e) {
					throw new SSLIntializtionException(e.getMessage(),
							8,
							e);
				}
			}
		}
		return tm;
	}

	/**
	 * 获得KeyMaterial对象 
	 * @param idCert
	 *            identity cert
	 * @param storeType
	 *            store type
	 * @param pfxPwd
	 *            store cert pwd
	 * @param keyPwd
	 *            key pwd
	 */
	private static KeyMaterial getKeyMaterial(String idCert, String storeType,
			char[] pfxPwd, char[] keyPwd) throws SSLIntializtionException {
		// Returns null only when the key store file does not exist. FileNotFoundException must be
		// caught before IOException, its superclass, or that clause would be unreachable and fail
		// to compile.
		KeyMaterial km = null;
		try {
			km = new KeyMaterial(idCert, pfxPwd, keyPwd, storeType);
		} catch (FileNotFoundException fnfe) {
			LOGGER.info("{}", fnfe.getMessage());
		} catch (KeyStoreException | NoSuchAlgorithmException | CertificateException ex) {
			throw new SSLIntializtionException(ex.getMessage(),
					1, ex);
		} catch (IOException e) {
			throw new SSLIntializtionException(e.getMessage(),
					2, e);
		}
		return km;
	}

	/**
	 * 获得KeyMaterial对象
	 * @param config
	 *            Configurator
	 * @return KeyMaterial对象
	 * @throws SSLIntializtionException
	 *             exception
	 */
	private KeyMaterial getKeyMaterial(Configurator config)
			throws SSLIntializtionException {
		String keystoreFile = config.getKeyStore();
		String keystoreType = config.getKeyStroeType();
		KeyMaterial km = null;
		// Key material is loaded only when a store type is set and the file path is non-empty;
		// otherwise null is returned and the context has no key managers.
		if ((null != keystoreType) && (null != keystoreFile)
				&& (!"".equals(keystoreFile))) {
			char[] storePwd = config.getStorePassword();
			char[] keyPwd = config.getKeyPassword();
			try {
				km = new KeyMaterial(keystoreFile, storePwd, keyPwd,
						keystoreType);
			} catch (KeyStoreException | NoSuchAlgorithmException | CertificateException ex) {
				throw new SSLIntializtionException(ex.getMessage(),
						1, ex);
			} catch (FileNotFoundException fnfe) {
				LOGGER.info("{}", fnfe.getMessage());
			} catch (IOException e) {
				throw new SSLIntializtionException(e.getMessage(),
						2, e);
			}
		}
		return km;
	}

	/**
	 * 设置是否加载DH:仅在Client端安全连接时可能加载
	 * @param protocolType
	 *            对应不同类型的安全连接:Client与Server
	 * @param km
	 *            是否加载了密钥对
	 * @param option
	 *            解析后的参数
	 * @param authPeer
	 *            是否设置了authPeer
	 */
	private void setLoadDH(int protocolType, KeyMaterial km, Option option,
			boolean authPeer) {
		// 客户端安全连接：鉴别对端，或已加载密钥且未要求ADH套件时，不加载DH；否则加载
		if (protocolType == 1) {
			if (authPeer) {
				option.setIsloaddh(false);
			} else {
				// Example: a client with authPeer false, loadADHCiphers false and a loaded key
				// store gets false; the same client with no key store (km null), or with
				// loadADHCiphers true, gets true.
				if (!(option.isLoadADHCiphers()) && (null != km)) {
					option.setIsloaddh(false);
				} else {
					option.setIsloaddh(true);
				}
			}
		} else {
			// 其他类型的安全连接不加载DH
			option.setIsloaddh(false);
		}
	}

	/**
	 * 创建SSLSocketFactory
	 */
	public SocketFactory createSocketFactory()
			throws SSLIntializtionException {
		try {
			// Each call builds a new SSLContext, so material or settings changed since init take
			// effect.
			return this.theSSL.createSocketFactory();
		} catch (KeyManagementException | KeyStoreException ex) {
			throw new SSLIntializtionException(ex.getMessage(),
					9, ex);
		} catch (UnrecoverableKeyException e) {
			throw new SSLIntializtionException(e.getMessage(),
					10, e);
		} catch (NoSuchProtocolVersionException e) {
			throw new SSLIntializtionException(e.getMessage(),
					12, e);
		} catch (TrustStoreException e) {
			throw new SSLIntializtionException(e.getMessage(),
					11, e);
		}
	}

	/**
	 * 获得配置参数信息
	 * @return configuration info
	 */
	public Configurator getConfigurator() {
		return configurator;
	}

	/**
	 * 设置配置参数信息
	 * @param configurator configuration info
	 */
	public void setConfigurator(Configurator configurator) {
		this.configurator = configurator;
	}
}
