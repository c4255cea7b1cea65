/*
 * Reads the L3VPN instances of each requested NE directly from the device and copies their VRF
 * name, description and system router ID into the response. For each NE ID, execute builds a key
 * L3vpnInstance carrying only the device ID and registers it under FeatureName.L3VPN in a new
 * QuerySchemaTranslatorContext. It then polls through a new DefaultMOService and encodes whatever
 * the context returns. The result starts as success and is switched to failure by any NE whose
 * poll reports a non-zero error or throws. The last failing NE decides retCode, and instances from
 * the other NEs are still added.
 */
package com.huawei.nglct.igp;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp.AsnGetL3vpnInstanceReq;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp.AsnGetL3vpnInstanceRsp;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp.Asnl3vpnInstance;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp.Asnl3vpnInstanceList;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.math.BigInteger;
import java.util.Collection;

import org.slf4j.Logger;
import org.springframework.util.CollectionUtils;

/**
 * 从网络设备获取相应的l3vpninstance信息
 */
public class TEGetL3vpnInstanceFTask{
        
    private static final Logger logger = TELogFactory.getE2ELogger();
 
    @SuppressWarnings({ "unchecked" })
    protected void execute(AsnGetL3vpnInstanceReq req, AsnGetL3vpnInstanceRsp rsp, Task task) {
        
        // A null req or rsp is only logged, and no result field is set on rsp.
        if (null == req || null == rsp) {
            logger.error("req or rsp is null. execute Qtask error, " + "taskName=" + this.getClass().getName() + ", req=" + req
                    + ", rsp=" + rsp);
            return;
        }
        logger.info(TEAsn1Util.getAsn1String(req));
        rsp.result.isSuccess = true;

        // Each neIDList entry must be a BigInteger; intValue keeps only its low 32 bits.
        for (Object neID : req.neIDList) {
            int tempID = ((BigInteger)neID).intValue();
            L3vpnInstance l3vpnInstance = new L3vpnInstance();
            l3vpnInstance.setDevID(tempID);

            
            // A separate service and query context are made for each NE, so getErrorInfo and
            // getQueryResult below see only this NE's query.
            IMOService pollService = new DefaultMOService();
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(l3vpnInstance.getDevID());
            queryContext.addQueryAttributes(FeatureName.L3VPN, l3vpnInstance, null);

            pollService.addQueryJob(queryContext);
            try {
                pollService.poll();
                // The error info is looked up with the same key object passed to
                // addQueryAttributes. A null error or a zero code leaves the result unchanged, so
                // a success from a later NE never clears an earlier failure.
                ErrorInfo errorInfo = pollService.getErrorInfo(l3vpnInstance);
                if (null != errorInfo && errorInfo.getErrorCode() != 0) {
                    rsp.result.isSuccess = false;
                    rsp.result.retCode = BigInteger.valueOf(errorInfo.getErrorCode());
                }
                
            } catch (VMFException e) {
                logger.error("query l3vpnInstance Info [" + l3vpnInstance.getDevID() + "] failed", e);
                rsp.result.isSuccess = false;
                rsp.result.retCode = BigInteger.valueOf(e.getErrorCode());
                // reason is set only on this path, and a null message becomes an empty byte array.
                // getBytes uses the platform default charset.
                rsp.result.reason = null == e.getMessage() ? "".getBytes() : e.getMessage().getBytes();
            }
            // The result is read whether or not poll threw; encodeL3vpnInstance only logs a
            // warning when the collection is null or empty.
            Collection<L3vpnInstance> l3vpnInstances = queryContext.getQueryResult(L3vpnInstance.class);
          
            encodeL3vpnInstance(tempID, rsp.l3vpnInstances, l3vpnInstances);
        }

        logger.info(TEAsn1Util.getAsn1String(rsp));

    }
    
    /**
     * Appends one Asnl3vpnInstance for each returned instance to the response list, without
     * clearing entries added for earlier NEs.
     */
    private void encodeL3vpnInstance(int devID, Asnl3vpnInstanceList asnl3vpnInstanceList,
		Collection<L3vpnInstance> l3vpnInstances) {
		if (CollectionUtils.isEmpty(l3vpnInstances)) {
		    logger.warn("[TEGetL3vpnInstanceFTask]no l3vpnInstances fund!");
		    return;
		}
		
		for (L3vpnInstance l3vpnInstance : l3vpnInstances) {
	        Asnl3vpnInstance asnl3vpnInstance = new Asnl3vpnInstance();
	        // 只编码vrfname，vrfdescription，routerid
	        asnl3vpnInstance.vrfName = l3vpnInstance.getVrfName().getBytes();
	        // The description and router ID are left at their default when null, but getVrfName is
	        // dereferenced without a check, so each instance needs a VRF name.
	        if (null != l3vpnInstance.getVrfDescription()) {
	            asnl3vpnInstance.vrfDescription = l3vpnInstance.getVrfDescription().getBytes();
	        }
	        
	        if (null != l3vpnInstance.getSysRouterId()) {
	            asnl3vpnInstance.sysRouterId = l3vpnInstance.getSysRouterId().getBytes();
	        }
	        asnl3vpnInstanceList.add(asnl3vpnInstance);
    	}
    }

}
