/*
 * Handles a request to create BFD sessions. Entries whose device ID and session name already exist
 * in the database are set aside with an exists code. The rest have their bound TE tunnels locked,
 * are decoded into one shared translation context, and are created through a composite service.
 * Each recorded BfdCfgSession change is then encoded back to ASN, refreshed with discriminators
 * and TosExp polled from the device, merged into the BfdAllSession table when it succeeded, and
 * given fields from the matching request entry. The instance fields lstExistBFD and decodeFailed
 * carry state from filtering and decoding into the response, and the set-aside entries are
 * appended last, which forces overall failure.
 */
package com.huawei.vmf.adapter.bfd.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdInfo;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdInfoList;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnCreateBfdReq;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnCreateBfdRsp;
import com.huawei.vmf.adapter.bfd.Activator;
import com.huawei.vmf.adapter.bfd.translation.asn.QAsnBfdInfoTranslator;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.ICompositeService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.bfd.model.BfdAllSession;
import com.huawei.vmf.adapter.fservice.bfd.model.BfdCfgSession;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.fdn.RsvpTeTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.service.IMplsService;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.springframework.util.CollectionUtils;

/**
 * executeTask overrides the base task hook and does all the work; the private helpers are called
 * only from it, in the order filter, lock, create, read back.
 */
public class CreateBfdTask extends AbstractQTask<QAsnCreateBfdReq, QAsnCreateBfdRsp> {


	// BFD已存在错误码
	private static int NSERR_PTN_BFD_EXIST = 0xA6DB;

	/**
	 * Holds request entries rejected as already existing; they are appended after the created
	 * sessions and make the overall result fail.
	 */
	private QAsnBfdInfoList lstExistBFD = new QAsnBfdInfoList();

	/**
	 * Set when decoding the filtered entries throws; it makes retCode nonzero and starts totalRes
	 * at false.
	 */
	private boolean decodeFailed = false;

