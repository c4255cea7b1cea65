/*
 * Deploys the OSPF instances in a request to devices. The constructor gathers the NE IDs, and
 * initProgressBar adds an OSPF composite service bound to the progress bar. decode translates each
 * instance into an OspfSite through the translation context, and encode reads the changed sites
 * back from the transaction context. encode also fills a per-site error list along with the
 * response result and errors, which writeLog then turns into one summary entry plus one entry per
 * site. Progress is reported at 60 after decoding, 90 after collecting errors and 95 after
 * logging.
 */
package com.huawei.nglct.igp;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.vmf.adapter.asn.common.AsnErrInfo;
import com.huawei.nglct.adapter.common.TEIgpCompositeService;
import com.huawei.nglct.adapter.common.TETransAbstractConfigFTask;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp.AsnDeployIgpToDevReq;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp.AsnDeployIgpToDevRsp;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp.AsnOspfInstance;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.Pair;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.route.model.ospf.OspfSite;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.util.CollectionUtils;

/**
 * 
 * @Description: Tasks for OSPF distributed equipment.
 *
 */
public class TEDeployOspfToDevFTask extends TETransAbstractConfigFTask<AsnDeployIgpToDevReq, AsnDeployIgpToDevRsp> {
	
	/**Log information.*/
	private final List<Pair<OspfSite, ErrorInfo>> ospf_mo_oper_result = new ArrayList<Pair<OspfSite, ErrorInfo>>();

	/**
	 * Each element of ospfInstList is cast to AsnOspfInstance, so an element of any other type
	 * throws ClassCastException. Several instances on the same NE add that NE only once, because
	 * neIDs is a set.
	 */
	public TEDeployOspfToDevFTask(AsnDeployIgpToDevReq req) {
		super(EOperationType.DEPLOY);
		List<Integer> ids = new ArrayList<Integer>(req.ospfInstList.size());
        for (Object ospfInst : req.ospfInstList) {
            AsnOspfInstance isObj = (AsnOspfInstance) ospfInst;
            ids.add(isObj.neid);
        }
        this.neIDs.addAll(ids);
	}

    /**
     * The composite service is built with the progress bar, which exists only after the super
     * call, so the two steps cannot be swapped.
     */
    @Override
	protected void initProgressBar(int missionID, Task task) {
        super.initProgressBar(missionID, task);
        super.addMoCompositeService(OspfSite.class, new TEIgpCompositeService<>(OspfSite.class, super.getProgressBar()));
	}

