/*
 * Holds one board type with its source and sink port names as strings, and prints them as an
 * indented text block. Both port lists start null and are only created by the first add call, so
 * the getters return null until a setter or adder has run.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.oxc;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：光交叉单板端口信息类。
 */
public class TEWDMOXCBoardInfoBean {

    /**
     * 单板类型。
     */
    private int boardType = 0;

    /**
     * 输入端口集合。
     */
    private List srcPortList = null;

    /**
     * 宿端端口集合。
     */
    private List snkPortList = null;

    /**
     * @return 返回单板类型
     */
    public int getBoardType() {
        return boardType;
    }

    /**
     * @param boardType
     *        设置单板类型
     */
    public void setBoardType(int boardType) {
        this.boardType = boardType;
    }

    /**
     * @return 宿端端口
     */
    public List getSnkPortList() {
        return snkPortList;
    }

    /**
     * @param snkPortList
     *        设置宿端端口
     */
    public void setSnkPortList(List snkPortList) {
        this.snkPortList = snkPortList;
    }

    /**
     * @return 输入端口
     */
    public List getSrcPortList() {
        return srcPortList;
    }

    /**
     * @param srcPortList
     *        设置输入端口
     */
    public void setSrcPortList(List srcPortList) {
        this.srcPortList = srcPortList;
    }

    /**
     * @param port
     *        添加输入端口
     */
    public void addSrcPortList(String port) {
        // An adder appends to whatever list is currently set, so after setSrcPortList or
        // setSnkPortList it appends to the caller's own list object.
        if (srcPortList == null) {
            srcPortList = new ArrayList();
        }
        srcPortList.add(port);
    }

    /**
     * @param port
     *        添加宿端端口
     */
    public void addSnkPortList(String port) {
        if (snkPortList == null) {
            snkPortList = new ArrayList();
        }
        snkPortList.add(port);
    }

    /**
     * 重写该类方法。
     *
     * @return 类的字符串
     */
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        // The board type goes on the first line. A null list prints no section, while an empty
        // list prints its header with no ports below it.
        sb.append(this.boardType).append("\n");
        int m;
        if (this.srcPortList != null) {
            sb.append("\t").append("input port:").append("\n");
            m = srcPortList.size();
            for (int i = 0; i < m; i++) {
                // Elements are cast to String, so a list passed in through a setter that holds
                // other element types makes toString throw ClassCastException.
                sb.append("\t\t").append((String) srcPortList.get(i)).append("\n");
            }
        }
        if (this.snkPortList != null) {
            sb.append("\t").append("output port:").append("\n");
            m = snkPortList.size();
            for (int i = 0; i < m; i++) {
                sb.append("\t\t").append((String) snkPortList.get(i)).append("\n");
            }
        }
        return sb.toString();
    }
}
