/*
 * Holds three integer fields and encodes them as one fstru sequence in the order neID, pgID,
 * usedState, decoding them in the same order. print renders them as an indented block, and
 * toString returns that block as a string.
 */
package com.huawei.network.qasn.m_q_atm;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnATMPGUseStateChgRpt implements FStruct
{
  public int neID = -1;				/* OPTIONAL */
  public int pgID = -1;				/* OPTIONAL */
  public int usedState = -1;				/* OPTIONAL */

	 public QAsnATMPGUseStateChgRpt() {
	 }

	 /**
	  * A field-by-field copy; with only int fields, the copy shares nothing with the source.
	  */
	 public QAsnATMPGUseStateChgRpt(final QAsnATMPGUseStateChgRpt source)	 {
		 this.neID = source.neID;
		 this.pgID = source.pgID;
		 this.usedState = source.usedState;
	 }

	 public void serialize(final Encoder enc) throws FStruException
	 {
		 final int seq_nr = enc.serializeSequence();
		 enc.serializeInteger(BigInteger.valueOf(this.neID));
		 enc.serializeInteger(BigInteger.valueOf(this.pgID));
		 enc.serializeInteger(BigInteger.valueOf(this.usedState));
		 enc.finishedBy(seq_nr);
	 }

	 public void deserialize(final Decoder dec) throws FStruException
	 {
		 final int seq_nr = dec.deserializeSequence();
		 BigInteger neIDValue;
		 BigInteger pgIDValue;
		 BigInteger usedStateValue;
		 // A null from the decoder leaves the field at its prior value, so a fresh object keeps
		 // -1.
		 neIDValue = dec.deserializeInteger();
		 if(null != neIDValue)
		 {
			 this.neID = neIDValue.intValue();
		 }
		 pgIDValue = dec.deserializeInteger();
		 if(null != pgIDValue)
		 {
			 this.pgID = pgIDValue.intValue();
		 }
		 usedStateValue = dec.deserializeInteger();
		 if(null != usedStateValue)
		 {
			 this.usedState = usedStateValue.intValue();
		 }
		 dec.finishedBy(seq_nr);
	 }

	 public void print(final PrintStream os, final int indent)
	 {
		 // With neID 5, pgID 2, usedState 1 and indent 0, the output is the header line, then "
		 // neID = 5,", "  pgID = 2," and "  usedState = 1" on separate lines, then a closing brace
		 // with no trailing newline.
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
		 os.print("usedState = ");
		 os.print(this.usedState);
		 os.println();

		 for(int ii = 0; ii < indent; ++ii)
		 {
			 os.print(' ');
		 }
		 os.print('}');
	 }

	 public void print(final PrintStream os)
	 {
		 this.print(os, 0);
	 }

	 public String toString()
	 {
		 final java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		 final java.io.PrintStream ps = new java.io.PrintStream(baos);
		 // The PrintStream over a byte buffer collects the print output. Closing it flushes
		 // everything before the buffer becomes a string in the platform default charset.
		 this.print(ps);
		 ps.close();
		 return(baos.toString());
	 }
}
