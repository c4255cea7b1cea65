/*
 * Converts a decoded extended-tunnel message into an SR-TE tunnel and records the related objects
 * it touches in the transaction's change records: explicit paths, static BFD sessions, TP-OAM MEGs
 * with their MEs, the protection group and the remote tunnel label. decode is the only entry point
 * and runs the steps in a fixed order, each attaching its objects to the tunnel as key references.
 * Every step asks setAddOrDeleted whether the tunnel is being created; on create it records new
 * objects outright, otherwise it acts only where the tunnel's poOperMask has that part's bit set.
 * Modified explicit paths are compared against copies queried through MplsDao.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnSRTPOamInfo;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnSRTPOamInfoList;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnSRTPOamMeCfg;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnSRTPOamMeCfgList;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnSRTPOamMegCfg;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamCCCfg;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnExpath;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnExtTunnelInfo;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnRemoteTnlLabelInfo;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTnlExpath;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTnlPGInfo;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTnlStaticBfd;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.bfd.model.BfdCfgSession;
import com.huawei.vmf.adapter.fservice.bfd.service.IBfdService;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.ExplicitPath;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.ExplicitPathHop;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.PtnTunnelGroup;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeRemoteTnlLabel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnel;
import com.huawei.vmf.adapter.fservice.tpoam.model.Meg;
import com.huawei.vmf.adapter.fservice.tpoam.model.TeMe;
import com.huawei.vmf.adapter.mpls.Activator;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;
import com.huawei.vmf.adapter.mpls.task.expath.ModifyExPathTask;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.util.CollectionUtils;

public class QAsnExtTunnelInfoTranslator extends AbstractAsnTranslator<QAsnExtTunnelInfo, SrTeTunnel> {

    /**
     * Tunnel-level change bits tested against asn.poOperMask. The five values are distinct powers
     * of two, so one mask can carry several, e.g. 1 | 8 = 9 flags both the explicit paths and the
     * protection group.
     */
    private static final int RI_TNL_EXPATH_CHG=1;

     private static final int RI_TNL_STATIC_BFD_CHG=2;

     private static final int RI_LST_TP_OAM_INFO_CHG=4;

     private static final int PI_PROTECTION_GROUP_INFO_CHG=8;

     private static final int PI_REMOTE_TNL_LABEL_CHG=16;

    /**
     * Pairs each message field name with its tunnel-level change bit, in the same order as the
     * constants above.
     */
    private static final Object [][] z_qasnExtTunnelInfoMasks =
    {          { "lstExpath",RI_TNL_EXPATH_CHG},          { "poTnlStaticBfd",RI_TNL_STATIC_BFD_CHG},          { "lstTPOAMInfo",RI_LST_TP_OAM_INFO_CHG},          { "poProtectionGroupInfo",PI_PROTECTION_GROUP_INFO_CHG},          { "poRemoteTnlLabel",PI_REMOTE_TNL_LABEL_CHG}     } ;

     /**
      * Bits for poTnlStaticBfd.poOperMask rather than the tunnel mask: 1 selects the LSP session,
      * 2 the hot-standby LSP session and 4 the tunnel session.
      */
     private static final int RI_TNL_STATIC_BFD_FORLSP=1;

     private static final int RI_TNL_STATIC_BFD_FORHSBLSP=2;

     private static final int RI_TNL_STATIC_BFD_FORTNL=4;

    /**
     * Shared converters, one instance per translator, reused on every decode call.
     */
    private IAsnTranslator<QAsnExpath, ExplicitPath> qasnExpathTranslator = new QAsnExpathTranslator();

    private IAsnTranslator<QAsnTnlPGInfo, PtnTunnelGroup> qasnTunnelPGInfoTranslator = new QAsnSrTeTunnelPGInfoTranslator();

    private QAsnRemoteTnlLabelInfoTranslator qasnRemoteTnlLabelInfoTranslator = new QAsnRemoteTnlLabelInfoTranslator();

    @Override
    public void decode(QAsnExtTunnelInfo asn, SrTeTunnel mo, IAsnTranslationContext context)
            throws VMFException {
        // Both objects must be present; with either one null nothing is decoded and no change
        // record is touched.
        if (asn == null || mo == null) {
            return;
        }
        // Explicit paths and BFD come first, so their key references are attached before any OAM
        // or protection-group objects.
        decodeExpath(asn, mo, context);
        decodeBfd(asn, mo, context);
        QAsnSRTPOamInfoList delOam = new QAsnSRTPOamInfoList();
        QAsnSRTPOamInfoList createModifyOam = new QAsnSRTPOamInfoList();
        // Splits the OAM entries on the MEG's component mask: only an exact value of 3 counts as a
        // delete, and an entry with a null mask goes to the create/modify list. Each element is
        // cast to QAsnSRTPOamInfo.
        if (!CollectionUtils.isEmpty(asn.lstTPOAMInfo)) {
            for (Object info : asn.lstTPOAMInfo) {
                QAsnSRTPOamInfo oamInf = (QAsnSRTPOamInfo)info;
                if (null != oamInf.oMeg.oIndex.poCompOperMask
                        && OPER_MARK_ENUM.DELETE == oamInf.oMeg.oIndex.poCompOperMask.intValue()) {
                    delOam.add(info);
                }else{
                    createModifyOam.add(info);
                }
            }
        }
        // Creates and modifies of MEGs are recorded before the protection group, and MEG deletions
        // only after it.
        decodeSrTpOamList(createModifyOam, mo, context);
        decodeProtectGroup(asn, mo, context);
        decodeSrTpOamList(delOam, mo, context);

        decodeRemoteLabel(asn, mo, context);

        if(isDelete(0, asn.poOperMask, context)){
            return;
        }
    }


    private void decodeRemoteLabel(QAsnExtTunnelInfo asn, SrTeTunnel mo, IAsnTranslationContext context)
        throws VMFException{
    // Without a remote label block this step records nothing.
    QAsnRemoteTnlLabelInfo poRemoteTnlLabel= asn.poRemoteTnlLabel;

    if(null == poRemoteTnlLabel){
        return;
    }
    IMOChangeRecord<SrTeRemoteTnlLabel> addChangeRecord =
            context.getTransactionContext().addChangeRecord(SrTeRemoteTnlLabel.class);
    final EOperationType operType  = setAddOrDeleted(mo, 0,0,asn.poOperMask,context);
    final SrTeRemoteTnlLabel srTeRemoteTnlLabel = new SrTeRemoteTnlLabel();
    qasnRemoteTnlLabelInfoTranslator.decode(poRemoteTnlLabel, srTeRemoteTnlLabel, context);
    // A label is recorded as a create both when the tunnel is new and when bit 16 is set on a
    // modify, so a changed label reaches the change record as a fresh object.
    if(operType.equals(EOperationType.CREATE) || AsnTranslatorUtil.isMaskChanged(asn.poOperMask, PI_REMOTE_TNL_LABEL_CHG)){
        mo.addKeyRefMo(srTeRemoteTnlLabel);
        addChangeRecord.addCreate(srTeRemoteTnlLabel);
        }
    }

    /**
     * On create the group from the message is recorded as new. On modify, and only with bit 8, the
     * stored group is looked up by device, VR and working-tunnel name and then created, modified
     * or deleted.
     */
    private void decodeProtectGroup(QAsnExtTunnelInfo asn,SrTeTunnel mo, IAsnTranslationContext context)
            throws VMFException {
        if(null == asn){
            return;
        }
        // The operation is derived from the tunnel's own mask, not from the group's mask.
        final EOperationType operType = setAddOrDeleted(mo, 0,0,asn.poOperMask,context);
        QAsnTnlPGInfo poProtectionGroupInfo = asn.poProtectionGroupInfo;
        if(operType.equals(EOperationType.CREATE)){
            if(null != poProtectionGroupInfo ){

                final PtnTunnelGroup ptnTunnelGroup = new PtnTunnelGroup();
                // 转化新增信息和修改信息为需要的 都转换
                qasnTunnelPGInfoTranslator.decode(poProtectionGroupInfo, ptnTunnelGroup, context);

                mo.addKeyRefMo(ptnTunnelGroup);
                context.getTransactionContext().addChangeRecord(PtnTunnelGroup.class).addCreate(ptnTunnelGroup);
            }else{
                getLogger().warn("tunnel protection group in asn is null.");
            }
            }else { //修改
            if(AsnTranslatorUtil.isMaskChanged(asn.poOperMask, PI_PROTECTION_GROUP_INFO_CHG)){
                final PtnTunnelGroup ptnTunnelGroup = new PtnTunnelGroup();
                // The lookup key is built from the tunnel: device and VR are copied and the tunnel
                // name becomes the working tunnel name. The same object is published in the
                // context under the group class name.
                AsnTranslatorUtil.copyDevAndVrId(mo, ptnTunnelGroup);
                ptnTunnelGroup.setWorkTnlName(mo.getTunnelName());
                context.addProperty(PtnTunnelGroup.class.getName(),ptnTunnelGroup);
                IMOChangeRecord<PtnTunnelGroup> addChangeRecord =context.getTransactionContext().
                        addChangeRecord(PtnTunnelGroup.class);
                // Queries the stored protection group matching that key.
                final Collection<PtnTunnelGroup> ptnTunnelGroups = MplsDao.newInstance()
                        .queryByKey(PtnTunnelGroup.class, Collections
                                .singletonList(ptnTunnelGroup), false);
                if (CollectionUtils.isEmpty(ptnTunnelGroups)) { //原来没有保护组新增
                    qasnTunnelPGInfoTranslator.decode(poProtectionGroupInfo, ptnTunnelGroup, context);
                    ptnTunnelGroup.setDevID(mo.getDevID());
                    addChangeRecord.addCreate(ptnTunnelGroup);
                    mo.addKeyRefMo(ptnTunnelGroup);
                }else {
                    // 保护组键值有效时修改属性，否则删除保护组
                    if (null != poProtectionGroupInfo && null != poProtectionGroupInfo.oProtectionGrouplKey && poProtectionGroupInfo.oProtectionGrouplKey.neID !=-1)
                    {
                        qasnTunnelPGInfoTranslator.decode(poProtectionGroupInfo, ptnTunnelGroup, context);
                        ptnTunnelGroup.setDevID(mo.getDevID());

                        // Each bit of the group's own mask adds one property modify: 1 is
                        // holdoffValue, 8 is revertMode and 16 is wtrValue. A mask of 9 therefore
                        // yields two entries, and the group is passed to addKeyRefMo once for each
                        // bit found.
                        if(AsnTranslatorUtil.isMaskChanged(
                                asn.poProtectionGroupInfo.poOperMask, 1)){
                            context.getTransactionContext().addChangeRecord(
                                    PtnTunnelGroup.class).addModify(ptnTunnelGroup, new PropertyChangeItem("holdoffValue"));
                            mo.addKeyRefMo(ptnTunnelGroup);

                        }
                        if(AsnTranslatorUtil.isMaskChanged(
                                asn.poProtectionGroupInfo.poOperMask, 8)){
                            context.getTransactionContext().addChangeRecord(
                                    PtnTunnelGroup.class).addModify(ptnTunnelGroup, new PropertyChangeItem("revertMode"));
                            mo.addKeyRefMo(ptnTunnelGroup);

                        }
                        if(AsnTranslatorUtil.isMaskChanged(
                                asn.poProtectionGroupInfo.poOperMask, 16)){
                            context.getTransactionContext().addChangeRecord(
                                    PtnTunnelGroup.class).addModify(ptnTunnelGroup, new PropertyChangeItem("wtrValue"));
                            mo.addKeyRefMo(ptnTunnelGroup);
                        }

                    }else {
                        // The delete uses the lookup object holding only the key fields, not the
                        // stored group.
                        addChangeRecord.addDelete(ptnTunnelGroup);
                        mo.addKeyRefMo(ptnTunnelGroup);

                    }


                }
            }
        }
    }

    /**
     * Processes one pre-split OAM list entry by entry; an empty list does nothing, which is the
     * usual case when the message has no OAM data.
     */
    private void decodeSrTpOamList(QAsnSRTPOamInfoList lstTPOAMInfo,SrTeTunnel mo, IAsnTranslationContext context)
            throws VMFException {
        if (CollectionUtils.isEmpty(lstTPOAMInfo)) {
            return;
        }

        for (Object oamInf : lstTPOAMInfo) {
            modify((QAsnSRTPOamInfo)oamInf, mo,context);
        }
    }

    /**
     * Component operation codes compared by exact value, not as bits, against poCompOperMask.
     */
    public static final class OPER_MARK_ENUM {
        public static final int ADD = 1;
        public static final int MODIFY = 2;
        public static final int DELETE = 3;
    }

    /**
     * The MEG is attached to the tunnel before the result is checked, so it is referenced even
     * when the returned code is non-zero.
     */
    private void modify(QAsnSRTPOamInfo info,SrTeTunnel mo,IAsnTranslationContext context) {
        int iRet = 0;
        Meg megMO = new Meg();
        iRet = modifyMeg(info.oMeg,megMO,context);
        mo.addKeyRefMo(megMO);
        if (0 != iRet) {
            getLogger().error(" ModifySRTPOAMTask modify failed." + iRet);
            return;
        }
    }

    /**
     * Builds the MEG and its single TeMe, then files the MEG under create, modify or delete
     * according to the component mask. Only modify uses the collected property names. A null or
     * unknown mask is logged, nothing is recorded, and the method still returns 0.
     */
    public int modifyMeg(QAsnSRTPOamMegCfg megCfg,Meg megMO,IAsnTranslationContext context) {
        int iRet = 0;
        Collection<String> paras = new ArrayList<String>();
        TeMe meMO = new TeMe();

        // ME fields are gathered before MEG fields, so TeMe property names come first in the list
        // handed to addModify.
        setMeInfo(megCfg.lstMe,meMO,megMO,paras);

        setMeg(megCfg, megMO, paras);
        // The ME inherits the MEG's name and device so that it matches the MEG index.
        meMO.setMegName(new String(megCfg.oIndex.strMegName,StandardCharsets.UTF_8));
        meMO.setDevID(megCfg.oIndex.neID);

        megMO.setTeMe(meMO);

        final IMOChangeRecord<Meg> megRecord = context.getTransactionContext().addChangeRecord(Meg.class);
        if (null != megCfg.oIndex.poCompOperMask) {
            if (OPER_MARK_ENUM.ADD == megCfg.oIndex.poCompOperMask.intValue()) {
                megRecord.addCreate(megMO);
            } else if (OPER_MARK_ENUM.MODIFY == megCfg.oIndex.poCompOperMask.intValue()) {
                megRecord.addModify(megMO,paras);
            } else if (OPER_MARK_ENUM.DELETE == megCfg.oIndex.poCompOperMask.intValue()) {
                megRecord.addDelete(megMO);
            } else {
                getLogger().error("ModifySRTPOAMTask modifyMeg failed. operMask is invalid. operMask = "
                        + megCfg.oIndex.poCompOperMask);
            }
        } else {
            getLogger().error("ModifySRTPOAMTask modifyMeg failed. operMask is null.");
        }

        return iRet;
    }

    /**
     * Every non-null ME entry writes into the same TeMe, so when several entries set the same
     * field, the last one wins.
     */
    private void setMeInfo(QAsnSRTPOamMeCfgList meInfoLst,TeMe mo,Meg megMo,Collection<String> paras) {
        for (Object obj : meInfoLst) {
            QAsnSRTPOamMeCfg meInfo = (QAsnSRTPOamMeCfg)obj;
            if (null != meInfo) {
                setMe(meInfo,mo,megMo,paras);
            }
        }
    }

    /**
     * Fills the TeMe from one ME entry and adds each property name it sets to paras, which becomes
     * the modify list.
     */
    private void setMe(QAsnSRTPOamMeCfg meInfo,TeMe mo,Meg megMo,Collection<String> paras) {
        getLogger().error("ModifySRTPOAMTask setMe meInfo.iDirection =  " + meInfo.iDirection);
        // A negative direction leaves the direction fields untouched but still applies the MEP ids
        // below.
        if (meInfo.iDirection >= 0) {
            // Ingress stores the entry's tunnel name as tunnelName and its LSR id as the reverse
            // ingress LSR id. Egress stores the same two inputs swapped into reverseTunnelName and
            // ingressLsrId.
            if (TeMe.TE_ME_DIRECTION_ENUM.INGRESS.intValue() == meInfo.iDirection) {
                megMo.setMeType(Meg.ME_TYPE_ENUM.INGRESS);

                mo.setTunnelName(new String(meInfo.strTunnelName,StandardCharsets.UTF_8));
                paras.add("tunnelName");
                mo.setReverseIngrLsrId(new String(meInfo.strLsrID,StandardCharsets.UTF_8));
                paras.add("reverseIngrLsrId");

                // A tunnel id of 0 or less is treated as absent and is not listed as changed.
                if (meInfo.iTunnelID > 0) {
                    mo.setReverseTunnelId(meInfo.iTunnelID);
                    paras.add("reverseTunnelId");
                }
            } else if (TeMe.TE_ME_DIRECTION_ENUM.EGRESS.intValue() == meInfo.iDirection) {
                megMo.setMeType(Meg.ME_TYPE_ENUM.EGRESS);

                mo.setReverseTunnelName(new String(meInfo.strTunnelName,StandardCharsets.UTF_8));
                paras.add("reverseTunnelName");
                mo.setIngressLsrId(new String(meInfo.strLsrID,StandardCharsets.UTF_8));
                paras.add("ingressLsrId");

                if (meInfo.iTunnelID > 0) {
                    mo.setTunnelId(meInfo.iTunnelID);
                    paras.add("tunnelId");
                }
            } else {
                // An unknown direction returns at once, so the MEP ids of this entry are also
                // skipped.
                getLogger().error("ModifySRTPOAMTask setMe Failed. meInfo.iDirection =  " + meInfo.iDirection);
                return;
            }

            mo.setTeMeDirection(meInfo.iDirection);
            paras.add("teMeDirection");
            // meType is listed here because setMeType was called on the MEG in both known
            // branches.
            paras.add("meType");
        }

        // MEP ids are applied only when positive and are widened from int to long.
        if (meInfo.iMepId > 0) {
            mo.setTeMepId((long)meInfo.iMepId);
            paras.add("teMepId");
        }

        if (meInfo.iRmepId > 0) {
            mo.setTeRemoteMepId((long)meInfo.iRmepId);
            paras.add("teRemoteMepId");
        }
    }

    /**
     * devID, megName and oamActiveState are always listed as changed; the other fields are listed
     * only when the message supplies a usable value.
     */
    private void setMeg(QAsnSRTPOamMegCfg megCfg,Meg mo,Collection<String> paras) {
        mo.setDevID(megCfg.oIndex.neID);
        paras.add("devID");
        mo.setMegName(new String(megCfg.oIndex.strMegName,StandardCharsets.UTF_8));
        paras.add("megName");
        mo.setOamActiveState(Meg.OAM_ACTIVE_STATE_ENUM.ACTIVE);
        paras.add("oamActiveState");

        // The SR-TE flag is set on every MEG built here but is not added to the modify list.
        mo.setIsSRTE(true);

        if (null != megCfg.poMegLevel) {
            mo.setMegLevel(megCfg.poMegLevel);
            paras.add("megLevel");
        }

        if (null != megCfg.poMegType) {
            // The MEG type must be positive to count, while the SD and SF thresholds below accept
            // 0.
            if (megCfg.poMegType.intValue() > 0) {
                mo.setMegMode(megCfg.poMegType);
                paras.add("megMode");
            }
        }

        if (null != megCfg.poSdThreshold) {
            if (megCfg.poSdThreshold.intValue() >= 0) {
                mo.setOamLmSd(megCfg.poSdThreshold);
                paras.add("oamLmSd");
            }
        }

        if (null != megCfg.poSfThreshold) {
            if (megCfg.poSfThreshold.intValue() >= 0) {
                mo.setOamLmSf(megCfg.poSfThreshold);
                paras.add("oamLmSf");
            }
        }

        if (null != megCfg.poCCCfg) {
            setCCInfo(megCfg.poCCCfg, mo, paras);
        }
    }

    /**
     * Continuity-check values use their own sentinels: exp and interval count only when positive,
     * and the enable flags are skipped when negative.
     */
    private void setCCInfo(QAsnTPOamCCCfg ccCfg,Meg mo,Collection<String> paras) {
        if (ccCfg.iExp > 0) {
            mo.setCcExp(ccCfg.iExp);
            paras.add("ccExp");
        }

        if (ccCfg.bReveiveEnable >= 0) {
            // Only 1 enables; any other non-negative value, e.g. 0 or 2, disables and is still
            // listed as changed.
            if (1 == ccCfg.bReveiveEnable) {
                mo.setCcReceiveEnable(true);
            } else {
                mo.setCcReceiveEnable(false);
            }
            paras.add("ccReceiveEnable");
        }

        if (ccCfg.bSendEnable >= 0) {
            if (1 == ccCfg.bSendEnable) {
                mo.setCcSendEnable(true);
            } else {
                mo.setCcSendEnable(false);
            }
            paras.add("ccSendEnable");
        }

        if (ccCfg.iInterval > 0) {
            mo.setCcInterval(ccCfg.iInterval);
            paras.add("ccInterval");
        }
    }

    /**
     * With no static BFD block in the message this step records nothing.
     */
    private void decodeBfd(QAsnExtTunnelInfo asn,SrTeTunnel mo, IAsnTranslationContext context)
            throws VMFException {
        QAsnTnlStaticBfd poTnlStaticBfd = asn.poTnlStaticBfd;
        if (null != poTnlStaticBfd) {
            final EOperationType operType  = setAddOrDeleted(mo, 0,0,asn.poOperMask,context);
            IMOChangeRecord<BfdCfgSession> addChangeRecord =
                    context.getTransactionContext().addChangeRecord(BfdCfgSession.class);
            // BFD decoding is delegated to the BFD service obtained through Activator.
            final IBfdService bfdService = Activator.getService(IBfdService.class);
            // On tunnel create, each present sub-block, in the order tunnel, LSP and hot-standby
            // LSP, becomes a new session that is both referenced and recorded as created.
            if(EOperationType.CREATE.equals(operType)){
                if(null != poTnlStaticBfd.poBfdForTnl){
                    final BfdCfgSession bfdCfgSession = new BfdCfgSession();
                    bfdService.decodeQAsnBfdInfo(poTnlStaticBfd.poBfdForTnl,bfdCfgSession,context);
                    mo.addKeyRefMo(bfdCfgSession);
                    addChangeRecord.addCreate(bfdCfgSession);
                }
                if(null != poTnlStaticBfd.poBfdForLsp){
                    final BfdCfgSession bfdCfgSession = new BfdCfgSession();
                    bfdService.decodeQAsnBfdInfo(poTnlStaticBfd.poBfdForLsp,bfdCfgSession,context);
                    mo.addKeyRefMo(bfdCfgSession);
                    addChangeRecord.addCreate(bfdCfgSession);
                }

                if(null != poTnlStaticBfd.poBfdForLspBackup){
                    final BfdCfgSession bfdCfgSession = new BfdCfgSession();
                    bfdService.decodeQAsnBfdInfo(poTnlStaticBfd.poBfdForLspBackup,bfdCfgSession,context);
                    mo.addKeyRefMo(bfdCfgSession);
                    addChangeRecord.addCreate(bfdCfgSession);
                }
            }else {
                //修改
                if(AsnTranslatorUtil.isMaskChanged(poTnlStaticBfd.poOperMask, RI_TNL_STATIC_BFD_FORTNL)){
                   BfdCfgSession bfdCfgSession = bfdService.decodeQAsnModifyBfdInfo(poTnlStaticBfd.poBfdForTnl, context);
                    mo.addKeyRefMo(bfdCfgSession);

                }
                if(AsnTranslatorUtil.isMaskChanged(poTnlStaticBfd.poOperMask, RI_TNL_STATIC_BFD_FORLSP)){
                    BfdCfgSession bfdCfgSession = bfdService.decodeQAsnModifyBfdInfo(poTnlStaticBfd.poBfdForLsp, context);
                    mo.addKeyRefMo(bfdCfgSession);
                }
                if(AsnTranslatorUtil.isMaskChanged(poTnlStaticBfd.poOperMask, RI_TNL_STATIC_BFD_FORHSBLSP)){
                    BfdCfgSession bfdCfgSession = bfdService.decodeQAsnModifyBfdInfo(poTnlStaticBfd.poBfdForLspBackup, context);
                    mo.addKeyRefMo(bfdCfgSession);
                }
             }
        }
    }

    private void decodeExpath(QAsnExtTunnelInfo asn, SrTeTunnel mo,IAsnTranslationContext context)
            throws VMFException {
        QAsnTnlExpath tnlExpath = asn.poTnlExpath;
        if(null == tnlExpath){
            return;
        }
        // Primary path first, then hot-standby; either one may be missing, so the list holds zero
        // to two paths.
        List<QAsnExpath> lstExpath = new ArrayList<>();
        if(null != tnlExpath.poPrimaryExpath){
            lstExpath.add(tnlExpath.poPrimaryExpath);
        }

        if(null != tnlExpath.poHotstandbyExpath){
            lstExpath.add(tnlExpath.poHotstandbyExpath);
        }
        final EOperationType operType  = setAddOrDeleted(mo, 0,0,asn.poOperMask,context);
        IMOChangeRecord<ExplicitPath> expathChangeRecord =
                context.getTransactionContext().getChangeRecord(ExplicitPath.class);
        // On create, all decoded paths go into one batch create and are attached together; with no
        // paths the batch is empty.
        if(operType.equals(EOperationType.CREATE)){
            List<ExplicitPath> explicitPathLst = new ArrayList<>();
            for(QAsnExpath expath: lstExpath){
                ExplicitPath explicitPathMo = new ExplicitPath();

                qasnExpathTranslator.decode(expath, explicitPathMo, context);

               explicitPathLst.add(explicitPathMo);
            }
            expathChangeRecord.addCreate(explicitPathLst);
            mo.addKeyRefMos(explicitPathLst);
        }else {
            // modify
            if(AsnTranslatorUtil.isMaskChanged(asn.poOperMask, RI_TNL_EXPATH_CHG)){
                decodeExp4Modify(mo, context, lstExpath);
            }
        }
    }

    /**
     * Reconciles the message's paths with stored copies matched by ModifyExPathTask's temporary
     * key. An unmatched path is created together with its hops. A matched path is compared by the
     * task and may be deleted, and in every case the decoded paths are attached to the tunnel.
     */
    private void decodeExp4Modify(SrTeTunnel mo, IAsnTranslationContext context,
                                  List<QAsnExpath> lstExpath) {
        ModifyExPathTask task = new ModifyExPathTask();
        final MplsDao dao = MplsDao.newInstance();
        try{
            Collection<ExplicitPath> explicitPaths = qasnExpathTranslator.decode(lstExpath, context);
            Collection<ExplicitPath> dbExplicitPaths = dao.queryByKey(ExplicitPath.class, explicitPaths, true);
            // When two stored paths yield the same key, the later one replaces the earlier in the
            // map.
            Map<String, ExplicitPath> dbPathMap = new HashMap<>();
            for(ExplicitPath path : dbExplicitPaths) {
                dbPathMap.put(task.getExplicitPathTempKey(path), path);
            }
            for(ExplicitPath path : explicitPaths) {
                String key = task.getExplicitPathTempKey(path);
                ExplicitPath dbPath = dbPathMap.get(key);
                if (dbPath == null) {
                    // 新增
                    IMOChangeRecord<ExplicitPathHop> hopRecord = context.getTransactionContext().getChangeRecord(ExplicitPathHop.class);
                    // Hops are recorded before their path in the create branch.
                    hopRecord.addCreate(path.getExplicitPathHops());

                    context.getTransactionContext().getChangeRecord(ExplicitPath.class).addCreate(path);
                    continue;
                }

                // 与旧的路径比较
                task.comparePath(path, dbPath, context);

                // path没有Hop，且没有tunnel使用，则删除此路径
                if(CollectionUtils.isEmpty(path.getExplicitPathHops()) && checkExpathNotUsed(mo, path)) {
                    // The delete targets the stored copy, not the decoded path, and happens only
                    // when the new path has no hops and no other tunnel refers to it.
                    context.getTransactionContext().getChangeRecord(ExplicitPath.class).addDelete(dbPath);
                }
            }
            mo.addKeyRefMos(explicitPaths);
        }catch (VMFException e){
            getLogger().error("decode req error. decodeAsns="+lstExpath, e);
            // The checked exception is rethrown unchecked, which is why this method declares no
            // throws clause.
            throw new IllegalStateException("decode explicit path failed", e);
        }
    }

    /**
     * Returns true only when every tunnel referring to the path is this same tunnel, matched by
     * device, VR and name. The tunnels are read from the path's SrTeTunnel key references after
     * the DAO call.
     */
    private boolean checkExpathNotUsed(SrTeTunnel mo, ExplicitPath path) {
        final MplsDao dao = MplsDao.newInstance();
        Collection<ExplicitPath> paths = new ArrayList<>();
        paths.add(path);
        try {
            dao.getSrTeTunnelByExpPath(paths, new ArrayList<>());
        } catch (VMFException e) {
            getLogger().error("checkExpathNotUsed LoadExplicitPathTunnels failed! ", e);
            // A failed lookup answers false, so the path is kept rather than deleted.
            return false;
        }
        for (ExplicitPath explicitPath : paths) {
            Collection<SrTeTunnel> tunnels = explicitPath.getKeyRefMos(SrTeTunnel.class);
            if (CollectionUtils.isEmpty(tunnels)) {
                continue;
            }
            for (SrTeTunnel tunnel : tunnels) {
                // Any tunnel that differs in device, VR or name means the path is shared, so the
                // answer is false. A path with no referring tunnels yields true.
                if (!tunnel.getDevID().equals(mo.getDevID())
                    || !tunnel.getVrID().equals(mo.getVrID())
                    || !tunnel.getTunnelName().equals(mo.getTunnelName())) {
                    getLogger().info("checkExpathNotUsed used: {} {} {}, {} {} {}", tunnel.getDevID(),
                        tunnel.getVrID(), tunnel.getTunnelName(), mo.getDevID(), mo.getVrID(), mo.getTunnelName());
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void encode(SrTeTunnel mo, QAsnExtTunnelInfo asn, IAsnTranslationContext context)
            throws VMFException {

    }

    @Override
    public Class<QAsnExtTunnelInfo> getAsnClass() {
        return QAsnExtTunnelInfo.class;
    }

    @Override
    public Class<SrTeTunnel> getMoClass() {

        return SrTeTunnel.class;
    }
}
