/*
 * Holds a date as three ints (year, month, day), encoded as a SEQUENCE of three INTEGERs with no
 * range checks. serialize and deserialize use the same positional order, and print lays out one
 * field per line after a header comment.
 */
package com.huawei.nglct.nemgr.f_interface.asncommon;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnDateType
implements FStruct {

	public int          year;
	public int          month;
	public int          day;

	public              AsnDateType(){
		super();
	}

	/**
	 * Copies the primitive fields, so the new object is independent of arg.
	 */
	public              AsnDateType(AsnDateType arg){
		super();
		this.year = arg.year;
		this.month = arg.month;
		this.day = arg.day;
	}

	public void         serialize(Encoder enc) throws FStruException {
		int seq_nr;
		seq_nr = enc.serializeSequence();
		enc.serializeInteger(year);
		enc.serializeInteger(month);
		enc.serializeInteger(day);
		enc.finishedBy(seq_nr);
	}

	public void         deserialize(Decoder dec) throws FStruException {
		int seq_nr;
		seq_nr = dec.deserializeSequence();
		year = dec.deserializeIntegerAsInt();
		month = dec.deserializeIntegerAsInt();
		day = dec.deserializeIntegerAsInt();
		dec.finishedBy(seq_nr);
	}

	/**
	 * Writes the header comment line first, then the fields; only day ends without a comma.
	 */
	public void         print(PrintStream os, int indent){
		os.println("-- asn file name: AsnDateType --");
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
		os.println();
		for (int ii=0; ii < indent; ii++) os.print(' ');
		os.print   ('}');
	}

	public void         print(PrintStream os){
		this.print(os, 0);
	}
}
