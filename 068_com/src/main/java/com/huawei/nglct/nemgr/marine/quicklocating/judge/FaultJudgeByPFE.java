/*
 * Picks the alarmed PFE whose voltage moved most from its history PM, so the fault can be located
 * by pump power change. confirmFault starts an asynchronous voltage query for every alarmed PFE
 * through TEPFEVoltageGetter, handing it this judge. It polls isQueryPFEStatusEnd in 10 s slices
 * for up to 20 minutes. It then scores the collected map: a PFE counts only if its three current
 * samples all succeeded and each agrees with the one before it. Its first sample is compared with
 * a freshly queried history PM, and the largest absolute difference wins and is stored as the
 * selected PFE in the manager's FaultLocationObj.
 */
package com.huawei.nglct.nemgr.marine.quicklocating.judge;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nemgr.marine.e2ecommon.TEPFEStatusObj;
import com.huawei.nglct.nemgr.marine.quicklocating.QuickLocatingMainMgr;

import java.util.Map;
import java.util.Set;

/**
 * Description: Determining faulty segment by the variation of pump optical power <br>
 */
class FaultJudgeByPFE extends FaultJudge {

    private static final float CHANGE_BOUND = 0.1f;

    /**
     * The PFE with the largest voltage change found so far; reset to null at each scoring pass.
     */
    private TEPFEStatusObj selectedPfeObj = null;
    /**
     * The change of selectedPfeObj. It is not reset between passes, but a null selectedPfeObj lets
     * the first candidate replace it anyway.
     */
    private int changeVolValue = 0;
    private TEPFEVoltageGetter pfeVolGetter = null;
    // If the value is true,it stands for all data is finished
    private boolean isQueryPFEStatusEnd = false;

    public FaultJudgeByPFE(QuickLocatingMainMgr mainMgr) {
        super(mainMgr);
    }
    
    @Override
    public int confirmFault() {
        if (mainMgr.isEnd()) {
            return 0;
        }
        int retCode = 0;
        // Ask all the alarmed PFEs for their status
        queryPFEStatus();
        int timeCounter = 0;
        synchronized (this) {
            // The loop exits only once setQueryPFEStatusEnd(true) has been called, or after 120
            // slices of 10000 ms.
            while (!isQueryPFEStatusEnd() && timeCounter < 1200000) {
                try {
                    timeCounter += WAITING_ONCE_TIME;
                    wait(WAITING_ONCE_TIME);
                } catch (InterruptedException e) {
                    TELogFactory.getNormalLogger().error("waiting time out!", e);
                }
            }
        }
        if (!isQueryPFEStatusEnd() && timeCounter >= 1200000) {
            setQueryPFEStatusEnd(true);
            TELogFactory.getNormalLogger().error("getFaultPointByPFE time out!");
            retCode = 1090650120;
        } else {
            // A run the manager ended during the wait gives 0 instead of a judgment.
            if (mainMgr.isEnd()) {
                return 0;
            }
            retCode = confirmFault(pfeVolGetter.getPfeVoltageMap());
        }
        return retCode;
    }
    
    public void queryPFEStatus() {
        // A new getter on each call, built over the alarm list's current PFE set.
        pfeVolGetter = new TEPFEVoltageGetter(alarmNeLists.getvAlarmPFELst());
        pfeVolGetter.getPFEsVoltage(this);
    }
    
    public boolean isQueryPFEStatusEnd() {
        return isQueryPFEStatusEnd;
    }

    public void setQueryPFEStatusEnd(boolean isQueryPFEStatusEnd) {
        this.isQueryPFEStatusEnd = isQueryPFEStatusEnd;
    }

