/*
 * Holds a PM start and end time record of neID, period, optional startTime and stopTime, and
 * result, and moves it through the fstru Encoder and Decoder as one sequence. The order on the
 * wire is neID, period, startTime tagged (2, 1), stopTime tagged (2, 2), then result. deserialize
 * reads back in the same order and uses the same tags. print writes the fields in that order as
 * indented text.
 */
package com.huawei.nglct.nemgr.q_interface.performance;

import com.huawei.nglct.nemgr.q_interface.common.QAsnDateTimeType;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * PM起始与结束时间信息
 */


@Deprecated public class QAsnExPfmBsMonTime implements FStruct
{
    public int                  neID                           ;
	public int	                period							;	
	public QAsnDateTimeType	    startTime						= null;	
	public QAsnDateTimeType	    stopTime						= null;
    public int                  result                         ;    
	public QAsnExPfmBsMonTime()
	{
	}

	public QAsnExPfmBsMonTime(QAsnExPfmBsMonTime arg)
	{
		neID = arg.neID;
		period = arg.period;
		// New date-time objects are built from the source's values, so the copy does not hold the
		// source's instances; a null stays null.
		startTime = (arg.startTime == null) ? null : new QAsnDateTimeType(arg.startTime);
		stopTime = (arg.stopTime == null) ? null : new QAsnDateTimeType(arg.stopTime);
		result = arg.result;
	}


	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();

		enc.serializeInteger(neID);	

		enc.serializeInteger(period);	

		if( startTime != null )
		
		{
			// startTime goes under the tag built from (2, 1) and stopTime under (2, 2); the
			// decoder tests these same tags to decide whether each value is present.
			enc.setNextImplicit(Encoder.buildTag(2, 1)); 
			
			startTime.serialize(enc);
		
		}

		if( stopTime != null )
		
		{
			enc.setNextImplicit(Encoder.buildTag(2, 2)); 
			
			stopTime.serialize(enc);
		
		}

		// result follows the optional times, so the decoder must make both presence checks before
		// it reads this integer.
		enc.serializeInteger(result);	

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();

		neID = dec.deserializeIntegerAsInt();	

		period = dec.deserializeIntegerAsInt();	

		// startTime is decoded only when isNextOptional returns false for tag (2, 1); otherwise it
		// keeps its current value.
		if ( ! dec.isNextOptional(Decoder.buildTag(2, 1)) ) 
		{
			startTime = new QAsnDateTimeType();
			dec.setNextImplicit(Decoder.buildTag(2, 1)); 
			startTime.deserialize(dec);
	

		}

		if ( ! dec.isNextOptional(Decoder.buildTag(2, 2)) ) 
		{
			stopTime = new QAsnDateTimeType();
			dec.setNextImplicit(Decoder.buildTag(2, 2)); 
			stopTime.deserialize(dec);
	

		}

		// This read follows both optional checks, matching the position where serialize writes
		// result.
		result = dec.deserializeIntegerAsInt();	

		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os,int indent)
	{
		int ii;

		os.println("-- asn file name: QAsnExPfmBsMonTime --");

		os.println("{ -- SEQUENCE --");

        for (ii=0; ii<indent+2; ii++) { os.print(' '); }
		os.print("neID = "); os.print(neID); os.println(',');

		for (ii=0; ii<indent+2; ii++) { os.print(' '); }
		os.print("period = "); os.print(period); os.println(',');


		if (startTime!=null)
		{
			for (ii=0; ii<indent+2; ii++) { os.print(' '); }
			os.print("startTime = ");

			startTime.print(os,indent+2);
		}

		os.println(',');


		if (stopTime!=null)
		{
			for (ii=0; ii<indent+2; ii++) { os.print(' '); }
			os.print("stopTime = ");

			stopTime.print(os,indent+2);
		}

		// The separators after startTime and stopTime are printed even when those fields are null.
		os.println(',');

		for (ii=0; ii<indent+2; ii++) { os.print(' '); }
		// result is the last field, so it gets a newline instead of a comma.
		os.print("result = "); os.print(result);

		os.println();

		for (ii=0; ii<indent; ii++) { os.print(' '); } os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os,0);
	}
}
