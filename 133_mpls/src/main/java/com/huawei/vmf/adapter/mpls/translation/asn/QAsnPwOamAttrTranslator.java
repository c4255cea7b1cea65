/*
 * Translates a pseudowire OAM attribute record between the ASN message QAsnPwOamAttr and the
 * MplsOamPw model object, in both directions. On decode, the spec translator fills key properties,
 * decodeMplsOamPw maps the fields and decides from poOperBit whether the record is an add or a
 * delete, and change flags are then derived from poOperBit through the mask table. On encode the
 * same fields are written back, and the change mask is folded into poOperBit. Whether an
 * IStaticTunnelTaskExtPoint service is registered decides whether oamState maps to oamActiveState
 * or to the send/receive enables and the deploy status. A value of -1 in several int fields means
 * "ignore" and is replaced by the capability default.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_common_model.QAsnPwOamAttr;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.IpAddressUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.extendpoint.mpls.task.IStaticTunnelTaskExtPoint;
import com.huawei.vmf.adapter.framework.capability.AttrCapabilityInfo;
import com.huawei.vmf.adapter.framework.capability.CapabilityInfo;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsOamPw;
import com.huawei.vmf.adapter.mpls.common.MplsUtil;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnPwOamAttrSpecTranslator;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.Collection;

/**
 * Bidirectional translator whose decode and encode both pass through the shared spec translator
 * for key properties and detect-mode, packet-type, frequency, state and defect-mode fields.
 */
public class QAsnPwOamAttrTranslator extends AbstractAsnTranslator<QAsnPwOamAttr, MplsOamPw>
{
    
    /**
     * Bit flags carried in poOperBit, each marking one changed attribute group; they are combined
     * with OR, so 0x0003 means OAM state and check way both changed.
     */
    public static final int PWOAMATTR_OAMSTATE_CHG = 0x0001;    
    public static final int PWOAMATTR_CHECKWAY_CHG = 0x0002;  
    public static final int PWOAMATTR_CHECKMSGTYPE_CHG = 0x0004;  
    public static final int PWOAMATTR_CHECKFREQUE_CHG = 0x0008;  
    public static final int PWOAMATTR_SF_CHG = 0x0010;  
    public static final int PWOAMATTR_SD_CHG = 0x0020;  
    public static final int PWOAMATTR_RECVLSRID_CHG = 0x0040;  
    public static final int PWOAMATTR_SENDPWID_CHG = 0x0080;  
    public static final int PWOAMATTR_BDI_CHG = 0x0100;
    public static final int PWOAMATTR_COMPATIBILITY_CHG = 0x0200;
    public static final int PWOAMATTR_CcExp_CHG = 0x0400; 

    
    /**
     * Values of asn.oamState that decodeMplsOamPwEnable recognises; any other value clears the
     * send and receive enables.
     */
    public static final int OAM_DISABLE = 0;
    public static final int OAM_ENABLE = 1;

    
    /**
     * Pairs each MplsOamPw attribute name with its poOperBit flag. oamActiveState, sendEnable and
     * receiveEnable share PWOAMATTR_OAMSTATE_CHG, so that one bit marks all three as changed, and
     * the value helpers look attribute names up in this table.
     */
    private static final Object[][] Z_MPLS_OAM_PW_MASKS = { new Object[]
                                                              { "oamActiveState", QAsnPwOamAttrTranslator.PWOAMATTR_OAMSTATE_CHG },
                                                              new Object[]
                                                              { "sendEnable", QAsnPwOamAttrTranslator.PWOAMATTR_OAMSTATE_CHG },
                                                              new Object[]
                                                              { "receiveEnable", QAsnPwOamAttrTranslator.PWOAMATTR_OAMSTATE_CHG },
                                                              new Object[]
                                                              { "detectMode", QAsnPwOamAttrTranslator.PWOAMATTR_CHECKWAY_CHG },
                                                              new Object[]
                                                              { "detectPktType", QAsnPwOamAttrTranslator.PWOAMATTR_CHECKMSGTYPE_CHG },
                                                              new Object[]
                                                              { "ccExp", QAsnPwOamAttrTranslator.PWOAMATTR_CcExp_CHG },
                                                              new Object[]
                                                              { "detectFrequence", QAsnPwOamAttrTranslator.PWOAMATTR_CHECKFREQUE_CHG },
                                                              new Object[]
                                                              { "oamLossSf", QAsnPwOamAttrTranslator.PWOAMATTR_SF_CHG },
                                                              new Object[]
                                                              { "oamLossSd", QAsnPwOamAttrTranslator.PWOAMATTR_SD_CHG },
                                                              new Object[]
                                                              { "remoteLsrId", QAsnPwOamAttrTranslator.PWOAMATTR_RECVLSRID_CHG },
                                                              new Object[]
                                                              { "remoteVcId", QAsnPwOamAttrTranslator.PWOAMATTR_SENDPWID_CHG },
                                                              new Object[]
                                                              { "bdiFrequence", QAsnPwOamAttrTranslator.PWOAMATTR_BDI_CHG },
                                                              new Object[]
                                                              { "compatibilityMode", QAsnPwOamAttrTranslator.PWOAMATTR_COMPATIBILITY_CHG } };

