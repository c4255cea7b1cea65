/*
 * Carries four integer fields and writes them as one fstru sequence in the fixed order neID, pgID,
 * bAdd, bZero, then reads them back in the same order. Every field is written even while it still
 * holds its -1 default, so the OPTIONAL marks drop nothing from the encoding. print lays the
 * fields out one per line, and toString captures that output as a string.
 */
package com.huawei.network.qasn.m_q_atm;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnATMPGPPChgRpt implements FStruct
{
  public int neID = -1;				/* OPTIONAL */
  public int pgID = -1;				/* OPTIONAL */
  public int bAdd = -1;				/* OPTIONAL */
  public int bZero = -1;				/* OPTIONAL */

	 public QAsnATMPGPPChgRpt() {
	 }

	 public QAsnATMPGPPChgRpt(final QAsnATMPGPPChgRpt source)
	 {
		 this.neID = source.neID;
		 this.pgID = source.pgID;
		 this.bAdd = source.bAdd;
		 this.bZero = source.bZero;
	 }

	 public void serialize(final Encoder enc) throws FStruException
	 {
		 // The number returned here pairs this sequence with the finishedBy call that closes it
		 // after the last field.
		 final int seq_nr = enc.serializeSequence();

		 enc.serializeInteger(BigInteger.valueOf(this.neID));
		 enc.serializeInteger(BigInteger.valueOf(this.pgID));
		 enc.serializeInteger(BigInteger.valueOf(this.bAdd));
		 enc.serializeInteger(BigInteger.valueOf(this.bZero));
		 enc.finishedBy(seq_nr);
	 }

	 public void deserialize(final Decoder dec) throws FStruException
	 {
		 final int seq_nr = dec.deserializeSequence();
		 BigInteger neIDValue;
		 BigInteger pgIDValue;
		 BigInteger bAddValue;
		 BigInteger bZeroValue;
		 neIDValue = dec.deserializeInteger();
		 // A null result leaves the field unchanged: -1 on a fresh object, or whatever an earlier
		 // decode or assignment stored. intValue keeps only the low 32 bits of a larger value.
		 if(null != neIDValue)
		 {
			 this.neID = neIDValue.intValue();
		 }
		 pgIDValue = dec.deserializeInteger();
		 if(null != pgIDValue)
		 {
			 this.pgID = pgIDValue.intValue();
		 }
		 bAddValue = dec.deserializeInteger();
		 if(null != bAddValue)
		 {
			 this.bAdd = bAddValue.intValue();
		 }
		 bZeroValue = dec.deserializeInteger();
		 if(null != bZeroValue)
		 {
			 this.bZero = bZeroValue.intValue();
		 }
		 dec.finishedBy(seq_nr);
	 }

	 public void print(final PrintStream os, final int indent)
	 {
		 // The opening line is not indented because the caller has already printed the indent and
		 // the field label. The closing brace ends without a newline so the caller can follow it
		 // with a comma.
		 os.println("{ -- SEQUENCE --");

		 for(int ii = 0; ii < indent + 2; ++ii)
		 {
			 os.print(' ');
		 }
		 os.print("neID = ");
		 os.print(this.neID);
		 os.println(',');

		 for(int ii = 0; ii < indent + 2; ++ii)
		 {
			 os.print(' ');
		 }
		 os.print("pgID = ");
		 os.print(this.pgID);
		 os.println(',');

		 for(int ii = 0; ii < indent + 2; ++ii)
		 {
			 os.print(' ');
		 }
		 os.print("bAdd = ");
		 os.print(this.bAdd);
		 os.println(',');

		 for(int ii = 0; ii < indent + 2; ++ii)
		 {
			 os.print(' ');
		 }
		 os.print("bZero = ");
		 os.print(this.bZero);
		 os.println();

		 for(int ii = 0; ii < indent; ++ii)
		 {
			 os.print(' ');
		 }
		 os.print('}');
	 }

	 public void print(final PrintStream os)
	 {
		 print(os, 0);
	 }

	 public String toString()
	 {
		 final java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		 final java.io.PrintStream ps = new java.io.PrintStream(baos);
		 print(ps);
		 ps.close();
		 return(baos.toString());
	 }
}
