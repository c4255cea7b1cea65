package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.ssl;

import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.ssl.util.MaterialFactory;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;

import org.slf4j.LoggerFactory;

/**
 * 构造服务请求连接所需的密钥信息，包含密钥,证书
 *
 */
public class KeyMaterial
{
  /**
   * KeyMaterial
   */
  public KeyMaterial()
  {
  }

  /**
   * 通过输入流构造密钥信息
   * @param stream 输入流
   * @param storePass 密钥库密码
   * @param keyPass 密钥密码
   * @param keystoreType 密钥库类型
   * @exception KeyStoreException 密钥存储异常
   * @exception NoSuchAlgorithmException 找不到算法异常
   * @exception CertificateException 证书异常
   * @exception IOException I/O异常
   */
  public KeyMaterial(InputStream stream,
                     char[] storePass,
                     char[] keyPass,
                     String keystoreType) 
    throws KeyStoreException,
           NoSuchAlgorithmException,
           CertificateException,
		       IOException
  {
    keystore = theMaterialBuilder.loadKeyStore(stream, storePass, keystoreType);    
    // A private copy lets the caller wipe its array, as Context.init does, without affecting
    // getKeyManagers. keyPass must not be null.
    keypass = new char [keyPass.length];
    System.arraycopy(keyPass, 0, keypass, 0, keyPass.length);
  }
  
  /**
   * 通过身份证书密钥文件构造密钥信息
   * @param keystoreFile 密钥文件
   * @param storePass 密钥库密码
   * @param keyPass 密钥密码
   * @param keystoreType 密钥库类型
   * @exception KeyStoreException 密钥存储异常
   * @exception NoSuchAlgorithmException 找不到算法异常
   * @exception CertificateException 证书异常
   * @exception IOException I/O异常
   */
  public KeyMaterial(String keystoreFile,
                     char[] storePass,
                     char[] keyPass,
                     String keystoreType) 
                       throws KeyStoreException,
                              NoSuchAlgorithmException,
                              CertificateException,
                              IOException
  {
    // The stream is closed in finally even when loading fails. A close failure is only logged, so
    // it never replaces the load exception.
    FileInputStream fin = null;
    
    try
    {
      fin = new FileInputStream(keystoreFile);
  
      keystore = theMaterialBuilder.loadKeyStore(fin, storePass, keystoreType);
      
      keypass = new char[keyPass.length];
      System.arraycopy(keyPass, 0, keypass, 0, keyPass.length);
    }
    finally
    {
      if (fin != null)
      {
        try
        {
          fin.close();
        }
        catch(IOException ioex)
        {
          LoggerFactory.getLogger(KeyMaterial.class).error("Close FileInputStream error.");
        }
      }
    }
  }
  
  /**
   * 根据密钥信息构造KeyMaterial对象
   * @param keystore KeyStore，密钥存储区
   * @param keyPass 密钥密码
   */
  public KeyMaterial(KeyStore keystore, char[] keyPass)
  {
    // The KeyStore is kept by reference. Changes made to it later are seen by getKeyManagers.
    this.keystore = keystore;
    this.keypass = new char[keyPass.length];
    System.arraycopy(keyPass, 0, keypass, 0, keyPass.length);
  }
  
  /**
   * 获取KeyManager数组
   * @return  KeyManager数组，密钥数组
   * @exception KeyStoreException 密钥存储异常
   * @exception NoSuchAlgorithmException 找不到算法异常
   * @exception UnrecoverableKeyException 密钥管理异常
   */
  public KeyManager[] getKeyManagers()
    throws NoSuchAlgorithmException,
           KeyStoreException,
           UnrecoverableKeyException
  {
    KeyManagerFactory kmf = null;
    // Throws NoSuchAlgorithmException when no provider offers "SunX509".
    kmf = KeyManagerFactory.getInstance("SunX509");

    // The same key password is used to recover every key in the store.
    kmf.init(this.keystore, this.keypass);

    return kmf.getKeyManagers();
  }
  
  private KeyStore keystore = null;
  private char keypass[] = null;
  private MaterialFactory theMaterialBuilder = new MaterialFactory();
}
