/*
 * Holds a time of day as three separate ints and encodes them as a sequence of three integers:
 * hour, minute, then second. No range check is applied in either direction, so any int that is set
 * is written and any value the decoder returns is stored.
 */
package com.huawei.nglct.nemgr.f_interface.asncommon;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnTimeType implements FStruct
{
	public int hour;
	public int minute;
	public int	second;
	
	public AsnTimeType ()
	{
	}
	
	public AsnTimeType (AsnTimeType source)
	{
		hour = source.hour;
		minute = source.minute;
		second = source.second;
	}

	public void serialize (Encoder enc) throws FStruException
	{
		// deserialize reads these three integers in this same order, so they must stay aligned.
		int seq_nr = enc.serializeSequence ();
		
		enc.serializeInteger (hour);
		enc.serializeInteger (minute);
		enc.serializeInteger (second);
		
		enc.finishedBy (seq_nr);
	}

	public void deserialize (Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence ();
		
		hour = dec.deserializeIntegerAsInt ();
		minute = dec.deserializeIntegerAsInt ();
		second = dec.deserializeIntegerAsInt ();
		
		dec.finishedBy (seq_nr);
	}

	public void print (PrintStream os, int indent)
	{
		os.println ("-- asn file name: AsnTimeType --");
		os.println ("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++)
			os.print (' ');
		os.print ("hour = ");
		os.print (hour);
		os.println (',');
		for (int ii = 0; ii < indent + 2; ii++)
			os.print (' ');
		os.print ("minute = ");
		os.print (minute);
		os.println (',');
		for (int ii = 0; ii < indent + 2; ii++)
			os.print (' ');
		os.print ("second = ");
		os.print (second);
		// The last field ends with a newline instead of a comma; with indent 0 and a time of
		// 9:05:00 the body lines are "  hour = 9,", "  minute = 5,", "  second = 0", then "}".
		os.println ();
		for (int ii = 0; ii < indent; ii++)
			os.print (' ');
		os.print ('}');
	}

	public void print (PrintStream os)
	{
		this.print (os, 0);
	}
}
