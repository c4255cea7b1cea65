/*
 * Holds one reported AM event, with its time, mode, direction and event type, and orders events by
 * report time through its compare method. Mode, direction and event type stay -1 until set.
 */
package com.huawei.nglct.nemgr.rtn.amgraphic;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Date;

public class AMData implements Comparator, Serializable {
    private static final long serialVersionUID = 4924761731182114500L;

    /**
     * 上报的时间
     */
    private java.util.Date date;

    /**
     * AM模式
     */
    private int amMode = -1;

    /**
     * 方向
     */
    private int amDirection = -1;

    /**
     * 事件类型
     */
    private int amEvtType = -1;

    /**
     * 临时存储
     */
    int[] tmp = new int[2];

    int count = 0;

    /**
     * 
     * 比较两个对象的大小，即比较时间前后
     */
    @Override
    public int compare(Object arg0, Object arg1) {
        // Both arguments must be AMData with non-null dates, or the cast or Date.compareTo throws;
        // earlier dates sort first.
        AMData first = (AMData) arg0;
        AMData second = (AMData) arg1;
        return first.getDate().compareTo(second.getDate());
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public int getAmMode() {
        return amMode;
    }

    public void setAmMode(int amMode) {
        this.amMode = amMode;
    }

    public int getAmdirection() {
        return amDirection;
    }

    public void setAmdirection(int amdirection) {
        this.amDirection = amdirection;
    }

    public int getAmEvtType() {
        return amEvtType;
    }

    public void setAmEvtType(int amEvtType) {
        this.amEvtType = amEvtType;
    }

    @Override
    public String toString() {

        return "amMode=" + this.amMode + ",amDirection=" + this.amDirection + ",snrAVG=" + this.amEvtType;

    }
}
