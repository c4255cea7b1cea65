/*
 * Answers a request for the DCN ports of a list of network elements (NEs) by running two batched
 * device queries and joining their results. executeTask first records the requested NE IDs. It
 * then polls DCNInterface objects (feature DCN) and IPv4 unicast UniAf objects of the
 * "__dcn_vpn__" VRF (feature RM) for every NE, and flattens each NE's UniAf topologies into
 * routes. Each interface is paired with a route whose interface name parses to the same frame,
 * slot, subslot and port, and each pair becomes one QAsnNEECCPortInfo in the response. Per-NE
 * query failures are appended to the QAsnErrInfoReturn given to the constructor, whose result code
 * is set from that list at the end.
 */
package com.huawei.trans.communication.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnPortIndex;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnGetNEECCPortInfoReq;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnGetNEECCPortInfoRsp;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnNEECCType;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnNEECCTypeList;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnNEECCPortInfo;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.FDNUtil;
import com.huawei.vmf.adapter.common.fdn.PortUniResIDParser;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.dcn.model.DCNInterface;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.route.model.Route;
import com.huawei.vmf.adapter.fservice.route.model.Topology;
import com.huawei.vmf.adapter.fservice.route.model.UniAf;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.springframework.util.CollectionUtils;

/**
 * DCN协议端口查询<br/>
 * Implementation GetNEECCPortInfoTask
 */
public class GetNEECCPortInfoTask extends AbstractQTask<QAsnGetNEECCPortInfoReq, QAsnGetNEECCPortInfoRsp> {
    
    /**
     * 网元ID列表
     */
    private List<Integer> neIdList = null;
    
    /**
     * 错误返回信息
     */
    private QAsnErrInfoReturn ret = null;
    
    /**
     * The caller owns ret and reads it after the task runs; this task only appends to its error
     * list and overwrites its result field.
     */
    public GetNEECCPortInfoTask(QAsnErrInfoReturn ret) {
        this.ret = ret;
    }
    
    /**
     * Order matters: neIdList must be filled before queryDcnInfFromDev, which takes its loop bound
     * from it, and dealReturnErrInfo must run last because it replaces any result code set by a
     * failed poll with one derived only from the accumulated error list.
     */
    @Override
    protected void executeTask(@SuppressWarnings("rawtypes") QAsnGetNEECCPortInfoReq req,
        @SuppressWarnings("rawtypes") QAsnGetNEECCPortInfoRsp rsp, Task task) {
        // 获取网元ID列表
        neIdList = getNeIdList(req);
        Map<Integer, Collection<DCNInterface>> ifEnableMap = queryDcnInfFromDev(req);
        Map<Integer, Collection<UniAf>> eccActiveMap = queryUniAfFromDev(req);
        // Routes come only from the UniAf query; an NE whose UniAf result is null gets no entry
        // here and is later skipped entirely.
        Map<Integer, Collection<Route>> routeMap = queryRouteFromUniAfs(eccActiveMap);
        dealQueryResults(neIdList, rsp, ifEnableMap, routeMap);
        dealReturnErrInfo(ret);
    }
    
    /**
     * Builds one DCNInterface query job per requested NE, polls all of them in a single batch, and
     * returns each NE's result collection keyed by NE ID; relies on neIdList having the same
     * length as req.neList.
     */
    private Map<Integer, Collection<DCNInterface>> queryDcnInfFromDev(QAsnGetNEECCPortInfoReq req) {
        QAsnNEECCTypeList asnReqList = req.neList;
        QAsnNEECCType asnType = null;
        IMOService pollService = new DefaultMOService();
        QuerySchemaTranslatorContext queryContext = null;
        DCNInterface mo = null;
        
        /** （网元ID，查询请求）集 */
        HashMap<Integer, DCNInterface> neMoMap = new HashMap<Integer, DCNInterface>();
        final int size = neIdList.size();
        for (int i = 0; i < size; i++) {
            asnType = (QAsnNEECCType) asnReqList.get(i);
            queryContext = new QuerySchemaTranslatorContext(asnType.neID);
            mo = getDcnInfMO(asnType);
            // Keyed by NE ID, so a duplicated ID in the request keeps only its last query object
            // and its results appear once.
            neMoMap.put(asnType.neID, mo);
            
            queryContext.addQueryAttributes(FeatureName.DCN, mo, null);
            pollService.addQueryJob(queryContext);
        }
        
        try {
            // A failure of the whole poll is logged and not rethrown; the collection loop below
            // still runs for every NE and records any per-object errors.
            pollService.poll();
        }
        catch (VMFException e) {
            ret.result = 1107499878;
            getLogger().error("Error message->Fail to query DCNInterface mo", e);
        }
        
        HashMap<Integer, Collection<DCNInterface>> queryResults = new HashMap<Integer, Collection<DCNInterface>>();
        for (Map.Entry<Integer, DCNInterface> devId : neMoMap.entrySet()) {
            // Checks the error state of the exact MO submitted for this NE, so neMoMap must hold
            // the same instances that were added to the query jobs.
            procDevQueryResult(devId.getKey(), pollService, devId.getValue());
            queryContext = pollService.getQueryContext(devId.getKey());
            Collection<DCNInterface> result = queryContext.getQueryResult(DCNInterface.class);
            queryResults.put(devId.getKey(), result);
        }
        
        return queryResults;
    }
    
