/*
 * Gives three static entry points that turn a CMS-signed token into plain text, one each for IAM,
 * OIA and SIA tokens. Each call creates a fresh nested parser that names its own certificate
 * directory, etc/iam, etc/oia or etc/sia under the application share directory, and says how to
 * download that service's certificates. The shared parsing, file caching and single retry all come
 * from AbstractTokenParser. Nothing is cached in memory between calls; only the certificate files
 * on disk persist.
 */
package com.huawei.cloudsop.tokenhelper.token;

import com.fasterxml.jackson.core.type.TypeReference;
import com.huawei.bsp.deploy.util.DefaultEnvUtil;
import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.util.clientsdk.JsonUtil;
import com.huawei.bsp.roa.util.restclient.Restful;
import com.huawei.bsp.roa.util.restclient.RestfulFactory;
import com.huawei.bsp.roa.util.restclient.RestfulParametes;
import com.huawei.bsp.roa.util.restclient.RestfulResponse;
import com.huawei.cloudsop.common.tokenhelper.util.URIPathUtil;
import com.huawei.cloudsop.common.tokenhelper.util.rpc.HttpClientUtil;
import com.huawei.cloudsop.common.tokenhelper.util.rpc.ResponseUtils;
import com.huawei.cloudsop.common.tokenhelper.util.rpc.RestHelper;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 
 * 通过证书解析token的工具类<p>
 */
@Deprecated
public final class CMSTokenParser {

    private static final OssLog LOGGER = OssLogFactory.getLog(CMSTokenParser.class);

    /**
     * Resolved once at class load; every certificate path below is built from this prefix.
     */
    private static final String APP_ETC_PATH = DefaultEnvUtil.getAppShareDir() + File.separator + "etc";

    public static final String SIGN_CERT_FILE = "signing_cert.pem";

    public static final String CA_CERT_FILE = "ca.pem";

    private static class IAMTokenParser extends AbstractTokenParser {
        private static final String IAM_SIGN_CERT_FILE =
                APP_ETC_PATH + File.separator + "iam" + File.separator + SIGN_CERT_FILE;

        private static final String IAM_CA_CERT_FILE =
                APP_ETC_PATH + File.separator + "iam" + File.separator + CA_CERT_FILE;

        /**
         * First asks URIPathUtil for the two certificates. If either one is null, both are
         * replaced from one REST call whose JSON body is read as a map with the keys "ca" and
         * "signingCert". On any failure it returns a non-null holder whose fields may be null, and
         * the caller then writes nothing.
         */
        @Override
        Certificates getsCertificates() {
            String caContent;
            String signContent;
            Certificates certificates = new Certificates();
            Map<String, String> httpHeaders = new HashMap<>();
            try {

                caContent = URIPathUtil.getIAMCert("/v3/OS-SIMPLE-CERT/ca");
                signContent = URIPathUtil.getIAMCert("/v3/OS-SIMPLE-CERT/certificates");
                if (caContent == null || signContent == null) {
                    RestfulResponse certResponse =
                            HttpClientUtil.get("/rest/sia/v1/certificates?type=iam", httpHeaders, new HashMap<>());
                    String certContent = ResponseUtils.transferResponse(certResponse);
                    // A key missing from the JSON gives null here, which writeCertToFile treats as
                    // nothing to write.
                    Map<String, String> certContentMap =
                            JsonUtil.unMarshal(certContent, new TypeReference<Map<String, String>>() {});
                    caContent = certContentMap.get("ca");
                    signContent = certContentMap.get("signingCert");
                    LOGGER.info("Get IAM certs success");
                }
                certificates.setCa(caContent);
                certificates.setSigningCert(signContent);

            } catch (ServiceException | IOException e) {
                LOGGER.error("Get IAM certs failed {}", e.getMessage());
            }
            return certificates;
        }

        @Override
        String getsCaPath() {
            return IAM_CA_CERT_FILE;
        }

        @Override
        String getsSignPath() {
            return IAM_SIGN_CERT_FILE;
        }
    }

    private static class OIATokenParser extends AbstractTokenParser {
        private static final String OIA_SIGN_CERT_FILE =
                APP_ETC_PATH + File.separator + "oia" + File.separator + SIGN_CERT_FILE;

        private static final String OIA_CA_CERT_FILE =
                APP_ETC_PATH + File.separator + "oia" + File.separator + CA_CERT_FILE;

