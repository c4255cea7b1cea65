/*
 * List of AsnDevSerialNoStrc entries, documented as query results; the final parameter only stops
 * reassignment inside the copy constructor, which delegates to the inherited copy.
 */
package com.beldatra.imap.common.asn1.common.view;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.create.AsnDevSerialNoStrc;

/**
 * 查询结果列表
 */
public class DevSerialNoList extends BaseFStructList<AsnDevSerialNoStrc> {
	
	private static final long serialVersionUID = -5827845204699182274L;

	public DevSerialNoList(){
		super();
	}
	
	public DevSerialNoList(final DevSerialNoList other){
		copy(other);
	}
}
