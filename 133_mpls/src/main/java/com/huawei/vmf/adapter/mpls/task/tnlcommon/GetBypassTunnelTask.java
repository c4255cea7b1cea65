/*
 * Answers a bypass-tunnel query for one LSP across a list of devices. It decodes the requested LSP
 * key and polls each device for the bypass tunnel name recorded on that LSP. It then polls the
 * devices again for the LSPs of those bypass tunnels and returns each one that starts on its own
 * device as a route tunnel with a hop list. Control runs executeTask, getBypassTunnelNamesFromDev,
 * queryBypassRoutes, getRouteTunnel, getRouteLsp, and both polls go through queryRsvpTeLspFromDev.
 * Per-device failures accumulate in the shared rsp.oResult error list, while a decode or query
 * exception sets the overall result code and ends the task.
 */
package com.huawei.vmf.adapter.mpls.task.tnlcommon;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnNEIDList;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnRouteHop;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnRouteLsp;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnRouteTunnel;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnGetBypassTunnelReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnGetBypassTunnelRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.mpls.fdn.RsvpTeTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.MplsCommonCfg;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeLsp;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeLspARHop;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnLspKey2RsvpTeLspTranslator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.util.CollectionUtils;

public class GetBypassTunnelTask extends AbstractQTask<QAsnGetBypassTunnelReq, QAsnGetBypassTunnelRsp> {
    /**
     * Remainder of an actual-route hop index modulo HOP_TYPE_MOD that marks an inbound-interface
     * entry. It closes the current hop and opens a new transit hop.
     */
    public static final int IN_IF = 1;
    
    /**
     * Remainder modulo HOP_TYPE_MOD that marks an entry carrying the LSR ID of the current hop.
     */
    public static final int LSR_ID = 2;
    
    /**
     * Value written to iBindingTnlIf of every returned tunnel.
     */
    private static final int BINDING_TNL_IF_NAME = 1;
    
    /**
     * Modulus that turns an actual-route hop index into its entry type (0, 1 or 2).
     */
    private static final int HOP_TYPE_MOD = 3;
    
    /**
     * Remainder modulo HOP_TYPE_MOD that marks an entry carrying the outbound interface IP of the
     * current hop.
     */
    private static final int OUT_IF = 0;
    
    /**
     * 是个常量 变量不可见
     */
    private static final class LSR_TYPE_ENUM {
        
        /**
         * Assigned to whichever hop is last in the built route.
         */
        public static final Integer EGRESS = 3;
        
        /**
         * Assigned to every hop opened by an inbound-interface entry.
         */
        public static final Integer TRANSIT = 2;
        
        /**
         * Assigned to the first hop, which represents the tunnel's ingress LSR.
         */
        public static final Integer INGRESS = 1;
    }

    @Override
    protected void executeTask(QAsnGetBypassTunnelReq req, QAsnGetBypassTunnelRsp rsp, Task task) {
        // Starts as success; later failure paths overwrite it.
        rsp.oResult.result = 0;
        
        RsvpTeLsp filterLspMO = null;
        List<RsvpTeLsp> bypassTunnelNames;
        QAsnLspKey2RsvpTeLspTranslator translator = new QAsnLspKey2RsvpTeLspTranslator();
        try {
            // The decoded LSP supplies the ingress LSR ID, session ID and tunnel instance that the
            // first poll filters on.
            filterLspMO = (RsvpTeLsp)translator.decode(req.oLspKey, null);
        } catch (VMFException e) {
            getLogger().error("GetBypassTunnelTask decode failed!");
            // Decode failure returns before any device is polled.
            rsp.oResult.result = 1107499878;
            return;
        }
        
        try {
            // Errors from individual devices are appended to rsp.oResult, and only a failure of
            // the whole query is thrown.
            bypassTunnelNames = getBypassTunnelNamesFromDev(req.lstNeID, filterLspMO, rsp.oResult);
        } catch (VMFException e) {
            getLogger().error("getBypassTunnelNamesFromDev failed!", e);
            rsp.oResult.result = e.getErrorCode();
            return ;
        }
        
        // Also runs when no bypass names were found. In that case it only logs, and the result
        // stays 0 with an empty tunnel list.
        queryBypassRoutes(bypassTunnelNames, req, rsp);
        
    }
    
