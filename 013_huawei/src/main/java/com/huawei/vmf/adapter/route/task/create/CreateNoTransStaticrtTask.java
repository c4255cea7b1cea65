/*
 * Creates public static routes without one shared transaction. Each request entry is decoded into
 * an SrRoute, and a non-IPv4 prefix is rewritten to an alternate form only when that form is
 * already stored. The routes are then grouped into one NoTransactionContext per device, each
 * recording every route as a modify. The deploy service pushes all contexts. Its errors are mapped
 * back to routes per device, and only the routes that did not fail are merged into the database
 * through a separate Context. The response carries the overall result plus the encoded failed
 * routes.
 */
package com.huawei.vmf.adapter.route.task.create;

import com.huawei.baize.web.base.ipaddress.AddressCheckUtils;
import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnPublicStaticRoute;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnCreatePublicStaticRouteReq;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnCreatePublicStaticRouteRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.transaction.NoTransactionContext;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.route.model.staticroute.SrRoute;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;
import com.huawei.vmf.adapter.route.common.Utility;
import com.huawei.vmf.adapter.route.dao.RouteDao;
import com.huawei.vmf.adapter.route.translation.asn.common.QAsnPublicStaticRouteTranslator;
import com.huawei.vmf.common.util.JsonUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class CreateNoTransStaticrtTask
		extends
		AbstractQTask<QAsnCreatePublicStaticRouteReq, QAsnCreatePublicStaticRouteRsp>
{
	private final static Logger LOGGER = LoggerFactory.getLogger(CreateStaticrtTask.class);
	
	private final QAsnPublicStaticRouteTranslator translator = new QAsnPublicStaticRouteTranslator();
	private final IMOService deployService = new DefaultMOService();
	
	/**
	 * Routes with the same devID share one context, so routes on devices 1, 1 and 2 give two
	 * contexts. Each context is registered for the STATICRT feature. Null or empty input gives an
	 * empty map.
	 */
	public static Map<Integer, NoTransactionContext> partitionStaticRouteByDevId(Collection<SrRoute> mos)
	{
		Map<Integer, NoTransactionContext> contextMap = new HashMap<>();
		if (CollectionUtils.isEmpty(mos)) {
			LOGGER.error("mos is null.");
			return contextMap;
		}
		NoTransactionContext context;
		// These are the fields marked as modified; dbConfig keeps an identical list, so the two
		// must change together.
		Collection<String> fieldNames = Arrays.asList("devID",
				"vrfName",
				"afType",
				"prefix",
				"maskLength",
				"nexthop",
				"label",
				"preference",
				"description",
				"topologyName",
				"ifName",
				"destVrfName",
				"isStaticVpnPeer");
		for (SrRoute mo : mos) {
			if (contextMap.get(mo.getDevID()) == null) {
				context = new NoTransactionContext(mo.getDevID());
				context.addFeatureMoType(FeatureName.STATICRT, SrRoute.class);
				contextMap.put(mo.getDevID(), context);
			}
			else {
				context = contextMap.get(mo.getDevID());
			}
			context.addChangeRecord(SrRoute.class).addModify(mo, fieldNames);
		}
		return contextMap;
	}
	
	@SuppressWarnings("unchecked")
	private void dbConfig(Context context, Collection<SrRoute> srRoutes, Collection<SrRoute> correctResult)
			throws VMFException
	{
		Map<Integer, NoTransactionContext> contextMap = RouteDao.partitionStaticRoute(srRoutes);
		IMOChangeRecord<SrRoute> record = context.addChangeRecord(SrRoute.class);
		
		List<SrRoute> createMos = new ArrayList<>();
		contextMap.values().forEach(s -> createMos.addAll(s.getChangeRecord(SrRoute.class).getCreates()));
		List<SrRoute> createRetain = new ArrayList<>(createMos);
		// retainAll matches by SrRoute.equals, so routes of failed devices are dropped and never
		// stored.
		createRetain.retainAll(correctResult);
		record.addCreate(createRetain);
		
		List<SrRoute> modifyMos = new ArrayList<>();
		contextMap.values().stream().forEach(s -> modifyMos.addAll(s.getChangeRecord(SrRoute.class).getModifies()));
		List<SrRoute> modifyRetain = new ArrayList<>(modifyMos);
		modifyRetain.retainAll(correctResult);
		Collection<String> fieldNames = Arrays.asList("devID",
				"vrfName",
				"afType",
				"prefix",
				"maskLength",
				"nexthop",
				"label",
				"preference",
				"description",
				"topologyName",
				"ifName",
				"destVrfName",
				"isStaticVpnPeer");
		modifyRetain.stream().forEach(s -> record.addModify(s, fieldNames));
		LOGGER.warn("create srroutes {} successfully, modify srroutes {} successfully.", createRetain, modifyRetain);
		
		// The merge persists whatever change record the passed context holds, including the MO
		// results added by executeTask.
		DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, context).merge(SrRoute.class, false);
	}
	
	@Override
	public void executeTask(QAsnCreatePublicStaticRouteReq req, QAsnCreatePublicStaticRouteRsp rsp, Task task)
	{
		LOGGER.warn("entry create static routing executeTask.");
		LOGGER.warn("CreatePublicStaticRouteReq is : {}", req);
		// An empty or null route list returns at once and leaves rsp unfilled.
		if (CollectionUtils.isEmpty(req.staticRouteList)) {
			return;
		}
		
		IAsnTranslationContext asnTranslationContext = TranslatorUtil.getAsnTranslationContext(null);
		try {
			
			Collection<SrRoute> srRoutes = translator.decode(req.staticRouteList, asnTranslationContext);
			LOGGER.warn("SrRoutes is : {}", JsonUtil.toJson(srRoutes));
			for (SrRoute srRoute : srRoutes) {
				if (srRoute.getPrefix() != null) {
					// The prefix is tried in the form from getNonstandardIPv46Addr. If no stored
					// route matches that form, the original text is put back, so the rewritten
					// form is kept only when it already exists.
					if (!AddressCheckUtils.checkIpv4(srRoute.getPrefix())) {
						List<SrRoute> queryDbLst = new ArrayList<SrRoute>();
						queryDbLst.add(srRoute);
						String prefix = srRoute.getPrefix();
						srRoute.setPrefix(Utility.getNonstandardIPv46Addr(srRoute.getPrefix()));
						Collection<SrRoute> srRouteDb = RouteDao.queryStaticRoutesByPrefix(queryDbLst, false);
						if (CollectionUtils.isEmpty(srRouteDb)) {
							srRoute.setPrefix(prefix);
						}
					}
				}
			}
			
			// Partitioning runs after prefix rewriting, so the deployed contexts carry the final
			// prefixes.
			Map<Integer, NoTransactionContext> contextMap = partitionStaticRouteByDevId(srRoutes);
			
			for (NoTransactionContext it : contextMap.values()) {
				deployService.addDeployJob(it);
			}
			
			LOGGER.warn("deploy start, contextMap is {} ", JsonUtil.toJson(contextMap));
			deployService.deploy();
			LOGGER.warn("deploy end.");
			Map<VmfMO, ErrorInfo> errorInfos = deployService.getAllErrorInfos();
			Context context = new Context();
			List<SrRoute> errorMos = new ArrayList<>();
			List<SrRoute> correct = new ArrayList<>(srRoutes);
			// A deploy error marks the routes of the device it belongs to as failed, with that
			// device's first error; when no error can be tied to a device, every route fails with
			// the first error found. Failed routes are not written to the database and are
			// echoed back in the response.
			if (!CollectionUtils.isEmpty(errorInfos)) {
				// This first error is used only when no error key is an SrRoute.
				ErrorInfo errorInfo = errorInfos.values().iterator().next();
				Map<Integer, ErrorInfo> devErrors = new HashMap<>();
				for (Map.Entry<VmfMO, ErrorInfo> entry : errorInfos.entrySet()) {
					if (entry.getKey() instanceof SrRoute) {
						// putIfAbsent keeps one error per device, the first met in the map's
						// iteration order.
						devErrors.putIfAbsent(((SrRoute) entry.getKey()).getDevID(), entry.getValue());
					}
				}
				correct = new ArrayList<>();
				errorMos = new ArrayList<>();
				for (SrRoute srRoute : srRoutes) {
					// With errors only on device 2, routes on device 1 go to correct and routes on
					// device 2 go to errorMos. With no SrRoute keys, devErrors is empty and every
					// route fails.
					ErrorInfo devError = devErrors.isEmpty() ? errorInfo : devErrors.get(srRoute.getDevID());
					if (devError == null) {
						correct.add(srRoute);
					} else {
						errorMos.add(srRoute);
						context.addMoOperResult(srRoute, devError);
					}
				}
				LOGGER.warn("error srroutes : {} ", errorMos);
			}
			// Also runs when deploy reported no errors; correct then holds every decoded route.
			dbConfig(context, srRoutes, correct);
			LOGGER.warn("OperResult is : {}", JsonUtil.toJson(context.getOperResult()));
			// The result covers all decoded routes but is checked against context, which holds
			// results only for failed routes.
			rsp.result = AsnTranslatorUtil.getMosQAsnErrInfoReturn(srRoutes, context.getOperResult());
			asnTranslationContext.setTransactionContext(context);
			
			// Only failed routes are echoed back, so a fully successful request returns an empty
			// list.
			Collection<QAsnPublicStaticRoute> qAsnStaticRoutes = translator.encode(errorMos,
					asnTranslationContext);
			rsp.staticRouteList.addAll(qAsnStaticRoutes);
			
			LOGGER.info("QAsnCreatePublicStaticRouteRsp is : {}", rsp);
		} catch (VMFException e) {
			// A VMFException is only logged, so rsp keeps whatever was set before the failure.
			LOGGER.error("executeTask for staticrt error.", e);
		}
	}
}
