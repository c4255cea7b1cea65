/*
 * Collects IS-IS circuits and their neighbour sessions for the interfaces named in the request and
 * returns them as ASN structures. executeTask parses each interface key and groups circuit key
 * conditions by device ID, then polls the circuits with one service, one query context per device.
 * It builds peer conditions only from the circuits that came back and polls the peers the same
 * way. Utility then binds the peers to their circuits before encoding. The circuit poll has to
 * finish before the peer conditions can be built, since each peer condition is keyed from a
 * returned circuit.
 */
package com.huawei.vmf.adapter.route.task.query;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_ctp_model.QAsnIsisCtp;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetIsisSessionReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetIsisSessionRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsCircuit;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsDispPeer;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsSite;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.route.common.Utility;
import com.huawei.vmf.adapter.route.translation.asn.isis.QAsnIsisCtpTranslator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.util.CollectionUtils;

/**
 * 功能描述            :  获取ISIS邻居会话信息
 */
public class GetIsisSessionTask extends AbstractQTask<QAsnGetIsisSessionReq, QAsnGetIsisSessionRsp> {
    @Override
    protected void executeTask(QAsnGetIsisSessionReq req, QAsnGetIsisSessionRsp rsp, Task task) {
        // 先构建ifm接口的条件
        Map<Integer, List<IsCircuit>> circuitConditionMap = this.buildCircuitConditions(req);
        // The conditions are built before the try, so only a VMFException from the two polls or
        // from encoding is turned into the failure code below.
        try {
            // 查询circuit和邻居
            List<IsCircuit> circuits = this.queryIsCirCuit(circuitConditionMap);
            // Interfaces whose circuit query returned nothing get no peer condition, so their
            // neighbours are never queried.
            Map<Integer, List<IsDispPeer>> dispPeerConditionMap = buildDispPeerConditions(circuits);
            List<IsDispPeer> dispPeers = queryDispPeer(dispPeerConditionMap);
            // 处理关系，只是把circuit和邻居绑定起来
            Utility.bindDispPeer2Circuit(circuits, dispPeers);
            // 结果转换
            IAsnTranslator<QAsnIsisCtp, IsCircuit> translator = new QAsnIsisCtpTranslator();
            // The circuits are encoded after binding so that each one carries the peers attached
            // to it.
            Collection<QAsnIsisCtp> isisNbrs = translator.encode(circuits, new AsnTranslationContext());
            // 将结果放到响应中
            if (!CollectionUtils.isEmpty(isisNbrs)) {
                // With no circuits found the list is left as it was, yet the result below is still
                // set to 0, so an empty answer counts as success.
                rsp.isisNbrList.addAll(isisNbrs);
            }
            // 全部成功
            rsp.result.result = 0;
        } catch (VMFException e) {
            // This fixed failure code replaces the error code carried by the exception, and the
            // stack is only logged.
            rsp.result.result = 1107499878;
            getLogger().error("GetIsisSessionTask failed!", e);
        }

    }

    // 构建circuit的查询条件信息
    private Map<Integer, List<IsCircuit>> buildCircuitConditions(QAsnGetIsisSessionReq req) {
        InterfaceFdnParser parser = new InterfaceFdnParser();
        Map<Integer, List<IsCircuit>> circuitConditionMap = new HashMap<>();
        // 遍历所有的端口，填充查询条件
        for (Object obj : req.ctpKeyList) {
            // Each key is cast to QAsnUniResID, so an element of any other type throws
            // ClassCastException.
            Interface ifm = parser.getIndexMo((QAsnUniResID) obj);
            // 根据设备ID把条件分分组
            List<IsCircuit> circuitConditions = circuitConditionMap.get(ifm.getDevID());
            if (circuitConditions == null) {
                circuitConditions = new ArrayList<>();
                circuitConditionMap.put(ifm.getDevID(), circuitConditions);
            }

            // Only the key fields (device, VR and interface name) are set; the poll fills in the
            // rest of the circuit.
            IsCircuit circuit = new IsCircuit();
            // circuit的主键需要填充
            circuit.setDevID(ifm.getDevID());
            circuit.setVrID(ifm.getVrID());
            circuit.setIfName(ifm.getIfName());
            // 填充条件
            circuitConditions.add(circuit);
        }
        return circuitConditionMap;
    }

