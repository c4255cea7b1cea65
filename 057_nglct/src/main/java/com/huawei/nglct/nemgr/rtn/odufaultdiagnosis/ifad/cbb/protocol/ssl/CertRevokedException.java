/*
 * Checked certificate exception for a revoked certificate; being a CertificateException subtype,
 * it reaches handlers written for that type.
 */
package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.ssl;

import java.security.cert.CertificateException;

/**
 * 证书被吊销异常.
 * 
 * 
 */
public class CertRevokedException extends CertificateException
{

    /**
     * 默认构造函数.
     */
    public CertRevokedException()
    {
        super();
    }

    /**
     * 构造函数.
     *
     * @param msg 错误信息
     */
    public CertRevokedException(final String msg)
    {
        super(msg);
    }

}
