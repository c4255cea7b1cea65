/*
 * Pairs an int cpType with an event ID list as one ASN.1 SEQUENCE that can be encoded, decoded or
 * printed. serialize writes the integer first and the list second, and deserialize reads them back
 * in that same order. Reordering either method breaks decoding of data written by the other.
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
public class QAsnExPfmCPSupportEvt
	implements FStruct
{
	/**
	 *Constructor
	 */
	public QAsnExPfmCPSupportEvt()
	{
		super();
	}

	/**
	 *Constructor withe copy factory
	 *@param arg the QAsnExPfmCPSupportEvt object whose data will be copied
	 */
	public QAsnExPfmCPSupportEvt(QAsnExPfmCPSupportEvt arg)
	{
		super();
		// cpType is a primitive, so plain assignment copies it, while evtList gets a new list from
		// its copy constructor.
		cpType = arg.cpType;
		evtList = new QAsnExPfmEventIDList(arg.evtList);
	}

	public void serialize(Encoder enc) throws FStruException
	{
		final int seq_nr = enc.serializeSequence();
		enc.serializeInteger(cpType);
		evtList.serialize(enc);
		enc.finishedBy(seq_nr);
	}
	
	public void deserialize(Decoder dec) throws FStruException
	{
		final int seq_nr = dec.deserializeSequence();
		cpType = dec.deserializeIntegerAsInt();
		evtList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}
	
	public void print(PrintStream os,int indent)
	{
		os.println("-- asn file name: QAsnExPfmCPSupportEvt --");
		os.println("{ -- SEQUENCE --");
		for(int ii=0;ii<indent+2;ii++)
			os.print(' ');
		os.print("cpType = ");
		// cpType is printed as a raw decimal int, with no mapping to a name.
		os.print(cpType);
		os.println(',');
		for(int ii=0;ii<indent+2;ii++)
			os.print(' ');
		os.print("evtList = ");
		evtList.print(os,indent+2);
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
	public QAsnExPfmEventIDList evtList = new QAsnExPfmEventIDList();
}