    /**
     * Same batched pattern as queryDcnInfFromDev, but the loop bound comes directly from
     * req.neList and the query targets the RM feature with a UniAf filter.
     */
    private Map<Integer, Collection<UniAf>> queryUniAfFromDev(QAsnGetNEECCPortInfoReq req) {
        QAsnNEECCTypeList asnReqList = req.neList;
        QAsnNEECCType asnType = null;
        IMOService pollService = new DefaultMOService();
        QuerySchemaTranslatorContext queryContext = null;
        UniAf mo = null;
        
        /** （网元ID，查询请求）集 */
        HashMap<Integer, UniAf> neMoMap = new HashMap<Integer, UniAf>();
        for (int i = 0, size = asnReqList.size(); i < size; i++) {
            asnType = (QAsnNEECCType) asnReqList.get(i);
            queryContext = new QuerySchemaTranslatorContext(asnType.neID);
            mo = getUniAfMO(asnType);
            neMoMap.put(asnType.neID, mo);
            
            queryContext.addQueryAttributes(FeatureName.RM, mo, null);
            pollService.addQueryJob(queryContext);
        }
        
        try {
            pollService.poll();
        }
        catch (VMFException e) {
            ret.result = 1107499878;
            getLogger().error("Error message->Fail to query UniAf mo", e);
        }
        
        HashMap<Integer, Collection<UniAf>> queryResults = new HashMap<Integer, Collection<UniAf>>();
        for (Map.Entry<Integer, UniAf> devId : neMoMap.entrySet()) {
            procDevQueryResult(devId.getKey(), pollService, devId.getValue());
            queryContext = pollService.getQueryContext(devId.getKey());
            Collection<UniAf> result = queryContext.getQueryResult(UniAf.class);
            queryResults.put(devId.getKey(), result);
        }
        
        return queryResults;
    }
    
    /**
     * Returns an empty map for a null input; entries with a null UniAf collection are dropped
     * rather than mapped to an empty list.
     */
    private Map<Integer, Collection<Route>> queryRouteFromUniAfs(Map<Integer, Collection<UniAf>> uniAfMap) {
        HashMap<Integer, Collection<Route>> routeMap = new HashMap<Integer, Collection<Route>>();
        if (null != uniAfMap) {
            Collection<UniAf> uniAfList = null;
            Collection<Route> routeList = null;
            for (Map.Entry<Integer, Collection<UniAf>> entry : uniAfMap.entrySet()) {
                uniAfList = entry.getValue();
                if (null != uniAfList) {
                    routeList = getRouteListFromUniAfs(uniAfList);
                    routeMap.put(entry.getKey(), routeList);
                }
            }
        }
        return routeMap;
    }
    
    /**
     * Concatenates the routes of every non-null topology of every UniAf into one list, e.g. two
     * UniAfs whose topologies hold 2 and 3 routes yield 5 routes; null topology lists, null
     * topologies and empty route sets add nothing.
     */
    private Collection<Route> getRouteListFromUniAfs(Collection<UniAf> uniAfList) {
        Collection<Topology> topoList = null;
        Collection<Route> routeList = new ArrayList<Route>();
        for (UniAf uniAf : uniAfList) {
            topoList = uniAf.getTopologys();
            if (null != topoList) {
                for (Topology topo : topoList) {
                    if (null != topo && !CollectionUtils.isEmpty(topo.getRoutes())) {
                        routeList.addAll(topo.getRoutes());
                    }
                }
            }
        }
        return routeList;
    }
    
    private DCNInterface getDcnInfMO(QAsnNEECCType asnType) {
        DCNInterface mo = new DCNInterface();
        mo.setDevID(asnType.neID);
        
        return mo;
    }
    
    /**
     * Query template: only objects of this NE in the VRF named "__dcn_vpn__" with the IPv4 unicast
     * address family are requested.
     */
    private UniAf getUniAfMO(QAsnNEECCType asnType) {
        UniAf mo = new UniAf();
        mo.setDevID(asnType.neID);
        mo.setVrfName("__dcn_vpn__");
        mo.setAfType(UniAf.AF_TYPE_ENUM.IPV4UNICAST);
        
        return mo;
    }
    
