/*
 * Maps explicit path names between a QAsnTunnelExPathAttr and the path constraint of an
 * RsvpTeTunnel, with iType selecting primary (1) or standby (2). When decoding for a GET, the raw
 * name is stored by type. For other operations the name goes through AsnTranslatorUtil, and a
 * modify change is recorded when the explicit path name bit is set in the operation mask. Standby
 * names land in the hot-standby slot, the ordinary slot or both, depending on the tunnel's
 * advanced settings. Encoding emits a single name, and later non-null slots overwrite earlier
 * ones.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelExPathAttr;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnelAdv;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnelPathConstraint;
import com.huawei.vmf.adapter.mpls.common.MplsUtil;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnTunnelExPathAttrTranslator;

public class QAsnTunnelExPathAttrSpecTranslator extends
        AbstractAsnSpecTranslator<QAsnTunnelExPathAttrTranslator>
{

	/**
	 * Bit 3 (value 8) of poOperMask marks the explicit path name as changed.
	 */
	private static final int MASK_EXPLICIT_PATH_NAME = (1 << 3);
	
    public void decodeIType(QAsnTunnelExPathAttr asn, RsvpTeTunnel mo,
            IAsnTranslationContext context) throws VMFException
    {

    }

    public void decodeKeyProperties(QAsnTunnelExPathAttr asn,
            RsvpTeTunnel mo, IAsnTranslationContext context)
            throws VMFException
    {

    }

    public void decodeQAsnTunnelExPathAttrSpecKeys(
            QAsnTunnelExPathAttr asn, RsvpTeTunnel mo,
            IAsnTranslationContext context) throws VMFException
    {

    }

    public void decodeStrName(QAsnTunnelExPathAttr asn, RsvpTeTunnel mo,
            IAsnTranslationContext context) throws VMFException
    {
        // The path constraint is created and attached on demand so the branches below always have
        // an object to write to.
        RsvpTeTunnelPathConstraint rsvpTeTunnelPathConstraint = mo.getRsvpTeTunnelPathConstraint();
        if (null == rsvpTeTunnelPathConstraint)
        {
            rsvpTeTunnelPathConstraint = new RsvpTeTunnelPathConstraint();
            mo.setRsvpTeTunnelPathConstraint(rsvpTeTunnelPathConstraint);
        }
        String pathName = AsnUtil.strValue(asn.strName);
        EOperationType operType = context.getOperType();
        // For a GET the name is copied without mask handling or change records; a standby name
        // fills both the hot-standby and ordinary slots, and any other type is ignored.
        if (EOperationType.GET.equals(operType))
        {
            if (ITYPE_ENUM.PRIMARY == asn.iType)
            {
                rsvpTeTunnelPathConstraint.setPrimaryExplicitPathName(pathName);
            }
            else if(ITYPE_ENUM.STANDBY == asn.iType)
            {
                rsvpTeTunnelPathConstraint.setHotStandbyExplicitPathName(pathName);
                rsvpTeTunnelPathConstraint.setOrdinaryExplicitPathName(pathName);
            }
            return;
        }
        switch (asn.iType)
        {
        case ITYPE_ENUM.PRIMARY:
        {
            rsvpTeTunnelPathConstraint.setPrimaryExplicitPathName(
            		AsnTranslatorUtil.strValue(asn.strName, "primaryExplicitPathName", (Object[][]) null, mo, context));
            // A change record is added only when bit 3 of the operation mask is set; it carries
            // the name just stored and null as its second value.
            if(AsnTranslatorUtil.isMaskChanged(asn.poOperMask, MASK_EXPLICIT_PATH_NAME)) {
    			MplsUtil.addModifyChangeRecord(
    					rsvpTeTunnelPathConstraint.getPrimaryExplicitPathName(),
    					null, "primaryExplicitPathName", rsvpTeTunnelPathConstraint,
    					 context);
    		}
            break;
        }
        case ITYPE_ENUM.STANDBY:
        {
            RsvpTeTunnelAdv rsvpTeTunnelAdv = mo.getRsvpTeTunnelAdv();
            // Without advanced settings neither standby slot is written, and the name is dropped
            // silently.
            if (null == rsvpTeTunnelAdv)
            {
                return;
            }
            Boolean hotStandbyEnable = rsvpTeTunnelAdv.getHotStandbyEnable();
            Boolean ordinaryEnable = rsvpTeTunnelAdv.getOrdinaryEnable();
            // The two checks are independent: with both flags TRUE both slots get the name and
            // each may add its own change record, while a null flag counts as disabled.
            if (Boolean.TRUE.equals(hotStandbyEnable))
            {
                rsvpTeTunnelPathConstraint.setHotStandbyExplicitPathName(
                		AsnTranslatorUtil.strValue(asn.strName, "hotStandbyExplicitPathName", (Object[][]) null, mo, context));
                if(AsnTranslatorUtil.isMaskChanged(asn.poOperMask, MASK_EXPLICIT_PATH_NAME)) {
        			MplsUtil.addModifyChangeRecord(
        					rsvpTeTunnelPathConstraint.getHotStandbyExplicitPathName(),
        					null, "hotStandbyExplicitPathName", rsvpTeTunnelPathConstraint,
        					 context);
        		}
            }
            if (Boolean.TRUE.equals(ordinaryEnable))
            {
                rsvpTeTunnelPathConstraint.setOrdinaryExplicitPathName(
                		AsnTranslatorUtil.strValue(asn.strName, "ordinaryExplicitPathName", (Object[][]) null, mo, context));
                if(AsnTranslatorUtil.isMaskChanged(asn.poOperMask, MASK_EXPLICIT_PATH_NAME)) {
        			MplsUtil.addModifyChangeRecord(
        					rsvpTeTunnelPathConstraint.getOrdinaryExplicitPathName(),
        					null, "ordinaryExplicitPathName", rsvpTeTunnelPathConstraint,
        					 context);
        		}
            }
            break;
        }
        default:
            // An unknown type is only logged; nothing is thrown, and the path constraint created
            // above stays attached to the tunnel.
            getLogger().info(
                "QAsnTunnelExPathAttr.iType is invalidate, iType="
                    + asn.iType);
            break;
        }
    }

    public void encodeIType(RsvpTeTunnel mo, QAsnTunnelExPathAttr asn,
            IAsnTranslationContext context) throws VMFException
    {

    }

    public void encodeKeyProperties(RsvpTeTunnel mo,
            QAsnTunnelExPathAttr asn, IAsnTranslationContext context)
            throws VMFException
    {

    }

    public void encodeStrName(RsvpTeTunnel mo, QAsnTunnelExPathAttr asn,
            IAsnTranslationContext context) throws VMFException
    {
        RsvpTeTunnelPathConstraint rsvpTeTunnelPathConstraint = mo.getRsvpTeTunnelPathConstraint();
        // A tunnel without a path constraint leaves the ASN record untouched, including iEnable.
        if(null == rsvpTeTunnelPathConstraint)
        {
            return;
        }
        // iEnable is set to 1 even when all three names are null, in which case iType and strName
        // keep whatever values they had.
        asn.iEnable = 1;
        if (null != rsvpTeTunnelPathConstraint.getPrimaryExplicitPathName())
        {
            asn.iType = ITYPE_ENUM.PRIMARY;
            asn.strName = AsnUtil.getBytes(
                rsvpTeTunnelPathConstraint.getPrimaryExplicitPathName());
        }
        // Order matters here: each later non-null name overwrites the earlier one, so with primary
        // "p1" and ordinary "o1" both set, the result is iType 2 with "o1".
        if (null != rsvpTeTunnelPathConstraint.getHotStandbyExplicitPathName())
        {
            asn.iType = ITYPE_ENUM.STANDBY;
            asn.strName = AsnUtil.getBytes(
                rsvpTeTunnelPathConstraint.getHotStandbyExplicitPathName());
        }
        if (null != rsvpTeTunnelPathConstraint.getOrdinaryExplicitPathName())
        {
            asn.iType = ITYPE_ENUM.STANDBY;
            asn.strName = AsnUtil.getBytes(
                rsvpTeTunnelPathConstraint.getOrdinaryExplicitPathName());
        }
    }
    
    /**
     * Values of iType as this translator reads and writes them.
     */
    private static final class ITYPE_ENUM {
    	private static final int PRIMARY = 1;
    	private static final int STANDBY = 2;
    }

}
