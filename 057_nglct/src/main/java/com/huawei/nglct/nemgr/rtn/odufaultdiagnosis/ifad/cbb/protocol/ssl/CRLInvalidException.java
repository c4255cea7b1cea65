/*
 * Checked certificate exception for invalid CRL data; being a CertificateException subtype, it
 * reaches any handler for that type.
 */
package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.ssl;

import java.security.cert.CertificateException;

/**
 * CRL数据错误异常.
 * 
 * 
 */
public class CRLInvalidException extends CertificateException
{

    /**
     * 默认构造函数.
     */
    public CRLInvalidException()
    {
        super();
    }

    /**
     * 构造函数.
     *
     * @param msg 错误信息
     */
    public CRLInvalidException(final String msg)
    {
        // The message is kept by CertificateException and returned by getMessage.
        super(msg);
    }

}
