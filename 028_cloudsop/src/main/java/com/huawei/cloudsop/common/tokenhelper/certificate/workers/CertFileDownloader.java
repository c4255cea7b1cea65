/*
 * Fetches the CA and signing certificate contents, then writes both files at the same time with
 * two CertDownloadWorker tasks. It returns true only when both writes succeed. getCertFromIAM
 * tries the IAM endpoints through URIPathUtil first and falls back to the SIA REST endpoint. Each
 * call to downloadCertFile creates its own two-thread pool and shuts it down afterwards.
 * AbstractCertFileDownloader subclasses replace this whole flow with their own content source and
 * sequential writes.
 */
package com.huawei.cloudsop.common.tokenhelper.certificate.workers;

import com.fasterxml.jackson.core.type.TypeReference;
import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.util.restclient.RestfulResponse;
import com.huawei.cloudsop.common.tokenhelper.model.CertFileHolder;
import com.huawei.cloudsop.common.tokenhelper.util.URIPathUtil;
import com.huawei.cloudsop.common.tokenhelper.util.json.JsonUtil;
import com.huawei.cloudsop.common.tokenhelper.util.rpc.HttpClientUtil;
import com.huawei.cloudsop.common.tokenhelper.util.rpc.ResponseUtils;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @ClassName CertFileDownloader
 * @Description use multithread to dowwnload cert file from iam server via http
 */
public class CertFileDownloader {

    private static final Logger logger = LoggerFactory.getLogger(CertFileDownloader.class);

    /**
     * One thread for each of the two certificate files.
     */
    private static final int TOTAL = 2;

    /**
     * call CertDownloadWorker to write the cert file
     *
     * @param certFileHolder {@link CertFileHolder}
     * @return true: success
     */
    public boolean downloadCertFile(CertFileHolder certFileHolder) {
        if (certFileHolder == null) {
            logger.error("CertFileDownloader >> downloadCertFile >> certFileHolder is null");
            return false;
        }
        // A new pool is built on each call, so concurrent calls never share worker threads.
        ExecutorService executorPool = Executors.newFixedThreadPool(TOTAL, new DaemonThreadFactory());
        try {
            // The fetch runs on the calling thread before any worker starts. If it returns an
            // empty map, both workers get null content and return false.
            Map<String, String> certContentMap = getCertFromIAM();
            Future<Boolean> signCertFuture = executorPool.submit(new CertDownloadWorker(
                certFileHolder.getSignCertFilePath(), certContentMap.get("signingCert")));
            Future<Boolean> caCertFuture = executorPool.submit(new CertDownloadWorker(certFileHolder.getCaCertFilePath(),
                certContentMap.get("ca")));
            logger.warn("CertFileDownloader >> downloadCertFile >> submited two certDownLoadWorker to load cert file");
            // futrue will throw InterruptedException or ExecutionException, if exception happened, return false;
            return signCertFuture.get() && caCertFuture.get();
        } catch (InterruptedException | ExecutionException e) {
            logger.warn("CertFileDownloader >> downloadCertFile >> future.get() InterruptedException or "
                + "ExecutionException", e);
            return false;
        } finally {
            // shutdown does not wait for the workers, so an interrupted call can return while a
            // write is still running.
            executorPool.shutdown();
        }
    }

    /**
     * 获取证书
     *
     * @return 返回证书信息
     */
    private Map<String, String> getCertFromIAM() {
        try {
            Map<String, String> certContentMap = new HashMap<>();
            // Both IAM contents are fetched before either one is checked.
            String caContent = URIPathUtil.getIAMCert("/v3/OS-SIMPLE-CERT/ca");
            String signContent = URIPathUtil.getIAMCert("/v3/OS-SIMPLE-CERT/certificates");
            // If either value is null, both certificates come from SIA and the IAM value that did
            // arrive is dropped. For example, a CA present but a null signing cert still gives an
            // SIA fetch for both.
            if (caContent != null && signContent != null) {
                certContentMap.put("ca", caContent);
                certContentMap.put("signingCert", signContent);
            } else {
                Map<String, String> httpHeaders = new HashMap<>();
                httpHeaders.put("Content-Type", "application/x-pem-file");
                RestfulResponse certResponse = HttpClientUtil.get(
                        "/rest/sia/v1/certificates?type=iam", httpHeaders, new HashMap<>());
                String certContent = ResponseUtils.transferResponse(certResponse);
                // The parsed map replaces the empty one, so its keys come only from the SIA reply
                // and may lack "ca" or "signingCert".
                certContentMap = JsonUtil.unMarshal(certContent, new TypeReference<Map<String, String>>() {
                });
                logger.info("Get cert file from SIA success.");
            }
            return certContentMap;
        } catch (ServiceException | IOException e) {
            logger.error("Get cert file from IAM ServiceException", e.getMessage());
        }
        // An empty map makes both workers fail instead of throwing a NullPointerException here.
        return Collections.emptyMap();
    }

}
