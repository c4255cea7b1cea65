/*
 * Returns OSPF neighbor session data for selected interfaces of one OSPF instance. executeTask
 * decodes the instance key into an OspfSite and each CTP key into an interface name. The task then
 * polls the device for the interfaces of that site's VR and process, keeps the requested names,
 * and polls again for their neighbors. The neighbors are attached to the interfaces, which
 * QAsnOspfCtpTranslator encodes. Both polls go through one shared poll service, where jobs are
 * added, poll() runs, and results are read back by device ID. A VMFException sets its error code
 * as the result. Success is set only after encoding completes.
 */
package com.huawei.vmf.adapter.route.task.query;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnOspfInterface;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetOspfSessionReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetOspfSessionRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.route.fdn.OspfAreaInterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.route.fdn.OspfSiteFdnParser;
import com.huawei.vmf.adapter.fservice.route.model.ospf.Area;
import com.huawei.vmf.adapter.fservice.route.model.ospf.AreaInterface;
import com.huawei.vmf.adapter.fservice.route.model.ospf.Neighbor;
import com.huawei.vmf.adapter.fservice.route.model.ospf.OspfSite;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.route.translation.asn.ospf.QAsnOspfCtpTranslator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.util.CollectionUtils;

/**
 * 任务实现
 * 
 */