    /**
     * Handles key properties and the attribute groups that decode and encode delegate instead of
     * mapping inline.
     */
    private QAsnPwOamAttrSpecTranslator qasnPwOamAttrSpecTranslator = new QAsnPwOamAttrSpecTranslator();

    
    /**
     * Copied onto the MO during decode; it stays null when the no-argument constructor is used.
     */
    private String fdn;

    
    public QAsnPwOamAttrTranslator()
    {

    }

    
    public QAsnPwOamAttrTranslator(String fdn)
    {
        this.fdn = fdn;
    }

    /**
     * Key properties and the add/delete decision come first, so that a delete stops before any
     * attribute translation or change marking.
     */
    @Override
    public void decode(QAsnPwOamAttr asn, MplsOamPw mo, IAsnTranslationContext context) throws VMFException
    {
        if ((null == asn) || (null == mo))
        {
            return;
        }

        // AN properties and prepare work
        this.qasnPwOamAttrSpecTranslator.decodeKeyProperties(asn, mo, context, fdn);

        // Must run before the isDelete check, because it registers the MO in the context and
        // records its add or delete operation.
        this.decodeMplsOamPw(asn, mo, context);

        if (isDelete(0, asn.poOperBit, context))
        {
            return;
        }
        // translate

        this.qasnPwOamAttrSpecTranslator.decodeCheckMsgType(asn, mo, context);

        this.qasnPwOamAttrSpecTranslator.decodeCheckFreque(asn, mo, context);

        this.qasnPwOamAttrSpecTranslator.decodePwState(asn, mo, context);

        this.qasnPwOamAttrSpecTranslator.decodeDefectMode(asn, mo, context);

        // With no extension service, a set check-way bit (0x0002) and a detect mode other than
        // AUTO also sets the OAM state bit; for example 0x0002 with MANUAL becomes 0x0003, so the
        // send and receive enables are flagged as changed together with the detect mode.
        Object extPoint = ExtendPointServiceMgr.getInstance().getExtendPoitService(
                IStaticTunnelTaskExtPoint.class);
        if ((null == extPoint) && (null != asn.poOperBit) && (2 == (asn.poOperBit & 2)))
        {
            if (!MplsOamPw.DETECT_MODE_ENUM.AUTO.equals(mo.getDetectMode()))
            {
                asn.poOperBit = asn.poOperBit | 1;
            }
        }
        // Flags MO attributes as changed according to the mask table; the second call applies the
        // same bits through the shared utility.
        setChanged(mo, Z_MPLS_OAM_PW_MASKS, asn.poOperBit, context);
        AsnTranslatorUtil.setChanged(mo, asn, asn.poOperBit, context);

        // A check-way change also records an explicit modify of sendEnable and receiveEnable in
        // the transaction.
        if (AsnTranslatorUtil.isMaskChanged(asn.poOperBit, 2))
        {
            context.getTransactionContext().addChangeRecord(MplsOamPw.class)
                    .addModify(mo, Arrays.asList("sendEnable", "receiveEnable"));
        }
    }

