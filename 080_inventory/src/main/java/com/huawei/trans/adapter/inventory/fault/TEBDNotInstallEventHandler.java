/*
 * Reacts to board-alarm events that carry the board-not-installed alarm ID and reconciles the NM's
 * stored board with what the NE reports. processEvent filters on the alarm ID, takes a per-board
 * mutex and calls refreshBoardStatus. refreshBoardStatus waits, queries the NE and the NM, and
 * then deletes, saves or adds the NM board. A deletion made because the NE lacks the board is
 * announced through sendNemgrEvent. Begin and end events are handled the same way.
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

import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEBDNotInstallEventHandler implements IEventListener
{

	private final Logger logger = LoggerFactory
			.getLogger(TEBDNotInstallEventHandler.class);
	
	/**
	 * TEBDStatusChangeEventHandler uses the same command string, so the two handlers exclude each
	 * other on a given board.
	 */
	private static final String LOCK_CMD_STR = "TECMDCODE_DEL_CIRCUITPACK";

	@Override
	public EventResponse processEvent(IEvent event)
	{
		if (event instanceof MapEvent)
		{
			// The NE ID comes from the event, which FaultListener and TEBoardAlarmHandler set to
			// the board's device ID.
			int neid = event.getNeID();
			
			MapEvent dbStatusBeginEvent = (MapEvent) event;
			int alarmID = dbStatusBeginEvent.getInt("alarmID");
			// This handler is registered on both alarm topics next to the status handler, so any
			// other alarm ID, such as 119, is acknowledged and ignored.
			if (alarmID != TEAlarmIDConst.BD_NOT_INSTALLED)
			{
				return new EventResponse(event, 0);
			}

			TETransBoard board = (TETransBoard) dbStatusBeginEvent
					.getObject(TETransBoard.class.getName());
			logger.debug("TEBDNotInstallEventHandler->recieve BD_NOT_INSTALLED alarm,"
					+ "  the board: " + board.toString());
			
			// The mutex is keyed by NE, subrack and slot, so alarms on other boards are not
			// blocked.
			MutexObject lockObj = FunctionMutexUtil.buildBoardMutexObject(
					board.getNeid(), board.getSubrackid(), board.getSlotid());
			try
			{
				FunctionMutexUtil.lock(LOCK_CMD_STR, lockObj);
				
				// 告警消息处理
				refreshBoardStatus(event, neid, board);
			}
			catch (LockServiceException ex)
			{
				// 板卡正在添加或删除时，不处理告警
				logger.info("Board is del or add,so not to refresh board status by alarm.");
			}
			catch (Exception e)
			{
				logger.error("", e);
			}
			finally
			{
				// Unlock runs on every path, including when lock itself threw.
				FunctionMutexUtil.unlock(LOCK_CMD_STR, lockObj);
			}
		}

		// Every path returns status 0, so failures show up only in the log.
		return new EventResponse(event, 0);
	}

	/**
	 * 根据网元和NM侧的板卡状态刷新NM侧板卡
	 * @param event
	 * @param neid
	 * @param board
	 * @throws VMFException
	 */
	@SuppressWarnings("deprecation")
	private void refreshBoardStatus(IEvent event, int neid, TETransBoard board)
			throws VMFException
	{
		try
		{
			// Waits 5000 ms before querying the NE; if the wait is interrupted, this is logged and
			// both queries still run.
			Thread.sleep(5000);
		} catch (InterruptedException e)
		{
			logger.error("TEBDNotInstallEventHandler->sleep 2 second error!", e);;
		}
		
		// 到网元去查询, 以网元侧状态为准
		Result<TETransBoard> result = TEServiceCenter.getTECPService()
				.queryPhyEntityBoardAttr(
						board,
						Arrays.asList(new String[]
						{ "entOperState" }));

		// 到NM查询现有的设备状态
		Result<TETransBoard> dbBoardResult = TEServiceCenter.getTEMOService()
				.getBoardBySlotWithoutFilter(board);

		// The result depends on both queries: if the NE board is initial and the NM board exists,
		// the NM board is deleted; if the NE board is not initial, it is saved when the NM has it
		// and added otherwise; a failed NE query is handled below.
		if (result.isValid())
		{
			// From here board is the NE's copy, so the later delete, save or add all use NE-side
			// values.
			board = (TETransBoard) result.getResultObj();
			logger.debug("TEBDNotInstallEventHandler->Sucess to get board from ne for "
					+ board.toString());

			if(board.isInitial())
			{
				// 网元侧板卡为初始状态且NM侧存在时，删除NM侧板卡
				if (dbBoardResult.isValid())
				{
					logger.info("TEBDNotInstallEventHandler->Find board is not physical and not logic,so delete the board. The board:"
							+ board.toString());
					TEServiceCenter.getTEMOService().delBoard(board);
				}
			}
			else
			{
				if (dbBoardResult.isValid())
				{
					logger.info("TEBDNotInstallEventHandler->Sucess to get board from nm for "
							+ board.toString()
							+ " status="
							+ board.getCpOpState());
					
					board.startModify();
					board.setCpOpState(board.getCpOpState());
					board.save();
				}
				else
				{
					logger.info("TEBDNotInstallEventHandler->Failed to query board status from nm "
							+ dbBoardResult.toString()
							+ " with "
							+ board.toString()
							+ " status="
							+ board.getCpOpState());
					TEServiceCenter.getTEMOService().addBoard(Arrays.asList(board));
				}
			}
		}
		else
		{
			// 到网元去查询发现不存在
			if (result.getErrcode() == 1090597951
					&& dbBoardResult.isValid())
			{
				// Deletion after a failed NE query needs this specific error code, an existing NM
				// board, and that NM board marked not-installed; in every other failed case
				// nothing changes.
				if (((TETransBoard) dbBoardResult.getResultObj())
						.isNotInstall())
				{
					// NM有板卡，但是网元侧没有板卡，则删除NM侧的数据
					logger.info("TEBDNotInstallEventHandler->Find the physical board is not in ne,so delete it.");
					result = TEServiceCenter.getTEMOService().delBoard(board);
					// The board state change event is sent only after a successful delete, and it
					// lists the single removed board.
					if (result.isSucess())
					{
						sendNemgrEvent(
								"com.huawei.trans.cpportmgr.notify.BOARD_STATE_CHAGE_TOPIC",
								neid,
								Arrays.asList(board));
					}
				}
			}

			// This log runs for every failed NE query; after a deletion it prints the delete
			// result in place of the query result.
			logger.info("TEBDNotInstallEventHandler->Failed to query board status from ne "
					+ result.toString()
					+ " with "
					+ board.toString()
					+ " failed to refresh status");
		}
	}

	/**
	 * send nemgr event
	 * @param topic
	 * @param neid
	 * @param boardList
	 */
	private void sendNemgrEvent(String topic, int neid,
			List<TETransBoard> boardList)
	{
		logger.debug("TEBDNotInstallEventHandler->Send board event[ " + topic
				+ "]," + boardList.toString());
		// The event carries the board list under the List class name, plus the current task's user
		// ID.
		MapEvent boardEvent = new MapEvent(topic, neid);
		boardEvent.setObject(List.class.getName(), boardList);
		// 设置操作用户ID
		boardEvent.setObject("userid",
				TaskContext.getUserID());
		TEServiceCenter.getNemgrEventService().sendSyncEvent(boardEvent);
		TEServiceCenter.getNemgrEventService().sendAsyncEvent(boardEvent);
	}
}