public class GetOspfSessionTask
    extends AbstractQTask<QAsnGetOspfSessionReq, QAsnGetOspfSessionRsp> {
    /**
     * ospf site parser
     * 
     */
    private OspfSiteFdnParser ospfFdnParser = new OspfSiteFdnParser();
    
    /**
     * interface parser
     */
    private OspfAreaInterfaceFdnParser ospfIfmFdnParser = new OspfAreaInterfaceFdnParser();
    
    /**
     * Used by both polls. Results are fetched by device ID, so addQueryJob must come before
     * poll(), and poll() before getQueryContext.
     */
    private IMOService pollService = new DefaultMOService();
    
    
    @Override
    protected void executeTask(QAsnGetOspfSessionReq req, QAsnGetOspfSessionRsp rsp, Task task) {
        QAsnOspfInterface ospfInterface = req.ospfInterface;
        OspfSite ospfSite = (OspfSite)ospfFdnParser.getIndexMo(ospfInterface.ospfInstKey);
        
        // Only the interface names are kept from the CTP keys. Device, VR and process come from
        // the decoded site when querying.
        List<String> ifNameList = new ArrayList<String>(ospfInterface.ctpKeyList.size());
        for (Object resIdObj : ospfInterface.ctpKeyList) {
            QAsnUniResID resId = (QAsnUniResID)resIdObj;
            AreaInterface ifm = (AreaInterface)ospfIfmFdnParser.getIndexMo(resId);
            ifNameList.add(ifm.getIfName());
        }
        
        try {
            // query interface
            List<AreaInterface> ifList = queryOspfIfm(ospfSite, ifNameList);
            QAsnOspfCtpTranslator translator = new QAsnOspfCtpTranslator();
            // the interfaces' encoder reads their site (its silent interfaces) from the context
            AsnTranslationContext context = new AsnTranslationContext();
            context.addProperty(OspfSite.class.getName(), ospfSite);
            rsp.ospfNbrList.addAll(translator.encode(ifList, context));
            // Reached only when the query, filtering, neighbor loading and encoding all succeed.
            rsp.result.result = 0;
        }
        catch (VMFException e) {
            // The error code carried by the exception becomes the response result.
            rsp.result.result = e.getErrorCode();
            getLogger().error("QAsnGetOspfSessionReq failed", e);
        }
    }
    
    /**
     * Groups neighbors under the FDN of a temporary AreaInterface carrying only the neighbor's
     * devID, vrID and ifName, so loadIfmNeighbor can look them up by each interface's own FDN.
     */
    private Map<String, List<Neighbor>> assortNeighborByIfmfdn(Collection<Neighbor> neighborList) {
        Map<String, List<Neighbor>> ifmNeighborMap = new HashMap<String, List<Neighbor>>();
        for (Neighbor neighbor : neighborList) {
            // convert neighbor to interface and generate fdn
            AreaInterface temp = new AreaInterface();
            temp.setDevID(neighbor.getDevID());
            temp.setVrID(neighbor.getVrID());
            temp.setIfName(neighbor.getIfName());
            String fdn = ospfIfmFdnParser.getFdn(temp);
            
            List<Neighbor> ifmNeighborList = ifmNeighborMap.get(fdn);
            if (ifmNeighborList == null) {
                ifmNeighborList = new ArrayList<Neighbor>();
                ifmNeighborMap.put(fdn, ifmNeighborList);
            }
            ifmNeighborList.add(neighbor);
        }
        return ifmNeighborMap;
    }
    
    /**
     * Removes, in place, every interface whose name was not requested. An empty name list removes
     * them all.
     */
    private void filterInterfaces(List<AreaInterface> ifmList, List<String> ifNameList) {
        Set<String> ifNameSet = new HashSet<String>();
        for (String ifName : ifNameList) {
            ifNameSet.add(ifName);
        }
        
        Iterator<AreaInterface> iter = ifmList.iterator();
        while (iter.hasNext()) {
            String ifName = iter.next()
                .getIfName();
            if (!ifNameSet.contains(ifName)) {
                // Removing through the iterator allows deleting while iterating.
                iter.remove();
            }
        }
    }
    
    /**
     * Indexes the interfaces by FDN, queries their neighbors in one batch, groups the neighbors by
     * interface FDN, then links each list to its interface.
     */
    private void loadIfmNeighbor(List<AreaInterface> ifmList)
        throws VMFException {
        // generate fdn(string) to map
        Map<String, AreaInterface> ifmMap = new HashMap<String, AreaInterface>();
        for (AreaInterface ifm : ifmList) {
            ifmMap.put(ospfIfmFdnParser.getFdn(ifm), ifm);
        }
        // batch query neighbor
        Collection<Neighbor> neighborList = queryNeighborByIfms(ifmList);
        // do map, fdn-> neighbor
        Map<String, List<Neighbor>> ifmNeighborMap = assortNeighborByIfmfdn(neighborList);
        // set link
        for (Map.Entry<String, AreaInterface> entry : ifmMap.entrySet()) {
            AreaInterface ifm = entry.getValue();
            List<Neighbor> ifmNeighborList = ifmNeighborMap.get(entry.getKey());
            // An interface with no neighbors is passed a null list here.
            ifm.addKeyRefMos(ifmNeighborList);
        }
    }
    
    /**
     * Builds one neighbor probe per interface (devID, vrID, areaId, ifName, processId), grouped
     * into one query context per device. All jobs are added before a single poll, so every device
     * is polled in the same round.
     */
    private Collection<Neighbor> queryNeighborByIfms(List<AreaInterface> ifmList)
        throws VMFException {
        //collect devid-neighbors list pairs
        Map<Integer, List<Neighbor>> neighborMap = new HashMap<Integer, List<Neighbor>>();
        for (AreaInterface ifm : ifmList) {
            List<Neighbor> conditions = neighborMap.get(ifm.getDevID());
            if (conditions == null) {
                conditions = new ArrayList<Neighbor>();
                neighborMap.put(ifm.getDevID(), conditions);
            }
            
            Neighbor neighbor = new Neighbor();
            neighbor.setDevID(ifm.getDevID());
            neighbor.setVrID(ifm.getVrID());
            neighbor.setAreaId(ifm.getAreaId());
            neighbor.setIfName(ifm.getIfName());
            neighbor.setProcessId(ifm.getProcessId());
            conditions.add(neighbor);
        }
        
        for (Map.Entry<Integer, List<Neighbor>> entry : neighborMap.entrySet()) {
            QuerySchemaTranslatorContext queryContext =
                new QuerySchemaTranslatorContext(entry.getKey());
            for (Neighbor n : entry.getValue()) {
                queryContext.addQueryAttributes(FeatureName.OSPFV2, n, null);
            }
            pollService.addQueryJob(queryContext);
        }
        // Results are only available from the service after this poll.
        pollService.poll();
        
        List<Neighbor> neighbors = new ArrayList<Neighbor>();
        for (Map.Entry<Integer, List<Neighbor>> entry : neighborMap.entrySet()) {
            QuerySchemaTranslatorContext queryContext =
                pollService.getQueryContext(entry.getKey());
            Collection<Neighbor> results = queryContext.getQueryResult(Neighbor.class);
            // Null or empty results for a device are skipped.
            if (!CollectionUtils.isEmpty(results)) {
                neighbors.addAll(results);
            }
        }
        
        return neighbors;
    }
    
    
    /**
     * Polls the site's device for areas of the site's VR and process. An empty AreaInterface is
     * attached so area interfaces are part of the query. The interfaces of every returned area are
     * then flattened into one list.
     */
    private List<AreaInterface> queryOspfIfm(OspfSite ospfSite)
        throws VMFException {
        QuerySchemaTranslatorContext queryContext =
            new QuerySchemaTranslatorContext(ospfSite.getDevID());
        Area area = new Area();
        area.setVrID(ospfSite.getVrID());
        area.setProcessId(ospfSite.getProcessId());
        AreaInterface ifm = new AreaInterface();
        area.addAreaInterfaces(CommonUtil.genList(ifm));
        queryContext.addQueryAttributes(FeatureName.OSPFV2, area, null);
        pollService.addQueryJob(queryContext);
        pollService.poll();
        
        List<AreaInterface> ifmList = new ArrayList<AreaInterface>();
        // The context is read back from the poll service by device ID after polling.
        queryContext = pollService.getQueryContext(ospfSite.getDevID());
        Collection<Area> areaList = queryContext.getQueryResult(Area.class);
        if (CollectionUtils.isEmpty(areaList)) {
            return ifmList;
        }
        
        for (Area result : areaList) {
            if (!CollectionUtils.isEmpty(result.getAreaInterfaces())) {
                ifmList.addAll(result.getAreaInterfaces());
            }
        }
        
        return ifmList;
    }
    
    /**
     * Filtering runs before neighbor loading, so neighbors are polled only for the requested
     * interfaces.
     */
    private List<AreaInterface> queryOspfIfm(OspfSite ospfSite, List<String> ifNameList)
        throws VMFException {
        List<AreaInterface> ifmList = queryOspfIfm(ospfSite);
        filterInterfaces(ifmList, ifNameList);
        loadIfmNeighbor(ifmList);
        return ifmList;
    }
}
