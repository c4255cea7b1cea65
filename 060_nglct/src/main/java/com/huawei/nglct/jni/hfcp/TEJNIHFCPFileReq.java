package com.huawei.nglct.jni.hfcp;

import com.huawei.nglct.jni.TEJNIGnlReq;

/**
 * Request naming an NE by id and full name, plus a local path and a file name; there is no
 * no-argument constructor, so all four values are given at creation.
 */
public class TEJNIHFCPFileReq implements TEJNIGnlReq
{
    
    private int neid;
    
    private String neFullName;
    
    private String localPath;
    
    private String fileName;
    
    public TEJNIHFCPFileReq (int neid, String neFullName, String localPath,
            String fileName)
    {
        // The string arguments are stored as given, with no null check or copy.
        super();
        this.neid = neid;
        this.neFullName = neFullName;
        this.localPath = localPath;
        this.fileName = fileName;
    }

    /**
     * @return neid
     */
    public int getNeid ()
    {
        return neid;
    }

    /**
     * @param neid
     *            the neid to set
     */
    public void setNeid (int neid)
    {
        this.neid = neid;
    }

    /**
     * @return neFullName
     */
    public String getNeFullName ()
    {
        return neFullName;
    }

    /**
     * @param neFullName
     *            the neFullName to set
     */
    public void setNeFullName (String neFullName)
    {
        this.neFullName = neFullName;
    }

    /**
     * @return localPath
     */
    public String getLocalPath ()
    {
        return localPath;
    }

    /**
     * @param localPath
     *            the localPath to set
     */
    public void setLocalPath (String localPath)
    {
        this.localPath = localPath;
    }

    /**
     * @return fileName
     */
    public String getFileName ()
    {
        return fileName;
    }

    /**
     * @param fileName
     *            the fileName to set
     */
    public void setFileName (String fileName)
    {
        this.fileName = fileName;
    }

}
