/*
 * Pairs a device integer and a VLAN integer with a QAsnStrList of port names, encoding them as one
 * SEQUENCE, decoding them back, or printing them as indented text. The port list sits between the
 * two integers on the wire. serialize and deserialize must keep that order, since decoding reads
 * fields strictly in sequence.
 */
package com.huawei.network.qasn.m_q_ip_vlan;

import com.huawei.network.qasn.m_q_common.QAsnStrList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmlL2Port2VlanNotify implements FStruct
{
	/**
	 * elements
	 */
	public BigInteger iDevID;
	/**
	 * Initialised here so deserialize and print can call into it on a newly constructed object.
	 */
	public QAsnStrList strPortNameList = new QAsnStrList();
	public BigInteger iVlanID;
	
	/**
	 * constructor with no values
	 */
	public AsnEmlL2Port2VlanNotify()
	{}
		
	/**
	 * copy constructor
	 */
	public AsnEmlL2Port2VlanNotify(AsnEmlL2Port2VlanNotify arg)
	{
		iDevID = arg.iDevID;
		// The port list is duplicated through QAsnStrList's copy constructor. The BigInteger
		// fields are shared, which keeps the copies independent because BigInteger is immutable.
		strPortNameList = new QAsnStrList(arg.strPortNameList);
		iVlanID = arg.iVlanID;
	}

	/**
	 * serialization
	 */
	public void serialize (Encoder enc) throws FStruException
	{
		// seq_nr goes back to finishedBy after all three fields, so the nested list's encoding
		// closes inside this SEQUENCE.
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(iDevID);
		strPortNameList.serialize(enc);
		enc.serializeInteger(iVlanID);
		enc.finishedBy(seq_nr);
	}
	/**
	 * deserialization
	 */
	public void deserialize (Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		iDevID = dec.deserializeInteger();
		strPortNameList.deserialize(dec);
		iVlanID = dec.deserializeInteger();
		dec.finishedBy(seq_nr);
	}
	/**
	 * printing
	 */
	public void print(PrintStream os, int indent)
	{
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
		os.print("strPortNameList = ");
		// The list prints at indent + 2 and stops right after its closing brace, so the comma
		// printed next lands on the same line as that brace.
		strPortNameList.print(os,indent + 2);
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
	
	public String toString ()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);

		print(ps);
		ps.close();
		
		return baos.toString();
	}
	
}
