/*
 * Pairs a file index string with a file name and reports the PM feature. Equality and hashing add
 * both fields to the parent's result, with two nulls treated as equal, and toString prints both
 * fields.
 */
package com.huawei.trans.ptn.vmtperformance.model;

import com.huawei.vmf.adapter.fservice.model.MethodMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * 性能文件名信息
 * 
 */
public class PfmFileName extends MethodMO {
    /**
     * 序列化版本号
     */
    private static final long serialVersionUID = -4872311227546494696L;
    
    // 序号
    private String fileIndex;
    // 文件名称
    private String fileName;

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.PM;
    }

    @Override
    public String toString() {
        StringBuffer tmpStr = new StringBuffer();
        tmpStr.append("PfmFileName [fileIndex = ");
        tmpStr.append(fileIndex);
        tmpStr.append(", fileName = ");
        tmpStr.append(getFileName());
        tmpStr.append("]");
        return tmpStr.toString();
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Folds both fields into the parent's hash with multiplier 31, counting null as 0. These
        // are the same fields equals compares.
        result = prime * result + ((fileIndex == null) ? 0 : fileIndex.hashCode());
        result = prime * result + ((fileName == null) ? 0 : fileName.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null)
            return false;
        if (this == obj)
            return true;
        // Parent equality is checked before the exact class and the two fields.
        if (!super.equals(obj))
            return false;
        if (null != obj && getClass() != obj.getClass())
            return false;
        final PfmFileName other = (PfmFileName) obj;
        if (fileIndex == null) {
            if (other.fileIndex != null)
                return false;
        } else if (!fileIndex.equals(other.fileIndex))
            return false;
        if (fileName == null) {
            if (other.fileName != null)
                return false;
        } else if (!fileName.equals(other.fileName))
            return false;
        return true;
    }

    /**
     * This form leaves both fields null. The two-argument form below sets them directly, without
     * checks.
     */
    public PfmFileName() {
        super();
    }

    public PfmFileName(String fileIndex, String fileName) {
        this.fileIndex = fileIndex;
        this.fileName = fileName;
    }

    public String getFileIndex() {
        return fileIndex;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileIndex(String fileIndex) {
        this.fileIndex = fileIndex;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

}
