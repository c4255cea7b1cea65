/*
 * Holds one VLAN description as raw bytes with an integer type. It encodes them as a SEQUENCE of
 * an octet string then an integer, decodes them in that order, or prints them as indented text.
 * AsnEmlVlanTypeList builds its SEQUENCE OF from these by calling serialize, deserialize and print
 * on each element.
 */
package com.huawei.network.qasn.m_q_ip_vlan;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnEmlVlanType implements FStruct
{
	/**
	 * elements
	 */
	public byte[] strVlanDesc;
	public BigInteger iVlanType;
	
	/**
	 * constructor with no values
	 */
	public AsnEmlVlanType()
	{}
		
	/**
	 * copy constructor
	 */
	public AsnEmlVlanType(AsnEmlVlanType arg)
	{
		// The byte array is duplicated so the copy owns its bytes; a null arg.strVlanDesc throws
		// NullPointerException.
		strVlanDesc = new byte[arg.strVlanDesc.length];
		System.arraycopy(arg.strVlanDesc,0,strVlanDesc,0,arg.strVlanDesc.length);
		iVlanType = arg.iVlanType;
	}

	/**
	 * serialization
	 */
	public void serialize (Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeOctetString(strVlanDesc);
		enc.serializeInteger(iVlanType);
		enc.finishedBy(seq_nr);
	}
	/**
	 * deserialization
	 */
	public void deserialize (Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		// Reads strictly in the order serialize writes: the description before the type.
		strVlanDesc = dec.deserializeOctetString();
		iVlanType = dec.deserializeInteger();
		dec.finishedBy(seq_nr);
	}
	/**
	 * printing
	 */
	public void print(PrintStream os, int indent)
	{
		// Inside AsnEmlVlanTypeList this runs at the list's indent + 2, after the list has already
		// written the leading spaces. Only the inner field lines and the closing brace use indent.
		os.println("{ -- SEQUENCE --");
		for (int ii=0;ii < indent + 2;ii++) {
			os.print(' ');
		}
		os.print("strVlanDesc = ");
		os.print(FStruFormat.convertToString(strVlanDesc));
		os.println(',');
		for (int ii=0;ii < indent + 2;ii++) {
			os.print(' ');
		}
		os.print("iVlanType = ");
		os.print(iVlanType.toString());
		os.println();
		for (int ii=0;ii < indent;ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os, 0);
	}
	
	public String toString ()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);

		print(ps);
		ps.close();
		
		return baos.toString();
	}
	
}
