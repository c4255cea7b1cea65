/*
 * Translates between the QAsnSAP smart-termination structure and the ServicePoint object attached
 * to an Interface, in both directions. decode walks the SAP's link protocol, Ethernet CTP and
 * smart termination, and builds a ServicePoint with flow type, matched VLANs, action type and
 * rewrite VLANs. It then records a create, deploy, delete or modify change in the transaction
 * context, chosen from the operation type and the operation masks. encode works the other way from
 * the interface's first ServicePoint: it rebuilds the VLAN mapping list and sets operation-mask
 * bits from the smart termination up to the SAP. VLAN sets are range strings on YANG-capable
 * devices and BitMapUtil values over 4096 VLANs otherwise, and two instance lists carry QinQ flows
 * from decodeQinq to modifyVlanForEVC within one decode call.
 */
package com.huawei.vmf.adapter.ifm.business.translation.ethernet;

import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnEthCtp;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnLinkProtocol;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnQinQSection;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAP;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSmartTermination;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnVLANMapping;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnVLANMappingList;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.ServicePoint;
import com.huawei.vmf.adapter.fservice.model.EErrorOption;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.ifm.common.InterfaceUtil;
import com.huawei.vmf.common.tool.BitMapUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class QAsnSmartTerminationTranslator extends AbstractAsnTranslator<QAsnSAP, Interface> {

	private static final Logger LOGGER = LoggerFactory.getLogger(QAsnSmartTerminationTranslator.class);
	/**
	 * Compared with the SAP's poIsEvc, read through AsnUtil.intValue, to decide whether
	 * decodeModify handles a modification at all.
	 */
	private static final int IS_EVC = 1;
	/**
	 * ASN matchType codes, which setMoFlowType and encodeFlowType map one to one onto ServicePoint
	 * flow types; -1 also serves as the fallback action type in encodeActionType.
	 */
	private static final int MATCH_TYPE_NONE = -1;
	private static final int MATCH_TYPE_DOT1Q = 1;
	private static final int MATCH_TYPE_QINQ = 2;
	private static final int MATCH_TYPE_DEFAULT = 3;
	private static final int MATCH_TYPE_UNTAG = 4;
	/**
	 * ASN actionType codes, mapped one to one onto ServicePoint action types in both directions.
	 * The sequence has no code 3, so a mapping carrying 3 makes decode stop in setMoActionType.
	 */
	private static final int ACTION_TYPE_NOP = 1;
	private static final int ACTION_TYPE_1_1_MAP = 2;
	private static final int ACTION_TYPE_2_2_MAP = 4;
	private static final int ACTION_TYPE_POP_OUTER = 5;
	private static final int ACTION_TYPE_POP_DOUBLE = 6;
	private static final int ACTION_TYPE_2_1_MAP = 7;
	private static final int ACTION_TYPE_SWAP = 8;
	private static final int ACTION_TYPE_PUSH1_LAYER = 9;
	private static final int ACTION_TYPE_PUSH2_LAYER = 10;
	private static final int ACTION_TYPE_1_2_MAP = 11;
	private static final int ACTION_TYPE_MAP_OFFSET_INCREASE = 12;
	private static final int ACTION_TYPE_MAP_OFFSET_DECREASE = 13;

	/**
	 * Public accessors return the same numbers as the private constants above. The switches use
	 * the constants and the comparisons use these methods, so a changed code must be changed in
	 * both places.
	 */
	public static int getMatchTypeNone() {
		return -1;
	}

	public static int getMatchTypeDot1q() {
		return 1;
	}

	public static int getMatchTypeQinq() {
		return 2;
	}

	public static int getMatchTypeDefault() {
		return 3;
	}

	public static int getMatchTypeUntag() {
		return 4;
	}

	public static int getActionTypeNop() {
		return 1;
	}

	public static int getActionType11Map() {
		return 2;
	}

	public static int getActionType22Map() {
		return 4;
	}

	public static int getActionTypePopOuter() {
		return 5;
	}

	public static int getActionTypePopDouble() {
		return 6;
	}

	public static int getActionType21Map() {
		return 7;
	}
	
	public static int getActionTypeSwap() {
		return 8;
	}
	
	public static int getActionTypePush1Layer() {
		return 9;
	}
	
	public static int getActionTypePush2Layer() {
		return 10;
	}
	
	
	public static int getActionType12Map() {
		return 11;
	}

	
	public static int getActionTypeMapOffsetIncrease() {
		return 12;
	}

	
	public static int getActionTypeMapOffsetDecrease() {
		return 13;
	}

	

	/**
	 * Transaction property whose value selects the merge path in doDecode; only one specific flag
	 * value enables merging a dot1q VLAN set into the stored one.
	 */
	private static final String IS_U2020 = "isU2020";
	
	/**
	 * Per-mapping operation masks used by decodeDot1qForMergeEVC. They are compared by equality,
	 * so a mapping mask that combines either one with other bits is neither added nor removed.
	 */
	private static final int PO_OPER_MASK_ADD = 8;
	private static final int PO_OPER_MASK_REMOVE = 16;


	
	/**
	 * Compared by equals with the SAP's poIsEvc in setMoReweiteVlan; only a value of 1 takes the
	 * EVC branch that reads rewrite VLANs from sVlanID.
	 */
	public static final Integer EVC = 1;
	public static final Integer NORMAL = 0;

    /**
     * Filled by decodeQinq and consumed by modifyVlanForEVC during a single decode.
     * modifyFlowQinqMo holds both created and modified flows, which modifyVlanForEVC later tells
     * apart by PE VLAN id. decode clears both lists around each call.
     */
    private final Collection<ServicePoint.FlowQinq> modifyFlowQinqMo = new ArrayList<ServicePoint.FlowQinq>();
    private final Collection<ServicePoint.FlowQinq> deleteFlowQinqMo = new ArrayList<ServicePoint.FlowQinq>();
	/**
	 * Flow-level operation codes. decodeQinq compares them by equality, while decodeVLanModify
	 * tests them as bits; codes 8 and 1 both route a flow into modifyFlowQinqMo.
	 */
	private static final int CREATE_FLOWQINQ_MASK = 8;
	private static final int DELETE_FLOWQINQ_MASK = 16;
	private static final int MODIFY_FLOWQINQ_MASK = 1;

	/**
	 * Registers with VmfMO that a ServicePoint create, deploy or modify uses ROLLBACK_ON_ERROR in
	 * relation to a MODIFY of its Interface. The registration runs each time a translator is
	 * constructed.
	 */
	public QAsnSmartTerminationTranslator() {
		VmfMO.addKeyRefMoConfigErrorOption(ServicePoint.class, EOperationType.CREATE, EErrorOption.ROLLBACK_ON_ERROR,
				Interface.class, EOperationType.MODIFY);
		VmfMO.addKeyRefMoConfigErrorOption(ServicePoint.class, EOperationType.DEPLOY, EErrorOption.ROLLBACK_ON_ERROR,
				Interface.class, EOperationType.MODIFY);
		VmfMO.addKeyRefMoConfigErrorOption(ServicePoint.class, EOperationType.MODIFY, EErrorOption.ROLLBACK_ON_ERROR,
				Interface.class, EOperationType.MODIFY);
	}

	/**
	 * Clears the shared flow lists before and after the work. A VMFException is logged and not
	 * rethrown, so callers see a normal return. In that case the closing clear is skipped, and the
	 * next call's opening clear resets the lists.
	 */
	@Override
	public void decode(QAsnSAP sap, Interface ifMo, IAsnTranslationContext context) throws VMFException {
		try {

			clearFlowQinqMap();
			doDecode(sap, ifMo, context);
			clearFlowQinqMap();
		} catch (VMFException e) {
			LOGGER.error("decode has VMFException", e);
		}

	}

	private void clearFlowQinqMap() {
		modifyFlowQinqMo.clear();
		deleteFlowQinqMo.clear();
	}

	private void doDecode(QAsnSAP sap, Interface ifMo, IAsnTranslationContext context) throws VMFException {
		// UNDEPLOY produces no ServicePoint at all. The check comes before the null check, so even
		// a null SAP is ignored.
		if (EOperationType.UNDEPLOY == context.getOperType()) {
			return;
		}

		if (ifMo == null || sap == null) {
			return;
		}

		// The new ServicePoint is keyed by device, VR and interface name copied from the
		// interface. It is published in the context before any validation, so the early returns
		// below still leave it in the context, only partly filled.
		ServicePoint mo = new ServicePoint();
		context.addProperty(ServicePoint.class.getName(), mo);
		mo.setDevID(ifMo.getDevID());
		mo.setVrID(ifMo.getVrID());
		mo.setIfName(ifMo.getIfName());
		mo.setDeployStatus(ifMo.getDeployStatus());
		ServicePoint oldMo = null;

		if (null != sap.poLinkProtocol
				&& null != sap.poLinkProtocol.poEthCtp && null != sap.poLinkProtocol.poEthCtp.poSmartTermination) {
			final QAsnSmartTermination asn = sap.poLinkProtocol.poEthCtp.poSmartTermination;

			// A smart termination without VLAN mappings is rejected outright, and no change record
			// is produced.
			if (CollectionUtils.isEmpty(asn.vlanMappingList)) {
				LOGGER.error("doDecode:QAsnSmartTermination.vlanMappingList is empty");
				return;
			}
			// 合并EVC
			String dot1qvids = null;
			String taskFlag = null;
			// 获取taskFlag
			if (null != context.getTransactionContext() && null != context.getTransactionContext().getProperty(IS_U2020)) {
				taskFlag = (String)context.getTransactionContext().getProperty(IS_U2020);
			}
			// 仅支持U2020合并下发
			if ("U2020".equals(taskFlag) && QAsnSmartTerminationTranslator.getMatchTypeDot1q() == asn.matchType) {
				// Merging applies only for the flag value with a dot1q match. It also needs a
				// stored ServicePoint whose flow type is DOT1Q; that point's dot1qVids then seed
				// the merge.
				oldMo = queryServicePoint(ifMo, context);
				if (null != oldMo && ServicePoint.FLOW_TYPE_ENUM.DOT1Q.equals(oldMo.getFlowType())) {
					dot1qvids = oldMo.getDot1qVids();
				}
			}
			
			// With a stored dot1q set, the operation is forced to MODIFY so doDecodeProcess
			// reaches decodeModify, unless SAP mask bit 1 or 2 makes it count as a create or
			// delete first. The merged set takes the place of the plain decodeDot1q result.
			if (null != dot1qvids) {
				context.setOperType(EOperationType.MODIFY);
				mo.setFlowType(ServicePoint.FLOW_TYPE_ENUM.DOT1Q);
				decodeDot1qForMergeEVC(asn, mo, dot1qvids);
			} else {
				// unsupported flow type
				if (!setMoFlowType(asn, mo)) {
					// An unknown match type ends the decode here, with the ServicePoint already in
					// the context but no change recorded.
					return;
				}
			}
			
			// 解析RewriteVlan
			if (!setMoReweiteVlan(asn, mo, sap)) {
				// An unknown action type aborts here even when the flow type was accepted, so
				// nothing is recorded.
				return;
			}
		} else if (!isDelete(sap, context)) {
			return;
		}

		// do the process of operation type
		doDecodeProcess(sap, ifMo, mo, oldMo, context);

	}

	/**
	 * Every mapping overwrites the action type and rewrite VLANs on the same ServicePoint, so with
	 * several mappings the last one holding a field wins. Example: on an EVC SAP, actionType 12
	 * with sVlanID [5] gives offsetValue 5. ActionType 2 with sVlanID [100] and cVlanBound [200]
	 * gives outer 100 and inner 200.
	 */
	private boolean setMoReweiteVlan(QAsnSmartTermination asn, ServicePoint mo, QAsnSAP sap) {
		
		// rewriteVlan 不合并EVC
		for (Object objVlanMapping : asn.vlanMappingList) {
			QAsnVLANMapping vlanMapping = (QAsnVLANMapping)objVlanMapping;
			if (!setMoActionType(vlanMapping, mo)) {
				return false;
			}

			if (null == vlanMapping.porewriteVlan) {
				continue;
			}

			// EVC 单盘加减运算
			if (!CollectionUtils.isEmpty(vlanMapping.porewriteVlan.sVlanID) && EVC.equals(sap.poIsEvc)) {
				if (QAsnSmartTerminationTranslator.getActionTypeMapOffsetDecrease() == vlanMapping.actionType 
						|| QAsnSmartTerminationTranslator.getActionTypeMapOffsetIncrease() == vlanMapping.actionType) {
					// The element is turned into text and parsed, so both Integer and string
					// elements yield an int; a non-numeric element throws NumberFormatException.
					mo.setOffsetValue(Integer.parseInt(String.valueOf((Object) vlanMapping.porewriteVlan.sVlanID.firstElement())));
				} else {
					Integer outerVlanId = Integer.parseInt(String.valueOf((Object) vlanMapping.porewriteVlan.sVlanID.firstElement()));
					mo.setOuterVlanId(outerVlanId);
					if (!CollectionUtils.isEmpty(vlanMapping.porewriteVlan.cVlanBound)) {
						Integer innerVlanId = Integer.parseInt(String.valueOf((Object) vlanMapping.porewriteVlan.cVlanBound.firstElement()));
						mo.setInnerVlanId(innerVlanId);
					}
				}
			} else {
				// Outside the EVC branch, or when sVlanID is empty, the outer VLAN comes from the
				// first cVlanBound element instead.
				if (!CollectionUtils.isEmpty(vlanMapping.porewriteVlan.cVlanBound)) {
					mo.setOuterVlanId((Integer) vlanMapping.porewriteVlan.cVlanBound.firstElement());
				}
			}
		}
		return true;
	}

	/**
	 * Returns false for any matchType outside the five codes, which aborts doDecode. Only DOT1Q
	 * and QINQ also decode matched VLANs.
	 */
	private boolean setMoFlowType(QAsnSmartTermination asn, ServicePoint mo) {
		// 根据标签分类
		switch (asn.matchType) {
			case MATCH_TYPE_NONE: {
				mo.setFlowType(ServicePoint.FLOW_TYPE_ENUM.NONE);
				break;
			}
			case MATCH_TYPE_DOT1Q: {
				mo.setFlowType(ServicePoint.FLOW_TYPE_ENUM.DOT1Q);
				decodeDot1q(asn, mo);
				break;
			}
			case MATCH_TYPE_QINQ: {
				mo.setFlowType(ServicePoint.FLOW_TYPE_ENUM.QINQ);
				decodeQinq(asn, mo);
				break;
			}
			case MATCH_TYPE_DEFAULT: {
				mo.setFlowType(ServicePoint.FLOW_TYPE_ENUM.DEFAULT);
				break;
			}
			case MATCH_TYPE_UNTAG: {
				mo.setFlowType(ServicePoint.FLOW_TYPE_ENUM.UNTAG);
				break;
			}
			default: {
				LOGGER.error("QAsnSmartTerminationTranslator setMoFlowType:unsupported flow type");
				return false;
			}
		}
		return true;
	}

	/**
	 * Returns false for unknown codes, so setMoReweiteVlan and then doDecode stop without
	 * recording a change.
	 */
	private boolean setMoActionType(QAsnVLANMapping vlanMapping, ServicePoint mo) {
		// actionType
		switch (vlanMapping.actionType) {
			case ACTION_TYPE_NOP: {
				mo.setActionType(ServicePoint.ACTION_TYPE_ENUM.NOACTION);
				break;
			}
			case ACTION_TYPE_1_1_MAP: {
				mo.setActionType(ServicePoint.ACTION_TYPE_ENUM.MAP_1_TO_1);
				break;
			}
			case ACTION_TYPE_2_2_MAP: {
				mo.setActionType(ServicePoint.ACTION_TYPE_ENUM.MAP_2_TO_2);
				break;
			}
			case ACTION_TYPE_POP_OUTER: {
				mo.setActionType(ServicePoint.ACTION_TYPE_ENUM.POP_OUTER);
				break;
			}
			case ACTION_TYPE_POP_DOUBLE: {
				mo.setActionType(ServicePoint.ACTION_TYPE_ENUM.POP_DOUBLE);
				break;
			}
			case ACTION_TYPE_2_1_MAP: {
				mo.setActionType(ServicePoint.ACTION_TYPE_ENUM.MAP_2_TO_1);
				break;
			}
			case ACTION_TYPE_SWAP: {
				mo.setActionType(ServicePoint.ACTION_TYPE_ENUM.SWAP);
				break;
			}
			case ACTION_TYPE_PUSH1_LAYER: {
				mo.setActionType(ServicePoint.ACTION_TYPE_ENUM.PUSH1_LAYER);
				break;
			}
			case ACTION_TYPE_PUSH2_LAYER: {
				mo.setActionType(ServicePoint.ACTION_TYPE_ENUM.PUSH2_LAYER);
				break;
			}
			case ACTION_TYPE_1_2_MAP: {
				mo.setActionType(ServicePoint.ACTION_TYPE_ENUM.MAP_1_TO_2);
				break;
			}
			case ACTION_TYPE_MAP_OFFSET_INCREASE: {
				mo.setActionType(ServicePoint.ACTION_TYPE_ENUM.MAP_OFFSET_INCREASE);
				break;
			}
			case ACTION_TYPE_MAP_OFFSET_DECREASE: {
				mo.setActionType(ServicePoint.ACTION_TYPE_ENUM.MAP_OFFSET_DECREASE);
				break;
			}
			default: {
				LOGGER.error("setMoActionType unsupported action type {}", vlanMapping.actionType);
				return false;
			}
		}
		return true;
	}

	/**
	 * A delete is either the DELETE operation type or bit 2 of the SAP's own operation mask; null
	 * inputs count as not a delete.
	 */
	private boolean isDelete(QAsnSAP sap, IAsnTranslationContext context) {
		if (sap == null || context == null) {
			return false;
		}

		if (EOperationType.DELETE == context.getOperType()) {
			return true;
		}

		if (null != sap.poOperMask) {
			if ((2 & sap.poOperMask) == 2) {
				return true;
			}
		}
		return false;
	}

	/**
	 * A modify needs both the MODIFY operation type and bit 0x4000 on the Ethernet CTP mask. This
	 * is the same bit fixQAsnSapMask sets during encode when the smart termination changed.
	 */
	private boolean isModify(QAsnSAP sap, IAsnTranslationContext context) {
		if (sap == null || context == null) {
			return false;
		}

		if (EOperationType.MODIFY != context.getOperType()) {
			return false;
		}

		if (sap.poLinkProtocol == null || sap.poLinkProtocol.poEthCtp == null
				|| sap.poLinkProtocol.poEthCtp.poOperMask == null) {
			return false;
		}

		// 判断是否存在SmartTermination修改
		if ((sap.poLinkProtocol.poEthCtp.poOperMask & 0x4000) == 0x4000) {
			return true;
		}
		return false;
	}

	/**
	 * A create is the CREATE operation type or bit 1 of the SAP mask. doDecodeProcess tests this
	 * before everything else, so the mask bit wins over a forced MODIFY.
	 */
	private boolean isCreate(QAsnSAP sap, IAsnTranslationContext context) {
		if (sap == null || context == null) {
			return false;
		}

		if (EOperationType.CREATE == context.getOperType()) {
			return true;
		}

		if (null != sap.poOperMask) {
			return (1 & sap.poOperMask) == 1;
		}
		return false;
	}

	/**
	 * Collects the matched cVlanBound values of all mappings into one set; when there are none,
	 * dot1qVids and isPolicy stay unset. Example: mappings [10,11] and [12] give "10-12" on a YANG
	 * device and the BitMapUtil value for that range otherwise. A null device id is treated as not
	 * YANG-capable.
	 */
	private void decodeDot1q(QAsnSmartTermination asn, ServicePoint mo) {
		if (CollectionUtils.isEmpty(asn.vlanMappingList)) {
			return;
		}
		// setDot1qVids
		boolean isSupportYang = false;
		Integer devID = mo.getDevID();
		if (null != devID) {
			isSupportYang = InterfaceUtil.isSupportYang(devID, null);
		}
		final List<Integer> cvlanBoundList = new ArrayList<Integer>();
		for (Object objVlanMapping : asn.vlanMappingList) {
			QAsnVLANMapping vlanMapping = (QAsnVLANMapping)objVlanMapping;
			if (null == vlanMapping) {
				continue;
			}

			final QAsnQinQSection matchVlan = vlanMapping.matchVlan;
			// cvlanbound有两种格式 +-1这里暂时按照数字格式处理, 和手动配置不同
			if (null == matchVlan || CollectionUtils.isEmpty(matchVlan.cVlanBound)) {
				continue;
			}
			cvlanBoundList.addAll(matchVlan.cVlanBound);
		}

		if (!CollectionUtils.isEmpty(cvlanBoundList)) {
			mo.setIsPolicy(ServicePoint.IS_POLICY_ENUM.DISABLE);
			if(isSupportYang){
				mo.setDot1qVids(digitVlan2NmVlan(cvlanBoundList));
			}else{
				mo.setDot1qVids(BitMapUtil.convertToNeValue(digitVlan2NmVlan(cvlanBoundList), null, 4096));
			}
			
		}
	}

	/**
	 * Applies per-mapping add and remove operations to the stored VLAN set. Example: stored
	 * "10-12", one mapping with mask 8 and [20] and another with mask 16 and [11] give [10,12,20],
	 * written as "10,12,20" or its bitmap. Returns false when the stored set cannot be read or no
	 * mapping carries VLANs.
	 */
	private boolean decodeDot1qForMergeEVC(QAsnSmartTermination asn, ServicePoint mo, String dot1qvids) {
		List<Integer> oldCvlanBoundList = null;
		boolean isSupportYang = null != mo.getDevID() && InterfaceUtil.isSupportYang(mo.getDevID(), null);

		try {
			// The stored value is read as a range string on YANG devices and as a bitmap otherwise. A
			// parse failure leaves the list null, so the merge is abandoned.
			oldCvlanBoundList = nmVlan2DigitVlan(isSupportYang ? convertValidString(dot1qvids)
					: BitMapUtil.convertToNmsValue(convertValidString(dot1qvids), 4096));
		} catch (NumberFormatException e) {
			LOGGER.error("number format exception :{}", dot1qvids);
		}
		if (CollectionUtils.isEmpty(oldCvlanBoundList)) {
			LOGGER.error("QAsnSmartTerminationTranslator decodeDot1qForMergeEVC failed.");
			return false;
		}

		if (CollectionUtils.isEmpty(asn.vlanMappingList)) {
			return false;
		}

		boolean validDot1qVlans = false;
		
		for (Object objVlanMapping : asn.vlanMappingList) {
			QAsnVLANMapping vlanMapping = (QAsnVLANMapping) objVlanMapping;
			final QAsnQinQSection matchVlan = vlanMapping.matchVlan;
			// cvlanbound有两种格式 +-1这里暂时按照数字格式处理, 和手动配置不同
			if (null == matchVlan || CollectionUtils.isEmpty(matchVlan.cVlanBound)) {
				continue;
			} else {
				validDot1qVlans = true;
			}
			if (null != vlanMapping.poOperMask) {
				if (vlanMapping.poOperMask.equals(PO_OPER_MASK_ADD)) {
					// Removing first keeps the add from duplicating values already present. The
					// HashSet below removes any remaining duplicates before sorting.
					oldCvlanBoundList.removeAll(matchVlan.cVlanBound);
					oldCvlanBoundList.addAll(matchVlan.cVlanBound);
				}
				if (vlanMapping.poOperMask.equals(PO_OPER_MASK_REMOVE)) {
					oldCvlanBoundList.removeAll(matchVlan.cVlanBound);
				}
			}
		}
		if (!validDot1qVlans) {
			return false;
		}
		Set<Integer> cvlanBoundSet = new HashSet<Integer>(oldCvlanBoundList);
		List<Integer> cVlanBoundList = new ArrayList<Integer>(cvlanBoundSet);
		if (!CollectionUtils.isEmpty(cVlanBoundList)) {
			Collections.sort(cVlanBoundList);
			mo.setIsPolicy(ServicePoint.IS_POLICY_ENUM.DISABLE);
			mo.setDot1qVids(isSupportYang ? digitVlan2NmVlan(cVlanBoundList)
					: BitMapUtil.convertToNeValue(digitVlan2NmVlan(cVlanBoundList), null, 4096));
		} else {
			mo.setFlowType(ServicePoint.FLOW_TYPE_ENUM.NONE);
			mo.setDot1qVids(null);
		}
		return true;
	}

	/**
	 * Builds one FlowQinq per mapping that has a match section, keyed like the ServicePoint plus
	 * the first sVlanID as PE VLAN. CE VLANs are always stored as BitMapUtil values, and
	 * modifyVlanForEVC decodes them the same way. A flow is attached to mo only when its PE VLAN
	 * is valid, but it is queued for change or deletion by its mask in every case.
	 */
	private void decodeQinq(QAsnSmartTermination asn, ServicePoint mo) {
		if (CollectionUtils.isEmpty(asn.vlanMappingList)) {
			return;
		}

		for (int i = 0; i < asn.vlanMappingList.size(); i++) {
			QAsnVLANMapping vlanMapping = (QAsnVLANMapping) asn.vlanMappingList.get(i);
			final QAsnQinQSection matchVlan = vlanMapping.matchVlan;
			if (null == matchVlan) {
				continue;
			}

			final ServicePoint.FlowQinq flowQinq = new ServicePoint.FlowQinq();
			flowQinq.setDevID(mo.getDevID());
			flowQinq.setVrID(mo.getVrID());
			flowQinq.setIfName(mo.getIfName());
			flowQinq.setDeployStatus(mo.getDeployStatus());

			if (!CollectionUtils.isEmpty(matchVlan.sVlanID)) {
				flowQinq.setPeVlanId((Integer) matchVlan.sVlanID.firstElement());
			}

			if (!CollectionUtils.isEmpty(matchVlan.cVlanBound)) {
				flowQinq.setCeVids(BitMapUtil.convertToNeValue(digitVlan2NmVlan(matchVlan.cVlanBound), null, 4096));
			}

			if (validInteger(flowQinq.getPeVlanId())) {
				mo.addFlowQinqs(Collections.singleton(flowQinq));
			}

			if (null != vlanMapping.poOperMask) {

				if (vlanMapping.poOperMask.equals(CREATE_FLOWQINQ_MASK)) {
					LOGGER.debug("createFlowQinqMo peVlanId is {}", flowQinq.getPeVlanId());
					modifyFlowQinqMo.add(flowQinq);
				} else if (vlanMapping.poOperMask.equals(MODIFY_FLOWQINQ_MASK)) {
					LOGGER.debug("modifyFlowQinqMo peVlanId is {}", flowQinq.getPeVlanId());
					modifyFlowQinqMo.add(flowQinq);
				} else if (vlanMapping.poOperMask.equals(DELETE_FLOWQINQ_MASK)) {
					LOGGER.debug("deleteFlowQinqMo peVlanId is {}", flowQinq.getPeVlanId());
					deleteFlowQinqMo.add(flowQinq);
				}
			}
		}

	}

	/**
	 * A VMFException from encoding is logged and not rethrown, so a failed encode leaves the SAP
	 * partly filled.
	 */
	@Override
	public void encode(Interface ifMo, QAsnSAP sap, IAsnTranslationContext context) throws VMFException {
		LOGGER.debug("smartTermination encode start.");
		try {
			doEncode(ifMo, sap);
		} catch (VMFException e) {
			LOGGER.error("QAsnSmartTerminationTranslator encode ", e);
		}
		LOGGER.debug("smartTermination encode end.");
	}

	private void doEncode(Interface ifMo, QAsnSAP sap) throws VMFException {
		if (ifMo == null || sap == null) {
			return;
		}

		// Only the first ServicePoint referenced by the interface is encoded; if there is none,
		// the SAP is left untouched.
		final List<ServicePoint> mos = ifMo.getKeyRefMos(ServicePoint.class);
		if (CollectionUtils.isEmpty(mos)) {
			return;
		}
		// should be only one servicepoint
		ServicePoint mo = mos.get(0);
		// Missing link protocol, CTP and smart termination levels are created first, so the chain
		// below cannot be null. The mapping list is then replaced, which discards any mappings
		// already present.
		fixQAsnSap(sap);
		final QAsnSmartTermination asn = sap.poLinkProtocol.poEthCtp.poSmartTermination;
		asn.vlanMappingList = new QAsnVLANMappingList();
		// The order of the steps matters. The flow type fills the first mapping's match VLANs, and
		// QinQ may append more mappings. The action type must be set before the rewrite step,
		// because that step branches on it. Mask propagation runs last so it sees every bit set
		// above.
		QAsnVLANMapping vlanMapping = new QAsnVLANMapping();
		asn.vlanMappingList.add(vlanMapping);
		// Encode FlowType
		encodeFlowType(asn, mo);
		// Encode ActionType
		encodeActionType(vlanMapping, mo);
		// Encode ActionVlanID
		boolean changeSmartTerminationMask = encodeActionVlanIDOrOffSetValue(vlanMapping, mo);
		// Bit 2 on the smart termination marks changed rewrite VLANs; any nonzero smart mask then
		// triggers fixQAsnSapMask.
		if (changeSmartTerminationMask) {
			if (null == asn.poOperMask) {
				asn.poOperMask = 2;
			} else {
				asn.poOperMask = asn.poOperMask | 2;
			}
		}

		// Link Protocol Mask
		fixQAsnSapMask(sap);

	}

	/**
	 * Propagates a change upward: a positive smart termination mask sets bit 4 on the SAP and
	 * link-protocol masks and bit 0x4000 on the CTP mask. Because encodeFlowType sets bit 1
	 * whenever a flow type exists, any ServicePoint with a flow type triggers it.
	 */
	private void fixQAsnSapMask(QAsnSAP sap) {
		Integer checkMask = sap.poLinkProtocol.poEthCtp.poSmartTermination.poOperMask;

		if (null != checkMask && checkMask > 0) {
			if (null == sap.poOperMask) {
				sap.poOperMask = 4;
			} else {
				sap.poOperMask = sap.poOperMask | 4;
			}
			if (null == sap.poLinkProtocol.poCompOperMask) {
				sap.poLinkProtocol.poCompOperMask = 4;
			} else {
				sap.poLinkProtocol.poCompOperMask = sap.poLinkProtocol.poCompOperMask
						| 4;
			}

			if (null == sap.poLinkProtocol.poEthCtp.poOperMask) {
				sap.poLinkProtocol.poEthCtp.poOperMask = 0x4000;
			} else {
				sap.poLinkProtocol.poEthCtp.poOperMask = sap.poLinkProtocol.poEthCtp.poOperMask
						| 0x4000;
			}
		}
	}

	/**
	 * Fills the first mapping's rewrite VLAN and returns whether anything was written; for action
	 * -1 nothing is created. Offset actions set slot 0 to 1. Otherwise an outer VLAN sets slot 1
	 * to 1 and an inner VLAN sets slot 0 to 2, and the slots are ORed. Example: outer 100 and
	 * inner 200 give sVlanID [100], cVlanBound [200], rewrite mask 2|1 = 3, mapping bit 4 and
	 * true.
	 */
	private boolean encodeActionVlanIDOrOffSetValue(QAsnVLANMapping vlanMapping, ServicePoint mo) {
		if (QAsnSmartTerminationTranslator.getMatchTypeNone() == vlanMapping.actionType) {
			return false;
		}
		vlanMapping.porewriteVlan = new QAsnQinQSection();

		boolean needRewriteVlanMask = false;
		int[] rewriteVlanMask = new int[3];

		if (QAsnSmartTerminationTranslator.getActionTypeMapOffsetDecrease() == vlanMapping.actionType 
				|| QAsnSmartTerminationTranslator.getActionTypeMapOffsetIncrease() == vlanMapping.actionType) {
			if (validInteger(mo.getOffsetValue())) {
				vlanMapping.porewriteVlan.sVlanID.add(mo.getOffsetValue());
				needRewriteVlanMask = true;
				rewriteVlanMask[0] = 1;
			}
		} else {
			// outerVlanID对应porewriteVlan的SVlan
			if (validInteger(mo.getOuterVlanId())) {
				vlanMapping.porewriteVlan.sVlanID.add(mo.getOuterVlanId());
				needRewriteVlanMask = true;
				rewriteVlanMask[1] = 1;
			}
			// innerVlanId对应porewriteVlan的CVlanBound
			if (validInteger(mo.getInnerVlanId())) {
				vlanMapping.porewriteVlan.cVlanBound.add(mo.getInnerVlanId());
				needRewriteVlanMask = true;
				rewriteVlanMask[0] = 2;
			}
		}

		// The rewrite mask is initialised and ORed even when no slot was set, which leaves it at 0
		// in that case.
		if (null == vlanMapping.porewriteVlan.poOperMask) {
			vlanMapping.porewriteVlan.poOperMask = 0;
		}
		for (int mask : rewriteVlanMask) {
			vlanMapping.porewriteVlan.poOperMask = vlanMapping.porewriteVlan.poOperMask | mask;
		}
		if (needRewriteVlanMask) {

			if (null == vlanMapping.poOperMask) {
				vlanMapping.poOperMask = 0;
			}
			vlanMapping.poOperMask = vlanMapping.poOperMask | 4;

		}

		return needRewriteVlanMask;

	}

	/**
	 * Bit 1 on the smart termination is set for every non-null flow type. A flow type outside the
	 * five known values keeps that bit but leaves matchType unchanged.
	 */
	private void encodeFlowType(QAsnSmartTermination asn, ServicePoint mo) {
		if (null == mo.getFlowType()) {
			return;
		}

		if (null == asn.poOperMask) {
			asn.poOperMask = 0;
		}
		asn.poOperMask = asn.poOperMask | 1;

		if (ServicePoint.FLOW_TYPE_ENUM.NONE.equals(mo.getFlowType())) {
			asn.matchType = QAsnSmartTerminationTranslator.getMatchTypeNone();
		} else if (ServicePoint.FLOW_TYPE_ENUM.DOT1Q.equals(mo.getFlowType())) {
			asn.matchType = QAsnSmartTerminationTranslator.getMatchTypeDot1q();
			encodeDot1q(mo, asn);
		} else if (ServicePoint.FLOW_TYPE_ENUM.QINQ.equals(mo.getFlowType())) {
			asn.matchType = QAsnSmartTerminationTranslator.getMatchTypeQinq();
			encodeQinQ(mo, asn);
		} else if (ServicePoint.FLOW_TYPE_ENUM.DEFAULT.equals(mo.getFlowType())) {
			asn.matchType = QAsnSmartTerminationTranslator.getMatchTypeDefault();
		} else if (ServicePoint.FLOW_TYPE_ENUM.UNTAG.equals(mo.getFlowType())) {
			asn.matchType = QAsnSmartTerminationTranslator.getMatchTypeUntag();
		}
	}

	/**
	 * Sets bit 2 on the mapping whenever an action type exists. An unrecognised type is written as
	 * -1, which later makes encodeActionVlanIDOrOffSetValue skip the rewrite VLAN.
	 */
	private boolean encodeActionType(QAsnVLANMapping vlanMapping, ServicePoint mo) {
		if (null == mo.getActionType()) {
			return false;
		}
		if (null == vlanMapping.poOperMask) {
			vlanMapping.poOperMask = 0;
		}
		vlanMapping.poOperMask = vlanMapping.poOperMask | 2;

		if (ServicePoint.ACTION_TYPE_ENUM.NOACTION.equals(mo.getActionType())) {
			vlanMapping.actionType = QAsnSmartTerminationTranslator.getActionTypeNop();
		} else if (ServicePoint.ACTION_TYPE_ENUM.MAP_1_TO_1.equals(mo.getActionType())) {
			vlanMapping.actionType = QAsnSmartTerminationTranslator.getActionType11Map();
		} else if (ServicePoint.ACTION_TYPE_ENUM.MAP_2_TO_2.equals(mo.getActionType())) {
			vlanMapping.actionType = QAsnSmartTerminationTranslator.getActionType22Map();
		} else if (ServicePoint.ACTION_TYPE_ENUM.POP_OUTER.equals(mo.getActionType())) {
			vlanMapping.actionType = QAsnSmartTerminationTranslator.getActionTypePopOuter();
		} else if (ServicePoint.ACTION_TYPE_ENUM.POP_DOUBLE.equals(mo.getActionType())) {
			vlanMapping.actionType = QAsnSmartTerminationTranslator.getActionTypePopDouble();
		} else if (ServicePoint.ACTION_TYPE_ENUM.MAP_2_TO_1.equals(mo.getActionType())) {
			vlanMapping.actionType = QAsnSmartTerminationTranslator.getActionType21Map();
		} else if (ServicePoint.ACTION_TYPE_ENUM.MAP_1_TO_2.equals(mo.getActionType())) {
			vlanMapping.actionType = QAsnSmartTerminationTranslator.getActionType12Map();
		} else if (ServicePoint.ACTION_TYPE_ENUM.MAP_OFFSET_INCREASE.equals(mo.getActionType())) {
			vlanMapping.actionType = QAsnSmartTerminationTranslator.getActionTypeMapOffsetIncrease();
		} else if (ServicePoint.ACTION_TYPE_ENUM.MAP_OFFSET_DECREASE.equals(mo.getActionType())) {
			vlanMapping.actionType = QAsnSmartTerminationTranslator.getActionTypeMapOffsetDecrease();
		} else if (ServicePoint.ACTION_TYPE_ENUM.PUSH1_LAYER.equals(mo.getActionType())) {
			vlanMapping.actionType = QAsnSmartTerminationTranslator.getActionTypePush1Layer();
		} else if (ServicePoint.ACTION_TYPE_ENUM.PUSH2_LAYER.equals(mo.getActionType())) {
			vlanMapping.actionType = QAsnSmartTerminationTranslator.getActionTypePush2Layer();
		} else if (ServicePoint.ACTION_TYPE_ENUM.SWAP.equals(mo.getActionType())) {
			vlanMapping.actionType = QAsnSmartTerminationTranslator.getActionTypeSwap();
		} else {
			vlanMapping.actionType = QAsnSmartTerminationTranslator.getMatchTypeNone();
		}
		return true;
	}

	/**
	 * Looks up the stored ServicePoint by device, VR and interface name through the default DAO
	 * and returns the first hit, or null when none exists. Used by the merge path and by
	 * decodeModify.
	 */
	public static ServicePoint queryServicePoint(Interface ifMo, IAsnTranslationContext context) throws VMFException {
		final ServicePoint servicePointKey = new ServicePoint();
		servicePointKey.setDevID(ifMo.getDevID());
		servicePointKey.setVrID(ifMo.getVrID());
		servicePointKey.setIfName(ifMo.getIfName());
		final Collection<ServicePoint> servicePoints = DaoFactory.getInstance().getDefaultVmfDao(null)
				.queryByKey(ServicePoint.class, Collections.singleton(servicePointKey), true);
		if (CollectionUtils.isEmpty(servicePoints)) {
			return null;
		}
		return servicePoints.iterator().next();
	}

	/**
	 * Invalid dot1qVids (null, empty or "--") leave the mapping empty. YANG values are already
	 * range strings; other devices store bitmaps, which convertToNmsValue turns into ranges first.
	 * nmVlan2DigitVlan then expands the ranges into single VLAN ids.
	 */
	private void encodeDot1q(ServicePoint mo, QAsnSmartTermination asn) {
		// getDot1qVids
		boolean isSupportYang = false;
		Integer devID = mo.getDevID();
		if (null != devID) {
			isSupportYang = InterfaceUtil.isSupportYang(devID, null);
		}
		if (!validString(mo.getDot1qVids())) {
			return;
		}
		QAsnVLANMapping vlanMapping = (QAsnVLANMapping) asn.vlanMappingList.firstElement();
		if(isSupportYang){
			vlanMapping.matchVlan.cVlanBound.addAll(nmVlan2DigitVlan(convertValidString(mo.getDot1qVids())));
		}else{
			vlanMapping.matchVlan.cVlanBound.addAll(
					nmVlan2DigitVlan(
							BitMapUtil.convertToNmsValue(convertValidString(mo.getDot1qVids()), 4096)
						)
					);
		}
		encodeDot1qMask(vlanMapping);
		if (null == asn.poOperMask) {
			asn.poOperMask = 0;
		}
		asn.poOperMask = asn.poOperMask | 2;
	}

	/**
	 * Marks bit 2 on the match section and bit 1 on the mapping, the bits decodeVLanModify later
	 * reads back as a matched-VLAN change.
	 */
	private void encodeDot1qMask(QAsnVLANMapping vlanMapping) {
		if (null == vlanMapping.matchVlan.poOperMask) {
			vlanMapping.matchVlan.poOperMask = 0;
		}
		vlanMapping.matchVlan.poOperMask = vlanMapping.matchVlan.poOperMask
				| 2;
		if (null == vlanMapping.poOperMask) {
			vlanMapping.poOperMask = 0;
		}
		vlanMapping.poOperMask = vlanMapping.poOperMask | 1;
	}

	/**
	 * Emits one mapping per distinct flow, reusing the first existing mapping and appending the
	 * rest. Example: flows with PE VLANs 100, 100 and 200 on one interface give two mappings, with
	 * sVlanID [100] and [200]. A PE VLAN sets match bit 1 and CE VLANs set match bit 2; each also
	 * marks the smart termination and the mapping through updateQinQMask.
	 */
	private void encodeQinQ(ServicePoint mo, QAsnSmartTermination asn) {
		if (CollectionUtils.isEmpty(mo.getFlowQinqs())) {
			return;
		}
		boolean isSupportYang = false;
		Integer devID = mo.getDevID();
		if (null != devID) {
			isSupportYang = InterfaceUtil.isSupportYang(devID, null);
		}
		QAsnVLANMapping vlanMapping = (QAsnVLANMapping) asn.vlanMappingList.firstElement();
		boolean firstVlanMapping = true;
		Collection<ServicePoint.FlowQinq> flowQinqs = removeDuplicate(mo.getFlowQinqs());
		for (ServicePoint.FlowQinq flowqinq : flowQinqs) {
			if (firstVlanMapping) {
				firstVlanMapping = false;
			} else {
				vlanMapping = new QAsnVLANMapping();
				asn.vlanMappingList.add(vlanMapping);
			}

			if (validInteger(flowqinq.getPeVlanId())) {
				vlanMapping.matchVlan.sVlanID.add(flowqinq.getPeVlanId());
				if (null == vlanMapping.matchVlan.poOperMask) {
					vlanMapping.matchVlan.poOperMask = 0;
				}
				vlanMapping.matchVlan.poOperMask = vlanMapping.matchVlan.poOperMask
						| 1;
				updateQinQMask(asn, vlanMapping);
			}

			if (validString(flowqinq.getCeVids())) {
				if(isSupportYang){
					vlanMapping.matchVlan.cVlanBound.addAll(nmVlan2DigitVlan(convertValidString(flowqinq.getCeVids())));
				}else{
					vlanMapping.matchVlan.cVlanBound.addAll(nmVlan2DigitVlan(
							BitMapUtil.convertToNmsValue(convertValidString(flowqinq.getCeVids()), 4096)
							));
				}
				if (null == vlanMapping.matchVlan.poOperMask) {
					vlanMapping.matchVlan.poOperMask = 0;
				}
				vlanMapping.matchVlan.poOperMask = vlanMapping.matchVlan.poOperMask
						| 2;
				updateQinQMask(asn, vlanMapping);
			}

		}
	}

	/**
	 * Keeps the first flow for each combination of device, VR, interface name and PE VLAN, in the
	 * original order. A null input yields an empty list.
	 */
	private Collection<ServicePoint.FlowQinq> removeDuplicate(Collection<ServicePoint.FlowQinq> flowQinqs) {
		Collection<ServicePoint.FlowQinq> newFlowQinqs = new ArrayList<ServicePoint.FlowQinq>();
		if (null == flowQinqs) {
			return newFlowQinqs;
		}
		for (ServicePoint.FlowQinq flowQinq : flowQinqs) {
			if (!containFlowQinQ(flowQinq, newFlowQinqs)) {
				newFlowQinqs.add(flowQinq);
			}
		}
		return newFlowQinqs;
	}

	private boolean containFlowQinQ(ServicePoint.FlowQinq flowQinq, Collection<ServicePoint.FlowQinq> flowQinqs) {
		for (ServicePoint.FlowQinq fq : flowQinqs) {
			if (fq.getDevID().equals(flowQinq.getDevID()) && fq.getVrID().equals(flowQinq.getVrID())
					&& fq.getIfName().equals(flowQinq.getIfName())
					&& fq.getPeVlanId().equals(flowQinq.getPeVlanId())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Shared by both QinQ branches: sets bit 2 on the smart termination and bit 1 on the mapping.
	 * The bits are ORed, so repeated calls change nothing further.
	 */
	private void updateQinQMask(QAsnSmartTermination asn, QAsnVLANMapping vlanMapping) {
		if (null == asn.poOperMask) {
			asn.poOperMask = 0;
		}
		asn.poOperMask = asn.poOperMask | 2;

		if (null == vlanMapping.poOperMask) {
			vlanMapping.poOperMask = 0;
		}
		vlanMapping.poOperMask = vlanMapping.poOperMask | 1;

	}

	public Class<QAsnSAP> getAsnClass() {
		return QAsnSAP.class;
	}

	public Class<Interface> getMoClass() {
		return Interface.class;
	}

	/**
	 * Picks one change kind in a fixed priority: create, PREDEPLOY, DEPLOY, delete, modify. A
	 * create stores the ServicePoint and its flows and also records a modify change listing the
	 * set properties. PREDEPLOY only stores the point, DEPLOY only records the change, and delete
	 * stores a removal. Anything else is just logged.
	 */
	private void doDecodeProcess(QAsnSAP sap, Interface ifMo, ServicePoint mo, ServicePoint oldMo, IAsnTranslationContext context) throws VMFException {

		if (isCreate(sap, context)) {
			ifMo.setl2SubIfFlag(true);
			ifMo.addKeyRefMo(mo);
			context.getTransactionContext().addDBChangeRecord(ServicePoint.class).addCreate(mo);
			context.getTransactionContext().addChangeRecord(ServicePoint.class).addModify(mo, getModifyProperties(mo));

			if (null != mo.getFlowQinqs() && !mo.getFlowQinqs().isEmpty()) {
				for (ServicePoint.FlowQinq flowQinq : mo.getFlowQinqs()) {
					LOGGER.info("add create flowqinq {}",flowQinq.getPeVlanId());
					context.getTransactionContext().addChangeRecord(ServicePoint.FlowQinq.class).addCreate(flowQinq);
					mo.addKeyRefMo(flowQinq);
				}
			}

		} else if (EOperationType.PREDEPLOY.equals(context.getOperType())) {
			ifMo.setl2SubIfFlag(true);
			ifMo.addKeyRefMo(mo);
			context.getTransactionContext().addDBChangeRecord(ServicePoint.class).addCreate(mo);
		} else if (EOperationType.DEPLOY.equals(context.getOperType())) {
			ifMo.addKeyRefMo(mo);
			context.getTransactionContext().addChangeRecord(ServicePoint.class).addModify(mo, getModifyProperties(mo));
		} else if (isDelete(sap, context)) {
			ifMo.addKeyRefMo(mo);
			context.getTransactionContext().addDBChangeRecord(ServicePoint.class).addDelete(mo);
		} else if (isModify(sap, context)) {
			decodeModify(sap, ifMo, mo, oldMo, context);
		} else {
			LOGGER.error("not any of create deploy predeploy delete modify");
		}
	}

	/**
	 * Compares against the stored ServicePoint, reading it from the DAO when the merge path did
	 * not already fetch it. Only EVC SAPs are handled; for others the error is logged without a
	 * change record, though mo is still attached to the interface.
	 */
	private void decodeModify(QAsnSAP sap, Interface ifMo, ServicePoint mo, ServicePoint oldMo, IAsnTranslationContext context) throws VMFException {
		ifMo.addKeyRefMo(mo);

		ServicePoint dbPoint = oldMo;
		if (dbPoint == null) {
			dbPoint = queryServicePoint(ifMo, context);
		}

		if (AsnUtil.intValue(sap.poIsEvc) == IS_EVC) {
			modifyVlanForEVC(ifMo, mo, dbPoint, context);
			Collection<String> modifyProperties = new HashSet<String>();
			if (sap.poLinkProtocol != null && sap.poLinkProtocol.poEthCtp != null
					&& sap.poLinkProtocol.poEthCtp.poSmartTermination != null
					&& sap.poLinkProtocol.poEthCtp.poSmartTermination.vlanMappingList != null) {
				// Bits 1 and 2 on the smart termination, which encodeFlowType, encodeDot1q and
				// updateQinQMask set during encode, both report the flow type as changed.
				int smartMask = AsnUtil.intValue(sap.poLinkProtocol.poEthCtp.poSmartTermination.poOperMask, 0);
				if ((smartMask & 1) == 1
						|| (smartMask & 2) == 2) {
					modifyProperties.add("flowType");
				}

				decodeVLanModify(sap, mo, modifyProperties);
			}

			context.getTransactionContext().addChangeRecord(ServicePoint.class).addModify(mo, modifyProperties);

		} else {
			LOGGER.error("unsupported type not is evc");
		}
	}

	/**
	 * Derives the names of changed properties from each mapping's mask. Bits 1, 8 or 16 mean the
	 * matched VLANs changed, reported as dot1qVids or flowQinqs according to the flow type. Bit 2
	 * means actionType, and bit 4 means the rewrite VLAN fields. Example: mask 6 adds actionType
	 * plus each valid outer, inner or offset value.
	 */
	private void decodeVLanModify(QAsnSAP sap, ServicePoint mo, Collection<String> modifyProperties) {
		for (Object objVlanMapping : sap.poLinkProtocol.poEthCtp.poSmartTermination.vlanMappingList) {
			QAsnVLANMapping vlanMapping = (QAsnVLANMapping)objVlanMapping;
			// vlanMapping 操作标记
			int mask = AsnUtil.intValue(vlanMapping.poOperMask, 0);

			if ((mask & 1) == 1
					|| (mask & DELETE_FLOWQINQ_MASK) == DELETE_FLOWQINQ_MASK
					|| (mask & CREATE_FLOWQINQ_MASK) == CREATE_FLOWQINQ_MASK) {

				if (ServicePoint.FLOW_TYPE_ENUM.DOT1Q.equals(mo.getFlowType())) {
					modifyProperties.add("dot1qVids");
				}

				if (ServicePoint.FLOW_TYPE_ENUM.QINQ.equals(mo.getFlowType())) {
					modifyProperties.add("flowQinqs");
				}
			}

			if ((mask & 2) == 2) {
				modifyProperties.add("actionType");
			}

			if ((mask & 4) == 4) {
				addActionVLanModifies(modifyProperties, mo);
			}

		}
	}

	/**
	 * Only fields holding a real value are reported, meaning neither null nor -1.
	 */
	private void addActionVLanModifies(Collection<String> modifyProperties, ServicePoint mo) {
		// 修改VLAN ID
		if (validInteger(mo.getOuterVlanId())) {
			modifyProperties.add("outerVlanId");
		}
		if (validInteger(mo.getInnerVlanId())) {
			modifyProperties.add("innerVlanId");
		}
		if (validInteger(mo.getOffsetValue())) {
			modifyProperties.add("offsetValue");
		}
	}

	/**
	 * Rewrites the new ServicePoint's VLAN values relative to the stored one and records per-flow
	 * changes. It does nothing when either point is missing, so no flow records are produced then.
	 */
	private void modifyVlanForEVC(Interface ifMo, ServicePoint newMo, ServicePoint oldMo, IAsnTranslationContext context) {
		if (newMo == null || oldMo == null) {
			return;

		}

		boolean isSupportYang = false;
		Integer devID = newMo.getDevID();
		if (null != devID) {
			isSupportYang = InterfaceUtil.isSupportYang(devID, null);
		}

		String newDot1qVids = "";
		String oldDot1qVids = "";
		// On YANG devices the new range string is kept as it is, with absent values normalised to
		// empty. Otherwise, when the new point has dot1qVids, both bitmaps are turned into ranges.
		// BitMapUtil.convertToNeValue then rebuilds the device value from the new ranges together
		// with the old ones.
		if(isSupportYang){
			newDot1qVids = convertValidString(newMo.getDot1qVids());
			oldDot1qVids = convertValidString(oldMo.getDot1qVids());
		}else{
			if (null != newMo.getDot1qVids()) {
				newDot1qVids = BitMapUtil.convertToNmsValue(
						convertValidString(newMo.getDot1qVids()), 4096
						);
				oldDot1qVids = BitMapUtil.convertToNmsValue(
						convertValidString(oldMo.getDot1qVids()), 4096
						);
			}
		}
		if(isSupportYang){
			newMo.setDot1qVids(newDot1qVids);
		}else{
			if (null != newMo.getDot1qVids()) {
				newMo.setDot1qVids(
						BitMapUtil.convertToNeValue(newDot1qVids, oldDot1qVids, 4096)
						);
			}
		}
		
		Collection<ServicePoint.FlowQinq> oldFlowQinqs = oldMo.getFlowQinqs();
		if (CollectionUtils.isEmpty(oldFlowQinqs)) {
			oldFlowQinqs = Collections.emptyList();
		}
		// Stored flows are indexed by PE VLAN; when a PE VLAN repeats, the last flow is kept.
		Map<Integer, ServicePoint.FlowQinq> oldFlowQinQMap = new HashMap<Integer, ServicePoint.FlowQinq>();
		for (ServicePoint.FlowQinq oldFlowQinq : oldFlowQinqs) {
			oldFlowQinQMap.put(oldFlowQinq.getPeVlanId(), oldFlowQinq);
		}
		Collection<String> modifyProperties = new ArrayList<String>(1);
		modifyProperties.add("ceVids");
		// Queued flows unknown to the database become create records. Known ones have their ceVids
		// recomputed against the stored CE value and get a modify record that lists only ceVids.
		for (ServicePoint.FlowQinq flowQinq : modifyFlowQinqMo) {

			if (!oldFlowQinQMap.containsKey(flowQinq.getPeVlanId())) {
				// create flow qinq
				LOGGER.info("create flow qinq. pe vlan id is:{} ", flowQinq.getPeVlanId());
				context.getTransactionContext().addChangeRecord(ServicePoint.FlowQinq.class).addCreate(flowQinq);
				continue;
			}

			// modify flow qinq
			String newFlowQinqVids = BitMapUtil.convertToNmsValue(
					convertValidString(flowQinq.getCeVids()), 4096
					);
			String oldFlowQinqVids = BitMapUtil.convertToNmsValue(
					convertValidString(oldFlowQinQMap.get(flowQinq.getPeVlanId()).getCeVids()), 4096
					);
			LOGGER.info("modify flow qinq. pe vlan id is: {}", flowQinq.getPeVlanId());
			LOGGER.info("cevids is:{} ,{}: ", newFlowQinqVids, oldFlowQinqVids);
			flowQinq.setCeVids(BitMapUtil.convertToNeValue(newFlowQinqVids, oldFlowQinqVids, 4096));
			context.getTransactionContext().addChangeRecord(ServicePoint.FlowQinq.class).addModify(flowQinq, modifyProperties);

		}

		// Deleting a PE VLAN that is not in the database adds an error result to the interface
		// instead of a delete record. The remaining flows are still processed.
		for (ServicePoint.FlowQinq flowQinq : deleteFlowQinqMo) {
			if (!oldFlowQinQMap.containsKey(flowQinq.getPeVlanId())) {
				String errmsg = "flow qinq pe vlan id is not exist in db, not delete: " + flowQinq.getPeVlanId();
				LOGGER.error(errmsg);
				final ErrorInfo error = new ErrorInfo();
				error.setErrorCode(1107498867);
				error.setErrorMessage(errmsg);
				context.getTransactionContext().getOperResult().addMoOperResult(ifMo, error);
			} else {
				// delete flow qinq
				LOGGER.info("delete flow qinq. pe vlan id is: {}", flowQinq.getPeVlanId());
				context.getTransactionContext().addChangeRecord(ServicePoint.FlowQinq.class).addDelete(flowQinq);
			}
		}

	}

	/**
	 * Lists the names of properties whose values are present, for the change records of a create
	 * or deploy; isPolicy is listed only together with dot1qVids. Returns null for a null point.
	 * Example: a QINQ point with two flows and an action type gives flowType, actionType and
	 * flowQinqs.
	 */
	public static Collection<String> getModifyProperties(ServicePoint mo) {
		if (mo == null) {
			return null;
		}
		Set<String> properties = new HashSet<String>();
		if (validInteger(mo.getFlowType())) {
			properties.add("flowType");
		}
		if (validString(mo.getDot1qVids())) {
			if (mo.getIsPolicy() != null) {
				properties.add("isPolicy");
			}
			properties.add("dot1qVids");
		}
		if (validInteger(mo.getActionType())) {
			properties.add("actionType");
		}
		if (validInteger(mo.getOuterVlanId())) {
			properties.add("outerVlanId");
		}
		if (validInteger(mo.getInnerVlanId())) {
			properties.add("innerVlanId");
		}

		if (validInteger(mo.getOffsetValue())) {
			properties.add("offsetValue");
		}

		if (!CollectionUtils.isEmpty(mo.getFlowQinqs())) {
			properties.add("flowQinqs");
		}

		return properties;

	}

	/**
	 * Creates only the missing levels, giving new ones the fixed type codes shown; existing levels
	 * and their contents are kept.
	 */
	private void fixQAsnSap(QAsnSAP sap) {
		if (sap.poLinkProtocol == null) {
			sap.poLinkProtocol = new QAsnLinkProtocol();
			sap.poLinkProtocol.type = 1;
		}

		if (sap.poLinkProtocol.poEthCtp == null) {
			sap.poLinkProtocol.poEthCtp = new QAsnEthCtp();
			sap.poLinkProtocol.poEthCtp.ethCtpType = 6;
		}

		if (sap.poLinkProtocol.poEthCtp.poSmartTermination == null) {
			sap.poLinkProtocol.poEthCtp.poSmartTermination = new QAsnSmartTermination();
		}
	}

	/**
	 * 将南向规定格式的Vlan字符串转化为数字Vlan列表。 例如：将 "1-3,6" 转化为 [1, 2, 3, 6]
	 * 
	 * @param nmVlan
	 *            String
	 * @return List<Integer>
	 */
	public static List<Integer> nmVlan2DigitVlan(String nmVlan) {
		// Each comma part adds its start and then every number up to its end. Example: "5-7" adds
		// 5, 6 and 7, "7-5" adds only 7, and an empty string gives an empty list. A part such as
		// "-3" has no start, so counting runs from 0 and adds 1, 2 and 3. A non-numeric part stops
		// parsing, and the values collected so far are returned.
		List<Integer> vlans = new ArrayList<Integer>();

		String strVlanBounds[] = nmVlan.split(",");
		int startVlan, endVlan;
		try {
			for (String strVlanBound : strVlanBounds) {

				String vlanBoundArr[] = strVlanBound.split("-");
				startVlan = 0;
				if (vlanBoundArr.length > 0 && vlanBoundArr[0].trim().length() > 0) {
					startVlan = Integer.parseInt(vlanBoundArr[0].trim());
					vlans.add(startVlan);
				}

				if (vlanBoundArr.length > 1 && vlanBoundArr[1].trim().length() > 0) {
					endVlan = Integer.parseInt(vlanBoundArr[1].trim());
					for (int i = startVlan; i < endVlan; i++) {
						vlans.add(i + 1);
					}
				}
			}
		} catch (NumberFormatException e) {
			LOGGER.error("vlans format failed,strVlanBounds={}", Arrays.toString(strVlanBounds));
		}

		return vlans;

	}

	/**
	 * 将数字Vlan列表转化为南向规定格式的Vlan字符串 例如： [1, 2, 3, 6] 转换为 "1-3,6"
	 * 
	 * @param digitVlans
	 *            List<Integer>
	 * @return String
	 */
	public static String digitVlan2NmVlan(List<Integer> digitVlans) {
		if (CollectionUtils.isEmpty(digitVlans)) {
			return null;
		}

		// Sorting happens in place, so the caller's list is reordered. Example: [9,3,1,2] becomes
		// [1,2,3,9]. 1, 2 and 3 extend one run, the gap before 9 closes it as "1-3", and the last
		// element emits "9", giving "1-3,9".
		Collections.sort(digitVlans);

		StringBuilder nmVlanSb = new StringBuilder();

		int boundFrom = 0, boundEnd = 0, nextIndex;
		String vlanBound;
		Integer digitVlan;
		Integer nextDigitVlan;
		for (int i = 0; i < digitVlans.size(); i++) {
			digitVlan = digitVlans.get(i);

			boundEnd = digitVlan;
			if (i == 0) {
				boundFrom = digitVlan;
			}

			nextIndex = i + 1;
			if (nextIndex == digitVlans.size()) {
				// 最后一个元素，
				vlanBound = boundEnd > boundFrom ? (boundFrom + "-" + boundEnd) : String.valueOf(boundFrom);
				if (nmVlanSb.length() > 0) {
					nmVlanSb.append(',');
				}
				nmVlanSb.append(vlanBound);

			} else {
				nextDigitVlan = digitVlans.get(nextIndex);

				if (nextDigitVlan.intValue() - digitVlan.intValue() != 1) {
					vlanBound = boundEnd > boundFrom ? (boundFrom + "-" + boundEnd) : String.valueOf(boundFrom);
					if (nmVlanSb.length() > 0) {
						nmVlanSb.append(',');
					}
					nmVlanSb.append(vlanBound);
					boundFrom = nextDigitVlan;
				}
			}

		}
		return nmVlanSb.toString();
	}

	/**
	 * 判断数值是否存在
	 * 
	 * @param val
	 *            Integer
	 * @return boolean true 表示存在，false表示不存在
	 */
	private static boolean validInteger(Integer val) {
		// -1 is the absent marker, the same value decode uses for no match type and encode uses
		// for an unknown action.
		return val != null && -1 != val;
	}

	/**
	 * 判断字符串是否存在
	 * 
	 * @param val
	 *            String
	 * @return boolean true 表示存在，false表示不存在
	 */
	private static boolean validString(String val) {
		// "--" counts as absent, just like null and the empty string.
		return val != null && !val.isEmpty() && !"--".equals(val);
	}

	/**
	 * Maps absent values to an empty string so the VLAN converters receive a non-null input.
	 */
	private static String convertValidString(String val) {
		if (validString(val)) {
			return val;
		}
		return "";
	}

}