        private static final String OIA_CERT_URL = "/unisess/v1/certificates";

        private static final String OIA_CERT_URL_NEW = "/rest/plat/uam/v1/certificates";

        /**
         * Returns null when no REST client is available, the status is not 200, the body cannot be
         * unmarshalled, or a ServiceException is raised. In each of these cases the caller writes
         * no files.
         */
        @Override
        Certificates getsCertificates() {
            Certificates certificates = null;

            try {
                Restful rest;
                rest = RestHelper.restFul();
                RestfulParametes restParametes = new RestfulParametes();
                RestfulResponse rsp = null;
                if (null != rest) {
                    rsp = rest.get(OIA_CERT_URL_NEW, restParametes);
                }

                if (null != rsp) {
                    // A 404 from the newer endpoint means it is not available, so the older
                    // endpoint is tried with a client from RestfulFactory. Its status is then
                    // checked against 200 like the first response.
                    if (404 == rsp.getStatus()) {
                        rest = RestfulFactory.getRestInstance();
                        rsp = rest.get(OIA_CERT_URL, restParametes);
                    }
                    if (200 != rsp.getStatus()) {
                        LOGGER.error("failed to getResult.");
                        // Thrown only to reach the outer catch, which logs it and returns null.
                        throw new ServiceException("get Certificates ERROR");
                    }
                    String certStr;

                    try {
                        certStr = rsp.getResponseContent();
                        certificates = JsonUtil.unMarshal(certStr, Certificates.class);
                        LOGGER.warn("get certificates success");
                    } catch (IOException ex) {
                        LOGGER.error("get Certificates unmarshal error");
                    }
                }
            } catch (ServiceException e) {
                LOGGER.error("getResult catch an exception:", e);
            }
            return certificates;
        }

        @Override
        String getsCaPath() {
            return OIA_CA_CERT_FILE;
        }

        @Override
        String getsSignPath() {
            return OIA_SIGN_CERT_FILE;
        }

    }

    private static class SIATokenParser extends AbstractTokenParser {
        private static final String SIA_SIGN_CERT_FILE =
                APP_ETC_PATH + File.separator + "sia" + File.separator + SIGN_CERT_FILE;

        private static final String SIA_CA_CERT_FILE =
                APP_ETC_PATH + File.separator + "sia" + File.separator + CA_CERT_FILE;

        private static final String SIA_CERT_URL = "/rest/sia/v1/certificates";

        /**
         * Same flow as the OIA fetch but with a single endpoint and no fallback; any status other
         * than 200 gives null.
         */
        @Override
        Certificates getsCertificates() {
            Certificates certificates = null;

            try {
                Restful rest;
                rest = RestHelper.restFul();
                RestfulParametes restParametes = new RestfulParametes();
                RestfulResponse rsp = null;
                if (null != rest) {
                    rsp = rest.get(SIA_CERT_URL, restParametes);
                }

                if (null != rsp) {
                    if (200 != rsp.getStatus()) {
                        LOGGER.error("failed to getResult.");
                        throw new ServiceException("get Certificates ERROR");
                    }
                    String certStr = null;

                    try {
                        certStr = rsp.getResponseContent();
                        certificates = JsonUtil.unMarshal(certStr, Certificates.class);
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

        @Override
        String getsCaPath() {
            return SIA_CA_CERT_FILE;
        }

        @Override
        String getsSignPath() {
            return SIA_SIGN_CERT_FILE;
        }
    }

    /**
     * 把cms转化为明文<p>
     * 
     * @param cms 密文token
     * @return 明文token
     * @throws ServiceException serviceException
     */
    public static String SIAToken2Plain(String cms) throws ServiceException {
        // A new parser per call is cheap because all reusable state is the certificate files on
        // disk.
        return new SIATokenParser().cmsToken2Plain(cms);
    }

    /**
     * 把cms转化为明文<p>
     * 
     * @param cms 密文token
     * @return 明文token
     * @throws ServiceException serviceException
     */
    public static String IAMToken2Plain(String cms) throws ServiceException {
        return new IAMTokenParser().cmsToken2Plain(cms);
    }

    /**
     * 把cms转化为明文<p>
     * 
     * @param cms 密文token
     * @return 明文token
     * @throws ServiceException serviceException
     */
    public static String OIAToken2Plain(String cms) throws ServiceException {
        return new OIATokenParser().cmsToken2Plain(cms);
    }
}
