/*
 * Describes one monitored object by its AsnPfmMonObjID plus five numeric fields: mainType,
 * subType, monitor, rpt15m and rpt24h. The numbers stay null until set, while objID starts as a
 * fresh instance.
 */
package com.huawei.trans.fasn.asn_perform.ems_perform;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * message type AsnPfmBsMonObj
 */
@NiClass
public class AsnPfmBsMonObj extends BaseFStruct{
	public AsnPfmMonObjID objID =new AsnPfmMonObjID();
	public BigInteger mainType;
	public BigInteger subType;
	public BigInteger monitor;
	public BigInteger rpt15m;
	public BigInteger rpt24h;
	
	public AsnPfmBsMonObj(){
	}
	
	public AsnPfmBsMonObj(final AsnPfmBsMonObj asnObj){
		this.copy(asnObj);
	}
}
