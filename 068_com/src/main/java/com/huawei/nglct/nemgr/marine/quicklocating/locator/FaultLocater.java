/*
 * Runs the shared part of a quick fault location. A subclass computes the result in
 * getFaultLocateResult. faultLocate then blocks until locateFaultEnd is set or a time limit
 * passes. On success it saves the fault point from the shared FaultLocationObj, which comes from
 * the main manager at construction, and then updates the client lamp.
 */
package com.huawei.nglct.nemgr.marine.quicklocating.locator;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nemgr.marine.e2ecommon.TEMarineE2EUtil;
import com.huawei.nglct.nemgr.marine.e2ecommon.TEQuickFaultDaoService;
import com.huawei.nglct.nemgr.marine.quicklocating.QuickLocatingMainMgr;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineQuickFaultInfoPO;

/**
 * Marine近端IPASS快速故障定位基类 定义通用的流程等方法和成员
 */
abstract class FaultLocater implements QFLocatorInf {
    
    protected FaultLocationObj locationObj = null;
    
    protected QuickLocatingMainMgr mainMgr = null;

    private static final int WAITING_ONCE_TIME = 10 * 1000;
    
    protected boolean locateFaultEnd = false;
    
    /**
     * 构造方法
     * 
     * @param mainMgr 近端IPASS快速故障定位任务主控
     */
    public FaultLocater(QuickLocatingMainMgr mainMgr) {
        this.locationObj = mainMgr.getLocationObj();
        this.mainMgr = mainMgr;
        
    }
    
    @Override
    public int faultLocate() {
        // 定位结果
        int retCode = this.getFaultLocateResult();
        
        int timeCounter = 0;
        synchronized (this) {
            // Each pass adds 10000 ms to timeCounter and waits up to that long on this object's
            // monitor. The loop stops after at most 120 passes (1200000 ms counted), or earlier
            // once locationEnding or setLocateFaultEnd has set the flag. A wait that wakes early
            // still counts as a full slice.
            while (!isLocateFaultEnd() && timeCounter < 1200000) {
                try {
                    timeCounter += WAITING_ONCE_TIME;
                    wait(WAITING_ONCE_TIME);
                } catch (InterruptedException e) {
                    TELogFactory.getNormalLogger().error("locatingPoint failed: ", e);
                }
            }
        }
        // On time out the flag is set so that later checks see the location as finished. Whatever
        // getFaultLocateResult returned is replaced with the time-out error code.
        if (!isLocateFaultEnd() && timeCounter >= 1200000) {
            this.setLocateFaultEnd(true);
            TELogFactory.getNormalLogger().error("locatingFaultPoint time out!");
            retCode = 1090650120;
        }
        if (0 == retCode) {
            // 定位成功时保存故障点信息
            TEMarineQuickFaultInfoPO qfInfoPO = locationObj.getFaultPoint()
                    .convertToQFInfoPO();
            // Only a successful locate is saved. The save's own return code then decides whether
            // the lamp status is sent.
            retCode = TEQuickFaultDaoService.getInstance()
                    .saveQuickFaultInfo(qfInfoPO);
        }
        if (0 == retCode) {
            TEMarineE2EUtil.sendQFLampStatusToClient(1);
        }
        return retCode;
    }
    
    /**
     * 不同的定位方式获取定位结果的方法
     * 
     * @return 错误码, 0表示成功
     */
    public abstract int getFaultLocateResult();
    
    /**
     * 计算经纬度
     * 
     * @return 错误码, 0表示成功
     */
    protected int calcLongAndLatLocation() {
        // 2 is returned when no location object is set. Otherwise the code comes from the fault
        // point's calcPointPosition.
        int retCode = 2;
        if (null != this.locationObj) {
            retCode = this.locationObj.getFaultPoint().calcPointPosition();
        }
        return retCode;
    }

    public boolean isLocateFaultEnd() {
        return locateFaultEnd;
    }

    public void setLocateFaultEnd(boolean locateFaultEnd) {
        this.locateFaultEnd = locateFaultEnd;
    }

    @Override
    public void locationEnding() {
        this.locateFaultEnd = true;
    }
}
