/*
 * Writes the certificate contents supplied by a subclass straight to the CA and signing
 * certificate paths of a CertFileHolder. This happens one file after the other on the calling
 * thread, and replaces the two-thread version in CertFileDownloader. Subclasses only implement
 * getCertFile. No temporary file or rename is used here, so a reader can see a partly written file
 * while a write is in progress.
 */
package com.huawei.cloudsop.common.tokenhelper.certificate.workers;

import com.huawei.cloudsop.common.tokenhelper.model.CertFileHolder;
import com.huawei.cloudsop.common.tokenhelper.util.file.SafeFileSystem;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @ClassName AbstractCertFileDownloader
 * @Description writes the cert contents supplied by subclasses to the cert files
 */
public abstract class AbstractCertFileDownloader extends CertFileDownloader {

    private static final Logger logger = LoggerFactory.getLogger(AbstractCertFileDownloader.class);

    /**
     * Must not return null, because downloadCertFile calls get on the result directly. It should
     * hold "ca" and "signingCert" entries; a missing one makes that write return false.
     */
    protected abstract Map<String, String> getCertFile();

    @Override
    public boolean downloadCertFile(CertFileHolder certFileHolder) {
        if (certFileHolder == null) {
            logger.error("CertFileDownloader >> downloadCertFile >> certFileHolder is null");
            return false;
        }
        Map<String, String> certContentMap = getCertFile();
        // This success message is logged even when the map is empty.
        logger.info("CertDownloadWorker >> load cert file success");
        // The CA file is written first, and the && short-circuits. If the CA write fails, the
        // signing cert is not attempted. If only the signing write fails, the new CA file stays on
        // disk.
        return writeToFile(certContentMap.get("ca"),
            certFileHolder.getCaCertFilePath()) && writeToFile(certContentMap.get("signingCert"),
            certFileHolder.getSignCertFilePath());
    }

    /**
     * write certContent to file
     *
     * @param certContent   cert file content
     * @param certFilePath  certFilePath
     * @return true if the content was written
     */
    private boolean writeToFile(String certContent, String certFilePath) {
        // Null or empty content returns false before any file is created.
        if (StringUtils.isEmpty(certContent)) {
            logger.error("OMCertFileDownloader >> writeToFile>>content or filePath is null");
            return false;
        }
        OutputStream certOS = null;
        try {
            // A null stream means no file was opened, so the method returns false and deletes
            // nothing.
            certOS = SafeFileSystem.createSafeFileSystem().createNewSafeFile(certFilePath);
            if (certOS == null) {
                return false;
            }
            certOS.write(certContent.getBytes(StandardCharsets.UTF_8));
            certOS.flush();
            return true;
        } catch (IOException e) {
            logger.error("OMCertFileDownloader >> writeToFile >> write file throw an exception!");
            // Removes the partly written file so that no truncated certificate is left at the
            // target path.
            deleteTempFile(certFilePath);
            return false;
        } finally {
            // Runs on every path, including the early return on a null stream.
            SafeFileSystem.closeResource(certOS);
        }

    }

    /**
     * 删除临时证书文件
     */
    private void deleteTempFile(String certFilePath) {
        // A failed delete is only logged. The method returns normally either way.
        File file = new File(certFilePath);
        try {
            if (!file.delete()) {
                logger.error("OMCertFileDownloader >> deleteTempFile >> delete temp file: {} failed", file.getName());
            }
        } catch (SecurityException e) {
            logger.error("OMCertFileDownloader >> deleteTempFile >> SecurityException filePath:" + file.getName());
        }

    }
}
