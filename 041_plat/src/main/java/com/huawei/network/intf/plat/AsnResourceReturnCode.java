/*
 * Holds a resource DN byte string and an integer return code as one SEQUENCE. serialize and
 * deserialize handle both fields in the same fixed order. print and toString render them as
 * indented text.
 */
package com.huawei.network.intf.plat;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;

public class AsnResourceReturnCode implements net.quarania.fstru.FStruct {

	
	public byte[] strResDN;
	public java.math.BigInteger iReturnCode;
	
	
	public AsnResourceReturnCode()
	{
	}
	
	
	/**
	 * Copies the byte array so the two objects do not share it, while iReturnCode is shared
	 * because BigInteger is immutable; arg.strResDN must be non-null.
	 */
	public AsnResourceReturnCode(AsnResourceReturnCode arg)
	{
		strResDN = new byte[arg.strResDN.length];
		java.lang.System.arraycopy(arg.strResDN, 0, strResDN , 0, arg.strResDN.length);
		iReturnCode = arg.iReturnCode;
	}
	
	
	public void serialize(Encoder enc) throws net.quarania.fstru.FStruException
	{
		// seq_nr pairs this opening with the finishedBy call below; the field order here must
		// match the order deserialize reads them.
		int seq_nr = enc.serializeSequence();
		enc.serializeOctetString(strResDN);
		enc.serializeInteger(iReturnCode);
		enc.finishedBy(seq_nr);
	}
	
	
	public void deserialize(Decoder dec) throws net.quarania.fstru.FStruException
	{
		int seq_nr = dec.deserializeSequence();
		strResDN = dec.deserializeOctetString();
		iReturnCode = dec.deserializeInteger();
		dec.finishedBy(seq_nr);
	}
	
	
	public void print(java.io.PrintStream os, int indent)
	{ 
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii<indent+2; ii++) os.print(' ');
		os.print("strResDN = ");
		os.print(net.quarania.util.FStruFormat.convertToString(strResDN));
		os.println(',');
		for (int ii = 0; ii<indent+2; ii++) os.print(' ');
		os.print("iReturnCode = ");
		os.print(iReturnCode.toString());
		os.println();
		for (int ii = 0; ii<indent; ii++) os.print(' ');
		// No newline follows the brace, so an enclosing print can append ',' or a line break.
		os.print('}');
	}
	
	
	public void print(java.io.PrintStream os)
	{
		print(os, 0); 
	}

	@Override
	public String toString() {
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}
