/*
 * Holds one request item: a service identifier, an object identifier, two type codes, a CC flag
 * and an optional extended attribute list. The FStruct methods convert it to and from an encoded
 * sequence. serialize and deserialize walk the fields in the same fixed order, so that order is
 * the wire layout and both methods must change together. print renders the same fields as indented
 * text, and toString captures that text. The int fields start at -1 and keep that value when the
 * decoder yields no integer.
 */
package com.huawei.network.qasn.m_q_pms_e2e;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * Request item for enabling basic Ethernet OAM on an object
 *
 */

public class QAsnEnableBasicEthOAM implements FStruct{
	/**
	 * Service FDN to which the object belongs
	 */
	public byte[] serviceFDN;
	/**
	 * Object FDN of the object
	 */
	public QAsnUniResID objectFDN = new QAsnUniResID();
	/**
	 * Main type of the stub, <br>
	 * -1 when unspecified
	 */
	public int iMainType = -1;
	/**
	 * Sub-type of the stub, <br>
	 * -1 when unspecified
	 */
	public int iSubType = -1;
	/**
	 * the flag to indicate the enablement of CC, <br>
	 * -1 when unspecified
	 */
	public int iEnableCC = -1;
	/**
	 * the extended attribute list
	 */
	public QAsnNVSList poExAttrList = null;
	/**
	 * Default Constructor
	 */
	public QAsnEnableBasicEthOAM()
	{
	}
	/**
	 * Copy Constructor
	 * @param arg the object to be copied
	 */
	public QAsnEnableBasicEthOAM(QAsnEnableBasicEthOAM arg)
	{
		// The bytes go into a fresh array and objectFDN is rebuilt through its own copy
		// constructor, so changing the copy's bytes does not touch arg. arg.serviceFDN must be
		// non-null here because its length is read.
		this.serviceFDN = new byte[arg.serviceFDN.length];
		System.arraycopy(arg.serviceFDN, 0, this.serviceFDN, 0, arg.serviceFDN.length);
		this.objectFDN = new QAsnUniResID(arg.objectFDN);
		this.iMainType = arg.iMainType;
		this.iSubType = arg.iSubType;
		this.iEnableCC = arg.iEnableCC;
		// poExAttrList stays null in the copy when arg has none, so the copy also leaves the
		// optional element out when serialized.
		if(arg.poExAttrList != null)
		{
			this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
		}
	}
	// -------------------------------------------
	// FStruct interface methods
	// -------------------------------------------
	public void serialize(Encoder enc) throws FStruException
	{
		// The returned number identifies the open sequence and is handed back to finishedBy once
		// all fields are written.
		int seq_nr = enc.serializeSequence();
		enc.serializeOctetString(this.serviceFDN);
		this.objectFDN.serialize(enc);
		// The ints are written even at their -1 default, so an unspecified value travels as -1 and
		// decodes back to -1.
		enc.serializeInteger(BigInteger.valueOf(this.iMainType));
		enc.serializeInteger(BigInteger.valueOf(this.iSubType));
		enc.serializeInteger(BigInteger.valueOf(this.iEnableCC));
		if(this.poExAttrList !=  null)
		{
			// Only a present list is written, preceded by the implicit tag built from (2,0).
			// deserialize looks for that same tag to decide whether the list exists.
			enc.setNextImplicit(Encoder.buildTag(2,0));
			this.poExAttrList.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}
	
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		this.serviceFDN = dec.deserializeOctetString();
		this.objectFDN.deserialize(dec);
		// A null integer leaves the field at its current value, which is -1 on a fresh object.
		BigInteger bi = dec.deserializeInteger();
		if (null != bi)
		{
			this.iMainType = bi.intValue();
		}
		BigInteger bi1 = dec.deserializeInteger();
		if (null != bi1)
		{
			this.iSubType = bi1.intValue();
		}
		BigInteger bi2 = dec.deserializeInteger();
		if (null != bi2)
		{
			this.iEnableCC = bi2.intValue();
		}
        // When isNextOptional returns false, the next element carries the (2,0) tag, so a new list
        // is built and read. Otherwise poExAttrList keeps its earlier value, which is null on a
        // fresh object.
        if(!dec.isNextOptional(Decoder.buildTag(2,0)))
        {
        	poExAttrList = new QAsnNVSList();
        	dec.setNextImplicit(Decoder.buildTag(2,0));
        	poExAttrList.deserialize(dec);
        } 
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
		this.objectFDN.print(os,indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii)
		{
			os.print(' ');
		}
		os.print("iMainType = ");
		os.print(this.iMainType);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii)
		{
			os.print(' ');
		}
		os.print("iSubType = ");
		os.print(this.iSubType);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii)
		{
			os.print(' ');
		}
		os.print("iEnableCC = ");
		os.print(this.iEnableCC);
		os.println(',');
		// The list line is printed only when the list is present. It ends with a newline instead
		// of a comma because it is the last field.
		if(this.poExAttrList !=  null)
		{
			for (int ii = 0; ii < indent + 2; ++ii)
			{
				os.print(' ');
			}
			os.print("poExAttrList = ");
			this.poExAttrList.print(os, indent + 2);
			os.println();
		}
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
		// print writes into an in-memory buffer. Closing the PrintStream flushes it, and the bytes
		// are then turned into a String with the platform default charset.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);

		this.print(ps);

		ps.close();

		return baos.toString();
	}
}
