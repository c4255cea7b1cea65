/*
 * Wraps a user number and a list of QAsnEnableBasicEthOAM items into one encoded sequence. The
 * integer is written first, then the list as a nested sequence-of, and both are read back in the
 * same order. print and toString show both as indented text.
 */
package com.huawei.network.qasn.m_q_pms_e2e;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Request for enabling basic Ethernet OAM
 * 
 *
 */

public class QAsnEnableBasicEthOAMReq implements FStruct{
	/**
	 * User ID of the user
	 */
	public int iUserID = -1;
	/** 
	 * List of QAsnEnableBasicEthOAM data
	 */
	public QAsnEnableBasicEthOAMLst enableBasicEthOAMLst = new QAsnEnableBasicEthOAMLst();
	public QAsnEnableBasicEthOAMReq()
	{
	}
	
	/**
	 * Copy Constructor
	 * @param arg the object to be copied
	 */
	public QAsnEnableBasicEthOAMReq(QAsnEnableBasicEthOAMReq arg)
	{
		this.iUserID = arg.iUserID;
		// The copy gets a new list object, but the list copy constructor shares the item objects
		// with arg.
		this.enableBasicEthOAMLst = new QAsnEnableBasicEthOAMLst(arg.enableBasicEthOAMLst);
	}
	// -------------------------------------------
	// FStruct interface methods
	// -------------------------------------------
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		// iUserID is always written, so its -1 default travels as -1.
		enc.serializeInteger(BigInteger.valueOf(this.iUserID));

		this.enableBasicEthOAMLst.serialize(enc);
	
		enc.finishedBy(seq_nr);
	}
	
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		BigInteger bi = dec.deserializeInteger();
		// A null integer leaves iUserID at its prior value, which is -1 on a fresh object.
		if (null != bi)
		{
			this.iUserID = bi.intValue();
		}
		// The list's deserialize appends, so decoding into an object whose list already has items
		// keeps those items ahead of the decoded ones.
		this.enableBasicEthOAMLst.deserialize(dec);
		
		dec.finishedBy(seq_nr);
	}
	public void print(PrintStream os, int indent)
	{

		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ++ii)
		{
			os.print(' ');
		}
		os.print("iUserID = ");
		os.print(this.iUserID);
		os.println(',');

		for (int ii = 0; ii < indent + 2; ++ii)
		{
			os.print(' ');
		}
		os.print("enableBasicEthOAMLst = ");
		this.enableBasicEthOAMLst.print(os, indent + 2);
		os.println();
		
		for (int ii = 0; ii < indent; ++ii)
		{
			os.print(' ');
		}
		os.print('}');

	}
	public void print(PrintStream os)
	{
		this.print(os, 0);
	}
	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);

		this.print(ps);

		ps.close();

		return baos.toString();
	}
}
