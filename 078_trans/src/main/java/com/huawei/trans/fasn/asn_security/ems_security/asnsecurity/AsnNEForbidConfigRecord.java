/*
 * One NE's forbid configuration: its int ID, a list of AsnForbidState stage and state pairs, and
 * its own AsnSingleReturn error code; AsnNEForbidConfigRecordList gathers these for the get and
 * set messages.
 */
package com.huawei.trans.fasn.asn_security.ems_security.asnsecurity;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * @ClassName: AsnNEForbidConfigRecord
 */
@NiClass
public class AsnNEForbidConfigRecord extends BaseFStruct {

	/**
	 * 禁止操作配置对应的NE
	 */
	public int neID;   

	/**
	 * 禁止操作表配置内容
	 */
	public AsnForbidStateList stateList = new AsnForbidStateList();

	/**
	 * 错误码
	 */
	public AsnSingleReturn errCode = new AsnSingleReturn();

	public AsnNEForbidConfigRecord() {
	}
	
	public AsnNEForbidConfigRecord(AsnNEForbidConfigRecord that) {
		super();
		copy(that);
	}
}
