/*
 * Holds the input and output of one fault location. Callers set the test line, station, route,
 * selected PFE, fault type and measured distance. A subclass's calcFaultPoint turns these into a
 * FaultPointLocation, and getMailContent and getFaultAlarmNeID read the result back. faultPoint
 * has no setter, so it is only assigned by subclasses.
 */
package com.huawei.nglct.nemgr.marine.quicklocating.locator;

import com.huawei.nglct.nemgr.marine.e2ecommon.TEMarineRoute;
import com.huawei.nglct.nemgr.marine.e2ecommon.TEPFEStatusObj;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineStationPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TESLMLinePO;

/**
 * 快速故障定位对象, 根据不同的定位方式(PFE/OTDR)产生不同的定位信息
 */
public abstract class FaultLocationObj {
    
    protected int faultType = 0;
    
    protected TEPFEStatusObj selectedPFE = null;
    
    protected TESLMLinePO testLinePO = null;

    protected TEMarineStationPO stationPO = null;
    
    protected TEMarineRoute route = null;
    
    /**
     * Stays null until a subclass's calcFaultPoint assigns it. getMailContent checks for null, but
     * getFaultPoint returns the field as is, null included.
     */
    protected FaultPointLocation faultPoint = null;

    /**
     * Defaults to 0.0 until setDistance is called. A subclass may overwrite it while calculating,
     * so a later getDistance can return a different value from the one that was set.
     */
    protected double distance;
    
    public int getFaultType() {
        return faultType;
    }

    public void setFaultType(int faultType) {
        this.faultType = faultType;
    }

    public TEPFEStatusObj getSelectedPFE() {
        return selectedPFE;
    }

    public void setSelectedPFE(TEPFEStatusObj selectedPFE) {
        this.selectedPFE = selectedPFE;
    }
    
    public TESLMLinePO getTestLinePO() {
        return testLinePO;
    }

    public void setTestLinePO(TESLMLinePO testLinePO) {
        this.testLinePO = testLinePO;
    }



    public TEMarineStationPO getStationPO() {
        return stationPO;
    }

    public void setStationPO(TEMarineStationPO stationPO) {
        this.stationPO = stationPO;
    }
    
    public FaultPointLocation getFaultPoint() {
        return faultPoint;
    }

    public TEMarineRoute getRoute() {
        return route;
    }

    public void setRoute(TEMarineRoute route) {
        this.route = route;
    }

    /**
     * 计算故障点的节点等信息
     * @return 错误码, 0表示成功
     */
    public abstract int calcFaultPoint();

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    /**
     * 获取故障点的邮件内容.
     * 
     * @return 邮件内容, 无故障点时为空字符串
     */
    public String getMailContent() {
        if (null != this.faultPoint) {
            return this.faultPoint.getMailContent();
        }
        return "";
    }
    
    /**
     * 从此处获取主控开始判定及定位的NE ID
     * @return 定位的NE ID
     */
    public abstract int getFaultAlarmNeID();
}
