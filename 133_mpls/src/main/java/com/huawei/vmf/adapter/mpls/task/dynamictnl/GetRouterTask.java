/*
 * Answers a route query for MPLS tunnels. MplsAsnUtil.parseTunnelKeys splits the request's tunnel
 * keys into typed lists, and only the RSVP-TE and SR-TE lists are handled here. For each of those
 * two kinds, the stored tunnels are read through MplsDao and their LSPs are loaded through
 * MplsDevDao. The LSP matching the tunnel's working LSP id is flagged as current, and every LSP is
 * translated into a QAsnRouteLsp appended to rsp.lstLsp. RSVP-TE tunnels without label or route
 * recording get a per-tunnel error entry instead of LSPs. A VMFException in either branch sets one
 * overall result code, and the other branch still runs.
 */
package com.huawei.vmf.adapter.mpls.task.dynamictnl;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnLspKey;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnRouteLsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnGetRouterReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnGetRouterRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.mpls.fdn.RsvpTeTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.acmodel.SrTeTunnelAcModel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.Lsp;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.MplsTunnelARHop;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnelAdv;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTnlLsp;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;
import com.huawei.vmf.adapter.mpls.common.MplsAsnUtil;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;
import com.huawei.vmf.adapter.mpls.dao.MplsDevDao;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnRouteLspTranslator;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnRouteSrTeTnlLspTranslator;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class GetRouterTask extends AbstractQTask<QAsnGetRouterReq, QAsnGetRouterRsp> {
    /**
     * Per-tunnel error code that veirfyTunnelRecordLabel returns when route recording is not set
     * to label or route-only.
     */
    private static final int NEMPLS_ERR_UNENABLE_ROUTE_LABEL = 603979963;

    private static final int NEMPLS_CONF_ERR_TUNNEL_IF_DOWN = 555802759;

    private static final Logger logger = LoggerFactory.getLogger(GetRouterTask.class);

    /**
     * Maps RSVP-TE tunnels to their unique resource IDs for error entries, and maps IDs back to
     * index objects in parseTunnels.
     */
    private IFdnParser<RsvpTeTunnel> fdnParser = new RsvpTeTunnelFdnParser();

    @Override
    protected void executeTask(QAsnGetRouterReq req, QAsnGetRouterRsp rsp, Task task) {
        // The result stays 0 unless a branch throws. A failing branch adds nothing, because its
        // list is appended only after its method returns.
        rsp.oResult.result = 0;
        List<RsvpTeTunnel> rsvpTeFdnTunnels = new ArrayList<>();
        List<StaticTunnel> staticFdnTunnels = new ArrayList<>();
        List<SrTeTunnelAcModel> srTeConditions = new ArrayList<>();
        List<SrTeTunnel> srTeFdnTunnels = new ArrayList<>();
        // Fills the four lists in place from the request keys; the static-tunnel and SR-TE
        // condition lists are not read further in this method.
        MplsAsnUtil.parseTunnelKeys(req.lstTunnelKey, rsvpTeFdnTunnels, staticFdnTunnels, srTeConditions, srTeFdnTunnels);
        
        if (!CollectionUtils.isEmpty(rsvpTeFdnTunnels)) {
            try {
                Collection<QAsnRouteLsp> qAsnRouteLspLst = getRsvpQAsnRouteLspAsnList(rsvpTeFdnTunnels, new AsnTranslationContext());
                // Null here means no stored tunnel matched the requested keys.
                if (qAsnRouteLspLst != null) {
                    rsp.lstLsp.addAll(qAsnRouteLspLst);
                }
            } catch (VMFException e) {
                rsp.oResult.result = 1107499878;
                getLogger().error("GetRouterTask failed!", e);
            }
        }
        
        if (!CollectionUtils.isEmpty(srTeFdnTunnels)) {
            try {
				Collection<QAsnRouteLsp> qAsnRouteLspLst = getSrTeQAsnRouteLspAsnListFromEm(srTeFdnTunnels);
				if (null != qAsnRouteLspLst) {
					rsp.lstLsp.addAll(qAsnRouteLspLst);
				}
			} catch (VMFException e) {
				rsp.oResult.result = 1107499878;
				getLogger().error("GetRouterTask srte tunnel failed!", e);
			}
        }
    }

	/**
	 * Returns null when no stored tunnel matches. Otherwise it returns error entries for tunnels
	 * that fail the record check, followed by translated LSP entries for the remaining tunnels.
	 * For example, two matching tunnels where one lacks route recording yield one error entry plus
	 * that other tunnel's LSPs.
	 */
	private Collection<QAsnRouteLsp> getRsvpQAsnRouteLspAsnList(List<RsvpTeTunnel> rsvpTeFdnTunnels, AsnTranslationContext asnTranslationContext)
			throws VMFException {
        Collection<QAsnRouteLsp> qAsnRouteLsps = new ArrayList<>();
        Collection<RsvpTeTunnel> dbTunnels = MplsDao.newInstance().queryByKey(RsvpTeTunnel.class, rsvpTeFdnTunnels, true);
		if (CollectionUtils.isEmpty(dbTunnels)) {
			getLogger().error("GetRouterTask query RsvpTeTunnel is null");
			return null;
		}
        // tunnels without route recording get an error entry and are dropped from further processing
        for (Iterator<RsvpTeTunnel> it = dbTunnels.iterator(); it.hasNext();) {
        	RsvpTeTunnel tunnel = it.next();
            // Returns 0 for RECORD_LABLE or RECORD_ROUTE_ONLY and the route-label error code for
            // any other setting.
            final int result = veirfyTunnelRecordLabel(tunnel);
            if (result != 0) {
                QAsnRouteLsp asnLsp = new QAsnRouteLsp();
                if (null == asnLsp.poOperResult) {
                    asnLsp.poOperResult = new QAsnErrInfo();
                }
                asnLsp.poOperResult.errCode = result;
                if (null == asnLsp.poTunnelKey) {
                    asnLsp.poTunnelKey = new QAsnUniResID();
                }
                // The error entry names the tunnel by its resource ID and carries an empty LSR ID,
                // since no LSP is reported for it.
                asnLsp.poTunnelKey = fdnParser.getUniResID(tunnel);
                asnLsp.oLspKey = new QAsnLspKey();
                asnLsp.oLspKey.strLsrID = "".getBytes(StandardCharsets.UTF_8);
                qAsnRouteLsps.add(asnLsp);
                // Removing through the iterator avoids a ConcurrentModificationException and keeps
                // failed tunnels out of the LSP load below; it requires the DAO's collection to
                // support removal.
                it.remove();
            }
        }
        // Reached when every tunnel failed the check, so only error entries are returned and the
        // device query is skipped.
        if (CollectionUtils.isEmpty(dbTunnels)) {
            getLogger().error("dbTunnels is null");
            return qAsnRouteLsps;
        }
        // Fills each tunnel's LSP collection, which getLspsFromTunnels reads through getLsps, so
        // this load must come first.
        MplsDevDao.newInstance().loadTunneLsps(dbTunnels);
        List<Lsp> lsps = getLspsFromTunnels(dbTunnels);
        IAsnTranslator<QAsnRouteLsp, Lsp> translator = new QAsnRouteLspTranslator();
        Collection<QAsnRouteLsp> asns = translator.encode(lsps, new AsnTranslationContext());
		// Every translated entry is marked as a success with error code 0.
		for (Iterator<QAsnRouteLsp> it = asns.iterator(); it.hasNext();) {
			QAsnRouteLsp asn = it.next();
            asn.poOperResult = new QAsnErrInfo();
			asn.poOperResult.errCode = 0;
		}
        if(!CollectionUtils.isEmpty(asns)) { 
            qAsnRouteLsps.addAll(asns);
        }
        return qAsnRouteLsps;
    }
    
    /**
     * Builds a log line of the form instance|session|name| followed by "->" and each recorded hop
     * address. For example, instance 1, session 5, name T1 and hops A and B give "1|5|T1|->A->B".
     * Null fields print as "null", and a null LSP yields an empty string.
     */
    private static String toString(Lsp lsp) {
        if (null == lsp) {
            logger.error("lsp is null.");
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        Object[] attrs = new Object[] {lsp.getMplsTunnelInstance(), lsp.getMplsSessionID(), lsp.getTunnelName()};
        for (Object o : attrs) {
            stringBuilder.append(o).append('|');
        }
        if (!CollectionUtils.isEmpty(lsp.getMplsTunnelARHops())) {
            for (MplsTunnelARHop hop : lsp.getMplsTunnelARHops()) {
                stringBuilder.append("->").append(hop.getMplsTunnelARHopIpAddr());
            }
        }
        return stringBuilder.toString();
    }

    /**
     * The SR-TE counterpart of the RSVP-TE path. It returns null for an empty input or when no
     * stored tunnel matches, and it applies no record-route check, so every matched tunnel's LSPs
     * are translated.
     */
    private Collection<QAsnRouteLsp> getSrTeQAsnRouteLspAsnListFromEm(List<SrTeTunnel> srTeTunnels) throws VMFException {
    	if (CollectionUtils.isEmpty(srTeTunnels)) {
			return null;
		}
    	 MplsDao dao = MplsDao.newInstance();
		 Collection<SrTeTunnel> dbTunnels = dao.queryByKey(SrTeTunnel.class, srTeTunnels, true);
		 Collection<QAsnRouteLsp> qAsnRouteLsps = new ArrayList<>();
		 if (CollectionUtils.isEmpty(dbTunnels)) {
			 getLogger().error("GetRouterTask query RsvpTeTunnel is null");
			 return null;
		 }
		 if (CollectionUtils.isEmpty(dbTunnels)) {
			 getLogger().error("srte dbTunnels is null");
			return qAsnRouteLsps;
		 }
		 // Loads the SR-TE LSPs that getLspsFromSrTeTunnels reads, so it must run before that
		 // call.
		 MplsDevDao.newInstance().loadSrteTunneLsps(dbTunnels);
		 List<SrTeTnlLsp> lsps = getLspsFromSrTeTunnels(dbTunnels);
		 IAsnTranslator<QAsnRouteLsp, SrTeTnlLsp> translator = new QAsnRouteSrTeTnlLspTranslator();
		 Collection<QAsnRouteLsp> asns = translator.encode(lsps, new AsnTranslationContext());
		 for (Iterator<QAsnRouteLsp> it = asns.iterator(); it.hasNext();) {
		 	QAsnRouteLsp asn = it.next();
		    asn.poOperResult = new QAsnErrInfo();
			asn.poOperResult.errCode = 0;
		 }
		if(!CollectionUtils.isEmpty(asns)) { 
			qAsnRouteLsps.addAll(asns);
		}
		return qAsnRouteLsps;
	}
    
	/**
	 * Maps each request key back to an RSVP-TE index object, preserving order. Every element must
	 * be a QAsnUniResID, or the cast throws a ClassCastException.
	 */
	protected List<RsvpTeTunnel> parseTunnels(QAsnGetRouterReq req) {
		List<RsvpTeTunnel> tunnels = new ArrayList<>(req.lstTunnelKey.size());
		for (Object obj : req.lstTunnelKey) {
			QAsnUniResID resId = (QAsnUniResID) obj;
			RsvpTeTunnel tunnel = fdnParser.getIndexMo(resId);
			tunnels.add(tunnel);
		}
		return tunnels;
	}

    /**
     * Links each LSP to its owning tunnel with addKeyRefMo and flags as current the LSP whose
     * tunnel instance equals the tunnel's working LSP id. For example, working id 2 with LSP
     * instances 1 and 2 flags only the second. A null on either side leaves the LSP not current,
     * and tunnels with no LSPs contribute nothing.
     */
    private List<Lsp> getLspsFromTunnels(Collection<RsvpTeTunnel> tunnels) {
        List<Lsp> lspList = new ArrayList<>();
        for(RsvpTeTunnel tunnel : tunnels) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("teTunnel:" + tunnel.getTunnelName() + ":" +
                    tunnel.getMplsTunnelEgressLSRId() + ":" +
                    tunnel.getMplsTunnelIndex() + ":workingLsp=" +
                    tunnel.getWorkingLspId());
            getLogger().info("displayTunnelLsp tunnel info {}", stringBuilder.toString());
            Collection<Lsp> lsps = tunnel.getLsps();
            if (CollectionUtils.isEmpty(lsps)) {
                continue;
            }
            for (Lsp lsp : lsps) {
                getLogger().info("lsp {}", toString(lsp));
                lsp.addKeyRefMo(tunnel);
                if (null != tunnel.getWorkingLspId() && null != lsp.getMplsTunnelInstance() && tunnel.getWorkingLspId().equals(lsp.getMplsTunnelInstance())) {
                    lsp.setCurrentLsp(true);
                    continue;
                }
                lsp.setCurrentLsp(false);
            }
            // Adds the same LSP objects that were just linked and flagged.
            lspList.addAll(tunnel.getLsps());
        }
        return lspList;
    }
    
    /**
     * Same as getLspsFromTunnels but matches the working id against getLspId; a null working id
     * marks every LSP of that tunnel as not current.
     */
    private List<SrTeTnlLsp> getLspsFromSrTeTunnels(Collection<SrTeTunnel> tunnels) {
        List<SrTeTnlLsp> lspList = new ArrayList<>();
        for(SrTeTunnel tunnel : tunnels) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("teTunnel:" + tunnel.getTunnelName() + ":" +
                    tunnel.getMplsTunnelEgressLSRId() + ":" +
                    tunnel.getMplsTunnelIndex() + ":workingLsp=" +
                    tunnel.getWorkingLspId());
            getLogger().info("displayTunnelLsp tunnel info {}", stringBuilder.toString());
            Collection<SrTeTnlLsp> lsps = tunnel.getSrTeTnlLsps();
            if (CollectionUtils.isEmpty(lsps)) {
                continue;
            }
            for (SrTeTnlLsp lsp : lsps) {
                lsp.addKeyRefMo(tunnel);
                if (null != tunnel.getWorkingLspId() && tunnel.getWorkingLspId().equals(lsp.getLspId())) {
                	lsp.setCurrentLsp(true);
                }else {
                	lsp.setCurrentLsp(false);
                }
            }
            lspList.addAll(tunnel.getSrTeTnlLsps());
        }
        return lspList;
    }

    /**
     * Expects getRsvpTeTunnelAdv to be non-null, because a null value throws a
     * NullPointerException here. A null record-route setting matches neither enum value and so
     * returns the error code.
     */
    private int veirfyTunnelRecordLabel(RsvpTeTunnel tunnel) {
        if (!(RsvpTeTunnelAdv.MPLS_TUNNEL_RECORD_ROUTE_ENUM.RECORD_LABLE.equals(tunnel.getRsvpTeTunnelAdv().getMplsTunnelRecordRoute())
                || RsvpTeTunnelAdv.MPLS_TUNNEL_RECORD_ROUTE_ENUM.RECORD_ROUTE_ONLY.equals(tunnel.getRsvpTeTunnelAdv().getMplsTunnelRecordRoute()))) {
            return NEMPLS_ERR_UNENABLE_ROUTE_LABEL;
        }
        return 0;
    }
}
