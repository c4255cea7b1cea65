/*
 * Pairs an int cpType with a tag list as one ASN.1 SEQUENCE that can be encoded, decoded or
 * printed. The integer comes first and fbList second in both serialize and deserialize, and the
 * two must match for round-tripping. print indents the fields by indent+2 and leaves the caller's
 * line open after the closing brace.
 */
package com.huawei.nglct.nemgr.q_interface.performance;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 *ASN sequence defination.
 */
@Deprecated
public class QAsnExPfmCPSupportFB
	implements FStruct
{
	/**
	 *Constructor
	 */
	public QAsnExPfmCPSupportFB()
	{
		super();
	}

	/**
	 *Constructor withe copy factory
	 *@param arg the QAsnExPfmCPSupportFB object whose data will be copied
	 */
	public QAsnExPfmCPSupportFB(QAsnExPfmCPSupportFB arg)
	{
		super();
		// The int copies by value, and fbList is rebuilt through its copy constructor, so the new
		// object does not hold the same list instance as arg.
		cpType = arg.cpType;
		fbList = new QAsnExPfmFBTagList(arg.fbList);
	}

	public void serialize(Encoder enc) throws FStruException
	{
		final int seq_nr = enc.serializeSequence();
		enc.serializeInteger(cpType);
		fbList.serialize(enc);
		enc.finishedBy(seq_nr);
	}
	
	public void deserialize(Decoder dec) throws FStruException
	{
		final int seq_nr = dec.deserializeSequence();
		// The int is read before the list, matching the write order in serialize.
		cpType = dec.deserializeIntegerAsInt();
		fbList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}
	
	public void print(PrintStream os,int indent)
	{
		os.println("-- asn file name: QAsnExPfmCPSupportFB --");
		os.println("{ -- SEQUENCE --");
		for(int ii=0;ii<indent+2;ii++)
			os.print(' ');
		os.print("cpType = ");
		os.print(cpType);
		os.println(',');
		for(int ii=0;ii<indent+2;ii++)
			os.print(' ');
		os.print("fbList = ");
		fbList.print(os,indent+2);
		os.println();
		for(int ii=0;ii<indent;ii++)
			os.print(' ');
		os.print('}');
	}
	
	public void print(PrintStream os)
	{
			print(os,0);
	}
	
	public int cpType;
	public QAsnExPfmFBTagList fbList = new QAsnExPfmFBTagList();
}
