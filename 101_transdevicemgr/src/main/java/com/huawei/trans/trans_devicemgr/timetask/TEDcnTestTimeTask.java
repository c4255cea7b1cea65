/*
 * Runs one DCN check for a single NE from a copied state snapshot. It reports a communication
 * state change when the status service says one happened, always refreshes the topology NE status,
 * and converts the snapshot's login flag into LOGIN_NORMAL or LOGIN_ABNORMAL. Only a changed login
 * status triggers further work. For a normal status it logs in to the NE, stores the login result
 * and, in SBI mode, sends the SBI command, rebuilding QX connections and retrying once on
 * COMM_ABNORMAL; a login status event follows either way. Any exception ends the run with an error
 * log.
 */
package com.huawei.trans.trans_devicemgr.timetask;

import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnNEState;
import com.huawei.nglct.servicemgr.TEServiceFactory;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.devicemgr.notify.TENotifyTopoDevUtil;
import com.huawei.trans.trans_devicemgr.TEServiceCenter;
import com.huawei.uflight.event.client.MapEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * DCN链路测试定时任务
 */
public class TEDcnTestTimeTask implements Runnable
{
	private static final int LOGIN_NORMAL 	= 0;
	/**
	 * These values are inverted relative to the snapshot's loginState, where 1 (set when the login
	 * query succeeds) maps to LOGIN_NORMAL, which is 0.
	 */
	private static final int LOGIN_ABNORMAL = 1;
	private static final int maxNum = 50;
	private static int curNum = 1;
    /*
     * 通信异常
     */
    public static final int COMM_ABNORMAL = 1090617361;

	/**
	 * 网元状态对象
	 */
	private QAsnNEState state = new QAsnNEState();
	private final Logger logger = LoggerFactory.getLogger(TEDcnTestTimeTask.class);

	/**
	 * 构造方法
	 * 
	 * @param arg
	 */
	public TEDcnTestTimeTask(QAsnNEState arg)
	{
		// Fields are copied into a fresh QAsnNEState rather than keeping a reference to the
		// argument object.
		state.oneID 	= arg.oneID;
		state.neID 		= arg.neID;
		state.syncState = arg.syncState;
		state.commState = arg.commState;
        if(arg.loginState != null)
        {
            state.loginState = arg.loginState;
        }
        else
        {
        	// A missing login state is treated as 1, which run maps to LOGIN_NORMAL.
        	state.loginState = 1;
        }
	}
	
    @Override
    public void run()
    {
		try
		{
	    	logger.debug("TEDcnTestTimeTask start, neid=" + state.neID + ",commState=" + state.commState + ",loginState=" + state.loginState);
			// 通信状态变化检测
			boolean bRet = TEServiceCenter.getNeCommuStatusService().isCommStatusChanged(state.neID, state.commState);
			if(bRet)
			{
		    	logger.debug("TEDcnTestTimeTask CommStatusChanged ,neid=" + state.neID + ",commState=" + state.commState);
	            sendCommuStatusChangeEvent(state.neID, state.commState);
			}
		    
			// Sent on every run, whether or not the communication state changed.
			TENotifyTopoDevUtil.notifyTopoNEStatus(state.neID, state.commState);

			int loginstatus = LOGIN_NORMAL;
			if(state.loginState == 1)
			{
				loginstatus = LOGIN_NORMAL;
			}
			else
			{
				loginstatus = LOGIN_ABNORMAL;
			}

			// Only a change reported by the login status service leads to a login attempt and an
			// event.
			bRet = TEServiceCenter.getNeLoginStatusService().isLoginStatusChanged(state.neID, loginstatus);
			if(bRet)
			{
		    	logger.debug("TEDcnTestTimeTask LoginStatusChanged,neid=" + state.neID + ",loginState=" + loginstatus);
		    	
				if(loginstatus == LOGIN_NORMAL)
				{
					//登录网元
					Result<Object> result = TEServiceCenter.getNEQxCommonOperationService().loginNe(state.neID);
					int iloginstate;
					// Errcode 0 counts as logged in and anything else as not. The stored state
					// follows this login result, while the event sent below carries the status
					// taken from the snapshot.
					if(0 == result.getErrcode())
					{
						iloginstate = LOGIN_NORMAL;
					}
					else
					{
						iloginstate = LOGIN_ABNORMAL;
					}
					TEServiceCenter.getNeLoginStatusService().updateNeLoginState(state.neID, iloginstate);
					
					/*
					 *  登录后，若是sbi模式，发送sbi协议命令；通信异常时重建QX连接后再发送一次
					 */
					if(TEServiceCenter.getCommuParaService().isSBIMode())
					{
						Result<Object> sbiResult = TEServiceCenter.getNEQxCommonOperationService().sendSBIProtocolCmd(state.neID);
						logger.error("Send ne[" + state.neID +  "] sbi cmd result:" + sbiResult.toString());
						
						if (COMM_ABNORMAL == sbiResult.getErrcode())
						{
							// The retry happens once, and only when the NE is found; its result is
							// only logged.
							TETransNE neobj = TEServiceFactory.getTENEListIF().getNEWithoutBuffer(state.neID);
							if (neobj != null)
							{
								// 关闭与NE之间的所有QX连接
								TEServiceCenter.getNEQxCommonOperationService().closeQXConectWithNe(neobj);
								logger.info("Close qx connect for " + neobj.toString());
								
								// 创建与NE之间的QX连接
								TEServiceCenter.getNEQxCommonOperationService().createQXConnectWithNe(neobj);
								logger.info("Create qx connect for " + neobj.toString());
								
					        	Result<Object> reResult = TEServiceCenter.getNEQxCommonOperationService().sendSBIProtocolCmd(state.neID);
					        	logger.error("Second Send ne[" + state.neID +  "] sbi cmd result:" + reResult.toString());
							}
						}						
					}
				}
				
		        // Sent for both normal and abnormal changes, even when the login attempt failed.
		        sendLoginStatusEvent(state.neID, loginstatus);
			}
	    }
		catch (Exception e)
		{
			// Catching Exception here stops a failure from escaping to the executor running this
			// task.
			logger.error("TEDcnTestTimeTask: error ",e);
		}
    }
    
    /*
     * 发送网元登录状态事件
     */
	public void sendLoginStatusEvent(int neid, int curstatus)
	{
		MapEvent loginEvent = new MapEvent("NE_LOGIN_STATUS_EVENT", neid);
		loginEvent.setObject("status", curstatus);
		// 同步、异步各发送一次事件
        TEServiceCenter.getNemgrEventService().sendSyncEvent(loginEvent);
        // The same event object goes out synchronously first, then asynchronously.
        TEServiceCenter.getNemgrEventService().sendAsyncEvent(loginEvent);
	}
	
    /*
     * 发送网元通信状态改变事件
     */
	public void sendCommuStatusChangeEvent(int neid, int status)
	{
		MapEvent event = new MapEvent("com.huawei.trans.communication.NE_COMMU_STATUS_CHANGE", neid);
		// The NE ID serves both as the event key and as a payload entry.
		event.setObject("neID", neid);
		event.setObject("neState", status);
        // 异步发送事件
        TEServiceFactory.getNemgrEventService().sendAsyncEvent(event);
	}
}
