/*
 * Translates the east and west OAM sections of a QAsnSPRingInfo to and from an MplsRing. Decoding
 * sets the ring's OAM type from the section's mode. Outside create operations, it also builds a
 * Ring for that direction, fills it through QAsnSPRingOAMBaseTranslator and attaches it as a
 * key-referenced object. Encoding branches on the ring's OAM type: MPLS OAM hands the Ring of the
 * matching direction to the same base translator, and TP-OAM copies CC and LM settings from the
 * Meg linked to the matching RingMe. Key-property methods do nothing.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingInfo;
import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingOAMBase;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsRing;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.Ring;
import com.huawei.vmf.adapter.fservice.tpoam.model.Meg;
import com.huawei.vmf.adapter.fservice.tpoam.model.RingMe;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnSPRingInfoTranslator;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnSPRingOAMBaseTranslator;

import java.math.BigInteger;
import java.util.Collection;

import org.springframework.util.CollectionUtils;

public class QAsnSPRingInfoSpecTranslator
    extends AbstractAsnSpecTranslator<QAsnSPRingInfoTranslator>
{

    /**
     * One base translator instance serves both directions and both decode and encode.
     */
    private QAsnSPRingOAMBaseTranslator spRingOAMBaseTranslator = new QAsnSPRingOAMBaseTranslator();

    public void decodeEastRingOAM(QAsnSPRingInfo asn, MplsRing mo, IAsnTranslationContext context)
        throws VMFException
    {
        // The direction constant passed here becomes the Ring's direction, so east and west
        // produce separate Ring objects.
        decodeRingOAM(asn.eastRingOAM, mo, context, Ring.RING_DIRECTION_ENUM.EAST);
    }

    public void decodeKeyProperties(QAsnSPRingInfo asn, MplsRing mo, IAsnTranslationContext context)
        throws VMFException
    {
    }

    public void decodeRingOAM(QAsnSPRingOAMBase asn, MplsRing mo, IAsnTranslationContext context,
        Integer ringDirection)
        throws VMFException
    {

        // OAM配置
        if (asn == null || asn.mode == -1)
        {
            // A missing section, or a mode of -1, leaves the model's OAM type and key references
            // unchanged.
            return;
        }

        // Mode 2 maps to TPOAM; any other mode that reaches here, including 1, maps to OAM.
        if (asn.mode == RingOamModeEnum.TPOAM)
        {
            mo.setOamType(MplsRing.OAM_TYPE_ENUM.TPOAM);
        }
        else
        {
            mo.setOamType(MplsRing.OAM_TYPE_ENUM.OAM);
        }
        // For CREATE only the OAM type is set. In other cases the ring id must be non-null,
        // because unboxing it for BigInteger.valueOf throws on null.
        if (EOperationType.CREATE != context.getOperType())
        {
            Ring ring = new Ring();
            AsnTranslatorUtil.copyDevAndVrId(mo, ring);
            ring.setRingId(BigInteger.valueOf(mo.getRingId()));
            ring.setRingDirection(ringDirection);
            spRingOAMBaseTranslator.decode(asn, ring, context);
            mo.addKeyRefMo(ring);
        }
    }

    public void decodeWestRingOAM(QAsnSPRingInfo asn, MplsRing mo, IAsnTranslationContext context)
        throws VMFException
    {
        decodeRingOAM(asn.westRingOAM, mo, context, Ring.RING_DIRECTION_ENUM.WEST);
    }

    public void encodeEastRingOAM(MplsRing mo, QAsnSPRingInfo asn, IAsnTranslationContext context)
        throws VMFException
    {
        encodeRingOAM(mo, asn.eastRingOAM, context, Ring.RING_DIRECTION_ENUM.EAST);
    }

    public void encodeKeyProperties(MplsRing mo, QAsnSPRingInfo asn, IAsnTranslationContext context)
        throws VMFException
    {
    }

    public void encodeWestRingOAM(MplsRing mo, QAsnSPRingInfo asn, IAsnTranslationContext context)
        throws VMFException
    {
        encodeRingOAM(mo, asn.westRingOAM, context, Ring.RING_DIRECTION_ENUM.WEST);
    }

    private void encodeRingOAM(MplsRing mo, QAsnSPRingOAMBase asn, IAsnTranslationContext context,
        Integer ringDirection)
        throws VMFException
    {

        // OAM配置
        if (MplsRing.OAM_TYPE_ENUM.OAM.equals(mo.getOamType()))
        {
            // Only the first Ring whose direction equals the requested one is encoded; if none
            // matches, the section is left as it is.
            Ring ring = getRing(mo, ringDirection);

            if (ring != null)
            {
                spRingOAMBaseTranslator.encode(ring, asn, context);
            }
        }
        else if (MplsRing.OAM_TYPE_ENUM.TPOAM.equals(mo.getOamType()))
        {
            // The Meg is found through the RingMe's MEG name; if either is missing, nothing is
            // written to the section.
            RingMe ring = getTpRing(mo, ringDirection);
            Meg meg = getMegRing(mo, ring);

            if (ring == null || meg == null)
            {
                return;
            }
            if (null != meg.getOamActiveState())
            {
                asn.enable = meg.getOamActiveState();
            }
            else
            {
                // A Meg without an active state is sent as DEACTIVE.
                asn.enable = Meg.OAM_ACTIVE_STATE_ENUM.DEACTIVE;
            }

            // Each null Meg value is sent as -1. The mode is fixed at 2, the value decodeRingOAM
            // reads back as TPOAM.
            asn.exp = null == meg.getCcExp() ? -1 : meg.getCcExp().intValue();
            asn.frequency = null == meg.getCcInterval() ? -1 : meg.getCcInterval().intValue();
            asn.mode = 2;
            asn.sd = null == meg.getOamLmSd() ? -1 : meg.getOamLmSd().intValue();
            asn.sf = null == meg.getOamLmSf() ? -1 : meg.getOamLmSf().intValue();
        }
        else
        {
            // For any other OAM type, including null, the section is not filled and only a debug
            // line is logged.
            getLogger().debug("no control");
        }

    }

    private Ring getRing(MplsRing mo, Integer ringDirection)
    {
        Collection<Ring> rings = mo.getKeyRefMos(Ring.class);
        if (CollectionUtils.isEmpty(rings))
        {
            return null;
        }
        for (Ring ring : rings)
        {
            if (ringDirection.equals(ring.getRingDirection()))
            {
                return ring;
            }
        }
        return null;
    }

    private RingMe getTpRing(MplsRing mo, Integer ringDirection)
    {
        Collection<RingMe> rings = mo.getKeyRefMos(RingMe.class);
        if (CollectionUtils.isEmpty(rings))
        {
            return null;
        }
        for (RingMe ring : rings)
        {
            int direction;
            // RingMe directions are mapped onto Ring constants: WEST stays WEST and every other
            // value counts as EAST. The RingMe direction must be non-null.
            if (ring.getRingDirection().intValue() == RingMe.RING_DIRECTION_ENUM.WEST.intValue())
            {
                direction = Ring.RING_DIRECTION_ENUM.WEST;
            }
            else
            {
                direction = Ring.RING_DIRECTION_ENUM.EAST;
            }
            if (ringDirection.intValue() == direction)
            {
                return ring;
            }
        }
        return null;
    }

    private Meg getMegRing(MplsRing mo, RingMe ringMe)
    {
        Collection<Meg> rings = mo.getKeyRefMos(Meg.class);
        if (CollectionUtils.isEmpty(rings) || null == ringMe)
        {
            return null;
        }
        for (Meg ring : rings)
        {
            // Megs are matched by name, so the RingMe must have a non-null MEG name; the first
            // match is returned.
            if (ringMe.getMegName().equals(ring.getMegName()))
            {
                return ring;
            }
        }
        return null;
    }

    /**
     * 奇点环OAM控制侧OAM类型枚举
     */
    private static class RingOamModeEnum
    {
        private static final Integer MPLS_OAM = 1;

        /**
         * decodeRingOAM compares the ASN mode with this value, and encodeRingOAM writes the same
         * number as a literal.
         */
        private static final Integer TPOAM = 2;

    }

}
