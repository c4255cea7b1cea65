/*
 * Pairs a stage with a state value; each NE's AsnNEForbidConfigRecord carries a list of these as
 * its stateList.
 */
package com.huawei.trans.fasn.asn_security.ems_security.asnsecurity;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * @ClassName: AsnForbidState
 */
@NiClass
public class AsnForbidState extends BaseFStruct {

	/**
	 * 当前业务所在的阶段
	 */
	public int stage;

	public int state;

	public AsnForbidState() {
	}
	
	public AsnForbidState(AsnForbidState that) {
		super();
		copy(that);
	}

}
