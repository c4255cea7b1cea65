/*
 * Holds a record of the neID, period, enable and endTimeLimited integers plus optional startTime
 * and endTime date-time values, and converts it to and from an encoded sequence through the fstru
 * Encoder and Decoder. serialize and deserialize must visit the fields in the same order: the four
 * integers first, then startTime under the tag built from (2, 0), then endTime under (2, 1). Each
 * date-time is written only when it is non-null. print renders the same fields as indented text
 * and passes two extra spaces of indent to the nested date-time values.
 */
package com.huawei.nglct.nemgr.q_interface.performance;

import com.huawei.nglct.nemgr.q_interface.common.QAsnDateTimeType;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated public class QAsnExNEMonTimeInfo implements FStruct
{
	public int	                period							;	
	public int	                enable							;	
	/**
	 * Optional, so null leaves startTime out of both the encoding and the printed text; endTime
	 * below follows the same rule.
	 */
	public QAsnDateTimeType	    startTime						= null;	
	public QAsnDateTimeType	    endTime						= null;	
    public int                  neID                           ;
    public int                  endTimeLimited                 ;
	public QAsnExNEMonTimeInfo()
	{
	}

	/**
	 * Copies the integers and builds new date-time objects from the source's startTime and
	 * endTime when present.
	 */
	public QAsnExNEMonTimeInfo(QAsnExNEMonTimeInfo arg)
	{
		neID = arg.neID;
		period = arg.period;
		enable = arg.enable;
		endTimeLimited = arg.endTimeLimited;
		startTime = (arg.startTime != null) ? new QAsnDateTimeType(arg.startTime) : null;
		endTime = (arg.endTime != null) ? new QAsnDateTimeType(arg.endTime) : null;
	}


	public void serialize(Encoder enc) throws FStruException
	{
		// The returned number identifies the open sequence, and finishedBy(seq_nr) at the end
		// closes that same sequence, so every field write has to happen between the two calls.
		int seq_nr = enc.serializeSequence();

		// The wire order is neID, period, enable, endTimeLimited, which differs from the
		// declaration order; deserialize reads in exactly this order, so reordering one side alone
		// shifts every later field.
		enc.serializeInteger(neID);	

		enc.serializeInteger(period);	

		enc.serializeInteger(enable);	

		enc.serializeInteger(endTimeLimited);	

		if( startTime != null )
		
		{
			// The implicit tag applies to the next element written, which lets the decoder tell
			// whether startTime is present; the tag numbers must match the ones tested in
			// deserialize.
			enc.setNextImplicit(Encoder.buildTag(2, 0)); 
			
			startTime.serialize(enc);
		
		}

		if( endTime != null )
		
		{
			enc.setNextImplicit(Encoder.buildTag(2, 1)); 
			
			endTime.serialize(enc);
		
		}

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();

		neID = dec.deserializeIntegerAsInt();	

		period = dec.deserializeIntegerAsInt();	

		enable = dec.deserializeIntegerAsInt();	

		endTimeLimited = dec.deserializeIntegerAsInt();	

		// startTime is decoded only when isNextOptional returns false for its tag; otherwise the
		// field keeps its current value, which is null on a fresh object. The tag is set again
		// before decoding so the value is read under the tag the encoder used.
		if ( ! dec.isNextOptional(Decoder.buildTag(2, 0)) ) 
		{
			startTime = new QAsnDateTimeType();
			dec.setNextImplicit(Decoder.buildTag(2, 0)); 
			startTime.deserialize(dec);
	

		}

		if ( ! dec.isNextOptional(Decoder.buildTag(2, 1)) ) 
		{
			endTime = new QAsnDateTimeType();
			dec.setNextImplicit(Decoder.buildTag(2, 1)); 
			endTime.deserialize(dec);
	

		}

		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os,int indent)
	{
		int ii;

		os.println("-- asn file name: QAsnExNEMonTimeInfo --");

		os.println("{ -- SEQUENCE --");

		// With indent 0, each field line starts with two spaces, for example "  neID = 5,".
		for (ii=0; ii<indent+2; ii++) { os.print(' '); }
		os.print("neID = "); os.print(neID); os.println(',');

		for (ii=0; ii<indent+2; ii++) { os.print(' '); }
		os.print("period = "); os.print(period); os.println(',');

		for (ii=0; ii<indent+2; ii++) { os.print(' '); }
		os.print("enable = "); os.print(enable); os.println(',');

		for (ii=0; ii<indent+2; ii++) { os.print(' '); }
		os.print("endTimeLimited = "); os.print(endTimeLimited); os.println(',');


		if (startTime!=null)
		{
			for (ii=0; ii<indent+2; ii++) { os.print(' '); }
			os.print("startTime = ");

			startTime.print(os,indent+2);
		}

		// This comma line is printed whether or not startTime was present.
		os.println(',');


		if (endTime!=null)
		{
			for (ii=0; ii<indent+2; ii++) { os.print(' '); }
			os.print("endTime = ");

			endTime.print(os,indent+2);
		}

		os.println();

		// The closing brace goes at the caller's indent with no newline after it, so an enclosing
		// print can add its own separator.
		for (ii=0; ii<indent; ii++) { os.print(' '); } os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os,0);
	}
}
