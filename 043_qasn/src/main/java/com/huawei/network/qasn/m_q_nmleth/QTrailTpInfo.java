/*
 * Holds a network element number plus six BigInteger position values and converts them to and from
 * an encoded SEQUENCE through the shared Encoder and Decoder. serialize and deserialize walk the
 * seven fields in the same fixed order, opening with serializeSequence or deserializeSequence and
 * closing with finishedBy on the returned number, so a field added or moved must change both
 * methods together. print renders an indented text form, and toString captures that text.
 */
package com.huawei.network.qasn.m_q_nmleth;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

//全路径CTP信息
public class QTrailTpInfo implements FStruct
{
  /**
   * Starts at -1 and stays -1 after deserialize when the decoder returns no value for it.
   */
  public int neID = -1;
  public BigInteger shelfID;
  public BigInteger slotID;
  public BigInteger subSlotID;
  public BigInteger portID;
  public BigInteger highNo;
  public BigInteger lowNo;

  public QTrailTpInfo()
  {
  }

  /**
   * Copies field by field; BigInteger is immutable, so sharing the references with arg leaves the
   * two objects independent.
   */
  public QTrailTpInfo(QTrailTpInfo arg) {
    this.neID = arg.neID;
    this.shelfID = arg.shelfID;
    this.slotID = arg.slotID;
    this.subSlotID = arg.subSlotID;
    this.portID = arg.portID;
    this.highNo = arg.highNo;
    this.lowNo = arg.lowNo;
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    // neID is widened to BigInteger because the encoder takes BigInteger integers; -1 goes out as
    // the integer -1.
    enc.serializeInteger(BigInteger.valueOf(this.neID));
    enc.serializeInteger(this.shelfID);
    enc.serializeInteger(this.slotID);
    enc.serializeInteger(this.subSlotID);
    enc.serializeInteger(this.portID);
    enc.serializeInteger(this.highNo);
    enc.serializeInteger(this.lowNo);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    BigInteger bi = dec.deserializeInteger();
    if (null != bi) {
      // intValue keeps only the low 32 bits, so 2^32 + 5 arrives as 5.
      this.neID = bi.intValue();
    }
    this.shelfID = dec.deserializeInteger();
    this.slotID = dec.deserializeInteger();
    this.subSlotID = dec.deserializeInteger();
    this.portID = dec.deserializeInteger();
    this.highNo = dec.deserializeInteger();
    this.lowNo = dec.deserializeInteger();
    dec.finishedBy(seq_nr);
  }

  /**
   * Expects every BigInteger field to be set, since each is printed through toString; indent is
   * the enclosing block's column, and fields go at indent + 2.
   */
  public void print(java.io.PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("neID = ");
    os.print(this.neID);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("shelfID = ");
    os.print(this.shelfID.toString());
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("slotID = ");
    os.print(this.slotID.toString());
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("subSlotID = ");
    os.print(this.subSlotID.toString());
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("portID = ");
    os.print(this.portID.toString());
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("highNo = ");
    os.print(this.highNo.toString());
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("lowNo = ");
    os.print(this.lowNo.toString());
    os.println();
    for (int ii = 0; ii < indent; ++ii) os.print(' ');
    os.print('}');
  }

  public void print(java.io.PrintStream os)
  {
    print(os, 0);
  }

  public String toString()
  {
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new java.io.PrintStream(baos);
    print(ps);
    // Closing flushes the PrintStream so the buffer holds all printed text before it becomes a
    // string in the platform default charset.
    ps.close();
    return baos.toString();
  }
}
