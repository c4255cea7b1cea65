/*
 * Reads auto FRR data from devices for the requested VRFs and returns it in the response.
 * executeTask turns each VRF resource ID into an L3vpnInstance and an AutoFrr probe, which may
 * carry the request's master and slave next hops. getAutoFrrFromDev groups the probes by device,
 * registers one query job per device with a DefaultMOService, and polls them all. It then collects
 * the read results together with the probes that failed. encode translates that collection into
 * the response list. The final result code is built from the per-object outcomes that
 * getAutoFrrFromDev writes into the transaction context, so that call must complete before the
 * last step.
 */
package com.huawei.vmf.adapter.l3vpn.task.query;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetAutoFrrReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetAutoFrrRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.l3vpn.fdn.L3vpnInstanceFdnParser;
import com.huawei.vmf.adapter.fservice.l3vpn.model.AutoFrr;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.l3vpn.translation.asn.QAsnVpnAutoFrrTranslator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.springframework.util.CollectionUtils;

public class GetVpnAutoFrrFromDevTask extends AbstractQTask<QAsnGetAutoFrrReq, QAsnGetAutoFrrRsp> {
    private static final OssLog LOGGER = OssLogFactory.getLogger(GetVpnAutoFrrFromDevTask.class);

    @Override
    protected void executeTask(QAsnGetAutoFrrReq req, QAsnGetAutoFrrRsp rsp, Task task) {
        L3vpnInstanceFdnParser parser = new L3vpnInstanceFdnParser();
        Collection<AutoFrr> autoFrrs = new LinkedList<AutoFrr>();
        Collection<VmfMO> mos = new LinkedList<VmfMO>();
        for (Object o : req.vrfKey) {
            QAsnUniResID resId = (QAsnUniResID)o; 
            // The parser result is cast to L3vpnInstance because both its device ID and VRF name
            // are needed for the probe.
            L3vpnInstance instance = (L3vpnInstance)parser.getIndexMo(resId);
            AutoFrr autoFrr = new AutoFrr();
            autoFrr.setVrfName(instance.getVrfName());
            autoFrr.setDevID(instance.getDevID());
            // Next hops are copied only when at least one is given; the other is still passed
            // through globalString even if it is null. Any next hop left empty is later requested
            // from the device.
            if (req.poMasterNextHop != null || req.poSlaveNextHop != null) {
                autoFrr.setMasterNhp(StringUtil.globalString(req.poMasterNextHop));
                autoFrr.setSlaveNhp(StringUtil.globalString(req.poSlaveNextHop));
            }
            autoFrrs.add(autoFrr);
            // Both the probe and its instance go into mos so that the closing result code covers
            // the VRFs as well as their FRR entries.
            mos.add(autoFrr);
            mos.add(instance);
        }
        // Success is set first; a caught VMFException overwrites it with its own error code and
        // returns before the per-object result is built.
        rsp.oResult.result = 0;
        IAsnTranslationContext asnContext = new AsnTranslationContext();
        Context context = new Context();
        asnContext.setTransactionContext(context);
        try {
            encode(getAutoFrrFromDev(autoFrrs, asnContext), rsp, asnContext);
        } catch (VMFException e) {
            LOGGER.error("getAutoFrrFromDev failed", e);
            rsp.oResult.result = e.getErrorCode();
            return;
        }         
        // The whole oResult is replaced, so the 0 set above gives way to the result aggregated
        // over every object in mos.
        rsp.oResult = AsnTranslatorUtil.getMosQAsnErrInfoReturn(mos, asnContext.getTransactionContext()
                .getOperResult());
    }

    /**
     * The operation type must be GET on the shared context before translation.
     */
    private void encode(Collection<AutoFrr> autoFrrs, QAsnGetAutoFrrRsp rsp, IAsnTranslationContext context)
            throws VMFException {
        QAsnVpnAutoFrrTranslator translator = new QAsnVpnAutoFrrTranslator();
        context.setOperType(EOperationType.GET);
        rsp.lstAutoFrr.addAll(translator.encode(autoFrrs, context));
    }

    /**
     * Each device's query context is read back with the same device key used at registration.
     * Results without a VRF name are dropped.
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
                if (null != frr.getVrfName()) {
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
        // The parent VRF is asked only for its autoFrrs attribute, which ties each FRR query to
        // its instance.
        Collection<String> queryVrfNames = Arrays.asList("autoFrrs");

        // A fresh attribute list is built for each device, starting with the five state and
        // interface fields.
        for (Map.Entry<Integer, List<AutoFrr>> entryDevMap : vpwsDevMap.entrySet()) {

            // construct instance query collection
            Collection<String> queryFrrNames = new ArrayList<String>(Arrays.asList("frrState", "masterIfName",
                    "masterState", "slaveIfName", "slaveState"));
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(entryDevMap.getKey());

            pollService.addQueryJob(queryContext);
            // Within one device, probes with the same VRF name share a single parent instance,
            // which is registered only once. For example, probes (dev 1, vpnA), (dev 1, vpnA) and
            // (dev 2, vpnA) yield two instances, with the first holding two FRR entries.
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
                
                // A next hop the request did not supply is read from the device instead.
                if (StringUtil.isEmpty(autoFrr.getMasterNhp())) {
                    queryFrrNames.add("masterNhp");
                }
                
                if (StringUtil.isEmpty(autoFrr.getSlaveNhp())) {
                    queryFrrNames.add("slaveNhp");
                }
                queryContext.addQueryAttributes(FeatureName.L3VPN, autoFrr, queryFrrNames);
            }               
            
        }

        // poll runs every job registered above, and query results are read only after it returns.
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
     * CollectionUtils.isEmpty is true for null as well as empty input, and both give an immutable
     * empty map. Otherwise objects keep their input order within each device list; for example,
     * device IDs 1, 2, 1 give {1: [first, third], 2: [second]}.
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