    /**
     * Maps the scalar fields onto the MO. It is also the point where the MO is registered in the
     * context and classified as added or deleted, and it reads capability defaults to replace -1
     * "ignore" values.
     */
    public void decodeMplsOamPw(QAsnPwOamAttr asn, MplsOamPw mo, IAsnTranslationContext context)
            throws VMFException
    {
        // A non-zero peer PW ID becomes vcId through AsnUtil.parseOverflowIntToLong; zero is only
        // logged and leaves vcId as it was; null sets vcId to 0.
        if ((null != asn.poPeerPWID) && (0 != asn.poPeerPWID))
        {
            mo.setVcId(AsnUtil.parseOverflowIntToLong(asn.poPeerPWID));
        }
        else if ((null != asn.poPeerPWID) && (0 == asn.poPeerPWID))
        {
            getLogger().info("QAsnPwOamAttrTranslator decodeMplsOamPw poPeerPWID = 0");
        }
        else
        {
            mo.setVcId(0L);
        }
        // The peer IP falls back to recvLsrID when poPeerIP is null or converts to an empty
        // string.
        mo.setPeerIp((null == asn.poPeerIP) || StringUtil.isEmpty(strValue(asn.poPeerIP)) ? strValue(asn.recvLsrID)
                : strValue(asn.poPeerIP));

        // Build AN properties which involved in this MO
        this.qasnPwOamAttrSpecTranslator.decodeQAsnPwOamAttrSpecKeys(asn, mo, context);

        // Makes the MO available to the other translators under its class name.
        context.addProperty(MplsOamPw.class.getName(), mo);
        // A delete returns here, so fdn and the attributes are not set on a deleted MO.
        EOperationType operType = setAddOrDeleted(mo, 0, 0, asn.poOperBit, context);
        if (operType.equals(EOperationType.DELETE))
        {
            return;
        }
      
        mo.setFdn(this.fdn);
        // Get default value of attributes of MplsOamPw
        CapabilityInfo capabilityInfo = MplsUtil.getCapabilityInfo(mo);
        Collection<AttrCapabilityInfo> attrCaps = capabilityInfo.getMoAttrCapabilityInfos(MplsOamPw.class);
        Integer checkMsgTypeDefaultValue = null;
        Integer checkFrequeDefaultValue = null;
        Integer sdDefaultValue = null;
        Integer sfDefaultValue = null;
        Integer localInvalidTimeDefaultValue = null;
        for (AttrCapabilityInfo attr : attrCaps)
        {
            if ("detectPktType".equals(attr.getAttrName()))
            {
                checkMsgTypeDefaultValue = (Integer) attr.getDefaultValue();
            }
            if ("detectFrequence".equals(attr.getAttrName()))
            {
                checkFrequeDefaultValue = (Integer) attr.getDefaultValue();
            }
            if ("oamLossSd".equals(attr.getAttrName()))
            {
                sdDefaultValue = (Integer) attr.getDefaultValue();
            }
            if ("oamLossSf".equals(attr.getAttrName()))
            {
                sfDefaultValue = (Integer) attr.getDefaultValue();
            }
            if ("localInvalidTime".equals(attr.getAttrName()))
            {
                localInvalidTimeDefaultValue = (Integer) attr.getDefaultValue();
            }
        }
        // Translate MplsOamPw's attributes 
        // Meggage t network, datatype of asn.sf is int, and -1 means ignore.If value of asn.sf is -1, we inject value of mo.oamLossSf is default value
        if (-1 != asn.sf)
        {
            // For example, sf of -1 with a capability default of 3 gives oamLossSf 3, and with no
            // default it gives -1.
            mo.setOamLossSf(this.longValue(asn.sf, "oamLossSf", Z_MPLS_OAM_PW_MASKS, mo, context));
        }
        else
        {
            mo.setOamLossSf(null == (sfDefaultValue) ? -1 : sfDefaultValue.longValue());
        }
        // Meggage t network, datatype of asn.sd is int, and -1 means ignore.If value of asn.sd is -1, we inject value of mo.oamLossSd is default value
        if (-1 != asn.sd)
        {
            mo.setOamLossSd(this.longValue(asn.sd, "oamLossSd", Z_MPLS_OAM_PW_MASKS, mo, context));
        }
        else
        {
            mo.setOamLossSd(null == (sdDefaultValue) ? -1 : sdDefaultValue.longValue());
        }
        
        // Meggage t network, datatype of asn.checkMsgType is int, and -1 means ignore.If value of asn.checkMsgType is -1, we inject value of mo.detectPktType is default value
        if (-1 != asn.checkMsgType)
        {
            mo.setDetectPktType(this.integerValue(asn.checkMsgType, "detectPktType", Z_MPLS_OAM_PW_MASKS, mo,
                    context));
        }
        else
        {
            mo.setDetectPktType(null == checkMsgTypeDefaultValue ? -1 : checkMsgTypeDefaultValue);
        }
        
        // If asn.poExp is null, MplsOamPw's operation attribute "ccExp" is not translated
        if (null != asn.poExp)
        {
            // When poExp is null, ccExp on the MO keeps whatever value it already had.
            mo.setCcExp(this.integerValue(asn.poExp, "ccExp", Z_MPLS_OAM_PW_MASKS, mo, context));
        }
        mo.setRemoteLsrId(strValue(asn.recvLsrID, "remoteLsrId", Z_MPLS_OAM_PW_MASKS, mo, context));
        
        // Meggage t network, datatype of asn.forbidTime is int, and -1 means ignore.If value of asn.forbidTime is -1, we inject value of mo.localInvalidTime is default value
        if (-1 != asn.forbidTime)
        {
            mo.setLocalInvalidTime(this.longValue(asn.forbidTime, "localInvalidTime", Z_MPLS_OAM_PW_MASKS, mo,
                    context));
        }
        else
        {
            mo.setLocalInvalidTime(null == localInvalidTimeDefaultValue ? -1 : localInvalidTimeDefaultValue
                    .longValue());
        }
        mo.setLocalDefectLocation(strValue(asn.defectLocation, "localDefectLocation", Z_MPLS_OAM_PW_MASKS,
                mo, context));

        // The remote VC ID comes from sendPwID and is passed to the value helper under the
        // attribute name "vcId".
        mo.setRemoteVcId(longValue(AsnUtil.parseOverflowIntToLong(asn.sendPwID), "vcId", Z_MPLS_OAM_PW_MASKS, mo,
                context));
        mo.setRemoteVcType(integerValue(asn.poRemotePWType, "remoteVcType", Z_MPLS_OAM_PW_MASKS, mo, context));
        // Meggage t network, datatype of asn.checkFreque is int, and -1 means ignore.If value of asn.checkFreque is -1, we inject value of mo.detectFrequence is default value
        if (-1 != asn.checkFreque)
        {
            mo.setDetectFrequence(this.integerValue(asn.checkFreque, "detectFrequence", Z_MPLS_OAM_PW_MASKS,
                    mo, context));
        }
        else
        {
            mo.setDetectFrequence(null == checkFrequeDefaultValue ? -1 : checkFrequeDefaultValue);
        }
        
        // Local defect type and detect status are always reset to -1 on decode, whatever the
        // message holds.
        mo.setLocalDefectType(-1);
        mo.setLocalDetectStatus(-1);
        mo.setBdiFrequence(AsnTranslatorUtil.integerValue(asn.poBDIFrequency));
        mo.setCompatibilityMode(AsnTranslatorUtil.integerValue(asn.poCompatibilityMode));
        // The enable state is decoded last, after detect mode and the other fields are set.
        this.decodeMplsOamPwEnable(asn, mo, context);
    }

