/*
 * Describes a time zone: a required zone value, then an optional daylight offset, daylight start
 * rule, daylight end rule and zone name, with Optional indices 0 to 3.
 */
package com.beldatra.imap.common.asn1.common.update;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.beldatra.imap.common.asn1.common.ems.AsnDayLightRuleStruc;

import java.math.BigInteger;

@NiClass
public class AsnEmsIfZoneInfo extends BaseFStruct
{
	/**
	 * This is the only field here without an Optional marker, yet it still starts null because it
	 * has no initializer.
	 */
	public BigInteger iZone;
	@Optional(0)
	public BigInteger iDayLightOffset;
	@Optional(1)
	public AsnDayLightRuleStruc oDayLightStartRule;
	@Optional(2)
	public AsnDayLightRuleStruc oDayLightEndRule;
	@Optional(3)
	public byte[] strZoneName;
	
	public AsnEmsIfZoneInfo()
	{
	}

	public AsnEmsIfZoneInfo(AsnEmsIfZoneInfo pVal)
	{
		copy(pVal);
	}
}
