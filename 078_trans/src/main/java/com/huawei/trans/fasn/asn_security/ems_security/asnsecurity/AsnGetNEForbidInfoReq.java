/*
 * Request carrying a list of NE IDs plus user and mission ints; getObjList exposes those IDs
 * through the AsnMultiNEUtil interface.
 */
package com.huawei.trans.fasn.asn_security.ems_security.asnsecurity;

import com.huawei.trans.asn.common.AsnMultiNEUtil;
import com.huawei.trans.fasn.asn_util.asn_util.AsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;
import java.util.Vector;

/**
 * @ClassName: AsnGetNEForbidInfoReq
 */
@NiClass
public class AsnGetNEForbidInfoReq extends BaseFStruct implements AsnMultiNEUtil {

	/**
	 * NE列表
	 */
	public AsnNEIDList nelist = new AsnNEIDList();

	public int userID;
	
	public int missionID;

	public AsnGetNEForbidInfoReq() {
	}

	public AsnGetNEForbidInfoReq(AsnGetNEForbidInfoReq that) {
		super();
		copy(that);
	}

	/**
	 * Builds a new Vector holding nelist's IDs, so adding or removing on the result leaves nelist
	 * unchanged; an empty nelist yields an empty Vector.
	 */
	@Override
	public Vector<BigInteger> getObjList() {
		return new Vector<BigInteger>(nelist);
	}
}