    /**
     * With the extension service registered, oamState goes straight to oamActiveState. Without it,
     * only CREATE, PREDEPLOY and MODIFY operations change the MO: in MANUAL detect mode oamState
     * drives both enables, and deployStatus is set to OAM_ENABLE in all three cases.
     */
    public void decodeMplsOamPwEnable(QAsnPwOamAttr asn, MplsOamPw mo, IAsnTranslationContext context)
            throws VMFException
    {
        Object extPoint = ExtendPointServiceMgr.getInstance().getExtendPoitService(
                IStaticTunnelTaskExtPoint.class);

        if (null != extPoint)
        {
            mo.setOamActiveState(AsnTranslatorUtil.integerValue(Integer.valueOf(asn.oamState)));
        }
        else
        {
            if ((context.getOperType().equals(EOperationType.CREATE))
                    || (context.getOperType().equals(EOperationType.PREDEPLOY))
                    || (context.getOperType().equals(EOperationType.MODIFY)))
            {
                // In any detect mode other than MANUAL, sendEnable and receiveEnable are left
                // unchanged.
                if (asn.checkWay == MplsOamPw.DETECT_MODE_ENUM.MANUAL.intValue())
                {    
                    switch (asn.oamState)
                    {
                    case OAM_DISABLE:
                        mo.setSendEnable(false);
                        mo.setReceiveEnable(false);
                        break;
                    case OAM_ENABLE:
                        mo.setSendEnable(true);
                        mo.setReceiveEnable(true);
                        break;
                    // An unrecognised oamState, for example 2, clears both enables to null.
                    default:
                        mo.setSendEnable(null);
                        mo.setReceiveEnable(null);
                        break;
                    }
                }
                // Set to OAM_ENABLE for these operation types even when oamState is OAM_DISABLE.
                mo.setDeployStatus(OAM_ENABLE);
            }
        }
       
    }

