/*
 * Bundles a list of TempletFolderInfo and a list of TempletInstanceInfo into one value. The lists
 * are stored and returned by reference. The no-argument constructor leaves both null, so callers
 * must set or check them before iterating.
 */
package com.huawei.vmf.qat.service.infomgr.domain;

import java.util.List;

/**
 * 模板信息类
 */
public class TempletInfo {
    
    private List<TempletFolderInfo> templetFolderInfo;
    
    private List<TempletInstanceInfo> templetInstanceInfo;
    
    public TempletInfo() {
        
    }
    
    /**
     * Keeps the caller's lists without copying them, so later changes to those lists show through
     * the getters.
     */
    public TempletInfo(List<TempletFolderInfo> templetFolderInfo, List<TempletInstanceInfo> templetInstanceInfo) {
        super();
        this.templetFolderInfo = templetFolderInfo;
        this.templetInstanceInfo = templetInstanceInfo;
    }
    
    public List<TempletFolderInfo> getTempletFolderInfo() {
        return templetFolderInfo;
    }
    
    public List<TempletInstanceInfo> getTempletInstanceInfo() {
        return templetInstanceInfo;
    }
    
    public void setTempletFolderInfo(List<TempletFolderInfo> templetFolderInfo) {
        this.templetFolderInfo = templetFolderInfo;
    }
    
    public void setTempletInstanceInfo(List<TempletInstanceInfo> templetInstanceInfo) {
        this.templetInstanceInfo = templetInstanceInfo;
    }
    
}
