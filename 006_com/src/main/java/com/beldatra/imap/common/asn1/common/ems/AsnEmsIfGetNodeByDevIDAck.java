/*
 * Reply packet for a node lookup by device ID, holding a return code, sequence number, per-packet
 * count and node records. The node list starts empty, while the three numbers start null until
 * set.
 */
package com.beldatra.imap.common.asn1.common.ems;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnEmsIfGetNodeByDevIDAck extends BaseFStruct {
	public BigInteger iReturnCode;		//指示设备查询是否成功，0为失败, 1为成功，非1为失败
										//如果设备号不存在，则iReturnCode=0

	public BigInteger iSeqNO;			//序号， 因为一次查询的资源较多，所以要分包上报，当iSeqNO= 0的时候表示后面的资源为最后一包上报
	public BigInteger iTotalNum;		//一包上报的资源数量		
	public AsnEmsIfGetNodeByDevIDAckSeqOf oNodeTabSet = new AsnEmsIfGetNodeByDevIDAckSeqOf();
	public AsnEmsIfGetNodeByDevIDAck() { }
	public AsnEmsIfGetNodeByDevIDAck(AsnEmsIfGetNodeByDevIDAck other) {
		this.copy(other);							
	}
}