    /**
     * Builds one filter per requested device and polls all devices at once for the bypass name,
     * egress LSR ID and tunnel name of the LSP. It returns bare LSPs holding only a tunnel name
     * and device ID, which become the filters for the second poll.
     */
    private List<RsvpTeLsp> getBypassTunnelNamesFromDev(QAsnNEIDList devIDList, RsvpTeLsp filterLspMO,
        QAsnErrInfoReturn result) throws VMFException {
        
        List<RsvpTeLsp> filterMOs = new ArrayList<RsvpTeLsp>(devIDList.size());
        
        for (Object devID : devIDList) {
            RsvpTeLsp LspKey = new RsvpTeLsp();
            
            LspKey.setMplsTunnelIngressLSRId(filterLspMO.getMplsTunnelIngressLSRId());
            LspKey.setMplsSessionID(filterLspMO.getMplsSessionID());
            LspKey.setMplsTunnelInstance(filterLspMO.getMplsTunnelInstance());
            // Entries of the device list must be Integer device IDs, or this cast throws.
            LspKey.setDevID((Integer)devID);
            
            filterMOs.add(LspKey);
        }
        
        List<String> queryFieldNames = Arrays.asList(new String[] {"bypassTunnelName", "mplsTunnelEgressLSRId",
            "tunnelName"});
        Map<Integer, Collection<RsvpTeLsp>> results =
            queryRsvpTeLspFromDev(filterMOs, result, queryFieldNames);
        if (CollectionUtils.isEmpty(results)) {
            // No device returned data, so there is nothing to look up further.
            return Collections.emptyList();
        }
        
        List<RsvpTeLsp> bypassTunnelNames = new ArrayList<RsvpTeLsp>();
        for (Map.Entry<Integer, Collection<RsvpTeLsp>> queryResult : results.entrySet()) {
            if (!CollectionUtils.isEmpty(queryResult.getValue())) {
                // Only the first returned LSP of each device is consulted. Devices with an empty
                // bypass name contribute nothing.
                String bypassTunnelName = queryResult.getValue().iterator().next().getBypassTunnelName();
                if (!StringUtil.isEmpty(bypassTunnelName)) {
                    RsvpTeLsp bypassLsp = new RsvpTeLsp();
                    bypassLsp.setTunnelName(bypassTunnelName);
                    bypassLsp.setDevID(queryResult.getKey());
                    bypassTunnelNames.add(bypassLsp);
                }
            }
        }
        
        return bypassTunnelNames;
    }
    
    /**
     * Reads the LSR ID of each device from stored MPLS common configuration, not from the device
     * poll. A later config for the same device ID overwrites an earlier one.
     */
    private Map<Integer, String> getLsrIdByDevids(Set<Integer> devIds) throws VMFException {
        MplsDao dao = MplsDao.newInstance();
        
        Collection<MplsCommonCfg> cfgs = dao.queryByNeID(MplsCommonCfg.class, devIds, false);
        Map<Integer, String> lsrIds = new HashMap<Integer, String>();
        for (MplsCommonCfg cfg : cfgs) {
            lsrIds.put(cfg.getDevID(), cfg.getMplsLsrID());
        }
        return lsrIds;
    }
    
