/*
 * Holds four integers and a QAsnTinyIntList and encodes them as one fstru sequence: the four
 * integers first, in the order pathType, vpiNo, minNo, maxNo, and then the list. deserialize reads
 * in the same order and decodes the list into the existing usedList object. print shows the
 * integers one per line and hands the list its own print call, two spaces deeper.
 */
package com.huawei.network.qasn.m_q_atm;

import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnATMPathStatisticInfo implements FStruct
{
  /**
   * -1 is the value serialize writes when nothing was assigned, and the value kept when a decode
   * yields null.
   */
  public int pathType = -1;	/* OPTIONAL */
  public int vpiNo = -1;			/* OPTIONAL */
  public int minNo = -1;			/* OPTIONAL */
  public int maxNo = -1;			/* OPTIONAL */
  public QAsnTinyIntList usedList = new QAsnTinyIntList();	/* OPTIONAL */

	 public QAsnATMPathStatisticInfo() {
	 }

	 public QAsnATMPathStatisticInfo(final QAsnATMPathStatisticInfo source)
	 {
		 this.pathType = source.pathType;
		 this.vpiNo = source.vpiNo;
		 this.minNo = source.minNo;
		 this.maxNo = source.maxNo;
		 // Builds a new list from the source's, so the copy and the source do not hold the same
		 // usedList object.
		 this.usedList = new QAsnTinyIntList(source.usedList);
	 }

	 public void serialize(final Encoder enc) throws FStruException
	 {
		 final int seq_nr = enc.serializeSequence();

	     enc.serializeInteger(BigInteger.valueOf(this.pathType));
	     enc.serializeInteger(BigInteger.valueOf(this.vpiNo));
	     enc.serializeInteger(BigInteger.valueOf(this.minNo));
	     enc.serializeInteger(BigInteger.valueOf(this.maxNo));
	     // The list goes after maxNo, and deserialize reads it last as well, so both ends must
	     // keep it at the end of the sequence.
	     this.usedList.serialize(enc);
	     enc.finishedBy(seq_nr);
	 }

	 public void deserialize(final Decoder dec) throws FStruException
	 {
		 final int seq_nr = dec.deserializeSequence();
		 BigInteger pathTypeValue;
		 BigInteger vpiNoValue;
		 BigInteger minNoValue;
		 BigInteger maxNoValue;
		 pathTypeValue = dec.deserializeInteger();
		 if(null != pathTypeValue)
		 {
			 this.pathType = pathTypeValue.intValue();
		 }
		 vpiNoValue = dec.deserializeInteger();
		 if(null != vpiNoValue)
		 {
			 this.vpiNo = vpiNoValue.intValue();
		 }
		 minNoValue = dec.deserializeInteger();
		 if(null != minNoValue)
		 {
			 this.minNo = minNoValue.intValue();
		 }
		 maxNoValue = dec.deserializeInteger();
		 if(null != maxNoValue)
		 {
			 this.maxNo = maxNoValue.intValue();
		 }
		 // Decodes into the current usedList rather than a new one, so the result depends on how
		 // QAsnTinyIntList.deserialize treats entries already present.
		 this.usedList.deserialize(dec);
		 dec.finishedBy(seq_nr);
	 }

	 public void print(final PrintStream os, final int indent)
	 {
		 os.println("{ -- SEQUENCE --");

		 for(int ii = 0; ii < indent + 2; ++ii)
		 {
			 os.print(' ');
		 }
		 os.print("pathType = ");
		 os.print(this.pathType);
		 os.println(',');

		 for(int ii = 0; ii < indent + 2; ++ii)
		 {
			 os.print(' ');
		 }
		 os.print("vpiNo = ");
		 os.print(this.vpiNo);
		 os.println(',');

		 for(int ii = 0; ii < indent + 2; ++ii)
		 {
			 os.print(' ');
		 }
		 os.print("minNo = ");
		 os.print(this.minNo);
		 os.println(',');

		 for(int ii = 0; ii < indent + 2; ++ii)
		 {
			 os.print(' ');
		 }
		 os.print("maxNo = ");
		 os.print(this.maxNo);
		 os.println(',');

		 for(int ii = 0; ii < indent + 2; ++ii)
		 {
			 os.print(' ');
		 }
		 os.print("usedList = ");
		 // Given indent + 2 so the list's inner lines sit two spaces deeper. The println that
		 // follows ends the line without a comma because usedList is the last field.
		 this.usedList.print(os, indent + 2);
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
