/*
 * Creates, modifies or deletes the OAM configuration of a VPWS pseudowire, with the operation type
 * chosen at construction. An extension point, when present, decides the type; otherwise an OAM
 * state of 0 means delete, and the existence flag picks between modify and create. decode
 * registers a deploy-status check, translates the new OAM attributes into an MplsOamPw and
 * rewrites its change-record entry for create or delete. On delete it also removes other stored
 * records with the same key fields, and in every case it marks the shared PW as modified. encode
 * reports either the shared PW's errors or the OAM errors, labelling each with the device name and
 * PW identifiers. The nested composite service limits deploy-status conflict checks to E2E-flagged
 * tasks and assigns result codes to conflicting and unhandled MOs.
 */
package com.huawei.vmf.adapter.mpls.task.oam;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnPwOamAttr;
import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnPwe3ModifyPwOam;
import com.huawei.network.qasn.m_q_ip_pwe3_op.QAsnModifyPwOamReq;
import com.huawei.network.qasn.m_q_ip_pwe3_op.QAsnModifyPwOamRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.extendpoint.mpls.task.IConfigOamPwInfoForModifyTaskExtPoint;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractSingleMoConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsOamPw;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsPw;
import com.huawei.vmf.adapter.mpls.Activator;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnPwOamAttrTranslator;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.util.CollectionUtils;

