/*
 * Answers a request for the status of the BFD sessions named by a list of resource keys, and
 * pushes a detail report for the sessions it finds. executeTask calls queryBfdInfo, which parses
 * each key into a device id and session name, groups the keys by device, polls each device once,
 * merges five session fields and collects the polled sessions. translateBfdCfgSessionLst then
 * builds one status entry per key by matching those sessions on name and device id. Sessions whose
 * createType is 1 get their local and remote discriminators from a second per-session poll, and
 * any matched detail info is sent as a reliable event.
 */
package com.huawei.vmf.adapter.bfd.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdInfo;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdKeyList;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdSessionStatus;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnGetBfdSessionStatusReq;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnGetBfdSessionStatusRsp;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnModifyBfdRpt;
import com.huawei.vmf.adapter.bfd.translation.asn.QAsnBfdInfoTranslator;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.service.BfdKeyParser;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MessageSessionFactory;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.bfd.model.BfdAllSession;
import com.huawei.vmf.adapter.fservice.bfd.model.BfdCfgSession;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

public class GetSessionStatusByKeyTask extends
		AbstractQTask<QAsnGetBfdSessionStatusReq, QAsnGetBfdSessionStatusRsp> {

	/**
	 * Returns null for a null or empty key list, which executeTask treats as success with no
	 * status entries; otherwise returns every session the polls produced, across all devices.
	 */
	private Collection<BfdCfgSession> queryBfdInfo(QAsnBfdKeyList bfdKeyLst)
			throws VMFException {
		if (CollectionUtils.isEmpty(bfdKeyLst)) {
			getLogger().error("QAsnBfdKeyList is empty");
			return null;
		}

		List<BfdCfgSession> bfds = parseBfds(bfdKeyLst);
		Map<Integer, List<BfdCfgSession>> bfdDevMap = groupVmfMOByDevId(bfds);

		Collection<BfdCfgSession> bfdReturn = new ArrayList<BfdCfgSession>();
		IMOService pollService = new DefaultMOService();
		// The same five field names are registered on every modify record, so the merge below
		// covers only these columns of each polled session.
		String[] fieldNames = { "localDiscr", "remoteDiscr", "adminDown",
				"sessState", "createType" };
		Context ctx = new Context();
		for (Map.Entry<Integer, List<BfdCfgSession>> entry : bfdDevMap.entrySet()) {
			// Each device gets one query context, so several keys on one device become a single
			// query job rather than one poll each.
			QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(
					entry.getKey());
			for (BfdCfgSession bfdCfgSess : entry.getValue()) {
				if ((null != bfdCfgSess)
						&& (null != bfdCfgSess.getSessName())) {
					// The same fresh object carries only device, VR id and name, and is given to
					// both the query context and the change record.
					BfdCfgSession temp = new BfdCfgSession();
					temp.setDevID(bfdCfgSess.getDevID());
					temp.setVrID(bfdCfgSess.getVrID());
					temp.setSessName(bfdCfgSess.getSessName());
					queryContext.addQueryAttributes(FeatureName.BFD, temp, null);
					IMOChangeRecord<BfdCfgSession> record = ctx
							.addDBChangeRecord(BfdCfgSession.class);
					record.addModify(temp, Arrays.asList(fieldNames));
				}
			}
			// A device whose keys all lacked a session name adds no job, and the loop below then
			// skips it because its results are empty.
			if (!CollectionUtils.isEmpty(queryContext.getQueryAttributes()))
				pollService.addQueryJob(queryContext);
		}
		// Poll runs once after every device's job has been queued, and the merge follows it, so
		// all devices are queried before any change is written.
		pollService.poll();
		DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, ctx)
				.merge(false, BfdCfgSession.class);
		for (Integer devId : bfdDevMap.keySet()) {
			QuerySchemaTranslatorContext queryContext = pollService
					.getQueryContext(devId);
			Collection<BfdCfgSession> bfdResults = queryContext.getQueryResult(BfdCfgSession.class);
			if (CollectionUtils.isEmpty(bfdResults))
				continue;
			bfdReturn.addAll(bfdResults);
		}
		return bfdReturn;
	}

	/**
	 * Groups by the boxed device id from getDevID, keeping input order inside each list; MOs with
	 * equal ids, including two null ids, share one list.
	 */
	private <T extends VmfMO> Map<Integer, List<T>> groupVmfMOByDevId(
			Collection<T> mos) {
		if (CollectionUtils.isEmpty(mos)) {
			return Collections.emptyMap();
		}
		Map<Integer, List<T>> moMap = new HashMap<Integer, List<T>>();
		for (T mo : mos) {
			List<T> list = moMap.get(mo.getDevID());
			if (list == null) {
				list = new ArrayList<T>();
				moMap.put(mo.getDevID(), list);
			}
			list.add(mo);
		}

		return moMap;
	}

	/**
	 * Keys whose global FDN string is blank are dropped, so the result can be shorter than the key
	 * list; the device id comes from neID, not from the parsed FDN.
	 */
	private List<BfdCfgSession> parseBfds(QAsnBfdKeyList bfdKeyLst) {
		List<BfdCfgSession> lstBfd = new ArrayList<BfdCfgSession>();
		for (Object obj : bfdKeyLst) {
			QAsnUniResID fdn = (QAsnUniResID) obj;
			String strfdn = StringUtil.globalString(fdn.strFDN);
			BfdCfgSession bfdSession = new BfdCfgSession();
			if (StringUtils.hasText(strfdn)) {
				BfdKeyParser parser = new BfdKeyParser();
				parser.deserialize(strfdn);
				bfdSession.setDevID(fdn.neID);
				bfdSession.setSessName(parser.getBfdName());
				lstBfd.add(bfdSession);
			}
		}
		return lstBfd;
	}

	@Override
	protected void executeTask(QAsnGetBfdSessionStatusReq req,
			QAsnGetBfdSessionStatusRsp rsp, Task task) {
		getLogger().debug("QAsnGetBfdSessionStatusReq:{}", req);

		// The overall result is preset to success and is switched to failure when the query
		// throws.
		QAsnSingleReturn sigRet = new QAsnSingleReturn();
		rsp.oResult = sigRet;
		sigRet.isSuccess = true;
		sigRet.retCode = 0;
		sigRet.reason = "".getBytes(StandardCharsets.UTF_8);

		try {
			// A null or empty result returns early, leaving the status list empty while the
			// overall result stays at success.
			Collection<BfdCfgSession> bfdSessinLst = queryBfdInfo(req.lstBfdKey);
			if (CollectionUtils.isEmpty(bfdSessinLst)) {
				return;
			}
			translateBfdCfgSessionLst(req.lstBfdKey, bfdSessinLst, rsp);
		} catch(VMFException e) {
			getLogger().error("query bfdinfo failed", e);
			sigRet.isSuccess = false;
			sigRet.retCode = e.getErrorCode();
			sigRet.reason = String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8);
		}

		getLogger().debug("query bfdinfo by key finished");
	}

	private void translateBfdCfgSessionLst(QAsnBfdKeyList bfdKeyLst,
			Collection<BfdCfgSession> bfdSessinLst, QAsnGetBfdSessionStatusRsp rsp) {
		QAsnModifyBfdRpt modifyBfdRpt = new QAsnModifyBfdRpt();

		// Every key, including ones with a blank FDN or no matching session, gets a status entry
		// with a success result, in the order of the request's key list.
		for (Object obj : bfdKeyLst) {
			QAsnUniResID fdn = (QAsnUniResID) obj;
			QAsnBfdSessionStatus oBfdSessionStatus = new QAsnBfdSessionStatus();
			oBfdSessionStatus.bfdFdn = fdn;
			QAsnSingleReturn sigRet = new QAsnSingleReturn();
			oBfdSessionStatus.poResult = sigRet;
			sigRet.isSuccess = true;
			sigRet.retCode = 0;
			sigRet.reason = "".getBytes(StandardCharsets.UTF_8);
			bfdSession2BfdQAsn(bfdSessinLst, modifyBfdRpt, oBfdSessionStatus);
			rsp.oBfdSessionStatusList.add(oBfdSessionStatus);
		}

		// The event is sent only when at least one matched session added detail info, so a request
		// that matched nothing sends no report.
		if (!CollectionUtils.isEmpty(modifyBfdRpt.lstBfdDetailInfo)) {
			IMessageSession session = MessageSessionFactory.getSession();
			try {
				LoggerFactory.getLogger(GetSessionStatusByKeyTask.class).info(
						"QAsnModifyBfdRpt={}", AsnUtil.toString(modifyBfdRpt,
								AsnUtil.getAsnPrintTruncateSize()));
				session.sendReliableEvent(65663, modifyBfdRpt);
			} catch (VMFException e) {
				getLogger().error(
						new StringBuilder().append("sendReliableEvent:")
								.append(modifyBfdRpt.getClass().getName())
								.append(" EventID:")
								.append(65663).toString());
			}
		}
	}

	private void bfdSession2BfdQAsn(Collection<BfdCfgSession> bfdSessinLst,
			QAsnModifyBfdRpt modifyBfdRpt,
			QAsnBfdSessionStatus oBfdSessionStatus) {
		// For a blank FDN nothing is matched, so the entry keeps its key and success result but no
		// status is written by this method.
		String strfdn = StringUtil.globalString(oBfdSessionStatus.bfdFdn.strFDN);
		if (StringUtils.hasText(strfdn)) {
			int iDevID = -1;
			String strBfdName = "--";

			BfdKeyParser parser = new BfdKeyParser();
			parser.deserialize(strfdn);
			iDevID = oBfdSessionStatus.bfdFdn.neID;
			strBfdName = parser.getBfdName();
			IAsnTranslationContext asnCtx = new AsnTranslationContext();
			// A session matches on both name and device id; if several polled sessions match, each
			// adds its own detail info to the report.
			for (BfdCfgSession bfdSession : bfdSessinLst) {
				if ((strBfdName.equals(bfdSession.getSessName()))
						&& (bfdSession.getDevID().intValue() == iDevID)) {
					// The stored state is shifted up by one for the response, so a state of 2 is
					// reported as 3, while a null state or -1 is reported as -1.
					if ((null != bfdSession.getSessState())
							&& (-1 != bfdSession.getSessState().intValue())) {
						oBfdSessionStatus.iSessionStatus = (bfdSession
								.getSessState().intValue() + 1);
					} else {
						oBfdSessionStatus.iSessionStatus = -1;
					}

					QAsnBfdInfo bfdInfo = translateMoToAsn(bfdSession, asnCtx);
					// Only sessions with createType 1 and a successful translation are re-queried
					// for discriminators; the others keep the values the translator encoded.
					if ((null != bfdSession.getCreateType())
							&& (1 == bfdSession.getCreateType().intValue())
							&& (null != bfdInfo)) {
						Collection<BfdAllSession> bfdAllSessions= queryBfdAllSessionFromDev(bfdSession);
						if(!CollectionUtils.isEmpty(bfdAllSessions)) {
							// Only the first returned session is used; its discriminators
							// overwrite the translated local and remote ids, and the remote id is
							// also stored as UTF-8 text.
							BfdAllSession bfdAllSession = bfdAllSessions.iterator().next();
							if ((null != bfdAllSession)
									&& (null != bfdAllSession.getLocalDiscr())) {
								bfdInfo.iLocalID = bfdAllSession.getLocalDiscr()
										.intValue();
								getLogger().info(
										"QAsnGetBfdSessionStatusReq::queryLocalDiscr from dev:"
												+ bfdAllSession.getLocalDiscr());
							}
							if ((null != bfdAllSession)
									&& (null != bfdAllSession.getRemoteDiscr())) {
								bfdInfo.iRemoteID = bfdAllSession.getRemoteDiscr()
										.intValue();
								bfdInfo.postrRemoteID = String.valueOf(
										bfdAllSession.getRemoteDiscr()).getBytes(
										StandardCharsets.UTF_8);
								getLogger().info(
										"QAsnGetBfdSessionStatusReq::queryRemoteDiscr from dev:"
												+ bfdAllSession.getRemoteDiscr());
							}
						}
					}
					modifyBfdRpt.lstBfdDetailInfo.add(bfdInfo);
				}
			}
		}
	}

	/**
	 * Returns null when encoding throws VMFException, logging the error instead of failing the
	 * whole request.
	 */
	private QAsnBfdInfo translateMoToAsn(BfdCfgSession bfdSession,
			IAsnTranslationContext asnCtx) {
		try {
			QAsnBfdInfoTranslator translator = new QAsnBfdInfoTranslator();
			QAsnBfdInfo asn = new QAsnBfdInfo();
			translator.encode(bfdSession, asn, asnCtx);
			return asn;
		} catch (VMFException e) {
			getLogger().error("mo(BfdCfgSession) translate to asn(QAsnBfdInfo) failed",e);
		}
		return null;
	}

	/**
	 * Returns null when the session has no name or when polling or merging throws any exception;
	 * otherwise returns what the poll produced for this session's device and name.
	 */
	private Collection<BfdAllSession> queryBfdAllSessionFromDev(
			BfdCfgSession bfdCfgSess) {
		BfdAllSession mo = new BfdAllSession();
		mo.setDevID(bfdCfgSess.getDevID());
		mo.setSessName(bfdCfgSess.getSessName());
		if(null == bfdCfgSess.getSessName()) {
			return null;
		}
		
		IMOService pollService = new DefaultMOService();
		QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(
				mo.getDevID());
		queryContext.addQueryAttributes(FeatureName.BFD, mo, null);
		pollService.addQueryJob(queryContext);
		try {
			pollService.poll();
			// The merge here writes only the two discriminator fields, unlike the five merged in
			// queryBfdInfo.
			String[] fieldNames = { "localDiscr", "remoteDiscr" };
			Context ctx = new Context();
			IMOChangeRecord<BfdAllSession> record = ctx
					.addChangeRecord(BfdAllSession.class);
			record.addModify(mo, Arrays.asList(fieldNames));
			DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, ctx)
					.merge(false, BfdAllSession.class);
		} catch (Exception e) {
			getLogger().error(
					"query bfd sessionstatus[" + mo.getDevID() + "] failed", e);
			return null;
		}
		return queryContext.getQueryResult(BfdAllSession.class);
	}
}
