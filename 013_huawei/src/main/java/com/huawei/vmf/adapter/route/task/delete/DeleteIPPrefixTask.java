/*
 * Turns a request to delete named IP prefix lists into deletions of stored IPv4 and IPv6 prefix
 * filters, and reports a result per filter. decode splits the request entries by address family
 * and looks them up in the database. It records every stored match as a deletion in the
 * transaction's change records, and marks each unmatched name with an error result. encode later
 * reads those same two change records, together with the transaction's operation results, to build
 * the result code and error list.
 */
package com.huawei.vmf.adapter.route.task.delete;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnIPPrefixNameIndex;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnDeleteIPPrefixReq;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnDeleteIPPrefixRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.route.model.PrefixFilter;
import com.huawei.vmf.adapter.fservice.route.model.rtp.Ipv6PrefixFilter;
import com.huawei.vmf.adapter.route.dao.RouteDao;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 删除路由IP前缀列表
 */
public class DeleteIPPrefixTask extends AbstractConfigQTask<QAsnDeleteIPPrefixReq, QAsnDeleteIPPrefixRsp> {
	
	/**
	 * Registers one composite service per filter class, so the framework can run the recorded IPv4
	 * and IPv6 deletions separately under the DELETE operation.
	 */
	public DeleteIPPrefixTask() {
		super(EOperationType.DELETE);
		addMoCompositeService(PrefixFilter.class, new PrefixFilterCompositeService());
		addMoCompositeService(Ipv6PrefixFilter.class, new Ipv6PrefixFilterCompositeService());
	}
	
	/**
	 * Composite service for IPv4 prefix filters; it only supplies the operation label used when
	 * reporting.
	 */
	private static class PrefixFilterCompositeService 
											extends DefaultCompositeService<PrefixFilter> {
		public PrefixFilterCompositeService() {
			super(PrefixFilter.class);
		}
		
		protected String getOperDescription() {
			return "DeleteIPv4Prefix";
		}
	}
	
	/**
	 * IPv6 counterpart of the service above; it differs only in its class and label.
	 */
	private static class Ipv6PrefixFilterCompositeService 
											extends DefaultCompositeService<Ipv6PrefixFilter> {
		public Ipv6PrefixFilterCompositeService() {
			super(Ipv6PrefixFilter.class);
		}
		
		protected String getOperDescription() {
			return "DeleteIPv6Prefix";
		}
	}
	
