/*
 * Describes one performance data record as an ASN.1 SEQUENCE: a monitored object, optional start
 * and end times, two ints and an octet string. It can be encoded, decoded or printed. startTime
 * and endTime are optional: null means absent, serialize and print skip them, and deserialize
 * fills them only when the decoder finds their tags. The two times carry implicit tags built from
 * (2,0) and (2,1). Each tag is set immediately before its field in both serialize and deserialize,
 * so the two methods must stay in step.
 */
package com.huawei.nglct.nemgr.q_interface.performance;

import com.huawei.nglct.nemgr.q_interface.common.QAsnDateTimeType;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 *ASN sequence defination.
 */
@Deprecated
public class QAsnExPfmDataRecord
	implements FStruct
{
	/**
	 *Constructor
	 */
	public QAsnExPfmDataRecord()
	{
		super();
	}

	/**
	 *Constructor withe copy factory
	 *@param arg the QAsnExPfmDataRecord object whose data will be copied
	 */
	public QAsnExPfmDataRecord(QAsnExPfmDataRecord arg)
	{
		// value is copied into a new array, but arg.value must be non-null or this throws
		// NullPointerException. startTime and endTime go through the QAsnDateTimeType copy
		// constructor only when they are non-null; otherwise they stay null.
		super();
		moObj = new QAsnExPfmMonObj(arg.moObj);
		startTime = arg.startTime == null ? null : new QAsnDateTimeType(arg.startTime);
		endTime = arg.endTime == null ? null : new QAsnDateTimeType(arg.endTime);
		period = arg.period;
		evtID = arg.evtID;
		value = new byte[arg.value.length];
		System.arraycopy(arg.value,0, value,0, arg.value.length);
	}

	public void serialize(Encoder enc) throws FStruException
	{
		final int seq_nr = enc.serializeSequence();
		moObj.serialize(enc);
		if(startTime!=null)
		{
			// setNextImplicit applies to the element written next, so it must come right before
			// startTime.serialize. Both times have the same type, and their distinct tags are what
			// let a decoder tell which one is present when only one is sent.
			enc.setNextImplicit(Encoder.buildTag(2,0));
			startTime.serialize(enc);
		}
		if(endTime!=null)
		{
			enc.setNextImplicit(Encoder.buildTag(2,1));
			endTime.serialize(enc);
		}
		enc.serializeInteger(period);
		enc.serializeInteger(evtID);
		enc.serializeOctetString(value);
		enc.finishedBy(seq_nr);
	}
	
	public void deserialize(Decoder dec) throws FStruException
	{
		final int seq_nr = dec.deserializeSequence();
		moObj.deserialize(dec);
		// When isNextOptional reports the (2,0) field absent, startTime is left untouched, so a
		// reused record keeps whatever value it held before instead of becoming null.
		if(!dec.isNextOptional(Decoder.buildTag(2,0)))
		{
			startTime = new QAsnDateTimeType();
			dec.setNextImplicit(Decoder.buildTag(2,0));
			startTime.deserialize(dec);
		}
		if(!dec.isNextOptional(Decoder.buildTag(2,1)))
		{
			endTime = new QAsnDateTimeType();
			dec.setNextImplicit(Decoder.buildTag(2,1));
			endTime.deserialize(dec);
		}
		// period, evtID and value are not optional and are read in exactly the order serialize
		// writes them.
		period = dec.deserializeIntegerAsInt();
		evtID = dec.deserializeIntegerAsInt();
		value = dec.deserializeOctetString();
		dec.finishedBy(seq_nr);
	}
	
	public void print(PrintStream os,int indent)
	{
		os.println("-- asn file name: QAsnExPfmDataRecord --");
		os.println("{ -- SEQUENCE --");
		for(int ii=0;ii<indent+2;ii++)
			os.print(' ');
		os.print("moObj = ");
		moObj.print(os,indent+2);
		os.println(',');
		if(startTime!=null)
		{
			for(int ii=0;ii<indent+2;ii++)
				os.print(' ');
			os.print("startTime = ");
			startTime.print(os,indent+2);
		}
		os.println(',');
		if(endTime!=null)
		{
			for(int ii=0;ii<indent+2;ii++)
				os.print(' ');
			os.print("endTime = ");
			endTime.print(os,indent+2);
		}
		os.println(',');
		for(int ii=0;ii<indent+2;ii++)
			os.print(' ');
		os.print("period = ");
		os.print(period);
		os.println(',');
		for(int ii=0;ii<indent+2;ii++)
			os.print(' ');
		os.print("evtID = ");
		os.print(evtID);
		os.println(',');
		for(int ii=0;ii<indent+2;ii++)
			os.print(' ');
		os.print("value = ");
		try
		{
			// The bytes are written through FormatedOutputStream. If that throws IOException, a
			// placeholder is printed instead, and the method still finishes with the newline and
			// closing brace.
			new FormatedOutputStream(os).write(value);
		}
		catch(IOException ex)
		{
			os.print("( unprintable OCTET STRING value )");
		}
		os.println();
		for(int ii=0;ii<indent;ii++)
			os.print(' ');
		os.print('}');
	}
	
	public void print(PrintStream os)
	{
			print(os,0);
	}
	
	public QAsnExPfmMonObj moObj = new QAsnExPfmMonObj();
	/**
	 * Stays null until set or decoded, and serialize and print skip the field while it is null.
	 */
	public QAsnDateTimeType startTime = null;
	public QAsnDateTimeType endTime = null;
	public int period;
	public int evtID;
	public byte[] value;
}
