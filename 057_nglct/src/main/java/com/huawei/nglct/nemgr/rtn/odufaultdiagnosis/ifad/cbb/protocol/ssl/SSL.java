/*
 * Holds the TLS settings for one Context and turns them into a JSSE SSLContext and a customized
 * socket factory. Setters store the protocol name, peer-authentication flag, key material, trust
 * material and enabled cipher suites. createSSLContext looks up the protocol, passes the flag into
 * the TrustMaterial, collects trust and key managers, and initializes the context.
 * createSocketFactory wraps that context's factory so it enables only the stored suites and the
 * one stored protocol. Cipher names are checked against a static list of JVM-supported suites,
 * which each constructor call refills.
 */
package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.ssl;

import com.huawei.uflight.necomm.ssl.TrustStoreException;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.SocketFactory;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 此类提供安全套接字层（SSL）和 传输层安全（TLS）协议<br>
 * 封装的SSL使用JDK的安全包JSSE(Java Secure Socket Extension)
 *
 */
public class SSL
{
  /**
   * SSL
   */
  private static final Logger logger =
      LoggerFactory.getLogger(SSL.class.getName());
  
  /**
   * supportedCipherSuites
   */
  private static List supportedCipherSuites = null;
  
  /**
   * SSL构造函数
   */
  public SSL()
  {
    // Field initializers have already run, so this stores the default "TLSv1.2" again. The method
    // is final, so no subclass override runs during construction.
    setEnabledProtocolVersion(enabledProtocolVersion);
    theTrustMaterial = new TrustMaterial();

    //获取所有支持的加密
    SSLSocketFactory sf = (SSLSocketFactory)SSLSocketFactory.getDefault();
    String[] cs = sf.getSupportedCipherSuites();

    // This list is static and shared by all SSL instances. Each construction replaces it with the
    // suites supported by the default SSLSocketFactory, and setEnabledCipherSuites filters against
    // it.
    supportedCipherSuites = Arrays.asList(cs);
    // Until setEnabledCipherSuites is called, the JVM's default suites are enabled. These can be
    // fewer than the full supported list used as the fallback below.
    enabledCipherSuites = sf.getDefaultCipherSuites();
  }
  
  /**
   * 设置是否认证对端  当设为true时表示需要认证，这时如果不是有效证书就通信不会成功;当设为false时表示不需要认证，这时即使对端是无效证书也能通信
   * @param authPeer 是否认证对端
   */
  public void setAuthPeer(boolean authPeer)
  {
    this.bAuthPeer = authPeer;
  }

  /**
   * 获取是否认证对端的标志位
   * @return 是否认证对端的标志位
   */
  public boolean authPeer()
  {
    return this.bAuthPeer;
  }

  /**
   * 设置加密套件，如果传入空数组，说明将采用JVM支持的密码套件
   * @param cipherSuites  密码套件列表
   * @return 返回密码套件列表
   */
  public String[] setEnabledCipherSuites(final String[] cipherSuites)
  {
    // Null or empty means every supported suite, not the default suites set in the constructor.
    if (null == cipherSuites || 0 == cipherSuites.length)
    {
      enabledCipherSuites = (String[])
        supportedCipherSuites.toArray(new String[supportedCipherSuites.size()]);
      return enabledCipherSuites;
    }

    int len = cipherSuites.length;
    List enabled = new ArrayList(len);
    
    // Order follows the argument and duplicates are kept. For example, with supported {A,B}, input
    // {B,X,B} gives {B,B}, and input {X} falls back to {A,B}.
    for (int i=0; i<len; i++)
    {
      if (supportedCipherSuites.contains(cipherSuites[i]))
      {
          enabled.add(cipherSuites[i]);
      }
    }
    
    if (enabled.isEmpty())
    {
      enabledCipherSuites = (String[])
        supportedCipherSuites.toArray(new String[supportedCipherSuites.size()]);
    }
    else
    {
      enabledCipherSuites = (String[])enabled.toArray(new String[enabled.size()]);
    }
    
    return enabledCipherSuites;
  }

  /**
   * 获取加密套件列表
   * @return  加密套件列表
   */
  public String[] getEnabledCipherSuites()
  {
     return enabledCipherSuites;
  }

  /**
   * 设置使用的通信协议
   * @param protocolVersion 通信协议
   * @return 通信协议
   */
  public final String setEnabledProtocolVersion(final String protocolVersion)
  {
    this.enabledProtocolVersion = protocolVersion;
    return this.enabledProtocolVersion;
  }

  /**
   * 获取使能协议版本
   * @return 使能协议版本
   */
  public String getEnabledProtocolVersion()
  {
    return this.enabledProtocolVersion;
  }

  /**
   * 设置KeyMaterial
   * @param keyMaterial 密钥信息
   */
  public void addKeyMaterial(final KeyMaterial keyMaterial)
  {
    // Null is stored as given and later means no key managers are passed to SSLContext.init.
    theKeyMaterial = keyMaterial;
  }

