/*
 * Builds a JSSE SSLContext or socket factory from a keystore, a trust certificate, an optional CRL
 * and protocol and cipher settings. The static path and init turn checked security exceptions into
 * SSLIntializtionException with a numeric code. Each Context wraps one SSL instance, and the
 * setters and add methods only store values there. Nothing is built until createSSLContext or
 * createSocketFactory runs, so init or the setters must come first, and a later call overwrites an
 * earlier value. Settings come either from the static createSSLContext arguments or from a
 * Configurator through init. init reads paths and passwords, loads KeyMaterial and TrustMaterial,
 * then applies the Option flags and a cipher list chosen by CipherMapping.
 */
package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.ssl;

import com.huawei.uflight.necomm.ssl.SSLIntializtionException;
import com.huawei.uflight.necomm.ssl.TrustStoreException;

import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.ssl.util.CipherMapping;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CRLException;
import java.security.cert.CertificateException;
import java.util.Arrays;

import javax.net.SocketFactory;
import javax.net.ssl.SSLContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 进行SSL通信时添加本地密钥信息及信任证书信息与crl
 * 通过以下方式创建SSLContext：<br>
 * <ul>
 * <li>直接创建：直接调用无参的构造方法，然后调用相应的addXXX()方法之后，再调用其createSSLContext()</li>
 * <li>带参数创建：调用静态的createSSLContext()方法进行创建</li>
 * <li>读取配置文件：通过参数配置的方式创建：
 *   <ol type="1">
 *   <li>首先创建Configurator配置器</li>
 *   <li>调用Context的init()方法进行初始化</li>
 *   <li>然后通过Context的createSSLContext()方法创建SSLContext对象</li>
 *   </ol>
 * </ul>
 */
public class Context
{
 /**
  * logger
  */
  private static Logger logger = LoggerFactory.getLogger(Context.class);
  
  /**
   * FILL_CHAR
   */
  private static final char FILL_CHAR = '\0';
  
 /**
  * 缺省构造函数
  */
  public Context()
  {
    // Each Context owns a fresh SSL, whose defaults apply until overwritten: protocol TLSv1.2,
    // peer authentication on, the JVM's default cipher suites and a new TrustMaterial.
    theSSL = new SSL();
  }
  
  /**
   * Builds everything in one call: it loads key and trust material, configures a new Context and
   * returns its SSLContext. A null or empty protVersion becomes "TLSv1.2", and a null or empty
   * cipherSuites array enables every suite the JVM supports. Failures map to code 1 for keystore
   * loading, 2 for other I/O, 4 for the trust certificate, 7 and 8 for the CRL, then to the codes
   * of the private createSSLContext. A missing key, trust or CRL file is only logged, and building
   * goes on.
   */
  public static SSLContext createSSLContext(String idCert, String storeType,
                                            char[] pfxPwd, char[] keyPwd,
                                            String trustCert, String crl,
                                            String protVersion, String[] cipherSuites, 
                                            boolean authPeer)
      throws SSLIntializtionException
  {
        KeyMaterial km = null;
    try
    {
      km = new KeyMaterial(idCert, pfxPwd, keyPwd, storeType);
      
    }
    catch (FileNotFoundException e)
    {
      // km stays null here, so SSL.createSSLContext passes null key managers to SSLContext.init.
      logger.error("Failed to create KeyMaterial");  
    }
    catch (KeyStoreException exp)
    {
      logger.error(exp.getMessage());
      throw new SSLIntializtionException(exp.getMessage(), 1, exp);
    }
    catch (NoSuchAlgorithmException exp)
    {
      logger.error(exp.getMessage());
      throw new SSLIntializtionException(exp.getMessage(), 1, exp);
    }
    catch (CertificateException exp)
    {
      logger.error(exp.getMessage());
      throw new SSLIntializtionException(exp.getMessage(), 1, exp);
    }
    catch (IOException e)
    {
      // Reached only for I/O failures other than a missing file, because FileNotFoundException is
      // a subclass of IOException and is caught first above.
      logger.error("createSSLContext() IOException");
      throw new SSLIntializtionException(e.getMessage(), 2, e);
    }
    
    TrustMaterial tm = new TrustMaterial();
    
    try
    {
      tm.addTrustCert(trustCert);
    }
    catch (CertificateException exp)
    {
      logger.error(exp.getMessage());
      throw new SSLIntializtionException(exp.getMessage(), 4, exp);
    }
    catch (FileNotFoundException e)
    {
      logger.error("Failed to add trust cert");  
    }
    
    try
    {
      // A missing CRL file is logged and skipped. A parse failure aborts with 7 for a certificate
      // problem or 8 for a CRL problem.
      tm.addCRL(crl);
    }
    catch (FileNotFoundException e)
    {
      logger.error("Failed to add crl");  
    }
    catch (CertificateException e)
    {
      logger.error(e.getMessage());
      throw new SSLIntializtionException(e.getMessage(), 7, e);
    }
    catch (CRLException e)
    {
      logger.error(e.getMessage());
      throw new SSLIntializtionException(e.getMessage(), 8, e);
    }
    
    Context context = new Context();
    
    context.addKeyMaterial(km);
    context.addTrustMaterial(tm);
    context.setAuthPeer(authPeer);
    
    // An empty string is treated like null, so for example "" becomes "TLSv1.2" before
    // SSLContext.getInstance sees it.
    if (protVersion == null || "".equals(protVersion))
    {
      protVersion = "TLSv1.2";
    }
    
    context.setEnabledProtocolVersion(protVersion);
    
    // SSL keeps only the names the JVM supports. If none match, or the array is null or empty,
    // every supported suite is enabled.
    context.setEnabledCipherSuites(cipherSuites);
    
    return createSSLContext(context);
  }

