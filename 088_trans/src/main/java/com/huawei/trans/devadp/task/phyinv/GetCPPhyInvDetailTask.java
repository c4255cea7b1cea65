/*
 * Builds a card inventory report for the network elements and slots named in the request.
 * executeTask marks the response successful and then calls constructQueryCond. That call fills two
 * per-NE instance maps: boards go in one, and subcards of explicitly listed slots go in the other.
 * queryBoardInvFromDB then walks those maps, re-reads each entity, and adds one AsnNECPResInfo per
 * board or subcard to the response. The maps are shared state, so constructQueryCond must run
 * before queryBoardInvFromDB. Missing text values are reported as "/".
 */
package com.huawei.trans.devadp.task.phyinv;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.trans.asn.common.AsnNameAndValueString;
import com.huawei.trans.asn.inventory.AsnCPResInfo;
import com.huawei.trans.asn.inventory.AsnGetCPResInfoReportReq;
import com.huawei.trans.asn.inventory.AsnGetCPResInfoReportRsp;
import com.huawei.trans.asn.inventory.AsnNECPResInfo;
import com.huawei.trans.asn.inventory.AsnNESlots;
import com.huawei.trans.devadp.util.TEDaoUtility;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.RuModuleInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Card;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Chassis;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.PhyEntity;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubCard;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * Query task that fills an AsnGetCPResInfoReportRsp from a request listing NE ids and, optionally,
 * slot ids per NE.
 */
