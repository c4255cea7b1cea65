package com.huawei.trans.hftp;

/**
 * One file transfer unit of an HFTP job: source file, sink file and the NE service type.
 */
public class FTU {
    /**
     * Paths are used as given. For a DOWNLOAD job, HFTP.execute requires sourceFile to name an
     * existing regular file.
     */
    private String sourceFile;

    private String sinkFile;

    private int serviceType;

    public String getSourceFile() {
        return sourceFile;
    }

    public void setSourceFile(String sourceFile) {
        this.sourceFile = sourceFile;
    }

    public String getSinkFile() {
        return sinkFile;
    }

    public void setSinkFile(String sinkFile) {
        this.sinkFile = sinkFile;
    }

    public int getServiceType() {
        return serviceType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }
}
