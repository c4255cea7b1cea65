/*
 * Fetches the CA and signing certificates from the /unisess/v1/certificates REST endpoint and
 * writes each non-empty one as a PEM file under the app share directory's
 * etc/authconf/certificates. writeCertToFile drives the flow: getResultForCertificates performs
 * the GET and unmarshals the JSON body into Certificates, then writeFile stores each certificate.
 * writeFile creates a missing directory with mode 700 and a missing file with mode 600 before
 * overwriting the content. Every failure is logged and swallowed, so callers get no signal of
 * success.
 */
package com.huawei.bsp.biz.audit.model;

import com.huawei.bsp.biz.rest.RestAdapter;
import com.huawei.bsp.biz.rest.RestfulProxy;
import com.huawei.bsp.biz.rest.gapi.impl.ServiceTokenHelperImpl;
import com.huawei.bsp.biz.trail.util.PathUtil;
import com.huawei.bsp.biz.util.JsonUtil;
import com.huawei.bsp.deploy.util.DefaultEnvUtil;
import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.util.restclient.Restful;
import com.huawei.bsp.roa.util.restclient.RestfulParametes;
import com.huawei.bsp.roa.util.restclient.RestfulResponse;
import com.huawei.cloudsop.tokenhelper.token.Certificates;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public final class CertificateUtil {
    private static final OssLog LOGGER = OssLogFactory.getLog(CertificateUtil.class);
    private static final String CERT_URL = "/unisess/v1/certificates";
    private static final String FILE_PERMISION = "600";
    private static final String DIR_PERMISION = "700";
    /**
     * Resolved once at class load, so a change to the share directory afterwards is not picked up.
     */
    private static final String CERT_ROOT = DefaultEnvUtil.getAppShareDir() + File.separator + "etc" + File.separator
            + "authconf" + File.separator + "certificates";
    private static String signCertFile = CERT_ROOT + File.separator + "signing_cert.pem";
    private static String caCertFile = CERT_ROOT + File.separator + "ca.pem";

    /**
     * Stops after logging when the fetch yields nothing. Each certificate is written on its own,
     * so an empty or null one leaves its existing file untouched while the other is still written.
     */
    public static void writeCertToFile() {
        Certificates certificates = getResultForCertificates();
        if (null == certificates) {
            LOGGER.error("caCert is null or empty, no need to write!");
            return;
        }

        String caCert = certificates.getCa();
        String signCert = certificates.getSigningCert();
        // check cacert if empty, if not empty , write
        if (null != caCert && !caCert.isEmpty()) {
            writeFile(caCert, caCertFile);
        }

        // check sign cert if empty, if not empty , write
        if (null != signCert && !signCert.isEmpty()) {
            writeFile(signCert, signCertFile);
        }
    }

    /**
     * Permissions are applied only to a directory or file created here; an existing file keeps its
     * current mode and is truncated and rewritten.
     */
    private static void writeFile(String text, String filePath) {
        FileOutputStream out = null;
        try {
            File file = new File(filePath);
            File parent = file.getParentFile();
            // if the file's parent does not exits, create the folder and the
            // file
            if (parent == null) {
                throw new IOException("parent is null");
            }
            if (!parent.exists()) {
                // create directory, if creation attempt failed, throw
                if (!parent.mkdirs()) {
                    LOGGER.error("creat certificates dir failed");
                    throw new IOException("creat certificates dir failed");
                }
                // set dir permision to 700
                PathUtil.setFilePermision(parent.toPath(), DIR_PERMISION);
                createFile(file);
                // set file permision to 600
                PathUtil.setFilePermision(file.toPath(), FILE_PERMISION);
            } else {
                if (!file.exists()) {
                    createFile(file);
                    PathUtil.setFilePermision(file.toPath(), FILE_PERMISION);
                }
            }
            out = new FileOutputStream(file);
            out.write(text.getBytes(StandardCharsets.UTF_8));
            out.close();
        } catch (IOException e) {
            LOGGER.error("write file exception!", e);
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                LOGGER.error("close file exception!", e);
            }
        }
    }

    /**
     * createNewFile returns false when the file already exists; that is only logged, so writeFile
     * still opens and writes the file.
     */
    private static void createFile(File file) throws IOException {
        if (null != file) {
            if (!file.createNewFile()) {
                LOGGER.error("create file failed, file name: " + file.getName());
            }
        }
    }

    /**
     * Returns null in every failure case: no Restful proxy, no response, a non-200 status (the
     * ServiceException thrown below is caught by the outer catch), or a body that fails to
     * unmarshal.
     */
    private static Certificates getResultForCertificates() {
        Certificates certificates = null;
        try {
            Restful rest = RestfulProxy.getRestful(new ServiceTokenHelperImpl());
            RestfulParametes restParameters = new RestfulParametes();
            RestfulResponse rsp = null;
            if (null != rest) {
                rsp = new RestAdapter(rest).get(CERT_URL, restParameters);
            }
            if (null != rsp) {
                // Any status other than 200, for example 204 or 404, is treated as a failure even
                // if a body is present.
                if (200 != rsp.getStatus()) {
                    LOGGER.error("failed to getResult.");
                    throw new ServiceException("get Certificates ERROR");
                }

                try {
                    String certStr = rsp.getResponseContent();
                    certificates = (Certificates) JsonUtil.unMarshal(certStr, Certificates.class);
                    LOGGER.warn("get certificates success");
                } catch (IOException e) {
                    LOGGER.error("get Certificates unmarshal error");
                }
            }
        } catch (ServiceException e) {
            LOGGER.error("getResult catch an exception:", e);
        }
        return certificates;
    }
}
