/*
 * Runs one quick fault-locating pass for a set of alarmed NEs. Based on the fault type it picks a
 * judge, a locator and a location object. It confirms the fault, locates it, and sends a report.
 * It then writes an operation log, sends the result code to c_mgr, and removes itself from
 * FuncEntrance's manager list. locationEnding may be called from another thread to stop the pass.
 * The isEnd flag is checked between steps so a stopped pass skips the remaining steps, the log and
 * the c_mgr message.
 */
package com.huawei.nglct.nemgr.marine.quicklocating;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nemgr.marine.e2ecommon.TEMarineE2EUtil;
import com.huawei.nglct.nemgr.marine.e2ecommon.WriteLogInfo;
import com.huawei.nglct.nemgr.marine.quicklocating.datamodule.AlarmNELists;
import com.huawei.nglct.nemgr.marine.quicklocating.judge.QFJudgeInf;
import com.huawei.nglct.nemgr.marine.quicklocating.judge.QFJudgeMgr;
import com.huawei.nglct.nemgr.marine.quicklocating.locator.FaultLocationObj;
import com.huawei.nglct.nemgr.marine.quicklocating.locator.QFLocatorInf;
import com.huawei.nglct.nemgr.marine.quicklocating.locator.QFLocatorMgr;
import com.huawei.nglct.nemgr.marine.quicklocating.reporter.FaultReporter;
import com.huawei.nglct.nemgr.marine.quicklocating.reporter.QFReporterInf;
import com.huawei.nglct.nemgr.marine.quicklocating.util.FaultLocationLogUtil;

import org.slf4j.Logger;

/**
 * 
 * quick locating main manager.
 * 
 */
public class QuickLocatingMainMgr {

    private Logger logger = TELogFactory.getNormalLogger();

    /**
     * Stays null when the pass ends before a fault type is resolved, or when the judge manager
     * returns none.
     */
    private QFJudgeInf judge = null;

    private QFLocatorInf locator = null;

    private QFReporterInf reporter = null;

    private AlarmNELists alarmNeLists = null;

    private WriteLogInfo info = null;

    /**
     * Shared target: the locator fills it and sendFaultReport builds the report from it.
     */
    private FaultLocationObj locationObj = null;

    /**
     * Set only by locationEnding; once true it is never cleared, so this manager cannot be reused.
     */
    private boolean isEnd = false;

    /**
     * Create a new QuickLocatingMainMgr object.
     */
    public QuickLocatingMainMgr() {
        super();
    }

    /**
     * 定位入口.
     * 
     * @param alarmNeLists
     *            {@link AlarmNELists}
     */
    public void locatingEntrance(AlarmNELists alarmNeLists) {
        if (isEnd) {
            return;
        }

        this.alarmNeLists = alarmNeLists;

        // FAULT_VALUE (-1) here means no message from c_mgr arrived.
        int faultType = alarmNeLists.getFaultType();

        logger.debug("Fault type is case" + faultType);

        int retCode = 0;

        // the ReceiveFaultHandler has not got the message from c_mgr.
        if (QuickLocatingConstants.FAULT_VALUE == faultType) {
            logger.error("There is no message in AlarmNELists from CNemgr!");
            // On this path judge and locator stay null, so the else branch below keeps this code
            // instead of replacing it.
            retCode = QuickLocatingConstants.NSERR_NO_SLMCONNECTION;
        } else {
            judge = QFJudgeMgr.getInstance().getJudge(faultType, this);
            locationObj = QFLocatorMgr.getInstance().getLocationObj(faultType);
            locator = QFLocatorMgr.getInstance().getLocator(faultType, this);
        }

        // judge和locator均获取成功时才进行定位
        if ((null != judge) && (null != locator)) {
            // The fault type is recorded on the location object so the report can use it.
            locationObj.setFaultType(faultType);
            // 定位已结束则不再继续
            if (isEnd) {
                return;
            }

            // Zero means the fault is confirmed. Any other value is an error code that is carried
            // through to the log and to c_mgr.
            retCode = judge.confirmFault();

            if (isEnd) {
                return;
            }

            // Locating runs only after a successful confirmation. Otherwise the judge's code is
            // kept.
            retCode = (0 == retCode) ? locator.faultLocate() : retCode;
            if (0 == retCode) {
                // produce fault report
                retCode = sendFaultReport();
            }
        } else {
            // A zero code here means a valid fault type had no judge or locator, so it becomes
            // QUICK_FAULT_CASE2 (2). Example: faultType -1 keeps 0x410177FF.
            retCode = (0 == retCode) ? QuickLocatingConstants.QUICK_FAULT_CASE2 : retCode;
            logger.error("Can not get the judge or locator!");
        }
        
        // A stop requested during locating or reporting suppresses the log and the c_mgr result.
        if (isEnd) {
            return;            
        }
        FaultLocationLogUtil.writeOperLogs(getInfo(), retCode);

        // The same final code that was logged is sent to c_mgr.
        sendMessageToC_Mgr(retCode);            

        // Removes this manager from FuncEntrance's list so endQuickLocating no longer reaches it.
        stopByException();
        
    }

    /**
     * 产生并且发送故障报告.
     * 
     * @return result
     */
    private int sendFaultReport() {

        // new FaultReporter
        reporter = new FaultReporter(locationObj);

        // The reporter is created fresh for each report and kept in the field.
        return reporter.sendFaultReport();
    }

    /**
     * get quick fault locate write log object.
     * 
     * @return WriteLogInfo
     */
    public WriteLogInfo getInfo() {
        // Lazily cached; it stays null until locatingEntrance has stored the alarm lists.
        if ((null == info) && (null != alarmNeLists)) {
            info = alarmNeLists.getWriteLogInfo();
        }
        return info;
    }

    /**
     * it is ending when the manager is no use.
     */
    public void locationEnding() {
        // end judge and locator.
        if (null != judge) {
            // Judge and locator are stopped before the flag is set, so any step they are running
            // is told to end too.
            judge.locationEnding();
        }

        if (null != locator) {
            locator.locationEnding();
        }
        isEnd = true;
    }

    /**
     * 定位结束后的处理.
     */
    private void stopByException() {
        // remove myself from mgr list.
        FuncEntrance.oneLocationOver(this);
    }

    /**
     * 
     * get to Quick Location Object.
     * 
     * @return FaultLocationObj
     * 
     */
    public FaultLocationObj getLocationObj() {
        return locationObj;
    }

    /**
     * get the alarm ne lists.
     * 
     * @return AlarmNELists
     */
    public AlarmNELists getAlarmNeLists() {
        return alarmNeLists;
    }
    /**
     * 给c_mgr发消息.
     * 
     * @param retCode
     *            结果码
     */
    private void sendMessageToC_Mgr(int retCode) {
        // The second argument is always FAULT_VALUE. Only the result code varies.
        TEMarineE2EUtil.sendQFResultMsgToC_Mgr(retCode, QuickLocatingConstants.FAULT_VALUE);
    }

    /**
     * 判断当前定位是否已结束
     * 
     * @return {@link #isEnd}
     */
    public boolean isEnd() {
        return isEnd;
    }

}
