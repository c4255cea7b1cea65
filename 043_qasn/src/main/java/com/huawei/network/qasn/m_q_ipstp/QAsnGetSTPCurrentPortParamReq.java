/*
 * Holds the four int values userID, neID, slotID and vbID and encodes them as one sequence in that
 * order. Decoding reads the four values back in the same order. Each field starts at -1 and is
 * replaced only when the decoder yields a non-null value. The indented text dump shows the fields
 * in encoding order, and toString returns that dump with indent 0.
 */
package com.huawei.network.qasn.m_q_ipstp;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetSTPCurrentPortParamReq
  implements FStruct
{
  public int userID = -1;
  public int neID = -1;
  public int slotID = -1;
  public int vbID = -1;
  
  public QAsnGetSTPCurrentPortParamReq() {}
  
  /**
   * Copies all four int fields by value.
   */
  public QAsnGetSTPCurrentPortParamReq(QAsnGetSTPCurrentPortParamReq source)
  {
    userID = source.userID;
    neID = source.neID;
    slotID = source.slotID;
    vbID = source.vbID;
  }
  
  public void serialize(Encoder encoder)
    throws FStruException
  {
    int seqNr = encoder.serializeSequence();
    encoder.serializeInteger(BigInteger.valueOf(userID));
    encoder.serializeInteger(BigInteger.valueOf(neID));
    encoder.serializeInteger(BigInteger.valueOf(slotID));
    // vbID is written last; deserialize must read it last, or the values would land in the wrong
    // fields.
    encoder.serializeInteger(BigInteger.valueOf(vbID));
    encoder.finishedBy(seqNr);
  }
  
  public void deserialize(Decoder decoder)
    throws FStruException
  {
    int seqNr = decoder.deserializeSequence();
    BigInteger value = decoder.deserializeInteger();
    if (null != value) {
      userID = value.intValue();
    }
    value = decoder.deserializeInteger();
    if (null != value) {
      neID = value.intValue();
    }
    value = decoder.deserializeInteger();
    if (null != value) {
      slotID = value.intValue();
    }
    // If the decoder yields null here, vbID keeps its current value, -1 on a new object.
    value = decoder.deserializeInteger();
    if (null != value) {
      // intValue truncates values outside the int range to their low 32 bits.
      vbID = value.intValue();
    }
    decoder.finishedBy(seqNr);
  }
  
  /**
   * For userID 1, neID 2, slotID 3, vbID 4 at indent 0 this gives the header, four lines "  userID
   * = 1," through "  vbID = 4" (the last has no comma), then "}" without a newline.
   */
  public void print(PrintStream out, int indent)
  {
    out.println("{ -- SEQUENCE --");
    for (int i = 0; i < indent + 2; i++) {
      out.print(' ');
    }
    out.print("userID = ");
    out.print(userID);
    out.println(',');
    for (int i = 0; i < indent + 2; i++) {
      out.print(' ');
    }
    out.print("neID = ");
    out.print(neID);
    out.println(',');
    for (int i = 0; i < indent + 2; i++) {
      out.print(' ');
    }
    out.print("slotID = ");
    out.print(slotID);
    out.println(',');
    for (int i = 0; i < indent + 2; i++) {
      out.print(' ');
    }
    out.print("vbID = ");
    out.print(vbID);
    out.println();
    for (int j = 0; j < indent; j++) {
      out.print(' ');
    }
    out.print('}');
  }
  
  public void print(PrintStream out)
  {
    print(out, 0);
  }
  
  /**
   * Captures print(out, 0) in a byte buffer; close flushes the stream before the buffer is decoded
   * with the platform default charset.
   */
  public String toString()
  {
    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    PrintStream printer = new PrintStream(buffer);
    print(printer);
    printer.close();
    return buffer.toString();
  }
}
