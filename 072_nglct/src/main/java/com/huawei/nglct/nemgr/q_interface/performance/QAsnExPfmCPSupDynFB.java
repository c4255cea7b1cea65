/*
 * Holds a monitored object and a tag list as one ASN.1 SEQUENCE, and can encode it, decode it or
 * print it as indented text. serialize and deserialize both handle moID first and fbList second,
 * between opening and closing the sequence, so the two methods must keep the same field order for
 * data to round-trip. print writes each field at indent+2 and ends with the closing brace at the
 * caller's indent, without a newline, so the enclosing printer decides what follows.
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
public class QAsnExPfmCPSupDynFB
	implements FStruct
{
	/**
	 *Constructor
	 */
	public QAsnExPfmCPSupDynFB()
	{
		super();
	}

	/**
	 *Constructor withe copy factory
	 *@param arg the QAsnExPfmCPSupDynFB object whose data will be copied
	 */
	public QAsnExPfmCPSupDynFB(QAsnExPfmCPSupDynFB arg)
	{
		super();
		// Each field gets a new object built by its own copy constructor, so this record does not
		// share the moID and fbList objects with arg.
		moID = new QAsnExPfmMonObj(arg.moID);
		fbList = new QAsnExPfmFBTagList(arg.fbList);
	}

	public void serialize(Encoder enc) throws FStruException
	{
		final int seq_nr = enc.serializeSequence();
		moID.serialize(enc);
		fbList.serialize(enc);
		enc.finishedBy(seq_nr);
	}
	
	public void deserialize(Decoder dec) throws FStruException
	{
		final int seq_nr = dec.deserializeSequence();
		moID.deserialize(dec);
		fbList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}
	
	public void print(PrintStream os,int indent)
	{
		os.println("-- asn file name: QAsnExPfmCPSupDynFB --");
		os.println("{ -- SEQUENCE --");
		for(int ii=0;ii<indent+2;ii++)
			os.print(' ');
		os.print("moID = ");
		moID.print(os,indent+2);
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
	
	public QAsnExPfmMonObj moID = new QAsnExPfmMonObj();
	public QAsnExPfmFBTagList fbList = new QAsnExPfmFBTagList();
}
