/*
 * Groups two integers, iBridgeVID and iPeVID, with a byte string strCeVIDLst. It encodes them as
 * one SEQUENCE, decodes them in the same order, or prints them as indented text.
 * AsnIsolatedUserVIDList handles a list of these by calling the same methods on each element.
 * Changing the field order here therefore changes the wire form of every such list.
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

public class AsnIsolatedUserVID implements FStruct
{
	/**
	 * elements
	 */
	public BigInteger iBridgeVID;
	public BigInteger iPeVID;
	public byte[] strCeVIDLst;
	
	/**
	 * constructor with no values
	 */
	public AsnIsolatedUserVID()
	{}
		
	/**
	 * copy constructor
	 */
	public AsnIsolatedUserVID(AsnIsolatedUserVID arg)
	{
		iBridgeVID = arg.iBridgeVID;
		iPeVID = arg.iPeVID;
		// The byte array is duplicated so the copy owns its bytes; a null arg.strCeVIDLst throws
		// NullPointerException.
		strCeVIDLst = new byte[arg.strCeVIDLst.length];
		System.arraycopy(arg.strCeVIDLst,0,strCeVIDLst,0,arg.strCeVIDLst.length);
	}

	/**
	 * serialization
	 */
	public void serialize (Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(iBridgeVID);
		enc.serializeInteger(iPeVID);
		// The whole byte string goes out as one octet string; deserialize replaces the strCeVIDLst
		// reference with the array the decoder returns.
		enc.serializeOctetString(strCeVIDLst);
		enc.finishedBy(seq_nr);
	}
	/**
	 * deserialization
	 */
	public void deserialize (Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		iBridgeVID = dec.deserializeInteger();
		iPeVID = dec.deserializeInteger();
		strCeVIDLst = dec.deserializeOctetString();
		dec.finishedBy(seq_nr);
	}
	/**
	 * printing
	 */
	public void print(PrintStream os, int indent)
	{
		// All three fields must be non-null. At indent 2, as used inside AsnIsolatedUserVIDList,
		// field lines start four spaces in and the closing brace two.
		os.println("{ -- SEQUENCE --");
		for (int ii=0;ii < indent + 2;ii++) {
			os.print(' ');
		}
		os.print("iBridgeVID = ");
		os.print(iBridgeVID.toString());
		os.println(',');
		for (int ii=0;ii < indent + 2;ii++) {
			os.print(' ');
		}
		os.print("iPeVID = ");
		os.print(iPeVID.toString());
		os.println(',');
		for (int ii=0;ii < indent + 2;ii++) {
			os.print(' ');
		}
		os.print("strCeVIDLst = ");
		os.print(FStruFormat.convertToString(strCeVIDLst));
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
