/*
 * Checks whether one NE's NETCONF connection answers, tries a login when the NE is reachable but
 * the check fails, and sends an NE_LOGIN_STATUS_EVENT when the status service reports a change.
 * devSysInfo must be set, by constructor or setter, before run.
 */
package com.huawei.trans.devicemgr.timelytask;

import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.trans.devicemgr.Activator;
import com.huawei.trans.devicemgr.service.TEServiceFactory;
import com.huawei.uflight.event.client.MapEvent;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.netconf.common.service.NetconfAccessInfo;
import com.huawei.vmf.netconf.service.INetconfClientFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * NE登录状态定时任务task实例
 *
 */
public class TENELoginStatusTimelyTask implements Runnable 
{
	
	/**
	 * 日志器
	 */
	private static final Logger logger = LoggerFactory.getLogger(TENELoginStatusTimelyTask.class);
	
	/**
	 * 设备信息
	 */
	private DevSysInfo devSysInfo = null;
	
	/**
	 * 使用登录状态检查机制进行网元登录状态控制
	 */
	@Override
    public void run() 
    {  
        // Up to three connectivity queries happen before any login attempt.
        int result = tryLoginNE(devSysInfo);
        boolean bLoginStatusChanged = false;
        //获取网元的通讯状态，如果网元的状态处于不可达状态，则不进行NE登录操作
        int iDevID = devSysInfo.getDevID();
        // Stays -1 when the communication status service is absent, which skips the login attempt.
        int iNECommuStatus = -1;
        if(null != TEServiceFactory.getNeCommunicationStatusService())
        {
        	iNECommuStatus = TEServiceFactory.getNeCommunicationStatusService().getNeCommStatus(iDevID);
        }
        
        //如果网元可达且登录状态异常
        if(1 == iNECommuStatus && 1 == result)
        {
        	//进行一次网元登录处理
            Result<Object> resultLogin = TEServiceFactory.getNEQxCommonOperationService().loginNe(iDevID);
            // Any non-zero login error code becomes 1.
            result = (0 == resultLogin.getErrcode()) ? 0 : 1;
        }

	    bLoginStatusChanged = TEServiceFactory.getNeCommuStatusService().isLoginStatusChanged(iDevID, result);
	    //封装事件
        MapEvent loginEvent = new MapEvent("NE_LOGIN_STATUS_EVENT", devSysInfo.getDevID().intValue());
        loginEvent.setObject("status", result);
        loginEvent.setObject("userid", TaskContext.getUserID());
        // Events go out only when the status service reports a change for this result.
        if(bLoginStatusChanged)
        {
            Activator.getNemgrEventManager().sendSyncEvent(loginEvent);
            Activator.getNemgrEventManager().sendAsyncEvent(loginEvent);
        }
        
    }
    
	/**
	 * Try login ne.
	 *
	 * @param devSysInfo 设备信息
	 * @return the int
	 * 查询网元登录状态，最多尝试3次，每次间隔500ms
	 */
	private int tryLoginNE(DevSysInfo devSysInfo) {
		// Example: queries returning 1, 1, 0 give three retry entries, two 500 ms pauses and
		// result 0. Three failures return the last query's value. An interrupt during a pause is
		// logged, and the loop goes on.
		int result = 0;
		AtomicInteger failedNum = new AtomicInteger(1);
		List<String> neRetryTimeList = new ArrayList<String>();
		while (failedNum.get() <= 3) {
			neRetryTimeList.add("neid is:" + devSysInfo.getDevID() + ",RetryTime is:" + failedNum + "");
			result = queryLoginStatus(devSysInfo);
			failedNum.incrementAndGet();
			if (0 == result) {
				break;
			}
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
				logger.error("scanTask error!", e);
			}
		}
		if (!neRetryTimeList.isEmpty()) {
			logger.info("[TETimelyTaskScheduler.tryLoginNE]begin login ne! neRetryTimeList={}.", neRetryTimeList);
		}
		return result;
	}
    
	/**
	 * 实时调用底层，判断网元的连接性
	 *
	 * @param devSysInfo 设备信息
	 * @return the int
	 */
	protected int queryLoginStatus(DevSysInfo devSysInfo) {
		// Protected so that a subclass registered through the scheduler's setTaksImpl can replace
		// this probe; returns testConnective's value for the device's ID and IP.
		INetconfClientFactory<NetconfAccessInfo> netconfClientFactory = Activator
				.getService(INetconfClientFactory.class);
		NetconfAccessInfo netconfAccessInfo = new NetconfAccessInfo(devSysInfo.getDevID(), devSysInfo.getDevIP());
		return netconfClientFactory.testConnective(netconfAccessInfo);
	}
	
	/**
	 * 构造函数
	 */
	public TENELoginStatusTimelyTask()
	{
		
	}
	
	/**
	 * 构造函数
	 */
	public TENELoginStatusTimelyTask(DevSysInfo devSysInfo)
	{
		this.devSysInfo = devSysInfo;
	}
	
	public DevSysInfo getDevSysInfo() {
		return devSysInfo;
	}

	public void setDevSysInfo(DevSysInfo devSysInfo) {
		this.devSysInfo = devSysInfo;
	}
}
