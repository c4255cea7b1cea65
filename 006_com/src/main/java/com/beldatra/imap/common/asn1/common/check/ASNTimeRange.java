/*
 * Structure holding a start and an end time, both marked @Optional, so a fresh instance leaves
 * them null.
 */
package com.beldatra.imap.common.asn1.common.check;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.beldatra.imap.common.asn1.common.specify.AsniFMSDateTimeStrc;

@NiClass
public class ASNTimeRange extends BaseFStruct {
	@Optional(0)
	public AsniFMSDateTimeStrc startTime;
	@Optional(1)
	public AsniFMSDateTimeStrc endTime;
	
	public ASNTimeRange(){
	}
	
	/**
	 * Builds a new range by passing xheir to the inherited copy after super(); nothing checks that
	 * start precedes end.
	 */
	public ASNTimeRange(ASNTimeRange xheir){
		super();
		this.copy(xheir);
	}
}
