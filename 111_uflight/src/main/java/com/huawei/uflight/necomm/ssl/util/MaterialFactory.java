/*
 * Reads X.509 certificates and CRLs through a CertificateFactory, loads keystores from files or
 * streams, builds in-memory trust stores, and writes certificates and CRLs out as PEM text. Each
 * path-based method opens the file with NIO and hands the stream to its stream-based twin. It then
 * closes the stream in a finally block and only logs a close failure. PEM output base64-encodes
 * each DER encoding through Util.encodeToBase64 and wraps it in BEGIN/END markers joined by the
 * platform line separator. That separator, read once per instance, is the only instance state.
 */
package com.huawei.uflight.necomm.ssl.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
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
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 这里负责{@link KeyStore}的加载和创建，以及{@link Certificate}和{@link CRL}的加载和以PEM格式存储。
 */
public class MaterialFactory {

    /** 日志组件 */
    private static final Logger LOGGER = LoggerFactory.getLogger(MaterialFactory.class);

    /** CRL证书内容开始标志 */
    private static final String X_509_CRL_BEGIN = "-----BEGIN X509 CRL-----";

    /** CRL证书内容结束标志 */
    private static final String END_X_509_CRL = "-----END X509 CRL-----";

    /** 证书内容开始标志 */
    private static final String X_509_CERT_BEGIN = "-----BEGIN CERTIFICATE-----";

    /** 证书内容结束标志 */
    private static final String X_509_CERT_END = "-----END CERTIFICATE-----";

    /** 操作系统相关的回车换行符 */
    private final String lineSeparator = System.getProperty("line.separator");

    /**
     * 这个方法用于加载CRL文件中的吊销列表
     * @param crlfile 路径（含文件名）
     * @return 吊销列表
     * @throws IOException IO异常
     * @throws CertificateException 证书异常
     * @throws CRLException
     */
    public CRL[] loadCRLs(String crlfile) throws IOException, CertificateException, CRLException {

        //加载证书列表文件
        InputStream fin = null;
        try {
            // Opening a missing path throws an IOException before any parsing, and fin stays null.
            fin = Files.newInputStream(Paths.get(crlfile));
            return loadCRLs(fin);
        } finally {
            // The guard skips close when opening failed; a close failure is only logged, so it
            // never replaces the returned array or an exception already in flight.
            if (fin != null) {
                try {
                    fin.close();
                } catch (IOException e) {
                    LOGGER.error("file close fail!", e);
                }
            }
        }
    }

    /**
     * 这个方法用于从字节流里加载CRL中的证书（已吊销证书）
     * @param stream 字节流
     * @return 证书列表
     * @throws CertificateException 证书操作异常
     * @throws CRLException
     */
    public CRL[] loadCRLs(InputStream stream) throws CertificateException, CRLException {
        CertificateFactory cf = CertificateFactory.getInstance("X.509");
        // generateCRLs reads every CRL left in the stream, so a stream holding two CRLs yields a
        // two-element array.
        Collection<? extends CRL> c = cf.generateCRLs(stream);
        return c.toArray(new CRL[0]);
    }

    /**
     * 将CRL以PEM格式保存到输出流中，如果入参crls为null，返回false
     * @param crls CRL
     * @param outStream 输出流
     * @return 存储操作是否成功
     * @throws CRLException
     * @throws IOException
     */
    public boolean storeCRLs(CRL[] crls, OutputStream outStream) throws CRLException, IOException {
        // A null array returns false without touching the stream; an empty array writes nothing
        // but still flushes and returns true.
        if (crls == null) {
            return false;
        }

        // Blocks are written in array order and each ends with a line separator, so the output is
        // concatenated PEM blocks; a non-X.509 entry throws midway, leaving earlier blocks already
        // written.
        for (CRL crl : crls) {
            byte[] pem = getPEMCRL(crl);
            outStream.write(pem);
        }
        // Flushes but does not close, so the caller keeps ownership of outStream.
        outStream.flush();
        return true;
    }

