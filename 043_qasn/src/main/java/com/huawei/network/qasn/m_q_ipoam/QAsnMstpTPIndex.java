/*
 * Carries six integer identifiers as one record and converts them to and from an fstru sequence of
 * six integers, with an indented text form. serialize writes neID, slotID, subSlotID, portID,
 * portType and vlanID in that order, and deserialize reads them back in the same order inside one
 * sequence bracket. Adding, removing or reordering a field therefore means changing both methods,
 * the copy constructor and print together.
 */
package com.huawei.network.qasn.m_q_ipoam;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruct;

public class QAsnMstpTPIndex implements FStruct
{
	public int neID;
	public int slotID;
	public int subSlotID;
	public int portID;
	public int portType;
	public int vlanID;
	/**
	 * All six fields start at -1, so a record serialized without any assignment encodes six -1
	 * integers.
	 */
	public QAsnMstpTPIndex() {
		this.neID = -1;
		this.slotID = -1;
		this.subSlotID = -1;
		this.portID = -1;
		this.portType = -1;
		this.vlanID = -1;
  }
  


	/**
	 * All fields are primitives, so the new record shares no state with arg.
	 */
	public QAsnMstpTPIndex(QAsnMstpTPIndex arg) {
		this.neID = arg.neID;
		this.slotID = arg.slotID;
		this.subSlotID = arg.subSlotID;
		this.portID = arg.portID;
		this.portType = arg.portType;
		this.vlanID = arg.vlanID;
  }
  


	public void serialize(Encoder enc)
	throws net.quarania.fstru.FStruException{

    // The sequence number from this call is passed to finishedBy after the sixth integer, which
    // brackets exactly these six values.
    int seq_nr = enc.serializeSequence();

    enc.serializeInteger(java.math.BigInteger.valueOf(this.neID));
    enc.serializeInteger(java.math.BigInteger.valueOf(this.slotID));
    enc.serializeInteger(java.math.BigInteger.valueOf(this.subSlotID));
    enc.serializeInteger(java.math.BigInteger.valueOf(this.portID));
    enc.serializeInteger(java.math.BigInteger.valueOf(this.portType));
    enc.serializeInteger(java.math.BigInteger.valueOf(this.vlanID));

    enc.finishedBy(seq_nr);
  }


	public void deserialize(Decoder dec)
	throws net.quarania.fstru.FStruException{

    int seq_nr = dec.deserializeSequence();

    java.math.BigInteger tmpneID = dec.deserializeInteger();
    // If the decoder returns null, the field keeps its earlier value, for example -1 on a fresh
    // record. intValue truncates a value outside int range to its low 32 bits.
    if (null != tmpneID)
      this.neID = tmpneID.intValue();
    java.math.BigInteger tmpslotID = dec.deserializeInteger();
    if (null != tmpslotID)
      this.slotID = tmpslotID.intValue();
    java.math.BigInteger tmpsubSlotID = dec.deserializeInteger();
    if (null != tmpsubSlotID)
      this.subSlotID = tmpsubSlotID.intValue();
    java.math.BigInteger tmpportID = dec.deserializeInteger();
    if (null != tmpportID)
      this.portID = tmpportID.intValue();
    java.math.BigInteger tmpportType = dec.deserializeInteger();
    if (null != tmpportType)
      this.portType = tmpportType.intValue();
    java.math.BigInteger tmpvlanID = dec.deserializeInteger();
    if (null != tmpvlanID)
      this.vlanID = tmpvlanID.intValue();

    dec.finishedBy(seq_nr);
  }


	/**
	 * With indent 0 and default values, the output is the header line, then six lines such as "
	 * neID = -1,", the last being "  vlanID = -1" without a comma, then "}" with no trailing
	 * newline.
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
    os.print("portID = ");
    os.print(this.portID);
    os.println(',');
    {for (int ii=0; ii<indent+2; ii++) os.print(' ');}
    os.print("portType = ");
    os.print(this.portType);
    os.println(',');
    {for (int ii=0; ii<indent+2; ii++) os.print(' ');}
    os.print("vlanID = ");
    os.print(this.vlanID);
    os.println();
    {for (int ii=0; ii<indent; ii++) os.print(' ');}
    os.print('}');
  }


	public void print(PrintStream os){
    print(os, 0);
  }


	/**
	 * Prints into an in-memory buffer, closing the stream to flush it. The bytes are decoded with
	 * the platform default charset.
	 */
	public String toString(){
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