	/**
	 * Fills the transaction context rather than returning anything; encode relies on the two
	 * change records created here existing even when the request is empty.
	 */
	@Override
	protected void decode(QAsnDeleteIPPrefixReq req, Task task, IAsnTranslationContext context) {
		//转成Vm
		Collection<PrefixFilter> prefixFlts = new HashSet<PrefixFilter>();
		// Hash sets merge request entries that compare equal under the filter classes' equals, so
		// a repeated name is queried and reported once.
		Collection<Ipv6PrefixFilter> ipv6Flts = new HashSet<Ipv6PrefixFilter>();

		for (Object item : req.lstIpPrefixNameIndex) {
			QAsnIPPrefixNameIndex obj = (QAsnIPPrefixNameIndex) item;
			if (null == obj) {
				continue;
			}

			// Only a poType of exactly 1 selects IPv6; a null or any other value falls through to
			// IPv4.
			if (null != obj.poType && 1 == obj.poType) {
				Ipv6PrefixFilter ipv6Prefixflt = new Ipv6PrefixFilter();
				ipv6Prefixflt.setDevID(obj.neID);
				// The VR ID is always 0, so only prefix lists under VR 0 can match the database
				// lookup.
				ipv6Prefixflt.setVrID(0);
				ipv6Prefixflt.setName(StringUtil.globalString(obj.ipPrefixName));
				ipv6Flts.add(ipv6Prefixflt);
			} else {
				PrefixFilter prefixflt = new PrefixFilter();
				prefixflt.setDevID(obj.neID);
				prefixflt.setVrID(0);
				prefixflt.setName(StringUtil.globalString(obj.ipPrefixName));
				prefixFlts.add(prefixflt);
			}

		}
		RouteDao dao = RouteDao.create();
		
		Context ctx = context.getTransactionContext();
		
		IMOChangeRecord<PrefixFilter> prefixChangeRecord = ctx.addChangeRecord(PrefixFilter.class);
		IMOChangeRecord<Ipv6PrefixFilter> ipv6PrefixChangeRecord = ctx.addChangeRecord(Ipv6PrefixFilter.class);

		Collection<PrefixFilter> dbPrefixFlts = null;
		Collection<Ipv6PrefixFilter> dbIpv6PrefixFlts = null;

		try {
			// If this lookup fails, every requested IPv4 filter is recorded as a delete with the
			// exception as its result, and the method returns before the IPv6 lookup runs.
			dbPrefixFlts = dao.queryByKey(PrefixFilter.class, prefixFlts, true);
		} catch (VMFException e) {
			getLogger().error("DeleteIPPrefixTask dao queryPrefixFilter failed!", e);
			prefixChangeRecord.addDelete(prefixFlts);
			AsnTranslatorUtil.addMosOperResult(prefixFlts, ctx, e);
			return;
		}

		try {
			// On failure the IPv6 filters are handled the same way; the method returns before any
			// of the loops below run, so no IPv4 filter is recorded either.
			dbIpv6PrefixFlts = dao.queryByKey(Ipv6PrefixFilter.class, ipv6Flts, true);
		} catch (VMFException e) {
			getLogger().error("DeleteIPPrefixTask dao queryIpv6PrefixFilter failed!", e);
			ipv6PrefixChangeRecord.addDelete(ipv6Flts);
			AsnTranslatorUtil.addMosOperResult(ipv6Flts, ctx, e);
			return;
		}

		// A requested filter with no stored match gets the fixed error code. It is still added to
		// the change record, so encode includes it in the response.
		for (PrefixFilter prefixFilter : prefixFlts) {
			if (!dbPrefixFlts.contains(prefixFilter)) {
				AsnTranslatorUtil.addMoOperResult(prefixFilter, ctx, 1107499886);
				prefixChangeRecord.addDelete(prefixFilter);
			}
		}

		for (Ipv6PrefixFilter ipv6PrefixFilter : ipv6Flts) {
			if (!dbIpv6PrefixFlts.contains(ipv6PrefixFilter)) {
				AsnTranslatorUtil.addMoOperResult(ipv6PrefixFilter, ctx, 1107499886);
				ipv6PrefixChangeRecord.addDelete(ipv6PrefixFilter);
			}
		}

		// Stored matches are recorded for actual deletion. A match that equals a request entry
		// already added above may collapse with it, depending on the record's set semantics.
		for (PrefixFilter prefixFilter : dbPrefixFlts) {
			prefixChangeRecord.addDelete(prefixFilter);
		}

		for (Ipv6PrefixFilter ipv6PrefixFilter : dbIpv6PrefixFlts) {
			ipv6PrefixChangeRecord.addDelete(ipv6PrefixFilter);
		}
	}
	
	/**
	 * Merges both change records into one insertion-ordered set, IPv4 first, and derives the
	 * overall result code and the per-object error list from the transaction's operation results.
	 */
	@Override
	protected void encode(QAsnDeleteIPPrefixRsp rsp, IAsnTranslationContext context) {
		OperResult operResult = context.getTransactionContext().getOperResult();
		Set<PrefixFilter> prefixFilterMos = context.getTransactionContext().
									getChangeRecord(PrefixFilter.class).getAllChanges();
		Set<Ipv6PrefixFilter> ipv6PrefixFilterMos = context.getTransactionContext().
									getChangeRecord(Ipv6PrefixFilter.class).getAllChanges();
		
		Set<VmfMO> mos = new LinkedHashSet<VmfMO>();
		mos.addAll(prefixFilterMos);
		mos.addAll(ipv6PrefixFilterMos);
		//设置result_code
		rsp.result.result = AsnTranslatorUtil.getMosResultCode(mos, operResult);
		QAsnErrInfoReturn oResult = AsnTranslatorUtil.getMosQAsnErrInfoReturn(mos, operResult);
		rsp.result.errList = oResult.errList;
	}
	
	/**
	 * The best-effort flag is not taken from this request; null is passed to the base task.
	 */
	@Override
	protected Integer getAsnBestEffort(QAsnDeleteIPPrefixReq req) {
		return null;
	}
	
	/**
	 * Passes the request's task flag through unchanged.
	 */
	@Override
	protected byte[] getAsnTaskFlag(QAsnDeleteIPPrefixReq req) {
		return req.poTaskFlag;
	}
	
}
