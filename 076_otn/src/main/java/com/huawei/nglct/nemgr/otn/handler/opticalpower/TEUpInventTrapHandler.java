/*
 * Reacts to inventory-change events from a network element, either clearing stored module and
 * board data or starting a new physical inventory query for the reported slot. handleEvent checks
 * the event id and parameter count, and handleInventoryResult then reads slot, port and status
 * from the parameters. A status of 0 leads to deleteDataFromDB, which narrows stored RuModuleInfo
 * records to the slot and deletes or blanks them; for port 0 it also resets the board's text
 * fields. Any other status looks up the board at chassis 0 and passes it to the inventory query.
 * Exceptions from this work are caught and logged in handleEvent.
 */
package com.huawei.nglct.nemgr.otn.handler.opticalpower;

import com.huawei.core.alarm.overqx.buffer.almbuffer.EventData;
import com.huawei.core.alarm.overqx.eventhandler.IEventHandler;
import com.huawei.core.util.errorcode.Result;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.inv_qlayer.servicemgr.TEServiceCenter;
import com.huawei.trans.inv_qlayer.task.TEQueryBoardPhyInventory;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.inventory.model.RuModuleInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 板卡有无上下报，进行物理接口信息查询，并更新到数据库
 * 
 */
public class TEUpInventTrapHandler implements IEventHandler {
	/**
	 * 日志管理
	 */
	private final Logger LOGGER = LoggerFactory.getLogger(TEUpInventTrapHandler.class);

	/**
	 * handleEvent rejects the event when isParamInvalid(PARAM_MIN_SIZE) returns false, so by the
	 * code a true result is what lets it through.
	 */
	public static final int PARAM_MIN_SIZE = 4;

	/**
	 * Status value that leads to clearing stored data; any other value triggers a new query.
	 */
	public static final int BOARD_IS_NOT_ONLINE = 0;

	public static final int NSEVT_CFG_UPDATE_INVENTORY = 166596662;

	Collection<RuModuleInfo> ruQueryResult = new ArrayList<RuModuleInfo>();
	Map<Integer, TETransBoard> toQueryBdVerList = new HashMap<Integer, TETransBoard>();

	@Override
	public void handleEvent(EventData event) {
		LOGGER.info("NSEVT_CFG_UPDATE_INVENTORY event start!");
		// A mismatched id is only logged, and nothing else runs.
		if (event.getAEID() != NSEVT_CFG_UPDATE_INVENTORY) {
			LOGGER.error("eventID error!");
		} else {
			if (!event.isParamInvalid(PARAM_MIN_SIZE)) {
				LOGGER.error("Event param size less than {}", PARAM_MIN_SIZE);
				return;
			}
			try {
				handleInventoryResult(event);
			} catch (Exception e) {
				LOGGER.error("NSEVT_CFG_UPDATE_INVENTORY have exception", e);
			}
		}
	}

	/**
	 * Parameters 1, 3 and 4 are read as slot, port and status; parameter 2 is not read.
	 */
	private void handleInventoryResult(EventData event) {
		// 网元ID
		final int neId = event.getNeID();
		// 上报槽位
		final int slot = event.getParamInt(1);
		// 上报子卡槽位号
		final int port = event.getParamInt(3);
		final int status = event.getParamInt(4);
		if (status == BOARD_IS_NOT_ONLINE) {
			deleteDataFromDB(neId, port, slot);
			return;
		} else {
			List<TETransBoard> bds = new ArrayList<TETransBoard>();
			// The board is looked up at chassis 0; if the lookup fails, an empty list is still
			// passed to the inventory query.
			Result<TETransBoard> result = TEServiceCenter.getTEMOService().getBoardBySlot(neId, 0, slot);
			LOGGER.info("[TEUpInventTrapHandler] result :" + result.isSucess());
			if (result.isSucess()) {
				TETransBoard board = result.getResultObj();
				bds.add(board);
			}
			TEQueryBoardPhyInventory.queryBoardInvFromDev(neId, bds);
		}
	}

