/*
 * Builds the slot-information query response: the subclass turns the request into slot, board and
 * sub-card index objects, and each kind is looked up in the default DAO with indexes grouped by
 * which of chassis ID and slot ID they fill. Sub-slots are rebuilt from the sub-cards that were
 * found. Each slot is paired with its board and each sub-slot with its sub-card, and each pair is
 * encoded into a QAsnNESlotInfo. Entries with the same NE and shelf are merged, and each merged
 * slot list is sorted with occupied slots first. An optional extension point may then add
 * logical-board data before the list is copied into the response.
 */
package com.huawei.vmf.adapter.inventory.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnGetSlotInfoRsp;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnNESlotInfo;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnSlotInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.Pair;
import com.huawei.vmf.adapter.extendpoint.inventory.util.IInventoryUtilExtPoint;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQQuerySingleMoTypeTask;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Holder;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.PhyEntity;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Slot;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubCard;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubSlot;
import com.huawei.vmf.adapter.inventory.translation.asn.QAsnNESlotInfoTranslator;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import net.quarania.fstru.FStruct;

import org.apache.commons.collections4.CollectionUtils;

/**
 * <板槽信息抽象查询类>
 */
public abstract class AbstractQQuerySlotInfoTask<ReqAsnType extends FStruct>
		extends AbstractQQuerySingleMoTypeTask<ReqAsnType, QAsnGetSlotInfoRsp, Holder> {

	/**
	 * A chassis ID equal to ALL counts as a wildcard, the same as a null chassis ID, so the
	 * chassis column is left out of that index's query.
	 */
	public static final int ALL = Integer.MAX_VALUE;
	/**
	 * Bit flags that make up a per-index mask; mask 3 means both chassisID and slotID become query
	 * columns, and mask 0 means the query uses devID only.
	 */
	public static final int CHASSIS_ID_MASK = 0x0001;
	public static final int SLOT_ID_MASK = 0x0002;

	/**
	 * 构造函数
	 */
	protected AbstractQQuerySlotInfoTask(AbstractAsnTranslator<?, ?> asnTranslator) {
		// The raw cast lets the base class accept this translator, whose encode is later called
		// with Pair objects.
		super((IAsnTranslator) asnTranslator);
	}

	/**
	 * 解析板槽请求，获取同类MO的索引
	 * 
	 * @param req Slot请求信息
	 * @param context ASN转换上下文
	 * @return MO索引信息
	 * @throws VMFException
	 */
	protected abstract Map<Class<? extends PhyEntity>, List<? extends PhyEntity>> decodeIndexs(ReqAsnType req,
			IAsnTranslationContext context) throws VMFException;

	/**
	 * 获取查询ASN类型。
	 * 
	 * @return ASN类型
	 */
	protected Class<? extends FStruct> getQueryAsnType() {
		// The response list holds this type, and it is the same type that encode builds for each
		// pair.
		return QAsnNESlotInfo.class;
	}

	/**
	 * 处理发生的异常Q接口的错误码
	 * 
	 * @param rsp
	 */
	@Override
	protected void handleErrorResult(VMFException e, QAsnGetSlotInfoRsp rsp) {
		// Only the result member of the response is handed to the base-class overload;
		// initRspResult works on that same member.
		handleErrorResult(e, rsp.result);

	}

	/**
	 * 初始化返回的Q接口的对象
	 * 
	 * @param rsp
	 */
	@Override
	protected void initRspResult(QAsnGetSlotInfoRsp rsp) {
		initRspResult(rsp.result);
	}

	/**
	 * 查询Slot
	 * 
	 * @param moIndexes MO索引
	 * @return 符合索引条件的Slot MO
	 * @throws VMFException
	 */
	protected Collection<Slot> querySlot(Collection<Slot> moIndexes) throws VMFException {
		// A null or empty index list returns at once without touching the DAO, for example when
		// decodeIndexs produced no Slot entry.
		if (CollectionUtils.isEmpty(moIndexes)) {
			return Collections.emptyList();
		}

		// The key is the field mask, so all indexes that fill the same fields share one DAO query.
		Map<Integer, List<Slot>> boardMap = new HashMap<Integer, List<Slot>>();

		for (Slot moIndex : moIndexes) {
			int mask = 0;
			Integer classisId = moIndex.getChassisID();
			// Example: chassisID ALL with slotID 3 gives mask 2, chassisID 1 with slotID 3 gives
			// mask 3, and both null gives mask 0.
			if ((null != classisId) && ((classisId.intValue()) != ALL)) {
				mask |= CHASSIS_ID_MASK;
			}

			if (null != moIndex.getSlotID()) {
				mask |= SLOT_ID_MASK;
			}

			// 按查询字段掩码对索引分组
			List<Slot> boardList = boardMap.computeIfAbsent(mask, k -> new LinkedList<>());
			boardList.add(moIndex);
		}

		IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
		Collection<Slot> results = new LinkedList<>();
		Set<Map.Entry<Integer, List<Slot>>> entrySet = boardMap.entrySet();
		List<String> columnList = new LinkedList<>();
		// Groups are visited in HashMap order, so the results follow that order rather than the
		// input order; sort puts the slot lists in order later.
		for (Map.Entry<Integer, List<Slot>> entry : entrySet) {
			// The column list is reused for each group and toArray copies it before the next
			// clear. devID is always the first column, so mask 2 queries devID and slotID.
			columnList.clear();
			columnList.add("devID");
			int mask = entry.getKey().intValue();
			if (CHASSIS_ID_MASK == (mask & CHASSIS_ID_MASK)) {
				columnList.add("chassisID");
			}

			if (SLOT_ID_MASK == (mask & SLOT_ID_MASK)) {
				columnList.add("slotID");
			}
			List<Slot> boardList = entry.getValue();
			// There is one queryByFields call per group, with the column names and that group's
			// index objects, and the rows found are appended to one result.
			Collection<Slot> boards = dao.queryByFields(Slot.class, columnList.toArray(new String[0]), boardList,
					false);
			results.addAll(boards);
		}

		return results;
	}

	/**
	 * 根据索引查询Board
	 * 
	 * @param moIndexes MO索引
	 * @return 符合索引条件的Board MO
	 * @throws VMFException
	 */
	protected Collection<Board> queryBoard(Collection<Board> moIndexes) throws VMFException {
		// The grouping and column choice are the same as in querySlot, applied to Board indexes.
		if (CollectionUtils.isEmpty(moIndexes)) {
			return Collections.emptyList();
		}

		Map<Integer, List<Board>> boardMap = new HashMap<Integer, List<Board>>();

		for (Board moIndex : moIndexes) {
			int mask = 0;
			Integer classisId = moIndex.getChassisID();
			if ((null != classisId) && ((classisId.intValue()) != ALL)) {
				mask |= CHASSIS_ID_MASK;
			}

			if (null != moIndex.getSlotID()) {
				mask |= SLOT_ID_MASK;
			}

			// 按查询字段掩码对索引分组
			List<Board> boardList = boardMap.computeIfAbsent(mask, k -> new LinkedList<>());
			boardList.add(moIndex);
		}

		IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
		Collection<Board> results = new LinkedList<>();
		Set<Map.Entry<Integer, List<Board>>> entrySet = boardMap.entrySet();
		List<String> columnList = new LinkedList<>();
		for (Map.Entry<Integer, List<Board>> entry : entrySet) {
			columnList.clear();
			columnList.add("devID");
			int mask = entry.getKey().intValue();
			if (CHASSIS_ID_MASK == (mask & CHASSIS_ID_MASK)) {
				columnList.add("chassisID");
			}

			if (SLOT_ID_MASK == (mask & SLOT_ID_MASK)) {
				columnList.add("slotID");
			}
			List<Board> boardList = entry.getValue();
			Collection<Board> boards = dao.queryByFields(Board.class, columnList.toArray(new String[0]), boardList,
					false);
			results.addAll(boards);
		}

		return results;
	}

	/**
	 * 根据索引查询SubCard
	 * 
	 * @param moIndexes MO索引
	 * @return 符合索引条件的SubCard MO
	 * @throws VMFException
	 */
	protected Collection<SubCard> querySubCard(Collection<SubCard> moIndexes) throws VMFException {
		// The grouping is the same as in querySlot. The sub-slot ID is never added as a query
		// column.
		if (CollectionUtils.isEmpty(moIndexes)) {
			return Collections.emptyList();
		}

		Map<Integer, List<SubCard>> boardMap = new HashMap<Integer, List<SubCard>>();

		for (SubCard moIndex : moIndexes) {
			int mask = 0;
			Integer classisId = moIndex.getChassisID();
			if ((null != classisId) && ((classisId.intValue()) != ALL)) {
				mask |= CHASSIS_ID_MASK;
			}

			if (null != moIndex.getSlotID()) {
				mask |= SLOT_ID_MASK;
			}

			// 按查询字段掩码对索引分组
			List<SubCard> boardList = boardMap.computeIfAbsent(mask, k -> new LinkedList<>());
			boardList.add(moIndex);
		}

		IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
		Collection<SubCard> results = new LinkedList<>();
		Set<Map.Entry<Integer, List<SubCard>>> entrySet = boardMap.entrySet();
		List<String> columnList = new LinkedList<>();
		for (Map.Entry<Integer, List<SubCard>> entry : entrySet) {
			columnList.clear();
			columnList.add("devID");
			int mask = entry.getKey().intValue();
			if (CHASSIS_ID_MASK == (mask & CHASSIS_ID_MASK)) {
				columnList.add("chassisID");
			}

			if (SLOT_ID_MASK == (mask & SLOT_ID_MASK)) {
				columnList.add("slotID");
			}
			List<SubCard> boardList = entry.getValue();
			Collection<SubCard> boards = dao.queryByFields(SubCard.class, columnList.toArray(new String[0]), boardList,
					false);
			results.addAll(boards);
		}

		return results;
	}

	/**
	 * 查询板槽信息
	 * 
	 * @param req
	 * @param rsp
	 * @param task
	 */
	@Override
	protected Collection<?> queryMoInfo(ReqAsnType req, QAsnGetSlotInfoRsp rsp, Task task) throws VMFException {
		// One context is shared by decodeIndexs and encode, so whatever decoding stores in it is
		// visible during encoding.
		IAsnTranslationContext context = new AsnTranslationContext();
		Map<Class<? extends PhyEntity>, List<? extends PhyEntity>> moIndexes = decodeIndexs(req, context);

		// The casts assume that each class key maps to a list of that class. A missing key gives
		// null, which the query methods treat as empty.
		Collection<Slot> slots = querySlot((Collection<Slot>) moIndexes.get(Slot.class));
		Collection<Board> boards = queryBoard((Collection<Board>) moIndexes.get(Board.class));
		Collection<SubCard> subCards = querySubCard((Collection<SubCard>) moIndexes.get(SubCard.class));
		// Sub-slots are not queried; they are built from the sub-cards found.
		Collection<SubSlot> subSlots = getSubSlotsFromSubCards(subCards);

		// Slot pairs come before sub-slot pairs. encode merges both kinds by NE and shelf, and
		// sort then reorders each slot list.
		List<Pair<?, ?>> pairs = new ArrayList<>();
		pairs.addAll(genSlotBoardPairs(slots, boards));
		pairs.addAll(genSubSlotSubCardPairs(subSlots, subCards));

		Collection<?> phyData = encode(pairs, context);

		// 通过扩展点补充逻辑板信息
		IInventoryUtilExtPoint interfaceUtilExtPoint = (IInventoryUtilExtPoint) ExtendPointServiceMgr.getInstance()
				.getExtendPoitService(IInventoryUtilExtPoint.class);

		// The extension point is optional. When one is registered, it gets the request and the
		// list that is already encoded and sorted.
		if (null != interfaceUtilExtPoint) {
			interfaceUtilExtPoint.getLogicBoardInfo(req, phyData);
		}

		return phyData;
	}

	protected Collection<SubSlot> getSubSlotsFromSubCards(Collection<SubCard> subCards) {
		List<SubSlot> subSlots = new ArrayList<>();
		// A null sub-card is skipped. Each other sub-card gives one SubSlot with the same four
		// index fields, so genSubSlotSubCardPairs can match it back to its card.
		for (SubCard subCard : subCards) {
			if (null == subCard) {
				continue;
			}
			SubSlot subSlot = new SubSlot();
			subSlot.setDevID(subCard.getDevID());
			subSlot.setChassisID(subCard.getChassisID());
			subSlot.setSlotID(subCard.getSlotID());
			subSlot.setSubSlotID(subCard.getSubSlotID());
			subSlots.add(subSlot);
		}
		return subSlots;
	}

	/**
	 * fill query result to query rsp
	 * 
	 * @param queryAsns
	 * @param rsp
	 */
	@Override
	protected void setQueryResults(Collection<?> queryAsns, QAsnGetSlotInfoRsp rsp) {
		// The unchecked cast relies on encode having produced QAsnNESlotInfo elements.
		rsp.neSlotInfoList.addAll((Collection<QAsnNESlotInfo>) queryAsns);
	}

	/**
	 * 编码查询结果
	 * 
	 * @param moPairs
	 * @param context
	 * @return 编码并排序后的ASN集合
	 * @throws VMFException 转换异常
	 */
	protected Collection<? extends FStruct> encode(List<Pair<?, ?>> moPairs, IAsnTranslationContext context)
			throws VMFException {
		if (CollectionUtils.isEmpty(moPairs)) {
			return Collections.emptyList();
		}

		List<QAsnNESlotInfo> destAsns = new ArrayList<>();
		for (Pair<?, ?> moPair : moPairs) {
			QAsnNESlotInfo asn = new QAsnNESlotInfo();
			((IAsnTranslator) getAsnTranslator()).encode(moPair, asn, context);
			// Example: two pairs whose encoded results both have neID 5 and shelfID 0 give one
			// element, and the second one's slotInfoList is appended to the first.
			QAsnNESlotInfo tmpNeSlotInfo = getSameChassisSlotInfos(asn, destAsns);
			if (null == tmpNeSlotInfo) {
				destAsns.add(asn);
			} else {
				tmpNeSlotInfo.slotInfoList.addAll(asn.slotInfoList);
			}
		}

		return sort(destAsns);
	}

	protected List<Pair<Slot, Board>> genSlotBoardPairs(Collection<Slot> slots, Collection<Board> boards) {

		// With no slots there are no pairs, even if boards were found; a board is encoded only
		// when it matches a found slot.
		if (CollectionUtils.isEmpty(slots)) {
			return Collections.emptyList();
		}

		List<Pair<Slot, Board>> pairs = new ArrayList<Pair<Slot, Board>>();
		for (Slot slot : slots) {
			if (null == slot) {
				continue;
			}
			// The board is null when no found board shares the slot's devID, chassisID and slotID;
			// the slot is still paired and encoded.
			pairs.add(new Pair<Slot, Board>(slot, getChild(slot, boards)));
		}

		return pairs;
	}

	protected List<Pair<SubSlot, SubCard>> genSubSlotSubCardPairs(Collection<SubSlot> subSlots,
			Collection<SubCard> subCards) {

		if (CollectionUtils.isEmpty(subSlots)) {
			return Collections.emptyList();
		}

		List<Pair<SubSlot, SubCard>> pairs = new ArrayList<Pair<SubSlot, SubCard>>();
		for (SubSlot subSlot : subSlots) {
			if (null == subSlot) {
				continue;
			}
			pairs.add(new Pair<SubSlot, SubCard>(subSlot, getChild(subSlot, subCards)));
		}

		return pairs;
	}

	private Board getChild(Slot slot, Collection<Board> boards) {

		if (CollectionUtils.isEmpty(boards)) {
			return null;
		}

		for (Board board : boards) {
			if (null == board) {
				continue;
			}

			// The first board matching all three fields is returned. Objects.equals treats two
			// nulls as equal, so a null chassis matches a null chassis.
			if (Objects.equals(slot.getDevID(), board.getDevID())
					&& Objects.equals(slot.getChassisID(), board.getChassisID())
					&& Objects.equals(slot.getSlotID(), board.getSlotID())) {
				return board;
			}
		}

		return null;
	}

	private SubCard getChild(SubSlot subSlot, Collection<SubCard> subCards) {

		if (CollectionUtils.isEmpty(subCards)) {
			return null;
		}

		for (SubCard subCard : subCards) {
			if (null == subCard) {
				continue;
			}

			// The match adds the sub-slot ID to the three slot fields. Because sub-slots are
			// copied from sub-cards, each one finds a card with the same fields.
			if (Objects.equals(subSlot.getDevID(), subCard.getDevID())
					&& Objects.equals(subSlot.getChassisID(), subCard.getChassisID())
					&& Objects.equals(subSlot.getSlotID(), subCard.getSlotID())
					&& Objects.equals(subSlot.getSubSlotID(), subCard.getSubSlotID())) {
				return subCard;
			}
		}

		return null;
	}

	private QAsnNESlotInfo getSameChassisSlotInfos(QAsnNESlotInfo redundantNeSlotInfo,
			Collection<QAsnNESlotInfo> neSlotInfos) {
		for (QAsnNESlotInfo neSlotInfo : neSlotInfos) {
			// An entry with a null shelfID is never a merge target, and an incoming entry with a
			// null shelfID never equals a stored one, so such entries always stay separate.
			if (null == neSlotInfo.shelfID) {
				continue;
			}

			// neID is compared with == and shelfID with equals.
			if ((neSlotInfo.neID == redundantNeSlotInfo.neID)
					&& (neSlotInfo.shelfID.equals(redundantNeSlotInfo.shelfID))) {
				return neSlotInfo;
			}
		}

		return null;
	}

	private List<QAsnNESlotInfo> sort(List<QAsnNESlotInfo> originalNeSlots) {
		if (CollectionUtils.isEmpty(originalNeSlots)) {
			return originalNeSlots;
		}

		// Each NE's list is split into occupied slots, meaning occupyState equals OCCUPY_STATE,
		// and all others. Each part is insertion-sorted, and the list is rebuilt with the occupied
		// part first.
		for (QAsnNESlotInfo originalNeSlot : originalNeSlots) {
			List<QAsnSlotInfo> sortedOccupySlots = new LinkedList<>();
			List<QAsnSlotInfo> sortedUnOccupySlots = new LinkedList<>();
			for (Object originalSlot : originalNeSlot.slotInfoList) {
				if (QAsnNESlotInfoTranslator.OCCUPY_STATE.equals(((QAsnSlotInfo) originalSlot).occupyState)) {
					sortInsert((QAsnSlotInfo) originalSlot, sortedOccupySlots);
				} else {
					sortInsert((QAsnSlotInfo) originalSlot, sortedUnOccupySlots);
				}
			}

			// The list is cleared and refilled in place, so the same list objects are returned in
			// the result.
			originalNeSlot.slotInfoList.clear();
			originalNeSlot.slotInfoList.addAll(sortedOccupySlots);
			originalNeSlot.slotInfoList.addAll(sortedUnOccupySlots);
		}

		return originalNeSlots;
	}

	private void sortInsert(QAsnSlotInfo originalSlot, List<QAsnSlotInfo> sortedSlots) {
		// The new slot goes before the first entry it precedes, otherwise at the end. Example:
		// inserting slot 2 into [1, 3] stops at index 1 and gives [1, 2, 3].
		int insertIndex = 0;
		for (QAsnSlotInfo sortedSlot : sortedSlots) {
			Integer originalSubSlotID = originalSlot.subSlotID;
			Integer sortedSubSlotID = sortedSlot.subSlotID;
			// Order is by slotID, then by subSlotID only when both sub-slot IDs are non-null and
			// non-negative. Otherwise a slot with the same slotID goes after the existing ones.
			if ((originalSlot.slotID < sortedSlot.slotID) || ((originalSlot.slotID == sortedSlot.slotID)
					&& (null != originalSubSlotID && originalSubSlotID.intValue() >= 0)
					&& (null != sortedSubSlotID && sortedSubSlotID.intValue() >= 0)
					&& (originalSubSlotID.intValue() < sortedSubSlotID.intValue()))) {
				break;
			}
			insertIndex++;
		}

		// Equal keys never break the loop, so entries with the same slot and sub-slot keep their
		// arrival order.
		sortedSlots.add(insertIndex, originalSlot);
	}
}
