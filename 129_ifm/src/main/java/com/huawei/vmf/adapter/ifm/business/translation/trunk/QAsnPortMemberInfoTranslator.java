/*
 * Translates one trunk member interface to and from a QAsnPortMemberInfo. Decoding needs the
 * parent TrunkIf that the trunk translator stored in the context. It copies that identity, decides
 * create, modify or delete, and records the outcome in the transaction's change record, marking
 * changed properties from operBit on a modify. Encoding writes the member port index, weight,
 * priority and a change mask, then replaces a null FDN or MOC string. The opType field is state
 * kept across calls on one instance.
 */
package com.huawei.vmf.adapter.ifm.business.translation.trunk;

import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortMemberInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.TrunkIf;
import com.huawei.vmf.adapter.fservice.ifm.model.TrunkMemberIf;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.ifm.business.translation.trunk.spec.QAsnPortMemberInfoSpecTranslator;

public class QAsnPortMemberInfoTranslator extends AbstractAsnTranslator<QAsnPortMemberInfo, TrunkMemberIf>
{
    
    private static final int RI_INTERFACE_MEMBER_HIGHTS_CHG = 0x00000002;
    
    private static final int RI_INTERFACE_MEMBER_LOWTS_CHG = 0x00000004;
    
    private static final int RI_INTERFACE_MEMBER_MASTER_CHG = 0x00000008;
    
    private static final int RI_INTERFACE_MEMBER_WEIGHT_CHG = 0x00000010;
    
    private static final int RI_INTERFACE_MEMBER_PRIORIRY_CHG = 0x00000020;
    
    private static final int RI_INTERFACE_MEMBER_EXATTR_CHG = 0x00000040;
    
    private static final int RI_INTERFACE_MEMBER_ID_CHG = 0x0000001;
    
    /**
     * Pairs MO property names with change bits and drives both setChanged on decode and
     * setChangeMask on encode. The table covers weight (0x10) and portPriority (0x20).
     */
    private static final Object[][] trunkMemberIfMasks = new Object[][] {
            {"weight", RI_INTERFACE_MEMBER_WEIGHT_CHG}, {"portPriority", RI_INTERFACE_MEMBER_PRIORIRY_CHG}};
    
    private static final Object[][] z_qasnPortMemberInfoMasks = new Object[][] {
            {"highTs", RI_INTERFACE_MEMBER_HIGHTS_CHG}, {"lowTs", RI_INTERFACE_MEMBER_LOWTS_CHG},
            {"isMaster", RI_INTERFACE_MEMBER_MASTER_CHG}, {"weight", RI_INTERFACE_MEMBER_WEIGHT_CHG},
            {"prioriry", RI_INTERFACE_MEMBER_PRIORIRY_CHG}, {"poExAttribList", RI_INTERFACE_MEMBER_EXATTR_CHG}};
    
    private QAsnPortMemberInfoSpecTranslator qasnPortMemberInfoSpecTranslator = new QAsnPortMemberInfoSpecTranslator();
    
    /**
     * Set through setOpType; when set, decodes on this instance use it instead of working it
     * out again.
     */
    private EOperationType opType;
    
    @Override
    public void decode(QAsnPortMemberInfo asn, TrunkMemberIf mo, IAsnTranslationContext context) throws VMFException
    {
        qasnPortMemberInfoSpecTranslator.decodeMemberPortIndex(asn, mo, context);
        decodeTrunkMemberIf(asn, mo, context);
    }
    
    public void decodeTrunkMemberIf(QAsnPortMemberInfo asn, TrunkMemberIf mo, IAsnTranslationContext context)
            throws VMFException
    {
        TrunkIf trunkIf = (TrunkIf)context.getProperty(TrunkIf.class.getName());
        // Without a parent trunk in the context, the member keeps only what decodeMemberPortIndex
        // set, and no change record is added.
        if (null == trunkIf)
        {
            return;
        }
        
        mo.setDevID(trunkIf.getDevID());
        mo.setVrID(trunkIf.getVrID());
        mo.setIfName(trunkIf.getIfName());
        
        // Computed on each decode unless set through setOpType.
        EOperationType curOpType = opType;
        // A set opType holds for every later decode on this instance until it is cleared to null.
        // Otherwise setAddOrDeleted decides per member.
        if (null == curOpType)
        {
            curOpType = setAddOrDeleted(mo, 0, 0, context);
        }
        // Fetched before the delete check so that delete, create and modify all report to the same
        // TrunkMemberIf change record.
        IMOChangeRecord<TrunkMemberIf> moChangeRecord = context.getTransactionContext().addChangeRecord(TrunkMemberIf.class);
        if (curOpType.equals(EOperationType.DELETE))
        {
            moChangeRecord.addDelete(mo);
            return;
        }
        
        //weight
        mo.setWeight(AsnTranslatorUtil.integerValue(asn.weight));
        //portPriority
        mo.setPortPriority(AsnTranslatorUtil.integerValue(asn.prioriry));
        //operBit
        mo.setOperBit(asn.operBit);
        
        // A created member is recorded whole. Any other non-delete type marks weight and
        // portPriority changed from the bits in asn.operBit (for example, 0x30 flags both) and is
        // left in the context under its class name.
        if (EOperationType.CREATE == curOpType)
        {
            moChangeRecord.addCreate(mo);
        }
        else
        {
            AsnTranslatorUtil.setChanged(mo, trunkMemberIfMasks, asn.operBit, context);
            context.addProperty(TrunkMemberIf.class.getName(), mo);
        }
    }

    @Override
    public void encode(TrunkMemberIf mo, QAsnPortMemberInfo asn, IAsnTranslationContext context) throws VMFException
    {
        qasnPortMemberInfoSpecTranslator.encodeMemberPortIndex(asn, mo, context);
        encodeTrunkMemberIf(mo, asn, context);
        // 如果异常的时候asn的string为null
        if (asn.memberPortIndex.strFDN == null)
        {
            asn.memberPortIndex.strFDN = StringUtil.globalByte("");
            asn.memberPortIndex.strMOC = StringUtil.globalByte("");
        }
        else if (asn.memberPortIndex.strMOC == null)
        {
            asn.memberPortIndex.strMOC = StringUtil.globalByte("");
        }
    }

    public void encodeTrunkMemberIf(TrunkMemberIf mo, QAsnPortMemberInfo asn, IAsnTranslationContext context)
            throws VMFException
    {
        int mask = 0;
        asn.weight = intValue(mo.getWeight());
        asn.prioriry = intValue(mo.getPortPriority());
        // mask starts at zero, so operBit carries only what setChangeMask returns for the weight
        // and portPriority pairs. If both are reported, operBit is 0x10 | 0x20 = 0x30.
        mask |= setChangeMask(mo, context, trunkMemberIfMasks);
        asn.operBit = mask;
    }
    
    @Override
    public Class<TrunkMemberIf> getMoClass()
    {
        return TrunkMemberIf.class;
    }
    
    @Override
    public Class<QAsnPortMemberInfo> getAsnClass()
    {
        return QAsnPortMemberInfo.class;
    }
    
    public EOperationType getOpType()
    {
        return opType;
    }
    
    public void setOpType(EOperationType opType)
    {
        this.opType = opType;
    }
}
