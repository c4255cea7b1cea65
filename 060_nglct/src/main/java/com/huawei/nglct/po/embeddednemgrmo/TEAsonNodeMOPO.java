/*
 * Serializable, Cloneable value holder of eight long fields (cid, pid, area, layer, NE, NE type,
 * node id and node version), each with one plain getter and setter and no validation or other
 * logic.
 */
package com.huawei.nglct.po.embeddednemgrmo;

import java.io.Serializable;

public class TEAsonNodeMOPO implements Serializable, Cloneable{

    /**
     * Fixed serialization version; changing it makes instances serialized with the current value
     * fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 341363684943221131L;

    private long cid;
    
    private long pid;
    
    private long AreaID;
    
    private long LayerID;
    
    private long NEID;
    
    private long NeType;
    
    private long NodeID;
    
    private long NodeVer;

    public long getCid() {
        return cid;
    }

    public void setCid(long cid) {
        this.cid = cid;
    }

    public long getPid() {
        return pid;
    }

    public void setPid(long pid) {
        this.pid = pid;
    }

    public long getAreaID() {
        return AreaID;
    }

    /**
     * The parameter is areaID and the field is AreaID, so this bare assignment writes the field;
     * the same capitalisation split lets the setters below also omit this.
     */
    public void setAreaID(long areaID) {
        AreaID = areaID;
    }

    public long getLayerID() {
        return LayerID;
    }

    public void setLayerID(long layerID) {
        LayerID = layerID;
    }
    
    public long getNEID() {
        return NEID;
    }

    public void setNEID(long nEID) {
        NEID = nEID;
    }

    public long getNeType() {
        return NeType;
    }

    public void setNeType(long neType) {
        NeType = neType;
    }

    public long getNodeID() {
        return NodeID;
    }

    public void setNodeID(long nodeID) {
        NodeID = nodeID;
    }

    public long getNodeVer() {
        return NodeVer;
    }

    public void setNodeVer(long nodeVer) {
        NodeVer = nodeVer;
    }

}
