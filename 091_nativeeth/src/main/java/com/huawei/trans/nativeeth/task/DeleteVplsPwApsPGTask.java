/*
 * Deletes APS protection groups of a VPLS instance in two decode passes on the same task object,
 * joined by the protectPws field. On the first pass protectPws is null: the instance is read from
 * the device, and the groups whose names match the requested group IDs are recorded for deletion.
 * Their backup-role members are kept as LDP PWs. On the second pass only those kept PWs are
 * recorded for deletion. encode turns the outcome of every changed VplsInstance into the
 * response's error list.
 */
package com.huawei.trans.nativeeth.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.asn.AsnUtil;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.trans.nativeeth.asn.QAsnDelVplsVsiPWPGReq;
import com.huawei.trans.nativeeth.asn.QAsnDelVplsVsiPWPGRsp;
import com.huawei.trans.nativeeth.translation.asn.TEQAsnVsiTranslator;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.fservice.vpls.model.ApsProtectGroup;
import com.huawei.vmf.adapter.fservice.vpls.model.ApsPwMember;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsInstance;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsLdpInst;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsLdpPw;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Description：删除VPLS的PW APS保护组，与CreateVplsPwApsPGTask相反：第一次执行删除保护组，
 * 第二次执行删除保护组的保护PW
 **/
public class DeleteVplsPwApsPGTask extends AbstractConfigQTask<QAsnDelVplsVsiPWPGReq, QAsnDelVplsVsiPWPGRsp> {
    private static final Logger logger = LoggerFactory.getLogger(DeleteVplsPwApsPGTask.class);

    /**
     * 第一次执行删除的保护组的保护PW，第二次执行时删除
     */
    private List<VplsLdpPw> protectPws = null;

    /**
     * Runs as a MODIFY and registers a composite service only for VplsInstance, the type of the
     * root change record that decode adds on both passes.
     */
    public DeleteVplsPwApsPGTask() {
        super(EOperationType.MODIFY);
        addMoCompositeService(VplsInstance.class, new DefaultCompositeService(VplsInstance.class));
    }

    @Override
    protected void decode(QAsnDelVplsVsiPWPGReq req, Task task, IAsnTranslationContext asnTranslatorContext) {
        Context context = asnTranslatorContext.getTransactionContext();
        IMOChangeRecord<VplsInstance> vplsRecord = context.addChangeRecord(VplsInstance.class);
        IMOChangeRecord<VplsLdpInst> vplsLdpRecord = context.addChangeRecord(VplsLdpInst.class);

        // Only the first entry of vsiKeyList is decoded; it supplies the device ID, VR ID and
        // instance name for every object built below.
        VplsInstance inst = TEQAsnVsiTranslator.decodeKeyProperties((QAsnUniResID) req.vsiKeyList.firstElement());
        VplsLdpInst vplsLdpInst = new VplsLdpInst();
        vplsLdpInst.setDevID(inst.getDevID());
        vplsLdpInst.setInstanceName(inst.getInstanceName());
        vplsLdpInst.setVplsPwLdpSignal(VplsLdpInst.VPLS_PW_LDP_SIGNAL_ENUM.PW_LDP_SIGNAL);
        inst.setVplsLdpInst(vplsLdpInst);
        // Both passes attach a new LDP-signalled VplsLdpInst to the instance and record a
        // vplsLdpInst property change that holds it and null.
        vplsRecord.addModify(inst, new PropertyChangeItem("vplsLdpInst", inst.getVplsLdpInst(), null));

        // A non-null protectPws means the first pass has already run on this task object. An empty
        // list also counts, and then an empty PW delete is recorded.
        if (null != protectPws) {
            //删除保护组的保护PW
            vplsLdpRecord.addModify(vplsLdpInst, new PropertyChangeItem("vplsLdpPws", null, null));
            context.addChangeRecord(VplsLdpPw.class).addDelete(protectPws);
            return;
        }

        //删除请求中的保护组，记下其保护PW
        protectPws = new ArrayList<>();
        List<String> groupNames = new ArrayList<>();
        // Group IDs are compared as text, so an ID 7 in the request matches a group named "7"; a
        // repeated ID only repeats the match test.
        for (Object pgId : req.apsPgIdList) {
            groupNames.add(String.valueOf(pgId));
        }
        List<ApsProtectGroup> groups = new ArrayList<>();
        // Groups not named in the request are left alone, and requested IDs with no matching group
        // on the device are dropped without error.
        for (ApsProtectGroup group : queryApsProtectGroups(inst)) {
            if (!groupNames.contains(group.getProtectGroupName())) {
                continue;
            }
            groups.add(group);
            for (ApsPwMember member : group.getApsPwMembers()) {
                // Only BACKUP members are kept. Each becomes a PW keyed by the instance's VR,
                // device and name plus the member's peer IP and PW ID, ready for deletion on the
                // next pass.
                if (ApsPwMember.PW_ROLE_ENUM.BACKUP.equals(member.getPwRole())) {
                    VplsLdpPw pw = new VplsLdpPw();
                    pw.setVrID(inst.getVrID());
                    pw.setDevID(inst.getDevID());
                    pw.setInstanceName(inst.getInstanceName());
                    pw.setVplsPwLdpSignal(vplsLdpInst.getVplsPwLdpSignal());
                    pw.setPeerIp(member.getPeerIp());
                    pw.setNegotiationPwId(member.getPwId().longValue());
                    protectPws.add(pw);
                }
            }
        }
        vplsLdpRecord.addModify(vplsLdpInst, new PropertyChangeItem("apsProtectGroups", null, null));
        // With no matching group the list is empty, yet the apsProtectGroups change and the delete
        // record are still added.
        context.addChangeRecord(ApsProtectGroup.class).addDelete(groups);
    }