public class GetCPPhyInvDetailTask extends
		AbstractQTask<AsnGetCPResInfoReportReq, AsnGetCPResInfoReportRsp> {
	private static final Logger logger = LoggerFactory
			.getLogger(QueryBoardPhyInvInfoTask.class);

	/**
	 * Keyed by NE id and rebuilt on each constructQueryCond call. An NE only gets an entry when at
	 * least one board was found for it.
	 */
	private Map<Integer, Collection<BoardInvObject>> neBoardsMap;
	/**
	 * Keyed by NE id. Holds subcards only for slots the request named explicitly.
	 */
	private Map<Integer, Collection<SubCardInvObject>> neSubCardsMap;
	/**
	 * Placeholder written into text fields whose source value is null or empty.
	 */
	private static final String UNKOW_STR = "/";
	private static final int DEFAULT_PKT_NO = 1;
	/**
	 * shelfType reported when the chassis lookup throws or finds nothing.
	 */
	private static final int IVALID_VALUE = -1;
	/**
	 * Board operStatus 3 maps to cpState 0, operStatus 1 maps to cpState 1, and anything else maps
	 * to 2.
	 */
	private static final int BOARD_IN_POSITION = 3;
	private static final int BOARD_NOT_IN_POSITION = 1;

	@Override
	protected void executeTask(AsnGetCPResInfoReportReq req,
			AsnGetCPResInfoReportRsp rsp, Task task) {
		// On a null or empty list the response is left untouched, so result.isSuccess is not set
		// to true.
		if (req.neSlotIDList == null || req.neSlotIDList.size() == 0) {
			logger.error("slotIDList is empty");
		} else {
			// Success is set before any lookup. Later per-entity failures are only logged and
			// never clear this flag.
			initRsp(rsp);
			constructQueryCond(req);
			queryBoardInvFromDB(rsp);
			logger.info(rsp.getClass().getName()
					+ "="
					+ AsnUtil.toString(rsp, AsnUtil.getAsnPrintTruncateSize()));
		}
	}

	private void initRsp(AsnGetCPResInfoReportRsp rsp) {
		rsp.result.isSuccess = true;
	}

	private void constructQueryCond(AsnGetCPResInfoReportReq req) {
		neBoardsMap = new HashMap<Integer, Collection<BoardInvObject>>();
		neSubCardsMap = new HashMap<Integer, Collection<SubCardInvObject>>();
		int neId = 0;
		int slotId = 0;
		Board board = null;
		Collection<Board> boardList = null;
		AsnNESlots asnNESlotIDs = null;
		// A request entry with an empty slot list means all boards of that NE; subcards are not
		// collected in that path.
		int size = req.neSlotIDList.size();
		for (int i = 0; i < size; i++) {
			asnNESlotIDs = req.neSlotIDList.get(i);
			neId = asnNESlotIDs.neID;
			Collection<BoardInvObject> boardInvList = new ArrayList<BoardInvObject>();
			Collection<SubCardInvObject> subCardInvList = new ArrayList<SubCardInvObject>();
			if (0 == asnNESlotIDs.slotIDList.size()) {
				// 根据设备id查询所有槽位信息
				boardList = getNEBoardList(neId);
				if (!CollectionUtils.isEmpty(boardList)) {
					Iterator<Board> itr = boardList.iterator();
					while (itr.hasNext()) {
						BoardInvObject boardInv = new BoardInvObject();
						board = itr.next();
						// 构造查询ru_moduleinfo的请求参数
						RuModuleInfo ruInfo = counstructRuObject(board);
						boardInv.setBoard(board);
						boardInv.setRuInfo(ruInfo);
						boardInvList.add(boardInv);
					}
				}
			} else {
				List<String> boardGetFailedList = new ArrayList<String>();
				int count = asnNESlotIDs.slotIDList.size();

				for (int j = 0; j < count; j++) {
					// 根据设备id和slotid查询board
					slotId = asnNESlotIDs.slotIDList.get(j);
					// 因为slotid时无符号表示，所以转化为int时需要处理成小于65536的
					slotId = slotId & 0xFFFF;
					board = getBoardBySlotId(neId, slotId);
					if (board == null) {
						// Missing boards are collected as "neId,slotId" strings and logged once,
						// after the slot loop ends.
						boardGetFailedList.add(neId + "," + slotId);
						continue;
					}
					// 构造查询ru_moduleinfo的请求参数
					RuModuleInfo ruInfo = counstructRuObject(board);
					BoardInvObject boardInv = new BoardInvObject();
					boardInv.setBoard(board);
					boardInv.setRuInfo(ruInfo);
					boardInvList.add(boardInv);
					// Subcards are looked up per listed slot, and each becomes its own
					// SubCardInvObject.
					Collection<SubCard> subCardList = getSubCardListByNEAdnSlotID(
							neId, slotId);
					if (null != subCardList
							&& !CollectionUtils.isEmpty(subCardList)) {
						for (SubCard subCard : subCardList) {
							SubCardInvObject subCardInv = new SubCardInvObject();
							ruInfo = counstructRuObject(subCard);
							subCardInv.setBoard(subCard);
							subCardInv.setRuInfo(ruInfo);
							subCardInvList.add(subCardInv);
						}

					}

				}
				if (!boardGetFailedList.isEmpty()) {
					logger.error(
							"get board from database failed, the neIdAndslotIdList is {}",
							boardGetFailedList);
				}

			}
			// A repeated neID in the request replaces the earlier NE's lists, because HashMap.put
			// overwrites the key.
			if (!CollectionUtils.isEmpty(boardInvList)) {
				neBoardsMap.put(neId, boardInvList);
			}
			if (!CollectionUtils.isEmpty(subCardInvList)) {
				neSubCardsMap.put(neId, subCardInvList);
			}
		}
	}

	private Board getBoardBySlotId(int neID, int slotID) {
		return TEDaoUtility.getBoardByDevIDAndSlotID(neID, slotID);
	}

	private Collection<Board> getNEBoardList(int neID) {
		return TEDaoUtility.doQueryBoardInfo(Arrays.asList(neID));
	}

	/**
	 * Callers pass the entity index here, not a slot id, so the module is looked up by device id
	 * plus entity index.
	 */
	private RuModuleInfo getRuModuleBySlotId(int neID, int slotID) {
		return TEDaoUtility.getRuModuleyDevIDAndEntIndex(neID, slotID);
	}

	private Collection<SubCard> getSubCardListByNEAdnSlotID(int neID, int slotID) {
		return TEDaoUtility.doQuerySubCardInfo(neID, slotID);
	}

	/**
	 * Three-argument overload returning the single subcard at one NE, slot and subslot.
	 */
	private SubCard getSubCardListByNEAdnSlotID(int neID, int slotID,
			int subslotID) {
		return TEDaoUtility.doQuerySubCardInfo(neID, slotID, subslotID);
	}

	// 构建ru_moduleinfo查询信息
	private RuModuleInfo counstructRuObject(Card board) {
		// Only the device id and physical index are copied, which gives the key pair that
		// identifies the RU module record.
		RuModuleInfo ruInfo = new RuModuleInfo();
		ruInfo.setDevID(board.getDevID());
		ruInfo.setPhyIndex(board.getEntIndex());
		return ruInfo;
	}

	/**
	 * Each stored entity is fetched again from the database, so the response reflects current
	 * rows. An exception on one entity is logged, and the loop moves on to the next.
	 */
	private void queryBoardInvFromDB(AsnGetCPResInfoReportRsp rsp) {
		RuModuleInfo ruMO = null;
		for (Map.Entry<Integer, Collection<BoardInvObject>> neEntry : neBoardsMap
				.entrySet()) {
			int neID = neEntry.getKey();
			for (BoardInvObject boardInvObject : neEntry.getValue()) {
				try {
					// Reset so that a module found for the previous board is not reused when this
					// board has no entity index.
					ruMO = null;
					Board boardMO = getBoardBySlotId(neID,
							boardInvObject.getBoard().getSlotID());
					if (null != (boardInvObject.getBoard().getEntIndex())) {
						ruMO = getRuModuleBySlotId(neID, boardInvObject
								.getBoard().getEntIndex());
					}
					// A board deleted since constructQueryCond ran is skipped silently.
					if (null != boardMO) {
						encodeRspQueryDatas(rsp, boardMO, ruMO);
					}
				} catch (Exception ex) {
					logger.error(ex.toString());
				}
			}
		}
		// The subcard pass runs after all boards, so subcard entries follow every board entry in
		// neCPResInfoList.
		for (Map.Entry<Integer, Collection<SubCardInvObject>> subCardEntry : neSubCardsMap
				.entrySet()) {
			int neID = subCardEntry.getKey();
			for (SubCardInvObject boardInvObject : subCardEntry.getValue()) {
				try {
					SubCard subCardMO = getSubCardListByNEAdnSlotID(neID,
							boardInvObject.getBoard().getSlotID(),
							boardInvObject.getBoard().getSubSlotID());
					ruMO = null;
					if (null != (boardInvObject.getBoard().getEntIndex())) {
						ruMO = getRuModuleBySlotId(neID, boardInvObject.getBoard()
								.getEntIndex());
					}
					if (null != subCardMO) {
						encodeRspQueryDatas(rsp, subCardMO, ruMO);
					}
				} catch (Exception ex) {
					logger.error(ex.toString());
				}
			}
		}
	}

	/**
	 * Encodes one board as its own AsnNECPResInfo. It is skipped with an error log when the NE
	 * record is missing.
	 */
	private void encodeRspQueryDatas(AsnGetCPResInfoReportRsp rsp,
			Board boardMO, RuModuleInfo ruMO) {
		int neID = boardMO.getDevID();
		DevSysInfo neData = TEDaoUtility.doQueryNeInfo(neID, false);
		if (neData == null) {
			logger.error("Cannot find ne from db " + neID);
			return;
		}
		AsnNECPResInfo neCPResInfo = new AsnNECPResInfo();
		Chassis chassis = null;
		try {
			chassis = getChassis(neID, boardMO.getChassisID());
		} catch (VMFException e1) {
			logger.error("Cannot find chassis from db " + e1);
		}
		if (null != chassis) {
			// Only the low part of the chassis type is kept; for example, 65537 % 65536 gives 1.
			neCPResInfo.shelfType = chassis.getChassisType() % 65536;
		} else {
			neCPResInfo.shelfType = IVALID_VALUE;
		}
		neCPResInfo.neID = boardMO.getDevID();
		neCPResInfo.neName = neData.getDevName().getBytes();
		neCPResInfo.neType = neData.getDevTypeID();
		neCPResInfo.result.isSuccess = true;
		AsnCPResInfo cpResInfo = new AsnCPResInfo();
		// Sets every text field to an empty byte array first. Fields encodeCPResInfo does not
		// touch, such as barCode and item when ruMO is null, are then empty rather than unset.
		initCpResInfo(cpResInfo);
		encodeCPResInfo(cpResInfo, boardMO, ruMO);
		neCPResInfo.cpResInfoList.add(cpResInfo);
		// Package numbers are always 1. The whole result is sent as a single package, and these
		// values are rewritten on every added entry.
		rsp.curPackageNo = BigInteger.valueOf(DEFAULT_PKT_NO);
		rsp.totalPackageNo = BigInteger.valueOf(DEFAULT_PKT_NO);
		rsp.neCPResInfoList.add(neCPResInfo);
	}

	private void initCpResInfo(AsnCPResInfo cpResInfo) {
		cpResInfo.barCode = "".getBytes();
		cpResInfo.biosVer = "".getBytes();
		cpResInfo.cpCardType = "".getBytes();
		cpResInfo.cpDescription = "".getBytes();
		cpResInfo.softVer = "".getBytes();
		cpResInfo.logicVer = "".getBytes();
		cpResInfo.pcbVer = "".getBytes();
		cpResInfo.cpDescription = "".getBytes();
		cpResInfo.cpRemark = "".getBytes();
		cpResInfo.item = "".getBytes();
		cpResInfo.cpCardType = "".getBytes();
	}

	/**
	 * Subcard counterpart of the board encoder. It skips initCpResInfo because encodeSubCPResInfo
	 * assigns every text field itself.
	 */
	private void encodeRspQueryDatas(AsnGetCPResInfoReportRsp rsp,
			SubCard boardMO, RuModuleInfo ruMO) {
		int neID = boardMO.getDevID();
		DevSysInfo neData = TEDaoUtility.doQueryNeInfo(neID, false);
		AsnNECPResInfo neCPResInfo = new AsnNECPResInfo();
		Chassis chassis = null;
		try {
			chassis = getChassis(neID, boardMO.getChassisID());
		} catch (VMFException e1) {
			logger.error("Cannot find chassis from db " + e1);
		}
		if (null != chassis) {
			neCPResInfo.shelfType = chassis.getChassisType() % 65536;
		} else {
			neCPResInfo.shelfType = IVALID_VALUE;
		}
		neCPResInfo.neID = boardMO.getDevID();
		neCPResInfo.neName = neData.getDevName().getBytes();
		neCPResInfo.neType = neData.getDevTypeID();
		neCPResInfo.result.isSuccess = true;
		AsnCPResInfo cpResInfo = new AsnCPResInfo();
		encodeSubCPResInfo(cpResInfo, boardMO, ruMO);
		neCPResInfo.cpResInfoList.add(cpResInfo);
		rsp.curPackageNo = BigInteger.valueOf(DEFAULT_PKT_NO);
		rsp.totalPackageNo = BigInteger.valueOf(DEFAULT_PKT_NO);
		rsp.neCPResInfoList.add(neCPResInfo);
	}

	/**
	 * Every text field becomes "/" when its source is null or empty, and otherwise keeps the
	 * source value.
	 */
	private void encodeCPResInfo(AsnCPResInfo cpResInfo, Board boardMO,
			RuModuleInfo ruMO) {
		if (ruMO != null) {
			// barCode comes from the module's issue number, item from its BOM id, and the
			// IssueNumber attribute below from its serial number.
			cpResInfo.barCode = (null == ruMO.getHwIssueNum() || ""
					.equals(ruMO.getHwIssueNum())) ? UNKOW_STR.getBytes()
					: getStr(ruMO.getHwIssueNum()).getBytes();
			cpResInfo.item = (null == ruMO.getHwBomID() || "".equals(ruMO
					.getHwBomID())) ? UNKOW_STR.getBytes() : getStr(
					ruMO.getHwBomID()).getBytes();
			// The Model and IssueNumber extra attributes are only added when an RU module record
			// was found.
			AsnNameAndValueString nameAndValueString1 = new AsnNameAndValueString();
			nameAndValueString1.name = "Model".getBytes();
			nameAndValueString1.value = (null == ruMO.getHwEntModel() || ""
					.equals(ruMO.getHwEntModel())) ? UNKOW_STR.getBytes()
					: getStr(ruMO.getHwEntModel()).getBytes();
			AsnNameAndValueString nameAndValueString2 = new AsnNameAndValueString();
			nameAndValueString2.name = "IssueNumber".getBytes();
			nameAndValueString2.value = (null == ruMO.getSerialNum() || ""
					.equals(ruMO.getSerialNum())) ? UNKOW_STR.getBytes()
					: getStr(ruMO.getSerialNum()).getBytes();
			cpResInfo.nExAttribList.add(nameAndValueString1);
			cpResInfo.nExAttribList.add(nameAndValueString2);
		}
		if (boardMO != null) {
			cpResInfo.biosVer = (null == boardMO.getEntBiosver() || ""
					.equals(boardMO.getEntBiosver())) ? UNKOW_STR.getBytes()
					: getStr(boardMO.getEntBiosver()).getBytes();
			cpResInfo.cpDescription = (null == boardMO.getDescription() || ""
					.equals(boardMO.getDescription())) ? UNKOW_STR.getBytes()
					: getStr(boardMO.getDescription()).getBytes();
			cpResInfo.cpRemark = (null == boardMO.getMemo() || ""
					.equals(boardMO.getMemo())) ? UNKOW_STR.getBytes()
					: getStr(boardMO.getMemo()).getBytes();
			// Example: operStatus 3 gives cpState 0, 1 gives 1, and a value such as 2 gives 2.
			if (boardMO.getOperStatus() == BOARD_IN_POSITION) {
				// 0:in service
				cpResInfo.cpState = 0;
			} else if (boardMO.getOperStatus() == BOARD_NOT_IN_POSITION) {
				// 1: out of service
				cpResInfo.cpState = 1;
			} else {
				// 2: unknown
				cpResInfo.cpState = 2;
			}
			// When the board type is null, cpType keeps whatever value AsnCPResInfo starts with.
			if (null != boardMO.getBoardType()) {
				cpResInfo.cpType = boardMO.getBoardType();
			}
			cpResInfo.cpCardType = UNKOW_STR.getBytes();
			cpResInfo.logicVer = (null == boardMO.getEntFpgaver() || ""
					.equals(boardMO.getEntFpgaver())) ? UNKOW_STR.getBytes()
					: getStr(boardMO.getEntFpgaver()).getBytes();
			cpResInfo.pcbVer = (null == boardMO.getHardwareVersion() || ""
					.equals(boardMO.getHardwareVersion())) ? UNKOW_STR
					.getBytes() : getStr(boardMO.getHardwareVersion())
					.getBytes();
			// The reported slot id packs the chassis id into the upper bits; see
			// constructSlotIDByShelfID.
			cpResInfo.slotID = constructSlotIDByShelfID(boardMO.getSlotID(),
					boardMO.getChassisID());
			cpResInfo.softVer = (null == boardMO.getFirmwareVersion() || ""
					.equals(boardMO.getFirmwareVersion())) ? UNKOW_STR
					.getBytes() : getStr(boardMO.getFirmwareVersion()).getBytes();
		}
	}

	private void encodeSubCPResInfo(AsnCPResInfo cpResInfo, SubCard boardMO,
			RuModuleInfo ruMO) {
		// The barCode is "/" when there is no module or its issue number is "NA". Other text
		// fields go through getStr, so null becomes "/" but an empty string stays empty.
		if (ruMO == null || "NA".equals(ruMO.getHwIssueNum())) {
			cpResInfo.barCode = UNKOW_STR.getBytes();
		} else {
			cpResInfo.barCode = getStr(ruMO.getHwIssueNum()).getBytes();
		}
		cpResInfo.biosVer = UNKOW_STR.getBytes();
		cpResInfo.cpDescription = getStr(boardMO.getDescription()).getBytes();
		cpResInfo.cpRemark = getStr(boardMO.getMemo()).getBytes();
		// NORMAL and FAULT both count as in service (cpState 0), OFFLINE maps to 1, and any other
		// state maps to 2.
		if (boardMO.getOperStatus() == PhyEntity.ENT_OPER_STATE_ENUM.NORMAL
				.intValue()
				|| boardMO.getOperStatus() == PhyEntity.ENT_OPER_STATE_ENUM.FAULT
						.intValue()) {
			// 0:in service
			cpResInfo.cpState = 0;
		} else if (boardMO.getOperStatus() == PhyEntity.ENT_OPER_STATE_ENUM.OFFLINE
				.intValue()) {
			// 1: out of service
			cpResInfo.cpState = 1;
		} else {
			// 2: unknown
			cpResInfo.cpState = 2;
		}
		cpResInfo.cpType = boardMO.getSubCardType();
		cpResInfo.logicVer = UNKOW_STR.getBytes();
		cpResInfo.pcbVer = UNKOW_STR.getBytes();
		// Unlike boards, the subcard slot id is sent without the chassis packing; subSlotID is
		// filled only here.
		cpResInfo.slotID = boardMO.getSlotID();
		cpResInfo.softVer = getStr(boardMO.getFirmwareVersion()).getBytes();
		cpResInfo.subSlotID = boardMO.getSubSlotID();
		cpResInfo.cpCardType = UNKOW_STR.getBytes();
		cpResInfo.item = UNKOW_STR.getBytes();
	}

	/**
	 * Example: slot 5 on shelf 2 gives (2 << 16) + 5 = 131077. A shelf id of 0 or less returns the
	 * slot id unchanged.
	 */
	private int constructSlotIDByShelfID(int slotID, int shelfID) {
		int bigSlotID = slotID;
		if (shelfID > 0) {
			bigSlotID = (shelfID << 16) + slotID;
		}
		return bigSlotID;
	}

	/**
	 * Maps null to "/" and returns any other string, including an empty one, as it is.
	 */
	private String getStr(String str) {
		String reStr = UNKOW_STR;
		if (null == str) {
			return reStr;
		}
		return str;
	}

	/**
	 * Looks up the chassis row using the key built by decode. It returns the first match, or null
	 * when the query returns nothing.
	 */
	public Chassis getChassis(int neID, int chassisID) throws VMFException {
		IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
		Collection<Chassis> chassises = dao.queryByKeyNoCheck(Chassis.class,
				Arrays.asList(decode(neID, chassisID)), false);

		return chassises.isEmpty() ? null : chassises.iterator().next();
	}

	/**
	 * Builds a key-only Chassis in which just the device id and chassis id are set for the DAO
	 * query.
	 */
	public Chassis decode(final int neID, final int chassisID) {
		final Chassis chassis = new Chassis();
		chassis.setDevID(neID);
		chassis.setChassisID(chassisID);
		return chassis;
	}
}
