/*
 * Handles a request to change the deploy state of multicast VPN APS entries on their VRFs. decode
 * turns each requested FDN into an MvpnAps key and loads the stored entries. It then records each
 * entry as a modify in the transaction context, grouped under a key-only L3vpnInstance.
 * verifyMvpnAps then flags entries whose VRF is missing or not deployed and hands each found entry
 * to the subclass for its own change record. encode reads the L3vpnInstance change records back to
 * build the response, copying each VRF's error code onto its APS entries.
 */
package com.huawei.vmf.adapter.l3vpn.task.impl;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnMultiCastVpnAps;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnDeployMvpnApsReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnDeployMvpnApsRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.l3vpn.fdn.L3vpnMvpnApssFdnParser;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.l3vpn.model.MvpnAps;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.l3vpn.dao.L3vpnDao;
import com.huawei.vmf.adapter.l3vpn.translation.asn.QAsnMultiCastVpnApsTranslator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.util.Assert;

/**
 * Subclasses choose the deploy status to set, the change record to add and the operation
 * description; this base only accepts MODIFY.
 */
public abstract class AbstractOperVrfMvpnApsTask extends
AbstractConfigQTask<QAsnDeployMvpnApsReq, QAsnDeployMvpnApsRsp> {
	
	private final L3vpnMvpnApssFdnParser fdnParser = new L3vpnMvpnApssFdnParser();
	private final QAsnMultiCastVpnApsTranslator translator = new QAsnMultiCastVpnApsTranslator();
	private static final OssLog logger = OssLogFactory
			.getLogger(AbstractOperVrfMvpnApsTask.class);

	public AbstractOperVrfMvpnApsTask(EOperationType operType) {
		super(operType);
		Assert.isTrue(EOperationType.MODIFY.equals(operType),
				"Operation Type is not Modify");
		// Registers the VRF composite service; isConflictWithFullSync returning true marks this
		// operation as clashing with a full sync, and the description comes from the subclass.
		addMoCompositeService(L3vpnInstance.class, new DefaultCompositeService<L3vpnInstance>(
				L3vpnInstance.class) {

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

	@Override
	protected void decode(QAsnDeployMvpnApsReq req, Task task,
			IAsnTranslationContext asnTranslatorContext)
					throws VMFException {
		// First pass only builds keys for a single batch query, so the database is hit once rather
		// than per FDN.
		Collection<MvpnAps> mvpnApss = new ArrayList<MvpnAps>(
				req.mVpnApsKeyLst.size());
		for (Object asn : req.mVpnApsKeyLst) {
			QAsnUniResID reqAsn = (QAsnUniResID) asn;
			MvpnAps aps = fdnParser.getIndexMo(StringUtil.globalString(reqAsn.strFDN));
			mvpnApss.add(aps);
		}
		Collection<MvpnAps> mvpnApsDBs = (Collection<MvpnAps>) L3vpnDao
				.newInstance().queryByKey(MvpnAps.class, mvpnApss, false);
		// With no stored entries the method returns before verifyMvpnAps runs, so no change record
		// and no operation result is added for this request.
		if (CollectionUtils.isEmpty(mvpnApsDBs)) {
			logger.error("AbstractOperVrfMvpnApsTask executeTask error, mvpnApsDBs is empty.");
			return;
		}
		// Second pass parses each FDN again to get a fresh object, which is the one put into the
		// context and later encoded.
		for (Object asn : req.mVpnApsKeyLst) {
			QAsnUniResID reqMvpnAps = (QAsnUniResID) asn;
			MvpnAps aps = fdnParser.getIndexMo(StringUtil.globalString(reqMvpnAps.strFDN));
			L3vpnInstance l3vpnInst = getL3vpnInstKey(aps);
			// Only a non-null stored wtrTime is copied, so the request object keeps its own value
			// when the stored one is null.
			for (MvpnAps apsDB : mvpnApsDBs) {
				if (apsDB.equals(aps) && null != apsDB.getWtrTime()) {
					aps.setWtrTime(apsDB.getWtrTime());
				}
			}
			setMvpnApsDeployStatus(aps);
			// The VRF here is a key-only object built from the APS; its mvpnApss list is what
			// encode later iterates to build the response.
			l3vpnInst.addMvpnApss(Arrays.asList(aps));
			asnTranslatorContext.addProperty(MvpnAps.class.getName(), aps);
			asnTranslatorContext.getTransactionContext()
			.addDBChangeRecord(MvpnAps.class)
			.addModify(aps, Arrays.asList("deployStatus"));
			// When the same VRF was already recorded by an earlier FDN, the APS is appended to
			// that recorded instance instead of recording the VRF twice.
			if(getChangeRecordL3vpnInst(l3vpnInst, aps, asnTranslatorContext))
			{
				continue;
			}
			// The VRF goes into both the change record read by encode and the DB change record
			// checked by getChangeRecordL3vpnInst.
			asnTranslatorContext.getTransactionContext()
            .addChangeRecord(L3vpnInstance.class)
            .addModify(l3vpnInst,Arrays.asList("mvpnApss"));
			asnTranslatorContext.getTransactionContext()
			.addDBChangeRecord(L3vpnInstance.class)
			.addModify(l3vpnInst, Arrays.asList("mvpnApss"));
		}
		verifyMvpnAps(asnTranslatorContext);
	}

	@Override
	protected void encode(QAsnDeployMvpnApsRsp rsp,
			IAsnTranslationContext asnTranslatorContext) throws VMFException {
		// Result starts at 0 and is replaced by the error code of any VRF that has one.
		rsp.poResult.result = 0;
		Context cxt = asnTranslatorContext.getTransactionContext();
		IMOChangeRecord<MvpnAps> mvpnApsRcd = cxt.getChangeRecord(MvpnAps.class);
		// addChangeRecord is used here to fetch the L3vpnInstance record that decode filled.
		for (L3vpnInstance l3vpn : asnTranslatorContext.getTransactionContext().addChangeRecord(L3vpnInstance.class).getModifies()) {
			int l3vpnErrCode = cxt.getMoErrorCode(l3vpn);
			if (0 != l3vpnErrCode) {
				rsp.poResult.errList = new QAsnErrInfoList();
				rsp.poResult.result = l3vpnErrCode;
				rsp.poResult.errList.add(AsnTranslatorUtil
						.getMoQAsnErrInfo(l3vpn, cxt.getOperResult()));
			}
			for (MvpnAps aps : getAllMvpnAps(l3vpn)) {
				QAsnMultiCastVpnAps qasnMvpnAps = (QAsnMultiCastVpnAps) translator
						.encode(aps, asnTranslatorContext);
				if (0 != l3vpnErrCode) {
					// On a VRF error, an APS the record marks as created is reported with status 0
					// and any other with 1, along with the VRF's error code and message.
					aps.setDeployStatus(mvpnApsRcd.isCreated(aps) ? 0 : 1);
					qasnMvpnAps.iDeployStatus = aps.getDeployStatus();
					ErrorInfo error = AsnTranslatorUtil
							.getMoWithRefOperResult(l3vpn,
									cxt.getOperResult());
					qasnMvpnAps.poResult.isSuccess = false;
					qasnMvpnAps.poResult.retCode = l3vpnErrCode;
					qasnMvpnAps.poResult.reason = StringUtil.globalByte(error
							.getErrorMessage());
				}
				rsp.mVpnApsLst.add(qasnMvpnAps);
			}
		}
	}

	@Override
	protected Integer getAsnBestEffort(QAsnDeployMvpnApsReq req) {
		return req.poBestEffort;
	}

	@Override
	protected byte[] getAsnTaskFlag(QAsnDeployMvpnApsReq req) {
		return req.strTaskFlag;
	}
	
	protected abstract void addMvpnApsChangeRecord(MvpnAps aps,Context context);
	
	protected abstract String getOperDescriptionImpl();
	
    protected abstract void setMvpnApsDeployStatus(MvpnAps aps);
	
	/**
	 * Returns an empty list for a null VRF or a VRF with no APS entries, so the encode loop never
	 * sees null.
	 */
	private Collection<MvpnAps> getAllMvpnAps(L3vpnInstance l3vpn) {
		if (l3vpn == null) {
			return Collections.emptyList();
		}
		if (!CollectionUtils.isEmpty(l3vpn.getMvpnApss())) {
			return l3vpn.getMvpnApss();
		}
		return Collections.emptyList();
	}
	
	/**
	 * Returns true only if an equal VRF is already in the DB change record; in that case the APS
	 * has been appended to every equal recorded instance.
	 */
	private Boolean getChangeRecordL3vpnInst(
			L3vpnInstance l3vpnInst, MvpnAps aps, IAsnTranslationContext asnTranslatorContext) {
		Boolean existFlag = false;
		Collection<L3vpnInstance> changeRecordL3vpns = asnTranslatorContext
				.getTransactionContext().addDBChangeRecord(L3vpnInstance.class)
				.getModifies();
		if (!CollectionUtils.isEmpty(changeRecordL3vpns)
				&& changeRecordL3vpns.contains(l3vpnInst)) {
			for (L3vpnInstance tempL3vpnInst : changeRecordL3vpns) {
				if (tempL3vpnInst.equals(l3vpnInst)) {
					tempL3vpnInst.getMvpnApss().add(aps);
					existFlag = true;
				}
			}
		}
		return existFlag;
	}
	
	/**
	 * Builds a VRF key from the APS's device and VR ids plus its VRF name; getL3vpnInstance below
	 * builds the same key.
	 */
	private static L3vpnInstance getL3vpnInstKey(MvpnAps aps) {
		L3vpnInstance l3vpnInst = new L3vpnInstance();
		AsnTranslatorUtil.copyDevAndVrId(aps, l3vpnInst);
		l3vpnInst.setVrfName(aps.getVrfName());
		return l3vpnInst;
	}
	
	private L3vpnInstance getL3vpnInstance(MvpnAps aps){
        L3vpnInstance vrf = new L3vpnInstance();
        AsnTranslatorUtil.copyDevAndVrId(aps, vrf);
        vrf.setVrfName(aps.getVrfName());
        return vrf;
    }
    
    /**
     * A VRF missing from the map counts as not deployed.
     */
    private boolean isL3vpnInstanceDeployed(
            Map<L3vpnInstance, L3vpnInstance> l3vpnInstanceMap, L3vpnInstance l3vpnInstance) {

        L3vpnInstance instanceDB = l3vpnInstanceMap.get(l3vpnInstance);

        return instanceDB != null && instanceDB.isDeployed();
    }
    
    /**
     * Each stored VRF maps to itself so that a freshly built key object, when equal, retrieves the
     * stored row and its deployed flag.
     */
    private Map<L3vpnInstance, L3vpnInstance> queryL3vpnInstnceMap(
            Collection<L3vpnInstance> l3vpnInstanceKeys) throws VMFException {

        if (CollectionUtils.isEmpty(l3vpnInstanceKeys)) {
            return Collections.emptyMap();
        }

        // An empty key set returns an empty map without querying, and an empty query result also
        // gives an empty map.
        IDao dao = DaoFactory.getInstance().getDefaultDao(null);
        Collection<L3vpnInstance> instances = dao.queryByKey(L3vpnInstance.class, l3vpnInstanceKeys,
                false);
        if (CollectionUtils.isEmpty(instances)) {
            return Collections.emptyMap();
        }
        Map<L3vpnInstance, L3vpnInstance> ret = new HashMap<L3vpnInstance, L3vpnInstance>();

        for (L3vpnInstance vrf : instances) {
            ret.put(vrf, vrf);
        }
        return ret;
    }
	
	private void verifyMvpnAps(IAsnTranslationContext asnTranslatorContext) throws VMFException 
    {
        Context context = asnTranslatorContext.getTransactionContext();
        // Reads the APS modifies that decode recorded in the DB change record.
        Collection<MvpnAps> Mvpnapss = context.addDBChangeRecord(MvpnAps.class)
                .getModifies();
        
        if (CollectionUtils.isEmpty(Mvpnapss)) {
            logger.error("verifyMvpnAps error, Mvpnapss is empty.");
            return;
        }
        IDao dao = DaoFactory.getInstance().getDefaultDao(null);
        Collection<MvpnAps> mvpnApsToDeploy = dao.queryByKey(MvpnAps.class, Mvpnapss, false);
        // When none of the recorded entries exist in the database, every one gets error code
        // 1107499886 and no subclass change record is added.
        if (CollectionUtils.isEmpty(mvpnApsToDeploy)) {
            context.addMoOperResults(Mvpnapss, 1107499886);
            return;
        }
        
        // A HashSet keeps one VRF key when several APS entries share a VRF, so each VRF is queried
        // once.
        Collection<L3vpnInstance> l3vpnInstanceKeys = new HashSet<L3vpnInstance>();
        Map<MvpnAps, MvpnAps> mvpnApsMap = new HashMap<MvpnAps, MvpnAps>();
        
        for(MvpnAps aps : mvpnApsToDeploy){
            mvpnApsMap.put(aps, aps);
            l3vpnInstanceKeys.add(getL3vpnInstance(aps));
        }
        Map<L3vpnInstance, L3vpnInstance> l3vpnInstanceMap = queryL3vpnInstnceMap(l3vpnInstanceKeys);
        
        for(MvpnAps aps : Mvpnapss){
            MvpnAps apsDB = mvpnApsMap.get(aps);
            // Recorded entries with no stored row are logged and skipped, so they get neither an
            // error nor a change record.
            if (apsDB == null) {
                logger.info("verifyMvpnAps aps is not exist, MvpnAps : ", aps);
                continue;
            }
            
            // Both the APS and its owning VRF get the error when the VRF is not deployed
            if (!isL3vpnInstanceDeployed(l3vpnInstanceMap, getL3vpnInstance(
                    apsDB))) {
                context.addMoOperResult(apsDB, 1107499865);
                context.addMoOperResult(getL3vpnInstance(apsDB), 1107499865);
            }
            // Runs for every found entry, including ones just flagged as having an undeployed VRF;
            // the stored row is passed, not the request object.
            addMvpnApsChangeRecord(apsDB,context);
        } 
    }
}
