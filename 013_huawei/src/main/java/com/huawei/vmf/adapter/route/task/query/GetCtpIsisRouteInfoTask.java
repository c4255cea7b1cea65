/*
 * Answers a query for IS-IS route information on a list of interfaces. executeTask parses each
 * requested key's FDN into an interface and turns it into an IsCircuit probe holding device, VR
 * and interface name. It then looks up stored circuits in the VMF database by those three fields.
 * encodeInterfaceIsisInfo encodes each stored circuit with encodeIsisInfo, where
 * specialHandleForIsLevel may infer the level from the costs, and groups the results under a
 * rebuilt Interface key. composeCtpRsp then writes one response entry per interface. The result
 * code is 0 on success or when nothing matches, and a fixed error code on VMFException or
 * IllegalArgumentException.
 */
package com.huawei.vmf.adapter.route.task.query;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnCtpIsisRouteInfo;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnCtpIsisRouteInfoList;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnISISRouteInfo;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnISISRouteInfoList;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnGetCtpIsisRouteInfoReq;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnGetCtpIsisRouteInfoRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsCircuit;
import com.huawei.vmf.common.util.JsonUtil;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 功能描述: 根据接口查询ISIS的RouteInfo
 **/
public class GetCtpIsisRouteInfoTask extends AbstractQTask<QAsnGetCtpIsisRouteInfoReq, QAsnGetCtpIsisRouteInfoRsp> {

    private static final OssLog LOGGER = OssLogFactory.getLogger(GetCtpIsisRouteInfoTask.class);

    public GetCtpIsisRouteInfoTask() {
    }

