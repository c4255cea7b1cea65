/*
 * Listens asynchronously for the after-NE-deletion topic and forwards the deletion over an MDP
 * message session as a reliable event. It reads the device name, NE id and user id from the map
 * event and packs them into a delete-NE report that is sent for that single NE. A deletion flagged
 * as a USP-to-VRP upgrade is acknowledged without sending anything, as is any deletion while the
 * system manager reports V8 status. Every path, including a failed send, returns a response with
 * code 0.
 */
package com.huawei.trans.inv_qlayer.event;

import com.huawei.core.util.event.EventHandlerAnnotation;
import com.huawei.core.util.event.NemgrEventType;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnDelNERpt;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.trans.devicemgr.common.TEDeviceConstants;
import com.huawei.uflight.event.client.EventResponse;
import com.huawei.uflight.event.client.IEvent;
import com.huawei.uflight.event.client.IEventListener;
import com.huawei.uflight.event.client.MapEvent;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * NE删除可靠事件。
 */
@EventHandlerAnnotation(topic = "com.huawei.trans.devicemgr.handler.AFTER_DEL_NE_TOPIC", type = NemgrEventType.ASYNC_EVENT)
public class TEDeleteNEReliableEvnetSender implements IEventListener
{
	private final Logger logger = LoggerFactory.getLogger(TEDeleteNEReliableEvnetSender.class);

	@Override
	public EventResponse processEvent(IEvent event) 
	{
		if (event instanceof MapEvent) {
			MapEvent afterDeleteEvent = (MapEvent) event;
			try {
				// The upgrade flag counts only when the key is present and equals the USP_TO_VRP
				// enum constant; a missing key means an ordinary deletion.
				boolean isDeleteNEForUVUpgrade = null != afterDeleteEvent.getObject("deleteNEForUVUpgrade")
						&& afterDeleteEvent.getObject("deleteNEForUVUpgrade")
								.equals(TEDeviceConstants.UVUPGRADE_FLAG_ENUM.USP_TO_VRP);
				// A skipped deletion still returns code 0, so the caller cannot tell a suppressed
				// report from a sent one.
				if (isDeleteNEForUVUpgrade || TESysManagerBean.getInstance().isV8Status()) {
					return new EventResponse(event, 0);
				}
				String devname = (String) afterDeleteEvent.getObject("devname");
				int neid = afterDeleteEvent.getInt("neid");
				int userid = afterDeleteEvent.getInt("userid");
				QAsnDelNERpt rpt = new QAsnDelNERpt();
				rpt.userID = userid;
				// emsId and oneID are fixed at 0; only the user, NE id and name change from event
				// to event.
				rpt.emsId = 0;
				rpt.oneID = 0;
				rpt.neID = neid;
				rpt.objName = AsnUtil.getBytes(devname);
				// The one-element list names the NE the reliable event is sent for; deleting NE 5,
				// for example, sends with the list [5].
				List<Integer> neid1 = new ArrayList<Integer>();
				neid1.add(neid);
				IMessageSession session = new MdpSessionImpl();
				//mdp通道传输
				logger.info(rpt.getClass().getName() + "=" + AsnUtil.toString(rpt,AsnUtil.getRequestAsnPrintTruncateSize()));
				session.sendReliableEvent(2191370, rpt, neid1);
			}  catch (VMFException e) {
				logger.error("TEDeleteNEReliableEvnetSender.processEvent() failed!", e);
			} catch (Exception e) {
				logger.error("TEDeleteNEReliableEvnetSender.processEvent()", e);
			}
		}
		return new EventResponse(event, 0);
	}
}
