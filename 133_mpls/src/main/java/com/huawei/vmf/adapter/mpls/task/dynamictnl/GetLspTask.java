/*
 * Answers an LSP query for one device and destination address by polling the device through a
 * DefaultMOService and listing the matching LDP and RSVP-TE LSPs in the response. queryLsps builds
 * one query context that holds an LDP instance on VR 0 with a single LDP LSP keyed by the address
 * and a /32 prefix, plus an RSVP-TE LSP keyed by the same address as its egress LSR ID, and polls
 * it once. encode turns the LDP results into QAsnLspInfo entries. encodeTELsp does the same for TE
 * LSPs after queryTeLspLabel has polled a second time for cross-connect labels. A VMFException
 * from either poll marks the response as failed.
 */
package com.huawei.vmf.adapter.mpls.task.dynamictnl;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnLspInfo;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnGetLspReq;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnGetLspRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeLsp;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.CrossConnect;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.LdpInstance;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.LdpLsp;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.springframework.util.CollectionUtils;

public class GetLspTask extends AbstractQTask<QAsnGetLspReq, QAsnGetLspRsp> {

    /**
     * Used twice: as the prefix length given to the LDP LSP query, and as a suffix on every
     * reported destination, so an address A is reported as "A/32".
     */
    private static final long LSR_ID_MASK_LEN = 32;

    private static final String SEP = "/";

    @Override
    protected void executeTask(QAsnGetLspReq req, QAsnGetLspRsp rsp, Task task) {
        // The response starts as a success with code 0, and only the catch in queryLsps changes
        // that; a result with no LSPs still counts as success.
        rsp.oResult.isSuccess = true;
        rsp.oResult.retCode = 0;

        queryLsps(req.neID, AsnUtil.strValue(req.strDestination), rsp);
    }

    private void encode(Collection<LdpInstance> ldps, QAsnGetLspRsp rsp) {
        // An empty or null result is only logged and adds no entries, so the response may hold TE
        // LSPs alone.
        if (CollectionUtils.isEmpty(ldps)) {
            getLogger().error("ldps is empty.");
            return;
        }
        InterfaceFdnParser ifFdnParser = new InterfaceFdnParser();
        for (LdpInstance ldp : ldps) {
            // Instances with no VRF name or no LSPs are skipped whole; inside an instance, LSPs
            // with no index are skipped.
            if (StringUtil.isEmpty(ldp.getVrfName()) || CollectionUtils.isEmpty(ldp.getLdpLsps())) {
                continue;
            }
            for (LdpLsp lsp : ldp.getLdpLsps()) {
                if (null == lsp.getLspIndex()) {
                    continue;
                }
                QAsnLspInfo asn = new QAsnLspInfo();

                asn.iLspInLabel = AsnUtil.intValue(lsp.getInLabel());
                asn.iLspOutLabel = AsnUtil.intValue(lsp.getOutLabel());
                asn.neID = AsnUtil.intValue(lsp.getDevID());
                asn.strDestination = AsnUtil.getBytes(lsp.getLspAddr() + SEP + LSR_ID_MASK_LEN);

                // LDP entries always get the ASN default as their incoming interface.
                AsnUtil.setDefaultAsnValue(asn.oInInf);

                if (StringUtil.isEmpty(lsp.getOutIfaceName())) {
                    AsnUtil.setDefaultAsnValue(asn.oOutInf);
                }
                else {
                    // The outgoing interface is resolved by building an Interface with the LSP's
                    // device and VR IDs and its name and letting InterfaceFdnParser produce the
                    // resource ID; an empty name gives the default value instead.
                    Interface ifMo = new Interface();
                    AsnTranslatorUtil.copyDevAndVrId(lsp, ifMo);
                    ifMo.setIfName(lsp.getOutIfaceName());
                    asn.oOutInf = ifFdnParser.getUniResID(ifMo);
                }
                rsp.lstLspInfo.add(asn);
            }
        }
    }

