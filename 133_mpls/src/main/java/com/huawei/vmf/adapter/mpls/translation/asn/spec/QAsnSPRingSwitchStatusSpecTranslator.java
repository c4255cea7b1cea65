/*
 * Converts the switch status of an MPLS ring between the QAsnSPRingSwitchStatus message and the
 * MplsRing model, with one decode/encode method pair per field group. The key methods share one
 * MplsRingFdnParser: decoding parses ringKey into a temporary ring and copies its identity onto
 * mo, and encoding rebuilds ringKey from mo. The east and west result and state methods share
 * private mapping helpers, which translate between message codes and the MplsRing EAST_* constants
 * for both sides. Decoded values then go through AsnTranslatorUtil.integerValue with a field name
 * and the mask set from QAsnSPRingSwitchStatusTranslator. Encoders write -1 when there is nothing
 * to map.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingSwitchStatus;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.fdn.MplsRingFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsRing;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnSPRingSwitchStatusTranslator;

/**
 * <实现RING环保护倒换状态的编解码 >
 */
public class QAsnSPRingSwitchStatusSpecTranslator
        extends AbstractAsnSpecTranslator<QAsnSPRingSwitchStatusTranslator>
{
    /**
     * One parser instance shared by decodeKeyProperties and encodeKeyProperties, so ringKey is
     * read and built by the same rules in both directions.
     */
    private IFdnParser<MplsRing> fdnParser = (IFdnParser) new MplsRingFdnParser();

    
    /**
     * The message code is first mapped by decodeSwitchResult, so 1 (protect) becomes SWITCHED and
     * 2 (work) becomes NO_SWITCH. The result is then handed to integerValue under the name
     * "eastSwtichResult", spelled the same way as the setter.
     */
    public void decodeEastSwitchResult(QAsnSPRingSwitchStatus asn,
            MplsRing mo, IAsnTranslationContext context) throws VMFException
    {
        // Any code other than 1 or 2 becomes -1 here, and that -1 is still passed on to
        // integerValue rather than skipped.
        int switchResult = decodeSwitchResult(asn.eastSwitchResult);
        mo.setEastSwtichResult(AsnTranslatorUtil.integerValue(switchResult,
                "eastSwtichResult",
                QAsnSPRingSwitchStatusTranslator.getZMplsRingMasks(),
                mo,
                context));
    }
    
    /**
     * Same flow as the east result: decodeSwitchState maps the status code, so 10 becomes
     * SWITCH_FS, and integerValue receives it under the name "eastState".
     */
    public void decodeEastSwitchStatus(QAsnSPRingSwitchStatus asn,
            MplsRing mo, IAsnTranslationContext context) throws VMFException
    {
        int switchStatus = decodeSwitchState(asn.eastSwitchStatus);
        mo.setEastState(AsnTranslatorUtil.integerValue(switchStatus,
                "eastState",
                QAsnSPRingSwitchStatusTranslator.getZMplsRingMasks(),
                mo,
                context));
    }
    
    public void decodeKeyProperties(QAsnSPRingSwitchStatus asn,
            MplsRing mo, IAsnTranslationContext context) throws VMFException
    {
        // getIndexMo parses the unique resource id into a temporary ring. Only the device and VR
        // ids, ring id and FDN are copied onto mo, so mo's other fields keep whatever the other
        // decode methods set.
        MplsRing temp = fdnParser.getIndexMo(asn.ringKey);
        AsnTranslatorUtil.copyDevAndVrId(temp, mo);
        mo.setRingId(temp.getRingId());
        mo.setFdn(temp.getFdn());
    }
    
    public void decodeQAsnSPRingSwitchStatusSpecKeys(
            QAsnSPRingSwitchStatus asn, MplsRing mo,
            IAsnTranslationContext context) throws VMFException
    {
        
    }
    
    /**
     * The west side reuses decodeSwitchResult, whose return values are the EAST_SWTICH_RESULT_ENUM
     * constants, so both sides share one set of result codes.
     */
    public void decodeWestSwitchResult(QAsnSPRingSwitchStatus asn,
            MplsRing mo, IAsnTranslationContext context) throws VMFException
    {
        int switchResult = decodeSwitchResult(asn.westSwitchResult);
        mo.setWestSwtichResult(AsnTranslatorUtil.integerValue(switchResult,
                "westSwtichResult",
                QAsnSPRingSwitchStatusTranslator.getZMplsRingMasks(),
                mo,
                context));
    }
    
    public void decodeWestSwitchStatus(QAsnSPRingSwitchStatus asn,
            MplsRing mo, IAsnTranslationContext context) throws VMFException
    {
        // As on the east side, the state helper returns EAST_STATE_ENUM values for the west state
        // too.
        int switchStatus = decodeSwitchState(asn.westSwitchStatus);
        mo.setWestState(AsnTranslatorUtil.integerValue(switchStatus,
                "westState",
                QAsnSPRingSwitchStatusTranslator.getZMplsRingMasks(),
                mo,
                context));
    }
    
    public void encodeEastSwitchResult(MplsRing mo,
            QAsnSPRingSwitchStatus asn, IAsnTranslationContext context)
            throws VMFException
    {
        // A null mo or an unset east result gives -1. encodeSwitchResult also returns -1 for an
        // unknown result, so the message cannot tell missing from unrecognised.
        if (null != mo && null != mo.getEastSwtichResult())
        {
            asn.eastSwitchResult = encodeSwitchResult(mo.getEastSwtichResult());
        }
        else
        {
            asn.eastSwitchResult = -1;
        }
    }
    
    public void encodeEastSwitchStatus(MplsRing mo,
            QAsnSPRingSwitchStatus asn, IAsnTranslationContext context)
            throws VMFException
    {
        // A null mo or an unset east state yields -1, which is also what encodeSwitchState returns
        // for unmapped states.
        if (null != mo && null != mo.getEastState())
        {
            asn.eastSwitchStatus = encodeSwitchState(mo.getEastState());
        }
        else
        {
            asn.eastSwitchStatus = -1;
        }
    }
    
    public void encodeKeyProperties(MplsRing mo,
            QAsnSPRingSwitchStatus asn, IAsnTranslationContext context)
            throws VMFException
    {
        // Replaces ringKey with a whole new id built by the shared parser from mo, rather than
        // filling in the existing key object.
        asn.ringKey = fdnParser.getUniResID(mo);
    }
    
    public void encodeWestSwitchResult(MplsRing mo,
            QAsnSPRingSwitchStatus asn, IAsnTranslationContext context)
            throws VMFException
    {
        // Same -1 rule as the east result, applied to the west result.
        if (null != mo && null != mo.getWestSwtichResult())
        {
            asn.westSwitchResult = encodeSwitchResult(mo.getWestSwtichResult());
        }
        else
        {
            asn.westSwitchResult = -1;
        }
    }
    
    public void encodeWestSwitchStatus(MplsRing mo,
            QAsnSPRingSwitchStatus asn, IAsnTranslationContext context)
            throws VMFException
    {
        // Same -1 rule as the east state, applied to the west state.
        if (null != mo && null != mo.getWestState())
        {
            asn.westSwitchStatus = encodeSwitchState(mo.getWestState());
        }
        else
        {
            asn.westSwitchStatus = -1;
        }
    }
    
    /**
     * Maps message result codes to model codes with an if chain against SWITCH_RESULT_ENUM, and
     * the MplsRing constants are unboxed to the int return. Trace: 1 gives SWITCHED, 2 gives
     * NO_SWITCH, and 0 or 3 give -1.
     */
    private int decodeSwitchResult(int asnSwitchResult)
    {
        if (asnSwitchResult == SWITCH_RESULT_ENUM.RING_SWITCH_RESULT_PROTECT)
        {
            return MplsRing.EAST_SWTICH_RESULT_ENUM.SWITCHED;
            
        }
        else if (asnSwitchResult == SWITCH_RESULT_ENUM.RING_SWITCH_RESULT_WORK)
        {
            return MplsRing.EAST_SWTICH_RESULT_ENUM.NO_SWITCH;
        }
        else
        {
            return -1;
        }
    }
    
    /**
     * Inverse of decodeSwitchResult. It compares against the unboxed model constants, so SWITCHED
     * gives 1 and NO_SWITCH gives 2; any other value gives -1.
     */
    private int encodeSwitchResult(int switchResult)
    {
        if (switchResult == MplsRing.EAST_SWTICH_RESULT_ENUM.SWITCHED.intValue())
        {
            return SWITCH_RESULT_ENUM.RING_SWITCH_RESULT_PROTECT;
        }
        else if (switchResult == MplsRing.EAST_SWTICH_RESULT_ENUM.NO_SWITCH.intValue())
        {
            return SWITCH_RESULT_ENUM.RING_SWITCH_RESULT_WORK;
        }
        else
        {
            return -1;
        }
    }
    
    /**
     * Result codes as carried in the message: protect is 1 and work is 2, not the reverse.
     */
    private static class SWITCH_RESULT_ENUM
    {
        private static final int RING_SWITCH_RESULT_WORK = 2;
        
        private static final int RING_SWITCH_RESULT_PROTECT = 1;
    }
    
    /**
     * Each message code maps to exactly one model state. Pass-through (1) and reverse request (24)
     * carry no cause, so they decode to PASS_LP and RR_LP. Codes without a constant, such as 2 to
     * 7 or 16 to 23, give -1.
     */
    private int decodeSwitchState(int asnSwitchState)
    {
        if (asnSwitchState == SWITCH_STATUS_ENUM.RING_SWITCH_STATE_IDLE)
        {
            return MplsRing.EAST_STATE_ENUM.IDLE;
        }
        else if (asnSwitchState == SWITCH_STATUS_ENUM.RING_SWITCH_STATE_PASS_THROUGH)
        {
            return MplsRing.EAST_STATE_ENUM.PASS_LP;
        }
        else if (asnSwitchState == SWITCH_STATUS_ENUM.RING_SWITCH_STATE_LOCK_PROTION)
        {
            return MplsRing.EAST_STATE_ENUM.SWITCH_LP;
        }
        else if (asnSwitchState == SWITCH_STATUS_ENUM.RING_SWITCH_STATE_LOCK_WORK)
        {
            return MplsRing.EAST_STATE_ENUM.IDLE_LW;
        }
        else if (asnSwitchState == SWITCH_STATUS_ENUM.RING_SWITCH_STATE_FORCE)
        {
            return MplsRing.EAST_STATE_ENUM.SWITCH_FS;
        }
        else if (asnSwitchState == SWITCH_STATUS_ENUM.RING_SWITCH_STATE_SIGNAL_FAIL)
        {
            return MplsRing.EAST_STATE_ENUM.SWITCH_SF;
        }
        else if (asnSwitchState == SWITCH_STATUS_ENUM.RING_SWITCH_STATE_SIGNAL_DEGRADE)
        {
            return MplsRing.EAST_STATE_ENUM.SWITCH_SD;
        }
        else if (asnSwitchState == SWITCH_STATUS_ENUM.RING_SWITCH_STATE_MANUAL)
        {
            return MplsRing.EAST_STATE_ENUM.SWITCH_MS;
        }
        else if (asnSwitchState == SWITCH_STATUS_ENUM.RING_SWITCH_STATE_WAIT_STORE)
        {
            return MplsRing.EAST_STATE_ENUM.SWITCH_WTR;
        }
        else if (asnSwitchState == SWITCH_STATUS_ENUM.RING_SWITCH_STATE_EXERCISE)
        {
            return MplsRing.EAST_STATE_ENUM.SWITCH_EXER;
        }
        else if (asnSwitchState == SWITCH_STATUS_ENUM.RING_SWITCH_STATE_REVERSEREQUEST)
        {
            return MplsRing.EAST_STATE_ENUM.RR_LP;
        }
        else
        {
            return -1;
        }
    }
    
    /**
     * Many-to-one inverse of decodeSwitchState. Each of the seven PASS_* states collapses to 1 and
     * each of the seven RR_* states to 24, while every other listed state has its own code. Trace:
     * RR_FS encodes to 24, which decodes back as RR_LP, so the cause is not carried through a
     * round trip. Unmapped states give -1.
     */
    private int encodeSwitchState(int switchState)
    {
        if (switchState == MplsRing.EAST_STATE_ENUM.IDLE.intValue())
        {
            return SWITCH_STATUS_ENUM.RING_SWITCH_STATE_IDLE;
        }
        else if (switchState == MplsRing.EAST_STATE_ENUM.PASS_LP.intValue()
                || switchState == MplsRing.EAST_STATE_ENUM.PASS_FS.intValue()
                || switchState == MplsRing.EAST_STATE_ENUM.PASS_SF.intValue()
                || switchState == MplsRing.EAST_STATE_ENUM.PASS_SD.intValue()
                || switchState == MplsRing.EAST_STATE_ENUM.PASS_MS.intValue()
                || switchState == MplsRing.EAST_STATE_ENUM.PASS_WTR.intValue()
                || switchState == MplsRing.EAST_STATE_ENUM.PASS_EXER.intValue())
        {
            return SWITCH_STATUS_ENUM.RING_SWITCH_STATE_PASS_THROUGH;
        }
        else if (switchState == MplsRing.EAST_STATE_ENUM.SWITCH_LP.intValue())
        {
            return SWITCH_STATUS_ENUM.RING_SWITCH_STATE_LOCK_PROTION;
        }
        else if (switchState == MplsRing.EAST_STATE_ENUM.IDLE_LW.intValue())
        {
            return SWITCH_STATUS_ENUM.RING_SWITCH_STATE_LOCK_WORK;
        }
        else if (switchState == MplsRing.EAST_STATE_ENUM.SWITCH_FS.intValue())
        {
            return SWITCH_STATUS_ENUM.RING_SWITCH_STATE_FORCE;
        }
        else if (switchState == MplsRing.EAST_STATE_ENUM.SWITCH_SF.intValue())
        {
            return SWITCH_STATUS_ENUM.RING_SWITCH_STATE_SIGNAL_FAIL;
        }
        else if (switchState == MplsRing.EAST_STATE_ENUM.SWITCH_SD.intValue())
        {
            return SWITCH_STATUS_ENUM.RING_SWITCH_STATE_SIGNAL_DEGRADE;
        }
        else if (switchState == MplsRing.EAST_STATE_ENUM.SWITCH_MS.intValue())
        {
            return SWITCH_STATUS_ENUM.RING_SWITCH_STATE_MANUAL;
        }
        else if (switchState == MplsRing.EAST_STATE_ENUM.SWITCH_WTR.intValue())
        {
            return SWITCH_STATUS_ENUM.RING_SWITCH_STATE_WAIT_STORE;
        }
        else if (switchState == MplsRing.EAST_STATE_ENUM.SWITCH_EXER.intValue())
        {
            return SWITCH_STATUS_ENUM.RING_SWITCH_STATE_EXERCISE;
        }
        else if (switchState == MplsRing.EAST_STATE_ENUM.RR_LP.intValue()
                || switchState == MplsRing.EAST_STATE_ENUM.RR_FS.intValue()
                || switchState == MplsRing.EAST_STATE_ENUM.RR_SF.intValue()
                || switchState == MplsRing.EAST_STATE_ENUM.RR_SD.intValue()
                || switchState == MplsRing.EAST_STATE_ENUM.RR_MS.intValue()
                || switchState == MplsRing.EAST_STATE_ENUM.RR_WTR.intValue()
                || switchState == MplsRing.EAST_STATE_ENUM.RR_EXER.intValue())
        {
            return SWITCH_STATUS_ENUM.RING_SWITCH_STATE_REVERSEREQUEST;
        }
        else
        {
            return -1;
        }
    }
    
    /**
     * Switch state codes as carried in the message. The numbering has gaps, and the mapping
     * helpers understand only the listed values.
     */
    private static class SWITCH_STATUS_ENUM
    {
        public static final int RING_SWITCH_STATE_IDLE = 0;
        
        public static final int RING_SWITCH_STATE_PASS_THROUGH = 1;
        
        public static final int RING_SWITCH_STATE_LOCK_PROTION = 8;
        
        public static final int RING_SWITCH_STATE_LOCK_WORK = 9;
        
        public static final int RING_SWITCH_STATE_FORCE = 10;
        
        public static final int RING_SWITCH_STATE_SIGNAL_FAIL = 11;
        
        public static final int RING_SWITCH_STATE_SIGNAL_DEGRADE = 12;
        
        public static final int RING_SWITCH_STATE_MANUAL = 13;
        
        public static final int RING_SWITCH_STATE_WAIT_STORE = 14;
        
        public static final int RING_SWITCH_STATE_EXERCISE = 15;
        
        public static final int RING_SWITCH_STATE_REVERSEREQUEST = 24;
    }
}
