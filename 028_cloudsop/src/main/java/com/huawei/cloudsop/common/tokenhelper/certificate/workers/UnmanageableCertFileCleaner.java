package com.huawei.cloudsop.common.tokenhelper.certificate.workers;

import com.huawei.cloudsop.common.tokenhelper.model.CertFileHolder;

import java.io.File;
import java.io.FilenameFilter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @ClassName UnmanageableCertFileCleaner
 * @Description the class is to delete certification files that has been replced while the tokenhelper module has been
 * restarted
 */
class UnmanageableCertFileCleaner implements Runnable {

    private static final Logger logger = LoggerFactory.getLogger(UnmanageableCertFileCleaner.class);

    private CertFileHolder certFileHolder;

    UnmanageableCertFileCleaner(CertFileHolder certFileHolder) {
        this.certFileHolder = certFileHolder;
    }

    /**
     * get all Unmanageable cert files under the folder
     *
     * @param folderPath the folder needs to be cleaned
     * @return the array of unManageable cert files
     */
    private String[] getUnmanageableFiles(String folderPath) {
        // Starts empty, so a missing folder or a failed listing yields no paths rather than null.
        String[] unmanagedFiles = new String[0];
        File folder = new File(folderPath);
        //get unmanageable files
        FilenameFilter fileFilter = new UnmanageableCertFileFilter();
        // A missing path or a plain file yields nothing to delete.
        if (folder.isDirectory()) {
            String[] folderFiles = folder.list(fileFilter);
            if (folderFiles != null) {
                unmanagedFiles = folderFiles;
            }
        }
        return unmanagedFiles;
    }

    /**
     * get all Unmanageable cert filePathes by cert file folder path
     *
     * @return the full paths of the unmanageable cert files
     */
    private String[] getUnmanageableFilePaths() {
        String[] unmanagedFielPathes = new String[0];
        if (certFileHolder == null) {
            logger.error("UnmanageableCertFileCleaner >> getUnmanageableFilePaths >> bad parameter certFileHolder is null");
            return unmanagedFielPathes;
        }
        // get all files name with cert file type under the CA path.
        String certFilePath = certFileHolder.getCaCertFilePath();
        // An invalid CA path ends the cleanup with no files deleted.
        if (!certFileHolder.isValidCertFilePath(certFilePath)) {
            logger.error(
                "UnmanageableCertFileCleaner >> getUnmanageableFilePaths >> bad parameter certFileHolder\'s file path is not valid");
            return unmanagedFielPathes;
        }
        // The folder is taken from the CA path alone, so only files beside the CA cert are
        // considered; a path without a separator gives index -1 and substring throws.
        int filePathIndex = certFilePath.lastIndexOf(File.separator);
        String folderPath = certFilePath.substring(0, filePathIndex);
        unmanagedFielPathes = getUnmanageableFiles(folderPath);
        for (int i = 0; i < unmanagedFielPathes.length; i++) {
            String fileName = unmanagedFielPathes[i];
            // The file names from the listing are turned into full paths in place.
            unmanagedFielPathes[i] = folderPath + File.separator + fileName;
        }
        return unmanagedFielPathes;
    }

    @Override
    public void run() {
        //delete redundant cert files
        String[] unmanageableFiles = getUnmanageableFilePaths();
        // Each failed or refused delete is logged, and the loop goes on to the next file.
        for (String filePath : unmanageableFiles) {
            File unmanagedFiles = new File(filePath);
            try {
                if (!unmanagedFiles.delete()) {
                    logger.error("UnmanageableCertFileCleaner >> delete file: {} failed", unmanagedFiles.getName());
                }
            } catch (SecurityException e) {
                logger.error("cleanOldCertFiles >> securrityException >> error");
            }
        }
    }
}
