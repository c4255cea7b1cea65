package com.beldatra.imap.common.asn1.common.check;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * The Class AsnSvrFaultToOtherAckRsp.
 */
@NiClass
public class AsnSvrFaultToOtherAckRsp extends BaseFStruct {

	/**
	 * processStatus :
	 */
	public BigInteger processStatus;

	/**
	 * processPercent :
	 */
	public BigInteger processPercent;

	/**
	 * sucAlmSynIdxLst :
	 */
	
	public @Optional(value = 16, tagClass = 0) AsnSyncIndexList sucAlmSynIdxLst;

	/**
	 * Instantiates a new asn svr fault to other ack rsp.
	 */
	public AsnSvrFaultToOtherAckRsp()
	{
		super();
	}

	/**
	 * Instantiates a new asn svr fault to other ack rsp.
	 * 
	 * @param oOther
	 *            the o other
	 */
	public AsnSvrFaultToOtherAckRsp(AsnSvrFaultToOtherAckRsp oOther)
	{
		super();
		// Copies oOther, including sucAlmSynIdxLst, which may be absent because it is marked
		// optional.
		copy(oOther);
	}
}