  /**
   * 设置TrustMaterial
   * @param trustMaterial 信任证书
   */
  public void addTrustMaterial(final TrustMaterial trustMaterial)
  {
    // Ignoring null keeps theTrustMaterial non-null, which createSSLContext relies on when it
    // calls setAuthPeer.
    if (trustMaterial != null)
    {
      theTrustMaterial = trustMaterial;
    }
  }

  /**
   * 创建SocketFactory
   * @return SocketFactory，SSL套接字工厂
   * @exception KeyStoreException 密钥存储异常
   * @exception UnrecoverableKeyException 密钥管理异常
   * @exception KeyManagementException 密钥管理异常
   * @exception NoSuchProtocolVersionException 找不到相关协议异常
   * @exception TrustStoreException 不可信证书异常
   */
  public SocketFactory createSocketFactory()
    throws NoSuchProtocolVersionException,
           KeyStoreException,
           UnrecoverableKeyException,
           KeyManagementException,
           TrustStoreException
  {
    SSLContext sslContext = createSSLContext();
    SocketFactory factory = getSocketFactory(sslContext);
    return factory;
  }
 
  /**
   * 创建SSLContext
   * @return SSLContext
   * @exception KeyStoreException 密钥存储异常
   * @exception UnrecoverableKeyException 密钥管理异常
   * @exception KeyManagementException 密钥管理异常
   * @exception NoSuchProtocolVersionException 找不到相关协议异常
   * @exception TrustStoreException 不可信证书异常
   */
  public SSLContext createSSLContext()
    throws NoSuchProtocolVersionException,
           TrustStoreException,
           KeyStoreException,
           UnrecoverableKeyException,
           KeyManagementException
  {
    SSLContext sslContext = null;

    try
    {
      // The protocol name is used as the SSLContext algorithm, for example "TLSv1.2". An unknown
      // name is rethrown as NoSuchProtocolVersionException.
      sslContext = SSLContext.getInstance(getEnabledProtocolVersion());
    }
    catch(NoSuchAlgorithmException nsaex)
    {
      logger.error(nsaex.getMessage());
      throw new NoSuchProtocolVersionException(getEnabledProtocolVersion(), nsaex);
    }

    // 设置是否验证其它端的证书
    theTrustMaterial.setAuthPeer(bAuthPeer);
    TrustManager[] tms;
    // Any exception from getTrustManagers, checked or unchecked, becomes a TrustStoreException.
    try
    {
      tms = theTrustMaterial.getTrustManagers();
    }
    catch (Exception ex)
    {
      logger.error(ex.getMessage());
      throw new TrustStoreException("Incorrect certificates while authorizing peer required.", ex);
    }

    KeyManager[] kms;
    // Without key material, kms is null and is passed as null to SSLContext.init.
    if (theKeyMaterial == null)
    {
      kms = null;
    }
    else
    {
      KeyStoreException ex;

      try
      {
        kms = theKeyMaterial.getKeyManagers();
      }
      catch (NoSuchAlgorithmException nsaex)
      {
        logger.error(nsaex.getMessage());
        // NoSuchAlgorithmException is rewrapped as a KeyStoreException with the original as its
        // cause, so callers only see declared exception types.
        ex = new KeyStoreException("KeyManager can not parse the KeyStore: " + nsaex.toString());
        ex.initCause(nsaex);
        throw ex;
      }
    }
    
    // A null SecureRandom lets JSSE use its default source of randomness.
    sslContext.init(kms, tms, null);

    return sslContext;
  }

  /**
   * 获取SocketFactory
   * @param context 上下文
   * @return 返回 SocketFactory
   */
  private SocketFactory getSocketFactory(SSLContext context)
  {
    SSLSocketFactory factory = context.getSocketFactory();	
    // The wrapper limits each socket to the stored suites and to exactly one protocol, the same
    // name used to create the context.
    SSLSocketFactoryCustomized factoryCustomized = new  SSLSocketFactoryCustomized(factory);

    factoryCustomized.setEnabledCipherSuite(this.getEnabledCipherSuites());
    factoryCustomized.setEnabledProtocols(new String[]{this.getEnabledProtocolVersion()});
    
    return factoryCustomized;
  }
  
  /**
   * Null means no key managers; set through addKeyMaterial.
   */
  private KeyMaterial theKeyMaterial;
  /**
   * Set in the constructor and never replaced by null.
   */
  private TrustMaterial theTrustMaterial;
  private String enabledProtocolVersion = "TLSv1.2";
  /**
   * Peer authentication is on unless setAuthPeer turns it off.
   */
  private boolean bAuthPeer = true;
  /**
   * The constructor fills this with the JVM default suites, so it is not null after construction.
   */
  private String[] enabledCipherSuites = null;
}
