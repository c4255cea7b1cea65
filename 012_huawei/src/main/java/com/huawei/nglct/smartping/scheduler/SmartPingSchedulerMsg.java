/*
 * Runs one ping test case as a small state machine driven by the two scheduler pools: each run
 * dispatches on the stop flag, the timeout flag and the operation status. Status 1 configures the
 * device on the set pool, then moves the message to status 2 on the get pool. There it polls for
 * results at the test case's interval until the test finishes, fails, times out or is stopped.
 * Each device call is wrapped in a getToken/releaseToken pair from the shared cache, and a refused
 * slot reschedules the same step one second later. Every ending path goes through remove, which
 * stops and deletes the test on the device, drops the message from the cache and clears its test
 * case.
 */
package com.huawei.nglct.smartping.scheduler;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.nglct.smartping.TESmartPingResultApi;
import com.huawei.nglct.smartping.TestCaseInfo;

import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;

/**
 * smartping开启任务消息定义
 */
public class SmartPingSchedulerMsg extends TimerTask {
    private static final Logger LOGGER = TELogFactory.getE2ELogger();

    /**
     * 设备id
     */
    private int iDevID;

    /**
     * 测试实例
     */
    private TestCaseInfo oTestCase;

    /**
     * 操作状态
     * 1：配置
     * 2：获取结果
     * 4：等待
     */
    private int iOpStatus;

    /**
     * 是否停止
     */
    private Boolean bStopped;

    /**
     * 是否超时
     */
    private Boolean bTimeOut;

    /**
     * SmartPingSchedulerMsg  构造方法
     */
    public SmartPingSchedulerMsg() {
        // The no-argument form leaves the test case null and the device id at -1, so a run before
        // setoTestCase is called goes to processSet and ends in remove, which returns on the null
        // test case.
        this.iOpStatus = 1;
        this.bStopped = false;
        this.bTimeOut = false;
        this.iDevID = -1;
    }

    /**
     * SmartPingSchedulerMsg 构造方法
     * @param iDevID iDevID
     * @param oTestCase oTestCase
     */
    public SmartPingSchedulerMsg(int iDevID, TestCaseInfo oTestCase) {
        this.oTestCase = oTestCase;
        //第一次运行需要配置
        this.iOpStatus = 1;

        this.bStopped = false;
        this.bTimeOut = false;
        this.iDevID  = iDevID;
    }

    @Override
    public void run() {
        doMsg();
    }

    /**
     * 消息处理方法
     */
    private void doMsg() {
        //停止
        LOGGER.info("Enter into doMsg(), m_bStopped is " + bStopped + " ,m_bTimeOut is " + bTimeOut + " ,iOpStatus is " + iOpStatus);
        // A stop request outranks a timeout, and both outrank the current status, so a flag set
        // between runs takes effect on the next run whichever step was pending.
        if (bStopped) {
            processStop();
            return;
        }

        if (bTimeOut) {
            processTimeOut();
            return;
        }

        if (1 == iOpStatus) {
            processSet();
            return;
        }

        if (2 == iOpStatus) {
            processGet();
            return;
        }

        if (4 == iOpStatus) {
            processWait();
            return;
        }

        // Any status other than 1, 2 or 4 reports an error for the test and removes it.
        processOther();
    }

    /**
     * 系统超时
     */
    public void timeOut() {
        // Only sets the flag; the timeout is reported on the next run, through processTimeOut.
        this.bTimeOut = true;
    }

    /**
     * 配置设备
     */
    private void processSet() {
        LOGGER.info("Enter into processSet()...");
        if (null == oTestCase) {
            remove(this);
            return;
        }
        //获取高并发控制
        if (SmartPingSchedulerCache.getInstance().getToken(iDevID)) {
            // The slot is held just for setOp. The finally block gives it back on every exit,
            // including the early returns, but only after any remove call in the try or catch has
            // run, so remove asks for a second slot on the same device while this one is still
            // counted.
            try {
                //配置
                ErrorInfo oErrorInfo = oTestCase.setOp();

                // A non-zero code is reported to the result API with the device's message, or a
                // fixed text when it has none, encoded by getBytes with the platform default
                // charset; the test is then marked stopped and torn down.
                if (oErrorInfo.getErrorCode() != 0) {
                    TESmartPingResultApi oTEDiagResultApi = new TESmartPingResultApi();
                    if (null != oErrorInfo.getErrorMessage()) {
                        oTEDiagResultApi.notifyTestCaseError(oTestCase, oErrorInfo.getErrorCode(), oErrorInfo.getErrorMessage().getBytes());
                    } else {
                        oTEDiagResultApi.notifyTestCaseError(oTestCase, oErrorInfo.getErrorCode(), "TestCase execute failed".getBytes());
                    }
                    this.bStopped = true;
                    remove(this);
                    return;
                }
            } catch (Exception ex) {
                // An exception from setOp is only logged, not reported to the result API, before
                // teardown.
                LOGGER.error("oTestCase.setOp() error, " + ex.getMessage());
                remove(this);
                return;
            } finally {
                SmartPingSchedulerCache.getInstance().releaseToken(iDevID);
            }

            //设置开始时间
            oTestCase.setiExecBeginTime(System.currentTimeMillis());
            LOGGER.info("TestCase is " + oTestCase.getTestName() + " iExecBeginTime is " + System.currentTimeMillis());

            //判断是否停止
            if (bStopped) {
                // A stop requested while setOp was running is honoured here, before the message
                // moves on to polling after the test case's first-get delay in seconds.
                remove(this);
                return;
            }
            //获取状态
            this.iOpStatus = 2;
            //加入等待队列
            SmartPingSchedulerQueue.getInstance().getGetQueue().schedule(this,
                    getTestCase().getGetFirstTime(), TimeUnit.SECONDS);
        } else {
            LOGGER.info("processSet getToken() failed, The DevID is " + this.iDevID + ", testName is " + oTestCase.getTestName());
            // A refused slot leaves the status at 1 and retries the whole configure step on the
            // set pool one second later.
            SmartPingSchedulerQueue.getInstance().getSetQueue().schedule(this, 1L, TimeUnit.SECONDS);
        }
    }

