package com.huawei.nglct.otdr.hfcpfiledata;

import com.huawei.nglct.cbb.log.TELogFactory;

import gnu.trove.map.hash.TIntObjectHashMap;

import org.slf4j.Logger;

/**
 * This is a singleton map from NE to its active transfer; at most one file per NE.
 */
public class TESLMHFCPFileMgr {
    private static Logger log = TELogFactory.getHFCPFileTransferLogger(); // log

    private static final int BRBASE_DOWNLOAD_TYPE = 2; // send type that reads the local file

    // the single instance of TESLMHFCPFileMgr
    private static TESLMHFCPFileMgr hfcpFileMgr = new TESLMHFCPFileMgr();

    // TIntObjectMap<>: Interface for a primitive map from int keys to Object values
    // code need sync before put, get, remove operation
    private TIntObjectHashMap<TESLMHFCPFile> fileMap = new TIntObjectHashMap<TESLMHFCPFile>();

    private TESLMHFCPFileMgr() {

    }

    public static TESLMHFCPFileMgr instance() {
        return hfcpFileMgr;
    }

    /**
     * return HFCP file.
     *
     * @param neid NE serial ID
     * @return the file of the NE, or null
     */
    public TESLMHFCPFile getFile(int neid) {
        return findFile(neid);
    }

    /**
     * create the new HFCP file and return.
     *
     * @param neid NE serial ID
     * @return the existing or newly created file
     */
    public TESLMHFCPFile addFile(int neid) {
        // The find and put are done under one lock so two callers cannot both create a file for
        // the same NE.
        synchronized (fileMap) {
            TESLMHFCPFile hfcpFile = findFile(neid);
            if (null == hfcpFile) {
                // create file object firstly
                hfcpFile = new TESLMHFCPFile(neid);
                log.info("<HFCP> File Management ---- Create file object of the NE : " + neid);
                fileMap.put(neid, hfcpFile);
            }
            return hfcpFile;
        }
    }

    /**
     * remove one hfcp file object.
     *
     * @param neid NE serial ID
     * @return the removed file, or null
     */
    public TESLMHFCPFile delFile(int neid) {
        synchronized (fileMap) {
            return fileMap.remove(neid);
        }
    }

    /**
     * find one hfcp file object according the ne's serial id.
     *
     * @param neid NE serial ID
     * @return the file of the NE, or null
     */
    public TESLMHFCPFile findFile(int neid) {
        // This lock can be nested with the one in addFile because Java monitors are reentrant.
        synchronized (fileMap) {
            TESLMHFCPFile hfcpFile = fileMap.get(neid);
            if (null != hfcpFile) {
                log.info("<HFCP> File Management ---- Find file " + hfcpFile.getFileName());
            } else {
                log.info("<HFCP> File Management ---- No file of the NE is found, neID->: " + neid);
            }
            return hfcpFile;
        }
    }

    /**
     * clear all hfcp file.
     */
    public void clearAllFile() {
        synchronized (fileMap) {
            fileMap.clear();
        }
    }

    /**
     * register the hfcpfile object with the specific parameters.
     *
     * @param neid         NE Serial ID
     * @param neFilePath   NE file path
     * @param localFilePath local file path
     * @param filename     file name
     * @param sendType     file sending type
     * @return 0 on success, else an error code
     */
    public int registerFile(int neid, String neFilePath, String localFilePath, String filename, int sendType) {
        // initialize the register result
        int registeFlag = 0;
        // The file object is added before validation; on failure the caller must remove it, as the
        // util methods do.
        TESLMHFCPFile hfcpFile = addFile(neid);
        hfcpFile.setNeFilePath(neFilePath);
        hfcpFile.setLocalFilePath(localFilePath);
        hfcpFile.setFileName(filename);
        log.info("<HFCP> File Management ---- The registered file name is : " + filename);
        log.info("<HFCP> File Management ---- The registered local file path is : " + localFilePath);
        log.info("<HFCP> File Management ---- The registered ne file path is : " + neFilePath);
        registeFlag = hfcpFile.checkFileNameVaild();
        if (0 != registeFlag) {
            log.info("<HFCP> File Management ---- Register FAILED. Result is  : " + registeFlag);
            return registeFlag;
        }
        String strPath = localFilePath + filename;
        // check the file
        if (BRBASE_DOWNLOAD_TYPE == sendType) {
            // check the file path
            registeFlag = TESLMHFCPFileCopyHandler.checkFileValid(strPath);
            if (0 != registeFlag) {
                return registeFlag;
            }
            // get the file bytes
            byte[] fileData = TESLMHFCPFileCopyHandler.getFileBytes(strPath);
            // set the file to empty
            if (null == fileData) {
                fileData = new byte[0];
            }
            // set the file data
            hfcpFile.setFileData(fileData);
        } else {
            // clear the file data
            hfcpFile.setFileData(null);
        }
        return registeFlag;
    }

    /**
     * TE gets single instance of HfcpFileMgr in use.
     *
     * @return instance of HfcpFileMgr
     */
    public static TESLMHFCPFileMgr getHfcpFileMgr() {
        return hfcpFileMgr;
    }

}
