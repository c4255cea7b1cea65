/*
 * Holds the state of one HFCP file transfer for one NE: the NE id, the NE-side path, the local
 * path, the file name and, optionally, the file bytes. The fields are filled through setters after
 * construction. checkFileNameVaild then checks that the local path and name are present and that
 * their joined length fits. equals compares all five fields, with array contents compared by
 * value. hashCode folds in the same fields, so equal objects hash alike.
 */
package com.huawei.nglct.otdr.hfcpfiledata;

import com.huawei.nglct.cbb.log.TELogFactory;

import java.util.Arrays;

import org.slf4j.Logger;

public class TESLMHFCPFile {
    private static Logger log = TELogFactory.getHFCPFileTransferLogger(); // Log

    private int neid = -1; // NE ID

    /**
     * Stays null until setFileData is called; equals and hashCode both accept null here.
     */
    private byte[] fileData; // file data

    /**
     * The string fields start empty, so checkFileNameVaild fails until both the local path and the
     * name are set.
     */
    private String fileName = ""; // file name

    private String localFilePath = ""; // local file path

    private String neFilePath = ""; // NE file path

    public TESLMHFCPFile(int neid) {
        this.neid = neid;
    }

    /**
     * check the file name.
     *
     * @return if the file name is right, return 0, else return others.
     */
    public int checkFileNameVaild() {
        log.info("<HFCP> HFCP File ---- Check file name : " + getFileName() + " begin!");

        // initialize the return
        int isValid = 0;
        // initialize the maximum length of file
        int maxLen = 10000;
        // check the local file path and file name
        if ((0 == getLocalFilePath().length()) || (0 == getFileName().length())) {
            // This branch runs when either the path or the name is empty, yet both log lines
            // report zero.
            log.info("<HFCP> HFCP File ---- The local file path length is : 0");
            log.info("<HFCP> HFCP File ---- The file name length is : 0");
            log.info("<HFCP> HFCP File ---- Check file result is TE_ERR_SLM_PATHFILE_ZERO: 1090613372");
            // Returns early, so the length check below is skipped.
            return 1090613372;
        } 
        // get the file path
        String strPath = getLocalFilePath() + getFileName();
        // No separator is inserted, so "dir/" plus "a.sor" gives "dir/a.sor". A path or name set
        // to null makes length() throw NullPointerException.
        log.info("<HFCP> HFCP File ---- The checked file path is : " + strPath);
        // Only lengths strictly over 10000 fail; a joined length of exactly 10000 returns 0.
        if (maxLen < strPath.length()) {
            log.info("<HFCP> HFCP File ---- The length of the file path is too long!");
            isValid = 1090613371;
        }
        log.info("<HFCP> HFCP File ---- Check file result is : " + isValid);
        return isValid;
    }

    public byte[] getFileData() {
        return fileData;
    }

    public void setFileData(byte[] fileData) {
        this.fileData = fileData;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getLocalFilePath() {
        return localFilePath;
    }

    public void setLocalFilePath(String localFilePath) {
        this.localFilePath = localFilePath;
    }

    public String getNeFilePath() {
        return neFilePath;
    }

    public void setNeFilePath(String neFilePath) {
        this.neFilePath = neFilePath;
    }

    public int getNeid() {
        return neid;
    }

    public void setNeid(int neid) {
        this.neid = neid;
    }

    @Override
    public int hashCode() {
        final int PRIME = 31;
        // Starts at 1 and folds each field in as result * 31 + h, in the same order that equals
        // compares them.
        int result = 1;
        result = PRIME * result + hashCode(fileData);
        result = PRIME * result + ((fileName == null) ? 0 : fileName.hashCode());
        result = PRIME * result + ((localFilePath == null) ? 0 : localFilePath.hashCode());
        result = PRIME * result + ((neFilePath == null) ? 0 : neFilePath.hashCode());
        result = PRIME * result + neid;
        return result;
    }

    /**
     * hash of the file data; the content does not take part, only null or not.
     *
     * @param array file data
     * @return 0 for null, else 1
     */
    private static int hashCode(byte[] array) {
        if (array == null) {
            return 0;
        }
        // Every non-null array, empty or not, gives 1. Files that differ only in their data
        // therefore share a hash but are still unequal.
        int result = 1;
        for (int index = 0; index < array.length; index++) {
        }
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj) {
            return false;
        }
        // Uses getClass rather than instanceof, so an instance of a subclass never equals an
        // instance of this class.
        if (getClass() != obj.getClass()) {
            return false;
        }
        TESLMHFCPFile other = (TESLMHFCPFile) obj;
        // Arrays.equals counts two null arrays as equal and otherwise compares the contents byte
        // by byte.
        if (!Arrays.equals(fileData, other.fileData)) {
            return false;
        }
        if (fileName == null) {
            if (other.fileName != null) {
                return false;
            }
        } else if (!fileName.equals(other.fileName)) {
            return false;
        }
        if (localFilePath == null) {
            if (other.localFilePath != null) {
                return false;
            }
        } else if (!localFilePath.equals(other.localFilePath)) {
            return false;
        }
        if (neFilePath == null) {
            if (other.neFilePath != null) {
                return false;
            }
        } else if (!neFilePath.equals(other.neFilePath)) {
            return false;
        }
        if (neid != other.neid) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Only the name is shown. It is empty until setFileName is called, and the paths, NE id
        // and data do not appear.
        return this.getFileName();
    }
}