    private void encodeTELsp(Collection<RsvpTeLsp> lsps, QAsnGetLspRsp rsp, int devID) throws VMFException {
        if (CollectionUtils.isEmpty(lsps)) {
            getLogger().error("lsps is empty.");
            return;
        }

        // LSPs with no MPLS session ID are removed from the poll result collection itself, through
        // the iterator so removal during the walk is allowed; they get no label lookup and no
        // entry.
        Iterator<RsvpTeLsp> it = lsps.iterator();
        while (it.hasNext()) {
            RsvpTeLsp lsp = it.next();
            if (null == lsp.getMplsSessionID()) {
                it.remove();
            }
        }

        // Attaches each LSP's CrossConnect, when one is found, as a key-ref MO; this may poll and
        // throw VMFException, which leaves every TE LSP unlisted and ends in the catch of
        // queryLsps.
        queryTeLspLabel(lsps, devID);

        InterfaceFdnParser ifFdnParser = new InterfaceFdnParser();
        for (RsvpTeLsp lsp : lsps) {
            QAsnLspInfo asn = new QAsnLspInfo();
            // Both labels stay -1 when no cross-connect was attached; otherwise the first attached
            // one supplies them.
            asn.iLspOutLabel = -1;
            asn.iLspInLabel = -1;

            Collection<CrossConnect> crossConns = lsp.getKeyRefMos(CrossConnect.class);
            if (!CollectionUtils.isEmpty(crossConns)) {
                CrossConnect conn = crossConns.iterator().next();
                asn.iLspInLabel = AsnUtil.intValue(conn.getXcInLabel());
                asn.iLspOutLabel = AsnUtil.intValue(conn.getXcOutLabel());
            }

            asn.neID = AsnUtil.intValue(lsp.getDevID());
            // The destination comes from the LSP's egress LSR ID, with the same /32 suffix as LDP
            // entries.
            asn.strDestination = AsnUtil.getBytes(lsp.getMplsTunnelEgressLSRId() + SEP + LSR_ID_MASK_LEN);

            if (StringUtil.isEmpty(lsp.getOutgoingIfName())) {
                AsnUtil.setDefaultAsnValue(asn.oOutInf);
            }
            else {
                Interface ifMo = new Interface();
                AsnTranslatorUtil.copyDevAndVrId(lsp, ifMo);
                ifMo.setIfName(lsp.getOutgoingIfName());
                asn.oOutInf = ifFdnParser.getUniResID(ifMo);
            }
            // Unlike LDP entries, TE entries resolve the incoming interface too, in the same way
            // as the outgoing one.
            if (StringUtil.isEmpty(lsp.getIncomingIfName())) {
                AsnUtil.setDefaultAsnValue(asn.oInInf);
            }
            else {
                Interface ifMo = new Interface();
                AsnTranslatorUtil.copyDevAndVrId(lsp, ifMo);
                ifMo.setIfName(lsp.getIncomingIfName());
                asn.oInInf = ifFdnParser.getUniResID(ifMo);
            }

            rsp.lstLspInfo.add(asn);
        }
    }

    /**
     * 方法名 : queryLsps
     * 功能描述 : 根据目的IP查询LSP信息, 查询结果列表中的所有lsp的Destination相同
     * 输入参数 : devID,lsp的目的IP
     * 输出参数 : rsp
     */
    private void queryLsps(int devID, String lspAddr, QAsnGetLspRsp rsp) {
        // Both LSP kinds go into one query context, so a single poll fetches them.
        IMOService pollService = new DefaultMOService();

        /** 获取静态LSP */
        LdpInstance ldpInstance = new LdpInstance();
        ldpInstance.setDevID(devID);
        // The query is fixed to VR 0; the LDP LSP and the TE LSP copy these device and VR IDs from
        // the instance.
        ldpInstance.setVrID(0);

        LdpLsp ldpLsp = new LdpLsp();
        AsnTranslatorUtil.copyDevAndVrId(ldpInstance, ldpLsp);
        ldpLsp.setLspAddr(lspAddr);
        ldpLsp.setPrefixLength(LSR_ID_MASK_LEN);
        ldpInstance.addLdpLsps(Arrays.asList(ldpLsp));

        // 查询条件建立
        QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(devID);
        // encode reads vrfName, ldpLsps, lspIndex, outIfaceName, inLabel and outLabel from the
        // attributes requested here.
        queryContext.addQueryAttributes(FeatureName.MPLS, ldpInstance, Arrays.asList("ldpLsps", "vrfName"));
        queryContext.addQueryAttributes(FeatureName.MPLS, ldpLsp, Arrays.asList("lspIndex", "outIfaceName", "outLabel",
                "inLabel", "lspType", "nextHop"));

        /** 获取隧道LSP */
        RsvpTeLsp teLsp = new RsvpTeLsp();
        AsnTranslatorUtil.copyDevAndVrId(ldpInstance, teLsp);
        teLsp.setMplsTunnelEgressLSRId(lspAddr);

        // mplsSessionID and xcIndex requested here drive the filtering in encodeTELsp and the
        // cross-connect lookup in queryTeLspLabel.
        queryContext.addQueryAttributes(FeatureName.MPLS, teLsp, Arrays.asList("incomingIfName", "outgoingIfName",
                "mplsTunnelIngressLSRId", "mplsSessionID", "xcIndex", "mplsTunnelInstance"));

        pollService.addQueryJob(queryContext);
        try {
            pollService.poll();

            // LDP entries are added before TE entries, so they come first in the list.
            encode(queryContext.getQueryResult(LdpInstance.class), rsp);

            encodeTELsp(queryContext.getQueryResult(RsvpTeLsp.class), rsp, devID);
        }
        catch (VMFException e) {
            // A poll failure is reported with isSuccess false and its error code; reason carries
            // the message, and whatever LSPs were encoded before the throw stay in the list.
            rsp.oResult.isSuccess = false;
            rsp.oResult.retCode = e.getErrorCode();
            rsp.oResult.reason = AsnUtil.getBytes(e.getErrorMessage());

            getLogger().error("pollService.poll() failed", e);
        }

    }

