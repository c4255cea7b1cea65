/*
 * A timer task that drives one test case through repeated Get polling on the shared Get executor.
 * Each run checks flags in a fixed priority: first a deferred removal, then stop, then time-out,
 * then the Get operation when iOpStatus is 2, and otherwise a terminal handling. processGet takes
 * the device token from NqaSchedulerCache, calls getOp and releases the token. It then either
 * reschedules itself after the get interval or removes the case. Removal needs the token again in
 * order to stop the operation; if the token is busy, bRemoving is set and the removal is retried
 * every second.
 */
package com.huawei.nglct.nemgr.ptn.y1564.scheduler;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.nglct.nemgr.ptn.y1564.bean.TestCaseInfo;
import com.huawei.nglct.nemgr.ptn.y1564.bean.TestCaseKey;
import com.huawei.nglct.nemgr.ptn.y1564.common.TestCaseFactory;
import com.huawei.nglct.nemgr.ptn.y1564.util.TEY1564Util;

import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;

/**
 * 消息机制
 * 定时器Task定义
 * 1.运行状态,Stop,TimeOut,ProcessGet.
 * 2.stop,删除消息做NE室机的销毁处理。
 * 3.TimeOut,做超时判断。
 * 4.做循环Get事件处理，释放令牌。
 * 
 */
public class NqaSchedulerMsg extends TimerTask {
    
    private static final Logger LOGGER = TELogFactory.getNormalLogger();
    
    private int iDevID;
    
    private TestCaseInfo oTestCase;
    
    // 停止标志
    private Boolean bStopped;
    
    // 超时标志
    private Boolean bTimeOut;
    
    // 当前操作，2 表示Get操作
    private int iOpStatus;
    
    private TestCaseKey testCaseKey;
    
    // 删除待重试标志
    private boolean bRemoving = false;
    
    /**
     * Constructor
     *
     * @param iDevID iDevID
     * @param oTestCase oTestCase
     */
    public NqaSchedulerMsg(int iDevID, TestCaseInfo oTestCase) {
        this.oTestCase = oTestCase;
        // 设置默认操作
        this.iOpStatus = 2;
        // 设置执行状态
        this.bStopped = false;
        // 设置超时状态
        this.bTimeOut = false;
        
        this.iDevID = iDevID;
        
        // The key takes the test case's own device ID, instance ID and test name, which matches
        // the key NqaSchedulerCache.push stores under. A null test case throws here.
        testCaseKey = new TestCaseKey(oTestCase.getDevID(),
                oTestCase.getInstanceID(), oTestCase.getTestName());
    }
    
    /**
     * 运行方法
     */
    @Override
    public void run() {
        doMsg();
    }
    
    /**
     * 按停止、超时、当前操作分发处理
     */
    private void doMsg() {
        // 打印日志
        LOGGER.info("Enter into doMsg(), m_bStopped is " + bStopped
                + " ,m_bTimeOut is " + bTimeOut + " ,iOpStatus is "
                + iOpStatus);
        // 删除未完成，只重试删除
        if (bRemoving) {
            // Once a removal has been deferred, every later run only retries the removal and
            // ignores stop, time-out and Get.
            remove(this);
            
            return;
        }
        
        // 停止执行，释放令牌
        if (bStopped) {
            processStop();
            
            return;
        }
        
        // 超时释放
        if (bTimeOut) {
            processTimeOut();
            
            return;
        }
        
        // The constructor sets 2, so other values arise only through setiOpStatus, and they end
        // the case through processOther.
        if (2 == iOpStatus) {
            processGet();
            
        }
        else {
            processOther();
            
        }
        
    }
    
    /**
     * 超时设置
     */
    
    public void timeOut() {
        // Only sets the flag. The time-out handling runs on a later scheduled execution of this
        // task.
        this.bTimeOut = true;
    }
    
