package com.huawei.cloudsop.common.tokenhelper.certificate.workers;

import com.huawei.cloudsop.common.tokenhelper.model.CertFileHolder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @ClassName CertFileCleaner
 * @Description cleans old and unmanageable certification files.
 */
public class CertFileCleaner {
    private static final Logger logger = LoggerFactory.getLogger(CertFileCleaner.class);

    /**
     * public interface for clean old certFiles
     *
     * @param certFileHolder indicate the information about the old cert filePaths
     * @param delaySeconds   the delay before the old cert files are deleted from disk
     */
    public void cleanOldCertFile(CertFileHolder certFileHolder, long delaySeconds) {
        if (certFileHolder == null) {
            logger.error("CertFileCleaner >> cleanOldCertFiles bad parameter, certFileHolder is null");
            return;
        }
        // Each call makes its own daemon thread, so a pending deletion does not keep the JVM alive
        // and is lost on exit.
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(new DaemonThreadFactory());

        // delete the old cert files after the given delay
        try {
            // The delay gives holders of the old files time to finish reading before they go.
            executor.schedule(new SingleCertFileCleaner(certFileHolder), delaySeconds, TimeUnit.SECONDS);
        } finally {
            // Shutdown still runs the already scheduled task by the executor's default policy; it
            // only refuses new tasks.
            executor.shutdown();
        }
    }

    /**
     * public interface for cleaning unmanageable CertFiles
     *
     * @param certFileHolder indicate the information about the certificate filePaths
     */
    public void cleanUnmanageableCertFiles(CertFileHolder certFileHolder) {
        if (certFileHolder == null) {
            logger.error("CertFileCleaner >> cleanOldCertFiles bad parameter, certFileHolder is null");
            return;
        }
        ExecutorService executor = Executors.newSingleThreadExecutor(new DaemonThreadFactory());
        try {
            // The cleanup runs in the background; this method returns before any file is deleted
            // and reports no result.
            executor.submit(new UnmanageableCertFileCleaner(certFileHolder));
        } finally {
            executor.shutdown();
        }
    }
}
