/*
 * Request bean for a native file call. It names the target NE by ID and by full name, and gives a
 * local path, a file name and a maximum size held as a BigInteger. The constructor sets every
 * field, with the size limit starting at zero, and setters may replace any of them afterwards.
 */
package com.huawei.nglct.jni.struct;

import java.math.BigInteger;

public class TEJNIHFCPFileReq extends TEJNIGnlReq {
    
    private int neid;

    private  String  neFullName;

    private  String  localPath;

    private  String  fileName;

    /**
     * BigInteger lets the limit go beyond the range of a long without overflow.
     */
    private  BigInteger  fileMaxSize = BigInteger.ZERO;

    public TEJNIHFCPFileReq(int neid,String neFullName,String localPath,String fileName) {
        this.neid=neid;
        this.neFullName=neFullName;
        this.localPath=localPath;
        this.fileName=fileName;
        this.fileMaxSize=BigInteger.ZERO;
    }


    public int getNeid() {
        return neid;
    }

    public void setNeid(int neid) {
        this.neid = neid;
    }

    public String getNeFullName() {
        return neFullName;
    }
    public void setNeFullName(String neFullName) {
        this.neFullName = neFullName;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public BigInteger getFileMaxSize() {
        return fileMaxSize;
    }

    public void setFileMaxSize(BigInteger fileMaxSize) {
        this.fileMaxSize = fileMaxSize;
    }

}
