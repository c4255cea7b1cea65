/*
 * Turns a request for a VPLS pseudowire APS protection group into model change records, then
 * reports a result for each object in the response. decode keys a VplsInstance from the first VSI
 * key and attaches a new LDP instance to it. On its first call on a task object, decode records
 * the protect pseudowire from the first protection-group entry as created and stores a built
 * protection group in the apsProtectGroups field. On a later call, with that field non-empty, it
 * records the stored groups as created instead. encode walks the protection-group, pseudowire and
 * instance change records and emits one error entry per object.
 */
package com.huawei.trans.nativeeth.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.asn.AsnUtil;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnPwInfo;
import com.huawei.trans.nativeeth.Activator;
import com.huawei.trans.nativeeth.asn.QAsnPwPgEntry;
import com.huawei.trans.nativeeth.asn.QAsnSetVplsVsiPWPGReq;
import com.huawei.trans.nativeeth.asn.QAsnSetVplsVsiPWPGRsp;
import com.huawei.trans.nativeeth.translation.asn.TEQAsnVsiTranslator;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.fservice.mpls.service.IMplsService;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsPw;
import com.huawei.vmf.adapter.fservice.vpls.model.ApsBind;
import com.huawei.vmf.adapter.fservice.vpls.model.ApsProtectGroup;
import com.huawei.vmf.adapter.fservice.vpls.model.ApsPwMember;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsInstance;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsLdpInst;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsLdpPw;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * Description：VPLS下发PW APS保护组
 **/
public class CreateVplsPwApsPGTask extends AbstractConfigQTask<QAsnSetVplsVsiPWPGReq, QAsnSetVplsVsiPWPGRsp> {
    private static final Logger logger = LoggerFactory.getLogger(GetVplsPwApsPGTask.class);

    /**
     * Shared between decode calls on the same task object: an empty list selects the pseudowire
     * path, a non-empty one selects the protection-group path. This class only adds entries and
     * never clears them.
     */
    private List<ApsProtectGroup> apsProtectGroups = new ArrayList<>();

    public CreateVplsPwApsPGTask() {
        // Registers the task as a MODIFY operation, with VplsInstance changes handled through a
        // default composite service.
        super(EOperationType.MODIFY);
        addMoCompositeService(VplsInstance.class, new DefaultCompositeService(VplsInstance.class));
    }

    @Override
    protected void decode(QAsnSetVplsVsiPWPGReq req, Task task, IAsnTranslationContext asnTranslatorContext) {

        Context context = asnTranslatorContext.getTransactionContext();
        IMOChangeRecord<VplsInstance> vplsRecord = context.addChangeRecord(VplsInstance.class);

        IMOChangeRecord<VplsLdpInst> vplsLdpRecord = context.addChangeRecord(VplsLdpInst.class);

        //设置vplsInstance的vplsLdpInst信息
        VplsInstance inst = TEQAsnVsiTranslator.decodeKeyProperties((QAsnUniResID) req.vsiKeyList.firstElement());
        // The LDP instance carries only the keys copied from the decoded VSI and the LDP signal
        // type. It is attached to inst so that later steps, including buildVplsLdpPw, read it
        // through inst.getVplsLdpInst().
        VplsLdpInst vplsLdpInst = new VplsLdpInst();
        vplsLdpInst.setDevID(inst.getDevID());
        vplsLdpInst.setInstanceName(inst.getInstanceName());
        vplsLdpInst.setVplsPwLdpSignal(VplsLdpInst.VPLS_PW_LDP_SIGNAL_ENUM.PW_LDP_SIGNAL);
        inst.setVplsLdpInst(vplsLdpInst);
        vplsRecord.addModify(inst, new PropertyChangeItem("vplsLdpInst", inst.getVplsLdpInst(), null));

        // Taken when an earlier decode on this object has already built groups; the method then
        // returns without creating any pseudowire.
        if(!apsProtectGroups.isEmpty()){
            //更新vplsLdpInst的ApsProtectGroup信息
            vplsLdpRecord.addModify(vplsLdpInst, new PropertyChangeItem("apsProtectGroups",
                    inst.getVplsLdpInst().getApsProtectGroups(), null));
            //设置vplsLdpInst的apsProtectGroups
            IMOChangeRecord<ApsProtectGroup> vplsLdpApsProtectRecord = context.addChangeRecord(ApsProtectGroup.class);

            // The groups are added to the LDP instance and recorded as created in the same step,
            // so the created set matches what the instance holds.
            vplsLdpInst.addApsProtectGroups(apsProtectGroups);
            vplsLdpApsProtectRecord.addCreate(apsProtectGroups);
            return;
        }
        //设置vplsLdpInst的vplsLdpPw
        QAsnPwPgEntry qAsnPwPgEntry = (QAsnPwPgEntry)req.pwPgList.get(0);
        VplsLdpPw vplsLdpPw = buildVplsLdpPw(qAsnPwPgEntry.poProtectPw, inst);
        List<VplsLdpPw> vplsLdpPws = new ArrayList<>();
        vplsLdpPws.add(vplsLdpPw);
        vplsLdpInst.addVplsLdpPws(vplsLdpPws);
        vplsLdpRecord.addModify(inst.getVplsLdpInst(), new PropertyChangeItem("vplsLdpPws",
                inst.getVplsLdpInst().getVplsLdpPws(), null));
        IMOChangeRecord<VplsLdpPw> vplsLdpPwRecord = context.addChangeRecord(VplsLdpPw.class);
        vplsLdpPwRecord.addCreate(vplsLdpPw);

        //构造apsProtectGroups
        ApsProtectGroup apsProtectGroup = buildApsProtectGroup(inst, qAsnPwPgEntry);
        // The group is not recorded yet; it waits in the field until the next decode call takes
        // the earlier branch.
        apsProtectGroups.add(apsProtectGroup);

    }

