/*
 * Carries three integers, iUserID, iDevID and iVlanID, and writes them as one encoded SEQUENCE,
 * reads them back, or prints them as indented text. serialize and deserialize handle the fields in
 * the same fixed order, so reordering one without the other breaks decoding.
 */
package com.huawei.network.qasn.m_q_ip_vlan;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmlL2GetPortReq implements FStruct
{
	/**
	 * elements
	 */
	public BigInteger iUserID;
	public BigInteger iDevID;
	public BigInteger iVlanID;
	
	/**
	 * constructor with no values
	 */
	public AsnEmlL2GetPortReq()
	{}
		
	/**
	 * copy constructor
	 */
	public AsnEmlL2GetPortReq(AsnEmlL2GetPortReq arg)
	{
		// Copies references only; BigInteger values are immutable, so the copy and arg stay
		// independent.
		iUserID = arg.iUserID;
		iDevID = arg.iDevID;
		iVlanID = arg.iVlanID;
	}

	/**
	 * serialization
	 */
	public void serialize (Encoder enc) throws FStruException
	{
		// seq_nr ties the closing finishedBy call to the SEQUENCE opened here.
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(iUserID);
		enc.serializeInteger(iDevID);
		enc.serializeInteger(iVlanID);
		enc.finishedBy(seq_nr);
	}
	/**
	 * deserialization
	 */
	public void deserialize (Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		iUserID = dec.deserializeInteger();
		iDevID = dec.deserializeInteger();
		iVlanID = dec.deserializeInteger();
		dec.finishedBy(seq_nr);
	}
	/**
	 * printing
	 */
	public void print(PrintStream os, int indent)
	{
		// Each field is dereferenced, so a null field throws NullPointerException with the output
		// half written. With indent 0, fields sit two spaces in, one per line, with a comma after
		// all but the last. The closing brace is at column 0 with no newline after it.
		os.println("{ -- SEQUENCE --");
		for (int ii=0;ii < indent + 2;ii++) {
			os.print(' ');
		}
		os.print("iUserID = ");
		os.print(iUserID.toString());
		os.println(',');
		for (int ii=0;ii < indent + 2;ii++) {
			os.print(' ');
		}
		os.print("iDevID = ");
		os.print(iDevID.toString());
		os.println(',');
		for (int ii=0;ii < indent + 2;ii++) {
			os.print(' ');
		}
		os.print("iVlanID = ");
		os.print(iVlanID.toString());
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
	
	/**
	 * Renders through print at indent 0 into memory, so the text ends with "}" and no trailing
	 * newline.
	 */
	public String toString ()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);

		print(ps);
		ps.close();
		
		return baos.toString();
	}
	
}