	/**
	 * 上报未上线状态，删除数据库中数据
	 * 
	 * @param neId
	 *            网元ID
	 * @param port
	 *            端口号
	 * @param slot
	 *            槽位号
	 */
	private void deleteDataFromDB(int neId, int port, int slot) {
		LOGGER.error("event status is 0!");
		Collection<RuModuleInfo> ruModuleInfos = new ArrayList<RuModuleInfo>();
		RuModuleInfo ruModuleInfo = new RuModuleInfo();
		// The template objects carry only the query keys: devID for modules, and devID, chassis 0
		// and slot for the board.
		ruModuleInfo.setDevID(neId);
		ruModuleInfos.add(ruModuleInfo);

		Collection<Board> boardIndexList = new ArrayList<Board>();// 板卡索引
		Board boardIndex = new Board();
		boardIndex.setDevID(neId);
		boardIndex.setChassisID(0);
		boardIndex.setSlotID(slot);
		boardIndexList.add(boardIndex);

		Context ctx = new Context();
		IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
		try {
			// Loads every module of the element; the slot is matched afterwards in memory because
			// it is held only inside the position text.
			Collection<RuModuleInfo> mos = dao.queryByFields(RuModuleInfo.class, new String[] { "devID" },
					ruModuleInfos, true);
			if (mos.isEmpty()) {
				LOGGER.error("query DB for RuModuleInfo isEmpty! DevId:{}", neId);
				return;
			}

			Collection<RuModuleInfo> moss = new ArrayList<RuModuleInfo>();
			for (RuModuleInfo mo : mos) {
				// Position is split on /, with the second segment as slot and, when there are four
				// segments, the fourth as port: 0/3/1/2 matches slot 3 and port 2. A non-numeric
				// segment throws NumberFormatException, which the VMFException catch does not take
				// but handleEvent does.
				String[] tempStrings = mo.getPosition().split("/");
				if (tempStrings.length > 1 && Integer.parseInt(tempStrings[1]) == slot) {
					moss.add(mo);
				}
			}
			if (moss.isEmpty()) {
				LOGGER.error("query DB for RuModuleInfo isEmpty! SlotId:{}", slot);
				return;
			}

			updateRuModuleInfo(port, ctx, dao, moss);

			// Board fields are reset only when port is 0, after that slot's modules have been
			// deleted.
			if (port == 0) {
				updateBoard(boardIndexList, ctx, dao);
			}

		} catch (VMFException e) {
			LOGGER.error("query DB failed!", e);
		}

	}

	/**
	 * Port 0 deletes every module matched to the slot in one merge. Any other port keeps the
	 * records and overwrites their descriptive fields with -- only for modules whose fourth
	 * position segment equals the port, merging after each one.
	 */
	private void updateRuModuleInfo(int port, Context ctx, IDao dao, Collection<RuModuleInfo> moss)
			throws VMFException {
		LOGGER.info("start updateRuModuleInfo!");
		if (port == 0) {
			LOGGER.info("start updateRuModuleInfo!port == 0");
			ctx.addChangeRecord(RuModuleInfo.class).addDelete(moss);
			dao.merge(RuModuleInfo.class, false);
		} else if (port != 0) {
			LOGGER.info("start updateRuModuleInfo!port ==:{}", port);
			for (RuModuleInfo moo : moss) {
				// 先更新到内存
				if (moo.getPosition().split("/").length == 4
						&& Integer.valueOf(moo.getPosition().split("/")[3]) == port) {
					moo.setHwBomID("--");
					moo.setHwBomEnDesc("--");
					moo.setSerialNo("--");
					moo.setHwMfgName("--");
					moo.setHwManuDate("--");
					moo.setHwOpenBomId("--");
					moo.setHwIssueNum("--");
					moo.setHwBoardType("--");
					// 再将内存和数据库同步
					List<String> modifyFields = new ArrayList<String>();
					modifyFields.add("hwBomID");
					modifyFields.add("hwBomEnDesc");
					modifyFields.add("serialNo");
					modifyFields.add("hwMfgName");
					modifyFields.add("hwManuDate");
					modifyFields.add("hwOpenBomId");
					modifyFields.add("hwIssueNum");
					modifyFields.add("hwBoardType");
					// The field list tells the merge which columns to write, so it must name each
					// field set above.
					ctx.addChangeRecord(RuModuleInfo.class).addModify(moo, modifyFields);
					dao.merge(RuModuleInfo.class, false);
					LOGGER.info("updateRuModuleInfo end!");
				}
			}
		}
	}

	/**
	 * Queries the board by element, chassis 0 and slot; only the first match is changed, and
	 * nothing happens when none is found.
	 */
	private void updateBoard(Collection<Board> boardIndexList, Context ctx, IDao dao) throws VMFException {
		Collection<Board> boardCollection = dao.queryByFields(Board.class, new String[] { "devID", "chassisID",
				"slotID" }, boardIndexList, false);
		Iterator<Board> it = boardCollection.iterator();
		TETransBoard board = null;
		if (it.hasNext()) {
			board = new TETransBoard(it.next());
			// The description is rebuilt from vendor type and slot, e.g. vendor type B1 in slot 3
			// gives B1 /3.
			board.setDescroption(board.getVendorType() + " /" + board.getSlotid());
			board.setAlias("NA");
			board.setHardwareVersion("NA");
			board.setSoftwareVersion("NA");
			board.setEntFpgaver("--");
			board.setBios("--");
			List<String> modifyFields = new ArrayList<String>();
			modifyFields.add("description");
			modifyFields.add("alias");
			modifyFields.add("hardwareVersion");
			modifyFields.add("softwareVersion");
			modifyFields.add("entFpgaver");
			modifyFields.add("entBiosver");
			// Only the columns named in modifyFields are written by the merge that follows.
			ctx.addChangeRecord(Board.class).addModify(board.getBoardPO(), modifyFields);
			dao.merge(Board.class, false);
		}

	}

}
