/*
 * Converts the IGP advertisement attributes of an RSVP-TE tunnel between QAsnIgpAttr and
 * RsvpTeTunnelAdv. Decoding takes the tunnel keys from an RsvpTeTunnel already stored in the
 * context, settles add or delete from poOperMask, then maps each field, leaving advertise-enable
 * and the metric value to the spec translator. Encoding copies fields back, calls the spec
 * translator, and finally rewrites the metric fields when validRelative0 is FALSE.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnIgpAttr;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnelAdv;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnIgpAttrSpecTranslator;

/**
 * <pre>
 * ASN:QAsnIgpAttr
 * MO:RsvpTeTunnelAdv
 * </pre>
 */
public class QAsnIgpAttrTranslator extends
        AbstractAsnTranslator<QAsnIgpAttr, RsvpTeTunnelAdv>
{
    /**
     * ASN属性Mask：是否广告到IGP
     */
    public static final int RI_IADVERTISEENABLE_CHG             = 0x002;
    
    /**
     * ASN属性Mask：广播到IGP的保持时间
     */
    public static final int RI_IADVERTISEHOLDTIME_CHG           = 0x004;
    
    /**
     * ASN属性Mask：基于路径度量方式
     */
    public static final int RI_IPATHTYPE_CHG                    = 0x008;
    
    /**
     * ASN属性Mask：增加的IGP度量值
     */
    public static final int RI_IIGPMETRICVALUE_CHG              = 0x020;
    
    /**
     * ASN属性Mask：是否作为直连链路考虑
     */
    public static final int RI_ISHORTCUTTYPE_CHG                = 0x001;
    
    /**
     * ASN属性Mask：IGP度量方式
     */
    public static final int RI_IIGPMETRICTYPE_CHG               = 0x010;
    
    /**
     * validRelative0 and iIgpMetricValue share bit 0x020 (RI_IIGPMETRICVALUE_CHG), so both names
     * map to the same change bit.
     */
    private static final Object[][] z_qasnIgpAttrMasks          = new Object[][]
    { { "iShortcutType", 0x001 }, { "iAdvertiseEnable", 0x002 },
            { "iAdvertiseHoldTime", 0x004 },
            { "iPathType", 0x008 },
            { "iIgpMetricType", 0x010 }, { "validRelative0", 0x020 },
            { "iIgpMetricValue", 0x020 } };
    
    /**
     * MO property names paired with the same change bits; each value helper and
     * setChanged/setChangeMask below receives this table.
     */
    private static final Object[][] z_rsvpTeTunnelAdvMasks      = new Object[][] {
    		{ "shortcutType", 0x001 },
    		{ "advertiseEnable", 0x002 },
    		{ "advertiseHoldTime", 0x004 },
    		{ "pathMetricType", 0x008 },
    		{ "validRelative0", 0x020 },
    		{ "igpMetricType", 0x010 } };
    
    public static Object[][] getZqasnIgpAttrMasks()
    {
        // Array clone is shallow: the outer array is new, but the name/bit rows are shared with
        // the static table.
        return z_qasnIgpAttrMasks.clone();
    }
    
    public static Object[][] getZRsvpTeTunnelAdvMasks()
    {
    	return z_rsvpTeTunnelAdvMasks.clone();
    }
    
    private QAsnIgpAttrSpecTranslator qasnIgpAttrSpecTranslator;
    
    public QAsnIgpAttrTranslator()
    {
        this.qasnIgpAttrSpecTranslator = new QAsnIgpAttrSpecTranslator();
    }
    
    @Override
    public void decode(QAsnIgpAttr asn, RsvpTeTunnelAdv mo,
            IAsnTranslationContext context) throws VMFException
    {
        if (asn == null || mo == null)
        {
            return;
        }
        // Runs before decodeRsvpTeTunnelAdv, which reads mo.getAdvertiseEnable() to decide whether
        // the hold time is kept, so whatever this step sets on mo is visible there.
        qasnIgpAttrSpecTranslator.decodeIAdvertiseEnable(asn, mo,
                context);
        decodeRsvpTeTunnelAdv(asn, mo, context);
        // The delete return inside decodeRsvpTeTunnelAdv only leaves that method, so the same
        // poOperMask check is repeated here to skip the metric value.
        if (isDelete(0, asn.poOperMask, context))
		{
			return;
		}
        qasnIgpAttrSpecTranslator.decodeIIgpMetricValue(asn, mo,
                context);
    }
    
    public void decodeRsvpTeTunnelAdv(QAsnIgpAttr asn,
			RsvpTeTunnelAdv mo, IAsnTranslationContext context) throws VMFException
	{
		// Precondition: the parent RsvpTeTunnel must already be in the context under its class
		// name; it is cast and dereferenced without a null check, and it supplies the device, VR
		// and tunnel-name keys.
		RsvpTeTunnel rsvpTeTunnel = (RsvpTeTunnel) context.getProperty(RsvpTeTunnel.class
				.getName());
		mo.setDevID(rsvpTeTunnel.getDevID());
		mo.setVrID(rsvpTeTunnel.getVrID());
		mo.setTunnelName(rsvpTeTunnel.getTunnelName());
		context.addProperty(RsvpTeTunnelAdv.class.getName(), mo);

		EOperationType operType = setAddOrDeleted(mo, 0, 0, asn.poOperMask,
				context);
		if (operType.equals(EOperationType.DELETE))
		{
			return;
		}
		mo.setShortcutType(integerValue(asn.iShortcutType, "shortcutType",
				z_rsvpTeTunnelAdvMasks, mo, context));

		boolean advertiseEnable = false;
		// A null advertiseEnable counts as false, and in that case the hold time is passed as null
		// rather than the ASN value.
		if (null != mo.getAdvertiseEnable() && mo.getAdvertiseEnable())
		{
			advertiseEnable = true;
			long advertiseHoldTime = AsnUtil
					.parseOverflowIntToLong(asn.iAdvertiseHoldTime);
			mo.setAdvertiseHoldTime(longValue(advertiseHoldTime,
					"advertiseHoldTime", z_rsvpTeTunnelAdvMasks, mo, context));
		} else
		{
			// 广播未开启时,holdtime没有意义
			mo.setAdvertiseHoldTime(longValue((Long) null,
					"advertiseHoldTime", z_rsvpTeTunnelAdvMasks, mo, context));
		}
		
		// An iIgpMetricType of -1 leaves igpMetricType, validRelative0 and relativeIgpMetricValue
		// untouched. For 3, the MO gets validRelative0 false, igpMetricType RELATIVE and
		// relativeIgpMetricValue 0, whatever iIgpMetricValue holds.
		if (-1 != asn.iIgpMetricType)
		{
			if (3 == asn.iIgpMetricType)
			{
				// 计费度量方式为相对时，valid和relative 为特殊值
				mo.setValidRelative0(AsnTranslatorUtil.parseBoolean(false,
						"validRelative0", z_rsvpTeTunnelAdvMasks, mo, context));
				mo.setIgpMetricType(integerValue(
						RsvpTeTunnelAdv.IGP_METRIC_TYPE_ENUM.RELATIVE,
						"igpMetricType", z_rsvpTeTunnelAdvMasks, mo, context));
				mo.setRelativeIgpMetricValue(AsnTranslatorUtil.integerValue(0,
						"relativeIgpMetricValue", z_rsvpTeTunnelAdvMasks, mo,
						context));
			} else
			{
				// 广播不开启且igp 计费度量为零时,valid为特殊值
				if (0 == asn.iIgpMetricValue && !advertiseEnable)
				{
					// Example: iIgpMetricType 1, iIgpMetricValue 0 and advertising off set
					// validRelative0 true; with advertising on, or any non-zero value,
					// validRelative0 is not set here.
					mo.setValidRelative0(AsnTranslatorUtil.parseBoolean(true,
							"validRelative0", z_rsvpTeTunnelAdvMasks, mo,
							context));
				}
				mo.setIgpMetricType(integerValue(asn.iIgpMetricType,
						"igpMetricType", z_rsvpTeTunnelAdvMasks, mo,
						context));
			}
		}

		mo.setPathMetricType(integerValue(asn.iPathType, "pathMetricType",
				z_rsvpTeTunnelAdvMasks, mo, context));

		setChanged(mo, z_rsvpTeTunnelAdvMasks, asn.poOperMask, context);
	}

	@Override
	public void encode(RsvpTeTunnelAdv mo, QAsnIgpAttr asn,
			IAsnTranslationContext context) throws VMFException
	{
		if (asn == null || mo == null)
		{
			return;
		}
		// Order matters: common fields and poOperMask come first, then the spec translator, and
		// the FALSE check below runs last so its values override both.
		encodeRsvpTeTunnelAdv(mo, asn, context);
		qasnIgpAttrSpecTranslator.encodeIAdvertiseEnable(mo, asn,
				context);
		qasnIgpAttrSpecTranslator.encodeIIgpMetricValue(mo, asn,
				context);
		
		// validRelative0为false时,igp 计费度量值取绝对度量值,igp 计费度量方式配置为无
		if (Boolean.FALSE.equals(mo.getValidRelative0()))
		{
			asn.iIgpMetricValue = AsnUtil
					.intValue(mo.getAbsoluteIgpMetricValue());
			asn.iIgpMetricType = RsvpTeTunnelAdv.IGP_METRIC_TYPE_ENUM.NONE;
		}
	}
	
	public void encodeRsvpTeTunnelAdv(RsvpTeTunnelAdv mo,
			QAsnIgpAttr asn, IAsnTranslationContext context) throws VMFException
	{
		// Copies shortcut type, hold time, path type and metric type. The bits from setChangeMask
		// for mo are merged into the existing poOperMask through getOperMask.
		int mask = 0;
		asn.iShortcutType = intValue(mo.getShortcutType());
		asn.iAdvertiseHoldTime = intValue(mo.getAdvertiseHoldTime());
		asn.iPathType = intValue(mo.getPathMetricType());
		asn.iIgpMetricType = intValue(mo.getIgpMetricType());
		mask |= setChangeMask(mo, context, z_rsvpTeTunnelAdvMasks, 0, 0);
		asn.poOperMask = getOperMask(asn.poOperMask, mask);
	}
    
    public Class<QAsnIgpAttr> getAsnClass()
    {
        return QAsnIgpAttr.class;
    }
    
    public Class<RsvpTeTunnelAdv> getMoClass()
    {
        return RsvpTeTunnelAdv.class;
    }
}