	@Override
	protected void executeTask(QAsnCreateBfdReq req, QAsnCreateBfdRsp rsp, Task task) {
		// Starts from a zero code, so an empty request keeps it; the existing-entry block at the
		// end may override it.
		rsp.oResult.retCode = 0;
		rsp.oResult.reason = null;

		// One translation context carries a single transaction context through tunnel locking,
		// decoding, creation and result reading, so every step sees the same change records.
		IAsnTranslationContext bfdContext = getContext(req);
		List<QAsnBfdInfo> lstBfdInfoAsn = new ArrayList<QAsnBfdInfo>();
		// FDNs of TE tunnels or LSPs bound to new sessions, gathered so their locks can be decoded
		// before creation.
		QAsnUniResIDList resLst = new QAsnUniResIDList();
		// 导入时，判断BFD是否存在。如果存在从导入列表中移除，在返回结果中添加已存在BFD
		for (Object obj : req.lstBfdDetailInfo) {

			QAsnBfdInfo bfdDetailInfo = (QAsnBfdInfo) obj;
			// A failed database lookup in isExistBfd counts as not existing, so such an entry
			// still goes on to creation.
			if (isExistBfd(bfdDetailInfo)) {
				// BFD已存在，不可导入
				if (null == bfdDetailInfo.poOperResult) {
					bfdDetailInfo.poOperResult = new QAsnSingleReturn();
				}
				bfdDetailInfo.poOperResult.isSuccess = false;
				bfdDetailInfo.poOperResult.retCode = NSERR_PTN_BFD_EXIST;
				lstExistBFD.add(bfdDetailInfo);
				continue;
			}
			if (null != bfdDetailInfo.poBfdBindService) {
				if (bfdDetailInfo.poBfdBindService.poBfdBindTeTunnel != null) {
					// One entry may add both a tunnel FDN and an LSP FDN.
					resLst.add(bfdDetailInfo.poBfdBindService.poBfdBindTeTunnel.strTunnelFdn);
				}
				if (bfdDetailInfo.poBfdBindService.poBfdBindTeLsp != null) {
					resLst.add(bfdDetailInfo.poBfdBindService.poBfdBindTeLsp.strTunnelFdn);
				}
			}
			lstBfdInfoAsn.add(bfdDetailInfo);

		}

		// Lock decoding runs first, on the same context that createBfdtoDev then decodes the
		// sessions into.
		setTnlLock(resLst, bfdContext);
		createBfdtoDev(lstBfdInfoAsn, bfdContext);
		// Skipped when every entry already existed; the response is then filled only by the block
		// at the end.
		if (lstBfdInfoAsn.size() > 0) {
			Context context = bfdContext.getTransactionContext();
			// Sessions are read back from the change record rather than the request, so the
			// response follows the record's contents.
			IMOChangeRecord<BfdCfgSession> bfdCfgSessionRecord = context.getChangeRecord(BfdCfgSession.class);
			OperResult operResult = context.getOperResult();

			// The overall code reflects any failure recorded in the transaction or in decoding, but
			// isSuccess is set later from the per-session results.
			rsp.oResult.retCode = (operResult.hasFailed() || decodeFailed) ? 0x42031B66 : 0x00000000;

			Collection<BfdCfgSession> bfdCfgSessions = bfdCfgSessionRecord.getAllChanges();
			// Becomes false on decode failure, on a session that cannot be encoded, or on a failed
			// session, and ends up as isSuccess.
			boolean totalRes = !decodeFailed;
			for (BfdCfgSession bfdSee : bfdCfgSessions) {
				// A fresh context per session, so each merge writes only that session's
				// BfdAllSession row.
				Context dbContext = new Context();
				ErrorInfo errorInfo = operResult.getMoOperResult(bfdSee);
				QAsnBfdInfo asnBfd = translateBfdCfgSession(bfdSee, bfdContext);
				// An encode failure drops the session from the response entirely.
				if (null == asnBfd) {
					totalRes = false;
					continue;
				}
				boolean sessionOk = AsnTranslatorUtil.getQAsnSingleReturn(bfdSee, bfdContext).isSuccess;
				if (!sessionOk) {
					totalRes = false;
					if (null == asnBfd.poOperResult) {
						asnBfd.poOperResult = new QAsnSingleReturn();
					}

					// Without an ErrorInfo, poOperResult is created but keeps its defaults; a null
					// error message becomes an empty reason array.
					if (null != errorInfo) {
						asnBfd.poOperResult.isSuccess = false;
						asnBfd.poOperResult.retCode = errorInfo.getErrorCode();
						asnBfd.poOperResult.reason = null != errorInfo.getErrorMessage() ? errorInfo.getErrorMessage().getBytes(StandardCharsets.UTF_8)
								: new byte[0];

					}

				}
				// The row starts from the configured values and is overwritten below by whatever
				// the device reports.
				BfdAllSession instanceInDB = new BfdAllSession();
				instanceInDB.setDevID(asnBfd.neID);

				instanceInDB.setSessName(AsnUtil.strValue(asnBfd.strName));
				instanceInDB.setVrID(0);
				instanceInDB.setLocalDiscr(bfdSee.getLocalDiscr());
				instanceInDB.setRemoteDiscr(bfdSee.getRemoteDiscr());
				instanceInDB.setCreateType(bfdSee.getCreateType());
				instanceInDB.setTosExp(bfdSee.getTosExp());

				// Sessions with create type 1 wait 3000 ms before the device is queried; an
				// interrupt only logs, and the query proceeds.
				if (null != bfdSee.getCreateType() && 1 == bfdSee.getCreateType().intValue()) {
					try {
						Thread.sleep(Long.parseLong("3000"));
					} catch (InterruptedException e) {
						getLogger().error("wait sleep before perform device error. , delayTime=s.");
					}
				}
				// Null when the session has no name or the poll fails; a poll failure marks
				// poOperResult as failed but does not change sessionOk.
				Collection<BfdAllSession> instances = queryBfdSessionFromDev(asnBfd);

				if (!CollectionUtils.isEmpty(instances)) {
					// Only the first returned instance is used.
					BfdAllSession bfdSessionInfo = (BfdAllSession) instances.iterator().next();
					if (null != bfdSessionInfo && null != bfdSessionInfo.getLocalDiscr()) {
						asnBfd.iLocalID = bfdSessionInfo.getLocalDiscr().intValue();
						instanceInDB.setLocalDiscr(bfdSessionInfo.getLocalDiscr());
						getLogger().info("createbfd queryBfdLocalIDFromDev LocalID：" + bfdSessionInfo.getLocalDiscr().intValue() + " sessionname："
								+ bfdSee.getSessName());

					}

					if (null != bfdSessionInfo && null != bfdSessionInfo.getRemoteDiscr()) {
						asnBfd.iRemoteID = bfdSessionInfo.getRemoteDiscr().intValue();
						// The remote ID is kept both as an int and as its decimal text in UTF-8,
						// for example 25 becomes the bytes of "25".
						asnBfd.postrRemoteID = String.valueOf(bfdSessionInfo.getRemoteDiscr()).getBytes(StandardCharsets.UTF_8);

						instanceInDB.setRemoteDiscr(bfdSessionInfo.getRemoteDiscr());
						getLogger().info("createbfd queryBfdRemoteIDFromDev RemoteID：" + bfdSessionInfo.getRemoteDiscr() + " sessionname："
								+ bfdSee.getSessName());

					}
					if (null != bfdSessionInfo && null != bfdSessionInfo.getTosExp()) {
						asnBfd.iTosExp = bfdSessionInfo.getTosExp();
						instanceInDB.setTosExp(bfdSessionInfo.getTosExp());
						getLogger().info("createbfd queryBfdRemoteIDFromDev TosExp：" + bfdSessionInfo.getTosExp().intValue() + " sessionname："
								+ bfdSee.getSessName());
					}

				}

				// The row is written to the database only when this session has succeeded.
				if (null != asnBfd.poOperResult && sessionOk) {
					try {
						dbContext.addDBChangeRecord(BfdAllSession.class).addCreate(instanceInDB);
						DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, dbContext).merge(false, BfdAllSession.class);
					} catch (VMFException e) {
						getLogger().error("add BfdAllSession in DB failed", e);
					}
				}

				// The mask, a bind type of 7, iServiceType and iSessionType are copied only from
				// the request entry that matches this response entry on both neID and name.
				for (Object obj : lstBfdInfoAsn) {
					QAsnBfdInfo bfdDetailInfoofreq = (QAsnBfdInfo) obj;

					int qNeIDofreq = bfdDetailInfoofreq.neID;
					int qNeIDforrsp = asnBfd.neID;
					String qstrSessNameofreq = StringUtil.globalString(bfdDetailInfoofreq.strName);
					String qstrSessNameforrsp = StringUtil.globalString(asnBfd.strName);
					// Both names pass through StringUtil.globalString before equals, so entries
					// match on the converted strings plus the device ID.
					if (qstrSessNameofreq.equals(qstrSessNameforrsp) && qNeIDofreq == qNeIDforrsp) {
						if (null != bfdDetailInfoofreq.poOperMask) {
							asnBfd.poOperMask = bfdDetailInfoofreq.poOperMask;
						}
						if (null != bfdDetailInfoofreq.poBfdBindService
								&& 7 == bfdDetailInfoofreq.poBfdBindService.iBindServiceType) {
							// This writes into the encoded entry's own poBfdBindService, which
							// therefore must exist whenever the request's bind type is 7.
							asnBfd.poBfdBindService.iBindServiceType = bfdDetailInfoofreq.poBfdBindService.iBindServiceType;

						}
						asnBfd.iServiceType = bfdDetailInfoofreq.iServiceType;
						asnBfd.iSessionType = bfdDetailInfoofreq.iSessionType;

					}

				}
				// Every encoded session is added, whether it succeeded or failed.
				rsp.lstBfdDetailInfo.add(asnBfd);
			}

			rsp.oResult.isSuccess = (totalRes);

		}
		// Existing entries come after the created ones and override both isSuccess and retCode,
		// even when every new session succeeded.
		if (!CollectionUtils.isEmpty(lstExistBFD)) {
			rsp.lstBfdDetailInfo.addAll(lstExistBFD);
			rsp.oResult.isSuccess = (false);
			rsp.oResult.retCode = 0x42031B66;
		}

	}

	/**
	 * Queries the database for a BfdCfgSession with the same devID and sessName, and returns true
	 * only when at least one row comes back. A null entry returns false, and so does a query that
	 * throws, because bfdInfo stays null.
	 */
	private boolean isExistBfd(QAsnBfdInfo bfdDetailInfo) {
		if (null == bfdDetailInfo) {
			return false;
		}

		IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

		Collection<BfdCfgSession> bfdInfo = null;
		String[] fieldNames = { "devID", "sessName" };
		List<BfdCfgSession> conditions = new ArrayList<BfdCfgSession>();
		BfdCfgSession bfdCfgSe = new BfdCfgSession();
		bfdCfgSe.setDevID(bfdDetailInfo.neID);
		bfdCfgSe.setSessName(AsnUtil.strValue(bfdDetailInfo.strName));
		conditions.add(bfdCfgSe);

		try {
			bfdInfo = dao.queryByFields(BfdCfgSession.class, fieldNames, conditions, true);
		} catch (VMFException e) {
			getLogger().error("CreateBfdTask.isExistBfd(), queryByFields error");
		}
		return !CollectionUtils.isEmpty(bfdInfo);

	}

	/**
	 * Polls the device for localDiscr, remoteDiscr and tosExp of the session keyed by neID and
	 * name, records a modify of those fields on the query object and merges it into the database,
	 * then returns the instances the query context collected. Any exception marks the entry failed
	 * and returns null.
	 */
	private Collection<BfdAllSession> queryBfdSessionFromDev(QAsnBfdInfo asnBfd) {
		BfdAllSession mo = new BfdAllSession();
		mo.setDevID(asnBfd.neID);

		mo.setSessName(AsnUtil.strValue(asnBfd.strName));
		// Without a name there is nothing to key the query on, so it returns before the device is
		// touched.
		if (mo.getSessName() == null) {
			return null;
		}

		String[] fieldNames = { "localDiscr", "remoteDiscr", "tosExp" };
		IMOService pollService = new DefaultMOService();
		QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(mo.getDevID());
		queryContext.addQueryAttributes(FeatureName.BFD, mo, Arrays.asList(fieldNames));
		pollService.addQueryJob(queryContext);
		try {
			pollService.poll();
			Context ctx = new Context();
			IMOChangeRecord<BfdAllSession> record = ctx.addChangeRecord(BfdAllSession.class);
			record.addModify(mo, Arrays.asList(fieldNames));
			// The merge runs before the result is read, so a merge exception also discards the
			// polled values.
			DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, ctx).merge(false, BfdAllSession.class);
		}
		catch (Exception e) {
			getLogger().error("query bfd sessionstatus[" + mo.getDevID() + "] failed", e);
			if (null == asnBfd.poOperResult) {
				asnBfd.poOperResult = new QAsnSingleReturn();
			}
			asnBfd.poOperResult.isSuccess = false;
			return null;
		}
		return queryContext.getQueryResult(BfdAllSession.class);
	}

	/**
	 * 下发BFD
	 */
	private void createBfdtoDev(List<QAsnBfdInfo> lstBfdInfoAsn, IAsnTranslationContext context) {
		// A null or empty list skips both decoding and creation and leaves decodeFailed unchanged.
		if (lstBfdInfoAsn == null || lstBfdInfoAsn.size() <= 0) {
			return;
		}

		QAsnBfdInfoTranslator translator = new QAsnBfdInfoTranslator();
		try {
			translator.decode(lstBfdInfoAsn, context);
		} catch (VMFException e) {
			getLogger().error("tranlator Bfd failed", e);
			// Returning here skips the create call.
			decodeFailed = true;
			return;
		}

		ICompositeService createService = new CreateCompositeService();
		// create runs on the transaction context that decode has just filled from the request
		// entries.
		createService.create(context.getTransactionContext());

	}

	/**
	 * mo 转 asn
	 */
	private QAsnBfdInfo translateBfdCfgSession(BfdCfgSession bfdCfgSession, IAsnTranslationContext context) {
		try {
			QAsnBfdInfoTranslator translator = new QAsnBfdInfoTranslator();
			QAsnBfdInfo asn = new QAsnBfdInfo();
			translator.encode(bfdCfgSession, asn, context);
			return asn;
		} catch (VMFException e) {
			getLogger().error("mo(BfdCfgSession) translate to asn(QAsnBfdInfo) failed", e);
			return null;
		}

	}

	/**
	 * 构造context
	 */
	private IAsnTranslationContext getContext(QAsnCreateBfdReq req) {
		IAsnTranslationContext asnTranslationContext = new AsnTranslationContext();
		asnTranslationContext.setOperType(EOperationType.CREATE);

		Context context = new Context();
		asnTranslationContext.setTransactionContext(context);
		if (null != req.poTaskFlag) {
			context.setTaskFlag(StringUtil.globalString(req.poTaskFlag));
		}

		return asnTranslationContext;

	}

	/**
	 * 提前加TE隧道锁
	 */
	private void setTnlLock(QAsnUniResIDList lstRes, IAsnTranslationContext context) {

		IFdnParser<RsvpTeTunnel> rsvpTeTunnelFdnParser = new RsvpTeTunnelFdnParser();
		List<Interface> ifms = new ArrayList<Interface>();
		for (Object obj : lstRes) {
			QAsnUniResID tnlFdn = (QAsnUniResID) obj;
			Interface ifMo = new Interface();
			String fdn = AsnUtil.strValue(tnlFdn.strFDN);
			if (fdn == null || fdn.isEmpty()) {
				getLogger().info("setTnlLock fdn is null!");
				continue;
			}
			RsvpTeTunnel teMo = rsvpTeTunnelFdnParser.getIndexMo(fdn);
			if (null == teMo) {
				continue;
			}
			String tunnelName = teMo.getTunnelName();

			ifMo.setDevID(teMo.getDevID());
			ifMo.setVrID(0);
			ifMo.setIfName(tunnelName);

			getLogger().info("setTnlLock devID= " + ifMo.getDevID() + ",tunnelName =" + ifMo.getIfName());
			ifms.add(ifMo);
		}

		IMplsService mplsService = Activator.getService(IMplsService.class);

		try {
			mplsService.decodeTnlLock(ifms, context);
		} catch (VMFException e) {
			getLogger().error("mplsService.decodeTnlLock error. ");
		}

	}

	/**
	 * 创建服务类
	 */
	private static class CreateCompositeService extends DefaultCompositeService<BfdCfgSession> {

		public CreateCompositeService() {
			super(BfdCfgSession.class);
		}

		@Override
		protected String getOperDescription() {
			return "CreateBfdTask";
		}

		@Override
		protected boolean isConflictWithFullSync() {
			return true;
		}
	}

}