    private void queryTeLspLabel(Collection<RsvpTeLsp> lsps, int devID) throws VMFException {
        if (CollectionUtils.isEmpty(lsps)) {
            getLogger().error("lsps is empty.");
            return;
        }

        IMOService pollService = new DefaultMOService();
        QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(devID);
        pollService.addQueryJob(queryContext);

        // Groups LSPs by cross-connect index, since several LSPs can share one; each cross-connect
        // found is later attached to all LSPs under its index.
        Map<Long, Collection<RsvpTeLsp>> xcIndexLSpMap = new HashMap<Long, Collection<RsvpTeLsp>>();
        boolean needQueryCrossConnect = false;
        for (RsvpTeLsp lsp : lsps) {
            if (lsp.getXcIndex() == null) {
                continue;
            }
            needQueryCrossConnect = true;
            Collection<RsvpTeLsp> tmpLsps = xcIndexLSpMap.get(lsp.getXcIndex());
            if (tmpLsps == null) {
                tmpLsps = new ArrayList<RsvpTeLsp>();
                xcIndexLSpMap.put(lsp.getXcIndex(), tmpLsps);
            }
            // One CrossConnect query object is added for each LSP that has an index, with the
            // LSP's device and VR IDs, asking for its in and out labels.
            CrossConnect connect = new CrossConnect();
            AsnTranslatorUtil.copyDevAndVrId(lsp, connect);
            connect.setXcIndex(lsp.getXcIndex());
            tmpLsps.add(lsp);
            queryContext.addQueryAttributes(FeatureName.MPLS, connect, Arrays.asList("xcInLabel", "xcOutLabel"));
        }

        // If no LSP has an index, nothing was queried and the poll is skipped, so every TE entry
        // keeps labels -1.
        if (!needQueryCrossConnect) {
            getLogger().error("needQueryCrossConnect is null.");
            return;
        }

        // Second poll; a VMFException here passes through encodeTELsp up to queryLsps.
        pollService.poll(); // throw VMFException
        Collection<CrossConnect> conns = queryContext.getQueryResult(CrossConnect.class);
        if (CollectionUtils.isEmpty(conns)) {
            getLogger().error("conns is empty.");
            return;
        }
        for (CrossConnect conn : conns) {
            // Cross-connects with no label at all, with no index, or with no LSP under their index
            // are ignored, so the LSPs concerned report labels -1.
            if (conn.getXcInLabel() == null && conn.getXcOutLabel() == null) {
                continue;
            }

            if (conn.getXcIndex() == null) {
                continue;
            }

            Collection<RsvpTeLsp> thisLsps = xcIndexLSpMap.get(conn.getXcIndex());
            if (CollectionUtils.isEmpty(thisLsps)) {
                continue;
            }
            // Every LSP sharing this index gets the same CrossConnect, which encodeTELsp then
            // reads through getKeyRefMos.
            for (RsvpTeLsp lsp : thisLsps) {
                lsp.addKeyRefMo(conn);
            }
        }
    }
}
