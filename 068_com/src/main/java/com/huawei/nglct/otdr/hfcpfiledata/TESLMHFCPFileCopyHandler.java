package com.huawei.nglct.otdr.hfcpfiledata;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.otdr.TESLMFileDataMgr;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.slf4j.Logger;

/**
 * Reads and writes take the lock object from the file data manager for the path, so they are
 * serialized per file name.
 */
public class TESLMHFCPFileCopyHandler {
    private static Logger log = TELogFactory.getHFCPFileTransferLogger(); // Log

    /**
     * reade file according to the file path.
     *
     * @param fileName file name
     * @return the file content, or null if the file is empty
     */
    public static byte[] getFileBytes(String fileName) {
        log.info("<HFCP> File Copy Handler ---- Get file bytes begin!");
        // initialize the file content
        byte[] fileContent = null;
        BufferedInputStream bufIn = null;
        try {
            log.info("<HFCP> File Copy Handler ---- The file name is : " + fileName);
            // The stream is opened before the lock is taken; only the read happens under the lock.
            bufIn = new BufferedInputStream(new FileInputStream(fileName));

            // read under the file lock
            synchronized (TESLMFileDataMgr.instance().acquireFileReadWriteLock(fileName)) {
                // read the file content
                ByteArrayOutputStream baout = new ByteArrayOutputStream();
                // Bytes are read one at a time through the buffer until end of stream.
                int code = bufIn.read();
                while (code != -1) {
                    baout.write(code);
                    code = bufIn.read();
                }
                fileContent = baout.toByteArray();
                baout.close();
                // get the available size of file
                final int availableSize = fileContent.length;
                log.info("<HFCP> File Copy Handler ---- The file size is : " + availableSize);
                // An empty file gives null, not an empty array; callers must handle both.
                if (availableSize <= 0) {
                    log.info("<HFCP> File Copy Handler ---- Get file bytes result is null! ");
                    return null;
                }
            }
            // close the file
            bufIn.close();
        } catch (FileNotFoundException e) {
            // On any failure the method logs and returns whatever was read so far, which is
            // usually null.
            log.error("<HFCP> File Copy Handler ---- Get file exception!");
            log.error("TESLMHFCPFileCopyHandler.getFileBytes() fail!");
        } catch (IOException e) {
            log.error("<HFCP> File Copy Handler ---- Get file exception!");
            log.error("TESLMHFCPFileCopyHandler.getFileBytes() fail!", e);
        } catch (Exception e) {
            log.error("<HFCP> File Copy Handler ---- Get file exception!");
            log.error("TESLMHFCPFileCopyHandler.getFileBytes() fail!", e);
        } finally {
            if (null != bufIn) {
                try {
                    bufIn.close();
                } catch (IOException ee) {
                	log.info(ee.getMessage());
                }
            }
        }
        log.info("<HFCP> File Copy Handler ---- Get file bytes success!");
        return fileContent;
    }

    /**
     * check the file according file name.
     *
     * @param fileName file name
     * @return 0 if the file exists, else -1
     */
    public static int checkFileValid(String fileName) {
        // Only existence is checked; if the check throws, the result is still 0.
        try {
            log.info("<HFCP> File Copy Handler ---- The checked file name is : " + fileName);
            // initialize the file
            File file = new File(fileName);
            // judge the file
            if (!file.exists()) {
                log.info("<HFCP> File Copy Handler ---- The checked file is not exist!");
                return -1;
            }
        } catch (Exception e) {
            log.error("<HFCP> File Copy Handler ---- The checked file exception!");
            log.error("TESLMHFCPFileCopyHandler.checkFileValid() fail!", e);
        }
        log.info("<HFCP> File Copy Handler ---- Check file result is success : " + 0);
        return 0;
    }

    /**
     * write file based on file name and file data.
     *
     * @param fileName file name
     * @param fileData file data
     * @return 0, or an error code if the file already exists, or -1 if writing fails
     */
    public static int writeFile(String fileName, byte[] fileData) {
        BufferedOutputStream bufOut = null;
        try {
            // judge whether the file exists
            File file = new File(fileName);
            // if the file exist, do not write it
            if (file.exists()) {
                log.info("<HFCP> File Copy Handler ---- The written file already exists!");
                // An existing file is never overwritten; the caller gets 1090613368.
                return 1090613368;
            }

            synchronized (TESLMFileDataMgr.instance().acquireFileReadWriteLock(fileName)) {
                // initialize the bufOut
                bufOut = new BufferedOutputStream(new FileOutputStream(fileName));
                // write in the file
                if (null == fileData) {
                    // Null data writes an empty file rather than failing.
                    fileData = new byte[0];
                }

                bufOut.write(fileData, 0, fileData.length);
                bufOut.flush();
            }

        } catch (Exception e) {
            log.error("<HFCP> File Copy Handler ---- Write file exception!");
            log.error("TESLMHFCPFileCopyHandler.writeFile() fail!", e);
            return -1;
        } finally {
            if (bufOut != null) {
                try {
                    bufOut.close();
                } catch (Exception ee) {
                    log.error("<HFCP> File Copy Handler ---- bufOut closed failed!");
                    log.error("TESLMHFCPFileCopyHandler.writeFile() fail!", ee);
                }
            }
        }
        log.info("<HFCP> File Copy Handler ---- Write file result is : " + 0);
        return 0;
    }

}
