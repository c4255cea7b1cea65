/*
 * Fetches certificate content over REST as a map of strings for the base downloader. It tries the
 * UAM endpoint first with HttpClientUtil.get, and any non-200 status makes it try once more
 * against the session endpoint with HttpClientUtil.getForIr. Every failure path is logged and
 * returns an empty immutable map instead of throwing: a second non-200, a ServiceException or a
 * JSON parse IOException. Callers must therefore read an empty map as no certificates loaded.
 */
package com.huawei.cloudsop.common.tokenhelper.auth.impl.om;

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
 * OM模式下下载文件逻辑
 *
 */
public class OMCertFileDownloader extends AbstractCertFileDownloader {
    private static final Logger logger = LoggerFactory.getLogger(OMCertFileDownloader.class);

    private static final String SESSION_CERT_DOWNLOAD_URL = "/unisess/v1/certificates";

    private static final String UAM_CERT_DOWNLOAD_URL = "/rest/plat/uam/v1/certificates";

    @Override
    protected Map<String, String> getCertFile() {
        // 从OM上加载
        Map<String, String> httpHeaders = new HashMap<>();
        try {
            RestfulResponse certResponse =
                HttpClientUtil.get(UAM_CERT_DOWNLOAD_URL, httpHeaders, new HashMap<String, String>());
            // Only status 200 counts as success here, so other 2xx codes also trigger the fallback
            // request.
            if (certResponse.getStatus() != 200) {
                logger.warn("OMCertFileDownloader >> downloadCertFile from om failed, error code is {}",
                    certResponse.getStatus());
                certResponse =
                    HttpClientUtil.getForIr(SESSION_CERT_DOWNLOAD_URL, httpHeaders, new HashMap<String, String>());
            }
            // Checks whichever response is current, so after a successful first call this test
            // passes straight through.
            if (certResponse.getStatus() != 200) {
                logger.error("OMCertFileDownloader >> downloadCertFile failed, error code is {}",
                    certResponse.getStatus());
                return Collections.emptyMap();
            }

            String certContent = ResponseUtils.transferResponse(certResponse);
            // The body is read as a flat JSON object whose values are strings.
            Map<String, String> certContentMap = JsonUtil.unMarshal(certContent,
                new TypeReference<Map<String, String>>() {
                });
            logger.info("CertDownloadWorker >> load cert file success");
            return certContentMap;

        } catch (ServiceException e) {
            logger.error("OMCertFileDownloader >> downloadCertFile failed", e);
            return Collections.emptyMap();
        } catch (IOException e) {
            logger.error("OMCertFileDownloader >> downloadCertFile >> unMarshal failed", e);
            return Collections.emptyMap();
        }
    }
}
