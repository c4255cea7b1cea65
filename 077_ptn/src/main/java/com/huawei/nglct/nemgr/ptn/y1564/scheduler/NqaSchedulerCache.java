/*
 * Tracks active test cases and limits how many device operations run at once per device for the
 * scheduled Get polling. push registers a NqaSchedulerMsg under its TestCaseKey and schedules its
 * first run on the shared Get executor. The message then calls getToken and releaseToken around
 * each device operation, and calls remove when it is done. Token counts live in DEVMAP and are
 * capped at DEV_MIN_EXCUTE_NUMBER, so with the value 1 each device serves one operation at a time.
 * stopY1564 marks cached messages stopped and runs their stop handling. Every method that changes
 * either map is synchronized on the singleton.
 */
package com.huawei.nglct.nemgr.ptn.y1564.scheduler;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nemgr.ptn.y1564.bean.TestCaseKey;
import com.huawei.nglct.po.embeddednemgrmo.ptn.y1564.TETestInstance;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.springframework.util.CollectionUtils;

/**
 * 调度规则的管理类
 * 规则：1.限制设备的Get同时运行数量，Get优先级高
 * 2.限制设备的set同时运行数量，set顺延执行
 * 3.增加是否存在设备的Map缓存，只有存在本Map缓存中的离散单，才执行Get。
 *
 */
public final class NqaSchedulerCache {
    
    private static final Logger LOGGER = TELogFactory.getNormalLogger();
    
    private static final NqaSchedulerCache INSTANCE = new NqaSchedulerCache();
    
    // 对单台设备同一时刻允许同时进行的离散单测试的条数
    private static final int DEV_MAX_EXCUTE_NUMBER = 1;
    // 对单台设备同一时刻允许同时进行的离散单测试条数的最小值
    private static final int DEV_MIN_EXCUTE_NUMBER = 1;
    
    // Map[TestCaseKey 消息索引， NqaSchedulerMsg]
    private final Map<TestCaseKey, NqaSchedulerMsg> MAPMSG = new HashMap<TestCaseKey, NqaSchedulerMsg>();
    
    // 设备运行中的资源
    private final Map<Integer, DevHandler> DEVMAP = new HashMap<Integer, DevHandler>();
    
    /**
     * Constructor
     * 
     */
    private NqaSchedulerCache() {
        
    }
    
    /**
     * 快速获取单例的实例
     * 
     * @return NqaSchedulerCache
     */
    public static NqaSchedulerCache getInstance() {
        
        return INSTANCE;
    }
    
    /**
     * 是否存在浙单
     *
     * @param oCaseKey oCaseKey
     * @return Boolean
     */
    public Boolean isInCase(TestCaseKey oCaseKey) {
        // 判断是否存在本CaseKey的存在
        if (MAPMSG.containsKey(oCaseKey)) {
            return true;
        }
        
        return false;
    }
    
    /**
     * 是否存在测试子件
     *
     * @param oInstance oInstance
     * @return Boolean
     */
    public Boolean isInCase(TETestInstance oInstance) {
        // The lookup hits only if this key equals the one NqaSchedulerMsg built in its constructor
        // from its TestCaseInfo's device ID, instance ID and test name.
        TestCaseKey testCaseKey = new TestCaseKey(oInstance.getDevID(),
                oInstance.getInstanceID(), oInstance.getInstanceName());
        if (MAPMSG.containsKey(testCaseKey)) {
            return true;
        }
        return false;
    }
    
    /**
     * 加入缓存并按首次获取时间调度
     *
     * @param oDiagMsg oDiagMsg
     */
    public synchronized void push(NqaSchedulerMsg oDiagMsg) {
        // A null message or a message with no test case is ignored and nothing is scheduled.
        // Pushing a second message with an equal key replaces the map entry, but an earlier
        // message that is already scheduled still runs.
        if (null != oDiagMsg && null != oDiagMsg.getTestCase()) {
            // 顺序执行
            MAPMSG.put(oDiagMsg.getTestCaseKey(), oDiagMsg);
            // The first run waits getGetFirstTime seconds. Later runs are scheduled by the message
            // itself after each Get.
            NqaSchedulerQueue.getInstance().getGetQueue()
                    .schedule(oDiagMsg,
                            oDiagMsg.getTestCase().getGetFirstTime(),
                            TimeUnit.SECONDS);
            
            LOGGER.info(
                    "Enter into NqaSchedulerCache push(), The test case key is "
                            + oDiagMsg.getTestCaseKey().toString());
        }
    }
    
