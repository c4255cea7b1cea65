/*
 * Carries a device integer and a raw VLAN-description byte string, encoding them as one SEQUENCE,
 * decoding them in the same order, or printing them as indented text.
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

public class AsnEmlNeIfVlanTypeReq implements FStruct
{
	/**
	 * elements
	 */
	public BigInteger iDevID;
	public byte[] strVlanDesc;
	
	/**
	 * constructor with no values
	 */
	public AsnEmlNeIfVlanTypeReq()
	{}
		
	/**
	 * copy constructor
	 */
	public AsnEmlNeIfVlanTypeReq(AsnEmlNeIfVlanTypeReq arg)
	{
		iDevID = arg.iDevID;
		// A fresh array lets the copy's bytes change independently of arg; a null arg.strVlanDesc
		// throws NullPointerException here.
		strVlanDesc = new byte[arg.strVlanDesc.length];
		System.arraycopy(arg.strVlanDesc,0,strVlanDesc,0,arg.strVlanDesc.length);
	}

	/**
	 * serialization
	 */
	public void serialize (Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(iDevID);
		// The octet string follows the integer, and deserialize reads them in this order, so both
		// methods must change together.
		enc.serializeOctetString(strVlanDesc);
		enc.finishedBy(seq_nr);
	}
	/**
	 * deserialization
	 */
	public void deserialize (Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		iDevID = dec.deserializeInteger();
		strVlanDesc = dec.deserializeOctetString();
		dec.finishedBy(seq_nr);
	}
	/**
	 * printing
	 */
	public void print(PrintStream os, int indent)
	{
		// Both fields must be set. With indent 4, the field lines start six spaces in and the
		// closing brace four spaces in, with no newline after it.
		os.println("{ -- SEQUENCE --");
		for (int ii=0;ii < indent + 2;ii++) {
			os.print(' ');
		}
		os.print("iDevID = ");
		os.print(iDevID.toString());
		os.println(',');
		for (int ii=0;ii < indent + 2;ii++) {
			os.print(' ');
		}
		os.print("strVlanDesc = ");
		os.print(FStruFormat.convertToString(strVlanDesc));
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
