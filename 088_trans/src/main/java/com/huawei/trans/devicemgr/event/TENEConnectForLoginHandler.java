/*
 * Reacts to an NE communication-status change by trying to log in to the NE and recording the
 * outcome. State 1 triggers a login and a charset setup for the NE's protocol link, while any
 * other state counts as a failed login. The login state is then stored as 0 for success or 1 for
 * failure. In SBI mode a protocol command follows, and a communication error causes the QX
 * connection to be closed, reopened and the command resent once. Finally an NE_LOGIN_STATUS_EVENT
 * carrying the raw login error code is sent both synchronously and asynchronously.
 */
package com.huawei.trans.devicemgr.event;

import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.event.EventHandlerAnnotation;
import com.huawei.core.util.event.NemgrEventType;
import com.huawei.core.util.imap.ConfigureUtil;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.devicemgr.Activator;
import com.huawei.trans.devicemgr.service.TEServiceFactory;
import com.huawei.uflight.event.client.EventResponse;
import com.huawei.uflight.event.client.IEvent;
import com.huawei.uflight.event.client.IEventListener;
import com.huawei.uflight.event.client.MapEvent;
import com.huawei.uflight.qxprotocol.TENECommMgr;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EventHandlerAnnotation(topic="com.huawei.trans.communication.NE_COMMU_STATUS_CHANGE", type=NemgrEventType.ASYNC_EVENT)
public class TENEConnectForLoginHandler implements IEventListener {
	private final Logger logger = LoggerFactory
			.getLogger(TENEConnectForLoginHandler.class);
	/**
	 * Error code from the SBI command that triggers the single close, reopen and retry cycle
	 * below.
	 */
	public static final int COMM_ABNORMAL = 0x41018011;
	
	@Override
	public EventResponse processEvent(IEvent event) 
	{
		if (event instanceof MapEvent)
		{
			MapEvent statusEvent = (MapEvent) event;
			try {
				// Unboxing throws if a key is missing, and the outer catch then logs it and skips
				// every later step.
				int neid = (Integer)statusEvent.getObject("neID");
				int status = (Integer)statusEvent.getObject("neState");
				logger.info("TENEConnectForLoginHandler: receive nestate change eventm,neid="+neid + ", status="+status);

				Result<?> result = null;
				if(status == 1)
				{
					result = TEServiceFactory.getNEQxCommonOperationService().loginNe(neid);

					// The charset is set only when the NE has one. NEs whose version supports only
					// UTF-8 are keyed by device ID, while the rest are keyed by NE ID.
					TETransNE 	neobj = TEServiceFactory.getTENEListIF().getNE(neid);
					//SBI协议设置编码
					if(neobj!=null && neobj.getCharset()!=null)
						if(ConfigureUtil.IsOnlySupportUTF8(neobj.getVersion()))
							TENECommMgr.getInstance().putCharset(neobj.getDevID().intValue(), "UTF-8");
						else
							TENECommMgr.getInstance().putCharset(neid, neobj.getCharset());	
				}
			    else 
			    	result = Result.FAILED();
				
				// Any nonzero login code, including the generic failure for other states, becomes
				// login state 1.
				int iloginstate = ((0 == result.getErrcode()) ? 0 : 1);
				

				TEServiceFactory.getNeCommuStatusService().updateNeLoginState(neid, iloginstate);
				logger.info("TENEConnectForLoginHandler: neid="+neid + ", iloginstate="+iloginstate);
				
				//如果是SBI模式，则需要发登录成功信息给网元。
				if(TEServiceFactory.getCommuParaService().isSBIMode())
				{
					Result<?> sbiResult = TEServiceFactory.getNEQxCommonOperationService().sendSBIProtocolCmd(neid);
					logger.info("Send ne["+neid+"] sbi cmd result:"+sbiResult.toString());
					
					// Only one retry is made, and its result is logged but does not change the
					// login state already stored.
					if(COMM_ABNORMAL == sbiResult.getErrcode())
					{
						// Fetched without the buffer so the reconnect uses current NE data.
						TETransNE neobj = TEServiceFactory.getTENEListIF().getNEWithoutBuffer(neid);
						if (neobj != null)
						{
							// 关闭 QX 连接
							TEServiceFactory.getNEQxCommonOperationService().closeQXConectWithNe(neobj);
							logger.info("Close qx connect for " + neobj.toString());
							// 建立与网元的连接
							TEServiceFactory.getNEQxCommonOperationService().createQXConnectWithNe(neobj);
							logger.info("Create qx connect for " + neobj.toString());
							// 再尝试发下命令
							Result<Object> reResult = TEServiceFactory.getNEQxCommonOperationService().sendSBIProtocolCmd(neid);
							logger.error("Seconde Send ne["+neid+"] sbi cmd result:"+reResult.toString());
						}			
					}
				}

				// The status field holds the login error code, not the 0 or 1 state stored above.
				MapEvent loginEvent = new MapEvent("NE_LOGIN_STATUS_EVENT", neid);
				loginEvent.setObject("status", result.getErrcode());
				Activator.getNemgrEventManager().sendSyncEvent(loginEvent);
				Activator.getNemgrEventManager().sendAsyncEvent(loginEvent);
			} catch (Exception e) {
				logger.error("", e);
			} 
		}
		return null;
	}
}
