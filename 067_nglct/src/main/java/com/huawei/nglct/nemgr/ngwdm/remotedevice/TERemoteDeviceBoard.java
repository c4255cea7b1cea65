/*
 * Value holder for one board at either end of a remote-device link: its slot, board type, name and
 * the port numbers it supports. Equality and hashing use only slot and board type.
 */
package com.huawei.nglct.nemgr.ngwdm.remotedevice;

import com.huawei.nglct.nelist.TEBoard;

import java.util.ArrayList;
import java.util.List;

public class TERemoteDeviceBoard {
    // 远端对端单板保存当前单板slotid,boardtype
    private int slotid = -1;
    private int boardType = -1;
    private String boardName  = "";
    // 当前对端单板对应的对端端口列表
    private List<Integer> supportPortList = null;

    public int getSlotid() {
        return slotid;
    }

    public void setSlotid(int slotid) {
        this.slotid = slotid;
    }

    public String getBoardName() {
        return boardName;
    }

    public void setBoardName(String boardName) {
        this.boardName = boardName;
    }

    public void setSupportPortList(List<Integer> supportPortList) {
        this.supportPortList = supportPortList;
    }

    public int getBoardType() {
        return boardType;
    }

    public void setBoardType(int boardType) {
        this.boardType = boardType;
    }

    public List<Integer> getSupportPortList() {
        return supportPortList;
    }

    /**
     * Writes the same field as setSupportPortList.
     */
    public void setSrcPortList(List<Integer> srcPortList) {
        this.supportPortList = srcPortList;
    }

    /**
     * Creates the list on first use and then appends; duplicate port ids are kept.
     */
    public void addSupportPortList(int portid) {
        if (supportPortList == null) {
            supportPortList = new ArrayList<Integer>();
        }
        supportPortList.add(portid);
    }
    public TERemoteDeviceBoard() {

    }

    // 保存本端单板信息及支持的端口列表
    public TERemoteDeviceBoard(TEBoard currentBoard, List<Integer> portList) {
        this.slotid =currentBoard.getSlotID();
        this.boardType = currentBoard.getBoardType();
        this.boardName = currentBoard.getBoardName();
        this.supportPortList = portList;
    }
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + boardType;
        result = prime * result + slotid;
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
        TERemoteDeviceBoard other = (TERemoteDeviceBoard) obj;
        if (boardType != other.boardType) {
            return false;
        }
        // 如果slotid和boardType相同则认为数据重复，不管其他数据是否相同
        if (slotid != other.slotid) {
            return false;
        }
        return true; 
     }

}
