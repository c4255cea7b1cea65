/*
 * Answers a device query for the status of VPN static FRRs. Requested keys become StaticFrr index
 * objects grouped by device ID, and each device gets one query context on a DefaultMOService, with
 * FRRs nested under VRF objects keyed by VRF name. After one poll, FRR results are read straight
 * from each context, and every per-object error the service reports is recorded on a transaction
 * Context. FRRs that failed are added to the result as well, so the response also covers them. One
 * ASN context is shared by the query and the encoding, and the result code is 0 unless a
 * VMFException supplies another.
 */
package com.huawei.vmf.adapter.l3vpn.task.query;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnVpnFrr;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetVpnFrrStatusReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetVpnFrrStatusRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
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
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.springframework.util.CollectionUtils;

/**
 * 查询l3vpn静态路由状态的后处理实现类
 *
 */
public class GetVpnFrrStatusFromDevTask extends AbstractQTask<QAsnGetVpnFrrStatusReq, QAsnGetVpnFrrStatusRsp>
{
    private static final OssLog LOGGER = OssLogFactory.getLogger(GetVpnFrrStatusFromDevTask.class);
    
    /*
     * execute non database operation on device.
     */
    @Override
    protected void executeTask(QAsnGetVpnFrrStatusReq req, QAsnGetVpnFrrStatusRsp rsp, Task task)
    {
        L3vpnStaticFrrFdnParser parser = new L3vpnStaticFrrFdnParser();
        Collection<StaticFrr> staticFrrs = new LinkedList<StaticFrr>();
        
        // Each element must be a QAsnVpnFrr; any other type fails with ClassCastException before
        // the query.
        for (Object ob : req.vpnFrrList)
        {
            QAsnVpnFrr staticVpnFrr = (QAsnVpnFrr) ob;
            staticFrrs.add(parser.getIndexMo(staticVpnFrr.poVpnFrrKey));
        }
        rsp.result.result = 0;
        // The ASN context wraps a new transaction Context. getStaticFrrFromDev records errors on
        // it, and encode receives the same object, so those records reach the translator.
        IAsnTranslationContext asnContext = new AsnTranslationContext();
        Context context = new Context();
        asnContext.setTransactionContext(context);
        
        try
        {
            encode(getStaticFrrFromDev(staticFrrs, asnContext), rsp, asnContext);
        }
        catch (VMFException e)
        {
            LOGGER.error("getVrfStatusFromDev failed", e);
            // The exception's error code replaces the success code set before the try.
            rsp.result.result = e.getErrorCode();
        }
        
    }
    
    private void encode(Collection<StaticFrr> staticFrrs, QAsnGetVpnFrrStatusRsp rsp, IAsnTranslationContext context)
        throws VMFException
    {
        QAsnVpnFrrResultTranslator translator = new QAsnVpnFrrResultTranslator();
        // Sets the operation type on the shared context itself rather than on a fresh one, so it
        // stays GET after this call.
        context.setOperType(EOperationType.GET);
        rsp.lstVpnFrrResult.addAll(translator.encode(staticFrrs, context));
    }
    
    private Collection<StaticFrr> encodeQueryResult(Map<Integer, List<StaticFrr>> vpwsDevMap,
            IMOService pollService, Collection<StaticFrr> resultStaticFrrs)
    {
        
        for (Entry<Integer, List<StaticFrr>> entry : vpwsDevMap.entrySet())
        {
            // Each context is looked up by the device ID it was registered under, which holds only
            // after poll has run.
            QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(entry.getKey());
            
            // Results are taken directly as StaticFrr objects, not through their VRFs.
            Collection<StaticFrr> staticFrrs = queryContext.getQueryResult(StaticFrr.class);
            
            if (CollectionUtils.isEmpty(staticFrrs))
            {
                continue;
            }
            
            for (StaticFrr frr : staticFrrs)
            {
                // An FRR is dropped only when its route tables are empty and its state is null;
                // for example, one with route tables but no state is kept.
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
        
        return resultStaticFrrs;
    }
    
    private Collection<StaticFrr> getStaticFrrFromDev(Collection<StaticFrr> staticFrrs, IAsnTranslationContext context)
        throws VMFException
    {
        // Null or empty input is returned as it is: there is no service, no poll and no error
        // recording.
        if (CollectionUtils.isEmpty(staticFrrs))
        {
            return staticFrrs;
        }
        
        IMOService pollService = new DefaultMOService();
        Map<Integer, List<StaticFrr>> vpwsDevMap = groupVmfMOByDevId(staticFrrs);
        
        Collection<String> queryVrfNames = Arrays.asList("staticFrrs");
        Collection<String> queryFrrNames = Arrays.asList("state", "staticFrrIpRouteTables");
        
        for (Entry<Integer, List<StaticFrr>> entryDevMap : vpwsDevMap.entrySet())
        {
            
            QuerySchemaTranslatorContext queryContext =
                    new QuerySchemaTranslatorContext(entryDevMap.getKey());
            pollService.addQueryJob(queryContext);
            // VRF objects are shared per device by VRF name only. For example, FRRs A and B in
            // vrf1 on device 5 share one VRF query, which takes its device ID and VR ID from A.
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
                // Every FRR gets one new empty route table object before it is queued for state
                // and staticFrrIpRouteTables.
                StaticFrrIpRouteTable ipRouteTable = new StaticFrrIpRouteTable();
                staticFrr.addStaticFrrIpRouteTables(Arrays.asList(ipRouteTable));
                queryContext.addQueryAttributes(FeatureName.L3VPN, staticFrr, queryFrrNames);
            }
            
        }
        
        // One poll covers all device contexts; results and error infos are read only after it.
        pollService.poll();
        
        Collection<StaticFrr> resultStaticFrrs = new ArrayList<StaticFrr>();
        resultStaticFrrs = encodeQueryResult(vpwsDevMap, pollService, resultStaticFrrs);
        
        // Every reported error, for VRF objects and FRRs alike, is recorded as an operation result
        // on the transaction context. Only keys whose runtime class is exactly StaticFrr, and not
        // a subclass, are appended to the results.
        Map<VmfMO, ErrorInfo> mapError = pollService.getAllErrorInfos();
        for (Entry<VmfMO, ErrorInfo> entry : mapError.entrySet())
        {
            context.getTransactionContext().addMoOperResult(entry.getKey(), entry.getValue());
            if (entry.getKey().getClass().equals(StaticFrr.class))
            {
                resultStaticFrrs.add((StaticFrr) entry.getKey());
            }
        }
        
        return resultStaticFrrs;
    }
    
    /**
     * Groups by getDevID into lists that keep input order; for example, dev IDs 3, 4, 3 give
     * {3=[first, third], 4=[second]}. Devices are visited in HashMap order, not request order.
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