    /*
     * 从设备查询VPLS实例的保护组
     */
    private Collection<ApsProtectGroup> queryApsProtectGroups(VplsInstance inst) {
        // Builds a one-off L2VPN query for this instance's attributes and polls it at once.
        IMOService pollService = new DefaultMOService();
        QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(inst.getDevID());
        queryContext.addQueryAttributes(FeatureName.L2VPN, inst, null);
        pollService.addQueryJob(queryContext);
        try {
            pollService.poll();
        } catch (VMFException e) {
            // A failed poll is only logged. The result is still read below, and a null or empty
            // value at any level there yields an empty list.
            logger.error("query VplsInstance from device error");
        }
        Collection<VplsInstance> result = pollService.getQueryContext(inst.getDevID())
                .getQueryResult(VplsInstance.class);
        if (null == result || result.isEmpty() || null == result.iterator().next().getVplsLdpInst()
                || null == result.iterator().next().getVplsLdpInst().getApsProtectGroups()) {
            return new ArrayList<>();
        }
        // Only the first returned instance is used, since the query names a single instance.
        return result.iterator().next().getVplsLdpInst().getApsProtectGroups();
    }

    @Override
    protected void encode(QAsnDelVplsVsiPWPGRsp rsp, IAsnTranslationContext asnTranslatorContext) {
        rsp.oResult = new QAsnErrInfoReturn();
        // result starts at 0 and takes the error code of each failed instance in turn, so with
        // several failures the last one read wins. Entries without an error keep errCode 0.
        rsp.oResult.result = 0;
        rsp.oResult.errList = new QAsnErrInfoList();
        Context ctx = asnTranslatorContext.getTransactionContext();
        OperResult operResult = ctx.getOperResult();
        Set<VplsInstance> vplsInstances = ctx.getChangeRecord(VplsInstance.class).getAllChanges();
        for (VplsInstance vplsInstance : vplsInstances) {
            ErrorInfo errorInfo = operResult.getMoOperResult(vplsInstance);
            QAsnErrInfo error = new QAsnErrInfo();
            error.objID.add(vplsInstance.getDevID());
            error.objName = AsnUtil.getBytes(vplsInstance.getInstanceName());
            error.errCode = 0;
            if (null != errorInfo) {
                rsp.oResult.result = errorInfo.getErrorCode();
                error.errCode = errorInfo.getErrorCode();
                error.strOperDesc = AsnUtil.getBytes(errorInfo.getErrorMessage());
            }
            rsp.oResult.errList.add(error);
        }
    }

    @Override
    protected Integer getAsnBestEffort(QAsnDelVplsVsiPWPGReq req) {
        return null;
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnDelVplsVsiPWPGReq req) {
        return new byte[0];
    }
}
