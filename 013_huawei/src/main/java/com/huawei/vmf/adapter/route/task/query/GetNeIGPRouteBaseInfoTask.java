/*
 * Answers a request of (NE ID, IP address) pairs with one entry per device listing the IS-IS and
 * OSPF processes tied to those addresses. For IS-IS, the IPs go through the interface service to
 * find interfaces, then only interfaces matching a requested pair are kept. Those interfaces lead
 * to IS-IS circuits, and the circuits lead to sites by device and instance. For OSPF, network rows
 * are matched directly on device and IP, then turned into areas. executeTask merges both results
 * per device. DAO failures are only logged and give empty results, so the response still reports
 * success.
 */
package com.huawei.vmf.adapter.route.task.query;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnIGPRouteBaseInfo;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnIPAddrPair;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnIPAddrPairList;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnISISRouteProcessInfo;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnISISRouteProcessInfoList;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnOSPFRouteProcessInfo;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnOSPFRouteProcessInfoList;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnGetNeIGPRouteBaseInfoReq;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnGetNeIGPRouteBaseInfoRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsCircuit;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsSite;
import com.huawei.vmf.adapter.fservice.route.model.ospf.Area;
import com.huawei.vmf.adapter.fservice.route.model.ospf.Network;
import com.huawei.vmf.adapter.ifm.service.localservice.InterfaceService;
import com.huawei.vmf.adapter.route.Activator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 任务实现
 *
 */
