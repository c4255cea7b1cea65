/*
 * One per-NE result: neID starts at zero and errorCode is created with the object, so no field is
 * null; AsnSingleReturn here is the network.qasn.asnutil one.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import java.math.BigInteger;

/**
 * 初始化网元数据结果项
 */
@NiClass
public class AsnInitNEDataRspSeqOfSeq extends BaseFStruct {
	public BigInteger neID = BigInteger.ZERO;
	public AsnSingleReturn errorCode = new AsnSingleReturn();

	public AsnInitNEDataRspSeqOfSeq() {
	}

	public AsnInitNEDataRspSeqOfSeq(AsnInitNEDataRspSeqOfSeq other) {
		copy(other);
	}
}
