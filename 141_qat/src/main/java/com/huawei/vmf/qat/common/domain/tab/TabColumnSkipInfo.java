package com.huawei.vmf.qat.common.domain.tab;

/**
 * Describes a jump from a column in a source tab to a target. Each side is given by an xpath, a
 * tab id and a funcnode name.
 */
public class TabColumnSkipInfo {
    /**
     * All fields default to null, and no check ties the source side to the target side.
     */
    private String  srcXpath;

    private String targetXpath;

    private String srcTabId;

    private String targetTabId;

    private String srcFuncnodeName;

    private String targetFuncnodeName;

    /**
     * @return the srcFuncnodeName
     */
    public String getSrcFuncnodeName() {
        return srcFuncnodeName;
    }

    /**
     * @return the srcTabId
     */
    public String getSrcTabId() {
        return srcTabId;
    }

    /**
     * @return the srcXpath
     */
    public String getSrcXpath() {
        return srcXpath;
    }

    /**
     * @return the targetXpath
     */
    public String getTargetXpath() {
        return targetXpath;
    }

    /**
     * @return the targetTabId
     */
    public String getTargetTabId() {
        return targetTabId;
    }

    /**
     * @return the targetFuncnodeName
     */
    public String getTargetFuncnodeName() {
        return targetFuncnodeName;
    }

    /**
     * @param srcFuncnodeName the srcFuncnodeName to set
     */
    public void setSrcFuncnodeName(String srcFuncnodeName) {
        this.srcFuncnodeName = srcFuncnodeName;
    }

    /**
     * @param srcTabId the srcTabId to set
     */
    public void setSrcTabId(String srcTabId) {
        this.srcTabId = srcTabId;
    }

    /**
     * @param srcXpath the srcXpath to set
     */
    public void setSrcXpath(String srcXpath) {
        this.srcXpath = srcXpath;
    }

    /**
     * @param targetXpath the targetXpath to set
     */
    public void setTargetXpath(String targetXpath) {
        this.targetXpath = targetXpath;
    }

    /**
     * @param targetTabId the targetTabId to set
     */
    public void setTargetTabId(String targetTabId) {
        this.targetTabId = targetTabId;
    }

    /**
     * @param targetFuncnodeName the targetFuncnodeName to set
     */
    public void setTargetFuncnodeName(String targetFuncnodeName) {
        this.targetFuncnodeName = targetFuncnodeName;
    }
}
