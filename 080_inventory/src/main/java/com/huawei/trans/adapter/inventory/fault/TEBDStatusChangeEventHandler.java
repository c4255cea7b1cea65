/*
 * Handles board-alarm events with the board-status alarm ID and updates the NM board's running and
 * standby state. processEvent filters on the ID, holds the per-board mutex and calls
 * refreshBoardStatus. refreshBoardStatus loads the NM board and lets setBoardStatus react to the
 * alarm on logic boards. It then queries the NE for running and standby states and saves the
 * standby state. setBoardStatus marks a logic board offline when the alarm begins; when the alarm
 * ends it takes the NE's state or removes the board, and publishes either change records or a
 * board state change event.
 */
package com.huawei.trans.adapter.inventory.fault;

import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.funcmutex.FunctionMutexUtil;
import com.huawei.core.util.funcmutex.LockServiceException;
import com.huawei.core.util.funcmutex.MutexObject;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.trans.adapter.inventory.TEServiceCenter;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.uflight.event.client.EventResponse;
import com.huawei.uflight.event.client.IEvent;
import com.huawei.uflight.event.client.IEventListener;
import com.huawei.uflight.event.client.MapEvent;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;

import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEBDStatusChangeEventHandler implements IEventListener 
{
	private final Logger logger = LoggerFactory.getLogger(TEBDStatusChangeEventHandler.class);
	
	/**
	 * TEBDNotInstallEventHandler uses the same lock command, so the two handlers never refresh the
	 * same board at once.
	 */
	private static final String LOCK_CMD_STR = "TECMDCODE_DEL_CIRCUITPACK";

	@Override
	public EventResponse processEvent(IEvent event) 
	{
		if(event instanceof MapEvent)
		{
			MapEvent dbStatusBeginEvent = (MapEvent) event;
			int alarmID = dbStatusBeginEvent.getInt("alarmID");
			// This handler is registered on both topics next to the not-installed handler, so
			// alarm IDs other than 119 are acknowledged and ignored.
			if(alarmID != TEAlarmIDConst.BDSTATUS)
			{
				return new EventResponse(event, 0);
			}
			TETransBoard board = (TETransBoard) dbStatusBeginEvent.getObject(TETransBoard.class.getName());
			
			MutexObject lockObj = FunctionMutexUtil.buildBoardMutexObject(
					board.getNeid(), board.getSubrackid(), board.getSlotid());
			try
			{
				FunctionMutexUtil.lock(LOCK_CMD_STR, lockObj);
				
				//告警消息处理
				refreshBoardStatus(dbStatusBeginEvent, board);
			}
			catch(LockServiceException ex)
			{
				//板卡正在添加或删除时，不处理告警
				logger.info("Board is del or add,so not to refresh board status by alarm.");
			}
			catch(Exception e)
			{
				// Any other failure also gives status 0, and the finally block releases the lock
				// before this return completes.
				logger.info("Board is del or add,so not to refresh board status by alarm.");
				return new EventResponse(event, 0);
			}
			finally
			{
				FunctionMutexUtil.unlock(LOCK_CMD_STR, lockObj);
			}
		}

		return new EventResponse(event, 0);
	}

	private void refreshBoardStatus(MapEvent dbStatusBeginEvent, TETransBoard board) throws VMFException {
		// get entity with no filter
		Result<TETransBoard> result = TEServiceCenter.getTEMOService().getBoardBySlotWithoutFilter(board);
		
		// Without an NM board there is nothing to update, so no NE query is made.
		if(!result.isSucess() || result.getResultObj() == null) {
			logger.info("TEBDStatusChangeEventHandler->" + board.toString()+ " is not exit for "+ result.toString());
			return;
		}
		
		//set alarm status
		setBoardStatus((TETransBoard) result.getResultObj(), dbStatusBeginEvent);
		
		//到网元查询板卡运行状态和主备状态
		result = TEServiceCenter.getTECPService()
				.queryPhyBoardAttr((TETransBoard) result.getResultObj(), Arrays.asList(new String[] {"entOperState", "entStandbyState"}));
		
		// setBoardStatus works on the NM board and may delete it, but the NE query above still
		// runs afterwards on that same board object.
		if(result.isSucess() && result.getResultObj() != null)
		{
			// board becomes the NE copy, and its standby state is written back through
			// startModify, set and save.
			board = (TETransBoard) result.getResultObj();
			logger.debug("TEBDStatusChangeEventHandler->Sucess to get board oper status for "
						+ board.toString()
						+ " status="
						+ board.getCpOpState()
						+ " standbyStatus="
						+ board.getStandbyStatus());
			
			board.startModify();
			board.setStandbyStatus(board.getStandbyStatus());
			board.save();
		}
		else
		{
			logger.info("TEBDStatusChangeEventHandler->Failed to query board status from ne "
					+ result.toString()
					+ " with "
					+ board.toString()
					+ " failed to refresh status");
		}

	}
	
	/**
	 * Acts only on logic boards: if the topic is neither alarm topic, or the board is not a logic
	 * board, nothing happens.
	 */
	private void setBoardStatus(TETransBoard board, MapEvent bdStatusBeginEvent) {
		logger.info("TEBDStatusChangeEventHandler->Sucess to get board oper status from nm for "
				+ board.toString());
		
		// 告警清除，到网元去查询，以网元实际状态为准
		if(board.isLogicBoardState() && bdStatusBeginEvent.getTopic().equals("com.huawei.trans.adapter.inventory.fault.BOARD_ALARM_END_EVENT")){
			// When the alarm clears, the NE's entity state decides: an initial board is removed,
			// otherwise its running state is copied; any exception in this branch is only logged.
			try {
				Result<TETransBoard> result = TEServiceCenter.getTECPService()
						.queryPhyEntityBoardAttr(
								board,
								Arrays.asList(new String[]
								{ "entOperState" }));
				
				//如果板卡存在
				if(result.isValid()){
					TETransBoard neboard = (TETransBoard) result.getResultObj();
					logger.info("TEBDStatusChangeEventHandler->Sucess to get board from ne for "
							+ board.toString());
	
					//如果板卡标识为INITIAL，删除NM侧板卡
					if (neboard.isInitial()) {
						// Here the state change event is sent whatever the delete result, unlike
						// the error-code path below, and the method returns without recording
						// changes.
						TEServiceCenter.getTEMOService().delBoard(board);
						sendNemgrEvent(
								"com.huawei.trans.cpportmgr.notify.BOARD_STATE_CHAGE_TOPIC",
								board.getDevID(),
								Arrays.asList(board));
						return;
					}
					
					//逻辑板卡收到告警的情况，修改运行状态
					board.startModify();
					// The old running state is captured before it is overwritten, so the change
					// record carries both the old and the new value.
					int oldValue = board.getCpOpState();
					board.setCpOpState(neboard.getCpOpState());
					// A plain Board describes the change for the publisher, keyed by device,
					// chassis and slot, and the slot number also serves as the entity index.
					Board obj = new Board();
					// logicboard change info
					obj.setDevID(board.getDevID());
					obj.setChassisID(board.getSubrackid());
					obj.setSlotID(board.getSlotid());
					obj.setEntIndex(board.getSlotid());
					obj.setOperStatus(neboard.getCpOpState());
					PropertyChangeItem changedItem = new PropertyChangeItem("operStatus");
					changedItem.setNewValue(neboard.getCpOpState());
					changedItem.setOldValue(oldValue);
					
					Context ctx = new Context();
					ctx.addChangeRecord(Board.class).addModify(obj, changedItem);
	
					// alarm change info
					PropertyChangeItem changedItem1 = new PropertyChangeItem("alarmID");
					// A second record on the same Board shows the alarm ID going from 0 to 119
					// alongside the running-state change.
					changedItem1.setNewValue(TEAlarmIDConst.BDSTATUS);
					changedItem1.setOldValue(0);
					ctx.addChangeRecord(Board.class).addModify(obj, changedItem1);
	
					// send dateMoniter msg	
					MOChangePublisher.getInstance().notifyChanges(ctx);
	
					// The board is saved with saveNoNotify after notifyChanges has already
					// published the records built above.
					board.saveNoNotify();
				}
				else{
					//如果网元板卡不存在，则删除NM侧数据
					if (result.getErrcode() == 1090597951)
					{
						// When the NE query fails with this specific error code, the NM board is
						// deleted, and the event is sent only if the deletion succeeds; other
						// errors leave the board as it is.
						result = TEServiceCenter.getTEMOService().delBoard(board);
						if (result.isSucess())
						{
							sendNemgrEvent(
									"com.huawei.trans.cpportmgr.notify.BOARD_STATE_CHAGE_TOPIC",
									board.getDevID(),
									Arrays.asList(board));
						}
					}
				}
				
			} catch (Exception e) {
				// Only the exception text is logged, without a stack trace, and the caller then
				// goes on to the NE query.
				logger.error(e.toString());
			}
			
			
		}else if(board.isLogicBoardState() && bdStatusBeginEvent.getTopic().equals("com.huawei.trans.adapter.inventory.fault.BOARD_ALARM_BEGIN_EVENT"))
		{
			//逻辑板卡收到告警的情况，修改运行状态为离线
			board.startModify();
			int oldValue = board.getCpOpState();
			// When the alarm begins, the state is set to OFFLINE without asking the NE, and only
			// the operStatus change is published, with no alarmID record.
			board.setCpOpState(TETransBoard.ENT_OPER_STATE_ENUM.OFFLINE);
			Context ctx = new Context();
			Board obj = new Board();
			// logicboard change info
			obj.setDevID(board.getDevID());
			obj.setChassisID(board.getSubrackid());
			obj.setSlotID(board.getSlotid());
			obj.setEntIndex(board.getSlotid());
			obj.setOperStatus(TETransBoard.ENT_OPER_STATE_ENUM.OFFLINE);
			PropertyChangeItem changedItem = new PropertyChangeItem("operStatus");
			changedItem.setNewValue(TETransBoard.ENT_OPER_STATE_ENUM.OFFLINE);
			changedItem.setOldValue(oldValue);
			ctx.addChangeRecord(Board.class).addModify(obj, changedItem);
			// send dateMoniter msg				
			MOChangePublisher.getInstance().notifyChanges(ctx);
			// The board is saved without a further notification, as in the alarm-clear branch.
			board.saveNoNotify();
		}
	}

	/**
	 * <p>
	 * send nemgr event
	 * </p>
	 * 
	 * @param topic
	 * @param neid
	 * @param boardList
	 */
	private void sendNemgrEvent(String topic, int neid,
			List<TETransBoard> boardList)
	{
		logger.info("TEBDStatusChangeEventHandler->Send board event[ " + topic
				+ "]," + boardList.toString());
		// The event layout matches TEBDNotInstallEventHandler: the board list goes under the List
		// class name, plus the task's user ID.
		MapEvent boardEvent = new MapEvent(topic, neid);
		boardEvent.setObject(List.class.getName(), boardList);
		// 设置操作用户ID
		boardEvent.setObject("userid",
				TaskContext.getUserID());
		TEServiceCenter.getNemgrEventService().sendSyncEvent(boardEvent);
		TEServiceCenter.getNemgrEventService().sendAsyncEvent(boardEvent);
	}

}
