/*
 * Answers a query for the RSVP-TE LSPs that run over the requested ports or devices. A resource ID
 * whose MOC is "NE" triggers a device-wide LSP poll, and its result entry is appended at once. Any
 * other ID is resolved to an interface and polled for LSPs whose incoming or outgoing interface
 * name matches; these LSPs are collected per interface, and their ErrorInfo is kept in a shared
 * map. After the loop, one QAsnTunnelOnPort is built per interface, carrying the first failed
 * LSP's error. pollRsvpTeLsp batches conditions per device into one MO-service poll, and
 * convertTnlIdentifiers encodes the LSPs into ASN tunnel identifiers.
 */
package com.huawei.vmf.adapter.mpls.task.tnlcommon;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelIdentifier;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelOnPort;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryTunnelInfoByPortReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryTunnelInfoByPortRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeLsp;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnTunnelIdentifierTranslator;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class QueryTunnelInfoByPortTask extends AbstractQTask<QAsnQueryTunnelInfoByPortReq, QAsnQueryTunnelInfoByPortRsp>
{
    /**
     * Set as the not-supported node XPath on every per-device query context built in
     * pollRsvpTeLsp.
     */
    private static final String NOT_SUPPORT_NODE_XPATH = "/mpls/mplsTe/rsvpTeLsps/rsvpTeLsp";

    private static Logger LOGGER = LoggerFactory.getLogger(QueryTunnelInfoByPortTask.class);

    /**
     * Instance fields, so each task object uses its own translator and FDN parser.
     */
    private QAsnTunnelIdentifierTranslator asnTranslator = new QAsnTunnelIdentifierTranslator();

    private InterfaceFdnParser fdnParser = new InterfaceFdnParser();

    @Override
    protected void executeTask(QAsnQueryTunnelInfoByPortReq req, QAsnQueryTunnelInfoByPortRsp rsp, Task task)
    {
        // The same attribute list is requested for the device-wide NE queries and for the
        // incoming/outgoing interface queries.
        Collection<String> queryAttrNames = new ArrayList<String>();
        queryAttrNames.add("devID");
        queryAttrNames.add("vrID");
        queryAttrNames.add("mplsTunnelEgressLSRId");
        queryAttrNames.add("mplsTunnelIngressLSRId");
        queryAttrNames.add("mplsSessionID");
        queryAttrNames.add("mplsTunnelInstance");
        queryAttrNames.add("tunnelName");
        queryAttrNames.add("iTransportType");
        queryAttrNames.add("iSignalType");
        queryAttrNames.add("mplsTunnelRole");

        // 存放接口和该接口下对应的所有隧道 Map<接口，Set<隧道信息>>
        Map<Interface, Set<RsvpTeLsp>> interfaceAndRsvpTeLspsMap = new HashMap<Interface, Set<RsvpTeLsp>>();
        // Error info of every LSP found by any interface query, looked up after the loop; putAll
        // from a later port overwrites an equal key.
        Map<RsvpTeLsp, ErrorInfo> teLsps = new HashMap<RsvpTeLsp, ErrorInfo>();
        // 遍历接口，查询各个Peer接口对应的隧道
        for (Object objFdn : req.lstPortFdn)
        {
            // Non-QAsnUniResID elements are skipped and produce no entry in the response.
            if (!(objFdn instanceof QAsnUniResID))
            {
                continue;
            }
            QAsnUniResID fdn = (QAsnUniResID) objFdn;
            String objType = StringUtil.globalString(fdn.strMOC);
            // Exact, case-sensitive match on the MOC text after conversion from its ASN form.
            if (Objects.equals("NE", objType))
            {
                // 网元
                RsvpTeLsp rsvpTeLspCondition = new RsvpTeLsp();
                // Only devID is set, so the poll returns the LSPs of the whole device rather than
                // of one interface.
                rsvpTeLspCondition.setDevID(fdn.neID);
                QAsnTunnelOnPort tunnels = new QAsnTunnelOnPort();
                // The error code stays 0 on this path, because only the keySet of the poll result
                // is used and the ErrorInfo values are dropped.
                tunnels.result.errCode = 0;
                tunnels.oPort = fdn;

                tunnels.lstTnlIdentifier.addAll(convertTnlIdentifiers((pollRsvpTeLsp(Arrays.asList(rsvpTeLspCondition),
                        queryAttrNames)).keySet()));
                rsp.lstTnlOnPort.add(tunnels);
                // NE entries never enter interfaceAndRsvpTeLspsMap, so the per-interface error
                // pass below does not touch them.
                continue;
            }
            Interface iInterface = fdnParser.getIndexMo((QAsnUniResID) objFdn);
            // Interfaces the parser resolves without a name are skipped and get no response entry.
            if (iInterface.getIfName() == null)
            {
                continue;
            }

            // The map is keyed by Interface, so two FDNs that resolve to equal interfaces share
            // one LSP set and one response entry.
            Set<RsvpTeLsp> rsvpTeLsps = interfaceAndRsvpTeLspsMap.get(iInterface);
            if (null == rsvpTeLsps)
            {
                rsvpTeLsps = new HashSet<RsvpTeLsp>();
                interfaceAndRsvpTeLspsMap.put(iInterface, rsvpTeLsps);
            }
            // Two conditions, one matching the incoming and one the outgoing interface name, go
            // into a single poll. The results are merged, so an LSP found by both is held once in
            // the HashSet.
            RsvpTeLsp rsvpTeLspCondition = new RsvpTeLsp();
            rsvpTeLspCondition.setDevID(iInterface.getDevID());
            rsvpTeLspCondition.setVrID(iInterface.getVrID());
            rsvpTeLspCondition.setIncomingIfName(iInterface.getIfName());

            RsvpTeLsp rsvpTeLspCondition1 = new RsvpTeLsp();
            rsvpTeLspCondition1.setDevID(iInterface.getDevID());
            rsvpTeLspCondition1.setVrID(iInterface.getVrID());
            rsvpTeLspCondition1.setOutgoingIfName(iInterface.getIfName());

            Map<RsvpTeLsp, ErrorInfo> portLsps = pollRsvpTeLsp(Arrays.asList(rsvpTeLspCondition, rsvpTeLspCondition1),
                    queryAttrNames);
            teLsps.putAll(portLsps);
            rsvpTeLsps.addAll(portLsps.keySet());
        }

        // Starts as success. A failed LSP overwrites it, and because each interface with a failure
        // writes again, the last failing interface in HashMap iteration order decides the value.
        rsp.oReturn.result = 0;
        // When only NE entries (or nothing) were requested, it returns here with result 0; entries
        // already added for NE IDs stay in the response.
        if (CollectionUtils.isEmpty(interfaceAndRsvpTeLspsMap))
        {
            LOGGER.error("interfaceAndRsvpTeLspsMap is empty.");
            return;
        }
        for (Map.Entry<Interface, Set<RsvpTeLsp>> interfaceAndRsvpTeLsps : interfaceAndRsvpTeLspsMap.entrySet())
        {
            QAsnTunnelOnPort tunnelOnPort = new QAsnTunnelOnPort();
            tunnelOnPort.result.errCode = 0;
            for (RsvpTeLsp lsp : interfaceAndRsvpTeLsps.getValue())
            {
                ErrorInfo err = teLsps.get(lsp);
                // Scanning stops at the first LSP that isSuccess rejects. All of the interface's
                // LSPs are still listed at 143, even when an error is set.
                if (!isSuccess(err))
                {
                    tunnelOnPort.result.errCode = err.getErrorCode();
                    // An empty message becomes an empty byte array; otherwise the message is sent
                    // as UTF-8 bytes.
                    tunnelOnPort.result.strOperDesc = StringUtil.isEmpty(err.getErrorMessage()) ? "".getBytes(StandardCharsets.UTF_8)
                            : err.getErrorMessage().getBytes(StandardCharsets.UTF_8);
                    rsp.oReturn.result = err.getErrorCode();
                    break;
                }
            }
            // The port ID in the response is rebuilt from the resolved interface, not copied from
            // the request FDN.
            tunnelOnPort.oPort = fdnParser.getUniResID(interfaceAndRsvpTeLsps.getKey());
            tunnelOnPort.lstTnlIdentifier.addAll(convertTnlIdentifiers(interfaceAndRsvpTeLsps.getValue()));
            rsp.lstTnlOnPort.add(tunnelOnPort);
        }
        LOGGER.info("rsp is " + rsp);
    }

    /**
     * Encodes each LSP with the ASN translator and returns an empty set for null or empty input.
     * An LSP whose encoding throws VMFException is logged and left out, so the output can be
     * shorter than the input.
     */
    private Collection<QAsnTunnelIdentifier> convertTnlIdentifiers(Collection<RsvpTeLsp> rsvpTeLsps)
    {
        if (CollectionUtils.isEmpty(rsvpTeLsps))
        {
            return Collections.emptySet();
        }
        Collection<QAsnTunnelIdentifier> tunnelIdentifiers = new ArrayList<QAsnTunnelIdentifier>(rsvpTeLsps.size());
        for (RsvpTeLsp rsvpTeLsp : rsvpTeLsps)
        {
            QAsnTunnelIdentifier tunnelIdentifier = new QAsnTunnelIdentifier();
            try {
                asnTranslator.encode(rsvpTeLsp, tunnelIdentifier, new AsnTranslationContext());
            } catch (VMFException e) {
                LOGGER.error("query error0.", e);
                continue;
            }
            // rsvpteLSP的信令类型固定为4，传送类型固定为1
            tunnelIdentifier.iSignalType = 4;
            tunnelIdentifier.iTransportType = 1;
            tunnelIdentifiers.add(tunnelIdentifier);
        }
        return tunnelIdentifiers;
    }

    /**
     * Groups the conditions by devID and builds one query context per device, with every condition
     * of that device added as MPLS query attributes. All contexts are polled through a single
     * DefaultMOService, and each returned LSP is then mapped to its ErrorInfo. If the poll throws,
     * the error is logged and an empty map is returned, so callers list no tunnels for that
     * request.
     */
    private Map<RsvpTeLsp, ErrorInfo> pollRsvpTeLsp(Collection<RsvpTeLsp> rsvpTeLspCondition,
            Collection<String> queryAttrNames)
    {
        if (CollectionUtils.isEmpty(rsvpTeLspCondition))
        {
            return new HashMap<RsvpTeLsp, ErrorInfo>();
        }

        Map<Integer, List<RsvpTeLsp>> teLspMap = groupVmfMOByDevId(rsvpTeLspCondition);
        IMOService moService = new DefaultMOService();
        for (Map.Entry<Integer, List<RsvpTeLsp>> entry : teLspMap.entrySet())
        {
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(entry.getKey());
            for (RsvpTeLsp teLsp : entry.getValue())
            {
                queryContext.addQueryAttributes(FeatureName.MPLS, teLsp, queryAttrNames);
            }
            queryContext.setNotSupportNodeXpath(NOT_SUPPORT_NODE_XPATH);
            moService.addQueryJob(queryContext);
        }
        try
        {
            // Jobs for all devices must be registered before this single poll; results are read
            // only afterwards.
            moService.poll();
        }
        catch (VMFException e)
        {
            LOGGER.error("query error1.", e);
            return new HashMap<RsvpTeLsp, ErrorInfo>();
        }

        Map<RsvpTeLsp, ErrorInfo> queryResults = new HashMap<RsvpTeLsp, ErrorInfo>();
        for (Integer devId : teLspMap.keySet())
        {
            // Fetches the context registered above for this device, which holds the LSPs returned
            // by the poll.
            QuerySchemaTranslatorContext queryContext = moService.getQueryContext(devId);
            Collection<RsvpTeLsp> teLsps = queryContext.getQueryResult(RsvpTeLsp.class);
            if (CollectionUtils.isEmpty(teLsps))
            {
                // Devices that returned no LSPs contribute nothing and produce no error entry.
                continue;
            }
            for (RsvpTeLsp lsp : teLsps)
            {
                ErrorInfo err = moService.getErrorInfo(lsp);
                // LSPs that compare equal map to a single key, so the last ErrorInfo read for them
                // is kept.
                queryResults.put(lsp, err);
            }
        }
        return queryResults;
    }

    /**
     * Buckets the MOs by getDevID() in a HashMap, keeping the input order inside each list; for
     * example, conditions A(dev 1), B(dev 2) and C(dev 1) give {1:[A,C], 2:[B]}. Empty or null
     * input returns an immutable empty map.
     */
    private <T extends VmfMO> Map<Integer, List<T>> groupVmfMOByDevId(Collection<T> mos)
    {
        if (CollectionUtils.isEmpty(mos))
        {
            return Collections.emptyMap();
        }
        Map<Integer, List<T>> moMap = new HashMap<Integer, List<T>>();
        for (T mo : mos)
        {
            List<T> list = moMap.get(mo.getDevID());
            if (list == null)
            {
                list = new ArrayList<T>();
                moMap.put(mo.getDevID(), list);
            }
            list.add(mo);
        }
        return moMap;
    }
}