    /**
     * Converts an LSP into a route LSP: the key fields first, then a hop list rebuilt from the
     * LSP's actual-route hops, walked in the order they are returned.
     */
    private QAsnRouteLsp getRouteLsp(Integer devID, RsvpTeLsp lsp) {
        QAsnRouteLsp asnLsp = new QAsnRouteLsp();
        asnLsp.oLspKey.neID = devID;
        asnLsp.oLspKey.iLspID = lsp.getMplsTunnelInstance();
        asnLsp.oLspKey.iSessionID = lsp.getMplsSessionID();
        asnLsp.oLspKey.poOutStrLsrID = StringUtil.globalByte(lsp.getMplsTunnelEgressLSRId());
        asnLsp.oLspKey.strLsrID = StringUtil.globalByte(lsp.getMplsTunnelIngressLSRId());
        asnLsp.iTnlLspType = 1;
        
        if (CollectionUtils.isEmpty(lsp.getRsvpTeLspARHops())) {
            // Without actual-route hops the hop list stays empty, so getRouteTunnel leaves
            // position and next hop unset.
            return asnLsp;
        }
        
        List<QAsnRouteHop> asnHops = new ArrayList<QAsnRouteHop>();
        // Seed hop for the ingress LSR. It has no inbound interface, and its in label is -1.
        QAsnRouteHop asnHop = new QAsnRouteHop();
        asnHop.iLsrType = LSR_TYPE_ENUM.INGRESS;
        asnHop.strInIFIP = AsnUtil.getBytes("");
        asnHop.iInLabel = -1;
        asnHop.strHopLsrID = StringUtil.globalByte(lsp.getMplsTunnelIngressLSRId());
        
        asnHops.add(asnHop);
        for (RsvpTeLspARHop hop : lsp.getRsvpTeLspARHops()) {
            // Each actual-route entry updates the most recently built hop, so entry order decides
            // which hop a value lands on.
            QAsnRouteHop lastAsnHop = asnHops.get(asnHops.size() - 1);
            // Example: indexes 3, 4 and 5 give types 0, 1 and 2. They set the ingress hop's out
            // interface, then close it with next hop and out label and open a transit hop, then
            // set that transit hop's LSR ID.
            int iType = (int)(hop.getMplsTunnelARHopIndex() % HOP_TYPE_MOD);
            if (iType == OUT_IF) {
                lastAsnHop.strOutIFIP = AsnUtil.getBytes(hop.getMplsTunnelARHopIpAddr());
            } else if (iType == IN_IF) {
                lastAsnHop.strNextHop = AsnUtil.getBytes(hop.getMplsTunnelARHopIpAddr());
                lastAsnHop.iOutLabel = AsnUtil.intValue(hop.getMplsTunnelARHopLable());
                
                QAsnRouteHop newAsnHop = new QAsnRouteHop();
                newAsnHop.strInIFIP = AsnUtil.getBytes(hop.getMplsTunnelARHopIpAddr());
                // The new hop's inbound side reuses the same address and label that were just set
                // as the previous hop's next hop and out label.
                newAsnHop.iInLabel = AsnUtil.intValue(hop.getMplsTunnelARHopLable());
                newAsnHop.iLsrType = LSR_TYPE_ENUM.TRANSIT;
                asnHops.add(newAsnHop);
            } else if (iType == LSR_ID) { // lsr id
                lastAsnHop.strHopLsrID = AsnUtil.getBytes(hop.getMplsTunnelARHopIpAddr());
            }
            
        }
        
        // The last hop becomes egress with an empty next hop. If no inbound-interface entry
        // occurred, the ingress seed hop itself is relabelled egress.
        asnHops.get(asnHops.size() - 1).iLsrType = LSR_TYPE_ENUM.EGRESS;
        asnHops.get(asnHops.size() - 1).strNextHop = AsnUtil.getBytes("");
        
        asnLsp.lstRouteHop.addAll(asnHops);
        
        return asnLsp;
    }
    
    /**
     * Builds the returned tunnel record for one bypass LSP. The resource key is derived from
     * device ID and tunnel name, and the destination IP repeats the egress LSR ID.
     */
    private QAsnRouteTunnel getRouteTunnel(Integer devID, RsvpTeLsp lsp) {
        QAsnRouteTunnel tunnel = new QAsnRouteTunnel();
        
        // key
        RsvpTeTunnel mo = new RsvpTeTunnel();
        mo.setDevID(devID);
        mo.setTunnelName(lsp.getTunnelName());
        tunnel.oTunnelKey = new RsvpTeTunnelFdnParser().getUniResID(mo);
        
        tunnel.iTransportType = 1;
        tunnel.iSignalType = 4;
        tunnel.strIngressLsrID = StringUtil.globalByte(lsp.getMplsTunnelIngressLSRId());
        tunnel.strEgressLsrID = StringUtil.globalByte(lsp.getMplsTunnelEgressLSRId());
        tunnel.iTunnelID = lsp.getMplsSessionID();
        tunnel.strTunnelName = StringUtil.globalByte(lsp.getTunnelName());
        tunnel.iBindingTnlIf = BINDING_TNL_IF_NAME;
        tunnel.strDestinationIP = StringUtil.globalByte(lsp.getMplsTunnelEgressLSRId());
        // Position and next hop come from the first route hop. That is ingress (1) with its next
        // hop normally, or egress (3) with an empty next hop when the route has a single hop.
        QAsnRouteLsp asnLsp = getRouteLsp(devID, lsp);
        if (!CollectionUtils.isEmpty(asnLsp.lstRouteHop)) {
            QAsnRouteHop asnHop = (QAsnRouteHop)asnLsp.lstRouteHop.iterator().next();
            tunnel.iPosition = asnHop.iLsrType;
            tunnel.iNextHop = asnHop.strNextHop;
        }
        
        return tunnel;
    }
    
