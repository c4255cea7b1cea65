/*
 * Polls devices for the live switch state of multicast VPN APS entries named by resource ID and
 * encodes those states into the response. The request keys are parsed into APS index objects and
 * grouped by device ID. For each device a query job is registered with a polling service, asking
 * the parent VRF for its APS list and each APS for its state. After one poll across all devices,
 * entries that came back with a state are collected, per-object errors are recorded in the
 * transaction context, and the collected entries are encoded with the GET operation type.
 */
package com.huawei.vmf.adapter.l3vpn.task.query;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetMVpnApsSwitchStatusReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetMVpnApsSwitchStatusRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.l3vpn.fdn.L3vpnMvpnApssFdnParser;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.l3vpn.model.MvpnAps;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.l3vpn.translation.asn.QasnMvpnApsResultTranslator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.springframework.util.CollectionUtils;

public class GetMvpnApsStatusFromDevTask extends AbstractQTask<QAsnGetMVpnApsSwitchStatusReq, QAsnGetMVpnApsSwitchStatusRsp> {
    
    private static final OssLog LOGGER = OssLogFactory.getLogger(GetMvpnApsStatusFromDevTask.class);

    @Override
    protected void executeTask(QAsnGetMVpnApsSwitchStatusReq req, QAsnGetMVpnApsSwitchStatusRsp rsp,
            Task task) {
        
        //transfer to mvpnAps vmfmo
        L3vpnMvpnApssFdnParser parser = new L3vpnMvpnApssFdnParser();
        Collection<MvpnAps> mvpnApss = new LinkedList<MvpnAps>();
    	for (Object ob : req.mVpnApsKeyList) {
    		QAsnUniResID mvpnApsUniResID = (QAsnUniResID)ob;
    		// The parser takes the resource ID object directly, and duplicate keys in the request
    		// are kept.
    		mvpnApss.add(parser.getIndexMo(mvpnApsUniResID));
    	}
        
        // Success is set before polling; a VMFException from polling or encoding replaces it with
        // that exception's error code.
        rsp.oResult.result = 0;
        
        IAsnTranslationContext asnContext = new AsnTranslationContext();
        Context context = new Context();
        // The transaction context is attached so per-object errors from the poll can be recorded
        // on it before encoding.
        asnContext.setTransactionContext(context);
        
        try {            
            encode(getMvpnApsFromDev(mvpnApss, asnContext), rsp, asnContext);
        } catch (VMFException e) {
            LOGGER.error("GetMvpnApsStatusFromDev failed", e);
            rsp.oResult.result = e.getErrorCode();
        }
    }
    
    private void encode(Collection<MvpnAps> mvpnApss, QAsnGetMVpnApsSwitchStatusRsp rsp, IAsnTranslationContext context) throws VMFException{
        QasnMvpnApsResultTranslator translator = new QasnMvpnApsResultTranslator();
        // The operation type is set on the shared context just before the collection is encoded.
        context.setOperType(EOperationType.GET);
        rsp.mVpnApsSwitchStatusList.addAll(translator.encode(mvpnApss, context));   
    }

    private Collection<MvpnAps> getMvpnApsFromDev(Collection<MvpnAps> mvpnApss, IAsnTranslationContext context) throws VMFException {
        // Null or empty input is returned unchanged, so no polling service is created and nothing
        // is queried.
        if (CollectionUtils.isEmpty(mvpnApss)) {
            //returnEmptyList
            return mvpnApss;
        }
        IMOService pollService = new DefaultMOService();

        Map<Integer, List<MvpnAps>> mvpnApsDevMap = groupVmfMOByDevId(mvpnApss);
        // The VRF is asked only for its APS list attribute, and each APS only for its state
        // attribute.
        Collection<String> queryVrfNames =Arrays.asList("mvpnApss");
        Collection<String> queryMvpnApsNames =Arrays.asList("state");
        for (Map.Entry<Integer, List<MvpnAps>> entryDevMap : mvpnApsDevMap.entrySet()) {
	        // One query context per device ID; it is registered with the poll service first and
	        // the same object is filled with attributes afterwards.
	        QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(entryDevMap.getKey());
	        pollService.addQueryJob(queryContext);
	        // The VRF cache is rebuilt per device, so VRFs with the same name on two devices
	        // become separate objects. Example: a1 and a2 in VRF A on device 1 and b1 in VRF B on
	        // device 2 give two contexts, one VRF object A holding a1 and a2, and one VRF object B
	        // holding b1.
	        Map<String,L3vpnInstance> l3vpnNameMap = new HashMap<String,L3vpnInstance>();
	        for (MvpnAps mvpnAps : entryDevMap.getValue()) {
	        	L3vpnInstance vrf = l3vpnNameMap.get(mvpnAps.getVrfName());
	        	// A VRF is added to the query only the first time its name appears on this device,
	        	// so it is queried once however many APS entries it has.
	        	if (null==vrf) {
	        		vrf = new L3vpnInstance();
	        		vrf.setDevID(mvpnAps.getDevID());
	        		vrf.setVrfName(mvpnAps.getVrfName());
	        		vrf.setVrID(mvpnAps.getVrID());
	        		l3vpnNameMap.put(mvpnAps.getVrfName(),vrf);
	        		queryContext.addQueryAttributes(FeatureName.L3VPN, vrf, queryVrfNames);
	        	}
	        	vrf.addMvpnApss(Arrays.asList(mvpnAps));
	        	queryContext.addQueryAttributes(FeatureName.L3VPN, mvpnAps, queryMvpnApsNames);
	        }
        }
        // Runs every registered job together; per-device results and errors are read only after
        // this call.
        pollService.poll();
        Collection<MvpnAps> resultMvpnApss = new ArrayList<MvpnAps>();
        resultMvpnApss = encodeQueryResult(mvpnApsDevMap,pollService,resultMvpnApss); 
        Map<VmfMO, ErrorInfo> mapError = pollService.getAllErrorInfos();
        for (Map.Entry<VmfMO, ErrorInfo> entry : mapError.entrySet()) {
            context.getTransactionContext().addMoOperResult(entry.getKey(), entry.getValue());
            // Every errored object goes into the transaction context, but only objects whose class
            // is exactly MvpnAps are added to the result, so a failed APS still appears in the
            // encoded list.
            if(entry.getKey().getClass().equals(MvpnAps.class)) {
                resultMvpnApss.add((MvpnAps)entry.getKey());
            }
        }

        return resultMvpnApss;
    }

	private Collection<MvpnAps> encodeQueryResult(
			Map<Integer, List<MvpnAps>> mvpnApsDevMap, IMOService pollService,
			Collection<MvpnAps> resultMvpnApss) {
		for (Map.Entry<Integer, List<MvpnAps>> entry : mvpnApsDevMap.entrySet()) {
        	 // The context is looked up again by the same device ID used when the job was
        	 // registered.
        	 QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(entry.getKey());
             Collection<MvpnAps> mvpnApss = queryContext.getQueryResult(MvpnAps.class);
             if (CollectionUtils.isEmpty(mvpnApss)) {
            	 continue;
             } 
             
             for (MvpnAps aps : mvpnApss) {
            	 // Only entries whose state came back non-null are kept here; others reach the
            	 // result only through the error map.
            	 if (null!=aps.getState()) {
            	     resultMvpnApss.add(aps);
            	 }
             }
        }
		return resultMvpnApss;
	}
    
	/**
	 * Buckets objects by device ID in a hash map, keeping input order within each bucket; null or
	 * empty input gives an immutable empty map.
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
