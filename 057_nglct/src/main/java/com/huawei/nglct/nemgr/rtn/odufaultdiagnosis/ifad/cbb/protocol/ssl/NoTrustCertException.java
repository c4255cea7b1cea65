package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.ssl;

/**
 * 异常
 *
 */
public class NoTrustCertException extends Exception
{
  /**
   * NoTrustCertException
   */
  public NoTrustCertException()
  {
  }

  /**
   * NoTrustCertException
   * @param message 消息
   */
  public NoTrustCertException(String message)
  {
    super(message);
  }

  /**
   * NoTrustCertException
   * @param message 消息
   * @param cause 异常
   */
  public NoTrustCertException(String message, Throwable cause)
  {
    // Keeps the underlying failure as cause so its stack trace is preserved.
    super(message, cause);
  }
}
