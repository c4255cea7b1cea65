/*
 * Answers a QAsnQueryCPExInfoReq by decoding its card-position indexes into Board records, loading
 * them and their RuModuleInfo rows from the database, and encoding the sorted results into
 * QAsnCPExInfo entries. Cards in operStatus 3 whose software version or RU module data is missing
 * are refreshed from the NE through TEQueryBoardManuImpl, and the fresh data is copied into a
 * shared pair map and saved back. That map, keyed by devID joined with position, is the state the
 * fill steps share, so getPairs must run before them and buildRsp after them. A final pass sends a
 * pull-out-enable command for each eligible slot and adds a RemovalIndication attribute to the
 * matching encoded entries, or new entries for slots with no match.
 */
package com.huawei.vmf.adapter.inventory.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.database.UserCfgParamMgr;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.m_q_common.QAsnCPIndex;
import com.huawei.network.qasn.m_q_common.QAsnCPIndexList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnCPExInfo;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnQueryCPExInfoReq;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnQueryCPExInfoRsp;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nelist.TENECommMgrFacade;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.model.datamgr.TEBoardConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.inv_qlayer.handler.TEQueryBoardManuImpl;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.Pair;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.inventory.model.RuModuleInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Card;
import com.huawei.vmf.adapter.inventory.TEServiceCenter;
import com.huawei.vmf.adapter.inventory.translation.asn.QAsnCPExInfoTranslator;
import com.huawei.vmf.adapter.inventory.translation.asn.QAsnCPIndexTranslator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Fills the hooks of AbstractQQueryMoTypeWithRuModuleTask for the CP extended-info request, the
 * response and the Card entity.
 */