public class ConfigOamPwInfoForModifyTask extends
        AbstractSingleMoConfigQTask<QAsnModifyPwOamReq, QAsnModifyPwOamRsp, QAsnPwOamAttr, QAsnPwOamAttr, MplsOamPw> {

	private static final String E2E_FLAG = "NMLIP_PWE3";
    private String fdn;
    private QAsnPwe3ModifyPwOam qasnPwOAMInfo;
    private VpwsPw pw;

    protected ConfigOamPwInfoForModifyTask(QAsnPwe3ModifyPwOam asnPwOAMInfo, String fdn, boolean bExistFlag, VpwsPw pw) {
        // The operation type is computed by a static helper because it is needed in the super
        // call, before any field is assigned.
        super(MplsOamPw.class, getOperType(asnPwOAMInfo, bExistFlag), new QAsnPwOamAttrTranslator(fdn),
                new QAsnPwOamAttrTranslator(fdn));
        this.qasnPwOAMInfo = asnPwOAMInfo;
        this.fdn = fdn;
        this.pw = pw;
        // Registers the nested service as the composite service for MplsOamPw, which supplies its
        // conflict and deploy-status handling.
        this.addMoCompositeService(MplsOamPw.class, new MplsOamPwCompositeService());
    }

    /**
     * Example without an extension point: an oamState of 0 gives DELETE even when bExistFlag is
     * true, and an oamState of 1 with bExistFlag false gives CREATE.
     */
    private static EOperationType getOperType(QAsnPwe3ModifyPwOam qasnPwOAMInfo, boolean bExistFlag) {
        IConfigOamPwInfoForModifyTaskExtPoint extPoint = ExtendPointServiceMgr.getInstance().getExtendPoitService(
                IConfigOamPwInfoForModifyTaskExtPoint.class);
        // A registered extension point overrides both the OAM state and the existence flag.
        if (null != extPoint) {
            return extPoint.getOperType();
        } 

        if (qasnPwOAMInfo.newPwOamAttr.oamState == 0) {
            return EOperationType.DELETE;
        } 

        return bExistFlag ? EOperationType.MODIFY : EOperationType.CREATE;
    }

    @Override
    protected void decode(QAsnModifyPwOamReq req, Task task, IAsnTranslationContext context) {
        if (qasnPwOAMInfo.poDeployStatus != null) {
            // A clone carries the requested deploy status into the check, so the stored pw object
            // keeps its own status.
            VpwsPw vpwsPwCopy = (VpwsPw) pw.clone();
            vpwsPwCopy.setDeployStatus(qasnPwOAMInfo.poDeployStatus);
            context.getTransactionContext().addDeployMo2Check(Arrays.asList(vpwsPwCopy));
        }
        MplsOamPw mo = new MplsOamPw();
        QAsnPwOamAttrTranslator translator = new QAsnPwOamAttrTranslator(fdn);
        try {
            translator.decode(qasnPwOAMInfo.newPwOamAttr, mo, context);
            getLogger().info("OperType:" + context.getOperType());
            // Replaces any modify entry for mo with a create entry, so the change is committed as
            // a creation.
            if (context.getOperType().equals(EOperationType.CREATE)) {
                IMOChangeRecord<MplsOamPw> recorder = context.getTransactionContext().getChangeRecord(MplsOamPw.class);
                recorder.cancelModify(mo);
                recorder.addCreate(mo);
            } 
            if (context.getOperType().equals(EOperationType.DELETE)) {
                IMOChangeRecord<MplsOamPw> recorder = context.getTransactionContext().getChangeRecord(MplsOamPw.class);
                recorder.cancelModify(mo);
                recorder.addDelete(mo);

                // Other stored records sharing the same device, peer, VC id and VC type are
                // deleted along with mo.
                Collection<MplsOamPw> results = queryOtherVs(mo);
                if (!CollectionUtils.isEmpty(results)) {
                    getLogger().info("delete other vs records:" + results.size());
                    context.getTransactionContext().addDBChangeRecord(MplsOamPw.class).addDelete(results);
                    // The extra deletions are merged later by a linkage handler; a merge failure
                    // there is logged at info level and not rethrown.
                    context.getTransactionContext().addDBLinkageHandler(transaction -> {
                        MplsDao mplsDao = MplsDao.newInstance(context.getTransactionContext());
                        getLogger().info("DBLinkageHandler delete other vs records:" + results.size());
                        try {
                            mplsDao.merge(false, MplsOamPw.class);
                        } catch (VMFException e) {
                            getLogger().info("DBLinkageHandler delete other vs records exception:" + e);
                        }
                    });

                }
            } 

            // 修改共享v实例PW状态
            context.getTransactionContext().addChangeRecord(VpwsPw.class)
                    .addModify(pw, Arrays.asList(VpwsPw.class.getName()));
        } catch (VMFException e) {
            // The exception itself is not logged, and a failure skips the PW modify record above.
            getLogger().error("ConfigOamPwInfoForModifyTask decode error.");
        }
    }

    /**
     * Returns an empty list when the DAO is unavailable or the query fails.
     */
    private Collection<MplsOamPw> queryOtherVs(MplsOamPw mo) {
        /** 查询信道 */
        MplsDao mplsDao = MplsDao.newInstance();
        Collection<MplsOamPw> results = Collections.emptyList();
        if (mplsDao != null) {
            try {
                results = mplsDao.queryByFields(MplsOamPw.class, new String[] { "devID", "peerIp", "vcId", "vcType" },
                        Arrays.asList(mo), false);
            } catch (VMFException e) {
                getLogger().info("queryOtherVs exception:" + e);
            }
        }
        // The empty-check keeps remove from being called on the immutable empty list; mo is
        // removed by equals, leaving only the other records.
        if (!CollectionUtils.isEmpty(results)) {
            getLogger().info("queryOtherVs all records:" + results.size());
            results.remove(mo);
        }

        return results;
    }

    @Override
    protected void encode(QAsnModifyPwOamRsp rsp, IAsnTranslationContext asnTranslatorContext) {

        Context context = asnTranslatorContext.getTransactionContext();
        // 共享失败需要特殊处理
        OperResult operResult = context.getOperResult();
        // PW errors are computed first because they decide which branch reports errors.
        Set<VpwsPw> vpwspws = context.getChangeRecord(VpwsPw.class).getAllChanges();
        QAsnErrInfoReturn resultvpwspw = AsnTranslatorUtil.getMosQAsnErrInfoReturn(vpwspws, operResult);
        // 构建rsp
        if (rsp.result == null) {
            rsp.result = new QAsnErrInfoReturn();
        }

        // When the shared PW failed with this code, only its errors are reported and the OAM
        // errors are skipped; a result of 0 or -1 takes the PW's code.
        if (null != resultvpwspw.errList && resultvpwspw.result == 1107499878) {

            if (null == rsp.result.errList) {
                rsp.result.errList = new QAsnErrInfoList();
            }

            String strPwId = "";
            // Only the first PW iterated supplies the id; with no PW changes the label part stays
            // empty.
            for (Object pw : vpwspws) {
                VpwsPw vpwspw = (VpwsPw) pw;
                strPwId = "PWID:" + vpwspw.getPwId().toString();
                break;
            }

            for (Object err : resultvpwspw.errList) {
                QAsnErrInfo errInfo = (QAsnErrInfo) err;
                try {
                    // The device is looked up from the first element of the error's object id,
                    // which must be an Integer.
                    String devName = Activator.getDeviceService().getDevNameByID(
                            (Integer) errInfo.objID.firstElement());
                    // For example, device name NE1 and PW id 20 give the object name
                    // "NE1,PWID:20"; a lookup failure leaves objName unchanged.
                    errInfo.objName = AsnUtil.getBytes(devName + "," + strPwId);
                } catch (VMFException e) {
                    getLogger().error("ConfigOamPwInfoForModifyTask encode getDevNameByID error.");
                }
            }

            if (0 == rsp.result.result || -1 == rsp.result.result) {
                rsp.result.result = resultvpwspw.result;
            }
            rsp.result.errList.addAll(resultvpwspw.errList);
        } else {
            // Without that shared PW failure, errors come from the OAM change record instead.
            IMOChangeRecord<MplsOamPw> tunnelChangeRecord = context.getChangeRecord(getMoClazz());
            Set<MplsOamPw> pws = tunnelChangeRecord.getAllChanges();
            QAsnErrInfoReturn result = AsnTranslatorUtil.getMosQAsnErrInfoReturn(pws, operResult);
            // As in the other branch, only a result of 0 or -1 is replaced, so an earlier specific
            // code survives.
            if (0 == rsp.result.result || -1 == rsp.result.result) {
                rsp.result.result = result.result;
            } 

            if (0 != result.result) {
                if (null == rsp.result.errList) {
                    rsp.result.errList = new QAsnErrInfoList();
                } 

                String peerAndPwId = "";
                for (Object pw : pws) {
                    MplsOamPw pwoam = (MplsOamPw) pw;
                    // Labels take the form "devName,PeerIP:<peer>,PWID:<vcId>", built from the
                    // first OAM record iterated.
                    peerAndPwId = "PeerIP:" + pwoam.getPeerIp() + ",PWID:" + pwoam.getVcId().toString();
                    break;
                }

                for (Object err : result.errList) {
                    QAsnErrInfo errInfo = (QAsnErrInfo) err;
                    try {
                        String devName = Activator.getDeviceService().getDevNameByID(
                                (Integer) errInfo.objID.firstElement());
                        errInfo.objName = AsnUtil.getBytes(devName + "," + peerAndPwId);
                    } catch (VMFException e) {
                        getLogger().error("ConfigOamPwInfoForModifyTask encode getDevNameByID error.");
                    }
                }

                // OAM errors are appended only when the computed result is non-zero.
                rsp.result.errList.addAll(result.errList);
            }
        }
    }

    @Override
    protected void setEncodeAsns(Collection<QAsnPwOamAttr> encodeAsns, QAsnModifyPwOamRsp rsp,
            IAsnTranslationContext context) {
    }

    @Override
    protected Collection<QAsnPwOamAttr> getDecodeAsns(QAsnModifyPwOamReq req) {
        return null;
    }

    @Override
    protected Integer getAsnBestEffort(QAsnModifyPwOamReq req) {
        // Always 1, so the transaction runs in best-effort mode.
        return 1;
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnModifyPwOamReq req) {
        return req.poTaskFlag;
    }

    private static class MplsOamPwCompositeService extends DefaultCompositeService<MplsOamPw> {
        public MplsOamPwCompositeService() {
            super(MplsOamPw.class);
        }

        protected String getOperDescription() {
            return "ConfigOamPwInfoForModifyTask";
        }

        /**
         * Marks this operation as conflicting with a full synchronization.
         */
        protected boolean isConflictWithFullSync() {
            return true;
        }

        protected boolean isNeedVerifyMoDeployStatusConflict(Context context) {
            // Deploy-status conflict checks run only for tasks whose flag equals E2E_FLAG.
            return context.getTaskFlag().equals(E2E_FLAG);
        }

        protected void handleDeployMoStateResult(Collection<DeployableMO> deployStatusConflictMos,
                List<MplsOamPw> unhandleMos, Context context) {
            // With no conflicting MOs, nothing is recorded and the unhandled MOs keep their
            // current results.
            if (CollectionUtils.isEmpty(deployStatusConflictMos)) {
                return;
            }

            context.addMoOperResults(deployStatusConflictMos, 1107431531);
            // The map lets each unhandled MO be matched against the conflict set by equals and
            // hashCode.
            Map<DeployableMO, DeployableMO> deployMoMap = new HashMap<DeployableMO, DeployableMO>();
            for (DeployableMO deployMO : deployStatusConflictMos) {
                deployMoMap.put(deployMO, deployMO);
            }
            // Unhandled MOs that are also in conflict get the conflict code, and all the rest get
            // the other code, so every unhandled MO ends with a result.
            for (MplsOamPw pwoam : unhandleMos) {
                if (deployMoMap.get(pwoam) == null) {
                    context.addMoOperResult(pwoam, 1107499884);
                } else {
                    context.addMoOperResult(pwoam, 1107431531);
                }
            }
        }
    }
}