    /**
     * 从缓存中移除
     *
     * @param oDiagMsg oDiagMsg
     */
    public synchronized void remove(NqaSchedulerMsg oDiagMsg) {
        if (null != oDiagMsg && null != oDiagMsg.getTestCase()) {
            TestCaseKey testCaseKey = oDiagMsg.getTestCaseKey();
            
            // Removing a key that is not present changes nothing, but the log line is still
            // written.
            if (MAPMSG.containsKey(testCaseKey)) {
                MAPMSG.remove(testCaseKey);
            }
            
            LOGGER.info(
                    "Enter into NqaSchedulerCache remove(), The case key is "
                            + testCaseKey.toString());
        }
    }
    
    /**
     * 获取令牌
     *
     * @param iDevID iDevID
     * @return Boolean
     */
    public synchronized Boolean getToken(int iDevID) {
        // Example with device 5: with no entry, the call creates one with count 1 and returns
        // true. A second call finds 1, which is not below 1, and returns false. After releaseToken
        // the entry is gone, so the next call succeeds again.
        if (DEVMAP.containsKey(iDevID)) {
            DevHandler oDevValue = DEVMAP.get(iDevID);
            int iRunning = oDevValue.getRuningNum();
            if (DEV_MIN_EXCUTE_NUMBER > iRunning) {
                iRunning++;
                oDevValue.setRuningNum(iRunning);
                
                LOGGER.info(
                        "Enter into NqaSchedulerCache getToken(), The DevID is "
                                + iDevID + ", iRunning = " + iRunning);
                return true;
            }
            return false;
        }
        
        // MAP中不存在对应的设备则放入
        DevHandler oDevHandler = new DevHandler();
        oDevHandler.setDevID(iDevID);
        oDevHandler.setRuningNum(1);
        DEVMAP.put(iDevID, oDevHandler);
        
        LOGGER.info(
                new StringBuilder().append("Enter into NqaSchedulerCache getToken(), The DevID is ").append(iDevID).append(", iRunning = ").append(1).toString());
        return true;
    }
    
    /**
     * 释放令牌
     *
     * @param iDevID iDevID
     */
    public synchronized void releaseToken(int iDevID) {
        // Releasing a token for a device with no entry does nothing. When the decremented count
        // drops below 1, the whole entry is removed, so DEVMAP holds only devices with tokens out
        // and an extra release cannot drive a count negative.
        if (DEVMAP.containsKey(iDevID)) {
            DevHandler oDevValue = DEVMAP.get(iDevID);
            int iRunning = oDevValue.getRuningNum();
            iRunning--;
            if (DEV_MIN_EXCUTE_NUMBER > iRunning) {
                DEVMAP.remove(iDevID);
            }
            else {
                oDevValue.setRuningNum(iRunning);
            }
            
        }
    }
    
    /**
     * 停止一组测试项子件
     *
     * @param instanceList instanceList
     */
    public synchronized void stopY1564(List<TETestInstance> instanceList) {
        
        // A null or empty list returns at once.
        if (CollectionUtils.isEmpty(instanceList)) {
            return;
        }
        
        for (TETestInstance oInstance : instanceList) {
            stopY1564(oInstance);
        }
    }
    
    /**
     * 停止测试项子件
     *
     * @param oInstance oInstance
     */
    public synchronized void stopY1564(TETestInstance oInstance) {
        if (oInstance == null) {
            return;
        }
        
        NqaSchedulerMsg oMsg = null;
        // Instances whose key is not cached are skipped without logging.
        TestCaseKey caseKey = new TestCaseKey(oInstance);
        // 判断缓存中是否存在本Case的信息
        if (MAPMSG.containsKey(caseKey)) {
            // 如果存在取到对应的Case
            oMsg = MAPMSG.get(caseKey);
            // 设置为停止状态
            oMsg.setStopped(true);
            // The flag is set before processStop, so any run of this message that is still queued
            // takes the stop path instead of another Get, and remove skips stopOp for it.
            if (null != oMsg.getTestCase()) {
                oMsg.processStop();
            }
            
            LOGGER.info(
                    "Enter into NqaSchedulerCache stop(), The case key is "
                            + caseKey.toString() + " is stoped.");
        }
        
    }
    
}
