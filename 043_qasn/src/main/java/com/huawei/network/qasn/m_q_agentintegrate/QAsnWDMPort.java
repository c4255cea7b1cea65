/*
 * Describes one port with required int fields and three optional ones, and encodes them as a
 * SEQUENCE in declaration order. A present optional field (non-null) gets an implicit context tag
 * built from (2,0), (2,1) or (2,2), and an absent one is left out. deserialize walks the same
 * order and checks the optional tag before reading, so serialize, deserialize and print must stay
 * aligned. print skips null optionals, and toString returns that dump.
 */
package com.huawei.network.qasn.m_q_agentintegrate;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnWDMPort implements FStruct {
  public QAsnWDMPort (){
  }
  /**
   * Integer values are shared, which is harmless because Integer is immutable, while portName is
   * copied into a new array; a null optional in arg leaves the field at its null default.
   */
  public QAsnWDMPort (QAsnWDMPort arg){
    neid = arg.neid;
    if ( arg.shelfid!=null ) {
      shelfid = arg.shelfid;
    }
    slotid = arg.slotid;
    if ( arg.subSlotID!=null ) {
      subSlotID = arg.subSlotID;
    }
    portID = arg.portID;
    portType = arg.portType;
    if ( arg.portName!=null ) {
      portName = new byte[arg.portName.length];
      System.arraycopy(arg.portName, 0, portName, 0, arg.portName.length);
    }
  }
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    // The -1 defaults are encoded like any other value, so an unset required field goes out as -1.
    enc.serializeInteger( BigInteger.valueOf(neid) );
    if ((shelfid!=null)) {
      // setNextImplicit is called immediately before the value it labels, and the same (2,0) tag
      // is what deserialize checks for shelfid.
      enc.setNextImplicit( Encoder.buildTag(2,0) );
      enc.serializeInteger( BigInteger.valueOf(shelfid.intValue()) );
    }
    enc.serializeInteger( BigInteger.valueOf(slotid) );
    if ((subSlotID!=null)) {
      enc.setNextImplicit( Encoder.buildTag(2,1) );
      enc.serializeInteger( BigInteger.valueOf(subSlotID.intValue()) );
    }
    enc.serializeInteger( BigInteger.valueOf(portID) );
    enc.serializeInteger( BigInteger.valueOf(portType) );
    if ((portName!=null)) {
      enc.setNextImplicit( Encoder.buildTag(2,2) );
      enc.serializeOctetString(portName);
    }
    enc.finishedBy(seq_nr);
  }
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    BigInteger bi;
    bi = dec.deserializeInteger();
    // A null result leaves neid as it was, -1 on a fresh instance; intValue keeps only the low 32
    // bits of a larger number.
    if (null!=bi) neid = bi.intValue();
    // shelfid is read when isNextOptional reports false for tag (2,0). It is first set to 0, so it
    // is non-null even if the decoder then returns null; otherwise it keeps its earlier value.
    if (!dec.isNextOptional( Decoder.buildTag(2,0))) {
      shelfid = new Integer(0);
      dec.setNextImplicit( Decoder.buildTag(2,0) );
      bi = dec.deserializeInteger();
      if (null!=bi) shelfid = bi.intValue();
    }
    bi = dec.deserializeInteger();
    if (null!=bi) slotid = bi.intValue();
    if (!dec.isNextOptional( Decoder.buildTag(2,1))) {
      subSlotID = new Integer(0);
      dec.setNextImplicit( Decoder.buildTag(2,1) );
      bi = dec.deserializeInteger();
      if (null!=bi) subSlotID = bi.intValue();
    }
    bi = dec.deserializeInteger();
    if (null!=bi) portID = bi.intValue();
    bi = dec.deserializeInteger();
    if (null!=bi) portType = bi.intValue();
    // portName has no placeholder: if this optional item is not read it stays as it was, null on a
    // fresh instance.
    if (!dec.isNextOptional( Decoder.buildTag(2,2))) {
      dec.setNextImplicit( Decoder.buildTag(2,2) );
      portName = dec.deserializeOctetString();
    }
    dec.finishedBy(seq_nr);
  }
  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
      for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
      os.print("neid = ");
      os.print(neid);
      os.println(',');
      if ((shelfid!=null)) {
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("shelfid = ");
        os.print(shelfid.toString());
        os.println(',');
      }
      for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
      os.print("slotid = ");
      os.print(slotid);
      os.println(',');
      if ((subSlotID!=null)) {
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("subSlotID = ");
        os.print(subSlotID.toString());
        os.println(',');
      }
      for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
      os.print("portID = ");
      os.print(portID);
      os.println(',');
      for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
      os.print("portType = ");
      os.print(portType);
      os.println(',');
      // portName is the only field printed without a trailing comma, so when it is null the last
      // line is portType's, for example 'portType = 5,', followed directly by the closing '}'
      // line.
      if ((portName!=null)) {
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("portName = ");
        os.print(FStruFormat.convertToString(portName));
        os.println();
      }
    for (int ii = 0; ii < indent; ++ii) os.print(' ');
    os.print('}');
  }
  public void print(PrintStream os) {
    this.print(os, 0);
  }
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    this.print(ps);
    ps.close();
    return baos.toString();
  }
  /**
   * Required fields default to -1 and optional ones to null, and null is what marks an optional
   * field as absent in serialize and print.
   */
  public int neid = -1;
  public Integer shelfid = null;
  public int slotid = -1;
  public Integer subSlotID = null;
  public int portID = -1;
  public int portType = -1;
  public byte[] portName = null;
}
