/*
 * Holds the parameters of a configuration copy: a source and a target, each given either as a URL
 * or as a TargetType, plus a device ID and a delay time. Each constructor sets the type of any
 * side given as a URL string to TargetType.URL.
 */
package com.huawei.vmf.adapter.framework.service;

import com.huawei.vmf.netconf.common.service.TargetType;

public class CopyConfigObj {

    /**
     * devID and delayTime stay 0 until their setters are called.
     */
    private int devID;

    private int delayTime;

    private TargetType sourceCfgType;

    private String sourceUrl;

    private TargetType targetCfgType;

    private String targetUrl;

    public CopyConfigObj(String sourceUrl, String targetUrl) {
        targetCfgType = TargetType.URL;
        sourceCfgType = TargetType.URL;
        this.sourceUrl = sourceUrl;
        this.targetUrl = targetUrl;
    }

    /**
     * Only the target URL is set here; sourceUrl stays null.
     */
    public CopyConfigObj(TargetType sourceCfgType, String targetUrl) {
        this.sourceCfgType = sourceCfgType;
        this.targetUrl = targetUrl;
        targetCfgType = TargetType.URL;
    }

    /**
     * Only the source URL is set here; targetUrl stays null.
     */
    public CopyConfigObj(String sourceUrl, TargetType targetCfgType) {
        this.sourceUrl = sourceUrl;
        sourceCfgType = TargetType.URL;
        this.targetCfgType = targetCfgType;
    }

    /**
     * Neither URL is set by this constructor, so both stay null until their setters are used.
     */
    public CopyConfigObj(TargetType sourceCfgType, TargetType targetCfgType) {
        this.sourceCfgType = sourceCfgType;
        this.targetCfgType = targetCfgType;
    }

    public int getDevID() {
        return devID;
    }

    public int getDelayTime() {
        return delayTime;
    }

    public TargetType getSourceCfgType() {
        return sourceCfgType;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public TargetType getTargetCfgType() {
        return targetCfgType;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setDevID(int devID) {
        this.devID = devID;
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public void setSourceCfgType(TargetType sourceCfgType) {
        this.sourceCfgType = sourceCfgType;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public void setTargetCfgType(TargetType targetCfgType) {
        this.targetCfgType = targetCfgType;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

}