    /**
     * 停止
     */
    private void processStop() {
        LOGGER.info("Enter into processStop();");
        remove(this);
    }

    /**
     * 获取结果
     */
    private void processGet() {
        LOGGER.info("Enter into processGet().");
        if (null == oTestCase) {
            remove(this);
            return;
        }

        // Passing the test case's own timeout only raises the flag: this run still polls once, and
        // unless that poll ends the test, the timeout error is sent on the next run.
        if (oTestCase.isTimeOut()) {
            timeOut();
            LOGGER.info("testCase is TimeOut. The testName is " + oTestCase.getTestName());
        }

        //获取高并发控制
        if (SmartPingSchedulerCache.getInstance().getToken(iDevID)) {
            LOGGER.error("TestCase is " + oTestCase.getTestName() + ",iExecBeginTime = " + oTestCase.getiExecBeginTime() + ",iNowTime = " + System.currentTimeMillis() + ",getTimeOut() = " + oTestCase.getiTimeOut());
            try {
                //获取结果
                ErrorInfo oErrorInfo = oTestCase.getOp();

                // Code 47010 is let through like 0, so the message keeps polling instead of
                // failing; any other non-zero code is reported and ends the test.
                if (oErrorInfo.getErrorCode() != 0 && oErrorInfo.getErrorCode() != 47010) {
                    TESmartPingResultApi oTEDiagResultApi = new TESmartPingResultApi();
                    if (null != oErrorInfo.getErrorMessage()) {
                        oTEDiagResultApi.notifyTestCaseError(oTestCase, oErrorInfo.getErrorCode(),
                                oErrorInfo.getErrorMessage().getBytes());
                    } else {
                        oTEDiagResultApi.notifyTestCaseError(oTestCase, oErrorInfo.getErrorCode(),
                                "TestCase execute failed".getBytes());
                    }
                    remove(this);
                    return;
                }
            } catch (Exception ex) {
                LOGGER.error("oTestCase.getOp() error, " + ex.getMessage());
                remove(this);
                return;
            } finally {
                SmartPingSchedulerCache.getInstance().releaseToken(iDevID);
            }

            // A finished test reports its results, is marked stopped and torn down; otherwise
            // polling repeats after the test case's get interval in seconds.
            if (oTestCase.isFinished()) {
                LOGGER.info("The testCase " + oTestCase.getTestName() + " is finished.");
                TESmartPingResultApi oTEDiagResultApi = new TESmartPingResultApi();
                oTEDiagResultApi.notifyTestCaseResult(oTestCase);
                this.bStopped = true;
                remove(this);
                return;
            }
            //判断是否停止
            if (bStopped) {
                remove(this);
                return;
            }
            //加入队列
            SmartPingSchedulerQueue.getInstance().getGetQueue().schedule(this,
                    oTestCase.getGetIntevalTime(), TimeUnit.SECONDS);
        } else {
            LOGGER.info("processGet  getToken() failed, The DevID is " + this.iDevID + " , testName is " + oTestCase.getTestName());
            // A refused slot retries the poll on the get pool one second later, with the status
            // unchanged.
            SmartPingSchedulerQueue.getInstance().getGetQueue().schedule(this, 1L, TimeUnit.SECONDS);
        }
    }