    /**
     * 将吊销列表保存到文件
     * @param crls 吊销列表
     * @param destination 存储路径（可以是相对、可以是绝对）
     * @return 存储操作是否成功
     * @throws CRLException
     * @throws IOException
     */
    public boolean storeCRLs(CRL[] crls, String destination) throws CRLException, IOException {
        // Checked before opening, so a null array neither creates nor truncates destination.
        if (crls == null) {
            return false;
        }
        boolean succeed = false;
        OutputStream outStream = null;
        try {
            // With no open options the file is created or truncated, so previous contents are
            // replaced.
            outStream = Files.newOutputStream(Paths.get(destination));
            succeed = storeCRLs(crls, outStream);
        } finally {

            if (outStream != null) {
                try {
                    outStream.close();
                } catch (IOException ioex) {
                    LOGGER.error("close outputStream failed", ioex);
                }
            }
        }
        // crls is non-null here, so a normal return is always true; encoding or write failures
        // propagate as exceptions after the stream is closed.
        return succeed;
    }

    /**
     * Builds one PEM block: begin marker, separator, base64 of the DER bytes, separator, end
     * marker, separator.
     */
    private byte[] getPEMCRL(CRL crl) throws CRLException {

        // Only an X509CRL exposes getEncoded, so any other CRL type is rejected with its type
        // named in the message.
        if (!(crl instanceof X509CRL)) {
            throw new CRLException("Unsupported CRL type: " + crl.getType());
        }
        X509CRL x509crl = (X509CRL) crl;
        byte[] encode = x509crl.getEncoded();

        // Util's basic Base64 encoder inserts no line breaks, so the whole encoding sits on one
        // line; for example, 3 DER bytes become 4 characters.
        String base64 = Util.encodeToBase64(encode);
        StringBuffer strCrl = new StringBuffer();
        strCrl.append(X_509_CRL_BEGIN).append(lineSeparator).append(base64).append(lineSeparator).append(END_X_509_CRL)
                .append(lineSeparator);
        // Every character is ASCII, so UTF-8 yields one byte per character.
        return strCrl.toString().getBytes(StandardCharsets.UTF_8);

    }

    /**
     * 密钥库加载
     * @param keystoreFile 密钥库文件
     * @param storePass 密钥库密码
     * @param keystoreType 密钥库格式，如&quot;PKCS12&quot;
     * @return 如果keystore加载成功并且通过了storePass校验，返回Keystore实例
     * @throws KeyStoreException 当前不支持指定的keystore格式
     * @throws NoSuchAlgorithmException
     * @throws CertificateException 加载该keystore过程中某个证书错误
     * @throws IOException 文件不能读取
     */
    public KeyStore loadKeyStore(String keystoreFile, char[] storePass, String keystoreType) throws KeyStoreException,
            NoSuchAlgorithmException, CertificateException, IOException {

        InputStream fin = null;
        try {
            // Same open, delegate and close-in-finally sequence as loadCRLs(String).
            fin = Files.newInputStream(Paths.get(keystoreFile));
            return loadKeyStore(fin, storePass, keystoreType);
        } finally {
            if (fin != null) {
                try {
                    fin.close();
                } catch (IOException e) {
                    LOGGER.error("", e);
                }
            }
        }
    }

    /**
     * 密钥库加载
     * @param keystoreStream 密钥库字节流
     * @param storePass 密钥库密码
     * @param keystoreType 密钥库格式，如&quot;PKCS12&quot;
     * @return 如果keystore加载成功并且通过了storePass校验，返回Keystore实例
     * @throws KeyStoreException 当前不支持指定的keystore格式
     * @throws NoSuchAlgorithmException
     * @throws CertificateException 加载该keystore过程中某个证书错误
     * @throws IOException 文件不能读取
     */
    public KeyStore loadKeyStore(InputStream keystoreStream, char[] storePass, String keystoreType)
            throws KeyStoreException, NoSuchAlgorithmException, CertificateException, IOException {

        // getInstance throws KeyStoreException when no provider supports keystoreType.
        KeyStore ks = KeyStore.getInstance(keystoreType);
        // load parses the data and checks it with storePass; a wrong password surfaces as an
        // exception here rather than as a null result.
        ks.load(keystoreStream, storePass);
        return ks;
    }

    /**
     * 加载信任证书
     * @param trustCerts 信任证书
     */
    public KeyStore loadKeyStore(List<Certificate> trustCerts, String type) throws KeyStoreException {
        // trustCerts must be non-null; an empty list yields an empty, initialised store.
        KeyStore ks = buildEmptyKeyStore(type);
        // 序号作为证书别名的后缀
        int serialId = 0;
        String alias = "TrustCertAlias_";
        Certificate cert = null;
        for (Certificate trustCert : trustCerts) {
            // Incremented before use, so numbering starts at 1: three certificates get
            // TrustCertAlias_1, TrustCertAlias_2 and TrustCertAlias_3, and distinct aliases mean
            // no entry overwrites another.
            serialId++;
            cert = trustCert;
            ks.setCertificateEntry(alias + serialId, cert);
        }
        return ks;
    }