  /**
   * 创建Context对象
   * @param context  Context
   * @return SSLContext  SSLContext对象
   * @throws SSLIntializtionException  SSL异常
   */
  private static SSLContext createSSLContext( final Context context) 
    throws SSLIntializtionException
  {
     // Maps failures to codes: 9 for key management or keystore errors, 10 for an unrecoverable
     // key, 11 for trust manager failures and 12 for an unknown protocol name. createSocketFactory
     // uses the same mapping.
     SSLContext sslcontext = null;
      
     try
     {
       sslcontext = context.createSSLContext();
       return sslcontext;
     }
     catch (KeyManagementException exp)
     {
       logger.error(exp.getMessage());
       throw new SSLIntializtionException(exp.getMessage(), 9, exp);
     }
     catch (KeyStoreException exp)
     {
       logger.error(exp.getMessage());
       throw new SSLIntializtionException(exp.getMessage(), 9, exp);
     }
     catch (UnrecoverableKeyException exp)
     {
       logger.error(exp.getMessage());
       throw new SSLIntializtionException(exp.getMessage(), 10, exp);
     }
     catch (NoSuchProtocolVersionException exp)
     {
       logger.error(exp.getMessage());
       throw new SSLIntializtionException(exp.getMessage(), 12, exp);
     }
     catch (TrustStoreException e)
     {
       logger.error(e.getMessage());
       throw new SSLIntializtionException(e.getMessage(), 11, e);
     } 
  }
    
  /**
   * 创建好对应的SSLContext对象
   * 
   * @return SSLContext对象
   * @throws KeyStoreException KeyStore相关异常
   * @throws KeyManagementException KeyManagement相关异常
   * @throws UnrecoverableKeyException 密钥管理异常
   * @throws NoSuchProtocolVersionException 找不到相关协议异常
   * @throws TrustStoreException 不可信证书异常
   */
  public SSLContext createSSLContext()
                          throws NoSuchProtocolVersionException, KeyManagementException,
                                 KeyStoreException, UnrecoverableKeyException,
                                 TrustStoreException
  {
    // Builds a new SSLContext from the current SSL settings on each call. Exceptions pass through
    // unwrapped, unlike the static variant.
    return theSSL.createSSLContext();
  }
  
  /**
   * 设置Configurator配置器
   * 
   * @param _configurator Configurator对象
   */
  public void setConfigurator(Configurator _configurator)
  {
    this.configurator = _configurator;
  }
  
  /**
   * 获取Configurator配置器，获取当前的Configurator信息
   * 
   * @return  Configurator配置器
   */
  public Configurator getConfigurator()
  {
      return configurator;
  }

  /**
   * 设置是否认证对端 
   * 当设为true时表示需要认证，这时如果不是有效证书就通信不会成功;当设为false时表示不需要认证，这时即使对端是无效证书也能通信
   * 
   * @param _authPeer 是否认证对端
   */
  public void setAuthPeer(boolean _authPeer)
  {
    theSSL.setAuthPeer(_authPeer);
  }

  /**
   * 认证对端
   * 
   * @return 是否认证对端
   */
  public boolean authPeer()
  {
    return theSSL.authPeer();
  }

