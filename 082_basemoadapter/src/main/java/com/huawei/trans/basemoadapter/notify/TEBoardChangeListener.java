/*
 * Turns Board change records into NE-manager events and cleanup. doChange sorts modified boards by
 * their operStatus and boardType changes and sends added, deleted, changed and state-change
 * events; it also marks the paired board in slot 70/78 as standby. doCreate sends create and
 * state-change events unless the NE is importing a script. doDelete, under a lock, queues deletion
 * of circuit-pack attributes, ports and logic ports for each board, merges and publishes them,
 * then sends events and clears TEOneIDCache slot entries. Each handler first drops the boards from
 * TEBoardCacheMgr.
 */
package com.huawei.trans.basemoadapter.notify;

import com.huawei.commextend.frameutil.CommonUtil;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.network.qasn.m_q_inventory_interface_op.QAsnDeletePortInfoRpt;
import com.huawei.trans.basemoadapter.TEServiceCenter;
import com.huawei.trans.basemoadapter.fservice.model.TECircuitPackAttr;
import com.huawei.trans.basemoadapter.impl.cache.TEBoardCacheMgr;
import com.huawei.trans.basemoadapter.impl.single.TEV8SingleNEListMgr;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.basemoadapter.oneif.TENeSlotKey;
import com.huawei.trans.basemoadapter.oneif.TEOneIDCache;
import com.huawei.trans.basemoadapter.service.TEMOServiceFactory;
import com.huawei.uflight.event.client.MapEvent;
import com.huawei.uflight.neframe.mo.MO;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.LogicPort;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEBoardChangeListener
    extends AbstractPhyEntityChangeListener<Board>
{
    private static final Logger logger = LoggerFactory.getLogger(TEBoardChangeListener.class);

    /**
     * Only Board is tracked, so handleChanges fetches just the Board change record.
     */
    private static final Collection<Class<? extends MO>> moTypes =
        Arrays.asList(new Class[] {Board.class});

    /**
     * Same value that sendDelReliableEventToEmlWebsvc passes to sendReliableEvent.
     */
    private static final int PORT_DELETE_EVENT = 65668;

    /**
     * The port-type codes below are grouped by isOtnPort, isSDHPort and isEthPort into the domain
     * digit of the port FDN.
     */
    private static final int PORTTYPE_WDM = 769;

    private static final int PORTTYPE_SDH_V = 63210;

    private static final int PORTTYPE_SDH = 256;

    private static final int PORTTYPE_SDH_V_COMMON = 263;

    private static final int PORTTYPE_PTN_ETH_V = 63213;

    private static final int PORTTYPE_PTN_ETH = 2049;

    private static final int PORTTYPE_PTN_ETH_V_COMMON = 1804;

    private static final int PORTTYPE_ETH_MAC = 1025;

    private static final int PORTTYPE_WDM_COM = 63800;

    /**
     * Same value as the port-id threshold for strMOC: ids below 50 get "PP", others "LP".
     */
    private static final int IS_PTYPORT = 50;

    /**
     * Sent as the "alarmID" event value when an alarmID change from 0 to this value is seen.
     */
    public static final int BDSTATUS = 119;

    /**
     * getBoardStatusChangeType compares operStatus against this value, written there as a literal.
     */
    private static final int BOARD_STATUS_NOTINSTALL = 2;
    
    /**
     * setStandbyState acts only on boards in slot 70 or 78 and updates the other board of the
     * pair.
     */
    private static final int SLOTID_70 = 70;
    
    private static final int SLOTID_78 = 78;
	
    /**
     * Written to the paired board's standbyStatus.
     */
    private static final int STANDBY_STATUS_3 = 3;
	
    /**
     * Values match what getBoardStatusChangeType returns and what doChange tests, both written as
     * literals.
     */
    private static final class STATUS_CHANGE_ENUM
    {
        public static final int STATUS_CHANGE_NONE = 0;
        public static final int STATUS_CHANGE_ADD = 1;
        public static final int STATUS_CHANGE_DEL = 2;

        private STATUS_CHANGE_ENUM()
        {
        }
    }

    /**
     * Serializes doDelete's build, merge and publish of deletions across threads sharing this
     * listener.
     */
    private Object lock = new Object();

    public Collection<Class<? extends MO>> getTrackMoType()
    {
        return moTypes;
    }

    /**
     * Each board is sorted into one of three lists: added, deleted, or changed. A board whose type
     * changed goes in the changed list only if the service still finds it. devID ends up as the
     * last classified board's devID and is used for every event.
     */
    protected void doChange(IMOChangeRecord<Board> moChangeRecord)
        throws VMFException
    {
        Set<Board> modifyMos = moChangeRecord.getModifies();
        // Cache entries are dropped before any board is read, so later lookups do not serve stale
        // board data.
        TEBoardCacheMgr.getInstance()
            .removeBufferData(modifyMos);
        Iterator it = modifyMos.iterator();

        List changeBoardList = new ArrayList();
        Set addBoardList = new HashSet();
        List delBoardList = new ArrayList();

        int devID = 0;
        PropertyChangeItem typeChangeItem = null;
        PropertyChangeItem statusChangeItem = null;
        PropertyChangeItem alarmIDChangeItem = null;
        boolean isAlarmBDSTATUS = false;

        int statusChangeType = 0;
        while (it.hasNext())
        {
            Board board = (Board) it.next();

            statusChangeItem =
                moChangeRecord.getPropertyChangeItem(board, "operStatus");
            statusChangeType = getBoardStatusChangeType(statusChangeItem);

            typeChangeItem =
                moChangeRecord.getPropertyChangeItem(board, "boardType");
            boolean isTypeChanged = isBoardTypeChanged(typeChangeItem);

            if ((null != statusChangeItem)
                && (null != statusChangeItem.getNewValue()))
            {
                // Runs for every board with a new operStatus value, whether or not that board is
                // later classified.
                this.setStandbyState(statusChangeItem,board);
            }
            alarmIDChangeItem =
                    moChangeRecord.getPropertyChangeItem(board, "alarmID");
                
            // True only for an alarmID change from 0 to 119. It is overwritten for each board,
            // even boards skipped below, so only the last board's value reaches the state-change
            // event.
            isAlarmBDSTATUS = (alarmIDChangeItem != null) && (alarmIDChangeItem.getOldValue() != null) && (alarmIDChangeItem.getNewValue() != null)
                && ((((Integer) alarmIDChangeItem.getOldValue()).intValue() == 0) && (((Integer) alarmIDChangeItem.getNewValue()).intValue() == 119));

            // A board with neither a status change nor a type change is not classified; the
            // remaining boards are still processed.
            if ((0 == statusChangeType) && (!isTypeChanged))
            {
                continue;
            }
            // A board can land in both the added or deleted list and the changed list when its
            // status and type change together.
            devID = board.getDevID().intValue();
            if (1 == statusChangeType)
            {
                addBoardList.add(board);
            }
            else if (2 == statusChangeType)
            {
                delBoardList.add(board);
            }
            if (isTypeChanged)
            {
                Result result =
                    TEMOServiceFactory.getInstance().getTEMOServiceImpl()
                        .isBoardExit(new TETransBoard(board));
                // A null or failed result, or a false answer, keeps the board out of the changed
                // list.
                if ((result != null) && (result.isSucess())
                    && (((Boolean) result.getResultObj()).booleanValue()))
                {
                    if (null != typeChangeItem.getOldValue())
                    {
                        board.setOperStatus(((Integer) typeChangeItem
                            .getOldValue()).intValue());
                    }
                    changeBoardList.add(board);
                }
            }

        }

        // If no board has a status or type change, devID stays 0. The state-change event below is
        // then skipped.
        TETransNE neobj = new TETransNE(Integer.valueOf(devID));
        // Import-script status of this NE suppresses the added and state-change events, but not
        // the changed or deleted events.
        boolean isImportScript = neobj.isImportScriptStatus();

        if (!changeBoardList.isEmpty())
        {
            TEBoardCacheMgr.getInstance().removeBufferData(changeBoardList);
            boolean isupload = false;
            // isupload is true only when the single-NE list has this NE and it is in DM status.
            TETransNE ne = TEV8SingleNEListMgr.getInstance().getNE(devID);
            if (ne != null)
            {
                isupload = ne.isInDMStatus();
            }

            sendNemgrEvent("com.huawei.trans.cpportmgr.notify.BOARD_CHANGE_TOPIC",
                devID, changeBoardList, isupload, false);
        }

        if ((!addBoardList.isEmpty()) && (!isImportScript))
        {
            sendNemgrEvent("com.huawei.trans.cpportmgr.impl.AFTER_CREATE_BOARD_TOPIC",
                devID, addBoardList, false, false);
        }

        if (!delBoardList.isEmpty())
        {
            sendNemgrEvent("com.huawei.trans.cpportmgr.impl.AFTER_DEL_BOARD_TOPIC",
                devID, delBoardList, false, false);
        }

        if ((devID != 0) && (!isImportScript))
        {
            // This event carries every modified board, including boards that were not classified.
            sendNemgrEvent("com.huawei.trans.cpportmgr.notify.BOARD_STATE_CHAGE_TOPIC",
                devID, modifyMos, false, isAlarmBDSTATUS);
        }
    }
    
    private void setStandbyState(PropertyChangeItem statusChangeItem,Board board) throws VMFException{
    	logger.info("setStandbyState start!");
    	// A null slot passes this check; any other slot except 70 or 78 stops here.
    	if(board.getSlotID() != null && !board.getSlotID().equals(SLOTID_70) && !board.getSlotID().equals(SLOTID_78)){
    		logger.error("SlotId is :{}", board.getSlotID());
    		return;
    	}
    	// When the item names another property, work continues only if its new value equals
    	// OFFLINE. An "operStatus" item always continues.
    	if(statusChangeItem.getPropertyName() != null && 
    		!statusChangeItem.getPropertyName().equals("operStatus")){
    		if(((Integer)statusChangeItem.getNewValue()).equals(TETransBoard.ENT_OPER_STATE_ENUM.OFFLINE)){
    		}else{
    			logger.error("statusChangeItem.getPropertyName() :{}", statusChangeItem.getPropertyName());
    			return ;
    		}   		
    	}
    	
    	// Two lookup templates for the same device on chassis 0, slot 70 and slot 78, fetch both
    	// boards of the pair in one query.
    	Collection<Board> boardIndexList = new ArrayList<Board>();
    	
    	Board boardIndex = new Board();
    	boardIndex.setDevID(board.getDevID());
    	boardIndex.setChassisID(0);
    	boardIndex.setSlotID(SLOTID_70);
    	boardIndexList.add(boardIndex);
    	
    	Board boardIndex2 = new Board();
    	boardIndex2.setDevID(board.getDevID());
    	boardIndex2.setChassisID(0);
    	boardIndex2.setSlotID(SLOTID_78);
    	boardIndexList.add(boardIndex2);
    	
    	Context ctx = new Context();
		IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
		Collection<Board> boardCollection = dao.queryByFields(Board.class, 
				new String[] {"devID","chassisID","slotID"}, boardIndexList, false);
		// If neither slot board exists, nothing is updated.
		if(boardCollection.isEmpty()){
			return ;
		}
		
		// The paired board in the other slot (70/78) gets the standby status
		TETransBoard tEboard = null;
		for(Board mo : boardCollection){
			// The board that changed is skipped; only its partner gets the standby status.
			if(mo.getSlotID().equals(board.getSlotID()))
				continue;
			tEboard = new TETransBoard(mo);
			tEboard.setStandbyStatus(STANDBY_STATUS_3);
			
			List<String> modifyFields = new ArrayList<String>();
			modifyFields.add("standbyStatus");
			// The modify is recorded in the context so that merge persists standbyStatus and
			// notifyChanges publishes it.
			ctx.addChangeRecord(Board.class)
            .addModify(tEboard.getBoardPO(), modifyFields);
			dao.merge(Board.class, false);
			
			// Drops the updated partner from the board cache so readers reload the new
			// standbyStatus.
			TEBoardCacheMgr.getInstance().removeBufferData(tEboard.getBoardPO());
			
			MOChangePublisher.getInstance().notifyChanges(ctx);
			
			// This event carries only the device id, with no board list, and is sent
			// asynchronously only.
			MapEvent boardEvent =
                    new MapEvent("com.huawei.trans.cpportmgr.notify.BOARD_STATE_CHAGE_TOPIC", tEboard.getDevID().intValue());
			TEServiceCenter.getNemgrEventService().sendAsyncEvent(boardEvent);

		}
	}

    protected void doCreate(Set<Board> createMos)
        throws VMFException
    {
        TEBoardCacheMgr.getInstance().removeBufferData(createMos);
        List createBoardList = new ArrayList();
        List modBoardList = new ArrayList(createMos.size());

        // handleEvent passes only non-empty sets, so devID ends as the last board's devID, not -1.
        int devID = -1;
        Board board = null;

        Iterator it = createMos.iterator();
        while (it.hasNext())
        {
            board = (Board) it.next();

            Result result =
                TEMOServiceFactory.getInstance().getTEMOServiceImpl()
                    .isBoardExit(new TETransBoard(board));

            devID = board.getDevID().intValue();
            // Every board goes to the state-change list; only boards the service confirms also go
            // to the create list.
            if ((result.isSucess())
                && (((Boolean) result.getResultObj()).booleanValue()))
            {
                createBoardList.add(board);
            }
            modBoardList.add(board);
        }

        TETransNE neobj = new TETransNE(Integer.valueOf(devID));
        // Checked after the loop, so while the NE imports a script no event is sent for any board
        // in the set.
        if (neobj.isImportScriptStatus())
        {
            logger.info("[TEBoardChangeListener]now ne is importting");
            return;
        }

        if (!createBoardList.isEmpty())
        {
            sendNemgrEvent("com.huawei.trans.cpportmgr.impl.AFTER_CREATE_BOARD_TOPIC",
                devID, createBoardList, false, false);
        }

        if (!modBoardList.isEmpty())
        {
            sendNemgrEvent("com.huawei.trans.cpportmgr.notify.BOARD_STATE_CHAGE_TOPIC",
                devID, modBoardList, false, false);
        }
    }

    protected void doDelete(Set<Board> deleteMos)
        throws VMFException
    {
        TEBoardCacheMgr.getInstance().removeBufferData(deleteMos);
        // Deletes from all boards share one context, so one merge applies them and one
        // notifyChanges publishes them.
        synchronized (this.lock)
        {
            Context ctx = new Context();
            IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);

            for (Board board : deleteMos)
            {
                prepareDeletion(ctx, board);
            }

            // Only the three classes queued by prepareDeletion are merged.
            dao.merge(false, new Class[]{TECircuitPackAttr.class, Port.class,
                LogicPort.class});
            MOChangePublisher.getInstance().notifyChanges(ctx);
        }

        // Deleting an NE for a UV upgrade sends no delete or state-change events, but the cache
        // cleanup below still runs.
        if (!super.isDeleteNEForUVUpgrade)
        {
            Iterator it = deleteMos.iterator();
            // The first board's devID is used for the whole set.
            if (it.hasNext())
            {
                Board board = (Board) it.next();
                sendNemgrEvent("com.huawei.trans.cpportmgr.impl.AFTER_DEL_BOARD_TOPIC",
                    board.getDevID().intValue(), deleteMos, false, false);
                sendNemgrEvent("com.huawei.trans.cpportmgr.notify.BOARD_STATE_CHAGE_TOPIC",
                    board.getDevID().intValue(), deleteMos, false, false);
            }
        }
        // Example: devID 5, null chassis, slot 3 removes key (5, 0, 3). Slot null or 0 instead
        // removes every entry for device 5, shelf 0.
        for (Board board : deleteMos)
        {
            int shelfID = 0;
            if (board.getChassisID() != null)
            {
                shelfID = board.getChassisID().intValue();
            }

            if ((board.getSlotID() != null)
                && (board.getSlotID().intValue() != 0))
            {
                TENeSlotKey slotKey =
                    new TENeSlotKey(board.getDevID().intValue(), shelfID,
                        board.getSlotID().intValue());

                TEOneIDCache.getInstance().remove(slotKey);
            }
            else
            {
                TEOneIDCache.getInstance().remove(board.getDevID().intValue(),
                    shelfID);
            }
        }
    }

    /**
     * The template carries devID, plus chassisID when set, plus slotID only when chassisID is also
     * set.
     */
    private void prepareCPAttrDel(Context ctx, Board board)
    {
        TECircuitPackAttr cpattr = new TECircuitPackAttr();
        cpattr.setDevID(board.getDevID());
        if (board.getChassisID() != null)
        {
            cpattr.setChassisID(board.getChassisID());

            if (board.getSlotID() != null)
            {
                cpattr.setSlotID(board.getSlotID());
            }
        }
        ctx.addChangeRecord(TECircuitPackAttr.class).addDelete(cpattr);
    }

    private void prepareDeletion(Context ctx, Board board)
    {
        prepareCPAttrDel(ctx, board);

        // Ports are read before the queued Port deletes are merged, so the slot's ports still
        // exist for the report.
        if (CommonUtil.isNodeInEMSide())
        {
            TETransBoard bd = new TETransBoard(board);
            Result<List<TETransPort>> ret =
                TEMOServiceFactory.getInstance().getTEMOServiceImpl()
                    .getPortBySlot(bd);
            if ((ret.isSucess()) && (ret.getResultObj() != null))
            {
                sendDelReliableEventToEmlWebsvc(ret.getResultObj());
            }
        }

        // Port and LogicPort templates copy devID, chassis and slot as they are, null values
        // included.
        Port port = new Port();
        port.setDevID(board.getDevID());
        port.setChassisID(board.getChassisID());
        port.setSlotID(board.getSlotID());
        ctx.addChangeRecord(Port.class).addDelete(port);

        LogicPort logicPort = new LogicPort();
        logicPort.setDevID(board.getDevID());
        logicPort.setChassisID(board.getChassisID());
        logicPort.setSlotID(board.getSlotID());

        ctx.addChangeRecord(LogicPort.class).addDelete(logicPort);
    }

    /**
     * Builds one FDN per port and sends all of them in a single reliable delete report.
     */
    public void sendDelReliableEventToEmlWebsvc(List<TETransPort> portList)
    {
        QAsnDeletePortInfoRpt delrpt = new QAsnDeletePortInfoRpt();
        delrpt.portIndexList = new QAsnUniResIDList();
        int portDomain = 0;

        for (TETransPort tp : portList)
        {
            // Domain in the FDN: 3 = OTN, 1 = SDH, 4 = ETH, 0 = unknown (left empty)
            portDomain = 0;

            // Order matters. Types accepted by isSDHPort or isEthPort are excluded in isOtnPort,
            // so they fall through. 63800 matches no group and keeps domain 0.
            if (isOtnPort(tp))
                portDomain = 3;
            else if (isSDHPort(tp))
                portDomain = 1;
            else if (isEthPort(tp)) {
                portDomain = 4;
            }

            QAsnUniResID res = new QAsnUniResID();
            StringBuffer sb = new StringBuffer();
            // Example: devID 5, subrack 1, slot 3, port 2, SDH gives
            // "NE=5,FR=1,S=3,CP=-1,PP=1||2|". With domain 0 it gives "PP=||2|".
            sb.append("NE=").append(tp.getDevID()).append(',').append("FR=")
                .append(tp.getSubrackid()).append(",S=")
                .append(tp.getSlotid()).append(",CP=-1,PP=")
                .append(portDomain == 0 ? "" : Integer.valueOf(portDomain))
                .append("||").append(tp.getPortid()).append('|');
            res.neID = tp.getDevID().intValue();
            res.poSerialNum = "".getBytes();
            res.strFDN = sb.toString().getBytes();
            res.strMOC =
                ((tp.getPortid() < 50) ? "PP" : "LP").getBytes();

            delrpt.portIndexList.add(res);
        }

        sendReliableEvent(65668, delrpt);
    }

    private boolean isEthPort(TETransPort port)
    {
        return (PORTTYPE_PTN_ETH_V == port.getPortType())
            || (PORTTYPE_PTN_ETH_V_COMMON == port.getPortType())
            || (PORTTYPE_PTN_ETH == port.getPortType())
            || (PORTTYPE_ETH_MAC == port.getPortType());
    }

    private boolean isSDHPort(TETransPort port)
    {
        return (PORTTYPE_SDH_V == port.getPortType())
            || (PORTTYPE_SDH_V_COMMON == port.getPortType())
            || (PORTTYPE_SDH == port.getPortType());
    }

    /**
     * 769 is OTN. Listed types are not, for example 63210 or 63800. Any other type is OTN only
     * above 60000, so 2049 is not.
     */
    private boolean isOtnPort(TETransPort port)
    {
        if (PORTTYPE_WDM == port.getPortType())
            return true;

        if ((PORTTYPE_SDH_V == port.getPortType())
            || (PORTTYPE_PTN_ETH_V == port.getPortType())
            || (PORTTYPE_SDH_V_COMMON == port.getPortType())
            || (PORTTYPE_PTN_ETH_V_COMMON == port.getPortType())
            || (PORTTYPE_ETH_MAC == port.getPortType())
            || (PORTTYPE_WDM_COM == port.getPortType())) {
            return false;
        }

        return port.getPortType() > 60000;
    }

    /**
     * The board list is stored under the List class name, with the current user id and isupload as
     * a string. "alarmID" is added only when the flag is set.
     */
    private void sendNemgrEvent(String topic, int neid, Collection<Board> createMos, boolean isupload, boolean isAlarmBDSTATUS)
    {
        List boardList = getTEBoardList(createMos);

        logger.info("Send board event[ " + topic + "],"
            + boardList.toString());
        MapEvent boardEvent = new MapEvent(topic, neid);
        boardEvent.setObject(List.class.getName(), boardList);
        boardEvent.setObject("userid", TaskContext.getUserID());
        boardEvent.setObject("isupload", String.valueOf(isupload));
        if(isAlarmBDSTATUS){
            boardEvent.setObject("alarmID", String.valueOf(BDSTATUS));	
        }
        // The same event object is sent both synchronously and asynchronously.
        TEServiceCenter.getNemgrEventService().sendSyncEvent(boardEvent);
        TEServiceCenter.getNemgrEventService().sendAsyncEvent(boardEvent);
    }

    private List<TETransBoard> getTEBoardList(Collection<Board> createMos)
    {
        List boardList = new ArrayList();

        Result result = null;
        for (Board board : createMos)
        {
            // A board with null type or type -1 is reloaded by slot from the service. The
            // change-record board is wrapped only when that lookup is invalid.
            if ((board.getBoardType() == null)
                || (board.getBoardType().intValue() == -1))
            {
                // Without devID, chassis and slot no lookup is possible, so the board is logged
                // and left out; the list can be shorter than the input.
                if ((board.getDevID() == null) || (board.getChassisID() == null)
                    || (board.getSlotID() == null))
                {
                    logger.error("[TEBoardChangeListener] getTEBoardList error:"
                        + board.toString());
                    continue;
                }
                result =
                    TEMOServiceFactory
                        .getInstance()
                        .getTEMOServiceImpl()
                        .getBoardBySlot(board.getDevID(), board.getChassisID(),
                            board.getSlotID());
                if (result.isValid())
                {
                    boardList.add(result.getResultObj());
                }
                else
                {
                    boardList.add(new TETransBoard(board));
                }

            }
            else
            {
                boardList.add(new TETransBoard(board));
            }
        }

        return boardList;
    }

    // 1 when the board leaves the not-installed state, 2 when it enters it, 0 otherwise
    private int getBoardStatusChangeType(PropertyChangeItem changeItem)
    {
        int type = 0;

        if ((null == changeItem) || (null == changeItem.getNewValue()))
        {
            return type;
        }

        int newStatus = ((Integer) changeItem.getNewValue()).intValue();
        // Examples: old 2, new 1 gives 1; old 1, new 2 gives 2; old 1, new 3 gives 0. With no old
        // value, new 2 gives 2 and new 5 gives 1.
        if (null != changeItem.getOldValue())
        {
            int oldStatus = ((Integer) changeItem.getOldValue()).intValue();

            if ((oldStatus == 2) && (newStatus != 2))
            {
                type = 1;
            }
            else if ((oldStatus != 2) && (newStatus == 2))
            {
                type = 2;
            }

        }
        else if (newStatus != 2)
        {
            type = 1;
        }
        else
        {
            type = 2;
        }

        return type;
    }

    private boolean isBoardTypeChanged(PropertyChangeItem changeItem)
    {
        // A missing item or missing new value means no change. A new value with no old value
        // counts as a change.
        if ((null == changeItem) || (null == changeItem.getNewValue()))
        {
            return false;
        }

        int newType = ((Integer) changeItem.getNewValue()).intValue();
        if (null != changeItem.getOldValue())
        {
            int oldType = ((Integer) changeItem.getOldValue()).intValue();
            if (oldType == newType)
            {
                return false;
            }
        }

        return true;
    }
}
