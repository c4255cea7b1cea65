/*
 * Provides shared steps for SAP deployment tasks that modify L3VPN instances. The work is split
 * into helpers that a subclass calls in turn. queryL3vpnAndVrfIf loads instances and their
 * interfaces from the database, and putDBL3vpnInstanceToMap indexes them. patchL3vpnRunningStatus
 * polls the devices for interface deploy status and fills a lookup map. encodeL3vpnInst then uses
 * that map to build one SAP entry in the response for each interface, marking entries failed when
 * the instance carries an error code.
 */
package com.huawei.vmf.adapter.l3vpn.task.impl;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAP;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnDeployVpnSapReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnDeployVpnSapRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnIf;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.l3vpn.common.Utility;
import com.huawei.vmf.adapter.l3vpn.task.UnDeployVpnSapTask;

import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

public abstract class AbstractOperVrfVpnSapTask extends
		AbstractConfigQTask<QAsnDeployVpnSapReq, QAsnDeployVpnSapRsp> {
	private static final OssLog logger = OssLogFactory
            .getLogger(UnDeployVpnSapTask.class);

    /**
     * Only MODIFY is accepted, because Spring's Assert.isTrue throws IllegalArgumentException for
     * any other type. The registered composite service takes its operation description from the
     * subclass and reports a conflict with full synchronisation.
     */
    public AbstractOperVrfVpnSapTask(EOperationType operType) {
		super(operType);
		Assert.isTrue(EOperationType.MODIFY.equals(operType),
		    	      "The values are not equal");
		
		addMoCompositeService(L3vpnInstance.class, new DefaultCompositeService<L3vpnInstance>(L3vpnInstance.class){
			@Override
			protected String getOperDescription() {
				return getOperDescriptionImpl();
			}

			@Override
			protected boolean isConflictWithFullSync() {
				return true;
			}
		});
	}
	/**
	 * Appends one SAP to rsp.sapList for each interface of the instance. The device interface is
	 * found in ifmsFromDevMap through a key built from device ID, VR ID and interface name, so a
	 * match needs Interface equality to agree with those fields.
	 */
	protected void encodeL3vpnInst(QAsnDeployVpnSapRsp rsp,
    		IAsnTranslationContext asnTranslatorContext, Context cxt,
    		Map<Interface, Interface> ifmsFromDevMap, L3vpnInstance l3vpnInst) throws VMFException{
		
	IMOChangeRecord<L3vpnIf> l3vpnIfRcd = cxt.getChangeRecord(L3vpnIf.class);
		
    int l3vpnErrCode = cxt.getMoErrorCode(l3vpnInst);
    for(L3vpnIf l3vpnif : l3vpnInst.getL3vpnIfs()){
    	Interface ifm = new Interface();
    	AsnTranslatorUtil.copyDevAndVrId(l3vpnif, ifm);
    	ifm.setIfName(l3vpnif.getIfName());
    	
        QAsnSAP qasn = Utility.INSTANCE.encodeVpnSap(ifmsFromDevMap.get(ifm),
        		l3vpnif, asnTranslatorContext);
        // A non-zero instance error code fails every SAP of the instance. Deploy status becomes 0
        // for interfaces created in this change and 1 for the rest, and the code and message go
        // into the SAP's operation result.
        if(0 != l3vpnErrCode){
        	l3vpnif.setDeployStatus(l3vpnIfRcd.isCreated(l3vpnif) ? 0 : 1);
        	qasn.deployStatus = l3vpnif.getDeployStatus();
    		ErrorInfo error = AsnTranslatorUtil.getMoWithRefOperResult(l3vpnInst, cxt.getOperResult());
        	qasn.poOperResult.isSuccess = false;
        	qasn.poOperResult.retCode = l3vpnErrCode;
        	qasn.poOperResult.reason = StringUtil.globalByte(error.getErrorMessage());
        }
        rsp.sapList.add(qasn);
    }
    
	}
	    
	@Override
	protected Integer getAsnBestEffort(QAsnDeployVpnSapReq req) {
		return req.poBestEffort;
	}
	
	@Override
	protected byte[] getAsnTaskFlag(QAsnDeployVpnSapReq req) {
		return req.poTaskFlg;
	}
	protected abstract String getOperDescriptionImpl();
	
	/**
	 * Polls the devices for the interfaces' deploy status, then maps each interface to itself so a
	 * key-equal Interface can fetch the polled object. If polling throws, the error is logged and
	 * the map is left unchanged.
	 */
	protected void patchL3vpnRunningStatus(Collection<Interface> ifmsFromDev,
    		Map<Interface, Interface> ifmsFromDevMap) {
        try {
            getInterfaceStatusFromDev(ifmsFromDev);
        } catch (VMFException e) {
            logger.error("GetInterfaceStatusFromDev failed.", e);
            return;
        }

        if (CollectionUtils.isEmpty(ifmsFromDev)) {
            logger.error("ifmsFromDev is empty.");
            return;
        }
        for (Interface l3vpnFromDev : ifmsFromDev) {
            ifmsFromDevMap.put(l3vpnFromDev, l3vpnFromDev);
        }
    }
	
	/**
	 * Indexes each instance and each of its interfaces by itself, so later lookups work with
	 * key-only objects. An equal duplicate replaces the earlier entry. Empty input is logged and
	 * both tables are left untouched.
	 */
	protected void putDBL3vpnInstanceToMap(
            Collection<L3vpnInstance> dbL3vpnInsts,
            Map<L3vpnInstance, L3vpnInstance> dbL3vpnInstsTable,
            Map<L3vpnIf, L3vpnIf> dbL3vpnIfsTable) {
        if (CollectionUtils.isEmpty(dbL3vpnInsts)) {
            logger.error("dbL3vpnInsts is empty.");
            return;
        }

        for (L3vpnInstance l3vpnInst : dbL3vpnInsts) {
            dbL3vpnInstsTable.put(l3vpnInst, l3vpnInst);

            if (CollectionUtils.isEmpty(l3vpnInst.getL3vpnIfs())) {
                continue;
            }

            for (L3vpnIf dbL3vpnIF : l3vpnInst.getL3vpnIfs()) {
                dbL3vpnIfsTable.put(dbL3vpnIF, dbL3vpnIF);
            }
        }
    }
	
	/**
	 * Looks up the instances by key first, then asks the DAO for L3vpnIf children of the instances
	 * found. The child query is skipped when nothing was found.
	 */
	protected Collection<L3vpnInstance> queryL3vpnAndVrfIf(
            Collection<L3vpnInstance> l3vpnInstKeys) throws VMFException{
        Collection<L3vpnInstance> l3vpns = DaoFactory.getInstance()
                .getDefaultDao(null).queryByKey(L3vpnInstance.class,
                		l3vpnInstKeys, false);

        if (!CollectionUtils.isEmpty(l3vpns)) {
        	DaoFactory.getInstance().getDefaultDao(null).queryByParentKey(
                    L3vpnIf.class, L3vpnInstance.class, l3vpns);
        }
        return l3vpns;
    }
	
	/**
	 * Builds one query context per device ID and reuses it for every interface on that device,
	 * asking only for deployStatus. A single poll then covers all devices.
	 */
	private void getInterfaceStatusFromDev(final Collection<Interface> ifms) throws VMFException{
    	IMOService pollService = new DefaultMOService();
    	QuerySchemaTranslatorContext queryContext = null;
    	
    	for(Interface ifm : ifms){
    		queryContext = pollService.getQueryContext(ifm.getDevID());
    		if(queryContext == null){
    			queryContext = new QuerySchemaTranslatorContext(ifm.getDevID());
    			pollService.addQueryJob(queryContext);
    		}
    		queryContext.addQueryAttributes(FeatureName.IFM, ifm, Arrays.asList("deployStatus"));
    	}
    	
    	pollService.poll();
	}

}
