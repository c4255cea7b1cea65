/*
 * A response that holds only an error code as a BigInteger.
 */
package com.huawei.commextend.frameutil.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class QAsnMoveNERsp extends BaseFStruct{
	public BigInteger errCode;

	public QAsnMoveNERsp() {
	}

	public QAsnMoveNERsp(final QAsnMoveNERsp arg) {
		this.copy(arg);
	}
}
