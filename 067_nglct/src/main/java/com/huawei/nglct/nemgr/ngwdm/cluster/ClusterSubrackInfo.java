/*
 * Mutable bean that pairs a logical subrack's identity with its cluster subrack ID and cluster
 * group ID. The constructor reads the NE ID and name, and the subrack ID, type and name, once from
 * the given TENE and TESubrack. After that, the getters return these stored values, and the
 * setters change only this object, never the source NE or subrack.
 */
package com.huawei.nglct.nemgr.ngwdm.cluster;

import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TESubrack;

/**
 * 
 * <逻辑机框信息实体>
 */
public class ClusterSubrackInfo {
    
    /**  Bean属性：neId,reserved */
    private int neId;
    
    /**  Bean属性：neName,reserved */
    private String neName;
    
    /**  Bean属性：logicalSubrackId,reserved */
    private String logicalSubrackId;
    
    /**  Bean属性：clusterGroupId,reserved */
    private String clusterGroupId;
    
    /**  Bean属性：clusterSubrackId,reserved */
    private String clusterSubrackId;
    
    /**  Bean属性：logicalSubrackType,reserved */
    private String logicalSubrackType;
    
    /**  Bean属性：logicalSubrackName,reserved */
    private String logicalSubrackName;
    
    /**
     * currentNE and currentSubrack must both be non-null, since each is dereferenced; the two
     * cluster IDs are stored exactly as given, null included.
     */
    public ClusterSubrackInfo(TENE currentNE, TESubrack currentSubrack, String clusterSubrackId, String clusterGroupId) {
        super();
        neId = currentNE.getNEID();
        neName = currentNE.getNEName();
        logicalSubrackId = currentSubrack.getSubrackID();
        logicalSubrackType = currentSubrack.getLogicSubrackType();
        logicalSubrackName = currentSubrack.getSubrackName();
        // The cluster IDs come from the caller, not from the subrack. The parameters shadow the
        // fields of the same name, so the this qualifier is required here.
        this.clusterSubrackId = clusterSubrackId;
        this.clusterGroupId = clusterGroupId;
    }
    
    public int getNeId() {
        return neId;
    }
    
    public void setNeId(int neId) {
        this.neId = neId;
    }
    
    public String getNeName() {
        return neName;
    }
    
    public void setNeName(String neName) {
        this.neName = neName;
    }
    
    public String getLogicalSubrackId() {
        return logicalSubrackId;
    }
    
    public void setLogicalSubrackId(String logicalSubrackId) {
        this.logicalSubrackId = logicalSubrackId;
    }
    
    public String getClusterGroupId() {
        return clusterGroupId;
    }
    
    public void setClusterGroupId(String clusterGroupId) {
        this.clusterGroupId = clusterGroupId;
    }
    
    public String getClusterSubrackId() {
        return clusterSubrackId;
    }
    
    public void setClusterSubrackId(String clusterSubrackId) {
        this.clusterSubrackId = clusterSubrackId;
    }
    
    public String getLogicalSubrackType() {
        return logicalSubrackType;
    }
    
    public void setLogicalSubrackType(String logicalSubrackType) {
        this.logicalSubrackType = logicalSubrackType;
    }
    
    public String getLogicalSubrackName() {
        return logicalSubrackName;
    }
    
    public void setLogicalSubrackName(String logicalSubrackName) {
        this.logicalSubrackName = logicalSubrackName;
    }
    
}
