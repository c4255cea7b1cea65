/*
 * Request to set an RU's branch and trunk wave-plan values, addressed by line, user and NE IDs,
 * with a mode and an address.
 */
package com.huawei.nglct.nemgr.f_interface.marinerumanagement;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import java.math.BigInteger;

/**
 * The marine set ruwaveplan idreq message (fields in encoding order).
 */
@NiClass
public class AsnMarineSetRUWaveplanIDReq extends BaseFStruct
{
	public BigInteger lineId;
	public BigInteger userId;
	public BigInteger neId;
	public BigInteger branchWPValue;
	public BigInteger trunkWPValue;
	public BigInteger mode;
	/**
	 * Raw bytes; this is the only field that is not an integer.
	 */
	public byte[] address;

	public AsnMarineSetRUWaveplanIDReq()
	{
	}
}
