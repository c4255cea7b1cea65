/*
 * Pairs two byte-array identifiers with a QAsnEnableBasicEthOAMAttr block and encodes them as one
 * sequence: serviceFDN, objectFDN, then the nested attribute sequence. deserialize decodes them
 * back in the same order. Unlike the request item, objectFDN here is a plain byte array. print
 * shows the three fields with the attribute block nested two spaces deeper, and toString returns
 * that text.
 */
package com.huawei.network.qasn.m_q_pms_e2e;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * Result of enabling basic Ethernet OAM on an object
 * 
 * 
 */
public class QAsnEnableBasicEthOAMRst implements FStruct{
	/**
	 * Service FDN to which the object <br>
	 * belongs
	 */
	public byte[] serviceFDN;
	/**
	 * Object FDN of the object
	 */
	public byte[] objectFDN;
	/**
	 * enable OAM Attribute information
	 */
	public QAsnEnableBasicEthOAMAttr ethOAMAttr = new QAsnEnableBasicEthOAMAttr();

	public QAsnEnableBasicEthOAMRst()
	{
	}
	/**
	 * Copy Constructor
	 * @param arg the object to be copied
	 */
	public QAsnEnableBasicEthOAMRst(QAsnEnableBasicEthOAMRst arg)
	{
		// Both arrays are copied into new ones, so arg.serviceFDN and arg.objectFDN must be
		// non-null. The attribute block is copied through its own copy constructor.
		this.serviceFDN = new byte[arg.serviceFDN.length];
		System.arraycopy(arg.serviceFDN, 0, this.serviceFDN, 0, arg.serviceFDN.length);
		this.objectFDN = new byte[arg.objectFDN.length];
		System.arraycopy(arg.objectFDN, 0, this.objectFDN, 0, arg.objectFDN.length);
		this.ethOAMAttr = new QAsnEnableBasicEthOAMAttr(arg.ethOAMAttr);
	}
	// -------------------------------------------
	// FStruct interface methods
	// -------------------------------------------
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeOctetString(this.serviceFDN);
		enc.serializeOctetString(this.objectFDN);
		// The attribute block writes its own nested sequence inside this one.
		this.ethOAMAttr.serialize(enc);
		enc.finishedBy(seq_nr);
	}
	
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		this.serviceFDN = dec.deserializeOctetString();
		this.objectFDN = dec.deserializeOctetString();
		// Decodes into the existing ethOAMAttr, so optional attributes missing from the input keep
		// whatever values that object already held.
		this.ethOAMAttr.deserialize(dec);
		dec.finishedBy(seq_nr);
	}
	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ++ii)
		{
			os.print(' ');
		}
		os.print("serviceFDN = ");
		os.print(FStruFormat.convertToString(this.serviceFDN));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii)
		{
			os.print(' ');
		}
		os.print("objectFDN = ");
		os.print(FStruFormat.convertToString(this.objectFDN));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii)
		{
			os.print(' ');
		}
		os.print("ethOAMAttr = ");
		this.ethOAMAttr.print(os, indent + 2);
		// ethOAMAttr is the last field, so a newline replaces the comma before the closing brace.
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
