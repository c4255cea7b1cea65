/*
 * Holds a board's direct slot id, a raw list of standby slots, a shelf type and an NE type string;
 * toString turns the slots into comma-separated text.
 */
package com.huawei.nglct.nelist.model.cpnerelate;

import java.util.ArrayList;

/**
 *单板槽位信息
 * 
 */
public class TEBoardSlotInfo {
    private int directSlotid;
    /**
     * Raw ArrayList; toString prints each element in its own string form.
     */
    private ArrayList standBySlotList = new ArrayList();
    private int shelfType;
    public int getDirectSlotid() {
        return directSlotid;
    }
    public void setDirectSlotid(int directSlotid) {
        this.directSlotid = directSlotid;
    }
    public ArrayList getStandbySlotList() {
        return standBySlotList;
    }
    public void setStandbySlotList(ArrayList standbySlotList) {
        this.standBySlotList = standbySlotList;
    }
    public String toString() {
        StringBuffer strBuf = new StringBuffer();
        int isize = standBySlotList.size();
        // With no standby slots only the direct slot id is printed, e.g. "7"; otherwise only the
        // standby slots appear, so [3, 4] gives "3,4" and the direct slot is left out.
        if(isize<=0) {
            strBuf.append(directSlotid);
        }else {
            strBuf.append(standBySlotList.get(0));
            for(int i=1;i<isize;i++) {
                strBuf.append(",").append(standBySlotList.get(i));
            }
        }
        return strBuf.toString();
    }
    public int getShelfType() {
        return shelfType;
    }
    public void setShelfType(int shelfType) {
        this.shelfType = shelfType;
    }
    public String getNeType() {
        return neType;
    }
    public void setNeType(String neType) {
        this.neType = neType;
    }
  
    private String neType;
}
