/*
 * Keeps current data records as an ASN.1 SEQUENCE OF of QAsnExPfmDataRecord on top of a raw
 * Vector. serialize writes each record in Vector order between opening and closing the sequence.
 * deserialize decodes records until the decoder reports the end and appends each one. Elements of
 * any other type make the casts in serialize and print throw ClassCastException.
 */
package com.huawei.nglct.nemgr.q_interface.performance;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 *ASN sequence of defination.
 */
@Deprecated
public class QAsnExPfmCurDataRecordList
	extends Vector
	implements FStruct
{
	/**
	 *Constructor
	 */
	public QAsnExPfmCurDataRecordList()
	{
		super();
	}

	/**
	 *Constructor withe copy factory; the elements are shared, not cloned.
	 *@param arg the QAsnExPfmCurDataRecordList object whose data will be copied
	 */
	public QAsnExPfmCurDataRecordList(QAsnExPfmCurDataRecordList arg)
	{
		super();
		for(Enumeration e=arg.elements();e.hasMoreElements();)
			addElement((QAsnExPfmDataRecord)e.nextElement());
	}

	public void serialize(Encoder enc) throws FStruException
	{
		final int seq_of_nr = enc.serializeSequenceOf();
		for(Enumeration e=elements();e.hasMoreElements();)
			((QAsnExPfmDataRecord)e.nextElement()).serialize(enc);
		enc.finishedBy(seq_of_nr);
	}
	
	public void deserialize(Decoder dec) throws FStruException
	{
		final int seq_of_nr = dec.deserializeSequenceOf();
		// The loop runs only while the decoder has data left for this SEQUENCE OF, so an empty
		// list decodes to no new records. Records already in the Vector stay ahead of the new
		// ones.
		while(!dec.finishedBy(seq_of_nr)) 
		{
			// A new record is created for each element, so every decoded entry is a separate
			// object with its own optional-time fields.
			final QAsnExPfmDataRecord tmp = new QAsnExPfmDataRecord();
			tmp.deserialize(dec);  
			addElement(tmp);
		}
	}
	
	public void print(PrintStream os,int indent)
	{
		os.println("-- asn file name: QAsnExPfmCurDataRecordList --");
		boolean nonePrinted=true;
		os.println("{ -- SEQUENCE OF --");
		for(Enumeration e=elements();e.hasMoreElements();)
		{
			// The comma line precedes every element but the first, and a newline follows only the
			// last, so the closing brace starts its own line.
			if(!nonePrinted)
				os.println(',');
			nonePrinted=false;
		
			for(int ii=0;ii<indent+2;ii++)
				os.print(' ');
			((QAsnExPfmDataRecord)e.nextElement()).print(os,indent+2);
			if(!e.hasMoreElements())os.println();	
		}
		for(int ii=0;ii<indent;ii++)
			os.print(' ');
		os.print('}');
	}
	
	public void print(PrintStream os)
	{
			print(os,0);
	}
	
}
