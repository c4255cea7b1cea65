package com.huawei.nglct.util.hfcpfiledata;

/**
 * A file being transferred to or from an NE over HFCP, registered in TEHFCPFileMgr.
 */
public class TEHFCPFile
{
    private final int neid;

    private final String neFilePath;

    private final String localFilePath;

    private final String fileName;

    /**
     * Callers use 1 or 2; the class itself doesn't check the value.
     */
    private final int transferType;

    /**
     * Held as passed in, not copied: a later change to the caller's array shows through
     * getFileData(). Callers must not reuse the buffer while the transfer is registered.
     */
    private final byte[] fileData;

    /**
     * @param transferType 1: upload from the NE, 2: download to the NE
     * @param fileData the file's content (download), or null
     */
    public TEHFCPFile(int neid, String neFilePath, String localFilePath, String fileName, int transferType,
        byte[] fileData)
    {
        this.neid = neid;
        this.neFilePath = neFilePath;
        this.localFilePath = localFilePath;
        this.fileName = fileName;
        this.transferType = transferType;
        this.fileData = fileData;
    }

    public int getNeid()
    {
        return neid;
    }

    public String getNeFilePath()
    {
        return neFilePath;
    }

    public String getLocalFilePath()
    {
        return localFilePath;
    }

    public String getFileName()
    {
        return fileName;
    }

    public int getTransferType()
    {
        return transferType;
    }

    /**
     * @return the content sent to the NE (download), or null
     */
    public byte[] getFileData()
    {
        return fileData;
    }
}
