/*
 * Locates a port by slot id, lbdType and port number; AsnDccInfo nests one as its xPort field.
 */
package com.huawei.trans.asn.dcn.ecclink;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnXPortInfo extends BaseFStruct {

	public AsnXPortInfo() {
	}

	public AsnXPortInfo(AsnXPortInfo another) {
		this.copy(another);
	}

	public int slotID;
	public int lbdType;
	public int portNum;

};
