/*
 * Fetches the CA and signing certificate contents from the SIA certificates REST endpoint and
 * parses the JSON reply into a map. That map feeds AbstractCertFileDownloader.downloadCertFile,
 * which writes its "ca" and "signingCert" entries to disk. A request or parsing failure is only
 * logged, and an empty map comes back, so the later file writes fail and return false.
 */
package com.huawei.cloudsop.common.tokenhelper.auth.impl.sia;

import com.fasterxml.jackson.core.type.TypeReference;
import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.util.restclient.RestfulResponse;
import com.huawei.cloudsop.common.tokenhelper.certificate.workers.AbstractCertFileDownloader;
import com.huawei.cloudsop.common.tokenhelper.util.json.JsonUtil;
import com.huawei.cloudsop.common.tokenhelper.util.rpc.HttpClientUtil;
import com.huawei.cloudsop.common.tokenhelper.util.rpc.ResponseUtils;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @ClassName SIACertFileDownloader
 * @Description download cert files from SIA
 */
public class SIACertFileDownloader extends AbstractCertFileDownloader {

    private static final Logger logger = LoggerFactory.getLogger(SIACertFileDownloader.class);

    /**
     * A relative path with no query string, handed to HttpClientUtil.get.
     */
    private static final String CERT_DOWNLOAD_URL = "/rest/sia/v1/certificates";

    /**
     * 获取证书
     *
     * @return 返回证书信息
     */
    @Override
    protected Map<String, String> getCertFile() {
        // No headers are set for this request, and the third argument is also an empty map.
        Map<String, String> httpHeaders = new HashMap<>();
        try {
            RestfulResponse certResponse = HttpClientUtil.get(CERT_DOWNLOAD_URL, httpHeaders, new HashMap<>());
            String certContent = ResponseUtils.transferResponse(certResponse);
            // The reply must be a JSON object whose values are all strings.
            Map<String, String> certContentMap = JsonUtil.unMarshal(certContent,
                new TypeReference<Map<String, String>>() {
                });
            logger.info("CertDownloadWorker >> load cert file success");
            return certContentMap;
        } catch (ServiceException e) {
            logger.error("OMCertFileDownloader >> downloadCertFile failed", e.getMessage());
        } catch (IOException e) {
            logger.error("OMCertFileDownloader >> downloadCertFile >> unMarshal failed", e.getMessage());
        }
        // Returning an empty map instead of null keeps the caller's map lookups from throwing,
        // because they simply yield null.
        return Collections.emptyMap();
    }
}
