/*
 * Holds a board type with lists of source and sink port strings. The add methods create a list on
 * first use and ignore a port already present. sortPortList reorders both lists by numeric value
 * in place. equals and hashCode compare the board type and both lists in order, and toString
 * prints the ports under input and output headings.
 */
package com.huawei.nglct.nemgr.ngwdm.oxc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TEWDMOXCBoardInfoBean {
    private int boardType = 0;
    /**
     * Both lists stay null until a setter or add method supplies one.
     */
    private List<String> srcPortList = null;
    private List<String> snkPortList = null;
    
    public TEWDMOXCBoardInfoBean (){
        
    }

    public int getBoardType() {
        return boardType;
    }

    public void setBoardType(int boardType) {
        this.boardType = boardType;
    }

    public List<String> getSnkPortList() {
        return snkPortList;
    }

    /**
     * Stores the caller's list itself, so later changes through either reference are seen by both.
     */
    public void setSnkPortList(List<String> snkPortList) {
        this.snkPortList = snkPortList;
    }

    public List<String> getSrcPortList() {
        return srcPortList;
    }

    public void setSrcPortList(List<String> srcPortList) {
        this.srcPortList = srcPortList;
    }
    
    /**
     * The contains check keeps each port string once; "2" and "02" count as different ports.
     */
    public synchronized void addSrcPortList(String port) {

        if (srcPortList == null) {
            srcPortList = new ArrayList<String>();
        }
        if (!srcPortList.contains(port)) {
            srcPortList.add(port);
        }
    }
    
    
    public synchronized void addSnkPortList(String port) {

        if (snkPortList == null) {
            snkPortList = new ArrayList<String>();
        }
        if (!snkPortList.contains(port)) {
            snkPortList.add(port);
        }
    }
    
    /**
     * Locks this object like the add methods; the getters and setters take no lock.
     */
    public synchronized void sortPortList() {
        sortPorts(srcPortList);
        sortPorts(snkPortList);
    }

    /**
     * Sorts by numeric value, so ["10","2","9"] becomes ["2","9","10"] rather than text order.
     * Null entries are dropped and "02" is rewritten as "2". A non-numeric entry throws
     * NumberFormatException before the list is cleared, leaving it unchanged.
     */
    private void sortPorts(List<String> portList) {
        ArrayList<Integer> portIdList = new ArrayList<Integer>();

        if (portList != null && !portList.isEmpty()) {

            for (Object portObj : portList) {
                if (null != portObj) {
                    Integer portId = Integer.valueOf(portObj.toString());
                    portIdList.add(portId);
                }
            }

            Collections.sort(portIdList);
            // Cleared and refilled in place, so references returned by the getters see the new
            // order.
            portList.clear();

            for (Integer portObj : portIdList) {
                portList.add(portObj.toString());
            }
        }
    }
    
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();

        sb.append(this.boardType).append("\n");

        if(this.srcPortList != null){
            sb.append("\t").append("input port:\n");
            int m = this.srcPortList.size();
            for (int i = 0; i < m; i++) {
                sb.append("\t\t").append(srcPortList.get(i)).append("\n");
            }
        }
        
        if(this.snkPortList != null){
            sb.append("\t").append("output port:\n");
            int m = this.snkPortList.size();
            for (int i = 0; i < m; i++) {
                sb.append("\t\t").append(snkPortList.get(i)).append("\n");
            }
        }
        return sb.toString();
    }

    @Override
    public int hashCode() {
        // Built from the same fields that equals compares, and both depend on list order.
        final int prime = 31;
        int result = 1;
        result = prime * result + boardType;
        result = prime * result + ((srcPortList == null) ? 0 : srcPortList.hashCode());
        result = prime * result + ((snkPortList == null) ? 0 : snkPortList.hashCode());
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
        TEWDMOXCBoardInfoBean other = (TEWDMOXCBoardInfoBean) obj;
        // Lists are compared element by element in order, so the same ports in a different order
        // are unequal unless both beans were sorted first.
        if (boardType != other.boardType)
            return false;
        if (srcPortList == null) {
            if (other.srcPortList != null)
                return false;
        } else if (!srcPortList.equals(other.srcPortList))
            return false;
        if (snkPortList == null) {
            if (other.snkPortList != null)
                return false;
        } else if (!snkPortList.equals(other.snkPortList))
            return false;
        return true;
    }
    
    
}