    /**
     * 等待
     */
    private void processWait() {
        LOGGER.info("Enter into processWait().");
        if (null == oTestCase) {
            LOGGER.error("do processWait(), this this.oTestCase is null.");
            remove(this);
            return;
        }

        long iNowTime = System.currentTimeMillis();
        // Whole seconds since configuration, by integer division, with no device call and so no
        // slot: a begin time of 1,000,000 ms and a current time of 1,125,900 ms give 125. With a
        // timeout of 60 the limit is 120, so 125 raises the timeout flag and the next run reports
        // it.
        long iTotalTime = (iNowTime - oTestCase.getiExecBeginTime()) / 1000;
        LOGGER.error("iTotalTime is :" + iTotalTime + "; this.oTestCase.getiTimeOut()" + oTestCase.getiTimeOut());

        //超时时间之外再宽限60秒
        if (iTotalTime > oTestCase.getiTimeOut() + 60) {
            timeOut();
            bTimeOut = true;
        }

        // A stop still wins over waiting; otherwise the message checks again after the get
        // interval.
        if (bStopped) {
            remove(this);
            return;
        }
        //加入队列等待
        SmartPingSchedulerQueue.getInstance().getGetQueue().schedule(this,
                oTestCase.getGetIntevalTime(), TimeUnit.SECONDS);
    }

    /**
     * 超时
     */
    private void processTimeOut() {
        LOGGER.info("Enter into processTimeOut().");
        if (null == oTestCase) {
            LOGGER.error("do processTimeOut(), this this.oTestCase is null.");
            remove(this);
            return;
        }
        TESmartPingResultApi oTEDiagResultApi = new TESmartPingResultApi();
        // The timeout is reported with a fixed error code and an empty message, then the test is
        // torn down on the device.
        oTEDiagResultApi.notifyTestCaseError(oTestCase, 555798758, "".getBytes());
        remove(this);
    }

    /**
     * 其他
     */
    private void processOther() {
        LOGGER.info("Enter into processOther().");
        if (null == oTestCase) {
            LOGGER.error("do processOther(), this this.oTestCase is null.");
            remove(this);
            return;
        }
        TESmartPingResultApi oTEDiagResultApi = new TESmartPingResultApi();
        // Same reporting path as a timeout, but with a different fixed code.
        oTEDiagResultApi.notifyTestCaseError(oTestCase, 555798665, "".getBytes());
        remove(this);
    }

    /**
     * 执行测试完成，或者异常后，清除消息
     * @param oMsg oMsg
     */
    public void remove(SmartPingSchedulerMsg oMsg) {
        // Returns without a device call or slot when there is nothing to tear down, so once the
        // test case has been cleared, later calls for this message do nothing.
        if (null == oMsg) {
            return;
        }
        TestCaseInfo oTestCase = oMsg.getTestCase();
        if (null == oTestCase) {
            return;
        }
        // The slot is taken for this message's own device id. stopOp runs before delOp, and if
        // either throws, the catch returns at once; finally still runs, so the slot is released,
        // the cache entry is dropped and the test case is cleared whether or not the device calls
        // succeeded.
        if (SmartPingSchedulerCache.getInstance().getToken(iDevID)) {
            try {
                //停止
                oTestCase.stopOp();
                oTestCase.delOp();
            } catch (Exception ex) {
                return;
            } finally {
                SmartPingSchedulerCache.getInstance().releaseToken(this.iDevID);
                SmartPingSchedulerCache.getInstance().remove(oMsg);
                this.oTestCase = null;
            }
        } else {
            LOGGER.info("remove() getToken() failed, The DevID is " + this.iDevID + " , testName is " + oTestCase.getTestName());
            // Without a slot, the teardown is retried by rerunning this message on the get pool
            // after one second; that run dispatches again from the flags and status rather than
            // calling remove directly.
            SmartPingSchedulerQueue.getInstance().getGetQueue().schedule(this, 1L, TimeUnit.SECONDS);
        }
    }

    /**
     * Getter method
     * @return the iDevID
     */
    public int getDevID() {
        return iDevID;
    }

    /**
     *  Setter method
     * @param iDevID the iDevID to set
     */
    public void setDevID(int iDevID) {
        this.iDevID = iDevID;
    }

    /**
     * Getter method
     * @return the oTestCase
     */
    public TestCaseInfo getTestCase() {
        return oTestCase;
    }

    /**
     * Setter method
     * @param oTestCase the oTestCase to set
     */
    public void setoTestCase(TestCaseInfo oTestCase) {
        // Changing the test case leaves the cache untouched, and the cache keeps the message under
        // the name it had at push.
        this.oTestCase = oTestCase;
    }

    /**
     * Getter method
     * @return the bStopped
     */
    public Boolean getStopped() {
        return bStopped;
    }

    /**
     * Setter method
     * @param bStopped the bStopped to set
     */
    public void setStopped(Boolean bStopped) {
        this.bStopped = bStopped;
    }

    /**
     * Getter method
     * @return the bTimeOut
     */
    public Boolean getTimeOut() {
        return bTimeOut;
    }

    /**
     * Setter method
     * @param bTimeOut the bTimeOut to set
     */
    public void setTimeOut(Boolean bTimeOut) {
        this.bTimeOut = bTimeOut;
    }

    /**
     *  Getter method
     * @return the iOpStatus
     */
    public int getiOpStatus() {
        return iOpStatus;
    }

    /**
     * Setter method
     * @param iOpStatus the iOpStatus to set
     */
    public void setiOpStatus(int iOpStatus) {
        // A status other than 1, 2 or 4 sends the next run to processOther.
        this.iOpStatus = iOpStatus;
    }
}
