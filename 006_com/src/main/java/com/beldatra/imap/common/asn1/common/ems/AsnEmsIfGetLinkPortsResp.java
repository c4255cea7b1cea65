/*
 * One packet of a link-port reply that may span several packets, holding a sequence number, this
 * packet's port count and the port list. The packet with sequence number 0 ends the reply, and
 * oLinkPortSet starts empty.
 */
package com.beldatra.imap.common.asn1.common.ems;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

//***********************************************************************
//	结构名称：	AsnEmsIfGetLinkPortsResp
//***********************************************************************

@NiClass
public class AsnEmsIfGetLinkPortsResp extends BaseFStruct {	public BigInteger iSeqNO;			//序号， 因为一次查询的链路端口可能较多，所以要分包上报，当iSeqNO= 0的时候表示后面的链路端口为最后一包上报
	public BigInteger iTotalNum;		//一包上报的链路端口数量
	public AsnEmsIfGetLinkPortsRespSeqOf oLinkPortSet = new AsnEmsIfGetLinkPortsRespSeqOf();
	public AsnEmsIfGetLinkPortsResp() { }
	public AsnEmsIfGetLinkPortsResp(AsnEmsIfGetLinkPortsResp other) {
		this.copy(other);							
	}
}
