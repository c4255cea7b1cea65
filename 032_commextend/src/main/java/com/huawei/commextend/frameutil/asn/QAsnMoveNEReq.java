/*
 * A request of four BigInteger fields: a user id, an NE id, and a destination process id and
 * handle.
 */
package com.huawei.commextend.frameutil.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class QAsnMoveNEReq extends BaseFStruct{
	public BigInteger userID;
	public BigInteger neID;
	public BigInteger dstProcID;
	public BigInteger dstProcHandle;

	public QAsnMoveNEReq() {
	}

	public QAsnMoveNEReq(final QAsnMoveNEReq arg) {
		this.copy(arg);
	}
}
