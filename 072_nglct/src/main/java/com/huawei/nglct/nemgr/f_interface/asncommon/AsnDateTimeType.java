/*
 * Holds a calendar date and time as six ints, encoded as a fixed SEQUENCE of six INTEGERs in the
 * order year, month, day, hour, minute, second. No method checks ranges, so a value such as month
 * 13 passes through encoding, decoding and printing unchanged. serialize and deserialize must
 * agree on the field order because the fields are matched by position only.
 */
package com.huawei.nglct.nemgr.f_interface.asncommon;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnDateTimeType
implements FStruct {

	public int          year;
	public int          month;
	public int          day;
	public int          hour;
	public int          minute;
	public int          second;

	public              AsnDateTimeType(){
		super();
	}

	/**
	 * All fields are primitives, so the copy shares nothing with arg.
	 */
	public              AsnDateTimeType(AsnDateTimeType arg){
		super();
		this.year = arg.year;
		this.month = arg.month;
		this.day = arg.day;
		this.hour = arg.hour;
		this.minute = arg.minute;
		this.second = arg.second;
	}

	/**
	 * Writes the six fields as INTEGERs between the opening and closing of one sequence.
	 */
	public void         serialize(Encoder enc) throws FStruException {
		int seq_nr;
		seq_nr = enc.serializeSequence();
		enc.serializeInteger(year);
		enc.serializeInteger(month);
		enc.serializeInteger(day);
		enc.serializeInteger(hour);
		enc.serializeInteger(minute);
		enc.serializeInteger(second);
		enc.finishedBy(seq_nr);
	}

	/**
	 * Reads the fields back in the same order serialize wrote them; a different order would swap
	 * values silently.
	 */
	public void         deserialize(Decoder dec) throws FStruException {
		int seq_nr;
		seq_nr = dec.deserializeSequence();
		year = dec.deserializeIntegerAsInt();
		month = dec.deserializeIntegerAsInt();
		day = dec.deserializeIntegerAsInt();
		hour = dec.deserializeIntegerAsInt();
		minute = dec.deserializeIntegerAsInt();
		second = dec.deserializeIntegerAsInt();
		dec.finishedBy(seq_nr);
	}

	/**
	 * With indent 0, prints the two header lines, then each field on its own line indented two
	 * spaces, such as "  hour = 9,". The last field has no comma, and the closing brace follows at
	 * column 0.
	 */
	public void         print(PrintStream os, int indent){
		os.println("-- asn file name: AsnDateTimeType --");
		os.println ("{ -- SEQUENCE --");
		for (int ii=0; ii < indent+2; ii++) os.print(' ');
		os.print ("year = ");
		os.print (year);
		os.println(',');
		for (int ii=0; ii < indent+2; ii++) os.print(' ');
		os.print ("month = ");
		os.print (month);
		os.println(',');
		for (int ii=0; ii < indent+2; ii++) os.print(' ');
		os.print ("day = ");
		os.print (day);
		os.println(',');
		for (int ii=0; ii < indent+2; ii++) os.print(' ');
		os.print ("hour = ");
		os.print (hour);
		os.println(',');
		for (int ii=0; ii < indent+2; ii++) os.print(' ');
		os.print ("minute = ");
		os.print (minute);
		os.println(',');
		for (int ii=0; ii < indent+2; ii++) os.print(' ');
		os.print ("second = ");
		os.print (second);
		os.println();
		for (int ii=0; ii < indent; ii++) os.print(' ');
		os.print   ('}');
	}

	public void         print(PrintStream os){
		this.print(os, 0);
	}
}