    /**
     * Returns 0 with a PFE selected, or an error code when the map is null or empty or no PFE
     * passes the checks. Entries are scored in map iteration order.
     */
    public int confirmFault(Map<Integer, TEPFEStatusObj[]> pfeStatusObjMap) {
        boolean allQueryFail = true;
        if (null == pfeStatusObjMap || pfeStatusObjMap.isEmpty()) {
            allQueryFail = true;
            TELogFactory.getNormalLogger().error("confirmFault error: pfeStatusObjMap is null or empty!");
        } else {
            Set<Map.Entry<Integer, TEPFEStatusObj[]>> mapEntrySet = pfeStatusObjMap.entrySet();
            selectedPfeObj = null;
            final int FIRST_INDEX = 0;
            for (Map.Entry<Integer, TEPFEStatusObj[]> mapEntry : mapEntrySet) {
                int aPfeID = mapEntry.getKey();
                TEPFEStatusObj[] pfeStatusArr = mapEntry.getValue();
                boolean isFull = isFullPFEStatus(pfeStatusArr);
                // History PM is queried only for PFEs whose current samples passed the check, and
                // the NE ID is taken from the first sample.
                TEPFEStatusObj pfeHisObj = isFull ? getPFEHistoryPM(pfeStatusArr[FIRST_INDEX].getNeid()) : null;
                if (!isFull || null == pfeHisObj || 0 != pfeHisObj.getQueryResult()) {
                    TELogFactory.getNormalLogger().debug(aPfeID + "has not full infomation.");
                    continue;
                }
                allQueryFail = false;
                // Only the first current sample is compared with the history value.
                getGreatChangePFE(pfeStatusArr[FIRST_INDEX], pfeHisObj);
            }
        }
        int errCode = 0;
        if (allQueryFail || null == selectedPfeObj) {
            errCode = 1090615232;
        } else {
            mainMgr.getLocationObj().setSelectedPFE(selectedPfeObj);
            TELogFactory.getNormalLogger().info("The selected PFE is " + selectedPfeObj.getNeName());
        }
        return errCode;
    }
    
    private boolean isFullPFEStatus(TEPFEStatusObj[] pfeStatusArr) {
        boolean isFull = true;
        final int FIRST_INDEX = 0;
        // Exactly three samples are required; any other length, or a null array, fails.
        if (null == pfeStatusArr || 3 != pfeStatusArr.length) {
            isFull = false;
            TELogFactory.getNormalLogger().debug("pfeStatusArr is null!");
        } else {
            TEPFEStatusObj prePfeObj = pfeStatusArr[FIRST_INDEX];
            if (null == prePfeObj || 0 != prePfeObj.getQueryResult()) {
                isFull = false;
                TELogFactory.getNormalLogger().debug("prePfeObj is null or the query result is fail!");
            } else {
                // The approximate check is chained: sample 0 against 1, then 1 against 2.
                for (int i = 1, len = pfeStatusArr.length; i < len; i++) {
                    TEPFEStatusObj pfeObj = pfeStatusArr[i];
                    if (!isRightPFEStatus(pfeObj, prePfeObj)) {
                        isFull = false;
                        break;
                    } else {
                        prePfeObj = pfeObj;
                    }
                }
            }
        }
        TELogFactory.getNormalLogger().debug("this result of isFullPFEStatus is " + isFull);
        return isFull;
    }
    
    private void getGreatChangePFE(TEPFEStatusObj pfeObj, TEPFEStatusObj pfeHistoryObj) {
        if (null == pfeHistoryObj || 0 != pfeHistoryObj.getQueryResult()) {
            TELogFactory.getNormalLogger().error("Getting PFE history PM fail!");
        } else {
            int hisVoltage = pfeHistoryObj.getVoltage();
            int curVoltage = pfeObj.getVoltage();
            // Example: history 500 and current 430 give 70. A later PFE with a difference of 40
            // does not replace it; an equal difference does not either, because the comparison is
            // strict.
            int aDiff = Math.abs(hisVoltage - curVoltage);
            if (null == selectedPfeObj || aDiff > changeVolValue) {
                selectedPfeObj = pfeObj;
                changeVolValue = aDiff;
            }
        } 
    }
    
    private boolean isRightPFEStatus(TEPFEStatusObj pfeObj, TEPFEStatusObj prePfeObj) {
        // A missing sample or a failed query fails at once, before approximate is called.
        boolean isRight = (null == pfeObj || 0 != pfeObj.getQueryResult()) ? false : true;
        if (isRight) {
            isRight = prePfeObj.approximate(pfeObj);
        }
        return isRight;
    }
    
    private TEPFEStatusObj getPFEHistoryPM(int pfeNeId) {
        TEPFEStatusObj pfeHisObj = new TEPFEStatusObj(pfeNeId);
        // Queries on a new status object for this NE; the caller reads getQueryResult to see
        // whether the query succeeded.
        pfeHisObj.queryHisPM(true, getWriteLogInfo());
        return pfeHisObj;
    }
    
    public TEPFEStatusObj getSelectedPfeObj() {
        return selectedPfeObj;
    }
    
    @Override
    public void locationEnding() {
        // Only signals the getter, if a query was started. The end flag that confirmFault waits on
        // is not set here.
        if (null != pfeVolGetter) {
            // set ending flag
            pfeVolGetter.setEnding(true);
        }
    }
    
}
