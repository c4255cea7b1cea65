package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.ssl;

/**
 * 指定使用的通信协议版本不支持
 */
public class NoSuchProtocolVersionException extends Exception
{
  /**
   * NoSuchProtocolVersionException
   */
  public NoSuchProtocolVersionException()
  {
  }

  /**
   * NoSuchProtocolVersionException
   * @param message 消息
   */
  public NoSuchProtocolVersionException(String message)
  {
    super(message);
  }

  /**
   * NoSuchProtocolVersionException
   * @param message 消息
   * @param cause 异常
   */
  public NoSuchProtocolVersionException(String message, Throwable cause)
  {
    // SSL passes the requested protocol name as message and the NoSuchAlgorithmException as cause.
    super(message, cause);
  }
}
