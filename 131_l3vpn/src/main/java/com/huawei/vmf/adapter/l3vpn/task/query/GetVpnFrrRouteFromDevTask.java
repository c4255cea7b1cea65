/*
 * Answers a device query for the routes of VPN static FRRs. Each requested key is parsed into a
 * StaticFrr index object, and the objects are grouped by device ID. Each device gets one query
 * context on a DefaultMOService, with each FRR nested under a VRF object keyed by VRF name. After
 * a single poll, the VRF results of each device are scanned, and every FRR that carries a state or
 * route tables is translated into the response. The result code starts at 0 and takes the error
 * code of any VMFException.
 */
package com.huawei.vmf.adapter.l3vpn.task.query;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnVpnFrr;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetVpnFrrRouteReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetVpnFrrRouteRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.l3vpn.fdn.L3vpnStaticFrrFdnParser;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.l3vpn.model.StaticFrr;
import com.huawei.vmf.adapter.fservice.l3vpn.model.StaticFrrIpRouteTable;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.l3vpn.translation.asn.QAsnVpnFrrResultTranslator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.springframework.util.CollectionUtils;

/**
 * 查询l3vpn静态路由状态的后处理实现类
 * 
 */
public class GetVpnFrrRouteFromDevTask extends AbstractQTask<QAsnGetVpnFrrRouteReq, QAsnGetVpnFrrRouteRsp>
{
    private static final OssLog LOGGER = OssLogFactory.getLogger(GetVpnFrrRouteFromDevTask.class);
    
    /*
     * execute non database operation on device.
     */
    @Override
    protected void executeTask(QAsnGetVpnFrrRouteReq req, QAsnGetVpnFrrRouteRsp rsp, Task task)
    {
        L3vpnStaticFrrFdnParser parser = new L3vpnStaticFrrFdnParser();
        Collection<StaticFrr> staticFrrs = new LinkedList<StaticFrr>();
        
        // Each element of vpnFrrList is cast to QAsnVpnFrr, so any other element type fails with
        // ClassCastException before a query runs; the LinkedList keeps request order.
        for (Object ob : req.vpnFrrList)
        {
            QAsnVpnFrr staticVpnFrr = (QAsnVpnFrr) ob;
            staticFrrs.add(parser.getIndexMo(staticVpnFrr.poVpnFrrKey));
        }
        // The success code is set before the query, so only a VMFException from querying or
        // encoding replaces it, in the catch below.
        rsp.result.result = 0;
        
        try
        {
            encode(getStaticFrrFromDev(staticFrrs), rsp);
        }
        catch (VMFException e)
        {
            LOGGER.error("GetVpnFrrRouteFromDev failed", e);
            rsp.result.result = e.getErrorCode();
        }
        
    }
    
    /**
     * A fresh AsnTranslationContext marked as GET is used on each call; translated entries are
     * appended to rsp.lstVpnFrrResult, after anything it already holds.
     */
    private void encode(Collection<StaticFrr> staticFrrs, QAsnGetVpnFrrRouteRsp rsp) throws VMFException
    {
        QAsnVpnFrrResultTranslator translator = new QAsnVpnFrrResultTranslator();
        IAsnTranslationContext context = new AsnTranslationContext();
        context.setOperType(EOperationType.GET);
        rsp.lstVpnFrrResult.addAll(translator.encode(staticFrrs, context));
    }
    
    private Collection<StaticFrr> encodeQueryResult(Map<Integer, List<StaticFrr>> vpwsDevMap,
            IMOService pollService, Collection<StaticFrr> resultStaticFrrs)
    {
        L3vpnInstance vrf;
        
        // Reads back each device's context under the same device ID it was registered with in
        // getStaticFrrFromDev, so this must run after poll; a device with no VRF results adds
        // nothing.
        for (Map.Entry<Integer, List<StaticFrr>> entryDevMap : vpwsDevMap.entrySet())
        {     
            QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(entryDevMap.getKey());
            
            Collection<L3vpnInstance> vrfs = queryContext.getQueryResult(L3vpnInstance.class);
            
            if (CollectionUtils.isEmpty(vrfs))
            {
                continue;
            }
            
            for (Iterator<L3vpnInstance> iter = vrfs.iterator(); iter.hasNext();)
            {
                vrf = iter.next();
                
                if (CollectionUtils.isEmpty(vrf.getStaticFrrs()))
                {
                    continue;
                }
                else
                {
                    for (StaticFrr frr : vrf.getStaticFrrs())
                    {
                        // An FRR is dropped only when it has neither route tables nor a state; for
                        // example, one with a state but an empty table list is still kept.
                        if (CollectionUtils.isEmpty(frr.getStaticFrrIpRouteTables()) && null == frr.getState())
                        {
                            continue;
                        }
                        else
                        {
                            resultStaticFrrs.add(frr);
                        }
                    }
                }
            }
        }
        
        return resultStaticFrrs;
    }
    
