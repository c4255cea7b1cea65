/*
 * Tracks one IP ping run, identified by NE id, slot, subslot, port, direction and destination IP,
 * and buffers the text lines reported for it. setStrData puts each new line in front of the buffer
 * and raises both counters. getStrData hands back the buffer and clears it along with the current
 * count, so each read returns only the lines since the last read. equals and hashCode use only the
 * six identity fields, so a newly built key bean matches the stored bean whatever its buffer,
 * counters or stop flag hold.
 */
package com.huawei.nglct.nemgr.ip.ptn.ipping;

import com.huawei.nglct.util.string.TEConvertUtil;

public class TEIPPingBean{

    /**
     * Separator between the identity fields in getIpPingKeyStr.
     */
    public static String splitstr = "#"; 
    /**设备ID**/
    private int    neid;
    /**目的设备IP**/
    private String destipAddress;
    /**ingress/egress**/
    private String direction;
    /**slotid**/
    private String slotid;
    /**subslotid**/
    private String subslotid;
    /**端口**/
    private String port;
    /**数据**/
    private String strData;
    
    
    /**数据总数**/
    private int totalDataNum; 
    
    
    /**数据当前条数**/
    private int curDataNum;
    
    /**是否ping结束**/
    private boolean  isPingStoped; 

    public void setNeid(int neid) {
        this.neid = neid;
    }

    public int getNeid() {
        return neid;
    }


    public void setDestipAddress(String destipAddress) {
        // Trims and parses the input as a decimal long, then stores TEConvertUtil's text form of
        // it. A non-numeric value throws NumberFormatException, and null throws
        // NullPointerException.
        this.destipAddress = TEConvertUtil.ipToString(Long.valueOf(destipAddress.trim()));
    }

    public String getDestipAddress() {
        return destipAddress;
    }
    
    public void setDirection(String direction) {
        this.direction = direction;
    }

    
    public void setSlotid(String slotid) {
        this.slotid = slotid;
    }


    
    public void setSubslotid(String subslotid) {
        this.subslotid = subslotid;
    }


    
    public void setPort(String port) {
        this.port = port;
    }

    /**
     * 取出已缓存的数据并清空缓存和当前条数
     * @return 缓存的数据
     */
    public synchronized String getStrData(){
        // Drains the buffer: the caller gets everything since the last drain, and the next read
        // starts from an empty string and a current count of 0.
        String data = strData;
        strData = ""; 
        curDataNum = 0;
        return data;
    }
    
    public synchronized void setStrData(String strData) {
        // Newest line goes first. The buffer must have been set to "" by intStartData or initData
        // beforehand, or the old null is concatenated as text.
        this.strData = strData + this.strData;;
        // totalDataNum counts every line since the run started, while curDataNum counts only the
        // lines since the last getStrData.
        totalDataNum++;
        curDataNum++;
    }

    public int getStrDataCount() {
        return totalDataNum;
    }

    public void setStrDataCount(int strDataCount) {
        this.totalDataNum = strDataCount;
    }


    public int getStrCurDataNum() {
        return curDataNum;
    }

    public void setStrCurDataNum(int strCurDataNum) {
        this.curDataNum = strCurDataNum;
    }

    public boolean isPingStoped() {
        return isPingStoped;
    }


    public void setPingStoped(boolean isPingStoped) {
        this.isPingStoped = isPingStoped;
    }

    /**
     * Resets the buffer and total and marks the run stopped. curDataNum is left unchanged.
     */
    public synchronized void initData(){
        strData = ""; 
        totalDataNum = 0;
        isPingStoped = true;
    }

    /**
     * Same reset as initData, but marks the run as running.
     */
    public synchronized void intStartData(){
        strData = ""; 
        totalDataNum = 0;
        isPingStoped = false;
    }
    
    
    /**
     * For example, neid 5, slot "1", subslot "0", port "2", direction "ingress" gives
     * "5#1#0#2#ingress#" followed by the converted destination IP. Null fields appear as "null".
     */
    public String getIpPingKeyStr(){
        StringBuilder strKeyData = new StringBuilder("");
        strKeyData.append(neid).append(splitstr)
        .append(slotid).append(splitstr)
        .append(subslotid).append(splitstr)
        .append(port).append(splitstr)
        .append(direction).append(splitstr)
        .append(destipAddress);
        return strKeyData.toString();
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((destipAddress == null) ? 0 : destipAddress.hashCode());
        result = prime * result + ((direction == null) ? 0 : direction.hashCode());
        result = prime * result + neid;
        result = prime * result + ((port == null) ? 0 : port.hashCode());
        result = prime * result + ((slotid == null) ? 0 : slotid.hashCode());
        result = prime * result + ((subslotid == null) ? 0 : subslotid.hashCode());
        return result;
    }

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
        TEIPPingBean other = (TEIPPingBean) obj;
        if (destipAddress == null) {
            if (other.destipAddress != null) {
                return false;
            }
        } else if (!destipAddress.equals(other.destipAddress)) {
            return false;
        }
        if (direction == null) {
            if (other.direction != null) {
                return false;
            }
        } else if (!direction.equals(other.direction)) {
            return false;
        }
        if (neid != other.neid) {
            return false;
        }
        if (port == null) {
            if (other.port != null) {
                return false;
            }
        } else if (!port.equals(other.port)) {
            return false;
        }
        if (slotid == null) {
            if (other.slotid != null) {
                return false;
            }
        } else if (!slotid.equals(other.slotid)) {
            return false;
        }
        if (subslotid == null) {
            if (other.subslotid != null) {
                return false;
            }
        } else if (!subslotid.equals(other.subslotid)) {
            return false;
        }
        return true;
    }

}
