/*
 * Request for link ports keyed by a single process ID, which starts null until the sender assigns
 * it.
 */
package com.beldatra.imap.common.asn1.common.ems;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

//***********************************************************************
//	结构名称：	AsnEmsIfGetLinkPortsReq
//***********************************************************************

@NiClass
public class AsnEmsIfGetLinkPortsReq extends BaseFStruct {
	public BigInteger iProcID;			//对应进程ID
	public AsnEmsIfGetLinkPortsReq() { }
	public AsnEmsIfGetLinkPortsReq(AsnEmsIfGetLinkPortsReq other) {
		this.copy(other);							
	}
}