public class QQueryCPExInfoTask extends
		AbstractQQueryMoTypeWithRuModuleTask<QAsnQueryCPExInfoReq, QAsnQueryCPExInfoRsp, Card> {
	private static final Logger logger = LoggerFactory.getLogger(QQueryCPExInfoTask.class);
	/**
	 * Command code given to TECreateObjectFactory.getOperation for each slot in the
	 * pull-out-enable query; the reply's enableStatus part becomes the RemovalIndication value.
	 */
	private static final int NSCMD_CFG_GET_PULLOUTBD_ENABLE = 0x89BE;

	/**
	 * Board types filled by the static block below; getQueryMsg never puts a board of one of these
	 * types into the pull-out-enable query.
	 */
	private static final Set<Integer> notSupportBoardTypeSet = new HashSet<Integer>();

	/**
	 * Only cards or boards whose getOperStatus equals this value are refreshed from the NE or
	 * included in the pull-out query.
	 */
	private static final int logicAndPhyInSide = 3;
	/**
	 * A cpIndex.slotID equal to this value asks for every eligible slot of the NE rather than a
	 * single slot.
	 */
	private static final int QRYALL_FLAGE_VAL = 0x7FFFFFFF;

	/**
	 * Read once per task instance; board type conversion runs only when this equals
	 * I2_SWITCH_OPEN_STATES, and a null value turns it off.
	 */
	private String isI2Version = UserCfgParamMgr.getInstance().GetTransValueByName("isI2Version");

	private static final String I2_SWITCH_OPEN_STATES = "1";

	static {
		notSupportBoardTypeSet.add(0x566);
		notSupportBoardTypeSet.add(0x3ae);
		notSupportBoardTypeSet.add(0x391);
		notSupportBoardTypeSet.add(0x50a);
		notSupportBoardTypeSet.add(0x93d);
	}

	/**
	 * Hands the CP extended-info translator to the base class.
	 */
	QQueryCPExInfoTask() {
		super(new QAsnCPExInfoTranslator());
	}

	protected Class<? extends FStruct> getQueryAsnType() {
		return QAsnCPExInfo.class;
	}

	/**
	 * Errors are written into the response's result field through the base helper; initRspResult
	 * below delegates the same way.
	 */
	@Override
	protected void handleErrorResult(VMFException e, QAsnQueryCPExInfoRsp rsp) {
		handleErrorResult(e, rsp.result);
	}

	@Override
	protected void initRspResult(QAsnQueryCPExInfoRsp rsp) {
		initRspResult(rsp.result);
	}

	/**
	 * Runs the whole query and returns the encoded QAsnCPExInfo list; the pull-out pass at the end
	 * also edits those same objects and may add extra entries straight to rsp.cpExInfoList.
	 */
	@Override
	protected Collection<?> queryMoInfo(QAsnQueryCPExInfoReq req, QAsnQueryCPExInfoRsp rsp, Task task)
			throws VMFException {
		// 1、translate to mo index
		List<Card> moIndexs = new ArrayList<Card>();
		IAsnTranslator<QAsnCPIndex, List<Card>> asnCPIndexTranslator = new QAsnCPIndexTranslator();
		IAsnTranslationContext context = new AsnTranslationContext();
		// The request's attribute template is stored in the shared context, and the same context
		// later steers encoding in buildRsp.
		context.setTemplate(((QAsnQueryCPExInfoReq) req).attrTemplate);
		// decode appends to the shared list, so one index can yield several Card entries.
		for (Object asn : ((QAsnQueryCPExInfoReq) req).cpIndexList) {
			asnCPIndexTranslator.decode((QAsnCPIndex) asn, moIndexs, context);
		}
		List<Card> boardIndexs = new ArrayList<Card>();
		// Only Board instances are looked up, since getPairs casts every loaded card to Board to
		// read its board type.
		for (Card moIndex : moIndexs) {
			if (moIndex instanceof Board) {
				boardIndexs.add(moIndex);
			}
		}
		// 2、get mo data from DB
		Collection<Card> boards = queryMoInfosNoCheck(boardIndexs);

		Map<String, Pair<Card, RuModuleInfo>> pairs = getPairs(boards);

		// 3、when sw fpga biso is null,get it from ne.
		fillNullSoftVForCard(pairs);
		// 4、when ruModuleinfo is null,get it from ne.
		fillNullRu(pairs);

		// 5、translate mo list to asn list
		Collection<?> asnList = buildRsp(new ArrayList<Pair<Card, RuModuleInfo>>(pairs.values()), context);
		// Must run after buildRsp, because it attaches RemovalIndication to the already encoded
		// QAsnCPExInfo objects in asnList by matching NE and slot IDs.
		queryPullBoardMsg(req, rsp, asnList);

		return asnList;
	}

	private Map<String, Pair<Card, RuModuleInfo>> getPairs(Collection<Card> boards) throws VMFException {
		Map<String, Pair<Card, RuModuleInfo>> pairs = new HashMap<String, Pair<Card, RuModuleInfo>>();
		Collection<Card> mos = new ArrayList<Card>();
		if (null != boards) {
			for (Card bd : boards) {
				logger.info("start convertBoardTypeForNbi");
				boolean isWDMBoardType = TEBoardConfigurationDataMgr.getInstance().isWDMBoardType(bd.getDevID(),
						((Board) bd).getBoardType());
				String boardTypeName = bd.getAlias();
				if (null != boardTypeName) {
					boardTypeName = convertBoardTypeForNbi(boardTypeName, isWDMBoardType);
					bd.setAlias(boardTypeName);
				}
				logger.info("end convertBoardTypeForNbi");
				// The key is devID followed by entPosition as one string, for example devID 5 and
				// position "P1" give "5P1"; a later card with the same key replaces the earlier
				// pair, and every other step rebuilds keys the same way.
				pairs.put(bd.getDevID() + bd.getEntPosition(), new Pair<Card, RuModuleInfo>(bd, null));
				mos.add(bd);
			}
		}
		Collection<RuModuleInfo> rus = getRuModulesFromDB(mos);

		// An RU row whose key matches no card is logged and dropped.
		for (RuModuleInfo ru : rus) {
			Pair<Card, RuModuleInfo> pair = pairs.get(ru.getDevID() + ru.getPosition());
			if (pair == null) {
				logger.error("get pair failed.position:{}", ru.getPosition());
				continue;
			}
			logger.info("start convertBoardTypeForNbi");
			// The board type is taken from the card of the pair matched by key.
			boolean isWDMBoardType = TEBoardConfigurationDataMgr.getInstance().isWDMBoardType(ru.getDevID(),
					((Board) pair.getKey()).getBoardType());
			String boardTypeName = ru.getHwBoardType();
			if (null != boardTypeName) {
				boardTypeName = convertBoardTypeForNbi(boardTypeName, isWDMBoardType);
				ru.setHwBoardType(boardTypeName);
			}
			logger.info("end convertBoardTypeForNbi");
			// Pairs with no matching RU row keep a null value, which fillNullRu treats as missing
			// data.
			pair.setValue(ru);
		}
		return pairs;
	}

	/**
	 * Changes the name only when the I2 switch is on and the board is a WDM type: text from the
	 * first dash onward is dropped (a dash at index 0 is kept), then a fourth character 'M' is
	 * removed if the name is longer than four characters. Example: "ABCMX-01" becomes "ABCMX",
	 * then "ABCX"; "ABCM" stays as it is.
	 */
	private String convertBoardTypeForNbi(String boardTypeName, boolean isWDMBoardType) {
		if (isI2Version != null && boardTypeName != null && isI2Version.equals(I2_SWITCH_OPEN_STATES)) {
			if (isWDMBoardType) {
				int indexOfMark = boardTypeName.indexOf("-");
				if (indexOfMark > 0 && indexOfMark < boardTypeName.length()) {
					boardTypeName = boardTypeName.substring(0, indexOfMark);
				}
				if (boardTypeName.length() > 4 && boardTypeName.charAt(3) == 'M') {
					StringBuffer strbuff = new StringBuffer();
					strbuff.append(boardTypeName.substring(0, 3)).append(boardTypeName.substring(4));
					boardTypeName = strbuff.toString();
				}
			}
		}
		return boardTypeName;
	}

	/**
	 * Collects cards in operStatus 3 whose software version is null, "--" or "NA", groups their
	 * slots by devID and queries each NE once for all of those slots. Each returned slot is looked
	 * up in the board cache, the version text is parsed into the cached board, and the versions
	 * are copied into the pair's Card.
	 */
	private void fillNullSoftVForCard(Map<String, Pair<Card, RuModuleInfo>> pairs) {
		logger.info("begin to query BD ware version info from NE.");

		Map<Integer, List<Integer>> queryList = new HashMap<Integer, List<Integer>>();
		for (Pair<Card, RuModuleInfo> pair : pairs.values()) {
			if (pair.getKey().getSoftwareVersion() != null
					&& !pair.getKey().getSoftwareVersion().equals("--")
					&& !pair.getKey().getSoftwareVersion().equals("NA"))
				continue;

			Card card = (Card) pair.getKey();
			if (card.getOperStatus() != logicAndPhyInSide)
				continue;

			List<Integer> slots = queryList.get(card.getDevID());
			if (slots == null) {
				slots = new ArrayList<Integer>();
				queryList.put(card.getDevID(), slots);
			}
			// Slots are sent in the NE-side form built from chassis and slot; reply keys are split
			// back into subrack and slot for the cache lookup.
			slots.add(TEBoardUtil.neToSlotIDNM(card.getChassisID(), card.getSlotID()));

		}
		List<TETransBoard> toUpdateList = new ArrayList<TETransBoard>();
		TEQueryBoardManuImpl ruImpl = TEQueryBoardManuImpl.getInstance();
		for (Map.Entry<Integer, List<Integer>> mapEty : queryList.entrySet()) {
			int neid = mapEty.getKey();

			long start = new Date().getTime();
			logger.info("begin to query BD ware version info from NE: neid:" + neid + ",slot size:"
					+ mapEty.getValue().size());
			Result<Map<Integer, Result<String>>> ret = ruImpl.getNeBdVersionInfos(neid, mapEty.getValue());
			// A failed NE call skips all its slots, and those cards keep the versions loaded from
			// the database.
			if (ret.isFailed()) {
				logger.error("query BD ware version time out! errCode=" + ret.getErrcode());
			} else {
				for (Map.Entry<Integer, Result<String>> ety : ret.getResultObj().entrySet()) {
					int slotID = ety.getKey();

					Result<TETransBoard> tb = TEServiceCenter.getTEMOService().getBoardBySlot(neid,
							TEBoardUtil.getSubrackIDFromSlot(slotID), TEBoardUtil.getSlotIDFromSlot(slotID));
					if (tb.isFailed() || tb.getResultObj() == null) {
						logger.error("Get board from cache failed,neid:" + neid + ",slotID" + slotID);
						continue;
					}

					Result<String> boardManu = ety.getValue();
					if (boardManu.isFailed()) {
						logger.error("Get bdversion info from ne failed,neid:" + neid + ",slotID" + slotID
								+ ",errCode:" + boardManu.getErrcode());

						continue;
					}

					// parseAndFillBoardVer writes into the cached TETransBoard and returns true
					// when it should be saved; the cached fields are read back below either way.
					boolean needUpdate = ruImpl.parseAndFillBoardVer(tb.getResultObj(), boardManu.getResultObj());
					if (needUpdate) {
						toUpdateList.add(tb.getResultObj());
					}
					// The cache board's devID plus position must equal the key built in getPairs
					// for the card to receive the new versions.
					String rukey = tb.getResultObj().getDevID() + tb.getResultObj().getPosition();
					if (pairs.containsKey(rukey)) {
						Card ct = (Card) pairs.get(rukey).getKey();

						ct.setSoftwareVersion(tb.getResultObj().getSoftwareVersion());
						ct.setHardwareVersion(tb.getResultObj().getHardwareVersion());
						ct.setEntFpgaver(tb.getResultObj().getEntFpgaver());
						ct.setEntBiosver(tb.getResultObj().getBios());
					}
					long end = new Date().getTime();
					logger.info("end query BD ware version info from NE: neid:" + neid + ",time use:" + (end - start));
				}
			}
		}
		// Boards flagged on every NE are saved in a single call after all queries finish.
		if (!toUpdateList.isEmpty()) {
			ruImpl.updateBoardVersion(toUpdateList);
		}
	}

	/**
	 * Picks cards in operStatus 3 that have no RuModuleInfo, or whose hwBomID is null or "--", and
	 * queries each NE once for the RU data of those slots. The parsed module replaces the pair's
	 * value, and SFP modules of the slot's ports are parsed from the same reply and saved together
	 * with the board's module.
	 */
	private void fillNullRu(Map<String, Pair<Card, RuModuleInfo>> pairs) {
		logger.info("begin to query Ru info from NE.");

		Map<Integer, List<Integer>> queryList = new HashMap<Integer, List<Integer>>();
		for (Pair<Card, RuModuleInfo> pair : pairs.values()) {
			if (pair.getValue() != null && pair.getValue().getHwBomID() != null
					&& !pair.getValue().getHwBomID().equals("--"))
				continue;

			Card card = (Card) pair.getKey();
			if (card.getOperStatus() != logicAndPhyInSide)
				continue;

			List<Integer> slots = queryList.get(card.getDevID());
			if (slots == null) {
				slots = new ArrayList<Integer>();
				queryList.put(card.getDevID(), slots);
			}
			slots.add(TEBoardUtil.neToSlotIDNM(card.getChassisID(), card.getSlotID()));
		}

		TEQueryBoardManuImpl ruImpl = TEQueryBoardManuImpl.getInstance();

		for (Map.Entry<Integer, List<Integer>> mapEty : queryList.entrySet()) {
			int neid = mapEty.getKey();

			long start = new Date().getTime();
			logger.info("begin to query RuModuleInfo info from NE: neid:" + neid + ",slot size:"
					+ mapEty.getValue().size());
			Map<Integer, Result<String>> ret = ruImpl.getNeBdRuInfos(neid, mapEty.getValue());
			// A null map skips only this NE; the other NEs are still queried.
			if (ret == null) {
				logger.error("inner error,get ruinfo failed.");
				continue;
			}

			for (Map.Entry<Integer, Result<String>> ety : ret.entrySet()) {
				int slotID = ety.getKey();

				Result<TETransBoard> tb = TEServiceCenter.getTEMOService().getBoardBySlot(neid,
						TEBoardUtil.getSubrackIDFromSlot(slotID), TEBoardUtil.getSlotIDFromSlot(slotID));
				if (tb.isFailed() || tb.getResultObj() == null) {
					logger.error("Get board from cache failed,neid:" + neid + ",slotID" + slotID);
					continue;
				}

				Result<String> boardManu = ety.getValue();
				if (boardManu.isFailed()) {
					logger.error("Get ruinfo from ne failed,neid:" + neid + ",slotID" + slotID + ",errCode:"
							+ boardManu.getErrcode());

					continue;
				}

				RuModuleInfo ru = ruImpl.parseBoardRuModuleInfo(tb.getResultObj(), boardManu.getResultObj());
				String rukey = ru.getDevID() + ru.getPosition();
				if (pairs.containsKey(rukey)) {
					pairs.get(rukey).setValue(ru);
				}

				Result<List<TETransPort>> pt = TEServiceCenter.getTEMOService().getPortBySlot(neid,
						TEBoardUtil.getSubrackIDFromSlot(slotID), -1, TEBoardUtil.getSlotIDFromSlot(slotID));

				// When the port lookup fails, the loop moves on before saveRumodule, so the board
				// module already set into the pair is not saved either.
				if (pt.isFailed() || pt.getResultObj() == null) {
					logger.error("Get board ports from cache failed,neid:" + neid + ",slotID" + slotID);
					continue;
				}

				// Ports are indexed by entPosition for parseBoardSfpManu; a later port with the
				// same position replaces an earlier one.
				Map<String, TETransPort> portPositionMap = new HashMap<String, TETransPort>();
				for (TETransPort tp : pt.getResultObj()) {
					portPositionMap.put(tp.getEntPosition(), tp);
				}
				List<RuModuleInfo> rs = ruImpl.parseBoardSfpManu(neid, slotID, portPositionMap, boardManu.getResultObj());
				List<RuModuleInfo> tosaveList = new ArrayList<RuModuleInfo>();
				if (rs != null)
					tosaveList.addAll(rs);
				// The board's own module is saved even when parseBoardSfpManu returns null.
				tosaveList.add(ru);
				ruImpl.saveRumodule(tosaveList);

				long end = new Date().getTime();
				logger.info("end query RuModuleInfo info from NE: neid:" + neid + ",time use:" + (end - start));
			}
		}
	}

	/**
	 * Builds one key object per card from devID, entIndex as phyIndex and entPosition, and loads
	 * the matching RuModuleInfo rows. A null DAO or a null result yields an empty list, which
	 * leaves every pair without RU data for fillNullRu to refresh.
	 */
	private Collection<RuModuleInfo> getRuModulesFromDB(Collection<Card> mos) throws VMFException {
		List<RuModuleInfo> ruIndex = new ArrayList<RuModuleInfo>(mos.size());
		for (Card moType : mos) {
			RuModuleInfo ruInfo = new RuModuleInfo();
			ruInfo.setDevID(moType.getDevID());
			ruInfo.setPhyIndex(moType.getEntIndex());
			ruInfo.setPosition(moType.getEntPosition());
			ruIndex.add(ruInfo);
		}

		// query from db
		IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
		if (dao == null) {
			logger.error("DB error,Dao is null.");
			return Collections.emptyList();
		}
		Collection<RuModuleInfo> ruModuleInfos = dao.queryByKeyNoCheck(RuModuleInfo.class, ruIndex, false);

		if (null == ruModuleInfos) {
			logger.error("DB error,query RuModuleInfo null.");
			return Collections.emptyList();
		}
		return ruModuleInfos;
	}

	private Collection<?> buildRsp(List<Pair<Card, RuModuleInfo>> pairs, IAsnTranslationContext context)
			throws VMFException {
		// build the final asn response list
		List<String> sortMethodList = new ArrayList<String>();
		// The sort helper receives the accessor names getKey then getSlotID, which lead from each
		// pair to its card's slot ID.
		sortMethodList.add("getKey"); // for pair
		sortMethodList.add("getSlotID");
		List<Pair<Card, RuModuleInfo>> sortedPairs = (List<Pair<Card, RuModuleInfo>>) TEQueryBoardManuImpl.getInstance().sortObjByIntColum(pairs,
				sortMethodList);

		Collection<?> result = encode(sortedPairs, context);
		// A null encode result gives an empty list, so the pull-out pass then adds fresh entries
		// for every slot it queries.
		if (null == result) {
			logger.error("encode mo to asn error.");
			return Collections.emptyList();
		}
		return result;
	}

	/**
	 * Appends rather than replaces, so entries already in rsp.cpExInfoList are kept.
	 */
	@Override
	protected void setQueryResults(Collection<?> queryAsns, QAsnQueryCPExInfoRsp rsp) {
		rsp.cpExInfoList.addAll(queryAsns);
	}

	/**
	 * A null or empty index list skips the pull-out query entirely.
	 */
	private void queryPullBoardMsg(QAsnQueryCPExInfoReq req, QAsnQueryCPExInfoRsp rsp, Collection<?> asnList) {
		if (req.cpIndexList == null || req.cpIndexList.size() == 0) {
			logger.info("cpIndexList has no data.");
			return;
		}

		HashMap<Integer, ArrayList<Integer>> queryMap = new HashMap<Integer, ArrayList<Integer>>();
		getQueryMsg(req.cpIndexList, queryMap);
		sendPullBoradMsg(queryMap, asnList, rsp);
	}

	/**
	 * For each index, loads every board of that NE from the database and keeps the slots of boards
	 * in operStatus 3 whose type is not in notSupportBoardTypeSet and for which isCPSupportByType
	 * returns false. If a slot was named, only that slot is kept, and the index is skipped when
	 * the slot is not eligible. Lists for the same NE are merged, so a slot named twice is queried
	 * twice.
	 */
	private void getQueryMsg(QAsnCPIndexList cpIndexList, HashMap<Integer, ArrayList<Integer>> queryMap) {
		for (Object object : cpIndexList) {
			// for all objects in cpIndexList
			QAsnCPIndex cpIndex = (QAsnCPIndex) object;
			if (cpIndex == null) {
				continue;
			}
			// if slotID is not assigned,find all slotID in th neID
			int supportNum = 0;
			Board board = new Board();
			board.setDevID(cpIndex.neID);
			Collection<Board> collection = new ArrayList<Board>();
			collection.add(board);
			Collection<Board> boardList = new ArrayList<Board>();
			ArrayList<Integer> slotIDList = new ArrayList<Integer>();
			try {
				boardList = (Collection<Board>) (DaoFactory.getInstance().getDefaultVmfDao(null).queryByFields(Board.class,
						new String[] { "devID" }, collection, false));
			} catch (VMFException e) {
				// A database failure is logged and leaves boardList empty, so the index
				// contributes no slots.
				logger.info("pullboard queery DB failed: " + e);
			}
			for (Board boardDB : boardList) {
				if (boardDB.getOperStatus() == logicAndPhyInSide && !notSupportBoardTypeSet.contains(boardDB.getBoardType())
						&& !TESpecialAttrMgr.getInstance().isCPSupportByType(boardDB.getBoardType(),
								"TEFUNC_PTN_PULLOUTBOARD", "OTN_ATTR_NOTSUPPORT_PULLOUT")) {

					slotIDList.add(boardDB.getSlotID());
				}
			}

			// if slotID is assigned
			if (cpIndex.slotID != QRYALL_FLAGE_VAL) {
				// For example, with slots [1, 4] eligible, a request for slot 4 keeps [4], while a
				// request for slot 6 skips the index.
				if (slotIDList.contains(cpIndex.slotID)) {
					slotIDList.clear();
					slotIDList.add(cpIndex.slotID);
				} else {
					continue;
				}
			}

			if (queryMap.containsKey(cpIndex.neID)) {
				queryMap.get(cpIndex.neID).addAll(slotIDList);
			} else {
				// The list itself is stored, so later indexes for the same NE append into it.
				queryMap.put(cpIndex.neID, slotIDList);
			}
		}
	}

	/**
	 * Sends one batch per NE with one operation per slot, whose first input part holds the slot ID
	 * as text.
	 */
	private void sendPullBoradMsg(HashMap<Integer, ArrayList<Integer>> queryMap, Collection<?> asnList,
			QAsnQueryCPExInfoRsp rsp) {
		if (queryMap.isEmpty()) {
			return;
		}

		ArrayList<Operation> operationList = new ArrayList<Operation>();
		// send query msg for all objects
		for (Map.Entry<Integer, ArrayList<Integer>> entry : queryMap.entrySet()) {
			int neID = entry.getKey();
			ArrayList<Integer> slotIDList = entry.getValue();
			for (Integer el : slotIDList) {
				int slotID = el;

				Operation operation = TECreateObjectFactory.getOperation(neID, NSCMD_CFG_GET_PULLOUTBD_ENABLE);
				operation.getInput().getPart(0).setValue(String.valueOf(slotID));
				operationList.add(operation);
			}
			// On a null reply or a nonzero code, rsp.result.result takes the return code, or 1201
			// when there is no reply, and that NE's slots get no RemovalIndication.
			OperationResult res = TENECommMgrFacade.getInstance().sendCommand(neID, operationList, 60);
			if (null != res && 0 == res.retCode) {
				setOutPutMsg(neID, slotIDList, operationList, asnList, rsp);
			} else {
				returnErrorMsg(rsp, res);
			}

			// The operation list is reused across NEs, so it is emptied only after setOutPutMsg
			// has read this NE's replies.
			operationList.clear();
		}
	}

	/**
	 * For each queried slot, adds a RemovalIndication name/value pair to every encoded entry with
	 * the same NE and slot; when none matches, a new entry holding only that pair is appended to
	 * rsp.cpExInfoList. A value outPutValue cannot supply is sent as "-1".
	 */
	private void setOutPutMsg(int neID, ArrayList<Integer> slotIDList, ArrayList<Operation> operationList,
			Collection<?> asnList, QAsnQueryCPExInfoRsp rsp) {
		for (Integer integer : slotIDList) {
			int matchObjectNum = 0;
			int slotID = integer;
			for (Object obj : asnList) {
				QAsnCPExInfo cpInfo = (QAsnCPExInfo) obj;
				int itemNeID = cpInfo.cpIndex.neID;
				int itemSlotID = cpInfo.cpIndex.slotID;
				if (neID == itemNeID && slotID == itemSlotID) {
					QAsnNameAndValueString nameAndValueString = new QAsnNameAndValueString();
					nameAndValueString.name = "RemovalIndication".getBytes();
					byte[] returnValue = outPutValue(neID, slotID, operationList, rsp);
					nameAndValueString.value = returnValue == null ? "-1".getBytes() : returnValue;

					// change this value
					if (cpInfo.exAttribList == null) {
						// Entries encoded without extended attributes get a new list before the
						// pair is added.
						cpInfo.exAttribList = new QAsnNVSList();
					}
					cpInfo.exAttribList.add(nameAndValueString);
					matchObjectNum++;
				}
			}
			if (0 == matchObjectNum) {
				QAsnCPExInfo cpExInfo = new QAsnCPExInfo();
				cpExInfo.cpIndex = new QAsnCPIndex();
				cpExInfo.exAttribList = new QAsnNVSList();
				QAsnNameAndValueString nameAndValueString = new QAsnNameAndValueString();
				nameAndValueString.name = "RemovalIndication".getBytes();
				byte[] returnValue = outPutValue(neID, slotID, operationList, rsp);
				nameAndValueString.value = returnValue == null ? "-1".getBytes() : returnValue;

				cpExInfo.exAttribList.add(nameAndValueString);

				cpExInfo.cpIndex.neID = neID;
				cpExInfo.cpIndex.slotID = slotID;
				rsp.cpExInfoList.add(cpExInfo);
			}

		}
	}

	/**
	 * Scans the operations for one whose input part parses to slotID. With fault code "0" and an
	 * enableStatus output part, that part's text is returned as bytes; a nonzero fault records an
	 * error and the scan goes on. If nothing is returned, an error with code 38662 is recorded and
	 * null comes back.
	 */
	private byte[] outPutValue(int neID, int slotID, ArrayList<Operation> operationList, QAsnQueryCPExInfoRsp rsp) {
		for (Operation oper : operationList) {
			for (int iutputIndex = 0; iutputIndex < oper.getInput().getPartCount(); iutputIndex++) {
				if (slotID == Integer.parseInt(oper.getInput().getPart(iutputIndex).getValue())) {
					// Only the first output and its first fault are read.
					String qxFaultCode = oper.getOutput(0).getFault()[0].getCode();
					if (!("0".equals(qxFaultCode))) {
						int errorDescCode = 38662;
						returnErrorMsg(qxFaultCode, neID, errorDescCode, rsp);
					} else {
						if (oper.getOutput(0).getPart("enableStatus") != null) {
							return oper.getOutput(0).getPart("enableStatus").getValue().getBytes();
						}
					}
				}
			}

		}
		// for not match QX ID
		int errorDescCode = 38662;
		returnErrorMsg(null, neID, errorDescCode, rsp);
		return null;
	}

	/**
	 * Changes only the numeric result of the existing rsp.result and leaves its error list as it
	 * was.
	 */
	private void returnErrorMsg(QAsnQueryCPExInfoRsp rsp, OperationResult res) {
		rsp.result.result = res != null ? res.retCode : 1201;
		logger.info("send pullBoardMsg failed");
	}

	/**
	 * Each call replaces rsp.result with a new object whose error list holds just this entry and
	 * whose result is 0, so earlier errors in rsp.result are dropped. A non-null fault code must
	 * parse as an integer; without one the errCode is 38662.
	 */
	private void returnErrorMsg(String qxFaultCode, int neID, int errorDescCode, QAsnQueryCPExInfoRsp rsp) {
		QAsnErrInfo pullBoardErrInfo = new QAsnErrInfo();
		pullBoardErrInfo.objID = new QAsnTinyIntList();
		rsp.result = new QAsnErrInfoReturn();
		rsp.result.errList = new QAsnErrInfoList();
		pullBoardErrInfo.objID.add(neID);
		pullBoardErrInfo.objName = ("queryPullBoardMsg").getBytes();
		pullBoardErrInfo.strOperDesc = String.valueOf(errorDescCode).getBytes();
		pullBoardErrInfo.errCode = null != qxFaultCode ? Integer.parseInt(qxFaultCode) : 38662;
		rsp.result.result = 0;
		rsp.result.errList.add(pullBoardErrInfo);
		logger.info("Query pullBoard enable error,neID=" + neID);
	}
}