    private KeyStore buildEmptyKeyStore(String type) throws KeyStoreException {
        KeyStore ks = KeyStore.getInstance(type);
        try {
            // A null stream initialises an empty store; KeyStore accepts no entries until load has
            // run.
            ks.load(null, null);
        } catch (IOException | NoSuchAlgorithmException | CertificateException e) {
            // Load failures are logged and the store is returned as is, so only getInstance's
            // KeyStoreException reaches the caller.
            LOGGER.error("KeyStore load fail !", e);
        }
        return ks;
    }

    /**
     * 这个方法用于加载证书文件中的证书
     * @param trustCerFile 证书路径（含文件名）
     * @return 证书列表
     * @throws CertificateException 证书异常
     * @throws IOException 文件IO异常
     */
    public Certificate[] loadCerts(String trustCerFile) throws CertificateException, IOException {

        //加载证书列表文件
        InputStream fin = null;
        try {
            // Mirrors loadCRLs(String): the file is closed in finally and a close failure is only
            // logged.
            fin = Files.newInputStream(Paths.get(trustCerFile));
            return loadCerts(fin);
        } finally {
            if (fin != null) {
                try {
                    fin.close();
                } catch (IOException e) {
                    LOGGER.error("", e);
                }
            }
        }
    }

    /**
     * 这个方法用于从字节流里加载证书
     * @param stream 字节流
     * @return 证书列表
     * @throws CertificateException 证书操作异常
     */
    public Certificate[] loadCerts(InputStream stream) throws CertificateException {
        CertificateFactory cf = CertificateFactory.getInstance("X.509");
        // The X.509 factory accepts DER or PEM input and returns every certificate in the stream;
        // a PEM file holding a three-certificate chain gives three entries.
        Collection<? extends Certificate> cers = cf.generateCertificates(stream);
        return cers.toArray(new Certificate[0]);
    }

    /**
     * 将证书以PEM格式保存到输出流中，如果入参certs为null，返回false
     * @param certs 证书
     * @param outStream 输出流
     * @return 存储操作是否成功
     * @throws CertificateEncodingException 证书问题
     * @throws IOException
     */
    public boolean storeCerts(Certificate[] certs, OutputStream outStream) throws CertificateEncodingException,
            IOException {
        // Same contract as storeCRLs: null gives false with nothing written, while an empty array
        // still flushes and returns true.
        if (certs == null) {
            return false;
        }
        for (Certificate cert : certs) {
            byte[] pem = getPEMCert(cert);
            outStream.write(pem);
        }
        outStream.flush();
        return true;
    }

    /**
     * 将证书保存到文件
     * @param certs 证书
     * @param destination 存储路径（可以是相对、可以是绝对）
     * @return 存储操作是否成功
     * @throws CertificateEncodingException 证书问题
     * @throws IOException
     */
    public boolean storeCerts(Certificate[] certs, String destination) throws CertificateEncodingException, IOException {
        // Rejected before opening, so a null array leaves destination untouched; otherwise a
        // normal return is always true.
        if (certs == null) {
            return false;
        }
        boolean succeed = false;
        OutputStream outStream = null;
        try {
            outStream = Files.newOutputStream(Paths.get(destination));
            succeed = storeCerts(certs, outStream);
        } finally {
            if (outStream != null) {
                try {
                    outStream.close();
                } catch (IOException e) {
                    LOGGER.error("close outputStream failed", e);
                }
            }
        }
        return succeed;
    }

    private byte[] getPEMCert(Certificate certificate) throws CertificateEncodingException {
        // Unlike getPEMCRL, any Certificate type is accepted; its encoding gets CERTIFICATE
        // markers with the same line layout.
        byte[] encode = certificate.getEncoded();
        String base64 = Util.encodeToBase64(encode);
        StringBuffer strCert = new StringBuffer();
        strCert.append(X_509_CERT_BEGIN).append(lineSeparator).append(base64).append(lineSeparator)
                .append(X_509_CERT_END).append(lineSeparator);
        return strCert.toString().getBytes(StandardCharsets.UTF_8);
    }

}
