package com.huawei.uflight.necomm.ssl.util;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CRL;
import java.security.cert.CRLException;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.X509CRL;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Enumeration;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 此类对外提供给其他组件使用的接口。
 */
public final class Util {

    /** SSL组件日志 */
    private static final Logger LOGGER = LoggerFactory.getLogger(Util.class);

    /** SSL材料缓存 */
    private static MaterialFactory materialFactory = new MaterialFactory();

    /** base64编码器 */
    private static Base64.Encoder encoder = Base64.getEncoder();

    /**
     * 构造函数实现
     */
    private Util() {
        // 不被调用
    }

    /**
     * 判断数组中是否包含某项。
     * 
     * @param exists 存储证书
     * @param toBeAdded 将被加入的证书
     * @return true表示已经包含了，不需要加入
     */
    public static boolean hasContained(Certificate[] exists, Certificate toBeAdded) {
        // Throws NullPointerException if exists is null or holds a null element; comparison uses
        // equals, not identity.
        int len = exists.length;
        for (int i = 0; i < len; i++) {
            if (exists[i].equals(toBeAdded)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 对于{@link CRL}类型的成员判断其是否已经包含在已经存在的数组中
     * @param exists 已经存在的数组
     * @param toBeAdded 待加入的成员
     * @return true表示已经包含在已经存在的数组中，否则false
     */
    public static boolean hasContained(CRL[] exists, CRL toBeAdded) {
        // Same rule as the certificate overload: a null array or a null element throws, and
        // matching uses equals.
        int len = exists.length;
        for (int i = 0; i < len; i++) {
            if (exists[i].equals(toBeAdded)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 从证书文件里加载证书，只返回X509类型的证书
     * @param certFile 证书文件路径和文件名
     * @return X509_CERT数组
     * @throws CertificateException 处理加载过程中的特别证书异常
     * @throws FileNotFoundException 证书文件未找到
     */
    public static X509Certificate[] loadCerts(String certFile) throws CertificateException, FileNotFoundException {

        // Starts empty so that an IOException from the file read yields an empty result instead of
        // propagating.
        Certificate[] certs = new Certificate[0];
        try {
            certs = materialFactory.loadCerts(certFile);
        } catch (IOException e) {
            // The exception is not logged or rethrown, so a missing or unreadable file looks the
            // same to the caller as a file with no certificates.
            LOGGER.error("loadCerts fail! certFile: {}", certFile);
        }

        int len = certs.length;
        List<? super Certificate> x509Certs = new ArrayList<>(len);
        for (int i = 0; i < len; i++) {
            // Certificates of any other type are silently dropped.
            if (certs[i] instanceof X509Certificate) {
                x509Certs.add(certs[i]);
            }
        }

        // The list only holds X509Certificate instances, so copying into the typed array cannot
        // raise ArrayStoreException.
        return x509Certs.toArray(new X509Certificate[0]);
    }

    /**
     * 从吊销列表文件里加载CRL证书
     * @param crlFile 吊销列表
     * @return 加载出来的{@link X509CRL}类型的吊销证书数组
     * @throws FileNotFoundException 证书路径错误
     * @throws CertificateException 证书异常
     * @throws CRLException
     */
    public static X509CRL[] loadCRLs(String crlFile) throws FileNotFoundException, CertificateException, CRLException {
        // An IOException is rethrown as CRLException, so an unreadable file never returns an
        // empty array.
        CRL[] crls = new CRL[0];
        try {
            crls = materialFactory.loadCRLs(crlFile);
        } catch (IOException e) {
            LOGGER.error("loadCRLs fail! crlFile: {}", crlFile);
            throw new CRLException("loadCRLs fail", e);
        }

        int len = crls.length;
        List<? super CRL> x509Crls = new ArrayList<>(len);
        for (CRL crl : crls) {
            // Non-X.509 CRLs are dropped, so the typed copy below cannot fail.
            if (crl instanceof X509CRL) {
                x509Crls.add(crl);
            }
        }
        return x509Crls.toArray(new X509CRL[0]);
    }

    /**
     * 实现证书保存为PEM格式证书
     * @param certs PEM证书集合
     * @param destination destination PEM证书保存路径
     * @return 保存证书是否成功
     * @throws CertificateEncodingException 证书导出时转码异常
     * @throws IOException 文件IO异常
     */
    public static boolean storeCerts(Certificate[] certs, String destination) throws CertificateEncodingException,
            IOException {

        return materialFactory.storeCerts(certs, destination);
    }

    /**
     * 将吊销列表保存到文件
     * @param crls 吊销列表
     * @param destination 保存路径（相对路径或者绝对路径）
     * @return 保存操作是否成功
     * @throws IOException 证书文件写入问题
     * @throws CRLException
     */
    public static boolean storeCRLs(CRL[] crls, String destination) throws CRLException, IOException {
        return materialFactory.storeCRLs(crls, destination);
    }

    /**
     * 密钥库加载，验证密钥库是否可加载
     * @param keystoreFile 密钥库存储文件名
     * @param storePassword 密钥库密码
     * @param keystoreType 密钥库类型
     * @return 加载成功返回true，否则抛出异常
     * @throws CertificateException 证书异常
     * @throws NoSuchAlgorithmException
     * @throws KeyStoreException 密钥库异常
     * @throws IOException IO操作异常
     */
    public static boolean verifyKeyStore(String keystoreFile, char[] storePassword, String keystoreType)
            throws KeyStoreException, NoSuchAlgorithmException, CertificateException, IOException {

        // The loaded store is discarded; success means only that the file opened and the password
        // was accepted.
        materialFactory.loadKeyStore(keystoreFile, storePassword, keystoreType);
        return true;
    }

    /**
     * 密钥库加载，同时验证密钥库是否可加载、密钥是否可读取
     * @param keystoreFile 密钥库存储文件名
     * @param storePassword 密钥库密码
     * @param keyPassword 密钥密码
     * @param keystoreType 密钥库类型
     * @return true表示找到并读取了密钥，没有密钥条目时返回false
     * @throws CertificateException 证书异常
     * @throws NoSuchAlgorithmException 算法不能识别异常
     * @throws KeyStoreException 密钥库异常
     * @throws IOException IO操作异常
     * @throws UnrecoverableKeyException 不能解析密钥
     */
    public static boolean verifyPrivateKey(String keystoreFile, char[] storePassword, char[] keyPassword,
            String keystoreType) throws KeyStoreException, NoSuchAlgorithmException, CertificateException, IOException,
            UnrecoverableKeyException {

        KeyStore ks = materialFactory.loadKeyStore(keystoreFile, storePassword, keystoreType);

        // 读取第一个密钥条目，验证密钥密码
        Enumeration<String> e = ks.aliases();
        String alias = null;
        // Only the first key entry is checked, and the alias order is whatever the store's
        // enumeration gives.
        while (e.hasMoreElements()) {
            alias = e.nextElement();
            if (ks.isKeyEntry(alias)) {
                // The key value is ignored; the call is there to throw UnrecoverableKeyException
                // if keyPassword is wrong.
                ks.getKey(alias, keyPassword);
                return true;
            }
        }
        // Reached when the store holds only certificate entries or no entries at all.
        return false;
    }

    /**
     * 对证书转化为BASE64编码的字符串
     * @param encode 原始证书二进制编码数组
     * @return BASE64转换后的证书字符串
     */
    static String encodeToBase64(byte[] encode) {
        // The basic encoder adds no line breaks, so the output is one line however long the input
        // is.
        return encoder.encodeToString(encode);
    }

}
