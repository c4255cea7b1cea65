package com.huawei.cloudsop.common.tokenhelper.certificate;

import com.huawei.cloudsop.common.tokenhelper.auth.inf.IAuthManager;
import com.huawei.cloudsop.common.tokenhelper.certificate.workers.CertFileCleaner;
import com.huawei.cloudsop.common.tokenhelper.certificate.workers.CertFileDownloader;
import com.huawei.cloudsop.common.tokenhelper.model.CertFileHolder;
import com.huawei.cloudsop.common.tokenhelper.token.inf.ITokenManager;

import java.util.Calendar;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Certificate manager over one CertFileHolder. Missing files are downloaded to the holder's paths;
 * a reload after a failed verification downloads to new timestamped files (at most once per five
 * minutes, see CertFileHolder.canCertFileUpdate), switches the users to them and deletes the old
 * files after a delay.
 */
public class CertificateManegerImpl implements ICertificateManager {
    private static final Logger LOGGER = LoggerFactory.getLogger(CertificateManegerImpl.class);

    /**
     * Time given to requests still verifying with the old files before they are deleted.
     */
    private static final long OLD_CERT_DELETE_DELAY_SECONDS = 60L;

    private volatile CertFileHolder certFileHolder;

    private final CertFileDownloader certFileDownloader;

    private final CertFileCleaner certFileCleaner = new CertFileCleaner();

    /**
     * Downloads from IAM, the default source.
     */
    public CertificateManegerImpl(CertFileHolder certFileHolder) {
        this(certFileHolder, new CertFileDownloader());
    }

    public CertificateManegerImpl(CertFileHolder certFileHolder, CertFileDownloader certFileDownloader) {
        this.certFileHolder = certFileHolder;
        this.certFileDownloader = certFileDownloader;
    }

    @Override
    public boolean isCertFileExists() {
        return certFileHolder != null && certFileHolder.isCertFileExists();
    }

    @Override
    public synchronized void reloadCertFile() {
        if (certFileHolder == null || certFileHolder.isCertFileExists()) {
            return;
        }
        if (!certFileDownloader.downloadCertFile(certFileHolder)) {
            LOGGER.error("CertificateManegerImpl >> reloadCertFile >> download cert files failed");
        }
    }

    @Override
    public void reloadNewCertFile(IAuthManager authManager) {
        CertFileHolder newHolder = downloadNewCertFile();
        if (newHolder != null) {
            authManager.reSetCertPath(newHolder.getSignCertFilePath(), newHolder.getCaCertFilePath());
        }
    }

    @Override
    public void reloadNewCertFile(ITokenManager tokenManager) {
        CertFileHolder newHolder = downloadNewCertFile();
        if (newHolder != null) {
            tokenManager.resetCertHolder(newHolder);
        }
    }

    /**
     * @return the holder of the newly written files, the current holder when a reload is not due
     *         yet, or null when the download failed
     */
    private synchronized CertFileHolder downloadNewCertFile() {
        CertFileHolder oldHolder = certFileHolder;
        if (oldHolder == null || !oldHolder.canCertFileUpdate()) {
            LOGGER.warn("CertificateManegerImpl >> reloadNewCertFile >> reloaded less than 5 minutes ago, skip");
            return oldHolder;
        }
        long now = Calendar.getInstance().getTimeInMillis();
        // Failed downloads count too, so a bad token cannot trigger a download per request.
        oldHolder.setLatestReloadTime(now);
        CertFileHolder newHolder = oldHolder.getNewCertFileHolder();
        if (!certFileDownloader.downloadCertFile(newHolder)) {
            LOGGER.error("CertificateManegerImpl >> reloadNewCertFile >> download cert files failed");
            return null;
        }
        newHolder.setLatestReloadTime(now);
        certFileHolder = newHolder;
        certFileCleaner.cleanOldCertFile(oldHolder, OLD_CERT_DELETE_DELAY_SECONDS);
        return newHolder;
    }
}