    /**
     * Polls the devices for the LSPs named by the bypass tunnels and adds each LSP that originates
     * on its own device to the response.
     */
    private void queryBypassRoutes(List<RsvpTeLsp> bypassTunnelNames, QAsnGetBypassTunnelReq req,
        QAsnGetBypassTunnelRsp rsp) {
        if (CollectionUtils.isEmpty(bypassTunnelNames)) {
            getLogger().error("bypassTunnelNames is empty.");
            return;
        }
        
        Map<Integer, Collection<RsvpTeLsp>> byPassLspResults = null;
        Map<Integer, String> lsrIds;
        try {
            // Second poll, filtered by bypass tunnel name and device ID; its per-device errors
            // join those of the first poll.
            byPassLspResults = queryRsvpTeLspFromDev(bypassTunnelNames, rsp.oResult, null);
            // LSR IDs are fetched only for devices that returned bypass LSPs.
            lsrIds = getLsrIdByDevids(byPassLspResults.keySet());
        } catch (VMFException e) {
            getLogger().error("Get data failed!" + e);
            rsp.oResult.result = e.getErrorCode();
            return;
        }
        
        // Error entries from both polls are counted together. When their number equals the number
        // of requested devices, the whole request is reported as failed and no tunnels are added.
        if (null != rsp.oResult.errList && (rsp.oResult.errList.size() == req.lstNeID.size())) {
            rsp.oResult.result = 1107329319;
            return;
        }
        
        if (!CollectionUtils.isEmpty(byPassLspResults)) {
            for (Map.Entry<Integer, Collection<RsvpTeLsp>> result : byPassLspResults.entrySet()) {
                String lsrId = lsrIds.get(result.getKey());
                // A device with no stored LSR ID gets an error entry, and its bypass LSPs are
                // skipped.
                if (StringUtil.isEmpty(lsrId)) {
                    addErrInfo(rsp.oResult,
                        1107329319,
                        result.getKey(),
                        "",
                        570425378,
                        "");
                    continue;
                }
                
                for (RsvpTeLsp lsp : result.getValue()) {
                    // Keeps only LSPs whose ingress LSR ID exactly equals this device's own LSR
                    // ID, i.e. bypass tunnels that start on this device.
                    if (!lsrId.equals(lsp.getMplsTunnelIngressLSRId())) {
                        continue;
                    }
                    rsp.lstBypassTunnel.add(getRouteTunnel(lsp.getDevID(), lsp));
                }
            }
        }
    }
    
    /**
     * Queues one query job per filter, runs them in a single poll and then checks each filter's
     * outcome. Failures become error entries in the given result, and non-empty successes are
     * stored by device ID. A later filter for the same device replaces an earlier entry.
     */
    private Map<Integer, Collection<RsvpTeLsp>> queryRsvpTeLspFromDev(List<RsvpTeLsp> filterMOs,
        QAsnErrInfoReturn result, List<String> queryFieldNames) throws VMFException {
        IMOService pollService = new DefaultMOService();
        for (RsvpTeLsp mo : filterMOs) {
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(mo.getDevID());
            queryContext.addQueryAttributes(mo.getFeatureName(), mo, queryFieldNames);
            pollService.addQueryJob(queryContext);
        }
        
        // All jobs must be queued before this call, because the error and context lookups below
        // read this poll's outcome.
        pollService.poll();
        
        Map<Integer, Collection<RsvpTeLsp>> queryResults = new HashMap<Integer, Collection<RsvpTeLsp>>();
        
        for (RsvpTeLsp mo : filterMOs) {
            ErrorInfo error = pollService.getErrorInfo(mo);
            
            if (!AsnTranslatorUtil.isSuccess(error)) {
                // The request's overall result code is not changed here; only an error entry is
                // added.
                addErrInfo(result, 1107329319, mo.getDevID(),
                    "", error.getErrorCode(), error.getErrorMessage());
            } else {
                QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(mo.getDevID());
                Collection<RsvpTeLsp> queryResult = queryContext.getQueryResult(RsvpTeLsp.class);
                if (!CollectionUtils.isEmpty(queryResult)) {
                    queryResults.put(mo.getDevID(), queryResult);
                }
            }
        }
        
        return queryResults;
    }
}
