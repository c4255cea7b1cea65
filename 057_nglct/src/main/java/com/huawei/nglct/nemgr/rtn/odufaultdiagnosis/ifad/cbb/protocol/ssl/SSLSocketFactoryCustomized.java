package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.ssl;

import com.huawei.uflight.necomm.ssl.SSLSocketFactoryWrapper;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * 工厂类定制化
 *
 */
public class SSLSocketFactoryCustomized extends SSLSocketFactoryWrapper
{
  /**
   * 加策略加密套件
   */
  private String[] enabledCipherSuites = null;
  
  /**
   * 加密协议
   */
  private String[] enabledProtocols = null;

  /**
   * 创建对象
   * @param factory 工厂
   */
  public SSLSocketFactoryCustomized(SSLSocketFactory factory)
  {
    // Socket creation goes to the wrapped factory, and each overload below then applies the stored
    // settings.
    super(factory);
  }
  
  /**
   * 设置加密套件
   * @param cipherSuites 密码套件列表
   */
  public void setEnabledCipherSuite(String[] cipherSuites)
  {
    // Stored by reference and read when each socket is created. Set it before creating sockets.
    this.enabledCipherSuites = cipherSuites;
  }

  /**
   * 设置协议
   * @param protocols 协议列表
   */
  public void setEnabledProtocols(String[] protocols)
  {
    this.enabledProtocols = protocols;
  }
  
  /**
   * 创建套接字
   * @param host  主机名称
   * @param port  端口号
   * @return Socket对象
   * @exception IOException IO异常
   */
  @Override
  public Socket createSocket(String host, int port)
    throws IOException
  {
    Socket s = super.createSocket(host, port);
    decorate(s);
    return s;
  }

  /**
   * 创建Socket对象
   * @param s  Socket对象
   * @param host host名称
   * @param port  端口号
   * @param autoClose  是否自动关闭
   * @return Socket对象
   * @exception IOException IO异常
   */
  @Override
  public Socket createSocket(Socket s, String host, int port, boolean autoClose)
    throws IOException
  {
    // Layers SSL over an already connected socket. The returned SSL socket is the one decorated.
    s = super.createSocket(s, host, port, autoClose);
    decorate(s);
    return s;
  }

  /**
   * 创建Socket对象
   * @param address  地址
   * @param port  端口号
   * @return Socket对象
   * @exception IOException IO异常
   */
  @Override
  public Socket createSocket(InetAddress address, int port)
    throws IOException
  {
    Socket s = super.createSocket(address, port);
    decorate(s);
    return s;
  }

  /**
   * 创建Socket对象
   * @param host  host名称
   * @param port  端口号
   * @param localAddress  本地地址
   * @param localPort  本地端口
   * @return Socket对象
   * @exception IOException IO异常
   */
  @Override
  public Socket createSocket(String host,
                   int port,
                   InetAddress localAddress,
                   int  localPort)
    throws IOException
  {
     Socket s = super.createSocket(host, port, localAddress, localPort);
     decorate(s);
     return s;
  }

  /**
   * 创建Socket对象
   * @param address  地址
   * @param port  端口号
   * @param localAddress  本地地址
   * @param localPort  本地端口
   * @return Socket对象
   * @exception IOException IO异常
   */
  @Override
  public Socket createSocket(InetAddress address,
                             int port,
                             InetAddress localAddress,
                             int localPort)
    throws IOException
  {
    Socket s = super.createSocket(address, port, localAddress, localPort);
    decorate(s);
    return s;
  }
  
  /**
   * 装饰套接字
   * @param s Socket对象
   */
  private void decorate(Socket s)
  {
    // Non-SSL sockets pass through unchanged. Null settings keep the socket's own defaults. Names
    // the socket does not support make the setters throw IllegalArgumentException.
    if (s instanceof SSLSocket)
    {
      SSLSocket ssls = (SSLSocket)s;
      
      if (enabledCipherSuites != null)
      {
        ssls.setEnabledCipherSuites(enabledCipherSuites);
      }
      
      if (enabledProtocols != null)
      {
        ssls.setEnabledProtocols(enabledProtocols);
      }
      
      // Must be set before the handshake starts, which holds for these freshly created sockets.
      // Every socket from this factory acts as client.
      ssls.setUseClientMode(true);
    }
  }
}
