/*
 * Keys a device product by type and version. The directory and timestamp are mutable and take no
 * part in equality or hashing, so an instance can still be found as a hash key after either is
 * changed.
 */
package com.huawei.vmf.adapter.common.autoadapter;

import org.apache.commons.lang3.StringUtils;

public class DevProductPnpp {

    final String devProductType;
    
    final String devProductVersion;
    
    String pnppDir;
    
    long pnppTimeStamp;
    
    @Override
    public boolean equals(Object obj) {
        if (obj!=null && obj instanceof DevProductPnpp) {
            DevProductPnpp another = (DevProductPnpp)obj;
            // StringUtils.equals treats two nulls as equal, so two instances with null types and
            // equal versions are equal.
            return StringUtils.equals(devProductVersion, another.devProductVersion) &&
                    StringUtils.equals(devProductType, another.devProductType);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the class name followed by type, "-" and version. For type "A" and version "1"
        // the hashed text ends in "A-1", and a null field appends "null".
        return new StringBuilder().append(getClass().getName())
                .append(devProductType).append("-").append(devProductVersion).toString().hashCode();
    }

    public DevProductPnpp(String devProductType, String devProductVersion) {
        this.devProductType = devProductType;
        this.devProductVersion = devProductVersion;
    }

    public String getDevProductType() {
        return devProductType;
    }

    public String getDevProductVersion() {
        return devProductVersion;
    }
    
    public String getPnppDir() {
        return pnppDir;
    }

    public long getPnppTimeStamp() {
        return pnppTimeStamp;
    }

    public void setPnppDir(String pnppDir) {
        this.pnppDir = pnppDir;
    }

    public void setPnppTimeStamp(long pnppTimeStamp) {
        this.pnppTimeStamp = pnppTimeStamp;
    }

}
