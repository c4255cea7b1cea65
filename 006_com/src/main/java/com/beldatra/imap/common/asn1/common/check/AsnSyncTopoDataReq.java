package com.beldatra.imap.common.asn1.common.check;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.beldatra.imap.common.asn1.common.create.AsnDeviceInfoList;
import com.beldatra.imap.common.asn1.common.license.AsnLinkInfoList;
import com.beldatra.imap.common.asn1.common.oper.AsnNodeInfoList;

import java.math.BigInteger;

/**
 * The Class AsnSyncTopoDataReq.
 */
@NiClass
public class AsnSyncTopoDataReq extends BaseFStruct {

	/**
	 * oSyncSubmapIDList :
	 */
	public AsnSubmapIDList oSyncSubmapIDList = new AsnSubmapIDList();

	/**
	 * oSyncType :
	 */
	public BigInteger oSyncType;

	/**
	 * oSubmapInfo :
	 */
	public AsnSubmapInfoList oSubmapInfo = new AsnSubmapInfoList();

	/**
	 * oNodeInfo :
	 */
	public AsnNodeInfoList oNodeInfo = new AsnNodeInfoList();

	/**
	 * oLinkInfo :
	 */
	public AsnLinkInfoList oLinkInfo = new AsnLinkInfoList();

	/**
	 * oDeviceInfo :
	 */
	public AsnDeviceInfoList oDeviceInfo = new AsnDeviceInfoList();

	/**
	 * Instantiates a new asn sync topo data req.
	 */
	public AsnSyncTopoDataReq()
	{
		// The four lists start empty rather than null, while oSyncType starts as null.
		super();
	}

	/**
	 * Instantiates a new asn sync topo data req.
	 * 
	 * @param oOther
	 *            the o other
	 */
	public AsnSyncTopoDataReq(AsnSyncTopoDataReq oOther)
	{
		super();
		// Copies all six fields from oOther, replacing the empty lists created by the field
		// initializers.
		copy(oOther);
	}
}