    /**
     * Takes the keys from inst and the signal type from the LDP instance already attached to it,
     * so inst.getVplsLdpInst() must be set before this is called.
     */
    private VplsLdpPw buildVplsLdpPw(QAsnPwInfo asn, final VplsInstance inst) {
        VplsLdpPw mo = new VplsLdpPw();
        mo.setVrID(inst.getVrID());
        mo.setDevID(inst.getDevID());
        mo.setInstanceName(inst.getInstanceName());
        VplsLdpInst vplsLdpInst = inst.getVplsLdpInst();
        mo.setVplsPwLdpSignal(vplsLdpInst.getVplsPwLdpSignal());
        mo.setPeerIp(StringUtil.globalString(asn.peerIP));
        // pwIfID is widened to long to form the negotiation id.
        mo.setNegotiationPwId((long) asn.pwIfID);
        mo.setEncapsulateType(asn.pwType);
        mo.setPwType(asn.poStaticFlowLabel);
        mo.setTransmitLabel(asn.trstLbl);
        mo.setReceiveLabel(asn.rcvLbl);

        // Maps the ASN control word by comparing it with the model enum's integer values:
        // DISABLE's value gives PREFER, ENABLE's gives DISABLE and PREFER's gives ENABLE. Any
        // other value leaves the control word unset.
        if (VplsLdpPw.CTRL_WORD_ENUM.DISABLE.intValue() == asn.ctrlWord) {
            mo.setCtrlWord(VplsLdpPw.CTRL_WORD_ENUM.PREFER);
        } else if (VplsLdpPw.CTRL_WORD_ENUM.ENABLE.intValue() == asn.ctrlWord) {
            mo.setCtrlWord(VplsLdpPw.CTRL_WORD_ENUM.DISABLE);
        } else if (VplsLdpPw.CTRL_WORD_ENUM.PREFER.intValue() == asn.ctrlWord) {
            mo.setCtrlWord(VplsLdpPw.CTRL_WORD_ENUM.ENABLE);
        }
        mo.setPwSignalType(asn.sigType);
        mo.setPwServiceAdminStatus(true);
        // 隧道名称与类型
        decodeTnlKey(asn, mo);
        return mo;
    }