	/**
	 * The per-site entries come from ospf_mo_oper_result, which only encode fills, so they appear
	 * only when encode has run before this. The summary entry's result is 2 when rsp.result is
	 * nonzero and 0 otherwise.
	 */
	@Override
	protected void writeLog(AsnDeployIgpToDevReq req, AsnDeployIgpToDevRsp rsp, Task task) {
        ArrayList<TELogInfo> logInfos = new ArrayList<TELogInfo>(ospf_mo_oper_result.size());
        // Log information about deployment.
        TELogInfo logInfo = newLogInfo(resSvc.getString("BATCH_DEPLOY_ISIS"), task);
        logInfo.setOperateDesc(logInfo.getOperateName());
        logInfo.setResult(rsp.result != 0 ? 2 : 0);
        logInfo.setErrCode(rsp.result);
        logInfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(logInfo.getErrCode()));
        logInfos.add(logInfo);
        // This resource string is formatted with the site's process ID as its only argument to
        // form each per-site description.
        String isLogStr = resSvc.getString("OSPF_LOG");
        for (Pair<OspfSite, ErrorInfo> pair : ospf_mo_oper_result) {
            OspfSite tempOspf = pair.getKey();
            ErrorInfo err = pair.getValue();
            logInfo = newLogInfo(tempOspf.getDevID(), task);
            // A site with error code 0 logs result 0 and takes its error text from the error
            // resource. A site with a nonzero code logs result 2 and the message stored during
            // encode.
            logInfo.setResult(err.getErrorCode() != 0 ? 2 : 0);
            logInfo.setErrCode(err.getErrorCode());
            logInfo.setErrInfo(err.getErrorCode() == 0 ? TEErrorResourceUtil.getErrCodeResWithDot(logInfo.getErrCode()) : err.getErrorMessage());
            logInfo.setOperateDesc(String.format(isLogStr, tempOspf.getProcessId()));
            logInfos.add(logInfo);
        }
        // The summary entry is always added first, so the list here holds at least one entry.
        if (!CollectionUtils.isEmpty(logInfos)) {
            TELogMgr.writeLog(logInfos);
        } else {
            getLogger().info("[TEDeployOspfToDevFTask]do not need writing log.");
        }
        super.getProgressBar().sendProgress(null, 95, 0, 0);
	}

	@Override
	protected int getMissionID(AsnDeployIgpToDevReq req) {
		return req.missionID;
	}

	/**
	 * A new OspfSite is created for each instance and handed to the translator together with the
	 * context. This method keeps no reference to the sites.
	 */
	@Override
	protected void decode(AsnDeployIgpToDevReq req, Task task, IAsnTranslationContext asnTranslatorContext) throws VMFException {
		int len = req.ospfInstList.size();
        for (int i = 0; i < len; i++) {
            AsnOspfInstance ospfInstatnce = (AsnOspfInstance)req.ospfInstList.get(i);
            OspfSite ospfSite = new OspfSite();
            TETransOspfTranslator.decode(ospfInstatnce, ospfSite, asnTranslatorContext);
        }
        // An exception from the translator skips this progress update.
        super.getProgressBar().sendProgress(null, 60, 0, 0);
	}

	@Override
	protected void encode(AsnDeployIgpToDevRsp rsp, IAsnTranslationContext asnTranslatorContext) throws VMFException {
		Context cxt = asnTranslatorContext.getTransactionContext();
        // The sites reported as changed in the transaction context are the ones that get result
        // pairs and count toward the total error code.
        Set<OspfSite> mos = cxt.getChangeRecord(OspfSite.class).getAllChanges();
        for (OspfSite ospfSite : mos) {
            // Every changed site starts with a fresh ErrorInfo, and the loop below overwrites it
            // only for sites that failed.
            ospf_mo_oper_result.add(new Pair<OspfSite, ErrorInfo>(ospfSite, new ErrorInfo()));
        }
        // When the total is 0, the method returns here, so the per-site loop and the progress 90
        // update do not run.
        rsp.result = cxt.getTotalErrorCode(mos);
        if (rsp.result == 0) {
            return;
        }
        // The per-class operation result map for OspfSite is cast through a raw Map to allow keys
        // of any VmfMO subtype.
        Map<? extends VmfMO, ErrorInfo> errorInfoMap = (Map) cxt.getOperResult().getMoOperResults().get(OspfSite.class);
        for (Iterator<? extends VmfMO> iter = errorInfoMap.keySet().iterator(); iter.hasNext();) {
            OspfSite ospfSite = (OspfSite) iter.next();
            ErrorInfo error = errorInfoMap.get(ospfSite);
            if (error.getErrorCode() == 0) {
                continue;
            }
            // Matching uses equals, so every pair whose site equals the failing one receives its
            // code and message.
            for (Pair<OspfSite, ErrorInfo> pair : ospf_mo_oper_result) {
                if (pair.getKey().equals(ospfSite)) {
                    pair.getValue().setErrorCode(error.getErrorCode());
                    pair.getValue().setErrorMessage(error.getErrorMessage());
                }
            }
            AsnErrInfo asnErrInfo = new AsnErrInfo();
            // The error object is named after the NE that owns the site, looked up in the
            // configuration data by device ID.
            String neName = TEConfigurationDataMgr.getInstance().getNE(ospfSite.getDevID()).getNEName();
            asnErrInfo.strObjName = StringUtil.globalByte(neName);
            asnErrInfo.errCode = BigInteger.valueOf(error.getErrorCode());
            asnErrInfo.strOperDesc = StringUtil.globalByte(error.getErrorMessage());
            rsp.errors.add(asnErrInfo);
        }
        super.getProgressBar().sendProgress(null, 90, 0, 0);
	}

	@Override
	protected Integer getAsnBestEffort(AsnDeployIgpToDevReq req) {
		return 1;
	}

	@Override
	protected byte[] getAsnTaskFlag(AsnDeployIgpToDevReq req) {
		return null;
	}

	/**
	 * Only rsp.result gets the fixed failure code, and rsp.errors stays as it was before the
	 * exception.
	 */
	@Override
	protected void processError(Exception ex, AsnDeployIgpToDevRsp rsp) {
		rsp.result = 1090646019;
        getLogger().error("[TEDeployOspfToDevFTask]deploy ospf failed!", ex);
	}

}
