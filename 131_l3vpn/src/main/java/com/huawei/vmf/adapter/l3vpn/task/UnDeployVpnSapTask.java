/*
 * Unbinds SAP interfaces from VRFs. decode parses each SAP entry into a VRF key that carries the
 * requested interfaces and stores the raw routing instance in the translation context.
 * markChangeRecord then checks each VRF against the database: missing, undeployed or
 * interface-less VRFs get a result at once, while the rest get a target instance whose deployed
 * interfaces are marked for deletion. Only VRFs that have something to delete go through the
 * deploy helper, with the operation type switched to UNDEPLOY for that step and restored to MODIFY
 * afterwards. totalInstances is filled in decode and read in encode, which refreshes interface
 * running status, encodes each VRF and aggregates the result code.
 */
package com.huawei.vmf.adapter.l3vpn.task;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAP;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAPList;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnL3VpnSap;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnRoutingInstance;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnDeployVpnSapReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnDeployVpnSapRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.l3vpn.fdn.L3vpnInstanceFdnParser;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnIf;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.l3vpn.common.Utility;
import com.huawei.vmf.adapter.l3vpn.task.impl.AbstractOperVrfVpnSapTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;

public class UnDeployVpnSapTask extends AbstractOperVrfVpnSapTask{
    /**
     * Logger for this class
     */
    private static final OssLog logger = OssLogFactory.getLogger(UnDeployVpnSapTask.class);
	
	/**
	 * The task starts as MODIFY; decode switches to UNDEPLOY only around the deploy steps.
	 */
	public UnDeployVpnSapTask() {
		super(EOperationType.MODIFY);
	}
	
    /**
     * Entries accumulate across decode calls on the same task object, and encode answers for every
     * VRF held here.
     */
    private final Collection<L3vpnInstance> totalInstances = new ArrayList<L3vpnInstance>();
    