    /**
     * Builds one group named by the decimal text of pgId; for example, pgId 7 gives "7". That name
     * is used for the group, its ADMIN bind and both members, while the bind's APS id is pgId
     * itself.
     */
    private ApsProtectGroup buildApsProtectGroup(VplsInstance inst, QAsnPwPgEntry asnPwPg) {
        ApsProtectGroup apsProtectGroup = new ApsProtectGroup();
        apsProtectGroup.setDevID(inst.getDevID());
        apsProtectGroup.setInstanceName(inst.getInstanceName());
        apsProtectGroup.setVplsPwLdpSignal(VplsLdpInst.VPLS_PW_LDP_SIGNAL_ENUM.PW_LDP_SIGNAL);
        apsProtectGroup.setProtectGroupName(String.valueOf(asnPwPg.pgId));

        ApsBind apsBind = new ApsBind();
        apsBind.setDevID(inst.getDevID());
        apsBind.setApsId(asnPwPg.pgId);
        apsBind.setInstanceName(inst.getInstanceName());
        apsBind.setVplsPwLdpSignal(VplsLdpInst.VPLS_PW_LDP_SIGNAL_ENUM.PW_LDP_SIGNAL);
        apsBind.setApsBindType(ApsBind.APS_BIND_TYPE_ENUM.ADMIN);
        apsBind.setProtectGroupName(String.valueOf(asnPwPg.pgId));
        apsProtectGroup.setApsBind(apsBind);

        // 构造ApsPwMember
        QAsnPwInfo asnWorkPw = asnPwPg.poWorkPw;
        ApsPwMember workPW = buildApsPwMember(inst, String.valueOf(asnPwPg.pgId), asnWorkPw,
                ApsPwMember.PW_ROLE_ENUM.PRIMARY);

        QAsnPwInfo asnProtectPW = asnPwPg.poProtectPw;
        ApsPwMember protectPW = buildApsPwMember(inst, String.valueOf(asnPwPg.pgId), asnProtectPW,
                ApsPwMember.PW_ROLE_ENUM.BACKUP);
        // The member list holds the work pseudowire as PRIMARY first, then the protect pseudowire
        // as BACKUP.
        List<ApsPwMember> apsPwMembers = new ArrayList<>();
        apsPwMembers.add(workPW);
        apsPwMembers.add(protectPW);
        apsProtectGroup.setApsPwMembers(apsPwMembers);
        return apsProtectGroup;
    }

    /**
     * Copies the group keys and the pseudowire's peer IP, id and encapsulation type; the caller
     * passes in the role.
     */
    private ApsPwMember buildApsPwMember(VplsInstance inst,
                                         String protectGroupName,
                                         QAsnPwInfo asnPWInfo,
                                         Integer pwRole){
        ApsPwMember apsPwMember = new ApsPwMember();
        apsPwMember.setDevID(inst.getDevID());
        apsPwMember.setInstanceName(inst.getInstanceName());
        apsPwMember.setVplsPwLdpSignal(VplsLdpInst.VPLS_PW_LDP_SIGNAL_ENUM.PW_LDP_SIGNAL);
        apsPwMember.setProtectGroupName(protectGroupName);
        apsPwMember.setPeerIp(StringUtil.globalString(asnPWInfo.peerIP));
        apsPwMember.setPwId(asnPWInfo.pwIfID);
        apsPwMember.setEncapsulateType(asnPWInfo.pwType);
        apsPwMember.setPwRole(pwRole);
        return apsPwMember;
    }

    /**
     * Resolves the pseudowire's tunnel from the FDN of the first tunnel key. An empty key list, a
     * null first key, no matching tunnel or a failure to get the service leaves the tunnel name
     * and type unset.
     */
    private void decodeTnlKey(QAsnPwInfo asn, VplsLdpPw mo) {
        if (CollectionUtils.isEmpty(asn.tnlKeyList)) {
            return;
        }
        QAsnUniResID tunnelKey = (QAsnUniResID) asn.tnlKeyList.firstElement();
        if (null == tunnelKey) {
            return;
        }
        try {
            IMplsService mplsService = Activator.getService(IMplsService.class);
            List<RsvpTeTunnel> rsvpTeFdnTunnels = new ArrayList<>();
            List<StaticTunnel> staticFdnTunnels = new ArrayList<>();
            // RSVP-TE and static tunnels come back through the two lists passed in, while SR-TE
            // tunnels come back as the return value.
            mplsService.queryTunnelByFdn(Collections.singletonList(StringUtil.globalString(tunnelKey.strFDN)),
                    rsvpTeFdnTunnels, staticFdnTunnels, false);
            Collection<SrTeTunnel> srTeTunnels = mplsService
                    .querySrTeTunnelByFdn(Collections.singletonList(StringUtil.globalString(tunnelKey.strFDN)), false);
            if (CollectionUtils.isEmpty(rsvpTeFdnTunnels) && CollectionUtils.isEmpty(staticFdnTunnels)
                    && CollectionUtils.isEmpty(srTeTunnels)) {
                getLogger().error("query vpls pw tunnel info empty! strFDN:{}", tunnelKey.strFDN);
                return;
            }
            // When several kinds match, RSVP-TE wins over static and static over SR-TE, and only
            // the first tunnel's name is used.
            if (!CollectionUtils.isEmpty(rsvpTeFdnTunnels)) {
                mo.setTunnelName(rsvpTeFdnTunnels.iterator().next().getTunnelName());
            } else if (!CollectionUtils.isEmpty(staticFdnTunnels)) {
                mo.setTunnelName(staticFdnTunnels.iterator().next().getTunnelName());
            } else {
                mo.setTunnelName(srTeTunnels.iterator().next().getTunnelName());
            }
            // The tunnel type is set to TE whichever kind matched.
            mo.setTunnelType(VpwsPw.TUNNEL_TYPE_ENUM.TE);
        } catch (VMFException e) {
            logger.error("Get IMplsService to decodeTnlKey failed.", e);
        }
    }

