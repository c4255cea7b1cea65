/*
 * Answers an IGP configuration query for a list of interfaces. Each requested port index is
 * resolved to an interface object, and interfaces without a name are dropped. A shared handle then
 * attaches IS-IS, OSPF and OSPFv3 configuration to the remaining interfaces. Encoding builds one
 * route-info record per interface in request order: it writes the port index, then appends
 * protocol data as name/value pairs whose values are JSON text. IS-IS pairs are added first, then
 * OSPF, then OSPFv3, and each step reuses the extension list left by the step before. A
 * VMFException from binding or encoding becomes the response result code.
 */
package com.huawei.vmf.adapter.route.task.query;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnIGPIfAndIpInfo;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnIGPRouteInfo;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnIGPRouteInfoList;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnISISRouteInfo;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnOSPFRouteInfo;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnQueryIGRRouteInfoReq;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnQueryIGRRouteInfoRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.IpAddressUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsCircMt;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsCircuit;
import com.huawei.vmf.adapter.fservice.route.model.ospf.AreaInterface;
import com.huawei.vmf.adapter.fservice.route.model.ospf.AreaInterfaceV3;
import com.huawei.vmf.adapter.fservice.route.model.ospf.Network;
import com.huawei.vmf.common.util.JsonUtil;

import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 查询IGP协议配置信息
 *
 */
public class QueryIGRRouteInfosReqTask extends AbstractQTask<QAsnQueryIGRRouteInfoReq, QAsnQueryIGRRouteInfoRsp> {

    /**
     * Used by the OSPF encoders to log area ID parse failures; the other paths log through
     * getLogger().
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(QueryIGRRouteInfosReqTask.class);

    @Override
    protected void executeTask(QAsnQueryIGRRouteInfoReq req, QAsnQueryIGRRouteInfoRsp rsp, Task task) {
        // The result stays 0 unless the empty-request check or a caught VMFException overwrites
        // it.
        rsp.result.result = 0;

        // 检查查询参数
        if (CollectionUtils.isEmpty(req.lstIfInfo)) {
            // A null or empty interface list returns at once with this code, and no route list is
            // built.
            rsp.result.result = 1107499878;
            return;
        }

        // 获取目标IFM对象
        List<Interface> reqIfms = new ArrayList<Interface>(req.lstIfInfo.size());
        InterfaceFdnParser ifmFdn = new InterfaceFdnParser();
        for (int index = 0; index < req.lstIfInfo.size(); index++) {
            QAsnIGPIfAndIpInfo asn = (QAsnIGPIfAndIpInfo) req.lstIfInfo.get(index);
            // Each request entry's port index is resolved to an interface object through the FDN
            // parser.
            Interface ifm = ifmFdn.getIndexMo(asn.portIndex);
            // Interfaces with an empty name are logged and skipped, so the response can hold fewer
            // records than the request. If every entry is skipped, binding and encoding run on an
            // empty list.
            if (StringUtil.isEmpty(ifm.getIfName())) {
                getLogger().error("QAsnQueryIGRRouteInfoReq req portIndex hasnot ifname:"
                    + StringUtil.globalString(asn.portIndex.strFDN));
                continue;
            }
            reqIfms.add(ifm);
        }

        // 查询IFM下isis,ospf配置信息，并封装给igp object
        try {
            // The three bind calls run before encode. Encode reads IS-IS circuits and OSPF area
            // interfaces through getKeyRefMos on these same Interface objects.
            QueryIGRRouteInfoPublicHandle queryIGRRouteInfoPublicHandle = new QueryIGRRouteInfoPublicHandle();
            queryIGRRouteInfoPublicHandle.queryAndBindIsisInfo(reqIfms);
            queryIGRRouteInfoPublicHandle.queryAndBindOspfInfo(reqIfms);
            queryIGRRouteInfoPublicHandle.queryAndBindOspfV3Info(reqIfms);

            encode(reqIfms, rsp);
        } catch (VMFException e) {
            // The error code replaces 0. Later steps in the try block are skipped.
            rsp.result.result = e.getErrorCode();
            getLogger().error("QAsnQueryIGRRouteInfoReq error:" + e);
        }
    }

    /***
     * 编码响应
     *
     * @param ifms
     * @param rsp
     */
    private void encode(Collection<Interface> ifms, QAsnQueryIGRRouteInfoRsp rsp) {
        // A new list replaces any previous value, so each call yields exactly one record per
        // interface that passed the name check.
        rsp.lstIGPRouteInfo = new QAsnIGPRouteInfoList();
        InterfaceFdnParser fdnParser = new InterfaceFdnParser();
        for (Interface ifm : ifms) {
            QAsnIGPRouteInfo info = new QAsnIGPRouteInfo();
            info.portIndex = fdnParser.getUniResID(ifm);
            // The order matters: the IS-IS step may create poExAttrList, and the OSPF and OSPFv3
            // steps append to it.
            encodeIsisInfo(info, ifm);
            encodeOspfInfo(info, ifm);
            encodeOspfV3Info(info, ifm);

            rsp.lstIGPRouteInfo.add(info);
        }
    }