  /**
   * 设置加密套件列表，如果传入空数组，说明将采用JVM支持的密码套件
   * 
   * @param cipherSuites  密码套件数组
   * @return  密码套件设置后的数组
   */
  public String[] setEnabledCipherSuites(String[] cipherSuites)
  {
    // Returns the suites actually enabled after filtering, which can differ from the argument.
    return theSSL.setEnabledCipherSuites(cipherSuites);
  }

  /**
   * 获取当前设置的密码套件
   * 
   * @return  获取密码套件，String数组对象
   */
  public String[] getEnabledCipherSuites()
  {
    return theSSL.getEnabledCipherSuites();
  }

  /**
   * 设置使用的通信协议
   * 
   * @param _ver 通信协议版本
   * @return 通信协议版本字符串
   */
  public String setEnabledProtocolVersion(String _ver)
  {
    return theSSL.setEnabledProtocolVersion(_ver);
  }

  /**
   * 通信使用的协议版本
   * 
   * @return 通信协议版本字符串
   */
  public String getEnabledProtocolVersion()
  {
    return theSSL.getEnabledProtocolVersion();
  }

  /**
   * 添加  密钥库库信息
   * 
   * @param keyMaterial KeyMaterial，设备身份证书
   */
  public void addKeyMaterial(KeyMaterial keyMaterial)
  {
    // Null is accepted and replaces any earlier key material, leaving the context without key
    // managers.
    theSSL.addKeyMaterial(keyMaterial);
  }

  /**
   * 添加信任证书库信息
   * 
   * @param trustMaterial TrustMaterial，信任证书
   */
  public void addTrustMaterial(TrustMaterial trustMaterial)
  {
    // SSL ignores null, so an earlier or default TrustMaterial stays in place.
    theSSL.addTrustMaterial(trustMaterial);
  }
  
  /**
   * 根据配置器初始化Context对象
   * @param config Configurator配置器
   * @throws SSLIntializtionException SSL上下文初始化异常
   */
  public void init(Configurator config) throws SSLIntializtionException
  {
    // Same as init with mode 0.
    init(config, 0);
  }
  
  /**
   * 根据配置器初始化Context对象
   * @param config Configurator配置器
   * @param mode 模式
   * @throws SSLIntializtionException SSL上下文初始化异常
   */
  public void init(Configurator config, int mode) throws SSLIntializtionException
  {
    // Reads every path, password and option from the Configurator up front. The store and key
    // password arrays are overwritten with '\0' after the keystore step, whether the keystore
    // loaded, was skipped for lack of a path, or had a missing file.
    String keystore_file = config.getKeyStore();
    String keystore_type = config.getKeyStroeType();

    char[] store_pwd = config.getStorePassword();
    char[] key_pwd   = config.getKeyPassword();

    String trust_cert_file = config.getTrustCert();
    String crl_file = config.getCRL();

    KeyMaterial km = null;
    TrustMaterial tm = null;
    
    // Without a keystore path km stays null, and the context is built without key material.
    if (keystore_file != null && !"".equals(keystore_file))
    {
      try
      {
        km = new KeyMaterial(keystore_file, store_pwd, key_pwd, keystore_type);
      }
      catch (KeyStoreException exp)
      {
        logger.error(exp.getMessage());
        throw new SSLIntializtionException(exp.getMessage(), 1, exp);
      }
      catch (NoSuchAlgorithmException exp)
      {
        logger.error(exp.getMessage());
        throw new SSLIntializtionException(exp.getMessage(), 1, exp);
      }
      catch (CertificateException exp)
      {
        logger.error(exp.getMessage());
        throw new SSLIntializtionException(exp.getMessage(), 1, exp);
      }
      catch (FileNotFoundException e)
      {
        // Must stay ahead of the IOException catch, because FileNotFoundException is its subclass.
        // Here km remains null.
        logger.error("Failed to create KeyMaterial");  
      }
      catch (IOException e)
      {
        logger.error("init() IOException");
        throw new SSLIntializtionException(e.getMessage(), 2, e);
      }
    }
    //清理保存密钥库密码的字符数组
    clearCharArray(store_pwd);
    //清理保存密钥密码的字符数组
    clearCharArray(key_pwd);
    
    // Trust material, including the CRL, loads only when a trust certificate path is given. A CRL
    // path on its own is ignored, and tm stays null.
    if (trust_cert_file != null && !"".equals(trust_cert_file))
    {
      tm = new TrustMaterial();
      
      try
      {
        tm.addTrustCert(trust_cert_file);
      }
      catch (CertificateException exp)
      {
        logger.error(exp.getMessage());
        throw new SSLIntializtionException(exp.getMessage(), 4, exp);
      }
      catch (FileNotFoundException e)
      {
        logger.error("Failed to add trust cert");  
      }
      
      if (crl_file != null && !"".equals(crl_file))
      {
        try
        {
          tm.addCRL(crl_file);
        }
        catch (FileNotFoundException e)
        {
          logger.error("Failed to add crl");  
        }
        catch (CertificateException e)
        {
          logger.error(e.getMessage());
          throw new SSLIntializtionException(e.getMessage(), 7, e);
        }
        catch (CRLException e)
        {
          logger.error(e.getMessage());
          throw new SSLIntializtionException(e.getMessage(), 8, e);
        }
      }
    }

    // A null km clears key material. A null tm is ignored by SSL, so its existing TrustMaterial is
    // kept.
    addKeyMaterial(km);
    addTrustMaterial(tm);
    
    // Without an Option, the settings already in SSL remain; for a new Context these are TLSv1.2,
    // peer authentication on and the JVM's default cipher suites.
    Option option = config.getOption();

    if (option != null)
    {
      boolean auth_peer = option.isEnableAuthPeer();
      String version = option.getVersion();
      String encrypt_level = option.getEncryptLevel(); 
     
      theSSL.setAuthPeer(auth_peer);
      theSSL.setEnabledProtocolVersion(version);
      
      // Must run before the cipher list is computed, because CipherMapping is given
      // option.isLoadDH(). It stores false, so the list is always requested with loadDH false,
      // whatever the mode.
      setLoadDH(mode, km, option, auth_peer);
     
      // The names CipherMapping returns still pass through SSL's supported-suite filter, so any
      // the JVM lacks are dropped.
      theSSL.setEnabledCipherSuites(CipherMapping.getCipherList(encrypt_level,
                                                  option.isLoadDH(), version));
    }
  }

