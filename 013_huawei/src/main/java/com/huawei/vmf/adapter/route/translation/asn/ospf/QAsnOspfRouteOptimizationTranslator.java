/*
 * Translates an OspfSite's SPF scheduling interval, opaque capability flag and graceful-restart
 * helper flag to and from a QAsnOspfRouteOptimization message. Decode fills key properties, stores
 * the site in the context under the OspfSite class name, and decides add or delete from poOperMask
 * with no dedicated add or delete bits. It then reads the interval unit, which selects the seconds
 * or millisecond interval field, followed by the two flags. Change records follow poOperMask
 * through Z_OSPFSITEMASKS. Encode writes the same fields back and rebuilds poOperMask from the
 * recorded changes.
 */
package com.huawei.vmf.adapter.route.translation.asn.ospf;

import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnOspfRouteOptimization;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.route.model.ospf.OspfSite;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;
import com.huawei.vmf.adapter.route.translation.asn.spec.QAsnOspfRouteOptimizationSpecTranslator;

public class QAsnOspfRouteOptimizationTranslator extends
        AbstractAsnTranslator<QAsnOspfRouteOptimization, OspfSite>
{
    public static final int OSPF_OPTI_SPFSCHEDINTERVAL_CHG = 0x1;
    
    public static final int OSPF_OPTI_INTERVALUNIT_CHG = 0x2;
    
    public static final int OSPF_OPTI_OPAQUE_CHG = 0x4;
    
    public static final int OSPF_OPTI_GRENABLE_CHG = 0x8;
    
    public static final int OSPF_OPTI_GRINTERVAL_CHG = 0x10;
    
    public static final int OSPF_OPTI_GRHELPERINTERVAL_CHG = 0x20;
    
    /**
     * Both interval fields share bit 0x1, so a change to either sets the same bit; helperFlag uses
     * the graceful-restart enable bit 0x8.
     */
    private static final Object[][] Z_OSPFSITEMASKS = new Object[][] {
            {"spfScheduleInterval", OSPF_OPTI_SPFSCHEDINTERVAL_CHG},
            {"spfScheduleIntervalMillisecond", OSPF_OPTI_SPFSCHEDINTERVAL_CHG},
            {"spfScheduleIntervalType", OSPF_OPTI_INTERVALUNIT_CHG},
            {"opaqueCapabilityFlag", OSPF_OPTI_OPAQUE_CHG},
            {"helperFlag", OSPF_OPTI_GRENABLE_CHG},
    };
    
    private QAsnOspfRouteOptimizationSpecTranslator qasnOspfRouteOptimizationSpecTranslator =
        new QAsnOspfRouteOptimizationSpecTranslator();
    
    @Override
    public void decode(QAsnOspfRouteOptimization asn, OspfSite mo, IAsnTranslationContext context) throws VMFException
    {
        if (asn == null || mo == null)
        {
            return;
        }
        
        qasnOspfRouteOptimizationSpecTranslator.decodeKeyProperties(asn, mo, context);
        decodeOspfSite(asn, mo, context);
        
        if (isDelete(0, asn.poOperMask, context))
        {
            return;
        }
        
    }
    
    public void decodeOspfSite(QAsnOspfRouteOptimization asn, OspfSite mo, IAsnTranslationContext context)
        throws VMFException
    {
        qasnOspfRouteOptimizationSpecTranslator.decodeQAsnOspfRouteOptimizationSpecKeys(asn, mo, context);
        context.addProperty(OspfSite.class.getName(), mo);
        // Passes 0 for both the add and delete bits, so the operation type is decided without
        // dedicated add or delete bits.
        EOperationType operType = setAddOrDeleted(mo, 0, 0, asn.poOperMask,
                context);
        if (operType.equals(EOperationType.DELETE))
        {
            return;
        }
        // The unit is decoded first because it decides which interval field receives
        // spfSchedInterval.
        mo.setSpfScheduleIntervalType(integerValue(asn.intervalUnit,
                "spfScheduleIntervalType",
                Z_OSPFSITEMASKS,
                mo,
                context));
        if (OspfSite.SPF_SCHEDULE_INTERVAL_TYPE_ENUM.TIMER.equals(mo.getSpfScheduleIntervalType()))
        {
            // Both branches pass "spfScheduleInterval" as the field name, so the same mask entry
            // governs either unit; any other unit leaves both interval fields unset.
            mo.setSpfScheduleInterval(longValue(Integer.valueOf(asn.spfSchedInterval),
                    "spfScheduleInterval",
                    Z_OSPFSITEMASKS,
                    mo,
                    context));
        }
        else if (OspfSite.SPF_SCHEDULE_INTERVAL_TYPE_ENUM.MILLISECOND.equals(mo.getSpfScheduleIntervalType()))
        {
            mo.setSpfScheduleIntervalMillisecond(longValue(Integer.valueOf(asn.spfSchedInterval),
                    "spfScheduleInterval",
                    Z_OSPFSITEMASKS,
                    mo,
                    context));
        }
        else
        {
            getLogger().debug("decodeOspfSite spfScheduleIntervalType is {}", mo.getSpfScheduleIntervalType());
        }
        // Both flags are converted from their integer message values through parseBoolean, with
        // their own mask entries.
        mo.setOpaqueCapabilityFlag(parseBoolean(Integer.valueOf(asn.opaque),
                "opaqueCapabilityFlag",
                Z_OSPFSITEMASKS,
                mo,
                context));
        mo.setHelperFlag(parseBoolean(Integer.valueOf(asn.grEnable), "helperFlag", Z_OSPFSITEMASKS, mo, context));
        
        boolean opaqueCapabilityFlagChg = false;
        boolean helperFlagChg = false;
        // The opaque bit is 0x4 and the helper bit is 0x8, so poOperMask 0x4 marks only the opaque
        // flag as changed.
        opaqueCapabilityFlagChg = AsnTranslatorUtil.isMaskChanged(asn.poOperMask, OSPF_OPTI_OPAQUE_CHG);
        helperFlagChg = AsnTranslatorUtil.isMaskChanged(asn.poOperMask, OSPF_OPTI_GRENABLE_CHG);
        
        // When a flag's bit is set but the value decodes to null, it is forced to false so the
        // modify record carries a concrete value; for example opaque null with bit 0x4 becomes
        // false.
        if (opaqueCapabilityFlagChg && (null == mo.getOpaqueCapabilityFlag()))
        {
            getLogger().warn("getOpaqueCapabilityFlag is null");
            mo.setOpaqueCapabilityFlag(false);
        }
        if (helperFlagChg && (null == mo.getHelperFlag()))
        {
            getLogger().warn("getHelperFlag is null");
            mo.setHelperFlag(false);
        }
        
        // Explicit modify records are added only for the flags whose bit is set, before the
        // table-driven change marking.
        addModify2Context(mo, "opaqueCapabilityFlag", context, opaqueCapabilityFlagChg);
        addModify2Context(mo, "helperFlag", context, helperFlagChg);
        
        setChanged(mo, Z_OSPFSITEMASKS, asn.poOperMask, context);
    }
    
    /**
     * Does nothing unless change is true; otherwise it adds propertyName to the modify record of
     * mo.
     */
    private void addModify2Context(VmfMO mo, String propertyName, IAsnTranslationContext context, boolean change)
    {
        if (!change)
        {
            return;
        }
        
        TranslatorUtil.addModifyProperty2Context(mo, propertyName, context);
    }
    
    @Override
    public void encode(OspfSite mo, QAsnOspfRouteOptimization asn, IAsnTranslationContext context) throws VMFException
    {
        if (asn == null || mo == null)
        {
            return;
        }
        
        qasnOspfRouteOptimizationSpecTranslator.encodeKeyProperties(mo, asn, context);
        encodeOspfSite(mo, asn, context);
    }
    
    /**
     * The interval comes from the field that matches the unit; with any other unit,
     * spfSchedInterval is not assigned, while intervalUnit is still written.
     */
    public void encodeOspfSite(OspfSite mo, QAsnOspfRouteOptimization asn, IAsnTranslationContext context)
        throws VMFException
    {
        int mask = 0x0;
        if (OspfSite.SPF_SCHEDULE_INTERVAL_TYPE_ENUM.TIMER.equals(mo.getSpfScheduleIntervalType()))
        {
            asn.spfSchedInterval = intValue(mo.getSpfScheduleInterval());
        }
        else if (OspfSite.SPF_SCHEDULE_INTERVAL_TYPE_ENUM.MILLISECOND.equals(mo.getSpfScheduleIntervalType()))
        {
            asn.spfSchedInterval = intValue(mo.getSpfScheduleIntervalMillisecond());
        }
        else
        {
            getLogger().debug("encodeOspfSite spfScheduleIntervalType is {}", mo.getSpfScheduleIntervalType());
        }
        asn.intervalUnit = intValue(mo.getSpfScheduleIntervalType());
        
        // Booleans are converted to integers through intValue for the message.
        asn.opaque = intValue(mo.getOpaqueCapabilityFlag());
        asn.grEnable = intValue(mo.getHelperFlag());
        
        // The change mask starts at 0 and has no add or delete bits; it is then merged into the
        // existing poOperMask.
        mask |= setChangeMask(mo, context, Z_OSPFSITEMASKS, 0, 0);
        asn.poOperMask = getOperMask(asn.poOperMask, mask);
    }
    
    public Class<QAsnOspfRouteOptimization> getAsnClass()
    {
        return QAsnOspfRouteOptimization.class;
    }
    
    public Class<OspfSite> getMoClass()
    {
        return OspfSite.class;
    }
}
