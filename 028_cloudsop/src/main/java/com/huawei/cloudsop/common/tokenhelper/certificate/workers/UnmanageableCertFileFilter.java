package com.huawei.cloudsop.common.tokenhelper.certificate.workers;

import com.huawei.cloudsop.common.tokenhelper.model.CertFileHolder;

import java.io.File;
import java.io.FilenameFilter;
import java.util.regex.Pattern;

/**
 * Accepts the certificate files left from an earlier run: the timestamped files a reload writes
 * (e.g. caCert1700000000000.pem, see CertFileHolder.getNewCertFilePath) and unfinished ".temp"
 * files. The default caCert.pem and signCert.pem are kept.
 */
class UnmanageableCertFileFilter implements FilenameFilter {
    /**
     * The suffixes are escaped for their leading dot. The whole name must match, so a name without
     * digits, such as caCert.pem, is kept.
     */
    private static final Pattern RELOADED_CERT = Pattern.compile(
        "(" + CertFileHolder.SIGN_FILE_SYMBOL + "|" + CertFileHolder.CA_FILE_SYMBOL + ")\\d+\\"
            + CertFileHolder.CERT_FILE_SUFFIX + "(\\" + CertFileHolder.TEMP_FILE_SUFFIX + ")?");

    @Override
    public boolean accept(File dir, String name) {
        // Any name ending in the certificate suffix plus the temp suffix matches, even without the
        // sign or CA prefix.
        return RELOADED_CERT.matcher(name).matches()
            || name.endsWith(CertFileHolder.CERT_FILE_SUFFIX + CertFileHolder.TEMP_FILE_SUFFIX);
    }
}