    /***
     * 封装isis实例
     *
     * @param qAsnIGPRouteInfo
     * @param ifm
     */
    private void encodeIsisInfo(QAsnIGPRouteInfo qAsnIGPRouteInfo, Interface ifm) {
        // Without circuits no IS-IS pairs are written at all. By contrast, circuits that have
        // neither family enabled still lead to both pairs, holding empty lists.
        List<IsCircuit> circuits = ifm.getKeyRefMos(IsCircuit.class);
        if (!CollectionUtils.isEmpty(circuits)) {
            List<QAsnISISRouteInfo> isisRouteInfos = new LinkedList<>();
            List<QAsnISISRouteInfo> isisV6RouteInfos = new LinkedList<>();
            // A circuit enabled for both families contributes one record to each list. A null flag
            // counts as disabled.
            for (IsCircuit circuit : circuits) {
                // IPv6使能的circuit
                if (circuit.getIpv6Enable() != null && circuit.getIpv6Enable()) {
                    QAsnISISRouteInfo isisRouteInfoAsn = publicRspConstruct(circuit);
                    // For IPv6, costs come from the circuit's multi-topology children, not from
                    // the circuit's own level costs.
                    List<IsCircMt> circMts = circuit.getKeyRefMos(IsCircMt.class);

                    // AFI为IPv6的IsCircMt
                    circMts = circMts.stream()
                        .filter(isCircMtItem -> isCircMtItem.getAddressFamily().equals(1))
                        .collect(Collectors.toList());

                    // 查询不到IsCircMt则不填开销，多实例信息会封装在QAsnIGPRouteInfo的poExAttrList属性中
                    handleIsisV6Cost(circuit, isisRouteInfoAsn, circMts);
                    isisV6RouteInfos.add(isisRouteInfoAsn);
                }

                // IPv4使能的circuit
                if (circuit.getIpv4Enable() != null && circuit.getIpv4Enable()) {
                    QAsnISISRouteInfo isisRouteInfoAsn = publicRspConstruct(circuit);
                    // For IPv4, the level 1 and level 2 costs are taken directly from the circuit.
                    isisRouteInfoAsn.iISISIfCostLevel1 = AsnUtil.bigIntegerValue(circuit.getLevel1Cost());
                    isisRouteInfoAsn.iISISIfCostLevel2 = AsnUtil.bigIntegerValue(circuit.getLevel2Cost());
                    isisRouteInfos.add(isisRouteInfoAsn);
                }
            }

            // Both the IPv4 and the IPv6 pairs are written whenever the circuit list is non-empty,
            // even if one of the two lists is empty.
            constructIsisIgpRouteInfoReturn(qAsnIGPRouteInfo, isisRouteInfos, isisV6RouteInfos);
        }
    }

    /**
     * Fills the fields that the IPv4 and IPv6 records share: instance ID, point-to-point flag and
     * level type. Costs are set by the caller.
     */
    private QAsnISISRouteInfo publicRspConstruct(IsCircuit isCircuit) {
        QAsnISISRouteInfo isisRouteInfoAsn = new QAsnISISRouteInfo();
        isisRouteInfoAsn.iISISID = AsnUtil.bigIntegerValue(isCircuit.getInstanceId());
        // A missing p2p flag on the circuit is reported as 0.
        isisRouteInfoAsn.poTypeP2pEnable = Boolean.TRUE.equals(isCircuit.getTypeP2pEnable()) ? 1
            : 0;
        // A circuit with no level type is reported as LEVEL_1_2.
        isisRouteInfoAsn.iISISLevel = AsnUtil.bigIntegerValue(isCircuit.getCircuitLevelType() == null
            ? IsCircuit.CIRCUIT_LEVEL_TYPE_ENUM.LEVEL_1_2 : isCircuit.getCircuitLevelType());
        return isisRouteInfoAsn;
    }

