/*
 * Holds a protect group info record plus one integer and converts both to and from the fstru
 * encoding as a single sequence, with the nested record first and the integer second. serialize
 * and deserialize must walk the fields in that same order. print and toString render the same
 * fields as indented text.
 */
package com.huawei.network.qasn.m_q_atm;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnATMPGAddDelRpt implements FStruct
{
  public QAsnATMProtectGroupInfo pgInfo = new QAsnATMProtectGroupInfo();	/* OPTIONAL */
  /**
   * Starts at -1, and deserialize keeps that value when the decoder yields a null integer.
   */
  public int isAdd = -1;				/* OPTIONAL */

	 public QAsnATMPGAddDelRpt() {
	 }

	 public QAsnATMPGAddDelRpt(final QAsnATMPGAddDelRpt source)
	 {
		 // Builds a new pgInfo from the source's, so the copy and the source do not hold the same
		 // pgInfo object.
		 pgInfo = new QAsnATMProtectGroupInfo(source.pgInfo);
		 isAdd = source.isAdd;
	 }

	 public void serialize(final Encoder enc) throws FStruException
	 {
		 final int seq_nr = enc.serializeSequence();

		 pgInfo.serialize(enc);
		 enc.serializeInteger(BigInteger.valueOf(this.isAdd));
		 enc.finishedBy(seq_nr);
	 }

	 public void deserialize(final Decoder dec) throws FStruException
	 {
		 final int seq_nr = dec.deserializeSequence();
		 BigInteger isAddValue;
		 // Decodes into the existing pgInfo object in place, and must come before the integer to
		 // match the order serialize writes.
		 pgInfo.deserialize(dec);
		 isAddValue = dec.deserializeInteger();
		 if(null != isAddValue)
		 {
			 this.isAdd = isAddValue.intValue();
		 }
		 dec.finishedBy(seq_nr);
	 }

	 public void print(final PrintStream os, final int indent)
	 {
		 os.println("{ -- SEQUENCE --");

		 for(int ii = 0; ii < indent + 2; ++ii)
		 {
			 os.print(' ');
		 }
		 os.print("pgInfo = ");
		 pgInfo.print(os, indent + 2);
		 os.println(',');

		 for(int ii = 0; ii < indent + 2; ++ii)
		 {
			 os.print(' ');
		 }
		 os.print("isAdd = ");
		 os.print(this.isAdd);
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
