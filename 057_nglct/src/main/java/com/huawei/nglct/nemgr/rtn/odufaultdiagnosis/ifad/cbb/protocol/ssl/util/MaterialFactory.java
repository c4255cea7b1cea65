package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.ssl.util;

import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.util.file.FileOperation;
import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.util.file.SafeFileUtil;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CRL;
import java.security.cert.CRLException;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509CRL;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MaterialFactory {

    private static Logger logger = LoggerFactory.getLogger(MaterialFactory.class);

    private static final String X509_CRL_BEGIN = "-----BEGIN X509 CRL-----";
    private static final String X509_CRL_END = "-----END X509 CRL-----";
    private static final String X509_CERT_BEGIN = "-----BEGIN CERTIFICATE-----";
    private static final String X509_CERT_END = "-----END CERTIFICATE-----";

    /**
     * PEM lines end with the platform separator, so files written on different systems differ in
     * line endings.
     */
    private final String lineSeparator = System.getProperty("line.separator");

    /** <默认构造函数> */
    public MaterialFactory() {
        // Do Nothing!
    }

    public CRL[] loadCRLs(String tmpCRLFile)
            throws FileNotFoundException, CertificateException, CRLException {
        // The stream is closed here in all cases; a close failure is only logged so it cannot mask
        // the parse result or exception.
        FileInputStream fin = null;
        try {
            fin = new FileInputStream(tmpCRLFile);
            return loadCRLs(fin);
        }
        finally {
            if (fin != null) {
                try {
                    fin.close();
                }
                catch (IOException e) {
                    // Exception can not be thrown
                    logger.error("loadCRLs() IOException");
                }
            }
        }
    }

    /**
     * [load Certificate Revocation Lists from certification] <br/>
     * 需要解信任链
     *
     * @param stream 证书吊销列表文件中的输入流
     * @return CRL[] 解析后的多个CRL
     * @throws CertificateException 证书格式错误时
     * @throws CRLException 证书吊销列表格式错误时
     */
    public CRL[] loadCRLs(InputStream stream) throws CertificateException, CRLException {
        CertificateFactory cf = CertificateFactory.getInstance("X.509");
        Collection<? extends java.security.cert.CRL> c = cf.generateCRLs(stream);
        // An empty input yields an empty array rather than an exception.
        CRL[] crls = (CRL[]) c.toArray(new CRL[c.size()]);
        return crls;
    }

    /**
     * 将证书吊销列表存储到证书文件中，不需要解开信任链
     *
     * @param crls 证书吊销列表
     * @param outStream 证书吊销列表文件中的输出流
     * @throws CRLException 证书吊销列表格式错误时
     * @throws IOException 输入输出异常
     * @return 保存成功 true 或 失败 false
     */
    public boolean storeCRLs(CRL[] crls, OutputStream outStream)
            throws CRLException, IOException {
        // 参数校验
        if (crls == null) {
            // CRL集合不能为空
            return false;
        }

        // A null element in the array throws NullPointerException while checking its type in
        // getPEMCRL, after earlier CRLs were already written.
        int len = crls.length;
        for (int i = 0; i < len; i++) {
            byte[] pem = getPEMCRL(crls[i]);
            outStream.write(pem);
        }
        // Flush only, no close; the caller owns the stream.
        outStream.flush();
        return true;
    }

    /**
     * 将X509证书吊销列表转换为PEM格式 <br/>
     *
     * @param crl CRL证书吊销列表对象
     * @return byte[]
     * @throws CRLException
     */
    private byte[] getPEMCRL(CRL crl) throws CRLException {
        // Only X509CRL has a DER encoding here; any other CRL type aborts the whole store with
        // CRLException.
        if (!(crl instanceof X509CRL)) {
            // Unsupported CRL type
            throw new CRLException("Unsupported CRL type: " + crl.getType());
        }

        X509CRL x509crl = (X509CRL) crl;
        byte[] encode = x509crl.getEncoded();
        // The Base64 text is one unbroken line; PEM readers in the JDK accept it, but tools
        // expecting 64-column lines may not.
        String base64 = Util.encodeToBase64(encode);

        StringBuffer str_crl = new StringBuffer();

        str_crl.append(X509_CRL_BEGIN);
        str_crl.append(lineSeparator);

        str_crl.append(base64);
        str_crl.append(lineSeparator);

        str_crl.append(X509_CRL_END);
        str_crl.append(lineSeparator);

        // getBytes uses the platform default charset; the content is ASCII, so the bytes match on
        // ASCII-compatible charsets.
        return str_crl.toString().getBytes();
    }

    /**
     * 将证书吊销列表存储到证书文件中，不需要解开信任链
     *
     * @param crls 证书吊销列表
     * @param destination 证书吊销列表文件
     * @return 保存成功 true 或 失败 false
     * @throws CRLException 证书吊销列表格式错误时
     * @throws IOException 输入输出异常
     */
    public boolean storeCRLs(CRL[] crls, String destination)
            throws CRLException, IOException {
        // 参数校验
        if (crls == null) {
            // CRL集合不能为空
            return false;
        }

        // Stays false if opening or writing throws, but the exception still propagates, so false
        // is only seen for a null array.
        boolean succeed = false;

        // 处理文件
        FileOutputStream outStream = null;
        try {
            // Truncates any existing file before anything is written; a failure midway leaves a
            // partial file.
            outStream = new FileOutputStream(destination);
            succeed = storeCRLs(crls, outStream);
        }
        finally {
            if (outStream != null) {
                try {
                    outStream.close();
                }
                catch (IOException ioex) {
                    // Exception can not be thrown
                    logger.error("storeCRLs() IOException");
                }
            }
        }
        return succeed;
    }

    /**
     * [load keyStore from the keystore file]
     *
     * @param keystoreFile keystore文件名
     * @param storePass keystore的密码
     * @param keystoreType keystore类型
     * @return KeyStore keystore密钥库对象
     * @throws KeyStoreException keystore异常
     * @throws NoSuchAlgorithmException 算法异常
     * @throws CertificateException 证书异常
     * @throws IOException 输入输出异常
     */
    public KeyStore loadKeyStore(String keystoreFile, char[] storePass, String keystoreType)
            throws KeyStoreException, NoSuchAlgorithmException, CertificateException,
            IOException {
        // Opened through the file utilities rather than FileInputStream; closed in finally and
        // close errors are only logged.
        InputStream fin = null;
        try {
            fin = FileOperation.getInputStream(SafeFileUtil.newFile(keystoreFile));
            return loadKeyStore(fin, storePass, keystoreType);
        }
        finally {
            if (fin != null) {
                try {
                    fin.close();
                }
                catch (IOException e) {
                    // Exception can not be thrown
                    logger.error("loadKeyStore() IOException");
                }
            }
        }
    }

    /**
     * [load keyStore from the keystore input Stream]
     *
     * @param keystoreStream keystore文件流
     * @param storePass keystore的密码
     * @param keystoreType keystore类型
     * @return KeyStore 返回keystore密钥库对象
     * @throws KeyStoreException keystore异常
     * @throws NoSuchAlgorithmException 算法异常
     * @throws CertificateException 证书异常
     * @throws IOException 输入输出异常
     */
    public KeyStore loadKeyStore(InputStream keystoreStream, char[] storePass,
            String keystoreType)
            throws KeyStoreException, NoSuchAlgorithmException, CertificateException,
            IOException {
        KeyStore ks = KeyStore.getInstance(keystoreType);
        // A wrong password or corrupt store surfaces as IOException from load.
        ks.load(keystoreStream, storePass);
        return ks;
    }

    /**
     * [build keyStore] <br/>
     *
     * @param type keystore类型
     * @return 返回KeyStore
     * @throws KeyStoreException keystore异常
     */
    private KeyStore buildEmptyKeyStore(String type) throws KeyStoreException {
        KeyStore ks = KeyStore.getInstance(type);
        try {
            // Loading with a null stream initializes an empty store; without load,
            // setCertificateEntry would throw KeyStoreException.
            ks.load(null, null);
        }
        catch (GeneralSecurityException e) {
            // A load failure is logged and the uninitialised store is still returned, so the
            // caller fails later on first use.
            logger.error("", e);
        }
        catch (IOException e) {
            // Exception can not be thrown
            logger.error("buildEmptyKeyStore() IOException");
        }
        return ks;
    }

    /**
     * 用信任证书列表构建keystore <br/>
     *
     * @param trustCerts 信任证书列表
     * @param type keystore类型
     * @return KeyStore
     * @throws KeyStoreException
     */
    public KeyStore loadKeyStore(List trustCerts, String type)
            throws KeyStoreException {
        KeyStore ks = buildEmptyKeyStore(type);
        // Aliases start at 1: TrustCertAlias_1, TrustCertAlias_2, ... in list order, so each entry
        // is unique and none is overwritten.
        int serial_id = 0;
        String alias = "TrustCertAlias_";
        Certificate cert = null;
        Iterator it = trustCerts.iterator();
        while (it.hasNext()) {
            serial_id++;
            // Every element must be a Certificate or a ClassCastException stops the build with
            // earlier entries already added.
            cert = ((Certificate) it.next());
            ks.setCertificateEntry(alias + serial_id, cert);
        }
        return ks;
    }

    /**
     * [load Certificates from certification] <br/>
     * 需要解信任链
     *
     * @param trustCerFile 证书文件
     * @return Certificate[] 解析后的多个证书
     * @throws CertificateException 证书格式错误时
     * @throws FileNotFoundException 文件找不到异常
     */
    public Certificate[] loadCerts(String trustCerFile)
            throws CertificateException, FileNotFoundException {
        FileInputStream fin = null;
        try {
            fin = new FileInputStream(trustCerFile);
            return loadCerts(fin);
        }
        finally {
            if (fin != null) {
                try {
                    fin.close();
                }
                catch (IOException e) {
                    // Exception can not be thrown
                    logger.error("loadCerts() IOException");
                }
            }
        }
    }

    /**
     * [load Certificates from certification] <br/>
     * 需要解信任链
     *
     * @param stream 证书文件中的输入流
     * @return Certificate[] 解析后的多个证书
     * @throws CertificateException 证书格式错误时
     */
    public Certificate[] loadCerts(InputStream stream) throws CertificateException {
        CertificateFactory cf = CertificateFactory.getInstance("X.509");
        Collection<? extends Certificate> cers = cf.generateCertificates(stream);
        // Order follows the order in the stream; an empty stream gives an empty array.
        Certificate[] certs = (Certificate[]) cers.toArray(new Certificate[cers.size()]);
        return certs;
    }

    /**
     * 将证书存储到证书文件中，不需要解开信任链
     *
     * @param certs 证书集合
     * @param outStream 证书文件的输出流
     * @return 保存成功 true 或 失败 false
     * @throws CertificateEncodingException 证书编码格式错误
     * @throws IOException 输入输出异常
     */
    public boolean storeCerts(Certificate[] certs, OutputStream outStream)
            throws CertificateEncodingException, IOException {
        // 参数校验
        if (certs == null) {
            // 证书集合不能为空
            return false;
        }

        // As with CRLs, the caller's stream is flushed but not closed, and earlier certificates
        // remain written if a later one fails.
        int len = certs.length;
        for (int i = 0; i < len; i++) {
            byte[] pem = getPEMCert(certs[i]);
            outStream.write(pem);
        }
        outStream.flush();
        return true;
    }

    /**
     * 将证书转换为PEM格式 <br/>
     *
     * @param certificate 证书
     * @return byte[]
     * @throws CertificateEncodingException
     */
    private byte[] getPEMCert(Certificate certificate)
            throws CertificateEncodingException {
        // Unlike getPEMCRL, any Certificate type is accepted and always framed with the
        // CERTIFICATE markers.
        byte[] encode = certificate.getEncoded();
        String base64 = Util.encodeToBase64(encode);

        StringBuffer str_cert = new StringBuffer();

        str_cert.append(X509_CERT_BEGIN);
        str_cert.append(lineSeparator);

        str_cert.append(base64);
        str_cert.append(lineSeparator);

        str_cert.append(X509_CERT_END);
        str_cert.append(lineSeparator);

        return str_cert.toString().getBytes();
    }

    /**
     * 将证书存储到证书文件中，不需要解开信任链
     *
     * @param certs 证书集合
     * @param destination 证书文件
     * @return 保存成功 true 或 失败 false
     * @throws CertificateEncodingException 证书编码格式错误
     * @throws IOException 输入输出异常
     */
    public boolean storeCerts(Certificate[] certs, String destination)
            throws CertificateEncodingException, IOException {
        // 参数校验
        if (certs == null) {
            // 证书集合不能为空
            return false;
        }

        boolean succeed = false;

        // 处理文件
        FileOutputStream outStream = null;
        try {
            // Overwrites the destination; the stream is closed in finally even if encoding fails.
            outStream = new FileOutputStream(destination);
            succeed = storeCerts(certs, outStream);
        }
        finally {
            if (outStream != null) {
                try {
                    outStream.close();
                }
                catch (IOException e) {
                    // Exception can not be thrown
                    logger.error("storeCerts() IOException");
                }
            }
        }

        return succeed;
    }
}