    private void constructIsisIgpRouteInfoReturn(QAsnIGPRouteInfo qAsnIGPRouteInfo,
        List<QAsnISISRouteInfo> isisRouteInfos, List<QAsnISISRouteInfo> isisV6RouteInfos) {
        // 返回值
        if (org.springframework.util.CollectionUtils.isEmpty(qAsnIGPRouteInfo.poExAttrList)) {
            qAsnIGPRouteInfo.poExAttrList = new QAsnNVSList();
        }
        QAsnNameAndValueString nameAndValue = new QAsnNameAndValueString();
        // The pair name tells the reader which protocol and family the JSON value belongs to.
        nameAndValue.name = "QAsnISISRouteInfos".getBytes(StandardCharsets.UTF_8);
        String isisRouteInfosStr = JsonUtil.toJson(isisRouteInfos);
        nameAndValue.value = isisRouteInfosStr.getBytes(StandardCharsets.UTF_8);
        qAsnIGPRouteInfo.poExAttrList.add(nameAndValue);

        // 多实例IPv6
        QAsnNameAndValueString nameAndValuePair = new QAsnNameAndValueString();
        nameAndValuePair.name = "QAsnISISV6RouteInfos".getBytes(StandardCharsets.UTF_8);
        String isisV6RouteInfosStr = JsonUtil.toJson(isisV6RouteInfos);
        nameAndValuePair.value = isisV6RouteInfosStr.getBytes(StandardCharsets.UTF_8);
        qAsnIGPRouteInfo.poExAttrList.add(nameAndValuePair);
    }

    /**
     * Copies the peer hold max cost timer as an int into poOperMask. The field is left untouched
     * when the timer is null. This is called only for IPv6 circuits that have a matching IsCircMt.
     */
    private void encodeIsisv6PeerHoldMaxCostTimer(IsCircuit isCircuit, QAsnISISRouteInfo isisRouteInfoAsn) {
        if (isCircuit.getPeerHoldMaxCostTimer() != null) {
            isisRouteInfoAsn.poOperMask = isCircuit.getPeerHoldMaxCostTimer().intValue();
        }
    }

    /***
     * 封装ospf实例
     *
     * @param info
     * @param ifm
     */
    private void encodeOspfInfo(QAsnIGPRouteInfo info, Interface ifm) {
        // One OSPF record is built per area interface bound to this interface. No OSPF pair is
        // written when there are none.
        List<AreaInterface> areas = ifm.getKeyRefMos(AreaInterface.class);
        if (!CollectionUtils.isEmpty(areas)) {
            List<QAsnOSPFRouteInfo> ospfRouteInfos = new LinkedList<>();
            for (AreaInterface area : areas) {
                QAsnOSPFRouteInfo ospfRouteInfoAsn = new QAsnOSPFRouteInfo();
                // Defaults are applied first, so fields not set below, or left unset after a parse
                // failure, keep the default value.
                AsnUtil.setDefaultAsnValue(ospfRouteInfoAsn);
                ospfRouteInfoAsn.iOSPFID = AsnUtil.bigIntegerValue(area.getProcessId());

                try {
                    // The dotted area ID is converted to a number. If it cannot be parsed, the
                    // error is logged, iOSPFArea keeps its default, and the record is still added.
                    ospfRouteInfoAsn.iOSPFArea = AsnUtil.bigIntegerValue(IpAddressUtil.ipAsLong(area.getAreaId()));
                } catch (UnknownHostException e) {
                    LOGGER.error("QueryIGRRouteInfoReqTask encodeOspfInfo error", e);
                }

                ospfRouteInfoAsn.iOSPFIfCost = AsnUtil.bigIntegerValue(area.getConfigCost());

                // ip+网络类型联合主键
                int networkType = area.getNetworkType();
                List<Network> networks = area.getKeyRefMos(Network.class);
                if (!CollectionUtils.isEmpty(networks)) {
                    // Only the first bound Network is used; any others are ignored.
                    Network network = networks.iterator().next();
                    ospfRouteInfoAsn.iOSPFNetworkAddress = AsnUtil.getBytes(network.getIpAddress());
                    ospfRouteInfoAsn.iOSPFNetworkAddress = AsnUtil
                        .getBytes(network.getIpAddress() + "_" + networkType);
                    ospfRouteInfoAsn.iOSPFNetworkWildcardMask = AsnUtil.getBytes(network.getWildcardMask());
                } else {
                    // Without a Network the key carries only the type. For example, type 2 gives
                    // "_2".
                    ospfRouteInfoAsn.iOSPFNetworkAddress = AsnUtil
                        .getBytes("_" + networkType);
                }

                ospfRouteInfos.add(ospfRouteInfoAsn);
            }

            // 返回值
            if (org.springframework.util.CollectionUtils.isEmpty(info.poExAttrList)) {
                info.poExAttrList = new QAsnNVSList();
            }
            QAsnNameAndValueString nameAndValue = new QAsnNameAndValueString();
            nameAndValue.name = "QAsnOSPFRouteInfos".getBytes(StandardCharsets.UTF_8);
            String ospfRouteInfosStr = JsonUtil.toJson(ospfRouteInfos);
            nameAndValue.value = ospfRouteInfosStr.getBytes(StandardCharsets.UTF_8);
            info.poExAttrList.add(nameAndValue);
        }
    }

