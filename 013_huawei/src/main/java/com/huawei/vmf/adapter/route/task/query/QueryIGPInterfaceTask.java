/*
 * Answers an IGP route query for one interface. It resolves the interface named by the request,
 * loads that interface's IS-IS circuit and multi-topology records from the database, links them
 * onto the interface, and makes two more bind calls on a QueryIGRRouteInfoPublicHandle. It then
 * encodes the IS-IS, OSPF and OSPFv3 data as JSON strings in the name/value list of a single
 * response entry. The bind steps must run before encoding, because the encoders read only what has
 * been attached to the interface as key-ref objects. IS-IS records are matched through string keys
 * made of devID, vrID, ifName and instanceId, joined by underscores.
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
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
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
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Task that fills a QAsnQueryIGRRouteInfoRsp from a QAsnQueryIGRRouteInfoReq; executeTask is the
 * entry point and the other methods are helpers it calls in sequence.
 */
public class QueryIGPInterfaceTask
        extends AbstractQTask<QAsnQueryIGRRouteInfoReq, QAsnQueryIGRRouteInfoRsp> {

    private static final Logger LOGGER = LoggerFactory.getLogger(QueryIGPInterfaceTask.class);
    /**
     * Separator for every lookup key built below. The interface key is the circuit key minus its
     * last segment, which handleIsSiteKeyRefRelation strips by cutting at the last occurrence of
     * this character.
     */
    private static final String LINE = "_";

    @Override
    protected void executeTask(QAsnQueryIGRRouteInfoReq req, QAsnQueryIGRRouteInfoRsp rsp,
            Task task){
        // Starts as 0; only the early exits and a caught VMFException replace it.
        rsp.result.result = 0;
        
        // A null or empty interface list is rejected with this fixed error code before any lookup
        // is made.
        if ( CollectionUtils.isEmpty(req.lstIfInfo)) {
            rsp.result.result = 1107499878;
            return ;
        }
        InterfaceFdnParser ifmFdn = new InterfaceFdnParser();
        // Only the first entry of the list is used and the rest are ignored. If that entry is not
        // a QAsnIGPIfAndIpInfo, the method falls through with result 0 and no route list set.
        Object obj = req.lstIfInfo.get(0);
        if (obj instanceof QAsnIGPIfAndIpInfo) {
            QAsnIGPIfAndIpInfo asn = (QAsnIGPIfAndIpInfo) obj;
            Interface ifm = ifmFdn.getIndexMo(asn.portIndex);
            // The interface name is part of every IS-IS lookup key and query field, so an
            // interface without one is rejected with the same error code as an empty list.
            if(StringUtil.isEmpty( ifm.getIfName())){
                LOGGER.error("QAsnQueryIGRRouteInfoReq req portIndex hasnot ifname: {}", StringUtil.globalString(asn.portIndex.strFDN) );
                rsp.result.result = 1107499878;
                return;
            }
            // The helpers take collections, so the single interface is wrapped in an immutable
            // one-element list.
            List<Interface> reqIfms = Collections.singletonList(ifm);
            try {
                QueryIGRRouteInfoPublicHandle queryIGRRouteInfoPublicHandle = new QueryIGRRouteInfoPublicHandle();
                // IS-IS binding runs first and the OSPF and OSPFv3 binds follow. Only after all
                // three does encode read the attached objects. A VMFException from any of them
                // skips encode, so lstIGPRouteInfo is not set.
                queryAndBindIsisInfo(reqIfms);
                queryIGRRouteInfoPublicHandle.queryAndBindOspfInfo(reqIfms);
                queryIGRRouteInfoPublicHandle.queryAndBindOspfV3Info(reqIfms);
                encode(reqIfms, rsp);
            } catch (VMFException e) {
                // The exception's own error code becomes the response result, replacing the 0 set
                // above.
                rsp.result.result = e.getErrorCode();
                LOGGER.error("QAsnQueryIGRRouteInfoReq error:{}", e);
            }
        }
    }

    /**
     * Builds exactly one QAsnIGPRouteInfo, for the first interface in the collection. Each encoder
     * appends its own named entry to poExAttrList in the order IS-IS, OSPF, OSPFv3, and a protocol
     * with no attached data adds nothing.
     */
    private void encode(Collection<Interface> ifms, QAsnQueryIGRRouteInfoRsp rsp) {
        rsp.lstIGPRouteInfo = new QAsnIGPRouteInfoList();
        InterfaceFdnParser fdnParser = new InterfaceFdnParser();
        Interface ifm = ifms.iterator().next();

        QAsnIGPRouteInfo info = new QAsnIGPRouteInfo();
        info.portIndex = fdnParser.getUniResID(ifm);

        encodeIsisInfo(info, ifm);

        encodeOspfInfo(info, ifm);

        encodeOspfV3Info(info, ifm);

        rsp.lstIGPRouteInfo.add(info);
    }

    /**
     * 封装ISIS的结果返回
     */
    private void encodeIsisInfo(QAsnIGPRouteInfo qAsnIGPRouteInfo, Interface ifm) {
        // These circuits were attached to the interface by handleIsSiteKeyRefRelation. With none
        // attached, no IS-IS entry is written.
        List<IsCircuit> circuits = ifm.getKeyRefMos(IsCircuit.class);
        if (CollectionUtils.isEmpty(circuits)) {
            return;
        }
        
        List<QAsnISISRouteInfo> isisRouteInfos = new LinkedList<>();
        List<QAsnISISRouteInfo> isisV6RouteInfos = new LinkedList<>();
        for (IsCircuit circuit : circuits) {
            // The base entry carries only the instance ID; BFD fields stay at their defaults
            // unless an MT sets them.
            QAsnISISRouteInfo isisRouteInfoAsn  = publicRspConstruct(circuit);
            List<IsCircMt> circMts = circuit.getKeyRefMos(IsCircMt.class);
            // Without MT records, the circuit's own flags decide the list. The same object can go
            // into both lists when both IPv4 and IPv6 are enabled, or into neither when both are
            // off or null.
            if (CollectionUtils.isEmpty(circMts)) {
                LOGGER.warn("circMts is empty!");
                if (Boolean.TRUE.equals(circuit.getIpv6Enable())) {
                    isisV6RouteInfos.add(isisRouteInfoAsn);
                }
                if (Boolean.TRUE.equals(circuit.getIpv4Enable())) {
                    isisRouteInfos.add(isisRouteInfoAsn);
                }
                continue;
            }
            for (IsCircMt mt : circMts) {
                isisRouteInfoAsn = publicRspConstruct(circuit);
                // BFD fields are filled only when the MT reports BFD as enabled. Otherwise they
                // keep the defaults of a new QAsnISISRouteInfo.
                if (Boolean.TRUE.equals(mt.getBfdEnable())) {
                    isisRouteInfoAsn.poBfdEnable = 1;
                    isisRouteInfoAsn.poDetectMultiplier = AsnUtil.intValue(mt.getBfdMultiplierNumber());
                    isisRouteInfoAsn.poMinRxInterval = AsnUtil.intValue(mt.getBfdMinRx());
                    isisRouteInfoAsn.poMinTxInterval = AsnUtil.intValue(mt.getBfdMinTx());
                    // A null FRR flag is treated the same as false, giving 0.
                    isisRouteInfoAsn.poFrrBinding = Boolean.TRUE.equals(mt.getFrrBindingFlag()) ? 1 : 0;
                }
                // Address family 1 sends the circuit to the IPv6 list; any other value sends it to
                // the IPv4 list. Each MT gets its own object, so every entry carries only the BFD
                // values of its own MT.
                if (mt.getAddressFamily() == 1) {
                    isisV6RouteInfos.add(isisRouteInfoAsn);
                } else {
                    isisRouteInfos.add(isisRouteInfoAsn);
                }
            }
        }
        // Called even when both lists are empty, so the attribute list may be created without any
        // IS-IS entry added.
        constructIsisIgpRouteInfoReturn(qAsnIGPRouteInfo, isisRouteInfos, isisV6RouteInfos);
    }
    
    /**
     * 将ISIS组装返回值
     */
    private void constructIsisIgpRouteInfoReturn(QAsnIGPRouteInfo qAsnIGPRouteInfo, List<QAsnISISRouteInfo> isisRouteInfos, List<QAsnISISRouteInfo> isisV6RouteInfos) {
        // Only logs; the method does not return here and continues to the checks below.
        if (CollectionUtils.isEmpty(isisRouteInfos) && CollectionUtils.isEmpty(isisV6RouteInfos)) {
            LOGGER.error("isisRouteInfos is empty, no need to constructIsisIgpRouteInfoReturn!");
        }
        // Creates the list when it is null or empty, so whichever encoder runs first allocates it
        // and later encoders append to it.
        if (CollectionUtils.isEmpty(qAsnIGPRouteInfo.poExAttrList)) {
            qAsnIGPRouteInfo.poExAttrList = new QAsnNVSList();
        }
        if (!CollectionUtils.isEmpty(isisRouteInfos)) {
            QAsnNameAndValueString nameAndValue = new QAsnNameAndValueString();
            // Consumers find the IPv4 IS-IS data under this fixed name, with the JSON array of
            // entries stored as UTF-8 bytes in the value.
            nameAndValue.name = "QAsnISISRouteInfos".getBytes(StandardCharsets.UTF_8);
            String isisRouteInfosStr = JsonUtil.toJson(isisRouteInfos);
            nameAndValue.value = isisRouteInfosStr.getBytes(StandardCharsets.UTF_8);
            qAsnIGPRouteInfo.poExAttrList.add(nameAndValue);
        }
        if(!CollectionUtils.isEmpty(isisV6RouteInfos)) {
            QAsnNameAndValueString nameAndValuePair = new QAsnNameAndValueString();
            // The IPv6 IS-IS entries are stored under a separate name, so either list can appear
            // without the other.
            nameAndValuePair.name = "QAsnISISV6RouteInfos".getBytes(StandardCharsets.UTF_8);
            String isisV6RouteInfosStr = JsonUtil.toJson(isisV6RouteInfos);
            nameAndValuePair.value = isisV6RouteInfosStr.getBytes(StandardCharsets.UTF_8);
            qAsnIGPRouteInfo.poExAttrList.add(nameAndValuePair);
        }
    }

    /**
     * 封装OSPF的结果返回
     */
    private void encodeOspfInfo(QAsnIGPRouteInfo info, Interface ifm) {

        // OSPF area interfaces attached to the interface. An empty result means no OSPF entry is
        // written at all.
        List<AreaInterface> areas = ifm.getKeyRefMos(AreaInterface.class);
        if(CollectionUtils.isEmpty(areas)){
            return;
        }
        LOGGER.warn("encode ospfRouteInfo start.");
        List<QAsnOSPFRouteInfo> ospfRouteInfos = new LinkedList<>();
        for(AreaInterface area : areas){
            QAsnOSPFRouteInfo ospfRouteInfoAsn = new QAsnOSPFRouteInfo();
            // Process ID and configured cost are converted to ASN big integers by AsnUtil.
            ospfRouteInfoAsn.iOSPFID = AsnUtil.bigIntegerValue(area.getProcessId());
            ospfRouteInfoAsn.iOSPFIfCost = AsnUtil.bigIntegerValue(area.getConfigCost());
            // Unlike the OSPFv3 path, the returned flag is ignored here, so the entry is kept even
            // when the area ID cannot be parsed and iOSPFArea stays unset.
            encodeOspfArea(area.getAreaId(), ospfRouteInfoAsn);

            List<Network> networks = area.getKeyRefMos(Network.class);
            // Only the first attached network, if any, contributes an address and wildcard mask.
            encodeNetwork(networks, ospfRouteInfoAsn);
            if(Boolean.TRUE.equals(area.getBfdEnable())){
                ospfRouteInfoAsn.poBfdEnable = 1;
                ospfRouteInfoAsn.poFrrBinding = Boolean.TRUE.equals(area.getFrrBindingFlag()) ? 1 : 0;
                ospfRouteInfoAsn.poDetectMultiplier = AsnUtil.intValue(area.getBfdDetectMultiplierValue());
                ospfRouteInfoAsn.poMinRxInterval = AsnUtil.intValue(area.getBfdMinRxInterval());
                ospfRouteInfoAsn.poMinTxInterval = AsnUtil.intValue(area.getBfdMinTxInterval());
            }else{
                // BFD is written as 0 when the flag is false or null, and the other BFD fields are
                // left unset.
                ospfRouteInfoAsn.poBfdEnable = 0;
            }
            ospfRouteInfos.add(ospfRouteInfoAsn);
        }
        if(CollectionUtils.isEmpty(info.poExAttrList)) {
            info.poExAttrList = new QAsnNVSList();
        }
        QAsnNameAndValueString nameAndValue = new QAsnNameAndValueString();
        // All OSPF area entries for the interface are serialized together as one JSON array under
        // this name.
        nameAndValue.name = "QAsnOSPFRouteInfos".getBytes(StandardCharsets.UTF_8);
        String ospfRouteInfosStr = JsonUtil.toJson(ospfRouteInfos);
        nameAndValue.value = ospfRouteInfosStr.getBytes(StandardCharsets.UTF_8);
        info.poExAttrList.add(nameAndValue);

        LOGGER.warn("encode ospfRouteInfo end, ospfRouteInfos:{}", ospfRouteInfosStr);
    }

    /**
     * 封装OSPFV3的结果返回
     */
    private void encodeOspfV3Info(QAsnIGPRouteInfo info, Interface ifm) {
        List<AreaInterfaceV3> areaIfs = ifm.getKeyRefMos(AreaInterfaceV3.class);
        // Same flow as encodeOspfInfo, but for OSPFv3 area interfaces, with results stored under
        // their own attribute name.
        if(!CollectionUtils.isEmpty(areaIfs)){
            LOGGER.warn("encode ospfV3RouteInfo start.");
            List<QAsnOSPFRouteInfo> ospfRouteInfos = new LinkedList<>();
            for (AreaInterfaceV3 areaIf : areaIfs) {
                QAsnOSPFRouteInfo ospfRouteInfoAsn = new QAsnOSPFRouteInfo();
                ospfRouteInfoAsn.iOSPFID = AsnUtil.bigIntegerValue(areaIf.getProcessId());
                ospfRouteInfoAsn.iOSPFIfCost = AsnUtil.bigIntegerValue(areaIf.getConfigCost());
                // A true return means the area ID failed to parse, so this area interface is left
                // out of the result entirely.
                if (encodeOspfArea(areaIf.getAreaId(), ospfRouteInfoAsn)) {
                    continue;
                }

                encodeNetwork(areaIf.getKeyRefMos(Network.class), ospfRouteInfoAsn);
                if (Boolean.TRUE.equals(areaIf.getBfdEnable())) {
                    ospfRouteInfoAsn.poBfdEnable = 1;
                    ospfRouteInfoAsn.poFrrBinding = Boolean.TRUE.equals(areaIf.getFrrBindingFlag()) ? 1 : 0;
                    ospfRouteInfoAsn.poDetectMultiplier = AsnUtil.intValue(areaIf.getBfdDetectMultiplierValue());
                    ospfRouteInfoAsn.poMinRxInterval = AsnUtil.intValue(areaIf.getBfdMinRxInterval());
                    ospfRouteInfoAsn.poMinTxInterval = AsnUtil.intValue(areaIf.getBfdMinTxInterval());
                } else {
                    ospfRouteInfoAsn.poBfdEnable = 0;
                }
                ospfRouteInfos.add(ospfRouteInfoAsn);
            }
            if(CollectionUtils.isEmpty(info.poExAttrList)) {
                info.poExAttrList = new QAsnNVSList();
            }
            QAsnNameAndValueString nameAndValue = new QAsnNameAndValueString();
            // Uses the same QAsnOSPFRouteInfo shape as OSPF, told apart only by this attribute
            // name.
            nameAndValue.name = "QAsnOSPFV3RouteInfos".getBytes(StandardCharsets.UTF_8);
            String ospfRouteInfosStr = JsonUtil.toJson(ospfRouteInfos);
            nameAndValue.value = ospfRouteInfosStr.getBytes(StandardCharsets.UTF_8);
            info.poExAttrList.add(nameAndValue);

            LOGGER.warn("encode ospfV3RouteInfo end, ospfV3RouteInfos:{}", ospfRouteInfosStr);
        }

    }

    /**
     * Returns true on failure, which callers read as "skip". On success, iOSPFArea holds the value
     * from IpAddressUtil.ipAsLong converted to a big integer. An UnknownHostException is logged
     * rather than propagated.
     */
    private boolean encodeOspfArea(String areaId, QAsnOSPFRouteInfo ospfRouteInfoAsn){
        try {
            ospfRouteInfoAsn.iOSPFArea = AsnUtil.bigIntegerValue(IpAddressUtil.ipAsLong(areaId));
            return false;
        } catch (UnknownHostException e) {
            LOGGER.error("QueryIGPInterfaceTask encodeOspfArea error", e);
            return true;
        }
    }

    /**
     * Null or empty lists leave the network address and mask fields unset.
     */
    private void encodeNetwork(List<Network> networks, QAsnOSPFRouteInfo ospfRouteInfoAsn) {
        if (CollectionUtils.isEmpty(networks)) {
            return;
        }
        // When several networks are attached, only the first one the iterator returns is encoded.
        Network network = networks.iterator().next();
        ospfRouteInfoAsn.iOSPFNetworkAddress = AsnUtil.getBytes(network.getIpAddress());
        ospfRouteInfoAsn.iOSPFNetworkWildcardMask = AsnUtil.getBytes(network.getWildcardMask());
    }

    /**
     * ISIS返回值公共结构处理
     * @param isCircuit  返回参数的共有部分
     */
    private QAsnISISRouteInfo publicRspConstruct(IsCircuit isCircuit) {
        // Shared starting point for every IS-IS entry, so each caller gets a new object holding
        // only the circuit's instance ID.
        QAsnISISRouteInfo isisRouteInfoAsn = new QAsnISISRouteInfo();
        isisRouteInfoAsn.iISISID = AsnUtil.bigIntegerValue(isCircuit.getInstanceId());
        return isisRouteInfoAsn;
    }
    
    /**
     * 查询并封装isis信息
     */
    private void queryAndBindIsisInfo(Collection<Interface> ifms) throws VMFException {
        // key:devID_vrID_ifname value:ifm
        Map<String, Interface> ifmMap = new HashMap<>();

        // 用于存储查询到的ISCircMt信息  key:devID_vrID_ifname_instanceId value:object:isCircMt 
        Map<String, List<IsCircMt>> isCircMtMap = new HashMap<>();

        // 用于存储isCircuit关联关系 key:devID_vrID_ifname_instanceId value:object:isCircuit 
        Map<String, IsCircuit> isCircuitMap = new HashMap<>();
        
        // 先确定有哪些ISIS，再查确定有哪些ISIS的MT
        isCircuitRelationHandle(ifms, ifmMap, isCircuitMap);
        
        // Fills ifmMap again with the same keys and values as the circuit step, so the second put
        // only overwrites identical entries.
        isCircMtRelationHandle(ifms, ifmMap, isCircMtMap);

        // 在map中让关联关系起来
        handleIsSiteKeyRefRelation(ifmMap, isCircMtMap, isCircuitMap);

    }
    
    /**
     * 对isCircuit relation关系进行处理
     */
    private void isCircuitRelationHandle(Collection<Interface> ifms, Map<String, Interface> ifmMap, Map<String, IsCircuit> isCircuitMap) 
            throws VMFException {
        // 构造参数
        List<IsCircuit> indexIsCircuit = new ArrayList<>(ifms.size());
        // Each interface is cached under its three-part key, and a probe circuit with the same
        // three fields is added to the query list.
        for (Interface ifm : ifms) {
            // 用于缓存ifm，用于建立后续关联关系
            ifmMap.put(geneIfmKey(ifm), ifm);
            IsCircuit isisIf = new IsCircuit();
            isisIf.setDevID(ifm.getDevID());
            isisIf.setVrID(ifm.getVrID());
            isisIf.setIfName(ifm.getIfName());
            indexIsCircuit.add(isisIf);
        }
        // 查询有哪些isCircuit
        String[] fieldNamesIsCircuit = new String[]{"devID", "vrID", "ifName"};
        // Queries circuits whose devID, vrID and ifName match any of the probe objects. Results
        // can cover several instance IDs for one interface.
        Collection<IsCircuit> isCircuitList = 
                DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null)
                .queryByFields(IsCircuit.class, fieldNamesIsCircuit, indexIsCircuit, false);
        
        // Keyed with the instance ID, so one interface can map to several circuits. A second
        // circuit with an identical four-part key replaces the first.
        for (IsCircuit isIfData : isCircuitList) {
            isCircuitMap.put(geneIsCircuitKey(isIfData), isIfData);
        }
    }
    
    /**
     * 对isCircMt relation关系进行处理
     */
    private void isCircMtRelationHandle(Collection<Interface> ifms, Map<String, Interface> ifmMap, Map<String, List<IsCircMt>> isCircMtMap) 
            throws VMFException {
        // 构造参数
        List<IsCircMt> indexIsCircMt = new ArrayList<>(ifms.size());
        for (Interface ifm : ifms) {
            ifmMap.put(geneIfmKey(ifm), ifm);
            IsCircMt indexKey = new IsCircMt();
            indexKey.setDevID(ifm.getDevID());
            indexKey.setVrID(ifm.getVrID());
            indexKey.setIfName(ifm.getIfName());
            indexIsCircMt.add(indexKey);
        }
        // 查询有哪些isCircMt
        String[] fieldNamesIsCircMt = new String[]{"devID", "vrID", "ifName"};
        // The MT query matches on the same three fields as the circuit query, so it returns MTs
        // for every instance on these interfaces.
        Collection<IsCircMt> circMts = 
                DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null)
                        .queryByFields(IsCircMt.class, fieldNamesIsCircMt, indexIsCircMt, false);
        
        if (!CollectionUtils.isEmpty(circMts)) {
            for (IsCircMt circMt : circMts) {
                String key = geneIsCircMtey(circMt);
                // Groups MTs under the four-part key that geneIsCircuitKey gives their circuit, so
                // each list can later be attached to exactly one circuit.
                isCircMtMap.computeIfAbsent(key, k -> new ArrayList<>());
                isCircMtMap.get(key).add(circMt);
            }
        }
        LOGGER.warn("isCircMtRelation complete, isCircMtMap is :{}", JsonUtil.toJson(isCircMtMap));
    }
    
    /**
     * 构建KeyRef关系
     */
    private void handleIsSiteKeyRefRelation(Map<String, Interface> ifmMap, Map<String, List<IsCircMt>> isCircMtMap, Map<String, IsCircuit> isCircuitMap) {
        // key:devID+vrID+ifName, value: ifm对象
        for (Map.Entry<String, Interface> ifmKV : ifmMap.entrySet()) {
            Interface ifm = ifmKV.getValue();
            // 与IsCircuit建立关系 
            for (Map.Entry<String, IsCircuit> isCircuitKV : isCircuitMap.entrySet()) {
                // 用于根据isCircuitMap中的key与ifmMap中的key建立关联关系
                String isCircuitMapkey = isCircuitKV.getKey();
                // Strips the instance segment to get the interface key, for example "d1_v1_GE0_7"
                // becomes "d1_v1_GE0". The loop compares every circuit against every interface.
                String keyToMatchIfm = isCircuitMapkey.substring(0, isCircuitMapkey.lastIndexOf(LINE));
                // 用于跳过未匹配的数据
                if (!ifmKV.getKey().equals(keyToMatchIfm)){
                    continue;
                }
                
                IsCircuit isCircuit = isCircuitKV.getValue();
                if (isCircuit != null) {
                    ifm.addKeyRefMo(isCircuit);
                    // 与IsCircMt建立关系 
                    List<IsCircMt> isCircMts = isCircMtMap.get(isCircuitMapkey);
                    if (!CollectionUtils.isEmpty(isCircMts)) {
                        for (IsCircMt mt : isCircMts) {
                            if (mt != null) {
                                isCircuit.addKeyRefMo(mt);
                            }
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Four-part MT key: devID, vrID, ifName and instanceId. It must stay identical in format to
     * geneIsCircuitKey for the MT lookup to match.
     */
    private String geneIsCircMtey(IsCircMt isCircMt) {
        return isCircMt.getDevID() + LINE + isCircMt.getVrID() + LINE + isCircMt.getIfName() + LINE + isCircMt.getInstanceId();
    }

    /**
     * Circuit key in the same format as the MT key, for example "d1_v1_GE0_7" for devID d1, vrID
     * v1, ifName GE0 and instance 7.
     */
    private String geneIsCircuitKey(IsCircuit isCircuit) {
        return isCircuit.getDevID() + LINE + isCircuit.getVrID() + LINE + isCircuit.getIfName() + LINE + isCircuit.getInstanceId();
    }
    
    /**
     * Three-part interface key. It equals a circuit key with its final "_instanceId" segment
     * removed.
     */
    private String geneIfmKey(Interface ifm) {
        return ifm.getDevID() + LINE + ifm.getVrID() + LINE + ifm.getIfName();
    }
}
