/*
 * Handles the synchronous after-delete-port event. The deleted ports are encoded into a port index
 * list and sent as a reliable delete-port report. In V8 status, deletion is also queued for static
 * cross-connects whose source or sink is each port, then merged and published. A VMFException in
 * either step is logged, and the response code is always 0.
 */
package com.huawei.trans.inv_qlayer.event;

import com.huawei.core.util.event.EventHandlerAnnotation;
import com.huawei.core.util.event.NemgrEventType;
import com.huawei.network.qasn.m_q_inventory_port.QAsnDelPortRpt;
import com.huawei.nglct.nemgr.otn.service.exc.fservice.model.TEStaticXC;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.inv_qlayer.translator.QAsnTransPortListTranslator;
import com.huawei.uflight.event.client.EventResponse;
import com.huawei.uflight.event.client.IEvent;
import com.huawei.uflight.event.client.IEventListener;
import com.huawei.uflight.event.client.MapEvent;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.transaction.Context;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EventHandlerAnnotation(topic = "com.huawei.trans.cpportmgr.impl.AFTER_DEL_PORT_TOPIC", type = NemgrEventType.SYNC_EVENT)
public class TEAfterDeletePortSyncEventHandler implements IEventListener
{
	private final Logger logger = LoggerFactory.getLogger(TEAfterDeletePortSyncEventHandler.class);

	@Override
	public EventResponse processEvent(IEvent event)
	{
		if (event instanceof MapEvent)
		{
			MapEvent afterDeleteEvent = (MapEvent) event;
			// The deleted ports are stored under the key List.class.getName(). The same list feeds
			// both the translator and the V8 cleanup loop.
			List<TETransPort> portList = (List<TETransPort>) afterDeleteEvent.getObject(List.class.getName());
			int userId = (int) ((MapEvent) event).getObject("userid");

			QAsnDelPortRpt rpt = new QAsnDelPortRpt();
			rpt.userID = userId;
			try
			{
				QAsnTransPortListTranslator portListTran = new QAsnTransPortListTranslator(portList);
				rpt.portIndexList = portListTran.encodeQAsnPortIndexList(null);

				logger.info(
					rpt.getClass().getName() + "=" + AsnUtil.toString(rpt, AsnUtil.getRequestAsnPrintTruncateSize()));
				IMessageSession session = new MdpSessionImpl();
				// A failure in encoding or sending is logged only, so the V8 cleanup still runs
				// afterwards.
				session.sendReliableEvent(2191375, rpt);
			}
			catch (VMFException e)
			{
				logger.error("[TEDeployLogicBoardAction_sendDeleteBoarRpt]send delete rpt failed!",e);
			}
			
			if (TESysManagerBean.getInstance().isV8Status())
			{
			    	try
			    	{
			    	    
			    	    // All delete records go into one ctx. dao.merge applies them for
			    	    // TEStaticXC, and the same ctx is then published, after the merge.
			    	    Context ctx = new Context();
				    IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
				    for (TETransPort teTransPort : portList)
					{
						prepareDeleteTEStaticXC(ctx, teTransPort);
					}
				    
				    dao.merge(false, TEStaticXC.class);
				    
				    //publish the change
			        MOChangePublisher.getInstance().notifyChanges(ctx);
			    	}
			    	catch (VMFException e)
			    	{
			    	    logger.error("Delete TEStaticXC failed!", e);
			    	}
			}
		}
		// The response code is 0 whether the event was handled, was not a MapEvent, or failed.
		return new EventResponse(event, 0);
	}

	/**
	 * Queues deletion of the static XCs whose source or sink is the given port.
	 */
	private void prepareDeleteTEStaticXC(Context ctx, TETransPort teTransPort)
	{
	    // Unlike the board handler, each template also carries the port id, on the source side
	    // first and then on the sink side.
	    TEStaticXC teStaticXCSrc = new TEStaticXC();
	    teStaticXCSrc.setDevID(teTransPort.getDevID());
	    teStaticXCSrc.setSrcSlotID(teTransPort.getSlotid());
	    teStaticXCSrc.setSrcPortID(teTransPort.getPortid());
	    ctx.addChangeRecord(TEStaticXC.class).addDelete(teStaticXCSrc);
	    
	    TEStaticXC teStaticXCSnk = new TEStaticXC();
	    teStaticXCSnk.setDevID(teTransPort.getDevID());
	    teStaticXCSnk.setSnkSlotID(teTransPort.getSlotid());
	    teStaticXCSnk.setSnkPortID(teTransPort.getPortid());
	    ctx.addChangeRecord(TEStaticXC.class).addDelete(teStaticXCSnk);
	}
}