    private Collection<StaticFrr> getStaticFrrFromDev(Collection<StaticFrr> staticFrrs) throws VMFException
    {
        // Null or empty input is returned unchanged, with no service created and no poll, and
        // encode then translates it as it is.
        if (CollectionUtils.isEmpty(staticFrrs))
        {
            return staticFrrs;
        }
        
        IMOService pollService = new DefaultMOService();
        Map<Integer, List<StaticFrr>> vpwsDevMap = groupVmfMOByDevId(staticFrrs);
        
        // VRFs are queried only for their staticFrrs attribute, while each FRR is queried for
        // state and staticFrrIpRouteTables.
        Collection<String> queryVrfNames = Arrays.asList("staticFrrs");
        Collection<String> queryFrrNames = Arrays.asList("state", "staticFrrIpRouteTables");
        
        for (Map.Entry<Integer, List<StaticFrr>> entryDevMap : vpwsDevMap.entrySet())
        {
            QuerySchemaTranslatorContext queryContext =
                    new QuerySchemaTranslatorContext(entryDevMap.getKey());
            pollService.addQueryJob(queryContext);
            // VRFs are deduplicated per device by VRF name alone. For example, FRRs A and B in
            // vrf1 and C in vrf2 on device 5 give two VRF queries, and vrf1 holds A and B. The
            // device ID and VR ID come from the first FRR seen for each name.
            Map<String, L3vpnInstance> l3vpnNameMap = new HashMap<String, L3vpnInstance>();
            
            for (StaticFrr staticFrr : entryDevMap.getValue())
            {
                L3vpnInstance vrf = l3vpnNameMap.get(staticFrr.getVrfName());
                
                if (null == vrf)
                {
                    vrf = new L3vpnInstance();
                    vrf.setDevID(staticFrr.getDevID());
                    vrf.setVrfName(staticFrr.getVrfName());
                    vrf.setVrID(staticFrr.getVrID());
                    l3vpnNameMap.put(staticFrr.getVrfName(), vrf);
                    queryContext.addQueryAttributes(FeatureName.L3VPN, vrf, queryVrfNames);
                }
                
                vrf.addStaticFrrs(Arrays.asList(staticFrr));
                
                // Every FRR gets one new empty route table object before it is queued with the
                // staticFrrIpRouteTables attribute.
                StaticFrrIpRouteTable ipRouteTable = new StaticFrrIpRouteTable();
                staticFrr.addStaticFrrIpRouteTables(Arrays.asList(ipRouteTable));
                queryContext.addQueryAttributes(FeatureName.L3VPN, staticFrr, queryFrrNames);
            }
        }
        
        // One poll covers every device context queued above; encodeQueryResult reads the results
        // only after it.
        pollService.poll();
        
        Collection<StaticFrr> resultStaticFrrs = new ArrayList<StaticFrr>();
        resultStaticFrrs = encodeQueryResult(vpwsDevMap, pollService, resultStaticFrrs);
        
        return resultStaticFrrs;
        
    }
    
    /**
     * Groups by getDevID into lists that keep input order; for example, dev IDs 1, 2, 1 give
     * {1=[first, third], 2=[second]}. Devices are visited in HashMap order, not request order.
     * Null or empty input yields an immutable empty map.
     */
    private <T extends VmfMO> Map<Integer, List<T>> groupVmfMOByDevId(Collection<T> mos)
    {
        if (CollectionUtils.isEmpty(mos))
        {
            return Collections.emptyMap();
        }
        Map<Integer, List<T>> moMap = new HashMap<>();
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
