/*
 * Wraps a switch data record and one integer in an outer fstru sequence, encoding the nested
 * record first and the integer after it. Decoding fills the existing nested object in place and
 * reads the integer only afterwards, so both methods depend on that order. print nests the inner
 * record's text two spaces deeper.
 */
package com.huawei.network.qasn.m_q_atm;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnATMPGSwitchRpt implements FStruct
{
  public QAsnATMPGSwitchData switchData = new QAsnATMPGSwitchData();	/* OPTIONAL */ //切换上报
  public int switchPosition = -1;			/* OPTIONAL */ // 相对位置

	 public QAsnATMPGSwitchRpt() {
	 }

	 public QAsnATMPGSwitchRpt(final QAsnATMPGSwitchRpt source)
	 {
		 // Uses the nested type's copy constructor, which copies its seven ints, so the copy does
		 // not share switchData with the source.
		 this.switchData = new QAsnATMPGSwitchData(source.switchData);
		 this.switchPosition = source.switchPosition;
	 }

	 public void serialize(final Encoder enc) throws FStruException
	 {
		 final int seq_nr = enc.serializeSequence();

		 this.switchData.serialize(enc);
		 enc.serializeInteger(BigInteger.valueOf(this.switchPosition));
		 enc.finishedBy(seq_nr);
	 }

	 public void deserialize(final Decoder dec) throws FStruException
	 {
		 final int seq_nr = dec.deserializeSequence();
		 BigInteger switchPositionValue;
		 this.switchData.deserialize(dec);
		 switchPositionValue = dec.deserializeInteger();
		 if(null != switchPositionValue)
		 {
			 this.switchPosition = switchPositionValue.intValue();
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
		 os.print("switchData = ");
		 // Passing indent + 2 indents the inner fields by four spaces and its closing brace by two
		 // when this record prints at indent 0.
		 this.switchData.print(os, indent + 2);
		 os.println(',');

		 for(int ii = 0; ii < indent + 2; ++ii)
		 {
			 os.print(' ');
		 }
		 os.print("switchPosition = ");
		 os.print(this.switchPosition);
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