    @Override
    protected void executeTask(QAsnGetCtpIsisRouteInfoReq req, QAsnGetCtpIsisRouteInfoRsp rsp, Task task) {
        LOGGER.warn("entry query ctp isis routeInfo QAsnGetCtpIsisRouteInfoReq executeTask.");
        LOGGER.info("QAsnGetCtpIsisRouteInfoReq is : {}", req);
        // A null or empty key list returns at once, before the try block, so rsp.result is not set
        // by this method.
        if (CollectionUtils.isEmpty(req.lstCtpKey)) {
            return;
        }
        // VMFException and IllegalArgumentException thrown by parsing, the database query or
        // encoding are turned into the fixed error code below; other runtime exceptions are not
        // caught here.
        try {
            InterfaceFdnParser parser = new InterfaceFdnParser();
            // One probe is added per requested key, in request order, and duplicate keys are not
            // merged.
            Collection<IsCircuit> isCircuits = new ArrayList<>(req.lstCtpKey.size());
            for (Object ctpKeyObj : req.lstCtpKey) {
                // The key list is iterated as raw objects, and each element is expected to be a
                // QAsnUniResID.
                QAsnUniResID ctpKey = (QAsnUniResID) ctpKeyObj;
                // The FDN bytes are converted to a string and parsed into an Interface whose
                // device ID, VR ID and interface name become the probe's match fields.
                Interface ifm = parser.getIndexMo(StringUtil.globalString(ctpKey.strFDN));
                LOGGER.warn("parsered interface is: {}", JsonUtil.toJson(ifm));
                IsCircuit isCircuit = new IsCircuit();
                isCircuit.setDevID(ifm.getDevID());
                isCircuit.setVrID(ifm.getVrID());
                isCircuit.setIfName(ifm.getIfName());
                isCircuits.add(isCircuit);
            }
            if (CollectionUtils.isEmpty(isCircuits)) {
                LOGGER.error("GetCtpIsisRouteInfoTask executeTask error, isCircuits is empty.");
                return;
            }

            // 先到数据库查找
            IDao dao = DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null);
            // The probes are matched on devID, vrID and ifName, so more than one stored row can
            // come back for one interface; encodeInterfaceIsisInfo gathers them under a single
            // key.
            Collection<IsCircuit> isCircuitsDb = dao.queryByFields(
                    IsCircuit.class, new String[]{"devID", "vrID", "ifName"}, new ArrayList<>(isCircuits), false);
            // No stored match is not treated as an error: the result is 0 and lstCtpIsisRouteInfo
            // is left as it was, possibly null.
            if (CollectionUtils.isEmpty(isCircuitsDb)) {
                LOGGER.warn("GetCtpIsisRouteInfoTask executeTask error, isCircuitsDb is empty.");
                rsp.result.result = 0;
                return;
            } else {
                LOGGER.warn("isCircuitsDb size is : {}", isCircuitsDb.size());
            }
            // The parser is passed on so the FDN of each response entry is rebuilt from the stored
            // fields rather than copied from the request.
            Map<Interface, List<QAsnISISRouteInfo>> ifms = encodeInterfaceIsisInfo(parser, isCircuitsDb);
            this.composeCtpRsp(rsp, ifms);

            // 设置返回码，0表示处理成功
            rsp.result.result = 0;
        } catch (VMFException | IllegalArgumentException e) {
            // 设置返回的错误码
            rsp.result.result = 1107499878;
            LOGGER.error("GetCtpIsisRouteInfoTask executeTask failed!", e);
        }
    }

    /**
     * 将IS-IS信息进行编码
     * @param parser 接口匹配器基类
     * @param isCircuitsDb IS-IS信息
     * @return ifms IS-IS信息
     */
    private Map<Interface, List<QAsnISISRouteInfo>> encodeInterfaceIsisInfo(
            InterfaceFdnParser parser, Collection<IsCircuit> isCircuitsDb) {
        // The encoded info is grouped by interface, and circuits share a list only when their
        // rebuilt Interface keys are equal under Interface.equals and hashCode.
        QAsnISISRouteInfo qAsnISISRouteInfo;
        Map<Interface, List<QAsnISISRouteInfo>> ifms = new HashMap<>();
        for (IsCircuit isCircuit : isCircuitsDb) {
            qAsnISISRouteInfo = this.encodeIsisInfo(isCircuit);
            Interface ifm = new Interface();
            ifm.setDevID(isCircuit.getDevID());
            ifm.setVrID(isCircuit.getVrID());
            ifm.setIfName(isCircuit.getIfName());
            // The FDN is set before the key is looked up or stored, so it is part of the key's
            // state from the first use.
            String fdn = parser.getFdn(ifm);
            ifm.setFdn(fdn);
            // The first circuit for a key creates a new list, and later ones append to it, so each
            // list keeps database row order.
            if (ifms.get(ifm) != null) {
                ifms.get(ifm).add(qAsnISISRouteInfo);
            } else {
                List<QAsnISISRouteInfo> isisRouteInfoList = new LinkedList<>();
                isisRouteInfoList.add(qAsnISISRouteInfo);
                ifms.put(ifm, isisRouteInfoList);
            }
        }
        return ifms;
    }

    /**
     * 设置CTP_IS-IS路由信息
     * @param rsp 响应消息
     * @param ifms 接口信息
     */
    private void composeCtpRsp(QAsnGetCtpIsisRouteInfoRsp rsp, Map<Interface, List<QAsnISISRouteInfo>> ifms) {
        // The list is created only when absent, so entries already present in the response are
        // kept and new ones are appended.
        if (null == rsp.lstCtpIsisRouteInfo) {
            rsp.lstCtpIsisRouteInfo = new QAsnCtpIsisRouteInfoList();
        }
        for (Map.Entry<Interface, List<QAsnISISRouteInfo>> entry : ifms.entrySet()) {
            QAsnCtpIsisRouteInfo qAsnCtpIsisRouteInfo = new QAsnCtpIsisRouteInfo();
            Interface tempInf = entry.getKey();
            // 设置请求包中的端口信息
            QAsnUniResID qAsnUniResID = new QAsnUniResID();
            // The FDN and MOC are sent as UTF-8 bytes, and the MOC is always the literal "ISIS"
            // whatever the interface type.
            qAsnUniResID.strFDN = tempInf.getFdn().getBytes(StandardCharsets.UTF_8);
            LOGGER.warn("qAsnUniResID.strFDN is: {}, Interface Name: {}", tempInf.getFdn(), tempInf.getIfName());
            qAsnUniResID.neID = tempInf.getDevID();
            LOGGER.warn("qAsnUniResID.neID is: {}, Interface Name: {}", tempInf.getDevID(), tempInf.getIfName());
            qAsnUniResID.strMOC = "ISIS".getBytes(StandardCharsets.UTF_8);
            qAsnCtpIsisRouteInfo.portIndex = qAsnUniResID;

            QAsnISISRouteInfoList qAsnISISRouteInfoList = new QAsnISISRouteInfoList();
            // This lookup returns the same list as entry.getValue(), because the key comes from
            // the entry being iterated.
            qAsnISISRouteInfoList.addAll(ifms.get(tempInf));
            qAsnCtpIsisRouteInfo.lstIsIsRouteInfo = qAsnISISRouteInfoList;

            // Every interface entry is marked successful with retCode 0; there is no per-interface
            // failure path.
            qAsnCtpIsisRouteInfo.poOperResult = new QAsnSingleReturn();
            qAsnCtpIsisRouteInfo.poOperResult.isSuccess = Boolean.TRUE;
            qAsnCtpIsisRouteInfo.poOperResult.retCode = 0;

            // Entries are added in HashMap iteration order, so their order in the response is not
            // tied to the request order.
            rsp.lstCtpIsisRouteInfo.add(qAsnCtpIsisRouteInfo);
        }
    }

    /**
     * 编码IsCircuit
     * @param isCircuit 接口信息
     * @return asn QAsnISISRouteInfo
     */
    private QAsnISISRouteInfo encodeIsisInfo(IsCircuit isCircuit) {
        // The instance ID, both level costs and the level are converted through
        // AsnUtil.bigIntegerValue, and the level is then adjusted below.
        QAsnISISRouteInfo asn = new QAsnISISRouteInfo();
        asn.iISISID = AsnUtil.bigIntegerValue(isCircuit.getInstanceId());
        asn.iISISIfCostLevel1 = AsnUtil.bigIntegerValue(isCircuit.getLevel1Cost());
        asn.iISISIfCostLevel2 = AsnUtil.bigIntegerValue(isCircuit.getLevel2Cost());
        // Maps the boolean flag onto the 1/0 integer the response field carries; a missing flag
        // is reported as 0.
        asn.poTypeP2pEnable = Boolean.TRUE.equals(isCircuit.getTypeP2pEnable()) ? 1 : 0;
        asn.iISISLevel = AsnUtil.bigIntegerValue(isCircuit.getCircuitLevelType());
        // This must run after both costs are set, because the level inference reads them.
        specialHandleForIsLevel(asn);
        return asn;
    }

    /**
     * 获取不同版本，此字段的默认值有所差别，此处做适配处理
     * @param asn QAsnISISRouteInfo 信息
     */
    private void specialHandleForIsLevel(QAsnISISRouteInfo asn) {
        // 因为device下的isis_level只有level_1, level_2和level_1_2三个枚举，
        if (BigInteger.valueOf(-1L).equals(asn.iISISLevel) || asn.iISISLevel == null) {
            // 如果是-1默认值，则需要考虑不同版本间的适配问题
            boolean isLevel1CostValid = asn.iISISIfCostLevel1 != null && asn.iISISIfCostLevel1.intValue() != -1;
            // A cost counts as valid when it is present and not -1. For example, if the level is
            // -1 with a level-1 cost of 10 and a level-2 cost of -1, the level becomes LEVEL_1.
            boolean isLevel2CostValid = asn.iISISIfCostLevel2 != null && asn.iISISIfCostLevel2.intValue() != -1;
            // 然后由cost确定level
            if (isLevel1CostValid && !isLevel2CostValid) {
                asn.iISISLevel = AsnUtil.bigIntegerValue(IsCircuit.CIRCUIT_LEVEL_TYPE_ENUM.LEVEL_1);
            } else if (isLevel2CostValid && !isLevel1CostValid) {
                asn.iISISLevel = AsnUtil.bigIntegerValue(IsCircuit.CIRCUIT_LEVEL_TYPE_ENUM.LEVEL_2);
            } else {
                // This branch covers both costs valid and both costs missing or -1; in either case
                // the level falls back to LEVEL_1_2.
                asn.iISISLevel = AsnUtil.bigIntegerValue(IsCircuit.CIRCUIT_LEVEL_TYPE_ENUM.LEVEL_1_2);
            }
        }
    }
}
