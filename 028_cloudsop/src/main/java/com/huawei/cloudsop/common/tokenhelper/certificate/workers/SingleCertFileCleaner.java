/*
 * A Runnable that deletes the signing certificate file and the CA certificate file named by a
 * CertFileHolder. CertFileCleaner.cleanOldCertFile schedules it after a delay. Failures are only
 * logged, and nothing is reported back to the caller.
 */
package com.huawei.cloudsop.common.tokenhelper.certificate.workers;

import com.huawei.cloudsop.common.tokenhelper.model.CertFileHolder;

import java.io.File;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @ClassName SingleCertFileCleaner
 * @Description deletes the sign cert file and the CA cert file of a cert file holder
 */
class SingleCertFileCleaner implements Runnable {

    private static final Logger logger = LoggerFactory.getLogger(SingleCertFileCleaner.class);

    /**
     * The paths are read when run executes, not at construction, so later changes to the holder
     * affect which files are deleted.
     */
    private CertFileHolder certFileHolder;

    SingleCertFileCleaner(CertFileHolder certFileHolder) {
        this.certFileHolder = certFileHolder;
    }

    /**
     * delete cert file
     *
     * @param delFile the File need to be deleted
     */
    private void deleteFile(File delFile) {
        try {
            if (!delFile.delete()) {
                logger.error("SingleCertFileCleaner >> deleteFile >> delete temp file: {} failed", delFile.getName());
            }
        } catch (SecurityException e) {
            logger.error("SingleCertFileCleaner >> deleteFile >> securrityException :" + delFile.getName());
        }
    }

    @Override
    public void run() {
        // If either path is empty, neither file is deleted.
        if (certFileHolder == null || StringUtils.isEmpty(certFileHolder.getSignCertFilePath()) || StringUtils
            .isEmpty(certFileHolder.getCaCertFilePath())) {
            logger.error("SingleCertFileCleaner >> run >> parameter is null");
            return;
        }
        File signFile = new File(certFileHolder.getSignCertFilePath());
        File caFile = new File(certFileHolder.getCaCertFilePath());
        // The signing file is deleted first. The CA deletion is still attempted if that fails,
        // because deleteFile only logs failures.
        deleteFile(signFile);
        deleteFile(caFile);
    }
}
