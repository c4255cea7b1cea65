package com.huawei.network.qasn.m_q_ip_route_model;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * SEQUENCE of two octet strings and an integer, plus poOperMask. poOperMask is optional and is
 * written only when it is not null.
 */
public class QAsnIPRDFilterRulesInfo implements FStruct {
  public byte[] nodeSequence;
  public int matchMode;
  public byte[] rd;
  public Integer poOperMask;

  /**
   * -1 and null mark unset fields. Serializing while either byte array is still null depends on
   * how the encoder handles null.
   */
  public QAsnIPRDFilterRulesInfo() {
    nodeSequence = (byte[])null;
    matchMode = (int)-1;
    rd = (byte[])null;
    poOperMask = null;
  }

  /**
   * copy constructor
   * @param arg argument
   */
  public QAsnIPRDFilterRulesInfo(QAsnIPRDFilterRulesInfo arg) {
    // Deep-copies both byte arrays, so arg must have non-null nodeSequence and rd or a
    // NullPointerException is thrown. The Integer is shared, which is harmless because Integer is
    // immutable.
    this.nodeSequence = new byte[arg.nodeSequence.length];
    System.arraycopy(arg.nodeSequence, 0, this.nodeSequence, 0, arg.nodeSequence.length);
    this.matchMode = arg.matchMode;
    this.rd = new byte[arg.rd.length];
    System.arraycopy(arg.rd, 0, this.rd, 0, arg.rd.length);
    if(arg.poOperMask != null) this.poOperMask = (Integer)arg.poOperMask;
  }

  /**
   * serializes this structure
   * @param enc The encoder to use.
   * @exception FStruException if the serialization fails.
   */
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeOctetString(this.nodeSequence);
    enc.serializeInteger(java.math.BigInteger.valueOf(this.matchMode));
    enc.serializeOctetString(this.rd);
    if(this.poOperMask != null) {
      // Tags the optional field with implicit context tag [0] (buildTag(2, 0)), so the decoder can
      // tell it is present. Deserialize must look for the same tag.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeInteger(java.math.BigInteger.valueOf(this.poOperMask.intValue()));
    }
    enc.finishedBy(seq_nr);
  }

  /**
   * deserializes this structure
   * @param dec The decoder to use.
   * @exception FStruException if the deserialization fails.
   */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    this.nodeSequence = (byte[])dec.deserializeOctetString();
    {
      java.math.BigInteger bi = dec.deserializeInteger();
      if(null != bi) this.matchMode = (int)bi.intValue();
    }
    this.rd = (byte[])dec.deserializeOctetString();
    // Reads poOperMask only when the next element carries tag [0]. Otherwise it stays null.
    if(!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      // When the tag is present but the decoder returns null, poOperMask ends up as 0 rather than
      // null.
      poOperMask=new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      java.math.BigInteger bi = dec.deserializeInteger();
      if(null != bi) this.poOperMask = (Integer)(int)bi.intValue();
    }
    dec.finishedBy(seq_nr);
  }

  /**
   * prints the structure in human readable form
   * @param os the PrintStream where to write to.
   * @param indent an int.
   */
  public void print(java.io.PrintStream os, int indent) {
    os.println('{' + " -- SEQUENCE --");
    for(int ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("nodeSequence = ");
    os.print(FStruFormat.convertToString(this.nodeSequence));
    os.println(',');
    for(int ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("matchMode = ");
    os.print(this.matchMode);
    os.println(',');
    for(int ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("rd = ");
    os.print(FStruFormat.convertToString(this.rd));
    os.println(',');
    // poOperMask is printed only when present, and the line before it always ends with a comma.
    if(this.poOperMask != null) {
      for(int ii=0; ii<indent+2; ii++) os.print(' ');
      os.print("poOperMask = ");
      os.print(this.poOperMask.toString());
      os.println();
    }
    for(int ii=0; ii<indent; ii++) os.print(' ');
    os.print('}');
  }

  /**
   * prints the structure in human readable form
   * @param os the PrintStream where to write to.
   */
  public void print(java.io.PrintStream os) {
    print(os, 0);
  }

  /**
   * prints the structure in human readable form
   * @return java.lang.String.
   */
  public String toString() {
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new java.io.PrintStream(baos);
    this.print(ps);
    ps.close();
    return baos.toString();
  }
} // class QAsnIPRDFilterRulesInfo
