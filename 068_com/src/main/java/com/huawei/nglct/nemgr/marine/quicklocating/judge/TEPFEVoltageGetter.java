/*
 * Samples the voltage of a fixed set of PFE NEs on a background timer and wakes a waiting
 * FaultJudgeByPFE when sampling stops. The constructor gives each ID a three-slot array in
 * pfeVoltageMap. getPFEsVoltage stores the judge and starts the timer, and each run of the timer
 * task fills one slot for every ID. After the third run, or after the first run that follows
 * setEnding(true), the timer is cancelled and the judge's end flag is set while holding the
 * judge's monitor.
 */
package com.huawei.nglct.nemgr.marine.quicklocating.judge;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nemgr.marine.e2ecommon.TEPFEStatusObj;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 通过定时器每隔2分钟查询一次this.pfeIDList中各PFE电压值, 共连续查询3次
 */
public class TEPFEVoltageGetter {
    
    // 需要查询电压的PFE NE ID集合
    private Set<Integer> pfeIDList = null;
    
    /**
     * The Timer thread exists from construction. Once endTimer has cancelled it, any further
     * schedule call throws IllegalStateException, so the timer can only be started for one
     * sampling pass per instance.
     */
    private Timer queryTimer = new Timer(TIMER_NAME);
    
    private static final String TIMER_NAME = "TEPFEVoltageGetterTimer";
    
    public static final int TIMER_PERIOD = 2 * 60 * 1000;
    
    // 连续查询3次电压值
    private static final int QUERY_COUNT = 3;
    
    /**
     * Keys are fixed in the constructor. Slot k of each array holds the result of run k, so the
     * slots after an early end stay null.
     */
    private Map<Integer, TEPFEStatusObj[]> pfeVoltageMap = new HashMap<Integer, TEPFEStatusObj[]>();
    
    private FaultJudgeByPFE faultJudge = null;
    
    private boolean isEnding = false;
    
    public TEPFEVoltageGetter(Set<Integer> pfeList) {
        this.pfeIDList = pfeList;
        for (Integer pfeNeID : pfeList) {
            pfeVoltageMap.put(pfeNeID, new TEPFEStatusObj[QUERY_COUNT]);
        }
    }
    
    /**
     * 获取最先返回电压正常的PFE, 当前固定返回空字符串
     * @return 空字符串
     */
    public String getStartingPFE() {
        return "";
    }
    
    public void getPFEsVoltage(FaultJudgeByPFE faultJudge) {
        this.faultJudge = faultJudge;
        startVolQueryTimer();
    }
    
    public Set<Integer> getPfeIDList() {
        return pfeIDList;
    }

    private void startVolQueryTimer() {
        VoltageQueryTmTask queryTimeTask = new VoltageQueryTmTask();
        // The first run has delay 0 and the rest follow every 120000 ms, so the three samples are
        // taken at about 0, 2 and 4 minutes.
        queryTimer.scheduleAtFixedRate(queryTimeTask, 0, TIMER_PERIOD);
    }
    
    private void endTimer() {
        synchronized (queryTimer) {
            queryTimer.cancel();
        }
    }
    
    private TEPFEStatusObj queryVoltage(Integer pfeID) {
        TEPFEStatusObj pfeStatusObj = new TEPFEStatusObj(pfeID);
        // This reads faultJudge, so it must only run after getPFEsVoltage has stored it.
        pfeStatusObj.queryVoltage(true, faultJudge.getWriteLogInfo());
        return pfeStatusObj;
        
    }
    
    private class VoltageQueryTmTask extends TimerTask {
        
        private int count = 0;
        
        @Override
        public void run() {
            for (Integer pfeNeId : pfeVoltageMap.keySet()) {
                TEPFEStatusObj pfeStatusObj = queryVoltage(pfeNeId);
                TEPFEStatusObj[] voltageArr = pfeVoltageMap.get(pfeNeId);
                // count is used as the slot index before it is incremented, so runs 0, 1 and 2
                // write slots 0, 1 and 2. Example: if setEnding(true) is called after the first
                // run, the second run still fills slot 1 and then ends, leaving slot 2 null.
                voltageArr[count] = pfeStatusObj;
            }
            count++;
            if (count >= QUERY_COUNT || isEnding) {
                // 电压查询结束
                endTimer();
                isEnding = true;
                notifyJudge();
            }
        }
        
    }
    
    public void setEnding(boolean isEnding) {
        this.isEnding = isEnding;
    }
    
    public Map<Integer, TEPFEStatusObj[]> getPfeVoltageMap() {
        return pfeVoltageMap;
    }
    
    private void notifyJudge() {
        try {
            // Object.notifyAll requires holding the judge's monitor. Setting the flag inside the
            // same block means threads waiting on faultJudge see it set once they wake.
            synchronized (faultJudge) {
                try {
                    faultJudge.setQueryPFEStatusEnd(true);
                    faultJudge.notifyAll();
                } catch (Exception e) {
                    TELogFactory.getNormalLogger()
                            .error("TEPFEVoltageGetter ---- quick locating is end by thread exception!");
                    TELogFactory.getNormalLogger().error("Query PFE Voltage failed", e);
                }
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("error:", e);
        }
    }
}
