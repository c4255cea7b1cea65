/*
 * Translates a ring protection switch command between the QAsnSPRingSwitch message and the
 * RingProtectSwitch model. The ring is identified through an MplsRing that a shared
 * MplsRingFdnParser parses or builds. RingProtectSwitch keeps the ring id as a string, while
 * MplsRing holds it in the integer form. Direction and switch type are mapped through private code
 * tables in both directions. A value with no mapping is only logged at debug level, and the target
 * field is left as it was.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingSwitch;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.fdn.MplsRingFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.act.RingProtectSwitch;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsRing;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;

/**
 * <实现RING环保护倒换命令的编解码 >
 */
public class QAsnSPRingSwitchTranslator extends
        AbstractAsnTranslator<QAsnSPRingSwitch, RingProtectSwitch>
{
    /**
     * Shared by decode and encode, so ringKey is parsed and built by the same rules.
     */
    private IFdnParser<MplsRing> fdnParser = (IFdnParser) new MplsRingFdnParser();
    
    @Override
    public void decode(QAsnSPRingSwitch asn, RingProtectSwitch mo,
            IAsnTranslationContext context) throws VMFException
    {
        // The parsed ring supplies only identity: its device and VR ids are copied, and its
        // numeric ring id is converted to the string form RingProtectSwitch stores.
        MplsRing ring = fdnParser.getIndexMo(asn.ringKey);
        AsnTranslatorUtil.copyDevAndVrId(ring, mo);
        mo.setRingId(AsnUtil.strValue(ring.getRingId()));
        // Direction and type set separate fields, so the order of these two calls does not change
        // the result.
        decodeSwitchDirection(asn, mo);
        decodeSwitchType(asn, mo);
    }
    
    /**
     * Trace: switchType 7 sets FORCE and 9 sets LOCK. Codes 3 to 6, and any other unlisted code,
     * leave ringPsOperation unchanged and only log.
     */
    private void decodeSwitchType(QAsnSPRingSwitch asn, RingProtectSwitch mo)
    {
        if (asn.switchType == SWITCH_TYPE_ENUM.CLEAR)
        {
            mo.setRingPsOperation(RingProtectSwitch.RING_PS_OPERATION_ENUM.CLEAR);
        }
        else if (asn.switchType == SWITCH_TYPE_ENUM.EXER)
        {
            mo.setRingPsOperation(RingProtectSwitch.RING_PS_OPERATION_ENUM.EXERCISE);
        }
        else if (asn.switchType == SWITCH_TYPE_ENUM.FS)
        {
            mo.setRingPsOperation(RingProtectSwitch.RING_PS_OPERATION_ENUM.FORCE);
        }
        else if (asn.switchType == SWITCH_TYPE_ENUM.LP)
        {
            mo.setRingPsOperation(RingProtectSwitch.RING_PS_OPERATION_ENUM.LOCK);
        }
        else if (asn.switchType == SWITCH_TYPE_ENUM.LW)
        {
            mo.setRingPsOperation(RingProtectSwitch.RING_PS_OPERATION_ENUM.LOCKOUT_WORK);
        }
        else if (asn.switchType == SWITCH_TYPE_ENUM.MS)
        {
            mo.setRingPsOperation(RingProtectSwitch.RING_PS_OPERATION_ENUM.MANUAL);
        }
        else
        {
            getLogger().debug("no control!");
        }
    }
    
    /**
     * Code 1 sets EAST and 2 sets WEST; any other code leaves ringDirection as it was.
     */
    private void decodeSwitchDirection(QAsnSPRingSwitch asn, RingProtectSwitch mo)
    {
        if (asn.switchDirection == SWITCH_DIRECTION_ENUM.EAST)
        {
            mo.setRingDirection(RingProtectSwitch.RING_DIRECTION_ENUM.EAST);
        }
        else if (asn.switchDirection == SWITCH_DIRECTION_ENUM.WEST)
        {
            mo.setRingDirection(RingProtectSwitch.RING_DIRECTION_ENUM.WEST);
        }
        else
        {
            getLogger().debug("no control!");
        }
    }
    
    @Override
    public void encode(RingProtectSwitch mo, QAsnSPRingSwitch asn,
            IAsnTranslationContext context) throws VMFException
    {
        // A throwaway MplsRing is filled with just the device, VR and ring ids so the parser can
        // build the key. The string ring id is converted to an integer first.
        MplsRing ring = new MplsRing();
        AsnTranslatorUtil.copyDevAndVrId(mo, ring);
        ring.setRingId(AsnUtil.integerValue(mo.getRingId()));
        asn.ringKey = fdnParser.getUniResID(ring);
        
        encodeSwitchDirection(mo, asn);
        encodeSwitchType(mo, asn);
    }
    
    private void encodeSwitchType(RingProtectSwitch mo, QAsnSPRingSwitch asn)
    {
        // equals is called on the constant, so a null operation falls through every branch to the
        // log and leaves asn.switchType at its previous value.
        if (RingProtectSwitch.RING_PS_OPERATION_ENUM.CLEAR.equals(mo.getRingPsOperation()))
        {
            asn.switchType = SWITCH_TYPE_ENUM.CLEAR;
        }
        else if (RingProtectSwitch.RING_PS_OPERATION_ENUM.EXERCISE.equals(mo.getRingPsOperation()))
        {
            asn.switchType = SWITCH_TYPE_ENUM.EXER;
        }
        else if (RingProtectSwitch.RING_PS_OPERATION_ENUM.FORCE.equals(mo.getRingPsOperation()))
        {
            asn.switchType = SWITCH_TYPE_ENUM.FS;
        }
        else if (RingProtectSwitch.RING_PS_OPERATION_ENUM.LOCK.equals(mo.getRingPsOperation()))
        {
            asn.switchType = SWITCH_TYPE_ENUM.LP;
        }
        else if (RingProtectSwitch.RING_PS_OPERATION_ENUM.LOCKOUT_WORK.equals(mo.getRingPsOperation()))
        {
            asn.switchType = SWITCH_TYPE_ENUM.LW;
        }
        else if (RingProtectSwitch.RING_PS_OPERATION_ENUM.MANUAL.equals(mo.getRingPsOperation()))
        {
            asn.switchType = SWITCH_TYPE_ENUM.MS;
        }
        else
        {
            getLogger().debug("no control!");
        }
    }
    
    private void encodeSwitchDirection(RingProtectSwitch mo, QAsnSPRingSwitch asn)
    {
        // Same pattern as the type: a null or unknown direction leaves asn.switchDirection
        // unchanged.
        if (RingProtectSwitch.RING_DIRECTION_ENUM.EAST.equals(mo.getRingDirection()))
        {
            asn.switchDirection = SWITCH_DIRECTION_ENUM.EAST;
        }
        else if (RingProtectSwitch.RING_DIRECTION_ENUM.WEST.equals(mo.getRingDirection()))
        {
            asn.switchDirection = SWITCH_DIRECTION_ENUM.WEST;
        }
        else
        {
            getLogger().debug("no control!");
        }
    }
    
    /**
     * Reports the message class this translator handles.
     */
    public Class<QAsnSPRingSwitch> getAsnClass()
    {
        return QAsnSPRingSwitch.class;
    }
    
    /**
     * Reports the model class this translator handles.
     */
    public Class<RingProtectSwitch> getMoClass()
    {
        return RingProtectSwitch.class;
    }
    
    /**
     * Direction codes in the message: 1 is east, 2 is west.
     */
    private static class SWITCH_DIRECTION_ENUM
    {
        private static final int EAST = 1;
        
        private static final int WEST = 2;
    }
    
    /**
     * Switch type codes in the message. The numbering skips 3 to 6, and those codes decode to no
     * operation.
     */
    private static class SWITCH_TYPE_ENUM
    {
        private static final int CLEAR = 0;
        
        private static final int EXER = 1;
        
        private static final int MS = 2;
        
        private static final int FS = 7;
        
        private static final int LW = 8;
        
        private static final int LP = 9;
    }
}
