/*
 * Shared base for the fault judges that QFJudgeMgr creates. Each judge keeps the run's main
 * manager and the AlarmNELists it handed out at construction. Subclasses implement confirmFault,
 * which returns 0 or an error code, and locationEnding, which stops a judgment in progress.
 */
package com.huawei.nglct.nemgr.marine.quicklocating.judge;

import com.huawei.nglct.nemgr.marine.e2ecommon.WriteLogInfo;
import com.huawei.nglct.nemgr.marine.quicklocating.QuickLocatingMainMgr;
import com.huawei.nglct.nemgr.marine.quicklocating.datamodule.AlarmNELists;

/**
 * Description: Judge the task failed or not<br>
 */
abstract class FaultJudge implements QFJudgeInf {
    /**
     * Length of one wait() slice in milliseconds. The subclasses poll their end flags at this
     * interval, up to 1200000 ms in total, which is 120 slices.
     */
    protected static final int WAITING_ONCE_TIME = 10000;
    protected AlarmNELists alarmNeLists = null;
    protected QuickLocatingMainMgr mainMgr = null;
    
    public FaultJudge(QuickLocatingMainMgr mainMgr) {
        this.mainMgr = mainMgr;
        // Fetched once here, so mainMgr must already hold its alarm lists when the judge is built.
        alarmNeLists = mainMgr.getAlarmNeLists();
    }
    
    @Override
    public abstract int confirmFault();

    @Override
    public abstract void locationEnding();
    
    /**
     * Null only if the judge was built without a manager, which the constructor itself would not
     * allow, since it calls mainMgr first.
     */
    protected WriteLogInfo getWriteLogInfo() {
        if (null != mainMgr) {
            return mainMgr.getInfo();
        }
        return null;
    }
}
