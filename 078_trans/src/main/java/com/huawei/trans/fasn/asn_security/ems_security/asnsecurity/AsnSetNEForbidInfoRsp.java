/*
 * Same layout as AsnGetNEForbidInfoRsp: an overall AsnSingleReturn result and a list of per-NE
 * AsnNEForbidConfigRecord entries, both created empty by the no-arg constructor.
 */
package com.huawei.trans.fasn.asn_security.ems_security.asnsecurity;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * @ClassName: AsnSetNEForbidInfoRsp
 */
@NiClass
public class AsnSetNEForbidInfoRsp extends BaseFStruct {

	/**
	 * 操作结果
	 */
	public AsnSingleReturn result = new AsnSingleReturn();

	/**
	 * 每个NE的禁止操作信息 
	 */
	public AsnNEForbidConfigRecordList neForbidConfigList = new AsnNEForbidConfigRecordList();

	public AsnSetNEForbidInfoRsp() {
	}

	public AsnSetNEForbidInfoRsp(AsnSetNEForbidInfoRsp that) {
		super();
		copy(that);
	}

}
