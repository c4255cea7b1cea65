/*
 * Records one port clock source group: the input port, a type, the upstream port, clock source
 * strings, port IDs and names on both sides. Only inPort decides equality and hashing, so two
 * groups on the same input port count as one even when their upstream data differ. Port identity
 * comes from TEE2EUniResID, whose own equality covers neID, serial number, FDN and MOC.
 */
package com.huawei.nglct.nemgr.e2e.task.clock.model;

/**
 * 端口时钟源组
 */
public class TEE2EPortClockSourceInfo {

    /**
     * 入端口
     */
    private TEE2EUniResID inPort;

    /**
     * 端口类型
     */
    private int type;

    /**
     * 上行源端口
     */
    private TEE2EUniResID poUpstreamPort;

    /**
     * 端口的时钟源信息
     */
    private String poClockSource;

    /**
     * 老化算子：本地端口ID
     */
    private int poInPortId;

    /**
     * 上游时钟源ID
     */
    private String poUpstreamClockSource;

    /**
     * 老化算子：上游时钟端口ID
     */
    private int poUpstreamPortId;

    /**
     * 老化算子：入端口名称
     */
    private String inPortName;

    /**
     * 老化算子：上游名称
     */
    private String poUpstreamName;

    /**
     * Gives 31 for a null inPort, else 31 plus the inPort hash, matching equals which also looks
     * only at inPort.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((inPort == null) ? 0 : inPort.hashCode());
        return result;
    }

    /**
     * A null inPort equals only a null inPort; upstream port, names, IDs and type play no part.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        TEE2EPortClockSourceInfo other = (TEE2EPortClockSourceInfo) obj;
        if (inPort == null) {
            if (other.inPort != null) {
                return false;
            }
        } else if (!inPort.equals(other.inPort)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Reads the fields directly and labels the text TEE2EPortClockSource with square brackets,
        // so log searches should use that label rather than the class name.
        return "TEE2EPortClockSource [inPort=" + inPort + ", type=" + type + ", poUpstreamPort=" + poUpstreamPort
            + ", poClockSource=" + poClockSource + ", poInPortId=" + poInPortId + ", poUpstreamClockSource="
            + poUpstreamClockSource + ", poUpstreamPortId=" + poUpstreamPortId + ", inPortName=" + inPortName
            + ", poUpstreamName=" + poUpstreamName + "]";
    }

    /**
     * Returns the stored object, so changing its fields changes this group's hash and equality.
     */
    public TEE2EUniResID getInPort() {
        return inPort;
    }

    public void setInPort(TEE2EUniResID inPort) {
        this.inPort = inPort;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public TEE2EUniResID getPoUpstreamPort() {
        return poUpstreamPort;
    }

    /**
     * Null is accepted; toString then prints poUpstreamPort as null.
     */
    public void setPoUpstreamPort(TEE2EUniResID poUpstreamPort) {
        this.poUpstreamPort = poUpstreamPort;
    }

    public String getPoClockSource() {
        return poClockSource;
    }
    
    public void setPoClockSource(String poClockSource) {
        this.poClockSource = poClockSource;
    }

    public int getPoInPortId() {
        return poInPortId;
    }

    public void setPoInPortId(int poInPortId) {
        this.poInPortId = poInPortId;
    } 
    
    public String getPoUpstreamClockSource() {
        return poUpstreamClockSource;
    }

    public void setPoUpstreamClockSource(String poUpstreamClockSource) {
        this.poUpstreamClockSource = poUpstreamClockSource;
    }

    public int getPoUpstreamPortId() {
        return poUpstreamPortId;
    } 
    
    public void setPoUpstreamPortId(int poUpstreamPortId) {
        this.poUpstreamPortId = poUpstreamPortId;
    }

    public String getInPortName() {
        return inPortName;
    }

    public void setInPortName(String inPortName) {
        this.inPortName = inPortName;
    } 
    
    public String getPoUpstreamName() {
        return poUpstreamName;
    } 
    
    public void setPoUpstreamName(String poUpstreamName) {
        this.poUpstreamName = poUpstreamName;
    }
}
