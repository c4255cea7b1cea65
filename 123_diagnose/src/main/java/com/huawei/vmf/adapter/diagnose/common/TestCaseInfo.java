/*
 * Holds the state of one diagnostic test case and drives it on the device. The state covers the
 * device, test type, timing values, session and user data, and the action MOs that start it. setOp
 * picks the start MO by testType and sends it. getOp reads results through TestCaseFactory and
 * updates the finished flag. stopOp and delOp build stop and delete actions through the same
 * factory. isTimeOut compares the time elapsed since iExecBeginTime with iTimeOut plus a 60 second
 * margin. setOp, stopOp and delOp each create a new DefaultMOService and
 * ActionSchemaTranslatorContext for devID, so these calls share only the fields of this object.
 */
package com.huawei.vmf.adapter.diagnose.common;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.translation.schema.ActionSchemaTranslatorContext;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.diagnose.model.act.StartIp6Ping;
import com.huawei.vmf.adapter.fservice.diagnose.model.act.StartIp6Trace;
import com.huawei.vmf.adapter.fservice.diagnose.model.act.StartIpPing;
import com.huawei.vmf.adapter.fservice.diagnose.model.act.StartIpTrace;
import com.huawei.vmf.adapter.fservice.diagnose.model.act.StartLspPing;
import com.huawei.vmf.adapter.fservice.diagnose.model.act.StartLspTrace;
import com.huawei.vmf.adapter.fservice.diagnose.model.act.StartPwe3Ping;
import com.huawei.vmf.adapter.fservice.diagnose.model.act.StartPwe3Trace;
import com.huawei.vmf.adapter.fservice.diagnose.model.act.StartRingPing;
import com.huawei.vmf.adapter.fservice.diagnose.model.act.StartRingTrace;
import com.huawei.vmf.adapter.fservice.diagnose.model.act.StartVplsPing;
import com.huawei.vmf.adapter.fservice.diagnose.model.act.StartVplsTrace;
import com.huawei.vmf.adapter.fservice.diagnose.model.act.evpn.StartEvpnMacPing;
import com.huawei.vmf.adapter.fservice.diagnose.model.act.evpn.StartEvpnVpwsPing;
import com.huawei.vmf.adapter.fservice.diagnose.model.act.evpn.StartEvpnVpwsTrace;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TestCaseInfo {
    private static final Logger LOGGER = LoggerFactory.getLogger(TestCaseInfo.class);

    private Task task;

    private String testName;

    /**
     * Stored and returned through setResID and getResID only; no operation in this class reads it.
     */
    private int iResID;

    private String sessionID;

    private int devID;

    private String fdn;

    private int testType;

    /**
     * Read as seconds, because isTimeOut divides the elapsed milliseconds by 1000 before comparing
     * against this value.
     */
    private int iTimeOut;

    private long iFrrTimeOut;
    
    private int iGetFirstTime;

    private int iGetIntevalTime;

    /**
     * Epoch milliseconds, because isTimeOut subtracts it from System.currentTimeMillis().
     */
    private long iExecBeginTime;

    /**
     * Stays -1 until setiExcuteMode assigns a mode.
     */
    private int iExcuteMode = -1;

    private String keyID;

    private int pingOrTraceType;

    private int probeCount;

    private int maxTtl;
    
    private long iDestLsrID;

    private String strDestIP;
    
    /**
     * Stays -1 until setTunnelID assigns a tunnel.
     */
    private int iTunnelID = -1;

    /**
     * One start MO per diagnostic kind. setOp sends only the one matching testType, so the others
     * may stay null.
     */
    private StartIpPing moIpPing = null;

    private StartIpTrace moIpTrace = null;

    private StartIp6Ping moIp6Ping = null;

    private StartIp6Trace moIp6Trace = null;

    private StartLspTrace moLspTrace = null;

    private StartLspPing moLspPing = null;

    private StartPwe3Ping moPwe3Ping = null;

    private StartPwe3Trace moPwe3Trace = null;

    private StartVplsPing moVplsPing = null;

    private StartVplsTrace moVplsTrace = null;

    private StartRingPing moRingPing = null;

    private StartRingTrace moRingTrace = null;

    private StartEvpnMacPing moEvpnMacPing = null;

    private StartEvpnVpwsPing moEvpnVpwsPing = null;

    private StartEvpnVpwsTrace moEvpnVpwsTrace = null;

    /**
     * Stays false until getOp asks TestCaseFactory whether the test has ended, or until
     * setIsFinished overrides it.
     */
    private Boolean isFinished = false;

    private Integer userID;

    private String userIPAddr; // 记录用户的通信ip地址

    private Boolean isSendFromDiag = false; // 判断是否为诊断模块发起的task;

    /**
     * 判断TestCaseInfo对象是否相等
     *
     * @param testCase
     * @return
     */
    public Boolean equal(TestCaseInfo testCase) {
        // Two test cases match when both test name and session ID are equal; devID, testType and
        // the other fields are not compared. The method is named equal, not equals, so
        // Object.equals and hash-based collections do not use it.
        return testName.equals(testCase.getTestName()) && sessionID.equals(testCase.getSessionID());
    }

    /**
     * 通过MOService下发创建操作命令
     *
     * @throws VMFException
     */
    public ErrorInfo setOp() throws VMFException {
        LOGGER.info("Enter into setOp().");
        IMOService moService = new DefaultMOService();
        ErrorInfo errorInfo = null;
        // The context is bound to devID, so the start action goes to this test case's device.
        ActionSchemaTranslatorContext context = new ActionSchemaTranslatorContext(devID);

        LOGGER.info("Enter into setOp().testType " + testType);

        // 按诊断类型选择要下发的MO
        switch(testType){
        // Some codes share an MO: 6 and 100 both send moIpPing, and 9 and 1008 both send
        // moLspPing.
        case 6:
        case 100:
        	errorInfo = setMO(moIpPing, context, moService);
        	break;
        case 101:
        	errorInfo = setMO(moIpTrace, context, moService);
        	break;
        case 43:
        	errorInfo = setMO(moIp6Ping, context, moService);
        	break;
        case 44:
        	errorInfo = setMO(moIp6Trace, context, moService);
        	break;
        case 10:
        	errorInfo = setMO(moLspTrace, context, moService);
        	break;
        case 9:
        case 1008:
        	errorInfo = setMO(moLspPing, context, moService);
        	break;
        case 14:
        	errorInfo = setMO(moPwe3Ping, context, moService);
        	break;
        case 15:
        	errorInfo = setMO(moPwe3Trace, context, moService);
        	break;
        case 32:
        	errorInfo = setMO(moVplsPing, context, moService);
        	break;
        case 1009:
        	errorInfo = setMO(moRingPing, context, moService);
        	break;
        case 1010:
        	errorInfo = setMO(moRingTrace, context, moService);
        	break;
        case 40:
        	errorInfo = setMO(moEvpnMacPing, context, moService);
        	break;
        case 41:
        	errorInfo = setMO(moEvpnVpwsPing, context, moService);
        	break;
        case 42:
        	errorInfo = setMO(moEvpnVpwsTrace, context, moService);
        	break;
        // Any code without a case, for example 55, lands here. It sends moVplsTrace only when that
        // field is set; otherwise errorInfo stays null and setOp returns null.
        default:
        	if (moVplsTrace != null) {
        		errorInfo = setMO(moVplsTrace, context, moService);
        	}
        	break;
        }
        
        return errorInfo;
    }
    
    /**
     * 下发创建操作命令
     * @throws VMFException 
     */
    private <T extends VmfMO> ErrorInfo setMO(T t, ActionSchemaTranslatorContext context, IMOService moService) throws VMFException
    {
        // Adds t as a DGNTL action, queues the context and executes it. A VMFException from
        // execute is only logged, not rethrown. getErrorInfo(t) is read afterwards either way, so
        // a failed execution still yields the service's error info for that MO.
        context.addAction(FeatureName.DGNTL, t);
        moService.addActionJob(context);
		try {
			moService.execute();
		} catch (VMFException e) {
			LOGGER.error("moService.execute() failed: {}", e.getErrorMessage());
		}
        ErrorInfo errorInfo = moService.getErrorInfo(t);
		return errorInfo;
    }

    /**
     * 下发停止操作命令
     */
    public int stopOp() {
        LOGGER.info("Enter into stopOp().");
        // 下发停止ping操作命令
        ActionSchemaTranslatorContext stopContext = new ActionSchemaTranslatorContext(this.devID);
        // Locals created for this call keep the stop action separate from any job sent earlier by
        // setOp.
        IMOService stopService = new DefaultMOService();
        // The factory puts the stop action for this testType and testName into stopContext; its
        // return value is not kept here.
        TestCaseFactory.getInstance().getStopMo(stopContext, this.testType, testName);

        stopService.addActionJob(stopContext);
        // Returns 0 on success and the error code carried by the VMFException on failure, so
        // callers test for a non-zero result instead of catching.
        try {
            stopService.execute();
        }
        catch (VMFException e) {
            LOGGER.error("stopOp stopService.execute() failed: {}", e.getErrorMessage());
            // VMFException异常中封装了错误码
            return e.getErrorCode();
        }

        return 0;
    }

    /**
     * 下发删除操作命令
     */
    public ErrorInfo delOp() {
        LOGGER.info("Enter into delOp().");
        ActionSchemaTranslatorContext deleteContext = new ActionSchemaTranslatorContext(this.devID);
        IMOService deleteService = new DefaultMOService();
        ErrorInfo errorinfo = new ErrorInfo();
        // 下发删除ping操作命令
        VmfMO deleteMO =
                TestCaseFactory.getInstance().getDeleteMO(deleteContext, this.testType, this.testName);

        deleteService.addActionJob(deleteContext);
        try {
            deleteService.execute();
            errorinfo = deleteService.getErrorInfo(deleteMO);
            return errorinfo;
        }
        catch (VMFException e) {
            // On failure, the freshly created ErrorInfo carries the exception's code and message,
            // so this path returns a non-null object instead of throwing.
            LOGGER.error("delOp deleteService.execute() failed: {}", e.getErrorMessage());
            // 错误信息封装到errorinfo
            errorinfo.setErrorCode(e.getErrorCode());
            errorinfo.setErrorMessage(e.getErrorMessage());
            return errorinfo;
        }
    }

    /**
     * 下发查询操作命令
     * 
     * @throws VMFException
     */
    public ErrorInfo getOp(QuerySchemaTranslatorContext queryContext) throws VMFException {
        // The factory fills queryContext with results for this testType, devID and testName and
        // returns the error info. The finished check then reads the same context, after the result
        // query has run.
        ErrorInfo queryErrorinfo =
                TestCaseFactory.getInstance().getResultMo(queryContext, testType, devID, testName);

        // 查询是否诊断结束
        isFinished = TestCaseFactory.getInstance().isTestFinished(queryContext, testType);

        return queryErrorinfo;
    }

    /**
     * 判断是否诊断命令超时
     *
     * @return
     */
    public Boolean isTimeOut() {
        Boolean toRtn = false;
        // Elapsed time is truncated to whole seconds and must exceed iTimeOut by more than 60.
        // With iTimeOut 30, at 90,999 ms elapsed, 90 > 90 is false. At 91,000 ms, 91 > 90 holds
        // and the case is reported as timed out.
        long iNowTime = System.currentTimeMillis();

        if ( (iNowTime - iExecBeginTime) / 1000L > getiTimeOut() + 60) {
            toRtn = true;
            LOGGER.error("TestCaseInfo isTimeOut(), timeout is true.");
        }

        return toRtn;
    }

    /**
     * 获取诊断业务执行时排队取得的流水号
     * @return
     */
    public int getResID() {
        return iResID;
    }

    /**
     * 设置诊断业务执行时排队取得的流水号
     * @param iResID
     */
    public void setResID(int iResID) {
        this.iResID = iResID;
    }

    /**
     *  判断诊断命令是否已经执行完毕
     * @return
     */
    public Boolean isFinished() {
        // Reflects the last getOp call or setIsFinished; before either of them it returns the
        // initial false.
        return isFinished;
    }

    /**
     * 获取诊断命令超时时间
     * @return
     */
    public int getiTimeOut() {
        return iTimeOut;
    }

    /**
     * 设置诊断业务的超时时间
     * @param iTimeOut
     */
    public void setiTimeOut(int iTimeOut) {
        this.iTimeOut = iTimeOut;
    }

    /**
     * 获取诊断业务第一次执行后查询时间
     * @return
     */
    public int getGetFirstTime() {
        return iGetFirstTime;
    }

    /**
     * 设置诊断业务第一次执行后查询时间
     * @param iGetFirstTime
     */
    public void setGetFirstTime(int iGetFirstTime) {
        this.iGetFirstTime = iGetFirstTime;
    }

    /**
     * 获取诊断业务循环间隔时间
     * @return
     */
    public int getGetIntevalTime() {
        return iGetIntevalTime;
    }

    /**
     *  设置诊断业务循环间隔时间
     * @param iGetIntevalTime
     */
    public void setGetIntevalTime(int iGetIntevalTime) {
        this.iGetIntevalTime = iGetIntevalTime;
    }

    /**
     * 获取诊断业务开始执行的时间
     * @return
     */
    public long getiExecBeginTime() {
        return iExecBeginTime;
    }
    /**
     * 设置诊断业务开始执行的时间
     * @param iExecBeginTime
     */

    public void setiExecBeginTime(long iExecBeginTime) {
        this.iExecBeginTime = iExecBeginTime;
    }

    /**
     * 获取诊断命令的执行模式
     * @return
     */
    public int getiExcuteMode() {
        return iExcuteMode;
    }

    /**
     * 设置诊断命令的执行模式
     * @param iExcuteMode
     */
    public void setiExcuteMode(int iExcuteMode) {
        this.iExcuteMode = iExcuteMode;
    }

    /**
     * 设置诊断业务目的LSR地址
     * @param iDestLsrID
     */
    public void setDestLsrID(long iDestLsrID) {
        this.iDestLsrID = iDestLsrID;
    }

    /**
     * 获取诊断业务目的LSR地址
     * @return
     */

    public long getDestLsrID() {
        return iDestLsrID;
    }

    /**
     * 设置诊断业务目的IP地址
     * @param strDestIP
     */
    public void setDestIP(String strDestIP) {
        this.strDestIP = strDestIP;
    }

    /**
     *  获取诊断业务目的IP地址
     * @return
     */
    public String getDestIP() {
        return strDestIP;
    }

    /**
     *  设置诊断业务Tunnel接口号
     * @param iTunnelID
     */
    public void setTunnelID(int iTunnelID) {
        this.iTunnelID = iTunnelID;
    }

    /**
     *  获取诊断业务Tunnel接口号
     * @return
     */
    public int getTunnelID() {
        return iTunnelID;
    }

    
    /**
     * setFrrTimeOut and getFrrTimeOut only store and return this value; no method in this class
     * uses it for timing.
     */
    public void setFrrTimeOut(long frrTimeOutTime) {
       this.iFrrTimeOut = frrTimeOutTime;
    }
    /**
     *  获取诊断FRR业务超时时间
     * @return
     */
    public long getFrrTimeOut() {
        return iFrrTimeOut; 
    }
    
    @Override
    public String toString() {
        // Only device ID, test name and test type are printed, for example TestCase[DEVID=5,
        // NAME=t1, TYPE=100].
        StringBuilder sb = new StringBuilder("TestCase[");
        sb.append("DEVID=").append(devID);
        sb.append(", NAME=").append(testName);
        sb.append(", TYPE=").append(testType);
        sb.append("]");
        return sb.toString();
    }

    public Task getTask() {
        return task;
    }

    public void setTask(Task task) {
        this.task = task;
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

    public String getFdn() {
        return fdn;
    }

    public void setFdn(String fdn) {
        this.fdn = fdn;
    }

    public int getTestType() {
        return testType;
    }

    public void setTestType(int testType) {
        this.testType = testType;
    }

    public String getKeyID() {
        return keyID;
    }

    public void setKeyID(String keyID) {
        this.keyID = keyID;
    }

    public int getPingOrTraceType() {
        return pingOrTraceType;
    }

    public void setPingOrTraceType(int pingOrTraceType) {
        this.pingOrTraceType = pingOrTraceType;
    }

    public int getProbeCount() {
        return probeCount;
    }

    public void setProbeCount(int probeCount) {
        this.probeCount = probeCount;
    }

    public int getMaxTtl() {
        return maxTtl;
    }

    public void setMaxTtl(int maxTtl) {
        this.maxTtl = maxTtl;
    }

    public StartIpPing getMoIpPing() {
        return moIpPing;
    }

    public void setMoIpPing(StartIpPing moIpPing) {
        this.moIpPing = moIpPing;
    }

    public StartIpTrace getMoIpTrace() {
        return moIpTrace;
    }

    public void setMoIpTrace(StartIpTrace moIpTrace) {
        this.moIpTrace = moIpTrace;
    }

    public StartIp6Ping getMoIp6Ping() {
        return moIp6Ping;
    }

    public void setMoIp6Ping(StartIp6Ping moIp6Ping) {
        this.moIp6Ping = moIp6Ping;
    }

    public StartIp6Trace getMoIp6Trace() {
        return moIp6Trace;
    }

    public void setMoIp6Trace(StartIp6Trace moIp6Trace) {
        this.moIp6Trace = moIp6Trace;
    }

    public StartLspTrace getMoLspTrace() {
        return moLspTrace;
    }

    public void setMoLspTrace(StartLspTrace moLspTrace) {
        this.moLspTrace = moLspTrace;
    }

    public StartLspPing getMoLspPing() {
        return moLspPing;
    }

    public void setMoLspPing(StartLspPing moLspPing) {
        this.moLspPing = moLspPing;
    }

    public StartPwe3Ping getMoPwe3Ping() {
        return moPwe3Ping;
    }

    public void setMoPwe3Ping(StartPwe3Ping moPwe3Ping) {
        this.moPwe3Ping = moPwe3Ping;
    }

    public StartPwe3Trace getMoPwe3Trace() {
        return moPwe3Trace;
    }

    public void setMoPwe3Trace(StartPwe3Trace moPwe3Trace) {
        this.moPwe3Trace = moPwe3Trace;
    }

    public StartVplsPing getMoVplsPing() {
        return moVplsPing;
    }

    public void setMoVplsPing(StartVplsPing moVplsPing) {
        this.moVplsPing = moVplsPing;
    }

    public StartVplsTrace getMoVplsTrace() {
        return moVplsTrace;
    }

    public void setMoVplsTrace(StartVplsTrace moVplsTrace) {
        this.moVplsTrace = moVplsTrace;
    }

    public StartRingPing getMoRingPing() {
        return moRingPing;
    }

    public void setMoRingPing(StartRingPing moRingPing) {
        this.moRingPing = moRingPing;
    }

    public StartRingTrace getMoRingTrace() {
        return moRingTrace;
    }

    public void setMoRingTrace(StartRingTrace moRingTrace) {
        this.moRingTrace = moRingTrace;
    }

    public StartEvpnMacPing getMoEvpnMacPing() {
        return moEvpnMacPing;
    }

    public void setMoEvpnMacPing(StartEvpnMacPing moEvpnMacPing) {
        this.moEvpnMacPing = moEvpnMacPing;
    }

    public StartEvpnVpwsPing getMoEvpnVpwsPing() {
        return moEvpnVpwsPing;
    }

    public void setMoEvpnVpwsPing(StartEvpnVpwsPing moEvpnVpwsPing) {
        this.moEvpnVpwsPing = moEvpnVpwsPing;
    }

    public StartEvpnVpwsTrace getMoEvpnVpwsTrace() {
        return moEvpnVpwsTrace;
    }

    public void setMoEvpnVpwsTrace(StartEvpnVpwsTrace moEvpnVpwsTrace) {
        this.moEvpnVpwsTrace = moEvpnVpwsTrace;
    }

    /**
     * Overrides the flag that getOp maintains, so a later getOp call replaces whatever is set
     * here.
     */
    public void setIsFinished(Boolean isFinished) {
        this.isFinished = isFinished;
    }

    public Integer getUserID() {
        return userID;
    }

    public void setUserID(Integer userID) {
        this.userID = userID;
    }

    public String getUserIPAddr() {
        return userIPAddr;
    }

    public void setUserIPAddr(String userIPAddr) {
        this.userIPAddr = userIPAddr;
    }

    /**
     * Returns the wrapper value, which starts as false from the field initializer until
     * setIsSendFromDiag changes it.
     */
    public Boolean getIsSendFromDiag() {
        return isSendFromDiag;
    }

    public void setIsSendFromDiag(Boolean isSendFromDiag) {
        this.isSendFromDiag = isSendFromDiag;
    }

}