    /**
     * For each NE present in both maps, indexes its interfaces by parsed port position plus NE ID.
     * It then walks that NE's routes and emits one port info whenever a route's interface name
     * resolves to an indexed position.
     */
    private void dealQueryResults(List<Integer> neIdList, QAsnGetNEECCPortInfoRsp rsp, Map<Integer, Collection<DCNInterface>> ifEnableMap,
        Map<Integer, Collection<Route>> routeMap) {
        if (null != neIdList && !neIdList.isEmpty()) {
            QAsnNEECCPortInfo portInfo = null;
            Collection<DCNInterface> mos = null;
            DCNInterface infMo = null;
            Route routeMo = null;
            String infName = "";
            PortObj portObj = null;
            HashMap<PortObj, DCNInterface> infPortMap = new HashMap<PortObj, DCNInterface>();
            
            if (null != ifEnableMap && null != routeMap) {
                for (int neId : neIdList) {
                    // An NE missing from either map contributes nothing to the response.
                    if (null != ifEnableMap.get(neId) && null != routeMap.get(neId)) {
                        // 取出当前网元上启用了DCN协议的DCN端口信息队列
                        mos = ifEnableMap.get(neId);
                        
                        Iterator<DCNInterface> itr = mos.iterator();
                        while (itr.hasNext()) {
                            infMo = itr.next();
                            infName = infMo.getIfName();
                            portObj = new PortObj();
                            parsePortUniRes(infName, portObj);// 解析端口信息
                            portObj.devID = neId;
                            
                            // Two interfaces whose names parse to the same position collide here,
                            // and the later one replaces the earlier.
                            infPortMap.put(portObj, infMo);
                        }
                        
                        // 取出当前网元上状态为可达的DCN端口信息队列
                        Collection<Route> routList = routeMap.get(neId);
                        Iterator<Route> itr1 = routList.iterator();
                        while (itr1.hasNext()) {
                            routeMo = itr1.next();
                            infName = routeMo.getIfName();
                            
                            if (null == portObj) {
                                portObj = new PortObj();
                            }
                            parsePortUniRes(infName, portObj);
                            portObj.devID = neId;
                            
                            // Equality ignores cliName, so matching depends only on NE ID, frame,
                            // slot, subslot and port.
                            if (null != infPortMap.get(portObj)) {
                                // 将端口信息添加到返回消息中
                                infMo = infPortMap.get(portObj);
                                // Removing the matched interface means each interface is reported
                                // at most once, for the first route that reaches it; later routes
                                // on the same port add nothing.
                                infPortMap.remove(portObj);
                                portInfo = new QAsnNEECCPortInfo();
                                encodeMO(portInfo, infMo, routeMo);
                                portInfo.port = convertPortObjToAsn(portObj);
                                rsp.eccPortInfoList.add(portInfo);
                            }
                            
                        }
                    }
                    // Cleared per NE so interfaces of one NE cannot be matched by routes of the
                    // next.
                    infPortMap.clear();
                }
            }
        }
    }
    
    /**
     * 处理数据同步的结果
     * 
     * @param devId 网元ID
     * @param pollService 同步器
     * @param mo 不允许为null
     */
    private void procDevQueryResult(Integer devId, IMOService pollService, VmfMO mo) {
        // mo must be non-null and the same instance submitted to pollService. A nonzero error code
        // is the only failure signal: the NE is logged and an error entry is added, but its
        // results are still collected.
        ErrorInfo error = pollService.getErrorInfo(mo);
        if (0 != error.getErrorCode()) {
            getLogger().error("query data failed from dev, devid = " + devId);
            addErrInfo(ret, devId, error);
        }
    }
    
    /**
     * 增加返回错误信息
     * 
     * @param result
     */
    private void addErrInfo(QAsnErrInfoReturn result, int devId, ErrorInfo error) {
        // The error list is created lazily on the first failure, so a null list means no NE has
        // failed.
        if (null == result.errList) {
            result.errList = new QAsnErrInfoList();
        }
        QAsnErrInfo err = new QAsnErrInfo();
        // Each entry names a single NE through objID and carries the error code as-is and the
        // message converted by StringUtil.globalByte.
        err.objID.add(devId);
        err.strOperDesc = StringUtil.globalByte(error.getErrorMessage());
        err.errCode = error.getErrorCode();
        result.errList.add(err);
    }
    
    /**
     * 处理返回的错误信息<br/>
     * 
     * @param result
     */
    private void dealReturnErrInfo(QAsnErrInfoReturn result) {
        // The final result depends only on the error list: any entry gives 1107499878, otherwise
        // 0, whatever a failed poll assigned earlier.
        if (null != result.errList && 0 != result.errList.size()) {
            result.result = 1107499878;
        }
        else {
            result.result = 0;
        }
    }
    
