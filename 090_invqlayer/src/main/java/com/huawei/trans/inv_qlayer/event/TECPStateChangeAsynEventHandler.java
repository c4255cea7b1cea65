/*
 * On an asynchronous board state change event, this handler sends the client an
 * AsnQueryNeCPStateReq with the event's NE id. The user id is zero unless the event's "alarmID"
 * matches BDSTATUS, in which case a fixed negative user id is sent instead. Send failures are
 * logged, and the handler returns null for every event.
 */
package com.huawei.trans.inv_qlayer.event;

import com.huawei.core.util.event.EventHandlerAnnotation;
import com.huawei.core.util.event.NemgrEventType;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_circuitpack.AsnQueryNeCPStateReq;
import com.huawei.uflight.event.client.EventResponse;
import com.huawei.uflight.event.client.IEvent;
import com.huawei.uflight.event.client.IEventListener;
import com.huawei.uflight.event.client.MapEvent;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;

import java.math.BigInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 单板状态变化的异步事件处理：通知客户端刷新网元单板状态
 */
@EventHandlerAnnotation(topic = "com.huawei.trans.cpportmgr.notify.BOARD_STATE_CHAGE_TOPIC", type = NemgrEventType.ASYNC_EVENT)
public class TECPStateChangeAsynEventHandler implements IEventListener{

	private final Logger logger = LoggerFactory.getLogger(TECPStateChangeAsynEventHandler.class);

	/**
	 * It is compared as a decimal string: String.valueOf(0x77) is "119", so only a String alarmID
	 * equal to "119" matches, and an Integer 119 does not.
	 */
	public static final int BDSTATUS = 0x77;
	
	@Override
	public EventResponse processEvent(final IEvent event) {
		if(event instanceof MapEvent){
			MapEvent boardStatusEvent = (MapEvent)event;
			//send board state asn to client
			AsnQueryNeCPStateReq neStateRefreshNtf = new AsnQueryNeCPStateReq();
			neStateRefreshNtf.userID = BigInteger.ZERO;
			neStateRefreshNtf.neID = BigInteger.valueOf( boardStatusEvent.getNeID());

			Object alarmID = boardStatusEvent.getObject("alarmID");
			if((alarmID != null) && alarmID.equals(String.valueOf(BDSTATUS)))
			{
				neStateRefreshNtf.userID = BigInteger.valueOf(-0x64);
			}

			try{
				// A VMFException from the send is only logged, and the method still returns null.
				new MdpSessionImpl().sendMessageToClient(2109779, neStateRefreshNtf);
			}catch (VMFException e) {
				logger.error("TECPStateChangeAsynEventHandler refresh board state error!",e);
			}
		}
		return null;
	}

}
