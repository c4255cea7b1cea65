/*
 * Translates a modify request for global route info into route-policy managed objects (MOs) and
 * builds the reply from the transaction's results. decode copies the request's route info into a
 * create-style request and stores the device and VR IDs in fields. For each filter list whose bit
 * is set in the operation mask, it runs the matching translator. encode later reads the
 * transaction's operation results and the created-MO change records, adds an error entry for each
 * failed MO it can identify, and sets an overall result code from the failed and total counts.
 * decode must run before encode, because devID and vrID are assigned only in decode.
 */
package com.huawei.vmf.adapter.route.task.modify;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnAsPathFilterInfoList;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnCommunityFilterInfoList;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnExtcommunityFilterInfoList;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnIpPrefixBaseInfoList;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnCreateRouteGlobalInfoReq;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnCreateRouteGlobalInfoRsp;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnModifyRouteGlobalInfoReq;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnModifyRouteGlobalInfoRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.route.model.AsPathFilter;
import com.huawei.vmf.adapter.fservice.route.model.BasicCommunityNode;
import com.huawei.vmf.adapter.fservice.route.model.CommunityFilter;
import com.huawei.vmf.adapter.fservice.route.model.PrefixFilter;
import com.huawei.vmf.adapter.fservice.route.model.rtp.ExtendCommunityFilter;
import com.huawei.vmf.adapter.fservice.route.model.rtp.Ipv6PrefixFilter;
import com.huawei.vmf.adapter.route.task.create.CreateRouteGlobalInfoTask;
import com.huawei.vmf.adapter.route.translation.asn.QAsnExtcommunityFilterInfoListTranslator;
import com.huawei.vmf.adapter.route.translation.asn.common.QAsnAsPathFilterInfoListTranslator;
import com.huawei.vmf.adapter.route.translation.asn.common.QAsnCommunityFilterInfoListTranslator;
import com.huawei.vmf.adapter.route.translation.asn.common.QAsnIpPrefixBaseInfoListTranslator;
import com.huawei.vmf.adapter.route.translation.asn.common.QAsnIpv6PrefixBaseInfoListTranslator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ModifyRouteGlobalInfoTask extends AbstractConfigQTask<QAsnModifyRouteGlobalInfoReq, QAsnModifyRouteGlobalInfoRsp>{
	private static final Logger LOGGER = LoggerFactory.getLogger(CreateRouteGlobalInfoTask.class);
	/**
	 * Counters shared by checkErrorInfo and the encode helpers; they start at zero and are only
	 * ever incremented. encode compares them once every helper has run.
	 */
	int failedNum = 0;
	int moNum = 0;
	/**
	 * One translator per filter kind. The same instance serves both decode and encode for its
	 * kind, and receives devID and vrID just before decoding.
	 */
	private final QAsnAsPathFilterInfoListTranslator asPathFilterTranslator = new QAsnAsPathFilterInfoListTranslator();
	private final QAsnCommunityFilterInfoListTranslator communityFilterTranslator = new QAsnCommunityFilterInfoListTranslator();
	private final QAsnExtcommunityFilterInfoListTranslator extCommunityFilterTranslator = new QAsnExtcommunityFilterInfoListTranslator();
	private final QAsnIpPrefixBaseInfoListTranslator ipPrefixTranslator = new QAsnIpPrefixBaseInfoListTranslator();
	private final QAsnIpv6PrefixBaseInfoListTranslator ipv6PrefixTranslator = new QAsnIpv6PrefixBaseInfoListTranslator();
	
	/**
	 * Set from the request in decode. Read by the translators and by encode, so encode depends on
	 * decode having run first.
	 */
	private Integer devID;
	private Integer vrID;
	
	/**
	 * Registers a default composite service for each of the five filter MO classes and fixes the
	 * task's operation type to MODIFY.
	 */
	public ModifyRouteGlobalInfoTask() {
		super(EOperationType.MODIFY);
		this.addMoCompositeService(AsPathFilter.class, new DefaultCompositeService<AsPathFilter>(AsPathFilter.class));
        this.addMoCompositeService(CommunityFilter.class, new DefaultCompositeService<CommunityFilter>(CommunityFilter.class));
        this.addMoCompositeService(ExtendCommunityFilter.class, new DefaultCompositeService<ExtendCommunityFilter>(ExtendCommunityFilter.class));
        this.addMoCompositeService(PrefixFilter.class, new DefaultCompositeService<PrefixFilter>(PrefixFilter.class));
        this.addMoCompositeService(Ipv6PrefixFilter.class, new DefaultCompositeService<Ipv6PrefixFilter>(Ipv6PrefixFilter.class));
	}

	// 完成req对象到MO的转换
	@Override
	protected void decode(final QAsnModifyRouteGlobalInfoReq req, Task task, final IAsnTranslationContext context) throws VMFException {
		// req.oRouteGlobalInfo is dereferenced directly here and below, so it must be non-null.
		LOGGER.info("ModifyRouteGlobalInfoTask decode begin! req= {}",req.toString());
		// The create request is only a carrier: the decode helpers read nothing but its
		// oRouteGlobalInfo lists, which are the same objects as in req.
		QAsnCreateRouteGlobalInfoReq request = new QAsnCreateRouteGlobalInfoReq();
		request.oRouteGlobalInfo = req.oRouteGlobalInfo;
		request.strTaskFlag = req.strTaskFlag;
		devID = req.oRouteGlobalInfo.iDevID;
        vrID = req.oRouteGlobalInfo.poVrID;
    	// A null mask makes decode return before any list is translated, so no MOs are produced
    	// for this request.
    	Integer poMask = Objects.nonNull(req.oRouteGlobalInfo.poOperMask)?AsnTranslatorUtil.integerValue(req.oRouteGlobalInfo.poOperMask):null;
    		
		if (null == poMask) {
			return;
		}
		// Each list is translated only when it is non-null, non-empty and its mask bit is set. Bit
		// 2 selects AS-path filters, 4 community, 8 extended community, 16 IPv4 prefix and 32 IPv6
		// prefix. For example, poMask 6 selects AS-path and community filters only, even if the
		// other lists are filled.
		if (null != req.oRouteGlobalInfo.lstAsPathFilterInfo && req.oRouteGlobalInfo.lstAsPathFilterInfo.size() > 0 && (poMask & 2) != 0) {
			decodeAsPathFilter(request, context);
		}
		
		if (null != req.oRouteGlobalInfo.lstCommunityFilterInfo && req.oRouteGlobalInfo.lstCommunityFilterInfo.size() > 0 && (poMask & 4) != 0) {
			decodeCommunityFilter(request, context);
		}
		
		if (null != req.oRouteGlobalInfo.lstExtcommunityFilterInfo && req.oRouteGlobalInfo.lstExtcommunityFilterInfo.size() > 0 && (poMask & 8) != 0) {
			decodeExtcommunityFilter(request, context);
		}
		// 转换前缀过滤项
		if (null != req.oRouteGlobalInfo.lstIpPrefixInfo&& req.oRouteGlobalInfo.lstIpPrefixInfo.size() > 0 && (poMask & 16) != 0) {
			decodeIpPrefix(request, context);
		}
		// 转换IPV6前缀过滤项
		if (null != req.oRouteGlobalInfo.lstIpv6PrefixInfo && req.oRouteGlobalInfo.lstIpv6PrefixInfo.size() > 0&& (poMask & 32) != 0) {
			decodeIpv6Prefix(request, context);
		}
	}
	
	
	//decodeAsPathFilter()函数转化AS路径过滤项数组
	//该函数首先使用AsPathFilter的转化器将filter列表转为AsPathFilter并存入mos，
	//如果操作类型不是修改，则将mos列表作为创建记录添加到context。
	private void decodeAsPathFilter(QAsnCreateRouteGlobalInfoReq req, IAsnTranslationContext context) {
		// IDs are pushed into the translator before decode so that the MOs it builds carry this
		// request's device and VR.
		asPathFilterTranslator.setDevID(devID);
		asPathFilterTranslator.setVrID(vrID);
		Collection<AsPathFilter> mos = new ArrayList<AsPathFilter>();
		try {
			// A translation failure is only logged. The method then carries on with whatever mos
			// holds at that point.
			asPathFilterTranslator.decode(req.oRouteGlobalInfo.lstAsPathFilterInfo, mos, context);
		} catch (VMFException e) {
			LOGGER.error("lstAsPathFilterInfo decode failed, {}", e);
		}
		//仅在非修改操作时记录创建的MO
		if (!context.getOperType().equals(EOperationType.MODIFY)) {
			Context ctx = context.getTransactionContext();
			IMOChangeRecord<AsPathFilter> record = ctx.addChangeRecord(AsPathFilter.class);
			record.addCreate(mos);
		}

	}
	
	//decodeCommunityFilter()函数完成CommunityFilter的转化，类似于asPathFilter的操作。
	private void decodeCommunityFilter(QAsnCreateRouteGlobalInfoReq req, IAsnTranslationContext context) throws VMFException {
		// Follows the same steps as decodeAsPathFilter: set IDs, translate into a local list, log
		// any VMFException, and record creates only for non-MODIFY operations.
		communityFilterTranslator.setDevID(devID);
		communityFilterTranslator.setVrID(vrID);
		Collection<CommunityFilter> mos = new ArrayList<CommunityFilter>();
		try {
			communityFilterTranslator.decode(req.oRouteGlobalInfo.lstCommunityFilterInfo, mos, context);
		} catch (VMFException e1) {
			LOGGER.error("lstCommunityFilterInfo decode failed, {}", e1);
		}
		//仅在非修改操作时记录创建的MO
		if (!context.getOperType().equals(EOperationType.MODIFY)) {
			Context ctx = context.getTransactionContext();
			IMOChangeRecord<CommunityFilter> record = ctx.addChangeRecord(CommunityFilter.class);
			record.addCreate(mos);
		}


	}
	//decodeExtcommunityFilter()函数，完成ExtcommunityFilterInfo的转化，类似于asPathFilter的操作。
	private void decodeExtcommunityFilter(QAsnCreateRouteGlobalInfoReq req, IAsnTranslationContext context) {
		
		// Follows the same steps as decodeAsPathFilter, using the extended-community translator
		// and list.
		extCommunityFilterTranslator.setDevID(devID);
		extCommunityFilterTranslator.setVrID(vrID);
		Collection<ExtendCommunityFilter> mos = new ArrayList<ExtendCommunityFilter>();
		try {
			extCommunityFilterTranslator.decode(req.oRouteGlobalInfo.lstExtcommunityFilterInfo, mos, context);
		} catch (VMFException e) {
			LOGGER.error("lstExtcommunityFilterInfo decode failed, {}", e);
		}
		//仅在非修改操作时记录创建的MO
		if (!context.getOperType().equals(EOperationType.MODIFY)) {
			Context ctx = context.getTransactionContext();
			IMOChangeRecord<ExtendCommunityFilter> record = ctx.addChangeRecord(ExtendCommunityFilter.class);
			record.addCreate(mos);
		}
	}
	
	//decodeIpPrefix()函数，完成IpPrefixInfo的转化，类似于asPathFilter的操作。
	private void decodeIpPrefix(QAsnCreateRouteGlobalInfoReq req, IAsnTranslationContext context) {
		
		// Follows the same steps as decodeAsPathFilter, using the IPv4 prefix translator and list.
		ipPrefixTranslator.setDevID(devID);
		ipPrefixTranslator.setVrID(vrID);
		Collection<PrefixFilter> mos = new ArrayList<PrefixFilter>();
		try {
			ipPrefixTranslator.decode(req.oRouteGlobalInfo.lstIpPrefixInfo, mos, context);
		} catch (VMFException e) {
			LOGGER.error("lstIpPrefixInfo decode failed, {}", e);
		}
		//仅在非修改操作时记录创建的MO
		if (!context.getOperType().equals(EOperationType.MODIFY)) {
			Context ctx = context.getTransactionContext();
			IMOChangeRecord<PrefixFilter> record = ctx.addChangeRecord(PrefixFilter.class);
			record.addCreate(mos);
		}
	}
	
	//decodeIpv6Prefix()函数，完成Ipv6PrefixInfo的转化，类似于asPathFilter的操作。
	private void decodeIpv6Prefix(QAsnCreateRouteGlobalInfoReq req, IAsnTranslationContext context) {
		// Follows the same steps as decodeAsPathFilter, using the IPv6 prefix translator and list.
		ipv6PrefixTranslator.setDevID(devID);
		ipv6PrefixTranslator.setVrID(vrID);
		Collection<Ipv6PrefixFilter>mos = new ArrayList<Ipv6PrefixFilter>();
		try {
			ipv6PrefixTranslator.decode(req.oRouteGlobalInfo.lstIpv6PrefixInfo, mos, context);
		} catch (VMFException e) {
			LOGGER.error("lstIpv6PrefixInfo decode failed, {}", e);
		}
		if (!context.getOperType().equals(EOperationType.MODIFY)) {
			Context ctx = context.getTransactionContext();
			IMOChangeRecord<Ipv6PrefixFilter> record = ctx.addChangeRecord(Ipv6PrefixFilter.class);
			record.addCreate(mos);
		}
		
	}

	// 完成MO转换为最终的目标对象
	@Override
	protected void encode(QAsnModifyRouteGlobalInfoRsp rsp, IAsnTranslationContext context) throws VMFException {
		// A create response is used as scratch space. At the end, only its oResult and
		// oRouteGlobalInfo references are copied into rsp.
		QAsnCreateRouteGlobalInfoRsp resp = new QAsnCreateRouteGlobalInfoRsp();
		resp.oRouteGlobalInfo.iDevID = devID;
		resp.oRouteGlobalInfo.poVrID = vrID;
		resp.oResult = new QAsnErrInfoReturn();
		resp.oResult.errList = new QAsnErrInfoList();
		
		// Order matters: checkErrorInfo and the encode helpers must all update failedNum and moNum
		// before the result code below is chosen.
		checkErrorInfo(context, resp);
		
		encodeAsPathFilter(context, resp);
		encodeCommunityFilter(context, resp);
		encodeExtendCommunityFilter(context, resp);
		encodePrefixFilter(context, resp);
		
		// With no failures the result is 0; if some but fewer than all counted MOs failed, one
		// code is used; otherwise, the other. Example: checkErrorInfo sees 3 results with 1
		// failure and encodeAsPathFilter adds 2 creates with none failed, giving moNum 5 and
		// failedNum 1, so the partial code 1107499879 is used. With 0 of 0 the result is 0.
		if (0 == failedNum) {
			resp.oResult.result = 0;
		} else if (failedNum < moNum) {
			resp.oResult.result = 1107499879;
		} else {
			resp.oResult.result = 1107499878;
		}
		rsp.oResult = resp.oResult;
		rsp.oRouteGlobalInfo = resp.oRouteGlobalInfo;
	}

	/**
	 * Walks every MO result in the transaction, counting each one in moNum and each non-zero error
	 * code in failedNum. A failed MO is passed to all five type checks, but each check acts only
	 * on its own class. A failed MO of another class is therefore counted without adding an entry
	 * to errList.
	 */
	private void checkErrorInfo(IAsnTranslationContext context, QAsnCreateRouteGlobalInfoRsp rsp) {
		Context ctx = context.getTransactionContext(); 
		OperResult operResult = ctx.getOperResult();
		if (null != operResult && null != operResult.getAllMoOperResults()) {
			for (Map.Entry<VmfMO, ErrorInfo> entry : operResult.getAllMoOperResults().entrySet()) {
				ErrorInfo errorInfo = entry.getValue();
				moNum++;
				// A null ErrorInfo or an error code of 0 counts as success.
				if (null != errorInfo && 0!= errorInfo.getErrorCode()) {
					failedNum++;
					checkBasicCommunityNodeError(entry, rsp);
					checkCommunityFilterError(entry, rsp);
					checkAsPathFilterError(entry, rsp);
					checkExtendCommunityFilterError(entry, rsp);
					checkPrefixFilterError(entry, rsp);
				}
			}
		}
	}

	/**
	 * Reports a failed BasicCommunityNode, keyed by device ID and community name or number.
	 */
	private void checkBasicCommunityNodeError(Map.Entry<VmfMO, ErrorInfo> entry, QAsnCreateRouteGlobalInfoRsp rsp) {
		if (entry.getKey() instanceof BasicCommunityNode) {
			ErrorInfo errorInfo = entry.getValue();
			BasicCommunityNode basicCommunityNode = (BasicCommunityNode)entry.getKey();
			LOGGER.error("CreateRouteGlobalInfo basicCommunityNode failed, devId:{}, nameOrNum:{}", basicCommunityNode.getDevID(), basicCommunityNode.getCmntyNameOrNum());
			rsp.oResult.errList.add(AsnTranslatorUtil.translate2QAsnErrInfo(errorInfo, basicCommunityNode.getDevID(), basicCommunityNode.getCmntyNameOrNum()));
		}
	}

	/**
	 * Reports a failed PrefixFilter, keyed by device ID and filter name.
	 */
	private void checkPrefixFilterError(Map.Entry<VmfMO, ErrorInfo> entry, QAsnCreateRouteGlobalInfoRsp rsp) {
		if (entry.getKey() instanceof PrefixFilter) {
			ErrorInfo errorInfo = entry.getValue();
			PrefixFilter prefixFilter = (PrefixFilter)entry.getKey();
			LOGGER.error("CreateRouteGlobalInfo prefixFilter failed, devId:{},name:{}", prefixFilter.getDevID(), prefixFilter.getName());
			rsp.oResult.errList.add(AsnTranslatorUtil.translate2QAsnErrInfo(errorInfo, prefixFilter.getDevID(), prefixFilter.getName()));					
		}		
	}

	/**
	 * Reports a failed ExtendCommunityFilter, keyed by device ID and index view.
	 */
	private void checkExtendCommunityFilterError(Map.Entry<VmfMO, ErrorInfo> entry, QAsnCreateRouteGlobalInfoRsp rsp) {
		if (entry.getKey() instanceof ExtendCommunityFilter) {
			ErrorInfo errorInfo = entry.getValue();
			ExtendCommunityFilter extendCommunityFilter = (ExtendCommunityFilter)entry.getKey();
			LOGGER.error("CreateRouteGlobalInfo extendCommunityFilter failed, devID:{},index:{}", extendCommunityFilter.getDevID(), extendCommunityFilter.getIndexView());
			rsp.oResult.errList.add(AsnTranslatorUtil.translate2QAsnErrInfo(errorInfo, extendCommunityFilter.getDevID(), extendCommunityFilter.getIndexView()));					
		}
	}

	/**
	 * Reports a failed AsPathFilter, keyed by device ID and AS-path index.
	 */
	private void checkAsPathFilterError(Map.Entry<VmfMO, ErrorInfo> entry, QAsnCreateRouteGlobalInfoRsp rsp) {
		if (entry.getKey() instanceof AsPathFilter) {
			ErrorInfo errorInfo = entry.getValue();
			AsPathFilter asPathFilter = (AsPathFilter)entry.getKey();
			LOGGER.error("CreateRouteGlobalInfo asPathFilter failed, devID:{},index:{}", asPathFilter.getDevID(), asPathFilter.getAsPathIndex());
			rsp.oResult.errList.add(AsnTranslatorUtil.translate2QAsnErrInfo(errorInfo, asPathFilter.getDevID(), asPathFilter.getAsPathIndex()));					
		}
	}

	/**
	 * Reports a failed CommunityFilter, keyed by device ID and community name or number.
	 */
	private void checkCommunityFilterError(Map.Entry<VmfMO, ErrorInfo> entry, QAsnCreateRouteGlobalInfoRsp rsp) {
		if (entry.getKey() instanceof CommunityFilter) {
			ErrorInfo errorInfo = entry.getValue();
			CommunityFilter communityFilter = (CommunityFilter)entry.getKey();
			LOGGER.error("CreateRouteGlobalInfo communityFilter failed, devID:{},nameONum:{}", communityFilter.getDevID(), communityFilter.getCmntyNameOrNum());
			rsp.oResult.errList.add(AsnTranslatorUtil.translate2QAsnErrInfo(errorInfo, communityFilter.getDevID(), communityFilter.getCmntyNameOrNum()));					
		}
	}

	/**
	 * Encodes the AsPathFilter creates recorded in the transaction into the reply list. It then
	 * adds their count to moNum and adds an error entry for each one whose looked-up result has a
	 * non-zero code.
	 */
	private void encodeAsPathFilter(IAsnTranslationContext context, QAsnCreateRouteGlobalInfoRsp rsp) {
		Context ctx = context.getTransactionContext();
		OperResult operResult = ctx.getOperResult();
		// The change record is used without a null check, so a record for this class must exist in
		// the transaction.
		IMOChangeRecord<AsPathFilter> record = ctx.getChangeRecord(AsPathFilter.class);
		Collection<AsPathFilter> mos = record.getCreates();
		// A null or empty create list leaves lstAsPathFilterInfo untouched and adds nothing to
		// either counter.
		if (null != mos && 0 < mos.size()) {
			try {
				rsp.oRouteGlobalInfo.lstAsPathFilterInfo = new QAsnAsPathFilterInfoList();
				// An encode failure is only logged. Counting and error reporting for these MOs
				// still go ahead.
				asPathFilterTranslator.encode(mos, rsp.oRouteGlobalInfo.lstAsPathFilterInfo, context);
			} catch (VMFException e) {
				LOGGER.error("lstAsPathFilterInfo encode failed, {}", e);
			}
			moNum += mos.size();
			for (AsPathFilter mo : mos) {
				// The per-MO result is looked up through AsnTranslatorUtil against the whole
				// OperResult, not through the entry map used in checkErrorInfo.
				ErrorInfo error = AsnTranslatorUtil.getMoWithRefOperResult(mo, operResult);
				if (null != error && 0 != error.getErrorCode()) {
					failedNum++;
					LOGGER.error("AsPathFilter failed, devID:{}, index:{}", mo.getDevID(), mo.getAsPathIndex());
					rsp.oResult.errList.add(AsnTranslatorUtil.translate2QAsnErrInfo(error, mo.getDevID(), mo.getAsPathIndex()));
				}
			}
		}
	}
	
	/**
	 * Same steps as encodeAsPathFilter, for CommunityFilter creates, keyed by community name or
	 * number.
	 */
	private void encodeCommunityFilter(IAsnTranslationContext context, QAsnCreateRouteGlobalInfoRsp rsp) {
		Context ctx = context.getTransactionContext();
		OperResult operResult = ctx.getOperResult();
		IMOChangeRecord<CommunityFilter> record = ctx.getChangeRecord(CommunityFilter.class);
		Collection<CommunityFilter> mos = record.getCreates();
		if (null != mos && 0 < mos.size()) {
			try {
				rsp.oRouteGlobalInfo.lstCommunityFilterInfo = new QAsnCommunityFilterInfoList();
				communityFilterTranslator.encode(mos, rsp.oRouteGlobalInfo.lstCommunityFilterInfo, context);
			} catch (VMFException e) {
				LOGGER.error("lstCommunityFilterInfo encode failed, {}", e);
			}
			moNum += mos.size();
			for (CommunityFilter mo : mos) {
				ErrorInfo error = AsnTranslatorUtil.getMoWithRefOperResult(mo, operResult);
				if (null != error && 0 != error.getErrorCode()) {
					failedNum++;
					LOGGER.error("CommunityFilter failed, devId:{}, nameOrNum:{}", mo.getDevID(), mo.getCmntyNameOrNum());
					rsp.oResult.errList.add(AsnTranslatorUtil.translate2QAsnErrInfo(error, mo.getDevID(), mo.getCmntyNameOrNum()));
				}
			}
		}		
	}

	/**
	 * Same steps as encodeAsPathFilter, for ExtendCommunityFilter creates, keyed by index view.
	 */
	private void encodeExtendCommunityFilter(IAsnTranslationContext context, QAsnCreateRouteGlobalInfoRsp rsp) {
		Context ctx = context.getTransactionContext();
		OperResult operResult = ctx.getOperResult();
		IMOChangeRecord<ExtendCommunityFilter> record = ctx.getChangeRecord(ExtendCommunityFilter.class);
		Collection<ExtendCommunityFilter> mos = record.getCreates();
		if (null != mos && 0 < mos.size()) {
			try {
				rsp.oRouteGlobalInfo.lstExtcommunityFilterInfo = new QAsnExtcommunityFilterInfoList();
				extCommunityFilterTranslator.encode(mos, rsp.oRouteGlobalInfo.lstExtcommunityFilterInfo, context);
			} catch (VMFException e) {
				LOGGER.error("lstExtcommunityFilterInfo encode failed, {}", e);
			}
			moNum += mos.size();
			for (ExtendCommunityFilter mo : mos) {
				ErrorInfo error = AsnTranslatorUtil.getMoWithRefOperResult(mo, operResult);
				if (null != error && 0 != error.getErrorCode()) {
					failedNum++;
					LOGGER.error("ExtendCommunityFilter failed, devId:{}, index:{}", mo.getDevID(), mo.getIndexView());
					rsp.oResult.errList.add(AsnTranslatorUtil.translate2QAsnErrInfo(error, mo.getDevID(), mo.getIndexView()));
				}
			}
		}		
	}

	/**
	 * Same steps as encodeAsPathFilter, for PrefixFilter creates, keyed by filter name. The new
	 * list replaces any earlier lstIpPrefixInfo in the scratch response.
	 */
	private void encodePrefixFilter(IAsnTranslationContext context, QAsnCreateRouteGlobalInfoRsp rsp) {
		Context ctx = context.getTransactionContext();
		OperResult operResult = ctx.getOperResult();
		IMOChangeRecord<PrefixFilter> record = ctx.getChangeRecord(PrefixFilter.class);
		Collection<PrefixFilter> mos = record.getCreates();
		if (null != mos && 0 < mos.size()) {
			try {
				rsp.oRouteGlobalInfo.lstIpPrefixInfo = new QAsnIpPrefixBaseInfoList();
				ipPrefixTranslator.encode(mos, rsp.oRouteGlobalInfo.lstIpPrefixInfo, context);
			} catch (VMFException e) {
				LOGGER.error("lstIpPrefixInfo encode failed, {}", e);
			}
			moNum += mos.size();
			for (PrefixFilter mo : mos) {
				ErrorInfo error = AsnTranslatorUtil.getMoWithRefOperResult(mo, operResult);
				if (null != error && 0!= error.getErrorCode()) {
					failedNum++;
					LOGGER.error("PrefixFilter failed, devId:{}, name:{}", mo.getDevID(), mo.getName());
					rsp.oResult.errList.add(AsnTranslatorUtil.translate2QAsnErrInfo(error, mo.getDevID(), mo.getName()));
				}
			}
		}		
	}

	/**
	 * Returns null as the best-effort value for every request.
	 */
	@Override
	protected Integer getAsnBestEffort(QAsnModifyRouteGlobalInfoReq req) {
		return null;
	}

	/**
	 * Passes the request's task flag through unchanged; decode copies the same flag into its
	 * carrier request.
	 */
	@Override
	protected byte[] getAsnTaskFlag(QAsnModifyRouteGlobalInfoReq req) {
		return req.strTaskFlag;
	}

}
