/*
 * Request carrying per-NE forbid records plus user and mission ints; unlike the get request it has
 * no separate NE ID list, so getObjList hands out the records themselves.
 */
package com.huawei.trans.fasn.asn_security.ems_security.asnsecurity;

import com.huawei.trans.asn.common.AsnMultiNEUtil;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.util.Vector;

/**
 * @ClassName: AsnSetNEForbidInfoReq
 */
@NiClass
public class AsnSetNEForbidInfoReq extends BaseFStruct implements AsnMultiNEUtil {

	/**
	 * 每个NE的禁止操作信息 
	 */
	public AsnNEForbidConfigRecordList neForbidConfigList = new AsnNEForbidConfigRecordList();

	public int userID;
	
	public int missionID;

	public AsnSetNEForbidInfoReq() {
	}

	public AsnSetNEForbidInfoReq(AsnSetNEForbidInfoReq that) {
		super();
		copy(that);
	}

	/**
	 * The new Vector shares the record objects with neForbidConfigList, so editing a returned
	 * record changes this request, while adding or removing entries does not.
	 */
	@Override
	public Vector<AsnNEForbidConfigRecord> getObjList() {
		return new Vector<AsnNEForbidConfigRecord>(neForbidConfigList);
	}

}
