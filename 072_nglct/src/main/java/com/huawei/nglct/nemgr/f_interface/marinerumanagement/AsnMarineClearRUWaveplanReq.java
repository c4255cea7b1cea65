package com.huawei.nglct.nemgr.f_interface.marinerumanagement;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import java.math.BigInteger;

/**
 * The marine clear ruwaveplan req message (fields in encoding order).
 */
@NiClass
public class AsnMarineClearRUWaveplanReq extends BaseFStruct
{
	/**
	 * All six fields start null; they go out in declaration order, so reordering them changes the
	 * encoded message.
	 */
	public BigInteger lineId;
	public BigInteger userId;
	public BigInteger neId;
	public BigInteger wpId;
	public BigInteger mode;
	public byte[] address;

	public AsnMarineClearRUWaveplanReq()
	{
	}
}
