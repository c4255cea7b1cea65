/*
 * Holds seven integer fields and encodes them as one fstru sequence, with a matching decode and a
 * text print. Field order is the wire order: serialize writes neID, pgID and protectType, then the
 * two src values, then the two snk values, and deserialize reads them back in exactly that order.
 * Moving or adding a field therefore means changing both methods together. Each field starts at -1
 * and keeps it through any read that returns null.
 */
package com.huawei.network.qasn.m_q_atm;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

//切换上报
public class QAsnATMPGSwitchData implements FStruct
{
  public int neID = -1;				/* OPTIONAL */
  public int pgID = -1;				/* OPTIONAL */
  public int protectType = -1;			/* OPTIONAL */   //保护类型
  public int srcSwitchReason = -1;			/* OPTIONAL */   //源别切换原因类型
  public int srcSwitchState = -1;			/* OPTIONAL */   //源别切换状态
  public int snkSwitchReason = -1;			/* OPTIONAL */   //宿别切换原因类型
  public int snkSwitchState = -1;			/* OPTIONAL */   //宿别切换状态

	 public QAsnATMPGSwitchData() {
	 }

	 /**
	  * Copies all seven fields by value. With only int fields, the copy shares nothing with the
	  * source.
	  */
	 public QAsnATMPGSwitchData(final QAsnATMPGSwitchData source)
	 {
		 this.neID = source.neID;
		 this.pgID = source.pgID;
		 this.protectType = source.protectType;
		 this.srcSwitchReason = source.srcSwitchReason;
		 this.srcSwitchState = source.srcSwitchState;
		 this.snkSwitchReason = source.snkSwitchReason;
		 this.snkSwitchState = source.snkSwitchState;
	 }

	 public void serialize(final Encoder enc) throws FStruException
	 {
		 final int seq_nr = enc.serializeSequence();

		 // Every field is written, -1 included, so the encoded sequence always carries seven
		 // integers.
		 enc.serializeInteger(BigInteger.valueOf(this.neID));
		 enc.serializeInteger(BigInteger.valueOf(this.pgID));
		 enc.serializeInteger(BigInteger.valueOf(this.protectType));
		 enc.serializeInteger(BigInteger.valueOf(this.srcSwitchReason));
		 enc.serializeInteger(BigInteger.valueOf(this.srcSwitchState));
		 enc.serializeInteger(BigInteger.valueOf(this.snkSwitchReason));
		 enc.serializeInteger(BigInteger.valueOf(this.snkSwitchState));
		 enc.finishedBy(seq_nr);
	 }

	 public void deserialize(final Decoder dec) throws FStruException
	 {
		 final int seq_nr = dec.deserializeSequence();
		 BigInteger neIDValue;
		 BigInteger pgIDValue;
		 BigInteger protectTypeValue;
		 BigInteger srcSwitchReasonValue;
		 BigInteger srcSwitchStateValue;
		 BigInteger snkSwitchReasonValue;
		 BigInteger snkSwitchStateValue;
		 // A null from the decoder leaves the field as it was. On a fresh object that means -1, so
		 // a null read for protectType later prints as "protectType = -1".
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
		 protectTypeValue = dec.deserializeInteger();
		 if(null != protectTypeValue)
		 {
			 this.protectType = protectTypeValue.intValue();
		 }
		 srcSwitchReasonValue = dec.deserializeInteger();
		 if(null != srcSwitchReasonValue)
		 {
			 this.srcSwitchReason = srcSwitchReasonValue.intValue();
		 }
		 srcSwitchStateValue = dec.deserializeInteger();
		 if(null != srcSwitchStateValue)
		 {
			 this.srcSwitchState = srcSwitchStateValue.intValue();
		 }
		 snkSwitchReasonValue = dec.deserializeInteger();
		 if(null != snkSwitchReasonValue)
		 {
			 this.snkSwitchReason = snkSwitchReasonValue.intValue();
		 }
		 snkSwitchStateValue = dec.deserializeInteger();
		 if(null != snkSwitchStateValue)
		 {
			 this.snkSwitchState = snkSwitchStateValue.intValue();
		 }
		 // Runs only after all seven reads, closing the sequence opened at the start of the
		 // method.
		 dec.finishedBy(seq_nr);
	 }

	 /**
	  * At indent 2, each field line gets four spaces and the closing brace two. This is how the
	  * record lines up one level deeper when a parent printing at indent 0 nests it.
	  */
	 public void print(final PrintStream os, final int indent)
	 {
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
		 os.print("protectType = ");
		 os.print(this.protectType);
		 os.println(',');

		 for(int ii = 0; ii < indent + 2; ++ii)
		 {
			 os.print(' ');
		 }
		 os.print("srcSwitchReason = ");
		 os.print(this.srcSwitchReason);
		 os.println(',');

		 for(int ii = 0; ii < indent + 2; ++ii)
		 {
			 os.print(' ');
		 }
		 os.print("srcSwitchState = ");
		 os.print(this.srcSwitchState);
		 os.println(',');

		 for(int ii = 0; ii < indent + 2; ++ii)
		 {
			 os.print(' ');
		 }
		 os.print("snkSwitchReason = ");
		 os.print(this.snkSwitchReason);
		 os.println(',');

		 for(int ii = 0; ii < indent + 2; ++ii)
		 {
			 os.print(' ');
		 }
		 os.print("snkSwitchState = ");
		 os.print(this.snkSwitchState);
		 // The last field ends with a plain newline instead of a comma, since no field follows it.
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