    /**
     * Key properties come first, then the scalar fields, then the spec-translated groups; the
     * result code and the change mask are computed last, once every field is set.
     */
    @Override
    public void encode(MplsOamPw mo, QAsnPwOamAttr asn, IAsnTranslationContext context) throws VMFException
    {
        if ((null == asn) || (null == mo))
        {
            return;
        }

        int mask = 0;
        // Registered before the spec translator runs, so that its methods can read the MO from the
        // context.
        context.addProperty(MplsOamPw.class.getName(), mo);

        // Build AN properties which involved in this MO
        this.qasnPwOamAttrSpecTranslator.encodeKeyProperties(mo, asn, context);

        // Translate MplsOamPw's attributes
        this.encodeMplsOamPw(mo, asn, context);
        
        // Translate MplsOamPw's operation attribute "detectMode"
        this.qasnPwOamAttrSpecTranslator.encodeCheckWay(mo, asn, context);
        
        // Translate MplsOamPw's operation attribute "detectPktType"
        this.qasnPwOamAttrSpecTranslator.encodeCheckMsgType(mo, asn, context);
        
        // Translate MplsOamPw's operation attribute "detectFrequence"
        this.qasnPwOamAttrSpecTranslator.encodeCheckFreque(mo, asn, context);
        
        // Translate MplsOamPw's operation attribute "oamActiveState", "sendEnable", "receiveEnable"
        this.qasnPwOamAttrSpecTranslator.encodePwState(mo, asn, context);

        // Translate MplsOamPw's defect mode
        this.qasnPwOamAttrSpecTranslator.encodeDefectMode(mo, asn, context);

        asn.poResult = this.getAsnOperResult(mo, context);

        // Builds the bits of the changed MO attributes from the mask table.
        mask |= this.setChangeMask(mo, context, Z_MPLS_OAM_PW_MASKS, 0, 0);

        // Merges the computed mask with any operation bits already present in poOperBit.
        asn.poOperBit = getOperMask(asn.poOperBit, mask);
    }

