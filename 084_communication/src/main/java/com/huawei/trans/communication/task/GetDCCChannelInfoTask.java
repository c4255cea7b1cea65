/*
 * Reports the DCC channels of a list of NEs by reading the IPv4 unicast routes of each NE's DCN
 * VPN instance. Each route becomes a channel naming the local port and the NE at the next hop.
 * executeTask resets the result, then queries one UniAf MO per NE in a single poll. It flattens
 * the routes found under each UniAf's topologies, and finally encodes the channels and errors.
 * errInfo holds a failure of the whole poll, neErrMap holds per-NE failures, and devMap caches the
 * NE list used to resolve next-hop IPs; executeTask fills these fields but does not clear them.
 */
package com.huawei.trans.communication.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnPortIndex;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnDCCChannel;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnDCCChannelInfo;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnGetDCCChannelInfoReq;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnGetDCCChannelInfoRsp;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.common.util.TEAllNeUtil;
import com.huawei.trans.communication.service.TEServiceCenter;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.FDNUtil;
import com.huawei.vmf.adapter.common.fdn.PortUniResIDParser;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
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
import java.util.Map.Entry;

import org.springframework.util.CollectionUtils;

public class GetDCCChannelInfoTask
    extends AbstractQTask<QAsnGetDCCChannelInfoReq, QAsnGetDCCChannelInfoRsp>
{
    /**
     * Taken from the request; its order drives the order of NE entries in the reply.
     */
    private List<Integer> devIDs = null;
    
    private ErrorInfo errInfo = new ErrorInfo();
    
    /**
     * Maps NE id to the error returned for its query; only failed queries are added.
     */
    private Map<Integer, ErrorInfo> neErrMap = new HashMap<Integer, ErrorInfo>();
    
    /**
     * Filled from the NE list service the first time an IP cannot be resolved through TEAllNeUtil,
     * and empty until then.
     */
    private Map<Integer, TETransNE> devMap = new HashMap<Integer, TETransNE>();
    
    @Override
    protected void executeTask(QAsnGetDCCChannelInfoReq req, QAsnGetDCCChannelInfoRsp rsp, Task task)
    {
        // The result starts at 0 with an empty error list, so encodeRsp only has to add failures.
        initRsp(rsp);
        devIDs = req.neList;
        Map<Integer, Collection<UniAf>> eccActiveMap = queryUniAfFromDev(devIDs);
        Map<Integer, Collection<Route>> routeMap = queryRouteFromUniAfs(eccActiveMap);
        encodeRsp(devIDs, routeMap, rsp);
    }
    
    private Map<Integer, Collection<UniAf>> queryUniAfFromDev(List<Integer> devIDs)
    {
        IMOService pollService = new DefaultMOService();
        QuerySchemaTranslatorContext queryContext = null;
        UniAf mo = null;
        int devID = 0;
        // Keeps the query MO per NE so its error can be fetched after the poll; a duplicated id
        // overwrites the earlier MO and appears once in the returned map.
        HashMap<Integer, UniAf> neMoMap = new HashMap<Integer, UniAf>();
        int size = devIDs.size();
        
        for (int i = 0; i < size; i++)
        {
            devID = devIDs.get(i);
            queryContext = new QuerySchemaTranslatorContext(devID);
            mo = getUniAfMO(devID);
            neMoMap.put(devID, mo);
            queryContext.addQueryAttributes(FeatureName.RM, mo, null);
            // All jobs are queued first and then sent together by one poll call.
            pollService.addQueryJob(queryContext);
        }
        try
        {
            pollService.poll();
        }
        catch (VMFException e)
        {
            // A poll exception is recorded as a whole-request failure, and the loop below still
            // reads whatever result each context holds.
            errInfo.setErrorCode(e.getErrorCode());
            getLogger().error("Error message->Fail to query UniAf mo", e);
        }
        
        HashMap<Integer, Collection<UniAf>> queryResults = new HashMap<Integer, Collection<UniAf>>();
        Collection<UniAf> result = null;
        ErrorInfo err = null;
        for (Entry<Integer, UniAf> devId : neMoMap.entrySet())
        {
            queryContext = pollService.getQueryContext(devId.getKey());
            result = queryContext.getQueryResult(UniAf.class);
            queryResults.put(devId.getKey(), result);
            err = pollService.getErrorInfo(devId.getValue());
            // A failed NE is recorded, but its result is still kept in the returned map.
            if (!isSuccess(err))
            {
                neErrMap.put(devId.getKey(), err);
            }
        }
        
        return queryResults;
    }
    
    /**
     * 从已经查出来的数据中把路由信息查出
     * 
     * @param uniAfMap
     *            UniAf数据
     * @return 路由数据
     */
    private Map<Integer, Collection<Route>> queryRouteFromUniAfs(Map<Integer, Collection<UniAf>> uniAfMap)
    {
        HashMap<Integer, Collection<Route>> routeMap = new HashMap<Integer, Collection<Route>>();
        if (null != uniAfMap)
        {
            Collection<UniAf> uniAfList = null;
            Collection<Route> routeList = null;
            for (Entry<Integer, Collection<UniAf>> entry : uniAfMap.entrySet())
            {
                uniAfList = entry.getValue();
                // An NE whose UniAf result is null gets no route entry, so encodeRsp emits nothing
                // for it.
                if (null != uniAfList)
                {
                    routeList = getRouteListFromUniAfs(uniAfList);
                    routeMap.put(entry.getKey(), routeList);
                }
            }
        }
        
        return routeMap;
    }
    
    /**
     * Gathers the routes of every non-null topology of every UniAf into one list; a UniAf with two
     * topologies of three routes each contributes six routes.
     */
    private Collection<Route> getRouteListFromUniAfs(Collection<UniAf> uniAfList)
    {
        Collection<Topology> topoList = null;
        
        Collection<Route> routeList = new ArrayList<Route>();
        for (UniAf uniAf : uniAfList)
        {
            topoList = uniAf.getTopologys();
            if (null != topoList)
            {
                for (Topology topo : topoList)
                {
                    if ((null != topo) && (!CollectionUtils.isEmpty(topo.getRoutes())))
                    {
                        routeList.addAll(topo.getRoutes());
                    }
                }
            }
        }
        return routeList;
    }
    
    private void encodeRsp(List<Integer> devIDs, Map<Integer, Collection<Route>> routeMap,
        QAsnGetDCCChannelInfoRsp rsp)
    {
        Collection<Route> routes = null;
        // An empty route map skips all channel encoding but still falls through to setting the
        // error result.
        if (!CollectionUtils.isEmpty(routeMap))
        {
            QAsnDCCChannelInfo asnNEChannel = null;
            QAsnDCCChannel asnChannel = null;
            for (int devID : devIDs)
            {
                routes = routeMap.get(devID);
                // An NE gets a channel-info entry only if it has at least one route; the entry is
                // added even when encodeMO rejects every route, leaving its channel list empty.
                if (!CollectionUtils.isEmpty(routes))
                {
                    asnNEChannel = new QAsnDCCChannelInfo();
                    asnNEChannel.neID = devID;
                    
                    for (Route route : routes)
                    {
                        asnChannel = new QAsnDCCChannel();
                        if (encodeMO(route, asnChannel))
                        {
                            asnNEChannel.channelList.addElement(asnChannel);
                        }
                    }
                    rsp.dccChannelInfoList.addElement(asnNEChannel);
                }
            }
        }
        
        // 设置错误码以及错误
        if (!isSuccess(errInfo))
        {
            // 非批量操作全失败情况
            rsp.result.result = errInfo.getErrorCode();
        }
        else if (!CollectionUtils.isEmpty(neErrMap))
        {
            QAsnErrInfo asnErr = null;
            // When only some NEs failed, the result is set to a fixed code and each failed NE is
            // listed with its own error code.
            rsp.result.result = 1107499878;
            for (Entry<Integer, ErrorInfo> entry : neErrMap.entrySet())
            {
                asnErr = new QAsnErrInfo();
                asnErr.errCode = entry.getValue().getErrorCode();
                asnErr.objID.addElement(entry.getKey());
                rsp.result.errList.addElement(asnErr);
            }
        }
    }
    
    /**
     * Fills the port index from the route's interface, sets the opposite NE from the next hop and
     * uses SCC number zero. It returns false when the opposite NE equals the route's own device,
     * e.g. a route on device 5 whose next hop resolves to 5.
     */
    private boolean encodeMO(Route mo, QAsnDCCChannel asn)
    {
        boolean isOk = true;
        encodePortIndex(mo, asn.dccPortIndex);
        asn.oppositeNE = getNEIDByIP(mo.getDirectNexthop());
        asn.sccNo = BigInteger.ZERO;
        if (mo.getDevID().intValue() == asn.oppositeNE)
        {
            isOk = false;
        }
        return isOk;
    }
    
    /**
     * 从设备存储的设置的IP地址拿到设备id
     * 
     * @param ip
     *            设备存储的设置的IP地址
     * @return 如果有对应设备则返回设备id，无则返回-1
     */
    private int getNEIDByIP(String ip)
    {
        int devID = -1;
        
        if (ip.equals("0.0.0.0") || ip.equals("127.0.0.1"))
        {
            return devID;
        }
        
        devID = TEAllNeUtil.getNEIDByIP(ip);
        
        if (devID == -1)
        {
            // The full NE list is fetched at most once per task instance, and only after a lookup
            // misses.
            if (devMap.isEmpty())
            {
                devMap = TEServiceCenter.getTENEListIF().getAllNE();
            }
            
            String realIp = null;
            TETransNE devInfo = null;
            
            for (Iterator<TETransNE> iterator = devMap.values().iterator(); iterator.hasNext();)
            {
                devInfo = iterator.next();
                // Matches against each NE's CommunicationIPAddress attribute; the first NE with an
                // equal address wins.
                realIp =
                    (String)devInfo.getDynamicAttr("CommunicationIPAddress").getResultObj();
                
                if ((null != realIp) && (realIp.equals(ip)))
                {
                    devID = devInfo.getNEID();
                    break;
                }
            }
        }
        
        return devID;
    }
    
    /**
     * 获取设备UniAf信息的MO类
     * 
     * @param devID
     *            设备id
     * @return UniAf信息的MO类
     */
    private UniAf getUniAfMO(int devID)
    {
        UniAf mo = new UniAf();
        
        mo.setDevID(devID);
        // The query is fixed to the DCN VPN instance and IPv4 unicast, so only routes of that
        // instance are read.
        mo.setVrfName("__dcn_vpn__");
        mo.setAfType(UniAf.AF_TYPE_ENUM.IPV4UNICAST);
        
        return mo;
    }
    
    private void encodePortIndex(Route mo, QAsnPortIndex asnPort)
    {
        PortUniResIDParser portParser = new PortUniResIDParser();
        // Only the part of the interface name before the first colon is used to derive the
        // position, so any suffix after a colon is ignored.
        portParser.setPostion(FDNUtil.getPostionFromIfName(mo.getIfName().split(":")[0]));
        asnPort.neID = mo.getDevID();
        asnPort.shelfID = portParser.getFrameID();
        asnPort.slotID = portParser.getSlotID();
        // Sub-slot and CLI name are optional; when the parser yields null, the ASN fields keep
        // their defaults.
        if (null != portParser.getSubSlotID())
        {
            asnPort.subSlotID = portParser.getSubSlotID();
        }
        asnPort.portID = portParser.getPortID();
        if (null != portParser.getCliName())
        {
            // getBytes uses the platform default charset.
            asnPort.cliname = portParser.getCliName().getBytes();
        }
    }
    
    private void initRsp(QAsnGetDCCChannelInfoRsp rsp)
    {
        rsp.result.result = 0;
        rsp.result.errList = new QAsnErrInfoList();
    }
}