    // 构建邻居的查询条件信息
    private Map<Integer, List<IsDispPeer>> buildDispPeerConditions(List<IsCircuit> circuits) {
        Map<Integer, List<IsDispPeer>> dispPeerConditionMap = new HashMap<>();

        // 遍历circuit，根据circuit的主键值来填充邻居的条件
        for (IsCircuit circuit : circuits) {
            // 根据设备ID把条件分分组
            List<IsDispPeer> dispPeerConditions = dispPeerConditionMap.get(circuit.getDevID());
            if (dispPeerConditions == null) {
                dispPeerConditions = new ArrayList<>();
                dispPeerConditionMap.put(circuit.getDevID(), dispPeerConditions);
            }

            IsDispPeer dispPeer = new IsDispPeer();
            // circuit的主键需要填充
            dispPeer.setDevID(circuit.getDevID());
            dispPeer.setVrID(circuit.getVrID());
            String simpleIfName = Utility.getSimeIfName(circuit.getIfName());
            // 主键InterfaceName填充为接口名称的简写，ISIS邻居接口是简写类型
            dispPeer.setInterfaceName(simpleIfName);
            // 填充条件
            dispPeerConditions.add(dispPeer);
        }
        return dispPeerConditionMap;
    }
    
    /**
     * Each peer condition is wrapped in its own IsSite and added to its device's context together
     * with the peer itself. After one poll covering all devices, the peers found under every site
     * on every device are merged into one flat list.
     */
    private List<IsDispPeer> queryDispPeer(Map<Integer, List<IsDispPeer>> dispPeerConditionMap) throws VMFException {
        IMOService pollService = new DefaultMOService();
        for(Map.Entry<Integer, List<IsDispPeer>> entry:dispPeerConditionMap.entrySet()) {
            // 新生成一个job，并且指定具体的设备ID
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(entry.getKey());
            
            for(IsDispPeer dispPeer : entry.getValue()){
                //添加一次查询job
                IsSite isSite = new IsSite();
                List<IsDispPeer> dispPeers = new ArrayList<>();
                dispPeers.add(dispPeer);
                isSite.setIsDispPeers(dispPeers);
                // These five peer attribute names are passed with each peer condition; the site
                // itself is added with a null list.
                String[] dispPeerAttrs = {"status", "instanceId", "hostName", "circuitId", "levelType"};
                queryContext.addQueryAttributes(FeatureName.ISISCOMM, isSite, null);
                queryContext.addQueryAttributes(FeatureName.ISISCOMM, dispPeer, Arrays.asList(dispPeerAttrs));
            }
            // 把上下文放到service
            pollService.addQueryJob(queryContext);
        }

        // 统一开始查询
        pollService.poll();

        List<IsDispPeer> dispPeers = new ArrayList<>();
        // 遍历查询结果,然后做数据的转义
        for(Map.Entry<Integer, List<IsDispPeer>> entry:dispPeerConditionMap.entrySet()) {
            // Results are fetched with the same device ID that was passed to the context's
            // constructor.
            QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(entry.getKey());
            Collection<IsSite> results = queryContext.getQueryResult(IsSite.class);
            //无对外结果输出
            if (CollectionUtils.isEmpty(results)){
                continue;
            }
            for (IsSite isSite : results) {
                // Peers from all devices go into one list without any link to their circuit;
                // Utility.bindDispPeer2Circuit matches them up later.
                if (!CollectionUtils.isEmpty(isSite.getIsDispPeers())) {
                    dispPeers.addAll(isSite.getIsDispPeers());
                }
            }
            
        }
        return dispPeers;
    }
    
    /**
     * Works like queryDispPeer but passes no attribute list: each circuit key goes into its own
     * IsSite under its device's context. The circuits from every returned site are merged into one
     * list.
     */
    private List<IsCircuit> queryIsCirCuit(Map<Integer, List<IsCircuit>> circuitConditionMap) throws VMFException {
        IMOService pollService = new DefaultMOService();
        for(Map.Entry<Integer, List<IsCircuit>> entry:circuitConditionMap.entrySet()) {
            // 新生成一个job，并且指定具体的设备ID
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(entry.getKey());

            for(IsCircuit circuit : entry.getValue()){
                //添加一次查询job
                IsSite isSite = new IsSite();
                List<IsCircuit> circuits = new ArrayList<>();
                circuits.add(circuit);
                isSite.setIsCircuits(circuits);
                queryContext.addQueryAttributes(FeatureName.ISISCOMM, isSite, null);
            }
            //  把上下文放到service
            pollService.addQueryJob(queryContext);
        }

        // 统一开始查询
        pollService.poll();

        List<IsCircuit> circuits = new ArrayList<>();
        // 遍历查询结果,然后做数据的转义
        for(Map.Entry<Integer, List<IsCircuit>> entry:circuitConditionMap.entrySet()) {
            QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(entry.getKey());
            Collection<IsSite> results = queryContext.getQueryResult(IsSite.class);
            //无对外结果输出
            if (CollectionUtils.isEmpty(results)){
                continue;
            }
            for (IsSite isSite : results) {
                if (!CollectionUtils.isEmpty(isSite.getIsCircuits())) {
                    circuits.addAll(isSite.getIsCircuits());
                }
            }

        }
        // Only circuits that the poll returned are included, so requested interfaces without an
        // IS-IS circuit drop out here.
        return circuits;
    }
}
