/*
 * Answers an L3VPN query from stored data only, without contacting devices. The requested keys
 * become instance MOs, and their address families, with peer tunnels and VPN destinations, are
 * loaded and attached. executeTask drives the flow: setVrfBindingTunnelPolicy and backFillAf fill
 * the instances in place, then encode translates each one with a fresh translation context. A
 * translation failure ends the response with the exception's error code, while a failed database
 * lookup only leaves the instances without address families.
 */
package com.huawei.vmf.adapter.l3vpn.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnRoutingInstIpv6Unicast;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnRoutingInstance;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnRoutingInstanceList;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetL3vpnReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetL3vpnRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.l3vpn.fdn.L3vpnInstanceFdnParser;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.l3vpn.model.PeerTunnel;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VpnDestination;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VpnInstAF;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.l3vpn.translation.asn.QAsnRoutingInstanceTranslator;
import com.huawei.vmf.adapter.l3vpn.translation.asn.spec.QAsnRoutingInstanceSpecTranslator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * 获取已创建l3vpn实例与绑定的隧道信息的组合
 * 
 */
public class GetL3vpnBindingTnlTask extends
		AbstractQTask<QAsnGetL3vpnReq, QAsnGetL3vpnRsp> {
	private static final Logger LOGGER = LoggerFactory
			.getLogger(GetL3vpnBindingTnlTask.class);

	@Override
	protected void executeTask(QAsnGetL3vpnReq req, QAsnGetL3vpnRsp rsp,
			Task task) {
		// 只需要把请求过来的FDN转换成数据库要求的查询条件格式，不用调用底层设备
		L3vpnInstanceFdnParser fdnParser = new L3vpnInstanceFdnParser();
		// Key MOs are kept in request order, and the response list follows the same order.
		Collection<L3vpnInstance> vrfs = new LinkedList<L3vpnInstance>();
		for (Object ob : req.l3vpnKeyList) {
			vrfs.add(fdnParser.getIndexMo((QAsnUniResID) ob));
		}

		if (null == rsp.result) {
			rsp.result = new QAsnErrInfoReturn();
		}
		// Success is the default; only a VMFException from encoding changes it.
		rsp.result.result = 0;

		try {
			if (null == rsp.l3vpnList) {
				rsp.l3vpnList = new QAsnRoutingInstanceList();
			}
			// Runs before encoding so the instances carry their address families, tunnels and
			// destinations when encoded.
			setVrfBindingTunnelPolicy(vrfs);
			// 获取绑定隧道实例等信息填充发送对象
			for (L3vpnInstance vrf : vrfs) {
				QAsnRoutingInstance l3vpn = new QAsnRoutingInstance();
				encode(vrf, l3vpn);
				rsp.l3vpnList.add(l3vpn);
			}
		} catch (VMFException e) {
			getLogger().error("getVrfStatusFromDev failed", e);
			rsp.result.result = e.getErrorCode();
			// Returning here skips the info log of the response; entries added before the failure
			// remain in l3vpnList.
			return;
		}

		LOGGER.info("{}", rsp.toString());
	}

	private void encode(L3vpnInstance vrf, QAsnRoutingInstance rsp)
			throws VMFException {
		
		// Each instance gets its own new Context with a GET operation type, so the oper result
		// encoded last belongs to that instance only.
		IAsnTranslationContext context = new AsnTranslationContext();
		context.setTransactionContext(new Context());
		context.setOperType(EOperationType.GET);
		
		QAsnRoutingInstanceSpecTranslator translator = new QAsnRoutingInstanceSpecTranslator();
		QAsnRoutingInstanceTranslator translatorVrf = new QAsnRoutingInstanceTranslator();

		// 只是让实例化出来
		if (rsp.poAfIpv6Unicast == null) {
			rsp.poAfIpv6Unicast = new QAsnRoutingInstIpv6Unicast();
			AsnUtil.setDefaultAsnValue(rsp.poAfIpv6Unicast);
		}

		// Base instance fields are encoded first, then key properties, tunnel policies and minimum
		// active links, with the operation result last.
		translatorVrf.encodeL3vpnInstance(vrf, rsp, context);
		translator.encodeKeyProperties(vrf, rsp, context);
		translator.encodeTnlPolicyList(vrf, rsp, context);
		translator.encodeVpnMinActiveLink(vrf, rsp, context);
		rsp.poOperResult = AsnTranslatorUtil.getQAsnSingleReturn(vrf, context);
	}

	private void setVrfBindingTunnelPolicy(Collection<L3vpnInstance> vrfs) {
		// Probe objects carry only devID and vrfName, the two fields queryByFields matches on.
		Collection<VpnInstAF> afs = new ArrayList<VpnInstAF>(vrfs.size());
		for (L3vpnInstance vrf : vrfs) {
			VpnInstAF af = new VpnInstAF();
			af.setDevID(vrf.getDevID());
			af.setVrfName(vrf.getVrfName());
			afs.add(af);
		}

		IDao dao;
		try {
			dao = DaoFactory.getInstance().getDefaultVmfDao(null);
			// The query result replaces afs, so from here afs holds the stored address families
			// rather than the probes.
			afs = dao.queryByFields(VpnInstAF.class, new String[] { "devID",
					"vrfName" }, afs, false);

			// Both child lookups take afs as the parents, so peer tunnels and VPN destinations are
			// fetched for the stored families before backFillAf attaches them.
			dao.queryByParentKey(PeerTunnel.class, VpnInstAF.class, afs);
			dao.queryByParentKey(VpnDestination.class, VpnInstAF.class, afs);

			backFillAf(afs, vrfs);
		} catch (VMFException e) {
			// The error is logged without the exception and not rethrown, so executeTask still
			// encodes the instances, just without address families.
			getLogger()
					.error("GetL3vpnBindingTnlTask.setVrfBindingTunnelPolicy(), queryByFields error");
		}
	}

	private void backFillAf(Collection<VpnInstAF> afs,
			Collection<L3vpnInstance> vrfs) {
		// Key is devID and vrfName joined by an underscore, e.g. devID 5 and vrfName "A" give
		// "5_A"; two requested keys with the same pair leave only the later instance in the map.
		Map<String, L3vpnInstance> mapVrfName2Vrf = new HashMap<String, L3vpnInstance>(
				vrfs.size());
		for (L3vpnInstance vrf : vrfs) {
			mapVrfName2Vrf.put(vrf.getDevID() + "_" + vrf.getVrfName(), vrf);
		}

		// Address families with no matching requested instance are dropped.
		for (VpnInstAF af : afs) {
			String afKey = af.getDevID() + "_" + af.getVrfName();
			if (mapVrfName2Vrf.containsKey(afKey)) {
				L3vpnInstance l3inst = mapVrfName2Vrf.get(afKey);
				// 把ipv4单播的af排在第一位，方便编码
				ArrayList<VpnInstAF> tmpAf;
				if (!CollectionUtils.isEmpty(l3inst.getVpnInstAFs())) {
					tmpAf = (ArrayList<VpnInstAF>) l3inst.getVpnInstAFs();
				} else {
					tmpAf = new ArrayList<VpnInstAF>(1);
				}
				// IPv4 unicast goes to index 0 and others are appended, e.g. an existing [IPv6]
				// plus an arriving IPv4 gives [IPv4, IPv6]; with two IPv4 entries the later one
				// ends up first.
				if (VpnInstAF.AF_TYPE_ENUM.IPV4UNI.equals(af.getAfType())) {
					tmpAf.add(0, af);
				} else {
					tmpAf.add(af);
				}
				l3inst.setVpnInstAFs(tmpAf);
				// 更新tab
				mapVrfName2Vrf.put(afKey, l3inst);
			}
		}

	}
}
