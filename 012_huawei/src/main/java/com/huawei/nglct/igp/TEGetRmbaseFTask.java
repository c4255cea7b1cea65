/*
 * For each NE ID, execute builds a UniAf query key and polls it under FeatureName.RM through a new
 * DefaultMOService and QuerySchemaTranslatorContext. The returned UniAf records are flattened into
 * one response entry per topology. The result starts as success, and any NE whose poll reports a
 * non-zero error or throws marks it failed and overwrites retCode. Records returned for that NE
 * are still encoded. The control flow matches TEGetL3vpnInstanceFTask; only the key and the
 * encoding differ.
 */
package com.huawei.nglct.igp;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp.AsnGetRmbaseReq;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp.AsnGetRmbaseRsp;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp.AsnUniAf;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp.AsnUniAfList;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.route.model.Topology;
import com.huawei.vmf.adapter.fservice.route.model.UniAf;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;

import org.slf4j.Logger;
import org.springframework.util.CollectionUtils;

/**
 * Queries the VRF names, address families and topology names of each requested NE from the device.
 */
public class TEGetRmbaseFTask  {
        
    private static final Logger logger = TELogFactory.getE2ELogger();
 
    @SuppressWarnings({ "unchecked" })
    protected void execute(AsnGetRmbaseReq req, AsnGetRmbaseRsp rsp, Task task) {
        
        // A null req or rsp is only logged, and no result field is set on rsp.
        if (null == req || null == rsp) {
            logger.error("req or rsp is null. execute Qtask error, " + "taskName=" + this.getClass().getName() + ", req=" + req
                    + ", rsp=" + rsp);
            return;
        }
        logger.info(TEAsn1Util.getAsn1String(req));
        rsp.result.isSuccess = true;
        
        for (Object neID : req.neIDList) {
            // Each neIDList entry must be a BigInteger; intValue keeps only its low 32 bits.
            int tempID = ((BigInteger)neID).intValue();
            UniAf uniAf = new UniAf();
            uniAf.setDevID(tempID);
            // Only devID comes from the request. The VRF name, AF type and the single Topology
            // child are fixed values set on the key object passed to the query.
            uniAf.setVrfName("");
            uniAf.setAfType(0);
            
            Topology topology = new Topology();
            topology.setDevID(tempID);
            topology.setTopologyName("");
            Collection<Topology> lstTopology = new ArrayList<Topology>();
            lstTopology.add(topology);
            uniAf.addTopologys(lstTopology);
            
            // A separate service and query context are made for each NE, so the error info and
            // results read below belong to this NE alone.
            IMOService pollService = new DefaultMOService();
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(uniAf.getDevID());
            queryContext.addQueryAttributes(FeatureName.RM, uniAf, null);
            
            pollService.addQueryJob(queryContext);
            try {
                pollService.poll();
                ErrorInfo errorInfo = pollService.getErrorInfo(uniAf);
                // A null error or a zero code leaves the result unchanged, so a later success
                // never clears an earlier failure.
                if (null != errorInfo && errorInfo.getErrorCode() != 0) {
                    rsp.result.isSuccess = false;
                    rsp.result.retCode = BigInteger.valueOf(errorInfo.getErrorCode());
                }
                
            } catch (VMFException e) {
                logger.error("query Rmbase Info [" + uniAf.getDevID() + "] failed", e);
                rsp.result.isSuccess = false;
                rsp.result.retCode = BigInteger.valueOf(e.getErrorCode());
                // reason is set only on this path, and a null message becomes an empty byte array.
                rsp.result.reason = null == e.getMessage() ? "".getBytes() : e.getMessage().getBytes();
            }
            // The result is read whether or not poll threw; encodeRmbase returns early when the
            // collection is null or empty.
            Collection<UniAf> uniAfs = queryContext.getQueryResult(UniAf.class);
            encodeRmbase(tempID, rsp.rmbase, uniAfs);
        }

        logger.info(TEAsn1Util.getAsn1String(rsp));

    }
    
    /**
     * Emits one AsnUniAf for each pair of UniAf and Topology. A UniAf with two topologies yields
     * two entries that repeat its VRF name and AF type, while one with an empty topology
     * collection yields none. neid comes from the devID argument, not from the record.
     * getTopologys, getVrfName and getTopologyName are all dereferenced without null checks.
     */
    private void encodeRmbase(int devID, AsnUniAfList rmbaseList, Collection<UniAf> uniAfs) {
		if (CollectionUtils.isEmpty(uniAfs)) {
		    logger.warn("[TEGetPrefixFilterFTask]no prefixFilter fund!");
		    return;
		}
		
		for (UniAf uniAf : uniAfs) {
		    Collection<Topology> topologys = uniAf.getTopologys();
		    for (Topology topology : topologys) {
		        AsnUniAf asnUniAf = new AsnUniAf();
		        asnUniAf.neid = devID;
		        asnUniAf.vrfName = uniAf.getVrfName().getBytes();
		        asnUniAf.afType = uniAf.getAfType();
		        asnUniAf.topologyName = topology.getTopologyName().getBytes();
		        rmbaseList.add(asnUniAf);
		    }
		}
    }

}
