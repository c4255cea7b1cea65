/*
 * Holds one board port: slot, board name, port id and name, IF flag and status, as used in the LAG
 * port sets and LAG rows. Equality, hash and ordering look only at slot and port id. Sorted sets
 * therefore treat two objects with the same pair as one port, ordered by slot and then by port.
 */
package com.huawei.nglct.nemgr.ip.ptn.elag;

/***********************************************************************
*
* File name: TEPTNLAGPort.java
* Description:
*      单板和端口
*
***********************************************************************/
public class TEPTNLAGPort implements Comparable<TEPTNLAGPort> {
    private int slotId;
    private String cpName;
    private boolean isIFPort = false;
    private int portId;
    private String portName;
    /**
     * Starts at 0; the LAG row builder emits it as mainportstatus or in slaveportstatus.
     */
    private int status = 0;
    
    public int getSlotId() {
        return slotId;
    }

    public void setSlotId(int slotId) {
        this.slotId = slotId;
    }

    public String getCpName() {
        return cpName;
    }

    public void setCpName(String cpName) {
        this.cpName = cpName;
    }

    public boolean isIFPort() {
        return isIFPort;
    }

    public void setIFPort(boolean isIFPort) {
        this.isIFPort = isIFPort;
    }

    public int getPortId() {
        return portId;
    }

    public void setPortId(int portId) {
        this.portId = portId;
    }

    public String getPortNameForPTN() {
        return portName;
    }

    public void setPortName(String portName) {
        this.portName = portName;
    }
    
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + slotId;
        result = prime * result + portId;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        TEPTNLAGPort other = (TEPTNLAGPort) obj;
        if (slotId != other.slotId)
            return false;
        if (portId != other.portId)
            return false;
        return true;
    }
    
    /**
     * Orders by slot first, then by port id: (3,5) sorts before (4,1).
     */
    @Override
    public int compareTo(TEPTNLAGPort o) {
        if(slotId == o.slotId)
            return portId - o.portId;
        else
            return slotId - o.slotId;
    }
    
    /**
     * Renders slot, board name and port name joined by dashes; slot 3, board B, port P1 gives
     * "3-B-P1", the form the LAG row builder uses for slave ports.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(slotId).append("-").append(cpName).append("-").append(portName);
        return sb.toString();
    }
}