    /**
     * 进入停止处理
     */
    public void processStop() {
        
        LOGGER.info("Enter into processStop().");
        
        // 已经是停止的浙单实例
        TestCaseInfo oTestCase = getTestCase();
        if (null == oTestCase) {
            return;
        }
        
        // Get的事件时，进行停止的动作
        if (2 == iOpStatus) {
            // stopOp is called here only for a Get. This path records result 2, whereas the
            // failure, time-out and other paths record 3.
            oTestCase.stopOp();
        }
        TestCaseFactory.getInstance()
                .updateEthSvcResult(oTestCase, 2);
        // 移除当前缓存
        remove(this);
        
    }
    
    /**
     * 进入获取Get处理
     */
    private void processGet() {
        if (null == oTestCase) {
            remove(this);
            return;
        }
        LOGGER.info("Enter into processGet()." + oTestCase.getLogStr());
        // 理论是否超时判断,超时或者获取不到OP，则直接删除本Case
        if (oTestCase.isTimeOut()) {
            // A time-out does not end this run. One more Get is still attempted, and if the case
            // is not finished, the rescheduled run takes the time-out path.
            timeOut();
        }
        // 已经拿出指令，获取令牌
        if (NqaSchedulerCache.getInstance().getToken(iDevID)) {
            
            ErrorInfo oErrorInfo;
            try {
                // The token is held across getOp so that no other message polls the same device at
                // the same time. Every exit below releases it before calling remove, because
                // remove asks for the token itself and would otherwise be deferred.
                oErrorInfo = oTestCase.getOp();
                // 是否为成功消息
                if (!TEY1564Util.isSuccess(oErrorInfo)) {
                    LOGGER.error(
                            "[Test Running]cancel testcase for "
                                    + oErrorInfo.toString() + ". "
                                    + oTestCase.getLogStr());
                    // 向E2E发送停止测试请求
                    TestCaseFactory.getInstance().sendTestEndMsgToE2E(oTestCase);
                    // 更新性能数据
                    TestCaseFactory.getInstance().updateEthSvcResult(oTestCase,
                            3);
                    // 释放令牌
                    NqaSchedulerCache.getInstance().releaseToken(iDevID);
                    remove(this);
                    return;
                    
                }
            }
            catch (Exception e) {
                // An exception from getOp is handled the same way as an unsuccessful result: end
                // message, result 3, token released, case removed.
                LOGGER.error("TestCaseInfo do getOp() error."
                        + oTestCase.getLogStr(), e);
                TestCaseFactory.getInstance().sendTestEndMsgToE2E(oTestCase);
                // 更新性能数据
                TestCaseFactory.getInstance().updateEthSvcResult(oTestCase,
                        3);
                // 释放令牌
                NqaSchedulerCache.getInstance().releaseToken(iDevID);
                // 移除当前缓存
                remove(this);
                return;
            }
            // 释放令牌
            NqaSchedulerCache.getInstance().releaseToken(iDevID);
            
            // 判断浙单是否执行完成
            if (oTestCase.isFinished()) {
                // A finished case still goes through remove, which calls stopOp unless the case
                // was stopped.
                LOGGER.info(
                        "[Test Running]The testCase is finished."
                                + oTestCase.getLogStr());
                // 无需复位，清理就行
                // 删除Case，当前执行完成
                remove(this);
                
            }
            else {
                // 判断浙单是否被停止
                if (this.bStopped) {
                    // 先清除缓存
                    remove(this);
                    return;
                }
                
                LOGGER.info(
                        "[Test Running]The testCase have not finished, so get test result after "
                                + oTestCase.getGetIntevalTime() + "."
                                + oTestCase.getLogStr());
                // 没有完成，进行下一次的Get
                NqaSchedulerQueue.getInstance()
                        .getGetQueue()
                        .schedule(this, oTestCase.getGetIntevalTime(),
                                TimeUnit.SECONDS);
            }
            
        }
        else {
            // 取不到信号量，则进行重新读取Get
            LOGGER.info(
                    "[Test Running]processGet  getToken() failed. "
                            + oTestCase.getLogStr());
            // The same task object is retried after one second. Each retry runs the isTimeOut
            // check again before asking for the token.
            NqaSchedulerQueue.getInstance().getGetQueue().schedule(this, 1,
                    TimeUnit.SECONDS);
        }
        
    }
    