public class GetNeIGPRouteBaseInfoTask
    extends AbstractQTask<QAsnGetNeIGPRouteBaseInfoReq, QAsnGetNeIGPRouteBaseInfoRsp> {
    /**
     * Default DAO of the VMF database, shared by the circuit, site and network queries.
     */
    private IDao dao;
    
    private OssLog logger;
    
    public GetNeIGPRouteBaseInfoTask() {
        dao = DaoFactory.getInstance()
            .getDefaultDao(DaoFactory.VMF_DB, null);
        logger = OssLogFactory.getLogger(GetNeIGPRouteBaseInfoTask.class);
    }
    
    @Override
    protected void executeTask(QAsnGetNeIGPRouteBaseInfoReq req, QAsnGetNeIGPRouteBaseInfoRsp rsp, Task task) {
        // Set to success before any query runs, and never changed afterwards, because neither
        // helper lets a VMFException escape.
        rsp.oResult.result = 0;
        
        Collection<IsSite> isisList = getISISInfoByIP(req.lstLsrNodeIDPair);
        Collection<Area> ospfAreaList = getOspfAreaByIp(req.lstLsrNodeIDPair);
        
        // Shared by the IS-IS and OSPF loops, so a device running both protocols gets a single
        // response entry. Entries are added to the response in order of first appearance, with
        // IS-IS devices first.
        Map<Integer, QAsnIGPRouteBaseInfo> mapDevRouteInfo = new HashMap<Integer, QAsnIGPRouteBaseInfo>();
        for (IsSite isis : isisList) {
            int devID = isis.getDevID();
            QAsnIGPRouteBaseInfo igpRouteInfo = mapDevRouteInfo.get(devID);
            if (null == igpRouteInfo) {
                igpRouteInfo = new QAsnIGPRouteBaseInfo();
                igpRouteInfo.neID = devID;
                mapDevRouteInfo.put(devID, igpRouteInfo);
                rsp.lstIGPRouteBaseInfo.add(igpRouteInfo);
            }
            
            QAsnISISRouteProcessInfo isisRouteInfo = new QAsnISISRouteProcessInfo();
            isisRouteInfo.iProcessID = AsnUtil.bigIntegerValue(isis.getInstanceId());
            isisRouteInfo.iISISLevel = AsnUtil.bigIntegerValue(Long.valueOf(isis.getIsLevel().longValue()));
            // Created lazily, so a device that only runs OSPF leaves its IS-IS list null.
            if (null == igpRouteInfo.poLstISISProcessInfo) {
                igpRouteInfo.poLstISISProcessInfo = new QAsnISISRouteProcessInfoList();
            }
            igpRouteInfo.poLstISISProcessInfo.add(isisRouteInfo);
        }
        
        // Keyed by device ID and process ID, so two devices running the same OSPF process
        // number each get their own entry.
        Map<String, QAsnOSPFRouteProcessInfo> mapProcessArea = new HashMap<String, QAsnOSPFRouteProcessInfo>();
        for (Area ospfArea : ospfAreaList) {
            int devID = ospfArea.getDevID();
            QAsnIGPRouteBaseInfo igpRouteInfo = mapDevRouteInfo.get(devID);
            if (null == igpRouteInfo) {
                igpRouteInfo = new QAsnIGPRouteBaseInfo();
                igpRouteInfo.neID = devID;
                mapDevRouteInfo.put(devID, igpRouteInfo);
                rsp.lstIGPRouteBaseInfo.add(igpRouteInfo);
            }
            
            // For example, device 5 with OSPF process 1 gives "5_1".
            String processKey = devID + "_" + ospfArea.getProcessId();
            QAsnOSPFRouteProcessInfo ospfRouterInfo = mapProcessArea.get(processKey);
            // A process is added to its device's list only the first time its key appears. Later
            // areas of the same process only append area numbers.
            if (null == ospfRouterInfo) {
                ospfRouterInfo = new QAsnOSPFRouteProcessInfo();
                ospfRouterInfo.iProcessID = AsnUtil.bigIntegerValue(ospfArea.getProcessId());
                mapProcessArea.put(processKey, ospfRouterInfo);
                
                if (null == igpRouteInfo.poLstOSPFProcessInfo) {
                    igpRouteInfo.poLstOSPFProcessInfo = new QAsnOSPFRouteProcessInfoList();
                }
                igpRouteInfo.poLstOSPFProcessInfo.add(ospfRouterInfo);
            }
            
            // Each Area row adds one area number, in row order.
            ospfRouterInfo.lstAreaNum.add(AsnUtil.getBytes(ospfArea.getAreaId()));
        }
    }
    
    /**
     * Gets the ISIS info by IP.
     * 
     * @param lstIpPair ip list.
     * @return ISIS list.
     */
    protected Collection<IsSite> getISISInfoByIP(QAsnIPAddrPairList lstIpPair) {
        Collection<IsSite> sites = new ArrayList<IsSite>();
        
        // pariKeyLst holds the composed (NE ID, IP) keys used later to filter interfaces. ipList
        // holds only the addresses for the interface lookup.
        List<String> pariKeyLst = new ArrayList<String>(lstIpPair.size());
        List<String> ipList = new ArrayList<String>(lstIpPair.size());
        for (Object obj : lstIpPair) {
            QAsnIPAddrPair pair = (QAsnIPAddrPair)obj;
            pariKeyLst.add(CommonUtil.composeTmpKey(pair.neID, AsnUtil.strValue(pair.strIPAddr)));
            ipList.add(AsnUtil.strValue(pair.strIPAddr));
        }
        
        // query interface
        InterfaceService service = Activator.getInterfaceService();
        // The lookup is by IP alone, so it can return interfaces on devices that were not asked
        // for.
        Map<String, Collection<Interface>> interfaces = service.queryInterfaceInfoListByIP(ipList);
        // A null map means no interfaces, so the result is no IS-IS sites.
        if (interfaces == null) {
            return sites;
        }
        
        Collection<IsCircuit> conditions = getIsCircuitCollections(pariKeyLst, interfaces);
        
        // Starts empty so that a failed query below leads to the early empty return instead of a
        // null.
        Collection<IsCircuit> circuits = new ArrayList<IsCircuit>();
        try {
            circuits = dao.queryByFields(IsCircuit.class, new String[] {"devID", "ifName"}, conditions, false);
        }
        catch (VMFException e) {
            logger.error("GetNeIGPRouteBaseInfoTask query isis acs failed.", e);
        }
        if (CollectionUtils.isEmpty(circuits)) {
            return sites;
        }
        
        // Each matched circuit is turned into a (devID, instanceId) probe for its IS-IS site.
        Collection<IsSite> siteConditions = getIsSiteConditions(circuits);
        
        try {
            // If this query fails, the empty list created at the start of the method is returned.
            sites =
                dao.queryByFields(IsSite.class, new String[] {"devID", "instanceId"}, siteConditions, false);
        }
        catch (VMFException e) {
            logger.error("GetNeIGPRouteBaseInfoTask query isis site failed.", e);
        }
        
        return sites;
    }
    
    private Collection<IsCircuit> getIsCircuitCollections(List<String> pariKeyLst,
        Map<String, Collection<Interface>> interfaces) {
        Collection<IsCircuit> conditions = new ArrayList<IsCircuit>();
        for (Map.Entry<String, Collection<Interface>> interfaceEntry : interfaces.entrySet()) {
            String ipAddr = interfaceEntry.getKey();
            Collection<Interface> infs = interfaceEntry.getValue();
            
            for (Interface inf : infs) {
                String ifKey = CommonUtil.composeTmpKey(inf.getDevID(), ipAddr);
                // Linear scan of the requested keys for each interface found.
                boolean containsIfKey = pariKeyLst.stream()
                    .anyMatch(s -> s.equals(ifKey));
                if (containsIfKey) {
                    IsCircuit circuit = new IsCircuit();
                    circuit.setDevID(inf.getDevID());
                    circuit.setIfName(inf.getIfName());
                    conditions.add(circuit);
                }
            }
        }
        return conditions;
    }
    
    /**
     * Copies each circuit's device ID and instance ID into a site probe, one probe per circuit.
     */
    private Collection<IsSite> getIsSiteConditions(Collection<IsCircuit> isAcs) {
        Collection<IsSite> siteConditions = new ArrayList<IsSite>(isAcs.size());
        for (IsCircuit circuit : isAcs) {
            IsSite site = new IsSite();
            site.setDevID(circuit.getDevID());
            site.setInstanceId(circuit.getInstanceId());
            siteConditions.add(site);
        }
        return siteConditions;
    }
    
    /**
     * Gets the ospf area by ip.
     * 
     * @param lstIpPair ip list.
     * @return area list.
     */
    protected Collection<Area> getOspfAreaByIp(QAsnIPAddrPairList lstIpPair) {
        // Unlike IS-IS, OSPF network rows carry the IP address themselves, so each requested pair
        // becomes a (devID, ipAddress) probe with no interface lookup.
        Collection<Network> conditons = new ArrayList<Network>(lstIpPair.size());
        for (Object obj : lstIpPair) {
            QAsnIPAddrPair pair = (QAsnIPAddrPair)obj;
            Network network = new Network();
            network.setDevID(pair.neID);
            network.setIpAddress(AsnUtil.strValue(pair.strIPAddr));
            conditons.add(network);
        }
        
        Collection<Network> networks = new ArrayList<Network>();
        try {
            networks =
                dao.queryByFields(Network.class, new String[] {"devID", "ipAddress"}, conditons, false);
        }
        catch (VMFException e) {
            logger.error("GetNeIGPRouteBaseInfoTask query ospf network failed.", e);
        }
        if (CollectionUtils.isEmpty(networks)) {
            // Empty result when nothing matched or the query failed.
            return new ArrayList<Area>(1);
        }
        
        // Each network row gives one Area holding only devID, areaId and processId, which is all
        // executeTask reads.
        Collection<Area> areaResult = new ArrayList<Area>(networks.size());
        for (Network network : networks) {
            Area area = new Area();
            area.setDevID(network.getDevID());
            area.setAreaId(network.getAreaId());
            area.setProcessId(network.getProcessId());
            areaResult.add(area);
        }
        
        return areaResult;
    }
}
