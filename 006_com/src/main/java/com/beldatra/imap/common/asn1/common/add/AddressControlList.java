/*
 * Holds a workstation address and a location comment as raw byte arrays, built on the inherited
 * BaseFStruct support.
 */
package com.beldatra.imap.common.asn1.common.add;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AddressControlList extends BaseFStruct{
	public byte[] strWorkStationAddress;
	public byte[] strLocationComment;
	
	public AddressControlList() {
	}
	public AddressControlList(AddressControlList other) {
		copy(other);
	}

}
