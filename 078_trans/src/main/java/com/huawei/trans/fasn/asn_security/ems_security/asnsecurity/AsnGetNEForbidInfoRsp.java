/*
 * Pairs an overall AsnSingleReturn result with a list of per-NE AsnNEForbidConfigRecord entries;
 * the no-arg constructor leaves both fields as fresh empty objects rather than null, so callers
 * can fill them in directly.
 */
package com.huawei.trans.fasn.asn_security.ems_security.asnsecurity;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * @ClassName: AsnGetNEForbidInfoRsp
 */
@NiClass
public class AsnGetNEForbidInfoRsp extends BaseFStruct {

	/**
	 * 操作结果
	 */
	public AsnSingleReturn result = new AsnSingleReturn();

	/**
	 * 每个NE的禁止操作信息 
	 */
	public AsnNEForbidConfigRecordList neForbidConfigList = new AsnNEForbidConfigRecordList();

	public AsnGetNEForbidInfoRsp() {
	}

	public AsnGetNEForbidInfoRsp(AsnGetNEForbidInfoRsp that) {
		super();
		copy(that);
	}

}