    /**
     * Writes the MO scalar fields into the message. Here -1 marks an ignored int, as on decode,
     * and a local invalid time of 0 is also sent as -1.
     */
    public void encodeMplsOamPw(MplsOamPw mo, QAsnPwOamAttr asn, IAsnTranslationContext context)
            throws VMFException
    {
        asn.sendPwID = intValue(mo.getRemoteVcId());
        asn.poPeerIP = getBytes(mo.getPeerIp());
        
        // oamState is written first, from either oamActiveState or deployStatus.
        this.encodeMplsOamPwEnable(mo, asn, context);

        // Meggage t network, datatype of asn.sf is int, and -1 means ignore.If value of asn.sf is -1, we inject value of mo.oamLossSf is default value
        asn.sf = intValue(mo.getOamLossSf());
        // Meggage t network, datatype of asn.sd is int, and -1 means ignore.If value of asn.sd is -1, we inject value of mo.oamLossSd is default value
        asn.sd = intValue(mo.getOamLossSd());
        asn.recvLsrID = getBytes(mo.getRemoteLsrId());
        // A local invalid time of 0 is sent as -1
        if ((null != mo.getLocalInvalidTime()) && (0 == mo.getLocalInvalidTime()))
        {
            asn.forbidTime = -1;
        }
        else
        {
            asn.forbidTime = intValue(mo.getLocalInvalidTime());
        }
        try
        {
            // The defect location IP string is converted to a long and then narrowed to int; null
            // sends -1, and an UnknownHostException is logged while defectLocation keeps its
            // previous value.
            if (null != mo.getLocalDefectLocation())
            {
                asn.defectLocation = (int) IpAddressUtil.ipAsLong(mo.getLocalDefectLocation());
            }
            else
            {
                asn.defectLocation = -1;
            }
        }
        catch (UnknownHostException e)
        {
            getLogger().error("QueryIGRRouteInfoReqTask encodeMplsOamPw IpAddressUtil.ipAsLong error", e);
        }
        
        asn.poPeerPWID = intValue(mo.getVcId());
        asn.poRemotePWType = intValue(mo.getRemoteVcType());
        // Meggage t network, datatype of asn.checkMsgType is int, and -1 means ignore.If value of asn.checkMsgType is -1, we inject value of mo.detectPktType is default value
        asn.checkMsgType = intValue(mo.getDetectPktType());
        asn.poExp = intValue(mo.getCcExp());
        asn.checkWay = intValue(mo.getDetectMode());
        // Meggage t network, datatype of asn.checkFreque is int, and -1 means ignore.If value of asn.checkFreque is -1, we inject value of mo.detectFrequence is default value
        asn.checkFreque = intValue(mo.getDetectFrequence());
        asn.poBDIFrequency = intValue(mo.getBdiFrequence());
        asn.poCompatibilityMode = intValue(mo.getCompatibilityMode());

    }

    /**
     * Mirror of decodeMplsOamPwEnable: with the extension service, oamState comes from
     * oamActiveState, otherwise from deployStatus.
     */
    public void encodeMplsOamPwEnable(MplsOamPw mo, QAsnPwOamAttr asn, IAsnTranslationContext context)
            throws VMFException
    {
        Object extPoint = ExtendPointServiceMgr.getInstance().getExtendPoitService(
                IStaticTunnelTaskExtPoint.class);
        if (null != extPoint)
        {
            asn.oamState = intValue(mo.getOamActiveState());
        }
        else
        {
            asn.oamState = intValue(mo.getDeployStatus());
        }

    }

    /**
     * Declares the ASN message type this translator handles; getMoClass pairs it with MplsOamPw.
     */
    public Class<QAsnPwOamAttr> getAsnClass()
    {
        return QAsnPwOamAttr.class;
    }

    @Override
    public Class<MplsOamPw> getMoClass()
    {
        return MplsOamPw.class;
    }
}
