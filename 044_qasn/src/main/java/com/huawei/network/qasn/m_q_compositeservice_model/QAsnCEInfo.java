/*
 * Holds a network element ID, a byte string iCEIP and an interface key, encoded as an fstru
 * sequence in that order with no optional fields. deserialize reads the same order back, print
 * renders each field as an indented line, and toString collects that text.
 */
package com.huawei.network.qasn.m_q_compositeservice_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/* CE信息*/
public class QAsnCEInfo implements FStruct
{
    public int neID;/* CE所在网元ID*/
	public byte[] iCEIP; // CEIP地址
	public QAsnUniResID iCEIfKey; /* CE接口Key*/

	public QAsnCEInfo()
	{
		neID = -1;
		iCEIP = null;
		iCEIfKey = new QAsnUniResID();
	}
	@SuppressWarnings("unused")
	public QAsnCEInfo(QAsnCEInfo arg)
	{
		neID = arg.neID;
		// The byte array is duplicated rather than shared; the key goes through its own copy
		// constructor.
		iCEIP = new byte[arg.iCEIP.length];
	  	System.arraycopy(arg.iCEIP, 0, this.iCEIP, 0, arg.iCEIP.length);
		iCEIfKey = new QAsnUniResID(arg.iCEIfKey); 
	}

	public void serialize(Encoder enc) throws FStruException 
	{ 
		int seq_nr = enc.serializeSequence(); 
		enc.serializeInteger(BigInteger.valueOf(neID));
		// iCEIP is written with no presence check, so it is expected to hold a value before
		// serialize runs.
		enc.serializeOctetString(iCEIP);
		iCEIfKey.serialize(enc); 
		enc.finishedBy(seq_nr); 
	} 

	public void deserialize(Decoder dec) throws FStruException 
	{
		int seq_nr = dec.deserializeSequence(); 
		{
			BigInteger b = dec.deserializeInteger(); 
			// neID keeps its prior value, -1 for a fresh object, when no integer is decoded.
			if (null != b)
				neID = b.intValue();
		}
		// The decoded array replaces any array held before.
		iCEIP = dec.deserializeOctetString(); 
		iCEIfKey.deserialize(dec); 
		dec.finishedBy(seq_nr); 
	} 

	public void print(java.io.PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		int ii;
		for (ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("neID = ");
		os.print(neID);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("iCEIP = ");
		os.print(FStruFormat.convertToString(iCEIP));
        os.println(',');
		for (ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("iCEIfKey = ");
		iCEIfKey.print(os, indent + 2);
		os.println();
		for (ii = 0; ii < indent; ii++) os.print(' ');
		os.print('}');
	}

	public void print(java.io.PrintStream os) {
		print(os, 0);
	}

	public String toString() {
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