	@Override
	protected void decode(QAsnDeployVpnSapReq req, Task task,
			IAsnTranslationContext asnTranslatorContext) throws VMFException {
		// Tags the transaction context so code reading this property can tell this operation apart
		// from other SAP operations.
		asnTranslatorContext.getTransactionContext()
			.addProperty("opertype_extend_flag", "opertype_extend_undeployvpnsap");
		
        final Collection<L3vpnInstance> l3vpnInstKeys = new LinkedList<L3vpnInstance>();
        final L3vpnInstanceFdnParser l3vpnFdnParser = new L3vpnInstanceFdnParser();
        final InterfaceFdnParser interfaceFdnParser = new InterfaceFdnParser();
        for (Object asn : req.sapList) {
            QAsnL3VpnSap l3VpnSap = (QAsnL3VpnSap) asn;
            
            L3vpnInstance l3vpnKey = (L3vpnInstance) l3vpnFdnParser.getIndexMo(l3VpnSap.l3vpnKey);
            
            QAsnRoutingInstance qAsnL3Vpn = new QAsnRoutingInstance();
            qAsnL3Vpn.l3vpnKey = l3VpnSap.l3vpnKey;
            qAsnL3Vpn.sapList = new QAsnSAPList(l3VpnSap.vpnSapList);
            
            // The key combines device ID and VRF name, so a later SAP entry for the same VRF on
            // the same device replaces the routing instance stored by an earlier one.
            asnTranslatorContext.addProperty(
                    CommonUtil.composeTmpKey(l3vpnKey.getDevID(), l3vpnKey.getVrfName()), 
                    qAsnL3Vpn);
            l3vpnInstKeys.add(l3vpnKey); 
            
            for (Object obj : l3VpnSap.vpnSapList) {
                QAsnSAP asnSap = (QAsnSAP) obj;
                final Interface ifm = interfaceFdnParser.getIndexMo(asnSap.ctpKey);
                if (ifm == null) {
                	// A failed interface parse puts the VRF into totalInstances with an error, but
                	// the VRF still goes on to markChangeRecord with whatever interfaces did
                	// parse.
                	totalInstances.add(l3vpnKey);
                    asnTranslatorContext.getTransactionContext().addMoOperResult(l3vpnKey,
                            new ErrorInfo(1107499886,
                                    "parse interface fdn failed, return null"));
                    logger.error("decode SAP return null, fdn is {}",
                            AsnUtil.toString(asnSap.ctpKey, AsnUtil.getAsnPrintTruncateSize()));
                    continue;
                }
                //构造待解关联的vrf接口
                final L3vpnIf vrfIf = new L3vpnIf();
                // Device, VR ID, VRF name and interface name give the interface the identity used
                // to match it against the database interfaces in markVrfIfToContext.
                AsnTranslatorUtil.copyDevAndVrId(l3vpnKey, vrfIf);
                vrfIf.setVrfName(l3vpnKey.getVrfName());
                vrfIf.setIfName(ifm.getIfName());
                //将接口放到vrf集合中
                l3vpnKey.addL3vpnIfs(Collections.singletonList(vrfIf)); 
            }
        }
        final Collection<L3vpnInstance> l3vpnInstancesNeedDeploy = markChangeRecord(l3vpnInstKeys,asnTranslatorContext);
		//没有需要解关联接口的vrf，则不需要向设备下发
		if (CollectionUtils.isEmpty(l3vpnInstancesNeedDeploy)){
		    logger.error("l3vpnInstancesNeedDeploy is empty.");
		    return;
		}
				  
		// The type is set before the try, so the finally always restores MODIFY even if the deploy
		// helper throws.
		asnTranslatorContext.setOperType(EOperationType.UNDEPLOY);		  
		try{
		// 解关联属于去部署操作，所以这里上下文事务的操作类型预设为UNDEPLOY
		  Utility.INSTANCE.addKeyRefMoOnDeployVrfSap( l3vpnInstancesNeedDeploy,asnTranslatorContext, EOperationType.UNDEPLOY);   
		    // 将解关联的接口，设为未下发状态
		    asnTranslatorContext.getTransactionContext().addDBLinkageHandler(trancaction -> {
                  final Context cxt = trancaction.getTotalContext();
                  final IMOChangeRecord<Interface> interfaceChangeRcd = cxt
                       .getChangeRecord(Interface.class);
                 if(interfaceChangeRcd == null){
            	     logger.error("interfaceChangeRcd is null.");
            	     return;
                }
                for (Interface deletedIf : interfaceChangeRcd.getDeletes()) {
                   deletedIf.setDeployStatus(0);
                   }
	       });
		}finally{
		  asnTranslatorContext.setOperType(EOperationType.MODIFY);
		}
	}

	
	@Override
	protected void encode(final QAsnDeployVpnSapRsp rsp, final IAsnTranslationContext asnTranslatorContext) throws VMFException {
             // Zero is provisional and is overwritten at the end by the result aggregated over all
             // instances.
             rsp.result.result = 0;
             final Context cxt = asnTranslatorContext.getTransactionContext();
             final Map<Interface, Interface> ifmsFromDevMap = new HashMap<>();
             final Collection<Interface> ifmsFromL3vpnInsts = new ArrayList<>();
             // Builds one Interface key per VRF interface, with copied device and VR IDs plus the
             // name, so patchL3vpnRunningStatus can query them and fill ifmsFromDevMap for
             // encoding.
             for (L3vpnInstance l3vpnInst : totalInstances) {
                  for (L3vpnIf l3vpnif : l3vpnInst.getL3vpnIfs()) {
                      final Interface ifm = new Interface();
                      AsnTranslatorUtil.copyDevAndVrId(l3vpnif, ifm);
                      ifm.setIfName(l3vpnif.getIfName());
                      ifmsFromL3vpnInsts.add(ifm);
                  }
           }
         //查询接口，刷新运行态
           patchL3vpnRunningStatus(ifmsFromL3vpnInsts, ifmsFromDevMap);
           for (L3vpnInstance l3vpnInst : totalInstances) {
               encodeL3vpnInst(rsp, asnTranslatorContext, cxt, ifmsFromDevMap, l3vpnInst);
           }
           // The overall code comes from the per-MO results that decode and markChangeRecord
           // recorded for each instance in totalInstances.
           rsp.result.result = AsnTranslatorUtil.getMosResultCode(
                    totalInstances, cxt.getOperResult());
    }
	  
	@Override
	protected String getOperDescriptionImpl() {
		return "UnDeployVpnSapTask";
	}

