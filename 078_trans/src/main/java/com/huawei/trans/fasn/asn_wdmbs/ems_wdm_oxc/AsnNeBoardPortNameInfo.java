/*
 * Maps an NE, slot and port, given by numeric IDs, to the NE, board and port names, with a result
 * of its own for that lookup.
 */
package com.huawei.trans.fasn.asn_wdmbs.ems_wdm_oxc;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnNeBoardPortNameInfo extends BaseFStruct
{
	public AsnNeBoardPortNameInfo() {
	
	}
	public AsnNeBoardPortNameInfo(AsnNeBoardPortNameInfo other) {
	   copy(other);
	}
    
	
    public BigInteger oneID;
    public BigInteger neID;
    public BigInteger slotID;
    public BigInteger portID;
    public AsnSingleReturn result = new AsnSingleReturn();
	/**
	 * Names are raw byte arrays and stay null until set.
	 */
	public byte[] neName;
	public byte[] boardName;
	public byte[] portName;
}