    /***
     * 封装ospf V3实例
     *
     * @param info
     * @param ifm
     */
    private void encodeOspfV3Info(QAsnIGPRouteInfo info, Interface ifm) {
        // Mirrors encodeOspfInfo for OSPFv3 area interfaces, except that no Network lookup is
        // done. The address key is always "_" plus the network type.
        List<AreaInterfaceV3> areaIfs = ifm.getKeyRefMos(AreaInterfaceV3.class);
        if (!CollectionUtils.isEmpty(areaIfs)) {
            List<QAsnOSPFRouteInfo> ospfRouteInfos = new LinkedList<QAsnOSPFRouteInfo>();
            for (AreaInterfaceV3 areaIf : areaIfs) {
                QAsnOSPFRouteInfo ospfRouteInfoAsn = new QAsnOSPFRouteInfo();
                AsnUtil.setDefaultAsnValue(ospfRouteInfoAsn);
                ospfRouteInfoAsn.iOSPFID = AsnUtil.bigIntegerValue(areaIf.getProcessId());

                try {
                    ospfRouteInfoAsn.iOSPFArea = AsnUtil.bigIntegerValue(IpAddressUtil.ipAsLong(areaIf.getAreaId()));
                } catch (UnknownHostException e) {
                    // This uses the same log text as the OSPF encoder, so the log alone does not
                    // tell which protocol failed.
                    LOGGER.error("QueryIGRRouteInfoReqTask encodeOspfInfo error", e);
                }

                ospfRouteInfoAsn.iOSPFIfCost = AsnUtil.bigIntegerValue(areaIf.getConfigCost());

                // ip+网络类型联合主键
                int networkType = areaIf.getNetworkType();
                ospfRouteInfoAsn.iOSPFNetworkAddress = AsnUtil
                    .getBytes("_" + networkType);
                ospfRouteInfos.add(ospfRouteInfoAsn);
            }

            // 返回值
            if (org.springframework.util.CollectionUtils.isEmpty(info.poExAttrList)) {
                info.poExAttrList = new QAsnNVSList();
            }

            QAsnNameAndValueString nameAndValue = new QAsnNameAndValueString();
            nameAndValue.name = "QAsnOSPFV3RouteInfos".getBytes(StandardCharsets.UTF_8);
            String ospfRouteInfosStr = JsonUtil.toJson(ospfRouteInfos);
            nameAndValue.value = ospfRouteInfosStr.getBytes(StandardCharsets.UTF_8);
            info.poExAttrList.add(nameAndValue);
        }
    }

    /** 使用第一个IsCircMt的开销填充IPv6的ISIS信息 */
    private void handleIsisV6Cost(IsCircuit isCircuit, QAsnISISRouteInfo isisRouteInfoAsn, List<IsCircMt> circMts) {
        // With no IPv6 IsCircMt, the record keeps no costs and no timer value but is still added
        // by the caller.
        if (CollectionUtils.isNotEmpty(circMts)) {
            // Only the first matching IsCircMt supplies the costs and gates the timer.
            IsCircMt circMt = circMts.iterator().next();
            isisRouteInfoAsn.iISISIfCostLevel1 = AsnUtil.bigIntegerValue(circMt.getLevel1Cost());
            isisRouteInfoAsn.iISISIfCostLevel2 = AsnUtil.bigIntegerValue(circMt.getLevel2Cost());

            // peerHoldMaxCost信息
            encodeIsisv6PeerHoldMaxCostTimer(isCircuit, isisRouteInfoAsn);
        }
    }
}
