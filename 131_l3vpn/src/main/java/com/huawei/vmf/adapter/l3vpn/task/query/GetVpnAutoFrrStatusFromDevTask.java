/*
 * Reads the auto FRR state of the requested FRR entries from devices and returns it in the
 * response. executeTask parses each request key straight into an AutoFrr probe. getAutoFrrFromDev
 * groups the probes by device, registers one query job per device under a parent L3vpnInstance per
 * VRF name, and polls once. It returns the results that carry any state, plus the probes that
 * failed. encode then translates these into the response's result list. Unlike the next-hop query,
 * only the three state attributes are requested, and the response code is left at 0 unless a
 * VMFException occurs.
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
import com.huawei.vmf.adapter.fservice.l3vpn.fdn.L3vpnAutoFrrFdnParser;
import com.huawei.vmf.adapter.fservice.l3vpn.model.AutoFrr;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.l3vpn.translation.asn.QAsnVpnAutoFrrResultTranslator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.springframework.util.CollectionUtils;

public class GetVpnAutoFrrStatusFromDevTask extends
        AbstractQTask<QAsnGetVpnFrrStatusReq, QAsnGetVpnFrrStatusRsp> {
    private static final OssLog LOGGER = OssLogFactory.getLogger(GetVpnAutoFrrStatusFromDevTask.class);

    @Override
    protected void executeTask(QAsnGetVpnFrrStatusReq req,
            QAsnGetVpnFrrStatusRsp rsp, Task task) {
        L3vpnAutoFrrFdnParser parser = new L3vpnAutoFrrFdnParser();
        Collection<AutoFrr> autoFrrs = new LinkedList<AutoFrr>();
        // Each entry's FRR key is parsed directly into an AutoFrr carrying its device ID and VRF
        // name.
        for (Object ob : req.vpnFrrList) {
            QAsnVpnFrr autoVpnFrr = (QAsnVpnFrr)ob;
            autoFrrs.add(parser.getIndexMo(autoVpnFrr.poVpnFrrKey));
        }
        // The code stays 0 unless a VMFException is caught below; poll errors reach the response
        // only as failed entries.
        rsp.result.result = 0;
        IAsnTranslationContext asnContext = new AsnTranslationContext();
        Context context = new Context();
        asnContext.setTransactionContext(context);
        try {
            encode(getAutoFrrFromDev(autoFrrs, asnContext), rsp, asnContext);
        } catch (VMFException e) {
            LOGGER.error("getAutoFrrFromDev failed", e);
            rsp.result.result = e.getErrorCode();
        }         
    }

    /**
     * The operation type is set to GET on the shared context before the result translator encodes
     * the collected entries.
     */
    private void encode(Collection<AutoFrr> autoFrrs, QAsnGetVpnFrrStatusRsp rsp, IAsnTranslationContext context)
            throws VMFException {
        QAsnVpnAutoFrrResultTranslator translator = new QAsnVpnAutoFrrResultTranslator();
        context.setOperType(EOperationType.GET);
        rsp.lstVpnFrrResult.addAll(translator.encode(autoFrrs, context));
    }

    /**
     * A result is kept if at least one of the master, slave or FRR state fields is set; entries
     * with none of the three are dropped.
     */
    private Collection<AutoFrr> encodeQueryResult(Map<Integer, List<AutoFrr>> vpwsDevMap, IMOService pollService,
            Collection<AutoFrr> resultAutoFrrs) {
        for (Map.Entry<Integer, List<AutoFrr>> entry : vpwsDevMap.entrySet()) {
            QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(entry.getKey());
            Collection<AutoFrr> autoFrrs = queryContext.getQueryResult(AutoFrr.class);
            if (CollectionUtils.isEmpty(autoFrrs)) {
                continue;
            }
            
            for (AutoFrr frr : autoFrrs) {
                if ((null != frr.getMasterState()) || (null != frr.getFrrState()) || (null != frr.getSlaveState())) {
                    resultAutoFrrs.add(frr); 
                }
            }    
        }
        return resultAutoFrrs;
    }

    private Collection<AutoFrr> getAutoFrrFromDev(Collection<AutoFrr> autoFrrs, IAsnTranslationContext context)
            throws VMFException {

        // Empty input is returned as it is, and no device is queried.
        if (CollectionUtils.isEmpty(autoFrrs)) {
            return autoFrrs;
        }
        IMOService pollService = new DefaultMOService();
        Map<Integer, List<AutoFrr>> vpwsDevMap = groupVmfMOByDevId(autoFrrs);
        // The parent VRF is asked only for autoFrrs, which links each FRR query to its instance.
        Collection<String> queryVrfNames = Arrays.asList("autoFrrs");
        // This fixed-size attribute list is shared by every FRR on every device, since nothing is
        // added per entry.
        Collection<String> queryAutoFrrAttrs = Arrays.asList("frrState", "slaveState", "masterState");
        for (Map.Entry<Integer, List<AutoFrr>> entryDevMap : vpwsDevMap.entrySet()) {

            // construct instance query collection
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(entryDevMap.getKey());

            pollService.addQueryJob(queryContext);
            // Probes with the same VRF name on one device share one parent, which is registered
            // once. For example, two probes for vpnA on device 3 give one instance holding both.
            Map<String, L3vpnInstance> l3vpnNameMap = new HashMap<String, L3vpnInstance>();
            for (AutoFrr autoFrr : entryDevMap.getValue()) {
                L3vpnInstance vrf = l3vpnNameMap.get(autoFrr.getVrfName());
                if (null == vrf) {
                    vrf = new L3vpnInstance();
                    vrf.setDevID(autoFrr.getDevID());
                    vrf.setVrfName(autoFrr.getVrfName());
                    vrf.setVrID(autoFrr.getVrID());
                    l3vpnNameMap.put(autoFrr.getVrfName(), vrf);
                    queryContext.addQueryAttributes(FeatureName.L3VPN, vrf, queryVrfNames);
                }
                vrf.addAutoFrrs(Arrays.asList(autoFrr));
                queryContext.addQueryAttributes(FeatureName.L3VPN, autoFrr, queryAutoFrrAttrs);
            }
            
        }

        // poll runs all registered jobs, and results are read only after it returns.
        pollService.poll();
        
        // encode the query result to VmfMo
        Collection<AutoFrr> resultAutoFrrs = new ArrayList<AutoFrr>();
        resultAutoFrrs = encodeQueryResult(vpwsDevMap, pollService, resultAutoFrrs); 

        // dispose the query error result
        Map<VmfMO, ErrorInfo> mapError = pollService.getAllErrorInfos();
        for (Map.Entry<VmfMO, ErrorInfo> entry : mapError.entrySet()) {
            context.getTransactionContext().addMoOperResult(entry.getKey(), entry.getValue());
            if (entry.getKey().getClass().equals(AutoFrr.class)) {
                resultAutoFrrs.add((AutoFrr)entry.getKey());
            }
        }
        
        return resultAutoFrrs;
    }        
    
    /**
     * Null or empty input gives an immutable empty map. Otherwise objects keep their input order
     * within each device list; for example, device IDs 5, 5, 7 give {5: [first, second], 7:
     * [third]}.
     */
    private <T extends VmfMO> Map<Integer, List<T>> groupVmfMOByDevId(Collection<T> mos) {

        if (CollectionUtils.isEmpty(mos)) {
            return Collections.emptyMap();
        }
        Map<Integer, List<T>> moMap = new HashMap<Integer, List<T>>();
        for (T mo : mos) {
            List<T> list = moMap.get(mo.getDevID());
            if (list == null) {
                list = new ArrayList<T>();
                moMap.put(mo.getDevID(), list);
            }
            list.add(mo);
        }
        return moMap;
    }    
}