  /**
   * 设置是否加载Diffie-Hellman算法，当前固定为不加载
   * @param mode 模式
   * @param km KeyMaterial，设备身份证书
   * @param option 配置项
   * @param auth_peer 是否对端鉴权
   */
  private void setLoadDH(int mode, KeyMaterial km, Option option, boolean auth_peer)
  {
      // Always stores false and ignores every other argument. It changes the caller's Option
      // object, so later isLoadDH calls on it also return false.
      option.setLoadDH(false);
  }
    
  /**
   * 创建SocketFactory
   * 
   * @return SocketFactory对象
   * @throws SSLIntializtionException SSL异常
   */
  public SocketFactory createSocketFactory() throws SSLIntializtionException
  {
    // Builds a fresh SSLContext on each call and wraps its factory with the current suites and
    // protocol. Error codes match the private createSSLContext.
    SocketFactory socketFactory = null;
    try
    {
      socketFactory = theSSL.createSocketFactory();
    }
    catch(KeyManagementException exp)
    {
      logger.error(exp.getMessage());
      throw new SSLIntializtionException(exp.getMessage(), 9, exp); 
    }
    catch(KeyStoreException exp)
    {
      logger.error(exp.getMessage());
      throw new SSLIntializtionException(exp.getMessage(), 9, exp); 
    }
    catch(UnrecoverableKeyException exp)
    {
      logger.error(exp.getMessage());
      throw new SSLIntializtionException(exp.getMessage(), 10, exp); 
    }
    catch(NoSuchProtocolVersionException exp)
    {
      logger.error(exp.getMessage());
      throw new SSLIntializtionException(exp.getMessage(), 12, exp); 
    }
    catch (TrustStoreException e)
    {
      logger.error(e.getMessage());
      throw new SSLIntializtionException(e.getMessage(), 11, e);
    }

    return socketFactory;
  }
  
  /**
   * 清理char数组
   * @param chararr  char数组
   */
  private void clearCharArray(char[] chararr)
  {    
    // Null and zero-length arrays are left alone; for example {'a','b'} becomes {'\0','\0'}.
    if ((null != chararr) && (0 != chararr.length))
    {
      Arrays.fill(chararr, FILL_CHAR);
    }
  }
  
  /**
   * Only setConfigurator and getConfigurator use this field; init works on the Configurator passed
   * to it and neither stores nor reads this one.
   */
  private Configurator configurator = null;
  private SSL theSSL;
}
