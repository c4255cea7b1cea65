package com.huawei.uflight.necomm.ssl;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

/**
 * 应用层定义吊销证书相关接口
 *
 *
 *
 */
public interface IInventoryCertificateList {
    /**
     * 检验服务端证书
     * @param chain 服务端证书链信息
     * @throws CertificateException 证书异常
     */
    void checkServerTrusted(X509Certificate[] chain)
        throws CertificateException;

    /**
     * 检验客户端证书
     * @param chain 客户端证书链信息
     * @throws CertificateException 证书异常
     */
    void checkClientTrusted(X509Certificate[] chain)
        throws CertificateException;
}
