/*
 * Static helpers for certificate, CRL and keystore material that hand file I/O to one shared
 * MaterialFactory, which in turn calls encodeToBase64 here to build PEM text. Loaded certificate
 * and CRL arrays are narrowed to their X.509 entries, and the verify methods report success by
 * loading without an exception. The two hasContained overloads compare entries by their toString
 * text.
 */
package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.ssl.util;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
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
import java.util.Enumeration;
import java.util.List;

import org.apache.commons.codec.binary.Base64;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class Util {

    private static MaterialFactory materialFactory = new MaterialFactory();

    /**
     * The no-argument codec encodes without line breaks, so each PEM body that MaterialFactory
     * writes is a single Base64 line.
     */
    private static Base64 encoder = new Base64();

    private static Logger logger = LoggerFactory.getLogger(Util.class);

    private Util() {
        // 工具类，禁止实例化
    }

    /**
     * 检查此证书是否存在于集合中
     *
     * @param exists 证书集合
     * @param toBeAdded 希望添加到证书集合中的证书
     * @return 存在 true 或不存在 false
     */
    public static boolean hasContained(Certificate[] exists, Certificate toBeAdded) {
        // Throws NullPointerException if exists, toBeAdded or any element checked before a match
        // is null; an empty array returns false. Entries match on equal toString text, and the
        // search stops at the first hit.
        int len = exists.length;
        for (int i = 0; i < len; i++) {
            // Object的equals方法只比较引用值，这里需要比较对象内容。
            if (exists[i].toString().equals(toBeAdded.toString())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 此证书列表是否存在于集合中
     *
     * @param exists 证书列表的集合
     * @param toBeAdded 希望添加到证书列表的集合中的证书列表
     * @return 存在 true 或不存在 false
     */
    public static boolean hasContained(CRL[] exists, CRL toBeAdded) {
        // Same rules as the certificate overload: null inputs throw, and an empty array returns
        // false.
        int len = exists.length;
        for (int i = 0; i < len; i++) {
            // Object的equals方法只比较引用值，这里需要比较对象内容。
            if (exists[i].toString().equals(toBeAdded.toString())) {
                return true;
            }
        }
        return false;
    }

    public static boolean verifyKeyStore(String keystoreFile, char[] storePassword,
            String keystoreType)
            throws KeyStoreException, NoSuchAlgorithmException, CertificateException,
            IOException {
        // The loaded store is discarded, and a wrong password, missing file or bad type surfaces
        // as an exception, so this method never returns false.
        materialFactory.loadKeyStore(keystoreFile, storePassword, keystoreType);
        return true;
    }

    /**
     * 校验keystore中第一个私钥条目能否用给定密码取出 <br/>
     *
     * @param keystoreFile keystore文件名
     * @param storePassword keystore的密码
     * @param keyPassword 私钥的密码
     * @param keystoreType keystore类型
     * @return 存在私钥条目且可取出 true，没有私钥条目 false
     * @throws KeyStoreException
     * @throws NoSuchAlgorithmException
     * @throws CertificateException
     * @throws IOException
     * @throws UnrecoverableKeyException
     */
    public static boolean verifyPrivateKey(String keystoreFile, char[] storePassword,
            char[] keyPassword, String keystoreType)
            throws KeyStoreException, NoSuchAlgorithmException, CertificateException,
            IOException, UnrecoverableKeyException {
        KeyStore ks = materialFactory.loadKeyStore(keystoreFile, storePassword,
                keystoreType);

        // Only the first key entry in alias order is tried, and that order comes from the KeyStore
        // implementation; a store holding only certificate entries returns false.
        Enumeration e = ks.aliases();
        String alias = null;
        while (e.hasMoreElements()) {
            alias = (String) e.nextElement();
            if (ks.isKeyEntry(alias)) {
                // The key itself is dropped; what matters is whether getKey throws
                // UnrecoverableKeyException for a wrong key password.
                ks.getKey(alias, keyPassword);
                return true;
            }
        }
        return false;
    }

    public static X509Certificate[] loadCerts(String certFile)
            throws CertificateException, FileNotFoundException {
        Certificate[] certs = materialFactory.loadCerts(certFile);
        int len = certs.length;
        List x509_certs = new ArrayList(len);

        for (int i = 0; i < len; i++) {
            // Entries that are not X509Certificate are skipped, so the result can be shorter than
            // the parsed array, for example 3 parsed and 2 kept.
            if (certs[i] instanceof X509Certificate) {
                x509_certs.add(certs[i]);
            }
        }

        // Passing a typed array makes toArray return X509Certificate[], so the cast holds.
        return (X509Certificate[]) x509_certs.toArray(new X509Certificate[x509_certs.size()]);
    }

    public static X509CRL[] loadCRLs(String crlFile)
            throws FileNotFoundException, CertificateException, CRLException {
        CRL[] crls = materialFactory.loadCRLs(crlFile);
        int len = crls.length;
        List x509_crls = new ArrayList(len);
        for (int i = 0; i < len; i++) {
            if (crls[i] instanceof X509CRL) {
                x509_crls.add(crls[i]);
            }
        }

        return (X509CRL[]) x509_crls.toArray(new X509CRL[x509_crls.size()]);
    }

    public static boolean storeCerts(Certificate[] certs, String destination)
            throws CertificateEncodingException, IOException {
        // Returns false only when certs is null; otherwise the result is true or an exception, and
        // FileOutputStream replaces any existing destination file.
        boolean ret = materialFactory.storeCerts(certs, destination);
        return ret;
    }

    public static boolean storeCRLs(CRL[] crls, String destination)
            throws CRLException, IOException {
        // Same contract as storeCerts, applied to CRLs.
        boolean ret = materialFactory.storeCRLs(crls, destination);
        return ret;
    }

    /**
     * 将字节数组编码为Base64字符串 <br/>
     *
     * @param encode 待编码的字节数组
     * @return Base64字符串
     */
    static String encodeToBase64(byte[] encode) {
        // Base64 output is pure ASCII, so decoding it as US_ASCII keeps every character.
        return new String(encoder.encode(encode), StandardCharsets.US_ASCII);
    }
}
