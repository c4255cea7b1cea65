/*
 * Finds the ingress hops of the LDP LSPs for a tunnel key. It builds an index LdpLsp from the key
 * with a /32 prefix, queries that device's LSPs and drops every non-ingress one. It then queries
 * the cross connects of the remaining LSPs and encodes each as a hop with its in-label cleared and
 * its position set to ingress. A VMFException at any step sets the result code from the exception.
 */
package com.huawei.vmf.adapter.mpls.task.statictnl;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnLDPLspHopInfo;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryLDPLspIngressRouteReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryLDPLspIngressRouteRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.mpls.fdn.LdpLspFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.CrossConnect;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.LdpLsp;
import com.huawei.vmf.adapter.mpls.dao.MplsDevDao;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnLDPLspHopInfoTranslator;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class QueryLDPLspIngressRouteTask extends
		AbstractQTask<QAsnQueryLDPLspIngressRouteReq, QAsnQueryLDPLspIngressRouteRsp> {
	
	/**
	 * Prefix length applied to the index LSP before the query, so the lookup is made with a 32-bit
	 * prefix.
	 */
	private static final long LDP_VIRTUAL_TUNNEL_DESTIP_MASK = 32l;

	@Override
	protected void executeTask(QAsnQueryLDPLspIngressRouteReq req,
			QAsnQueryLDPLspIngressRouteRsp rsp, Task task) {
		MplsDevDao dao = MplsDevDao.newInstance();
		rsp.oResult.result = 0;
		LdpLspFdnParser fdnParser = new LdpLspFdnParser();
		try {
			// 1. 根据入参构造LDP实例查询用的索引
			LdpLsp ldplsp = (LdpLsp) fdnParser.getIndexMo(req.oTunnelKey);
			// Overrides whatever prefix length the parser derived from the key.
			ldplsp.setPrefixLength(LDP_VIRTUAL_TUNNEL_DESTIP_MASK);
			// 2. 查询所有的LDPLSP信息
			List<LdpLsp> ldpLsps = dao.queryLdpLsp(Integer.valueOf(req.oTunnelKey.neID), ldplsp);
			// 3. 过滤出入节点LSP
			// 4. iter通过循环删除非入节点LSP
            Iterator<LdpLsp> iter = ldpLsps.iterator();  
            // Removing through the iterator avoids the ConcurrentModificationException a for-each
            // removal would throw. LSPs whose type is not INGRESS are dropped, and a null type is
            // dropped too.
            while (iter.hasNext()) {  
            	LdpLsp mo = iter.next();  
                if (!LdpLsp.LSP_TYPE_ENUM.INGRESS.equals(mo.getLspType())) {  
                    iter.remove();  
                }  
            }  
            IAsnTranslator<QAsnLDPLspHopInfo, CrossConnect> translator = new QAsnLDPLspHopInfoTranslator();
            // 5. 根据入节点LSP去得到出接口标签信息
			Collection<CrossConnect> crossConnects = dao.queryCrossConnectByLdpLsp(req.oTunnelKey.neID, ldpLsps);
			for (CrossConnect crossConnect : crossConnects) {
				// The in-label is cleared before encoding, so its value never reaches the encoder.
				crossConnect.setXcInLabel(null);
				QAsnLDPLspHopInfo asn = translator.encode(crossConnect, new AsnTranslationContext());
				// The position is forced to INGRESS after encoding, replacing any value the
				// translator set.
				asn.iPosition = LdpLsp.LSP_TYPE_ENUM.INGRESS;
				rsp.lstLDPLspHopInfo.add(asn);
			}
			
		} catch(VMFException e) {
			// Hops encoded before a failure stay in the response alongside the error code.
			rsp.oResult.result = e.getErrorCode();
			this.getLogger().error("QueryLDPLspIngressRouteTask failed!", e);
		}
	
	}
	
	
}
