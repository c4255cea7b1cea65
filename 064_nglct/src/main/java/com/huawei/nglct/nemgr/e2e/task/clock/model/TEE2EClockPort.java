/*
 * Describes one PTP port of a clock device: its resource identifier, clock type, work mode, state,
 * name and an aging-operator compensator string. Equality and hashing rest on portIndex alone, so
 * ports with the same TEE2EUniResID match in collections even when their name or state differ.
 */
package com.huawei.nglct.nemgr.e2e.task.clock.model;

/**
 * 时钟端口类
 */
public class TEE2EClockPort {

    /**
     * 唯一标识PTP端口的资源
     */
    private TEE2EUniResID portIndex;

    /**
     * 端口的时钟类型
     */
    private int portClockType = -1;

    /**
     * PTP 端口的工作模式
     */
    private int mode = -1;

    /**
     * 端口状态
     */
    private int state = -1;

    /**
     * PTP端口名称
     */
    private String portName;

    /**
     * 老化算子：端口的补偿量
     */
    private String poPortCompensator;
    
    /**
     * With a null portIndex the result is 31; otherwise 31 plus the portIndex hash, which keeps it
     * in line with equals.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((portIndex == null) ? 0 : portIndex.hashCode());
        return result;
    }

    /**
     * A null portIndex equals only another null portIndex; otherwise comparison goes to
     * TEE2EUniResID.equals, which checks neID, serial number, FDN and MOC.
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
        TEE2EClockPort other = (TEE2EClockPort) obj;
        if (portIndex == null) {
            if (other.portIndex != null) {
                return false;
            }
        } else if (!portIndex.equals(other.portIndex)) {
            return false;
        }
        return true;
    }
    
    /**
     * 重写toString方法
     * 
     * @return 输出字符串数据
     */
    @Override
    public String toString() {
        // portIndex prints through TEE2EUniResID.toString, or as null when unset.
        return "TEE2EClockPort(" + "portIndex=" + getPortIndex() + ", portClockType=" 
            + getPortClockType() + ", mode=" + getMode()
            + ", state=" + getState() + ", portName=" + getPortName() + ", poPortCompensator="
            + getPoPortCompensator() + ")";
    }

    /**
     * Returns the stored object, so changing its fields alters this port's equality and hash.
     */
    public TEE2EUniResID getPortIndex() {
        return portIndex;
    } 
    
    public int getPortClockType() {
        return portClockType;
    } 
    
    public int getMode() {
        return mode;
    } 
    
    public int getState() {
        return state;
    } 
    
    public String getPortName() {
        return portName;
    } 
    
    public String getPoPortCompensator() {
        return poPortCompensator;
    } 
    
    public void setPortIndex(TEE2EUniResID portIndex) {
        this.portIndex = portIndex;
    } 
    
    public void setPortClockType(int portClockType) {
        this.portClockType = portClockType;
    } 
    
    public void setMode(int mode) {
        this.mode = mode;
    } 
    
    public void setState(int state) {
        this.state = state;
    } 
    
    public void setPortName(String portName) {
        this.portName = portName;
    } 
    
    public void setPoPortCompensator(String poPortCompensator) {
        this.poPortCompensator = poPortCompensator;
    } 
}
