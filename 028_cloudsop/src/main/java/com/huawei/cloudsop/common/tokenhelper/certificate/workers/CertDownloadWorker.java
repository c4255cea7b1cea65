/*
 * Writes one certificate's content to its file as a Callable, so several can run in a thread pool
 * and report a Boolean result. The content is first written to a sibling "<path>.temp" file and
 * then moved over the real path with an atomic move. Readers therefore see either the previous
 * file or the complete new one, never a partial write. A false result means nothing usable was
 * written. On a failed move, both the temp file and the target file are deleted.
 */
package com.huawei.cloudsop.common.tokenhelper.certificate.workers;

import com.huawei.cloudsop.common.tokenhelper.util.file.SafeFileSystem;
import com.huawei.cloudsop.common.tokenhelper.util.log.LogUtil;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.Callable;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @ClassName CertDownloadWorker
 * @Description implemetcallable and return the certFile write result
 */
public class CertDownloadWorker implements Callable<Boolean> {

    private static final Logger logger = LoggerFactory.getLogger(CertDownloadWorker.class);

    private final String originCertFilePath;

    private final String tempCertFilePath;

    private final String certContent;

    /**
     * 构造方法
     * @param certFilePath path of the cert file to write
     * @param certContent content of the cert file
     */
    public CertDownloadWorker(String certFilePath, String certContent) {
        this.originCertFilePath = certFilePath;
        this.certContent = certContent;
        // For example, "/certs/ca.pem" becomes "/certs/ca.pem.temp". Keeping the temp file in the
        // same directory lets the later ATOMIC_MOVE stay within one file system. A null path gives
        // "null.temp", but call rejects a null path before any write.
        this.tempCertFilePath = originCertFilePath + ".temp";
    }

    /**
     * 删除临时证书文件
     *
     * @param filePath path of the file to delete
     */
    private void deleteTempFile(String filePath) {
        // Delete failures and SecurityException are only logged, so cleanup never changes the
        // caller's result.
        File file = new File(filePath);
        try {
            if (!file.delete()) {
                logger.error(
                    "CertDownloadWorker >> deleteTempFile >> delete temp file: {} failed", LogUtil.normalize(filePath));
            }
        } catch (SecurityException e) {
            logger.error("CertDownloadWorker >> deleteTempFile >> SecurityException filePath:" + LogUtil
                .normalize(filePath));
        }

    }

    /**
     * write certContent to temp file
     *
     * @param certContent content of the cert file
     * @return true if the content was written
     */
    private boolean writeToTempFile(String certContent) {
        // This repeats the check already made in call, so the method also stays safe if it is
        // called on its own.
        if (StringUtils.isEmpty(certContent)) {
            logger.error("CertDownloadWorker >> writeToFile>>content or filePath is null");
            return false;
        }
        OutputStream certOS = null;
        try {
            // Always targets the temp path, never the real certificate path.
            certOS = SafeFileSystem.createSafeFileSystem().createNewSafeFile(tempCertFilePath);
            if (certOS == null) {
                return false;
            }
            certOS.write(certContent.getBytes(StandardCharsets.UTF_8));
            certOS.flush();
            return true;
        } catch (IOException e) {
            logger.error("CertDownloadWorker >> writeToFile >> write file throw an exception!");
            // Removes the partial temp file before reporting failure.
            deleteTempFile(tempCertFilePath);
            return false;
        } finally {
            SafeFileSystem.closeResource(certOS);
        }

    }

    @Override
    public Boolean call() {
        // Both values are checked before any file is touched; either one empty gives false.
        if (StringUtils.isEmpty(originCertFilePath) || StringUtils.isEmpty(certContent)) {
            logger.error("CertDownloadWorker bad parameters >> certFilePath or certContent isEmpty");
            return false;
        }

        // The rename runs only after the temp file has been fully written and flushed.
        return writeToTempFile(certContent) && renameFile();
    }

    /**
     * 重命名文件，通过原子操作避免get证书时候的并发问题
     *
     * @return true if the temp file was moved to the cert file path
     */
    private boolean renameFile() {
        try {
            // If the file system cannot move atomically, Files.move throws
            // AtomicMoveNotSupportedException, an IOException, and the catch branch handles it.
            Files.move(new File(tempCertFilePath).toPath(), new File(originCertFilePath).toPath(),
                StandardCopyOption.ATOMIC_MOVE);
            return true;
        } catch (IOException e) {
            // After a failed move, neither the temp file nor the target path keeps a certificate
            // file.
            logger.error("CertDownloadWorker >> renameFile failed" + e.getMessage());
            deleteTempFile(tempCertFilePath);
            deleteTempFile(originCertFilePath);
            return false;
        }
    }
}