    /**
     * 获取网元ID列表
     * 
     * @param req
     * @return
     */
    private List<Integer> getNeIdList(QAsnGetNEECCPortInfoReq req) {
        // Keeps request order and duplicates; the list length equals req.neList.size().
        int length = req.neList.size();
        List<Integer> neIdList = new ArrayList<Integer>(length);
        QAsnNEECCType asnType = null;
        for (int i = 0, size = length; i < size; i++) {
            asnType = (QAsnNEECCType) req.neList.get(i);
            neIdList.add(asnType.neID);
        }
        return neIdList;
    }
    
    /**
     * 将数据转换成ASN实体
     * 
     * @param asn
     * @param infMo DCNInterface实体
     * @param routeMo Route实体
     */
    private void encodeMO(QAsnNEECCPortInfo asn, DCNInterface infMo, Route routeMo) {
        // A null OSPF flag is reported as AsnUtil.intValue(false) rather than left unset.
        if (null != infMo.getOspfEnable()) {
            asn.eccStatus = BigInteger.valueOf(AsnUtil.intValue(infMo.getOspfEnable()));
        }
        else {
            asn.eccStatus = BigInteger.valueOf(AsnUtil.intValue(false));
        }
        
        // 启用状态为可达(true)表示协议工作状态激活（1），不可达(false)表示协议工作状态未激活（0）
        asn.poWorkState = BigInteger.valueOf(AsnUtil.intValue(routeMo.getIsActive()));
        // The protocol field is fixed to 1 for every entry this task produces.
        asn.protocol = BigInteger.valueOf(1L);
    }
    
    /**
     * 将端口信息转化为Asn对象
     * 
     * @param portObj
     * @return
     */
    private QAsnPortIndex convertPortObjToAsn(PortObj portObj) {
        // A null portObj yields an index with default field values; cliname is filled only when a
        // CLI name is set, encoded with the platform default charset.
        QAsnPortIndex asn = new QAsnPortIndex();
        if (null != portObj) {
            asn.neID = portObj.devID;
            asn.shelfID = portObj.frameID;
            asn.slotID = portObj.slotID;
            asn.subSlotID = portObj.subSlotID;
            asn.portID = portObj.portID;
            if (null != portObj.cliName) {
                asn.cliname = portObj.cliName.getBytes();
            }
        }
        return asn;
    }
    
    /**
     * 解析端口信息
     * 
     * @param cliName
     * @param portObj
     */
    private void parsePortUniRes(String cliName, PortObj portObj) {
        PortUniResIDParser portParser = new PortUniResIDParser();
        if (null != cliName) {
            // Only the text before the first colon is parsed, e.g. a name "A:B" is parsed as "A".
            // With a null name the parser position is never set, and the fields below come from
            // the parser's unpositioned state.
            portParser.setPostion(FDNUtil.getPostionFromIfName(cliName.split(":")[0]));
        }
        if (portObj != null) {
            portObj.frameID = portParser.getFrameID();
            portObj.slotID = portParser.getSlotID();
            // A null subslot leaves portObj.subSlotID at its previous value, which is 0 for a
            // freshly created PortObj.
            if (null != portParser.getSubSlotID()) {
                portObj.subSlotID = portParser.getSubSlotID();
            }
            portObj.portID = portParser.getPortID();
        }
        
    }
    
    /**
     * Key type for matching interfaces to routes; as a non-static inner class, every instance is
     * bound to the task that created it.
     */
    private class PortObj {
        
        /**
         * 网元ID
         */
        public int devID;
        
        /**
         * 子架ID
         */
        public int frameID;
        
        /**
         * 槽位地址
         */
        public int slotID;
        
        /**
         * 子槽位ID
         */
        public int subSlotID;
        
        /**
         * 端口ID
         */
        public int portID;
        
        /**
         * CLI名称
         */
        public String cliName;
        
        /**
         * Consistent with equals: hashes the outer task and the five numeric fields and leaves
         * cliName out, so two objects that differ only in cliName hash and compare as equal.
         */
        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            result = prime * result + ((getOuterType() == null) ? 0 : getOuterType().hashCode());
            result = prime * result + devID;
            result = prime * result + frameID;
            result = prime * result + portID;
            result = prime * result + slotID;
            result = prime * result + subSlotID;
            return result;
        }
        
        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (obj == null) return false;
            if (getClass() != obj.getClass()) return false;
            PortObj other = (PortObj) obj;
            // Objects created by different task instances never compare equal, even with identical
            // positions.
            if (!getOuterType().equals(other.getOuterType())) return false;
            if (devID != other.devID) return false;
            if (frameID != other.frameID) return false;
            if (portID != other.portID) return false;
            if (slotID != other.slotID) return false;
            if (subSlotID != other.subSlotID) return false;
            return true;
        }
        
        private GetNEECCPortInfoTask getOuterType() {
            return GetNEECCPortInfoTask.this;
        }
    }
    
}
