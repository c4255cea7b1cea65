/*
 * Translates TP-OAM MEG configuration between ASN structures and the Meg and ME model objects, in
 * both directions. The decode methods read reported ASN data (QAsnTPOamInfo, QAsnTPOamMegCfg,
 * QAsnTPOamMeCfg, QAsnL2L3Mep) into model objects, treating -1 and null as fields that weren't
 * reported. The context-aware decoders first ask the inherited setAddOrDeleted for the operation
 * type and stop on DELETE. Otherwise they register the object in the translation context, copy the
 * fields and call setChanged with one of the two name-to-bit tables. The encode methods build ASN
 * structures from model objects, and every ME encoder also writes its run status into one shared
 * QAsnTPOamMegCfg, so the last ME that has a state decides it.
 */
package com.huawei.vmf.adapter.tpoam.translation.asn;

import com.huawei.network.qasn.m_q_common.QAsnIPAddress;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnL2L3Mep;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamCCCfg;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamCsfCfg;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamInfo;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamMeCfg;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamMegCfg;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamMipCfg;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamPWCfg;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.service.L3vpnUniResIDParser;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.extendpoint.tpoam.service.IExtServic;
import com.huawei.vmf.adapter.extendpoint.tpoam.translation.asn.IQAsnTPOamMegCfgTranslator;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.util.ReflectHelper;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.l3vpn.fdn.L3vpnInstanceFdnParser;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;
import com.huawei.vmf.adapter.fservice.tpoam.fdn.ParserServiceFdn;
import com.huawei.vmf.adapter.fservice.tpoam.model.IpMe;
import com.huawei.vmf.adapter.fservice.tpoam.model.Meg;
import com.huawei.vmf.adapter.fservice.tpoam.model.PwMe;
import com.huawei.vmf.adapter.fservice.tpoam.model.RingMe;
import com.huawei.vmf.adapter.fservice.tpoam.model.SectionMe;
import com.huawei.vmf.adapter.fservice.tpoam.model.TeMe;
import com.huawei.vmf.adapter.fservice.tpoam.model.TeMipMe;
import com.huawei.vmf.adapter.fservice.tpoam.model.VllMipMe;
import com.huawei.vmf.adapter.tpoam.util.L2L3Utils;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class QAsnTPOamMegCfgTranslator
    extends AbstractAsnTranslator<QAsnTPOamMegCfg, Meg>
    implements IQAsnTPOamMegCfgTranslator
{
    private static final Logger LOGGER = LoggerFactory.getLogger(QAsnTPOamMegCfgTranslator.class);
    
    /**
     * TPOAMMEG_* values are distinct powers of two from 1 up to 1 << 15, so any set of them can be
     * OR-ed into one int and tested bit by bit.
     */
    public static final int TPOAMMEG_AIS_CHG = 16;
    
    public static final int TPOAMMEG_CC_CHG = 8;
    
    public static final int TPOAMMEG_CCMODE_CHG = 1024;
    
    public static final int TPOAMMEG_CSF_CHG = 64;
    
    public static final int TPOAMMEG_ENABLE_CHG = 4096;
    
    public static final int TPOAMMEG_LOCK_CHG = 32;
    
    public static final int TPOAMMEG_ME_CHG = 2;
    
    public static final int TPOAMMEG_MEGID_CHG = 1;
    
    public static final int TPOAMMEG_MEGLEVEL_CHG = 128;
    
    public static final int TPOAMMEG_MIP_CHG = 4;
    
    public static final int TPOAMMEG_PWGAL_CHG = 2048;
    
    public static final int TPOAMMEG_SD_CHG = 512;
    
    public static final int TPOAMMEG_SF_CHG = 256;
    
    public static final int TPOAMMEG_STATE_CHG = 16384;
    
    public static final int TPOAMMEG_TUNNEL_CHG = 8192;
    
    public static final int TPOAMMEG_MEGNAME_CHG = 1 << 15;
    
    /**
     * TPOAMME_* values are distinct powers of two (1 to 64, then 1 << 16 to 1 << 18), but they
     * reuse the same numbers as the MEG group, so a mask must be read against the right group: 16
     * is AIS for a MEG and direction for an ME.
     */
    public static final int TPOAMME_ADDME_CHG = 1;
    
    public static final int TPOAMME_DELME_CHG = 2;
    
    public static final int TPOAMME_MEPID_CHG = 4;
    
    public static final int TPOAMME_RMEPID_CHG = 8;
    
    public static final int TPOAMME_DIRECTION_CHG = 16;
    
    public static final int TPOAMME_PWINFO_CHG = 32;
    
    public static final int TPOAMME_GAL_VALUE_CHG = 64;
    
    public static final int TPOAMME_MEGMODE_CHG = 1 << 18;
    
    public static final int TPOAMME_RDI_CHG = 1 << 17;
    
    public static final int TPOAMME_LMMODE_CHG = 1 << 16;
    
    /**
     * TPOAMRING_* values are also single bits (1, 2, 8, 16, 32) and repeat numbers used by the MEG
     * and ME groups.
     */
    public static final int TPOAMRING_ENABLE_CHG = 1;
    
    public static final int TPOAMRING_FREQUENCY_CHG = 2;
    
    public static final int TPOAMRING_SF_CHG = 8;
    
    public static final int TPOAMRING_SD_CHG = 16;
    
    public static final int TPOAMRING_EXP_CHG = 32;
    
    /**
     * Pairs a MEG property name with the bit equal to the matching TPOAMMEG constant, e.g. poCCCfg
     * with 8 (TPOAMMEG_CC_CHG) and oamLmSd with 512 (TPOAMMEG_SD_CHG); decodeSd and decodeSF pass
     * it to setChanged with the reported operation mask.
     */
    private static final Object[][] Z_QASNMEGMASKS = {{"poAisCfg", Integer.valueOf(16)},
        {"poCCCfg", Integer.valueOf(8)}, {"poCsfCfg", Integer.valueOf(64)}, {"poLockCfg", Integer.valueOf(32)},
        {"lstMep", Integer.valueOf(2)}, {"lstMip", Integer.valueOf(4)}, {"poTpOamEnable", Integer.valueOf(4096)},
        {"oamLmSd", Integer.valueOf(512)}, {"oamLmSf", Integer.valueOf(256)}};
    
    /**
     * Same pairing for ME fields against the TPOAMME bits: iMepId 4, iRmepId 8, iDirection 16,
     * poPwCfg 32, poGalValue 64; the add and delete bits (1 and 2) have no entry here.
     */
    private static final Object[][] Z_QASNMEMASKS = {{"iMepId", Integer.valueOf(4)}, {"iRmepId", Integer.valueOf(8)},
        {"iDirection", Integer.valueOf(16)}, {"poPwCfg", Integer.valueOf(32)}, {"poGalValue", Integer.valueOf(64)}};
    
    /**
     * Copies only the device id from the ASN index; a null on either side leaves the model
     * unchanged.
     */
    public void decode(QAsnTPOamMegCfg asn, Meg mo, IAsnTranslationContext context)
        throws VMFException
    {
        if (asn == null || mo == null)
        {
            return;
        }
        
        mo.setDevID(asn.oIndex.neID);
        
    }
    
    public void decodeSd(QAsnTPOamMegCfg asn, Meg mo, IAsnTranslationContext context)
        throws VMFException
    {
        if (asn == null || mo == null)
        {
            return;
        }
        // setAddOrDeleted looks at the operation mask and returns the operation type; a DELETE
        // must return before the object is registered in the context or given a new threshold.
        EOperationType operType =
            setAddOrDeleted(mo, 0, 0, asn.poOperMask, context);
        if (operType.equals(EOperationType.DELETE))
        {
            return;
        }
        // The Meg is stored in the context under its class name before setChanged runs, so later
        // steps of the same translation can find it.
        context.addProperty(Meg.class.getName(), mo);
        
        mo.setOamLmSd(asn.poSdThreshold);
        
        setChanged(mo, Z_QASNMEGMASKS, asn.poOperMask, context);
        
    }
    
    public void decodeSF(QAsnTPOamMegCfg asn, Meg mo, IAsnTranslationContext context)
        throws VMFException
    {
        if (asn == null || mo == null)
        {
            return;
        }
        
        // Same sequence as decodeSd (delete check, register, copy, mark changes), but it copies
        // the SF threshold instead of the SD one.
        EOperationType operType =
            setAddOrDeleted(mo, 0, 0, asn.poOperMask, context);
        if (operType.equals(EOperationType.DELETE))
        {
            return;
        }
        context.addProperty(Meg.class.getName(), mo);
        mo.setOamLmSf(asn.poSfThreshold);
        setChanged(mo, Z_QASNMEGMASKS, asn.poOperMask, context);
        
    }
    
    public void encode(Meg mo, QAsnTPOamMegCfg asn, IAsnTranslationContext context)
        throws VMFException
    {
        getLogger().info("QAsnTPOamMegCfgTranslator encode");
        if (asn == null || mo == null)
        {
            getLogger().info("QAsnTPOamMegCfgTranslator encode asn or mo is null.");
            return;
        }
    }
    
    //将QAsnTPOamInfo转为Meg的MO
    public void decodeAsn2Meg(QAsnTPOamInfo oamInfo, Meg meg)
    {
        if (null == oamInfo || null == meg)
        {
            return;
        }
        
        if (null != oamInfo.oMeg.poMegType)
        {
            meg.setMegMode(oamInfo.oMeg.poMegType);
            //如果厂家给的megType不是IP base的话，要给megId赋值
            if (!Meg.MEG_MODE_ENUM.IPBASE.equals(oamInfo.oMeg.poMegType))
            {
                meg.setMegId(new String(oamInfo.oMeg.oIndex.strMegName, StandardCharsets.UTF_8));
            }
        }
        
        if (null != oamInfo.oMeg.poMegLevel)
        {
            meg.setMegLevel(oamInfo.oMeg.poMegLevel);
        }
        
        // Deploy status is the only value copied unconditionally.
        meg.setDeployStatus(oamInfo.iDeployStatus);
        
        //存在扩展服务时才设置激活状态
        Object extObj = ExtendPointServiceMgr.getInstance().getExtendPoitService(IExtServic.class);
        // The active state is written only when an IExtServic extension is registered. If no
        // enable flag is reported, it follows the deploy status: iDeployStatus 1 gives ACTIVE, and
        // any other value (0, for example) gives DEACTIVE.
        if (null != extObj)
        {
            if (null == oamInfo.oMeg.poTpOamEnable)
            {
                if (1 == oamInfo.iDeployStatus)
                {
                    meg.setOamActiveState(Meg.OAM_ACTIVE_STATE_ENUM.ACTIVE);
                }
                else
                {
                    meg.setOamActiveState(Meg.OAM_ACTIVE_STATE_ENUM.DEACTIVE);
                }
            }
            else
            {
                meg.setOamActiveState(oamInfo.oMeg.poTpOamEnable);
            }
        }
        
        if (null != oamInfo.oMeg.poCheckWay)
        {
            meg.setDetectMode(oamInfo.oMeg.poCheckWay);
        }
        
        if (null != oamInfo.oMeg.poCCCfg)
        {
            // In the CC block, -1 means the field was not reported; for the two enables, 1 maps to
            // true and any other reported value, such as 0, maps to false.
            if (-1 != oamInfo.oMeg.poCCCfg.iExp)
            {
                meg.setCcExp(oamInfo.oMeg.poCCCfg.iExp);
            }
            if (-1 != oamInfo.oMeg.poCCCfg.iInterval)
            {
                meg.setCcInterval(oamInfo.oMeg.poCCCfg.iInterval);
            }
            if (-1 != oamInfo.oMeg.poCCCfg.bSendEnable)
            {
                meg.setCcSendEnable(oamInfo.oMeg.poCCCfg.bSendEnable == 1 ? true : false);
            }
            if (-1 != oamInfo.oMeg.poCCCfg.bReveiveEnable)
            {
                meg.setCcReceiveEnable(oamInfo.oMeg.poCCCfg.bReveiveEnable == 1 ? true : false);
            }
        }
        
        if (null != oamInfo.oMeg.poCsfCfg)
        {
            decodeCsfAsnToMO(oamInfo.oMeg.poCsfCfg, meg);
        }
        
        if (null != oamInfo.oMeg.poSdThreshold)
        {
            meg.setOamLmSd(oamInfo.oMeg.poSdThreshold);
        }
        if (null != oamInfo.oMeg.poSfThreshold)
        {
            meg.setOamLmSf(oamInfo.oMeg.poSfThreshold);
        }
        
    }
    
    private void decodeCsfAsnToMO(QAsnTPOamCsfCfg csfCfg, Meg meg)
        
    {
        if (null == csfCfg)
        {
            return;
        }
        // Only bEnable == 1 turns CSF on. Exp and interval are copied only in that case and only
        // when not -1; a disabled CSF leaves the stored exp and interval as they were.
        if (csfCfg.bEnable == 1)
        {
            meg.setCsfEnable(true);
            if (-1 != csfCfg.iExp)
            {
                meg.setCsfExp(csfCfg.iExp);
            }
            if (-1 != csfCfg.iInterval)
            {
                meg.setCsfInterval(csfCfg.iInterval);
            }
        }
        else
        {
            meg.setCsfEnable(false);
        }
    }
    
    /**
     * 将QAsnTPOamInfo中MEG的me信息解码到PwMe
     * @param qasnTPOamInfo 上报的OAM信息
     * @param me 待填充的PwMe
     */
    public void decodeAsn2PwMe(QAsnTPOamInfo qasnTPOamInfo, PwMe me)
        throws VMFException
    {
        // Every MEP in lstMep writes into the same PwMe, so when several report the same field the
        // last one in list order wins. Each element is cast to QAsnTPOamMeCfg, and both oMeg and
        // lstMep must be non-null.
        for (Object mep : qasnTPOamInfo.oMeg.lstMep)
        {
            QAsnTPOamMeCfg qAsnMe = (QAsnTPOamMeCfg)mep;
            
            // Direction codes map 1 to DUAL, 2 to INGRESS and 3 to EGRESS; any other value except
            // -1 becomes NONE, and -1 leaves the direction unchanged.
            if (-1 != qAsnMe.iDirection)
            {
                if (qAsnMe.iDirection == 1)
                {
                    me.setPwMeDirection(PwMe.PW_ME_DIRECTION_ENUM.DUAL);
                }
                else if (qAsnMe.iDirection == 2)
                {
                    me.setPwMeDirection(PwMe.PW_ME_DIRECTION_ENUM.INGRESS);
                }
                else if (qAsnMe.iDirection == 3)
                {
                    me.setPwMeDirection(PwMe.PW_ME_DIRECTION_ENUM.EGRESS);
                }
                else
                {
                    me.setPwMeDirection(PwMe.PW_ME_DIRECTION_ENUM.NONE);
                }
            }
            if (-1 != qAsnMe.iMepId)
            {
                me.setPwMepId((long)qAsnMe.iMepId);
            }
            if (-1 != qAsnMe.iRmepId)
            {
                me.setPwRemoteMepId((long)qAsnMe.iRmepId);
            }
            // The GAL value is read only when poPwCfg is present, even though it sits on the ME
            // itself and not inside poPwCfg.
            if (null != qAsnMe.poPwCfg)
            {
                if (null != qAsnMe.poPwCfg.poStrRemotePeerIP)
                {
                    me.setRemotePeerIp(new String(qAsnMe.poPwCfg.poStrRemotePeerIP, StandardCharsets.UTF_8));
                }
                if (null != qAsnMe.poPwCfg.poIRemotePwID)
                {
                    me.setRemoteVcId((long)qAsnMe.poPwCfg.poIRemotePwID.intValue());
                }
                if (null != qAsnMe.poGalValue)
                {
                    me.setPwGalMode(qAsnMe.poGalValue);
                }
            }
        }
        // LM mode and RDI come from the MEG level, after the loop, so no MEP entry overrides them;
        // AsnUtil.parseBoolean turns the RDI status number into the flag.
        if (null != qasnTPOamInfo.oMeg.poLMMode)
        {
            me.setPwLmMode(qasnTPOamInfo.oMeg.poLMMode);
        }
        if (null != qasnTPOamInfo.oMeg.poRDIStatus)
        {
            me.setPwRdiEnable(AsnUtil.parseBoolean(qasnTPOamInfo.oMeg.poRDIStatus));
        }
        
    }
    
    /**
     * Per-ME overload for change notifications: it follows the delete check and registration
     * pattern of decodeSd, and it copies only the direction and the two MEP ids, with no PW peer
     * or GAL data.
     */
    public void decodeAsn2PwMe(QAsnTPOamMeCfg meCfg, PwMe me, IAsnTranslationContext context)
    {
        if (null == meCfg || null == me)
        {
            return;
        }
        EOperationType operType =
            setAddOrDeleted(me, 0, 0, meCfg.poOperMask, context);
        if (operType.equals(EOperationType.DELETE))
        {
            return;
        }
        context.addProperty(PwMe.class.getName(), me);
        if (-1 != meCfg.iDirection)
        {
            if (meCfg.iDirection == 1)
            {
                me.setPwMeDirection(PwMe.PW_ME_DIRECTION_ENUM.DUAL);
            }
            else if (meCfg.iDirection == 2)
            {
                me.setPwMeDirection(PwMe.PW_ME_DIRECTION_ENUM.INGRESS);
            }
            else if (meCfg.iDirection == 3)
            {
                me.setPwMeDirection(PwMe.PW_ME_DIRECTION_ENUM.EGRESS);
            }
            else
            {
                me.setPwMeDirection(PwMe.PW_ME_DIRECTION_ENUM.NONE);
            }
        }
        if (-1 != meCfg.iMepId)
        {
            me.setPwMepId((long)meCfg.iMepId);
        }
        if (-1 != meCfg.iRmepId)
        {
            me.setPwRemoteMepId((long)meCfg.iRmepId);
        }
        setChanged(me, Z_QASNMEMASKS, meCfg.poOperMask, context);
        
    }
    
    /**
     * Like the PW overload, but a section ME takes only the local and remote MEP ids; a reported
     * direction is ignored.
     */
    public void decodeAsn2SectionMe(QAsnTPOamMeCfg meCfg, SectionMe me, IAsnTranslationContext context)
    {
        
        if (null == meCfg || null == me)
        {
            return;
        }
        EOperationType operType =
            setAddOrDeleted(me, 0, 0, meCfg.poOperMask, context);
        if (operType.equals(EOperationType.DELETE))
        {
            return;
        }
        context.addProperty(SectionMe.class.getName(), me);
        
        if (-1 != meCfg.iMepId)
        {
            me.setSectionMepId((long)meCfg.iMepId);
        }
        if (-1 != meCfg.iRmepId)
        {
            me.setSectionRemoteMepId((long)meCfg.iRmepId);
        }
        setChanged(me, Z_QASNMEMASKS, meCfg.poOperMask, context);
    }
    
    public void decodeAsn2RingMe(QAsnTPOamMeCfg meCfg, RingMe me, IAsnTranslationContext context)
    {
        if (null == meCfg || null == me)
        {
            return;
        }
        EOperationType operType =
            setAddOrDeleted(me, 0, 0, meCfg.poOperMask, context);
        if (operType.equals(EOperationType.DELETE))
        {
            return;
        }
        
        context.addProperty(RingMe.class.getName(), me);
        // Unlike the MEP ids below it, the ring direction is copied raw, with no -1 check, so an
        // unreported direction is stored as -1.
        me.setRingDirection(meCfg.iDirection);
        
        if (-1 != meCfg.iMepId)
        {
            me.setRingMepId((long)meCfg.iMepId);
        }
        if (-1 != meCfg.iRmepId)
        {
            me.setRingRemoteMepId((long)meCfg.iRmepId);
        }
        setChanged(me, Z_QASNMEMASKS, meCfg.poOperMask, context);
    }
    
    /**
     * No null checks: resID, meCfg and meMo must all be non-null. The FDN is parsed into meMo
     * first, then the ids and direction are copied as they are, so -1 sentinels end up stored as
     * -1.
     */
    public void decodeAsn2RingMe(QAsnTPOamMeCfg meCfg, QAsnUniResID resID, RingMe meMo)
    {
        ParserServiceFdn.decodeRingFdn(new String(resID.strFDN, StandardCharsets.UTF_8), meMo);
        
        meMo.setRingMepId((long)meCfg.iMepId);
        meMo.setRingRemoteMepId((long)meCfg.iRmepId);
        meMo.setRingDirection(meCfg.iDirection);
    }
    
    public void decodeAsn2IPMe(QAsnL2L3Mep mep, IpMe meMo, IAsnTranslationContext asnTranslationContext)
    {
        // The change record comes from the transaction context; every call ends by adding meMo to
        // it as a create, whatever the MEP type.
        IMOChangeRecord<IpMe> meRecord =
            asnTranslationContext.getTransactionContext().addChangeRecord(IpMe.class);
        meMo.setDevID(mep.base.neID);
        meMo.setIpSourceIp(AsnUtil.strValue(mep.mepIp.address));
        
        IFdnParser<Interface> interfaceFdnParser = (IFdnParser)new InterfaceFdnParser();
        // The interface name is set only when the interface parser resolves an interface from the
        // vuni FDN; otherwise ipIfName keeps its previous value.
        Interface ifMo = interfaceFdnParser.getIndexMo(AsnUtil.strValue(mep.vuni.strFDN));
        if (null != ifMo)
        {
            meMo.setIpIfName(ifMo.getIfName());
        }
        meMo.setIpType(mep.base.mepType);
        // The type checks are independent ifs, compared against the enum's int values. L2UNI takes
        // the gateway MAC, converted to NE format, and the VLAN unless it is -1; L3UNI takes the
        // VRF id parsed from the service FDN; any other type gets neither.
        if (IpMe.IP_TYPE_ENUM.L2UNI.intValue() == mep.base.mepType)
        {
            meMo.setIpNetgatemac(L2L3Utils.nmsConvertToNeMac(AsnUtil.strValue(mep.mipMac)));
            if (-1 != mep.mepVlan)
            {
                meMo.setVlanId(mep.mepVlan);
            }
            
        }
        if (IpMe.IP_TYPE_ENUM.L3UNI.intValue() == mep.base.mepType)
        {
            L3vpnUniResIDParser l3vpnPar = new L3vpnUniResIDParser();
            l3vpnPar.deserialize(AsnUtil.strValue(mep.service.strFDN));
            meMo.setIpVpnInstance(l3vpnPar.getVrfID());
        }
        meRecord.addCreate(meMo);
    }
    
    /**
     * Builds a fresh QAsnL2L3Mep from an IpMe. getIpMepId and getIpType are unboxed without
     * checks, so both must be set.
     */
    public QAsnL2L3Mep encodeIPMe2Asn(IpMe me)
    {
        QAsnL2L3Mep l2l3Mep = new QAsnL2L3Mep();
        // Defaults are applied to the root struct and to its nested base and poMipIp before any
        // field is assigned, so fields this method skips keep AsnUtil's defaults.
        AsnUtil.setDefaultAsnValue(l2l3Mep);
        AsnUtil.setDefaultAsnValue(l2l3Mep.base);
        AsnUtil.setDefaultAsnValue(l2l3Mep.poMipIp);
        l2l3Mep.base.neID = me.getDevID();
        l2l3Mep.base.mepid = me.getIpMepId().intValue();
        l2l3Mep.base.mepType = me.getIpType();
        
        if (me.getIpType().intValue() == IpMe.IP_TYPE_ENUM.L2UNI.intValue())
        {
            // An L2UNI MEP gets a service id carrying only the device id, with empty FDN and MOC
            // byte arrays.
            l2l3Mep.service = new QAsnUniResID();
            l2l3Mep.service.neID = me.getDevID();
            l2l3Mep.service.strFDN = "".getBytes(StandardCharsets.UTF_8);
            l2l3Mep.service.strMOC = "".getBytes(StandardCharsets.UTF_8);
            
        }
        if (me.getIpType().intValue() == IpMe.IP_TYPE_ENUM.L3UNI.intValue())
        {
            // For L3UNI, the service id is derived from a temporary L3vpnInstance (same device,
            // vrID 0, VRF name taken from ipVpnInstance); other types leave service as the
            // defaults set it.
            IFdnParser<L3vpnInstance> l3vpnInstanceFdnParser = (IFdnParser)new L3vpnInstanceFdnParser();
            L3vpnInstance vrfMo = new L3vpnInstance();
            vrfMo.setDevID(me.getDevID());
            vrfMo.setVrID(0);
            vrfMo.setVrfName(me.getIpVpnInstance());
            l2l3Mep.service = l3vpnInstanceFdnParser.getUniResID(vrfMo);
        }
        // The all-zero MAC text is the fallback; a set gateway MAC replaces it as given, with no
        // conversion back from NE format.
        l2l3Mep.mipMac = "0000-0000-0000".getBytes(StandardCharsets.UTF_8);
        if (null != me.getIpNetgatemac())
        {
            l2l3Mep.mipMac = me.getIpNetgatemac().getBytes(StandardCharsets.UTF_8);
        }
        // The vuni resource id is built from a temporary Interface (device id, vrID 0, interface
        // name) through the interface FDN parser.
        Interface ifMo = new Interface();
        ifMo.setDevID(me.getDevID());
        ifMo.setVrID(0);
        ifMo.setIfName(me.getIpIfName());
        IFdnParser<Interface> interfaceFdnParser = (IFdnParser)new InterfaceFdnParser();
        l2l3Mep.vuni = interfaceFdnParser.getUniResID(ifMo);
        QAsnIPAddress mepIPAdd = new QAsnIPAddress();
        AsnUtil.setDefaultAsnValue(mepIPAdd);
        // A missing source IP is encoded as an empty byte array, never as null.
        if (null != me.getIpSourceIp())
        {
            mepIPAdd.address = me.getIpSourceIp().getBytes(StandardCharsets.UTF_8);
        }
        
        else
        {
            mepIPAdd.address = "".getBytes(StandardCharsets.UTF_8);
        }
        l2l3Mep.mepIp = mepIPAdd;
        
        return l2l3Mep;
    }
    
    /**
     * A null or empty megList (CollectionUtils.isEmpty covers both) leaves asnOamInfo untouched.
     * Otherwise only the first element in the collection's iteration order is encoded.
     */
    public void encodeMeg2Asn(boolean isDeploy, Collection<Meg> megList, QAsnTPOamInfo asnOamInfo)
        throws VMFException
    {
        if (CollectionUtils.isEmpty(megList))
        {
            LOGGER.info("encodeMeg2Asn() megList is empty. ");
            return;
        }
        
        Meg megInfo = megList.iterator().next();
        
        asnOamInfo.iDeployStatus = megInfo.getDeployStatus();
        
        if (null != megInfo.getMegLevel())
        {
            asnOamInfo.oMeg.poMegLevel = megInfo.getMegLevel();
        }
        
        // poCCCfg is always replaced by a new object, even when all four CC fields are null, so
        // any CC config already in asnOamInfo is dropped; fields left null keep the new object's
        // defaults.
        asnOamInfo.oMeg.poCCCfg = new QAsnTPOamCCCfg();
        if (null != megInfo.getCcSendEnable())
        {
            // Booleans are encoded as 1 for true and 0 for false, the reverse of the == 1 test in
            // decodeAsn2Meg.
            asnOamInfo.oMeg.poCCCfg.bSendEnable = megInfo.getCcSendEnable().booleanValue() ? 1 : 0;
        }
        if (null != megInfo.getCcReceiveEnable())
        {
            asnOamInfo.oMeg.poCCCfg.bReveiveEnable = megInfo.getCcReceiveEnable().booleanValue() ? 1 : 0;
        }
        if (null != megInfo.getCcExp())
        {
            asnOamInfo.oMeg.poCCCfg.iExp = megInfo.getCcExp();
        }
        if (null != megInfo.getCcInterval())
        {
            asnOamInfo.oMeg.poCCCfg.iInterval = megInfo.getCcInterval();
        }
        
        if (null != megInfo.getOamLmSd())
        {
            asnOamInfo.oMeg.poSdThreshold = megInfo.getOamLmSd();
        }
        if (null != megInfo.getOamLmSf())
        {
            asnOamInfo.oMeg.poSfThreshold = megInfo.getOamLmSf();
        }
        if (null != megInfo.getDetectMode())
        {
            asnOamInfo.oMeg.poCheckWay = megInfo.getDetectMode();
        }
        
        // The index, type and extra attributes are filled in afterwards by encodeMeg2AsnExt.
        encodeMeg2AsnExt(megInfo, asnOamInfo);
    }
    
    /**
     * Precondition: getMegName must be non-null. The empty name written first is always
     * overwritten a few lines below with the UTF-8 bytes of megName.
     */
    private void encodeMeg2AsnExt(Meg megInfo, QAsnTPOamInfo asnOamInfo)
        throws VMFException
    {
        
        asnOamInfo.oMeg.oIndex.neID = megInfo.getDevID();
        asnOamInfo.oMeg.oIndex.strMegName = "".getBytes(StandardCharsets.UTF_8);
        
        if (null != megInfo.getMegMode())
        {
            asnOamInfo.oMeg.poMegType = megInfo.getMegMode();
        }
        
        asnOamInfo.oMeg.oIndex.strMegName = megInfo.getMegName().getBytes(StandardCharsets.UTF_8);
        // The megId extra attribute is added only when the JVM system property appName equals
        // "nemgr_v8trans", ignoring case, and megId is set. The list is created on first use;
        // otherwise the pair is appended to the existing list.
        if ("nemgr_v8trans".equalsIgnoreCase(System.getProperty("appName")))
        {
            if (null!= megInfo.getMegId())
            {
                if (asnOamInfo.oMeg.poExAttrList == null)
                {
                    asnOamInfo.oMeg.poExAttrList = new QAsnNVSList();
                }
                QAsnNameAndValueString att = new QAsnNameAndValueString();
                att.name = "megId".getBytes(StandardCharsets.UTF_8);
                att.value = megInfo.getMegId().getBytes(StandardCharsets.UTF_8);
                asnOamInfo.oMeg.poExAttrList.add(att);
            }
        }
        
    }
    
    /**
     * Appends one new QAsnTPOamMeCfg per PwMe, in meList order. Direction maps DUAL to 1, INGRESS
     * to 2 and EGRESS to 3, the inverse of decodeAsn2PwMe; NONE and null leave the new object's
     * default.
     */
    public void encodePwMe2Asn(Collection<PwMe> meList, Collection<QAsnTPOamMeCfg> asnList, QAsnTPOamMegCfg megInfo)
    {
        QAsnTPOamMeCfg me = null;
        for (PwMe pw : meList)
        {
            me = new QAsnTPOamMeCfg();
            me.iSeviceType = 1; //Pw
            me.poPwCfg = new QAsnTPOamPWCfg();
            
            if (null != pw.getPwMeDirection())
            {
                if (pw.getPwMeDirection().intValue() == PwMe.PW_ME_DIRECTION_ENUM.DUAL.intValue())
                {
                    me.iDirection = 1;
                }
                else if (pw.getPwMeDirection().intValue() == PwMe.PW_ME_DIRECTION_ENUM.INGRESS.intValue())
                {
                    me.iDirection = 2;
                }
                else if (pw.getPwMeDirection().intValue() == PwMe.PW_ME_DIRECTION_ENUM.EGRESS.intValue())
                {
                    me.iDirection = 3;
                }
            }
            if (null != pw.getPwMepId())
            {
                me.iMepId = pw.getPwMepId().intValue();
            }
            if (null != pw.getPwRemoteMepId())
            {
                me.iRmepId = pw.getPwRemoteMepId().intValue();
            }
            if (null != pw.getRemoteVcId())
            {
                me.poPwCfg.poIRemotePwID = pw.getRemoteVcId().intValue();
            }
            if (null != pw.getRemotePeerIp())
            {
                me.poPwCfg.poStrRemotePeerIP = pw.getRemotePeerIp().getBytes(StandardCharsets.UTF_8);
            }
            // megInfo is shared by the whole loop, so each PwMe with a state overwrites
            // poIRunStatus and the last one wins.
            if (null != pw.getPwMeState())
            {
                megInfo.poIRunStatus = pw.getPwMeState();
            }
            if (null != pw.getPwGalMode())
            {
                me.poGalValue = pw.getPwGalMode();
            }
            
            asnList.add(me);
        }
        
    }
    
    /**
     * Same shape as encodePwMe2Asn, with service type 2 and no PW config block; the run status on
     * megInfo is again set by the last TE ME that has a state.
     */
    public void encodeTeMe2Asn(Collection<TeMe> meList, Collection<QAsnTPOamMeCfg> asnList, QAsnTPOamMegCfg megInfo)
    {
        
        QAsnTPOamMeCfg me = null;
        for (TeMe te : meList)
        {
            me = new QAsnTPOamMeCfg();
            me.iSeviceType = 2; //lsp
            
            if (null != te.getTeMeDirection())
            {
                if (te.getTeMeDirection().intValue() == TeMe.TE_ME_DIRECTION_ENUM.DUAL.intValue())
                {
                    me.iDirection = 1;
                }
                else if (te.getTeMeDirection().intValue() == TeMe.TE_ME_DIRECTION_ENUM.INGRESS.intValue())
                {
                    me.iDirection = 2;
                }
                else if (te.getTeMeDirection().intValue() == TeMe.TE_ME_DIRECTION_ENUM.EGRESS.intValue())
                {
                    me.iDirection = 3;
                }
            }
            if (null != te.getTeMepId())
            {
                me.iMepId = te.getTeMepId().intValue();
            }
            if (null != te.getTeRemoteMepId())
            {
                me.iRmepId = te.getTeRemoteMepId().intValue();
            }
            if (null != te.getTeMeState())
            {
                megInfo.poIRunStatus = te.getTeMeState();
            }
            
            asnList.add(me);
        }
    }
    
    /**
     * One QAsnTPOamMipCfg per TE MIP with MIP type 8; only the MIP id is copied, and run status on
     * megInfo follows the last MIP that has a state.
     */
    public void encodeTeMipMe2Asn(Collection<TeMipMe> meList, Collection<QAsnTPOamMipCfg> asnList,
        QAsnTPOamMegCfg megInfo)
    {
        
        QAsnTPOamMipCfg me = null;
        for (TeMipMe te : meList)
        {
            me = new QAsnTPOamMipCfg();
            me.poIMipType = 8; //LST_MIP_TYPE.VS_TE_MIP
            if (null != te.getTeMipMipId())
            {
                me.iMipId = te.getTeMipMipId().intValue();
            }
            
            if (null != te.getTeMipMeState())
            {
                megInfo.poIRunStatus = te.getTeMipMeState();
            }
            
            asnList.add(me);
        }
        
    }
    
    /**
     * Same as encodeTeMipMe2Asn, but with MIP type 7 for VLL MIPs.
     */
    public void encodeVllMipMe2Asn(Collection<VllMipMe> meList, Collection<QAsnTPOamMipCfg> asnList,
        QAsnTPOamMegCfg megInfo)
    {
        
        QAsnTPOamMipCfg me = null;
        for (VllMipMe te : meList)
        {
            me = new QAsnTPOamMipCfg();
            me.poIMipType = 7; //LST_MIP_TYPE.VS_VLL_MIP
            
            if (null != te.getVllMipMipId())
            {
                me.iMipId = te.getVllMipMipId().intValue();
            }
            
            if (null != te.getVllMipMeState())
            {
                megInfo.poIRunStatus = te.getVllMipMeState();
            }
            
            asnList.add(me);
        }
        
    }
    
    /**
     * The ring direction is copied as a raw int with no enum mapping, matching decodeAsn2RingMe,
     * which also stores the raw value.
     */
    public void encodeRingMe2Asn(Collection<RingMe> meList, Collection<QAsnTPOamMeCfg> asnList,
        QAsnTPOamMegCfg megInfo)
    {
        
        QAsnTPOamMeCfg me = null;
        for (RingMe te : meList)
        {
            me = new QAsnTPOamMeCfg();
            me.iSeviceType = 1; //Pw
            
            if (null != te.getRingMeDirection())
            {
                me.iDirection = te.getRingMeDirection();
            }
            if (null != te.getRingMepId())
            {
                me.iMepId = te.getRingMepId().intValue();
            }
            if (null != te.getRingRemoteMepId())
            {
                me.iRmepId = te.getRingRemoteMepId().intValue();
            }
            if (null != te.getRingMeState())
            {
                megInfo.poIRunStatus = te.getRingMeState();
            }
            
            asnList.add(me);
        }
    }
    
    /**
     * Besides run status, each section ME with an RDI flag overwrites the MEG-level poRDIStatus
     * (true 1, false 0), so the last such ME decides it.
     */
    public void encodeSectionMe2Asn(Collection<SectionMe> meList, Collection<QAsnTPOamMeCfg> asnList,
        QAsnTPOamMegCfg megInfo)
    {
        
        QAsnTPOamMeCfg me = null;
        for (SectionMe te : meList)
        {
            me = new QAsnTPOamMeCfg();
            me.iSeviceType = 1; //Pw
            
            if (null != te.getSectionMeDirection())
            {
                me.iDirection = te.getSectionMeDirection();
            }
            if (null != te.getSectionMepId())
            {
                me.iMepId = te.getSectionMepId().intValue();
            }
            if (null != te.getSectionRemoteMepId())
            {
                me.iRmepId = te.getSectionRemoteMepId().intValue();
            }
            if (null != te.getSectionMeState())
            {
                megInfo.poIRunStatus = te.getSectionMeState();
            }
            if (null != te.getSectionRdiEnable())
            {
                megInfo.poRDIStatus = te.getSectionRdiEnable().booleanValue() ? 1 : 0;
            }
            
            asnList.add(me);
        }
    }
    
    /**
     * Returns, in getAllProperties order, a new list of the property names whose value, read by
     * reflection, is non-null and has a non-empty toString. For example, megId "" is left out,
     * while megLevel 3 and a Boolean false (text "false") are kept.
     */
    public static Collection<String> getChangemedPropertys(Meg meg)
    {
        Collection<String> propertyNames = Meg.getAllProperties();
        Collection<String> propertyNamesNew = new ArrayList<String>();
        Iterator<String> iter = propertyNames.iterator();
        while (iter.hasNext())
        {
            String propertyName = iter.next();
            Object propertyValue = ReflectHelper.getInstance().getPropertyValue(meg, propertyName);
            if (null != propertyValue && !propertyValue.toString().isEmpty())
            {
                propertyNamesNew.add(propertyName);
            }
        }
        return propertyNamesNew;
    }
    
    /**
     * These two class getters bind this translator to the QAsnTPOamMegCfg and Meg pair declared in
     * the base class's type parameters.
     */
    @Override
    public Class<QAsnTPOamMegCfg> getAsnClass()
    {
        return QAsnTPOamMegCfg.class;
    }
    
    @Override
    public Class<Meg> getMoClass()
    {
        return Meg.class;
    }
    
    /**
     * Runs the full decode, then clears megMode to null and megId to "" when a MEG type was
     * reported, undoing what decodeAsn2Meg set from it; with no type reported, nothing is cleared.
     */
    public void doRouterAsn2Meg(QAsnTPOamInfo oamInfo, Meg meg)
    {
        decodeAsn2Meg(oamInfo, meg);
        if (null != oamInfo.oMeg.poMegType)
        {
            meg.setMegMode(null);
            meg.setMegId("");
        }
        
    }
    
    /**
     * Calls encodeMeg2Asn with isDeploy false. A VMFException is logged and swallowed, so the
     * caller may get a partly filled asnOamInfo, while unchecked exceptions still propagate.
     */
    public void doEncodeMeg2Asn(Collection<Meg> megList, QAsnTPOamInfo asnOamInfo)
    {
        try
        {
            encodeMeg2Asn(false, megList, asnOamInfo);
        }
        catch (VMFException e)
        {
            getLogger().error("doEncodeMeg2Asn wrong " + e);
        }
    }
}