    /**
     * 超时处理动作
     */
    private void processTimeOut() {
        LOGGER.info("Enter into processTimeOut().");
        // Sends the end message and records result 3 before removal; the removal itself may still
        // be deferred if the device token is busy.
        if (null == oTestCase) {
            LOGGER.error(
                    "do processTimeOut(), this this.oTestCase is null.");
            // oTestCase为空直接删除本Case
            remove(this);
            return;
        }
        
        // 向E2E发送停止测试请求
        TestCaseFactory.getInstance().sendTestEndMsgToE2E(oTestCase);
        // 更新性能数据
        TestCaseFactory.getInstance().updateEthSvcResult(oTestCase,
                3);
        // 移除当前缓存
        remove(this);
        return;
    }
    
    /**
     * 其他消息的处理
     */
    private void processOther() {
        LOGGER.info("Enter into processOther().");
        // Ends the case exactly as the time-out path does.
        if (null == oTestCase) {
            LOGGER.error(
                    "do processOther(), this this.oTestCase is null.");
            // oTestCase为空直接删除本Case
            remove(this);
            return;
        }
        
        // 向E2E发送停止测试请求
        TestCaseFactory.getInstance().sendTestEndMsgToE2E(oTestCase);
        // 更新性能数据
        TestCaseFactory.getInstance().updateEthSvcResult(oTestCase,
                3);
        // 移除当前缓存
        remove(this);
        return;
    }
    
    /**
     * 删除动作
     *
     * @param oMsg oMsg
     */
    public void remove(NqaSchedulerMsg oMsg) {
        // The token is taken for this message's iDevID, and the stopped check uses this message's
        // flag. Every caller in this class passes this.
        if (null == oMsg) {
            return;
        }
        
        TestCaseInfo testCase = oMsg.getTestCase();
        // Without a test case, nothing is stopped and the cache entry is left in place.
        if (null == testCase) {
            return;
        }
        // 获取信号量成功
        if (NqaSchedulerCache.getInstance().getToken(iDevID)) {
            // 未被停止的浙单，先将其停止
            if (!bStopped) {
                testCase.stopOp();
            }
            
            // 释放令牌
            NqaSchedulerCache.getInstance().releaseToken(iDevID);
            
            // 移除当前缓存
            NqaSchedulerCache.getInstance().remove(oMsg);
            
        }
        else {
            // 取不到信号量
            LOGGER.info("remove() getToken() failed, " + testCase.getLogStr());
            // 取不到信号量，continue try get token
            bRemoving = true;
            // The executor wraps the TimerTask as a plain Runnable, so the same object can be
            // scheduled again. TimerTask's own state and its cancel method play no part here.
            NqaSchedulerQueue.getInstance().getGetQueue().schedule(this, 1,
                    TimeUnit.SECONDS);
        }
    }
    
    public int getDevID() {
        return iDevID;
    }
    
    public void setDevID(int iDevID) {
        this.iDevID = iDevID;
    }
    
    public TestCaseInfo getTestCase() {
        return oTestCase;
    }
    
    public void setoTestCase(TestCaseInfo oTestCase) {
        this.oTestCase = oTestCase;
    }
    
    public Boolean getStopped() {
        return bStopped;
    }
    
    public void setStopped(Boolean bStopped) {
        this.bStopped = bStopped;
    }
    
    public Boolean getTimeOut() {
        return bTimeOut;
    }
    
    public void setTimeOut(Boolean bTimeOut) {
        this.bTimeOut = bTimeOut;
    }
    
    public int getiOpStatus() {
        return iOpStatus;
    }
    
    public void setiOpStatus(int iOpStatus) {
        this.iOpStatus = iOpStatus;
    }
    
    public TestCaseKey getTestCaseKey() {
        return testCaseKey;
    }
}
