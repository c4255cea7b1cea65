/*
 * Handles the synchronous after-delete-board event. For each deleted board, it releases the
 * board's license and adds a CP index to a batch delete report, which is sent as a reliable event.
 * In V8 status it also queues deletion of the static cross-connects whose source or sink slot is
 * on each board, merges them and publishes the change. It then passes the boards to
 * TEQueryBoardManuImpl.removeByBoardDelOrChangeEvent. Each failure is logged, and the response
 * code is always 0.
 */
package com.huawei.trans.inv_qlayer.event;

import com.huawei.core.util.event.EventHandlerAnnotation;
import com.huawei.core.util.event.NemgrEventType;
import com.huawei.network.qasn.m_q_common.QAsnCPIndex;
import com.huawei.network.qasn.m_q_common.QAsnCPIndexList;
import com.huawei.network.qasn.m_q_inventory_cp.QAsnBatchDelCPRpt;
import com.huawei.nglct.nemgr.otn.service.exc.fservice.model.TEStaticXC;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.cpportmgr.util.TECPLicenseMgr;
import com.huawei.trans.inv_qlayer.handler.TEQueryBoardManuImpl;
import com.huawei.trans.inv_qlayer.servicemgr.TEServiceCenter;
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

@EventHandlerAnnotation(topic = "com.huawei.trans.cpportmgr.impl.AFTER_DEL_BOARD_TOPIC", type = NemgrEventType.SYNC_EVENT)
public class TEAfterDeleteCPSyncEventHandler implements IEventListener
{
	private final Logger logger = LoggerFactory.getLogger(TEAfterDeleteCPSyncEventHandler.class);

	/**
	 * 根据单板数据构建QAsnCPIndex
	 * 
	 * @param board 单板
	 */
	private QAsnCPIndex buildQAsnCpIndex(TETransBoard board)
	{
		// oneID is looked up from the MO service by device, subrack and slot. The other fields are
		// copied straight from the board.
		QAsnCPIndex qAsnCPIndex = new QAsnCPIndex();
		qAsnCPIndex.oneID = TEServiceCenter.getTEMOService()
			.getOneID(board.getDevID(), board.getSubrackid(), board.getSlotid());
		qAsnCPIndex.shelfID = board.getSubrackid();
		qAsnCPIndex.neID = board.getDevID();
		qAsnCPIndex.slotID = board.getSlotid();
		return qAsnCPIndex;
	}


	@Override
	public EventResponse processEvent(IEvent event)
	{
		if (event instanceof MapEvent)
		{
			MapEvent afterDeleteEvent = (MapEvent) event;
			List<TETransBoard> boardList = (List<TETransBoard>) afterDeleteEvent.getObject(List.class.getName());
			int userId = (int) ((MapEvent) event).getObject("userid");
			QAsnBatchDelCPRpt rpt = new QAsnBatchDelCPRpt();
			rpt.userID = userId;
			rpt.emsId = 0;
			rpt.cpIndexList = new QAsnCPIndexList();

			// A null list returns before any license or report work. An empty list still sends a
			// report with no indexes.
			if (null == boardList)
			{
				logger.info("Empty board list to del event.");
				return new EventResponse(event, 0);
			}

			for (TETransBoard board : boardList)
			{
				// 释放license
				if (0 != TECPLicenseMgr.getInstance().applyLicense(board, false, 3))
				{
					logger.warn(
						"TEAfterDeleteCPSyncEventHandler:deletecp board license failed for:" + board.toString());
				}
				// The index is added even when the license release returns nonzero, so the report
				// lists every board in the event.
				rpt.cpIndexList.add(buildQAsnCpIndex(board));
			}

			// A send failure is only logged, and the V8 cleanup and the final removal still run.
			try
			{
				logger.info(
					rpt.getClass().getName() + "=" + AsnUtil.toString(rpt, AsnUtil.getRequestAsnPrintTruncateSize()));
				IMessageSession session = new MdpSessionImpl();
				session.sendReliableEvent(2191373, rpt);
			}
			catch (VMFException e)
			{
				logger.error("[TEDeployLogicBoardAction_sendDeleteBoarRpt]send delete rpt failed!",e);
			}
			
			// Static cross-connect cleanup happens only in V8 status.
			if (TESysManagerBean.getInstance().isV8Status())
			{
			    	try
			    	{
			    	    
			    	    // ctx collects the delete records. dao.merge applies them, and
			    	    // notifyChanges then publishes the same ctx, so publishing must follow the
			    	    // merge.
			    	    Context ctx = new Context();
		            IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
		            for (TETransBoard teTransBoard : boardList)
					{
						prepareDeleteTEStaticXC(ctx, teTransBoard);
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

			// Runs whatever the outcome of the report send or the database merge.
			TEQueryBoardManuImpl.getInstance().removeByBoardDelOrChangeEvent(boardList);
		}
		return new EventResponse(event, 0);
	}

    /**
     * Queues two delete templates for the board, each carrying the device id and one slot field:
     * one on the source side and one on the sink side. No port id is set on either.
     */
    private void prepareDeleteTEStaticXC(Context ctx, TETransBoard teTransBoard)
    {
	TEStaticXC teStaticXCSrc = new TEStaticXC();
	teStaticXCSrc.setDevID(teTransBoard.getDevID());
	teStaticXCSrc.setSrcSlotID(teTransBoard.getSlotid());
	ctx.addChangeRecord(TEStaticXC.class).addDelete(teStaticXCSrc);
	
	TEStaticXC teStaticXCSnk = new TEStaticXC();
	teStaticXCSnk.setDevID(teTransBoard.getDevID());
	teStaticXCSnk.setSnkSlotID(teTransBoard.getSlotid());
	ctx.addChangeRecord(TEStaticXC.class).addDelete(teStaticXCSnk);
    }

}
