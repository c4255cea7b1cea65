/*
 * Response to a VSI lookup, made of a binding flag, a VSI name and ID as raw bytes, and a nested
 * result object. serialize writes a sequence of a boolean, two octet strings and the result, and
 * deserialize reads them back in that same order, with the result filling its existing instance.
 * print lays out the four fields one per line, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_ip_neigmpsng;

import com.huawei.network.qasn.m_q_ip_dmf.AsnDmsUtilResult;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnNeVplsGetVsiRsp implements FStruct 
{	
	/** 是否绑定接口 */
	public boolean isBindingIf;
    /** VSI名称 */
	public byte[] strVsiName;
    /** VSI ID */
	public byte[] strVsiID;
	/** 返回结果 */
	public AsnDmsUtilResult oResult;
	
	public AsnNeVplsGetVsiRsp() 
	{
		// Only oResult is created here; strVsiName and strVsiID stay null until deserialize or the
		// caller sets them, and the copy constructor needs them to be non-null.
		oResult = new AsnDmsUtilResult();
	}
	
	public AsnNeVplsGetVsiRsp(AsnNeVplsGetVsiRsp arg) 
	{
		isBindingIf = arg.isBindingIf;
		// Each byte array is copied into a fresh array, so changing one response's bytes does not
		// show in the other.
		strVsiName = new byte[arg.strVsiName.length];
		System.arraycopy(arg.strVsiName, 0, strVsiName, 0, arg.strVsiName.length);
		strVsiID = new byte[arg.strVsiID.length];
		System.arraycopy(arg.strVsiID, 0, strVsiID, 0, arg.strVsiID.length);
		oResult = new AsnDmsUtilResult(arg.oResult);
	}
	
	public void serialize(Encoder enc) throws FStruException 
	{
		int seq_nr;
		seq_nr = enc.serializeSequence();
		
		enc.serializeBoolean(isBindingIf);
		enc.serializeOctetString(strVsiName);
		enc.serializeOctetString(strVsiID);
		// The result goes last, after the three plain fields, and deserialize must read it in the
		// same place.
		oResult.serialize(enc);
		
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException 
	{
		int  					seq_nr;
		seq_nr = dec.deserializeSequence();
		
		isBindingIf = dec.deserializeBoolean();
		strVsiName = dec.deserializeOctetString();
		strVsiID = dec.deserializeOctetString();
		oResult.deserialize(dec);
		
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) 
	{
		int ii;
		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < (indent + 2); ii++)
			os.print(' ');
		os.print("isBindingIf = ");
		os.print(isBindingIf);
		os.println(',');
		for (ii = 0; ii < (indent + 2); ii++)
			os.print(' ');
		os.print("strVsiName = ");
		os.print(FStruFormat.convertToString(strVsiName));
		os.println(',');
		for (ii = 0; ii < (indent + 2); ii++)
			os.print(' ');
		os.print("strVsiID = ");
		os.print(FStruFormat.convertToString(strVsiID));
		os.println(',');
		for (ii = 0; ii < (indent + 2); ii++)
			os.print(' ');
		os.print("oResult = ");
		oResult.print(os, indent + 2);
		os.println();
		for (ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}
	
	public void print(PrintStream os) {
		print(os, 0);
	}
	
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
