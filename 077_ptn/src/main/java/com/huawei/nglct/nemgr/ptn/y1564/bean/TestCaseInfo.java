/*
 * Holds the state of one test instance running on a device and offers the operations that drive
 * it. getOp asks the factory to query results for this instance, stopOp rolls the instance back
 * and updates its status, and isTimeOut checks elapsed wall-clock time against the configured
 * duration. Timing fields are in seconds, and iExecBeginTime must be set before isTimeOut gives a
 * meaningful answer. The remaining fields are plain state set and read by callers.
 */
package com.huawei.nglct.nemgr.ptn.y1564.bean;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nemgr.ptn.y1564.common.TestCaseFactory;
import com.huawei.nglct.nemgr.ptn.y1564.util.TEY1564StartUtil;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;

import java.util.List;

import org.slf4j.Logger;

/**
 * 测试实例类.
 *
 */
public class TestCaseInfo {
    /**
     * 日志类.
     */
    private static final Logger LOGGER = TELogFactory.getNormalLogger();
    
    private Task task;

	/**
	 * Device-side id of the instance; stopOp passes it with devID to both the rollback and the
	 * status update.
	 */
	private long instanceID;

    /**
     * 实例名称.
     */
    private String testName;

    /**
     * 绑定的任务ID.
     */
    private String sessionID;

    /**
     * 设备ID.
     */
    private int devID;
    
    /**
     * 测试CASE ASN标识.
     */
    private QAsnUniResID testCaseKey;

    /**
     * 执行时长(秒).
     */
    private int iTimeOut;

    private int totalTestTime;

    /**
     * 设备第一次查询结果的时间间隔(秒).
     */
    private int iGetFirstTime;

    /**
     * 设备查询结果的时间间隔(秒).
     */
    private int iGetIntevalTime;

    /**
     * 设备上实例开始执行时的时间(秒).
     */
    private long iExecBeginTime;

    /**
     * 设备上实例执行模式.
     */
    private int iExcuteMode = -1;

    private String keyID;

    /**
     * The setter stores the caller's list itself and the getter returns that same list, so changes
     * made through either are shared.
     */
    private List<Long> flowIDs;

    /**
     * Boxed and starts false; setIsFinished(null) would make isFinished() return null.
     */
    private Boolean isFinished = false;
    
    private int runningIndex;

	/**
	 * getInstanceID.
	 *
	 * @return the instanceID
	 */
	public long getInstanceID() {
		return instanceID;
	}

	/**
	 * setInstanceID.
	 *
	 * @param instanceID the instanceID to set
	 */
	public void setInstanceID(long instanceID) {
		this.instanceID = instanceID;
	}
    
    /**
     * Two cases match when both test name and session id are equal. This object's testName and
     * sessionID must be non-null, or a NullPointerException is thrown.
     */
    public Boolean equal(TestCaseInfo info) {
        return this.testName.equals(info.getTestName()) && this.sessionID.equals(info.getSessionID());
    }
	
	public int stopOp()
	{
		LOGGER.info("Enter into stopOp().");
		// Rollback comes before the status update, which sets status 1. stopOp returns 0 when both
		// calls complete.
		TEY1564StartUtil.rollBackInstance(devID, instanceID);
		TEY1564StartUtil.updateInstanceStatus(devID, instanceID, 1);
		return 0;		
	}
	
	public ErrorInfo getOp()
	{
		LOGGER.info("[Test Running] start query test result.");
		// Passes this object itself to the factory, and the returned ErrorInfo is handed back
		// unchanged.
		ErrorInfo errorInfo = TestCaseFactory.getInstance().queryTestResultFormNE(this);
		return errorInfo;
	}
	
	public Boolean isTimeOut()
	{
		// one extra minute beyond the configured timeout
		long iNowTime = (System.currentTimeMillis())/1000;
		// Now is in seconds since the epoch, so iExecBeginTime must be too. With begin 1000 and
		// timeout 120, now 1181 is timed out (181 > 180) while 1180 is not. A begin time left at 0
		// always counts as timed out.
		if(iNowTime - iExecBeginTime > (this.getiTimeOut() + 60))
		{
			LOGGER.error("[Test Running]TestCaseInfo isTimeOut(), timeout is true."
			+ "iNowTime = " + iNowTime + ":" + "BeginTime = " + iExecBeginTime
			+ ", case is " + getLogStr());
			
			return true;
		}
		else
		{
			LOGGER.info("[Test Running]testcase is not time out. Now Time is " 
						+ iNowTime + ", BeginTime = " 
						+ iExecBeginTime);
			
			return false;
		}
	}

	public Task getTask() {
		return task;
	}

	public void setTask(Task task) {
		this.task = task;
	}

	public Boolean isFinished() {
		return isFinished;
	}

	public void setIsFinished(Boolean isFinished) {
		this.isFinished = isFinished;
	}

	public int getiTimeOut() {
		return iTimeOut;
	}

	public void setiTimeOut(int iTimeOut) {
		this.iTimeOut = iTimeOut;
	}

	public int getGetFirstTime() {
		return iGetFirstTime;
	}

	public void setGetFirstTime(int iGetFirstTime) {
		this.iGetFirstTime = iGetFirstTime;
	}

	public int getGetIntevalTime() {
		return iGetIntevalTime;
	}

	public void setGetIntevalTime(int iGetIntevalTime) {
		this.iGetIntevalTime = iGetIntevalTime;
	}

	public long getiExecBeginTime() {
		return iExecBeginTime;
	}

	public void setiExecBeginTime(long iExecBeginTime) {
		this.iExecBeginTime = iExecBeginTime;
	}

	public int getiExcuteMode() {
		return iExcuteMode;
	}

	public void setiExcuteMode(int iExcuteMode) {
		this.iExcuteMode = iExcuteMode;
	}

	public String getTestName() {
		return testName;
	}

	public void setTestName(String testName) {
		this.testName = testName;
	}

	public String getSessionID() {
		return sessionID;
	}

	public void setSessionID(String sessionID) {
		this.sessionID = sessionID;
	}

	public int getDevID() {
		return devID;
	}

	public void setDevID(int devID) {
		this.devID = devID;
	}

	public QAsnUniResID getTestCaseKey() {
		return testCaseKey;
	}

	public void setTestCaseKey(QAsnUniResID testCaseKey) {
		this.testCaseKey = testCaseKey;
	}

	public String getKeyID() {
		return keyID;
	}

	public void setKeyID(String keyID) {
		this.keyID = keyID;
	}

	public int getRunningIndex() {
		return runningIndex;
	}

	public void setRunningIndex(int runningIndex) {
		this.runningIndex = runningIndex;
	}

	public List<Long> getFlowIDs() {
		return flowIDs;
	}

	public void setFlowIDs(List<Long> flowIDs) {
		this.flowIDs = flowIDs;
	}
	
	public int getTotalTestTime() {
		return totalTestTime;
	}

	public void setTotalTestTime(int totalTestTime) {
		this.totalTestTime = totalTestTime;
	}

	public String getLogStr()
	{
		// Gives e.g. "[devID:3, instance id:42, instance name:ping]" for log lines such as the one
		// in isTimeOut.
		StringBuilder str = new StringBuilder();
		str.append("[").append("devID:").append(this.devID).append(", ")
		.append("instance id:").append(this.instanceID).append(", ")
		.append("instance name:").append(this.testName)
		.append("]");
		
		return str.toString();
	}
}
