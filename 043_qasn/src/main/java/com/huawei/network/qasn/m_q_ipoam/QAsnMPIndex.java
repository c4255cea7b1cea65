/*
 * Carries four integer identifiers as one record and converts them to and from an fstru sequence
 * of four integers, with a readable text form as well. serialize and deserialize visit neID,
 * slotID, subSlotID and mpID in the same fixed order inside one sequence bracket, so a change to
 * one method must be mirrored in the other.
 */
package com.huawei.network.qasn.m_q_ipoam;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruct;

public class QAsnMPIndex implements FStruct
{
	public int neID;
	public int slotID;
	public int subSlotID;
	public int mpID;
	/**
	 * Each field starts at -1, so an untouched record encodes as four -1 integers.
	 */
	public QAsnMPIndex() {
		this.neID = -1;
		this.slotID = -1;
		this.subSlotID = -1;
		this.mpID = -1;
	}
  
 
	public QAsnMPIndex(QAsnMPIndex arg) {
		this.neID = arg.neID;
		this.slotID = arg.slotID;
		this.subSlotID = arg.subSlotID;
		this.mpID = arg.mpID;
	}
  
 
	public void serialize(Encoder enc)
	throws net.quarania.fstru.FStruException{

    // The number returned by opening the sequence is handed back to finishedBy below to close this
    // same sequence after the four integers.
    int seq_nr = enc.serializeSequence();

    enc.serializeInteger(java.math.BigInteger.valueOf(this.neID));
    enc.serializeInteger(java.math.BigInteger.valueOf(this.slotID));
    enc.serializeInteger(java.math.BigInteger.valueOf(this.subSlotID));
    enc.serializeInteger(java.math.BigInteger.valueOf(this.mpID));

    enc.finishedBy(seq_nr);
  }


	public void deserialize(Decoder dec)
	throws net.quarania.fstru.FStruException{

    int seq_nr = dec.deserializeSequence();

    java.math.BigInteger tmpneID = dec.deserializeInteger();
    // A null from the decoder keeps the field's prior value, such as the -1 default. For a larger
    // decoded value, intValue keeps only its low 32 bits.
    if (null != tmpneID)
      this.neID = tmpneID.intValue();
    java.math.BigInteger tmpslotID = dec.deserializeInteger();
    if (null != tmpslotID)
      this.slotID = tmpslotID.intValue();
    java.math.BigInteger tmpsubSlotID = dec.deserializeInteger();
    if (null != tmpsubSlotID)
      this.subSlotID = tmpsubSlotID.intValue();
    java.math.BigInteger tmpmpID = dec.deserializeInteger();
    if (null != tmpmpID)
      this.mpID = tmpmpID.intValue();

    dec.finishedBy(seq_nr);
  }

	/**
	 * The caller must already have indented the opening line. Fields go at indent+2 and the
	 * closing brace at indent, with no newline after it, so at indent 0 the output ends with "
	 * mpID = -1" and then "}".
	 */
	public void print(PrintStream os, int indent){
    os.println("{ -- SEQUENCE --");
    {for (int ii=0; ii<indent+2; ii++) os.print(' ');}
    os.print("neID = ");
    os.print(this.neID);
    os.println(',');
    {for (int ii=0; ii<indent+2; ii++) os.print(' ');}
    os.print("slotID = ");
    os.print(this.slotID);
    os.println(',');
    {for (int ii=0; ii<indent+2; ii++) os.print(' ');}
    os.print("subSlotID = ");
    os.print(this.subSlotID);
    os.println(',');
    {for (int ii=0; ii<indent+2; ii++) os.print(' ');}
    os.print("mpID = ");
    os.print(this.mpID);
    os.println();
    {for (int ii=0; ii<indent; ii++) os.print(' ');}
    os.print('}');
  }

	public void print(PrintStream os){
    print(os, 0);
  }


	public String toString(){
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