    @Override
    protected void encode(QAsnSetVplsVsiPWPGRsp rsp, IAsnTranslationContext asnTranslatorContext) {
        // result starts at 0 and is overwritten by the error code of each failing object. With
        // several failures, the last one met across the three loops decides the value.
        rsp.result = new QAsnErrInfoReturn();
        rsp.result.result = 0;

        Context ctx = asnTranslatorContext.getTransactionContext();
        OperResult operResult = ctx.getOperResult();

        rsp.result.errList = new QAsnErrInfoList();

        Set<ApsProtectGroup> apsProtectGroups = ctx.getChangeRecord(ApsProtectGroup.class).getAllChanges();
        for(ApsProtectGroup apsProtectGroup : apsProtectGroups){
            // Each failure is copied into the response entry and also added again to the context's
            // results for this object.
            ErrorInfo errorInfo = operResult.getMoOperResult(apsProtectGroup);
            QAsnErrInfo error = new QAsnErrInfo();
            error.objID.add(apsProtectGroup.getDevID());
            error.objName = AsnUtil.getBytes(apsProtectGroup.getProtectGroupName());
            error.errCode = 0;
            if (null != errorInfo) {
                rsp.result.result = errorInfo.getErrorCode();
                error.errCode = errorInfo.getErrorCode();
                error.strOperDesc = AsnUtil.getBytes(errorInfo.getErrorMessage());
                ctx.addMoOperResult(apsProtectGroup, errorInfo);
            }
            rsp.result.errList.add(error);
        }

        // Pseudowire entries are named by the negotiation PW id.
        Set<VplsLdpPw> vplsLdpPws = ctx.getChangeRecord(VplsLdpPw.class).getAllChanges();
        for(VplsLdpPw vplsLdpPw : vplsLdpPws){
            ErrorInfo errorInfo = operResult.getMoOperResult(vplsLdpPw);
            QAsnErrInfo error = new QAsnErrInfo();
            error.objID.add(vplsLdpPw.getDevID());
            error.objName = AsnUtil.getBytes(vplsLdpPw.getNegotiationPwId());
            error.errCode = 0;
            if (null != errorInfo) {
                rsp.result.result = errorInfo.getErrorCode();
                error.errCode = errorInfo.getErrorCode();
                error.strOperDesc = AsnUtil.getBytes(errorInfo.getErrorMessage());
                ctx.addMoOperResult(vplsLdpPw, errorInfo);
            }
            rsp.result.errList.add(error);
        }

        // Instance entries are named by the instance name.
        Set<VplsInstance> vplsInstances = ctx.getChangeRecord(VplsInstance.class).getAllChanges();
        for(VplsInstance vplsInstance : vplsInstances){
            ErrorInfo errorInfo = operResult.getMoOperResult(vplsInstance);
            QAsnErrInfo error = new QAsnErrInfo();
            error.objID.add(vplsInstance.getDevID());
            error.objName = AsnUtil.getBytes(vplsInstance.getInstanceName());
            error.errCode = 0;
            if (null != errorInfo) {
                rsp.result.result = errorInfo.getErrorCode();
                error.errCode = errorInfo.getErrorCode();
                error.strOperDesc = AsnUtil.getBytes(errorInfo.getErrorMessage());
                ctx.addMoOperResult(vplsInstance, errorInfo);
            }
            rsp.result.errList.add(error);
        }
    }

    @Override
    protected Integer getAsnBestEffort(QAsnSetVplsVsiPWPGReq req) {
        // No best-effort value is supplied for any request.
        return null;
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnSetVplsVsiPWPGReq req) {
        // An empty flag array is returned for any request.
        return new byte[0];
    }
}