    /**
     * 查询相关VRF实例及接口，并将处理过的实例放入 totalInstances中，编码时作返回值用
     * 
     * @param l3vpnsToDeploy
     *            批量解关联的VRF
     * @param asnTranslatorContext
     *            翻译上下文
     * @return 需要向设备下发的VRF
     * @throws VMFException
     */
	private Collection<L3vpnInstance> markChangeRecord(final Collection<L3vpnInstance> l3vpnsToDeploy,
			final IAsnTranslationContext asnTranslatorContext) throws VMFException{
		// 记录需要下发的l3vpn
		final Collection<L3vpnInstance> l3vpnInstancesNeedDeploy = new ArrayList<L3vpnInstance>();
		// Empty input yields an empty result, which makes decode return without delivering
		// anything.
		if (CollectionUtils.isEmpty(l3vpnsToDeploy)){
		    return l3vpnInstancesNeedDeploy;
		}
		
	    final Context cxt = asnTranslatorContext.getTransactionContext();
 
	    final Map<L3vpnInstance, L3vpnInstance> dbL3vpnInstsTable = new HashMap<L3vpnInstance, L3vpnInstance>();
	    final Map<L3vpnIf, L3vpnIf> dbL3vpnIfsTable = new HashMap<L3vpnIf, L3vpnIf>();
	    // All requested VRFs are read in one query and then indexed into the two maps, so each
	    // later check is a single map lookup.
	    final Collection<L3vpnInstance> dbL3vpnInstances = queryL3vpnAndVrfIf(l3vpnsToDeploy);
	    putDBL3vpnInstanceToMap(dbL3vpnInstances, dbL3vpnInstsTable, dbL3vpnIfsTable);
	    
	    for (final L3vpnInstance l3vpnToDeploy : l3vpnsToDeploy) {
	    	// Each requested VRF ends in exactly one case: missing (error), not deployed (error),
	    	// no interfaces (success), or a target instance handled by markVrfIfToContext.
	    	L3vpnInstance dbInstance = dbL3vpnInstsTable.get(l3vpnToDeploy);
	        // VRF不存在，无法进行接口解关联，回写错误码
	        if (dbInstance  == null) {
	            logger.info("L3vpnInstance {} not exist", l3vpnToDeploy);
	            totalInstances.add(l3vpnToDeploy);
	            cxt.addMoOperResult(l3vpnToDeploy, 555799286);
	            continue;
	        }
	        //未下发的vrf不能进行解关联接口
	        if(!dbInstance.isDeployed()) {
	        	logger.info("L3vpnInstance {} is undeploy", l3vpnToDeploy);
	            totalInstances.add(l3vpnToDeploy);
	        	cxt.addMoOperResult(l3vpnToDeploy, 1107499878);
	        	continue;
	        }
	        //传入的vrf未关联接口，统一设置返回成功
	        if(CollectionUtils.isEmpty(l3vpnToDeploy.getL3vpnIfs())){
	            totalInstances.add(l3vpnToDeploy);
	        	cxt.addMoOperResult(l3vpnToDeploy, 0);
	        	continue;	        	
	        }
	        //构造目标VRF，接口从数据库中读取
	        L3vpnInstance targetInstance = new L3vpnInstance();
	        AsnTranslatorUtil.copyDevAndVrId(l3vpnToDeploy, targetInstance);
	        targetInstance.setVrfName(l3vpnToDeploy.getVrfName());	
	        targetInstance.setDeployStatus(dbInstance.getDeployStatus());
	        totalInstances.add(targetInstance);
	        final boolean hasL3vpnIfToDelete = markVrfIfToContext(cxt, dbL3vpnIfsTable, l3vpnToDeploy,targetInstance);
	        if(hasL3vpnIfToDelete){
        		// The l3vpnIfs modify goes into both the DB change record and the change record,
        		// and only these targets are returned for delivery.
        		cxt.addDBChangeRecord(L3vpnInstance.class).addModify(targetInstance, Collections.singletonList("l3vpnIfs"));
        		cxt.addChangeRecord(L3vpnInstance.class).addModify(targetInstance, Collections.singletonList("l3vpnIfs"));
                l3vpnInstancesNeedDeploy.add(targetInstance);
	        }else{
	        	// None of the VRF's interfaces was deployed, so it succeeds without any delivery.
	        	cxt.addMoOperResult(targetInstance, 0);
	        }
	    }
	   

		return l3vpnInstancesNeedDeploy;
		
	}
	/**
	 * Replaces the target's interface list with the database copies of the requested interfaces
	 * and returns true only if at least one was deployed. For request interfaces A (not in the
	 * database), B (stored but not deployed) and C (deployed): the target gets B and C, A and B
	 * are reported as successes, and C is marked for deletion, so the method returns true.
	 */
	private boolean markVrfIfToContext(final Context cxt,final Map<L3vpnIf, L3vpnIf> dbL3vpnIfsTable,
            final L3vpnInstance l3vpnToDeploy,final L3vpnInstance targetInstance){
	boolean hasL3vpnIfToDelete = false;
    targetInstance.setL3vpnIfs(new ArrayList<L3vpnIf>());
    for (final L3vpnIf l3vpnIf : l3vpnToDeploy.getL3vpnIfs()) {
        //在数据库中取出的接口
        final L3vpnIf dbL3vpnIf = dbL3vpnIfsTable.get(l3vpnIf);
        //接口未关联到该vrf，无需解关联，直接回写成功
        if (dbL3vpnIf == null) {
            logger.info("L3vpnIf {} not exist", l3vpnIf);
            cxt.addMoOperResult(l3vpnIf, 0);
            continue;
        }
        targetInstance.getL3vpnIfs().add(dbL3vpnIf);      	
        //接口未下发，无需解关联，直接回写成功
        if(!dbL3vpnIf.isDeployed()){
        	logger.info("L3vpnIf {} is undeploy", l3vpnIf);
        	cxt.addMoOperResult(l3vpnIf, 0);
        	continue;
        }
        //接口置为未下发状态
        dbL3vpnIf.setDeployStatus(0);
        l3vpnIf.setDeployStatus(0);
    	cxt.addChangeRecord(L3vpnIf.class).addDelete(l3vpnIf);
    	cxt.addDBChangeRecord(L3vpnIf.class).addModify(l3vpnIf, Collections.singletonList("deployStatus"));						
    	hasL3vpnIfToDelete = true;
    }
    return hasL3vpnIfToDelete;
}
 
}
