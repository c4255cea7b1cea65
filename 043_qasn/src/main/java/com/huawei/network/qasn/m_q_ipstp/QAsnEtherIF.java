/*
 * Carries the three int values slotID, ifType and ifID, and writes and reads them as one sequence
 * in that fixed order. Every field starts at -1 and keeps its current value when the decoder
 * yields null at its position. deserialize must read the fields in exactly the order that
 * serialize writes them.
 */
package com.huawei.network.qasn.m_q_ipstp;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnEtherIF
  implements FStruct
{
  /**
   * -1 marks a value that was never set or that the decoder did not supply.
   */
  public int slotID = -1;
  public int ifType = -1;
  public int ifID = -1;
  
  public QAsnEtherIF() {}
  
  public QAsnEtherIF(QAsnEtherIF source)
  {
    slotID = source.slotID;
    ifType = source.ifType;
    ifID = source.ifID;
  }
  
  public void serialize(Encoder encoder)
    throws FStruException
  {
    int seqNr = encoder.serializeSequence();
    encoder.serializeInteger(BigInteger.valueOf(slotID));
    encoder.serializeInteger(BigInteger.valueOf(ifType));
    encoder.serializeInteger(BigInteger.valueOf(ifID));
    encoder.finishedBy(seqNr);
  }
  
  public void deserialize(Decoder decoder)
    throws FStruException
  {
    int seqNr = decoder.deserializeSequence();
    BigInteger value = decoder.deserializeInteger();
    if (null != value) {
      // intValue keeps only the low 32 bits, so an encoded value outside the int range comes back
      // changed.
      slotID = value.intValue();
    }
    value = decoder.deserializeInteger();
    if (null != value) {
      ifType = value.intValue();
    }
    value = decoder.deserializeInteger();
    if (null != value) {
      ifID = value.intValue();
    }
    decoder.finishedBy(seqNr);
  }
  
  /**
   * For slotID 3, ifType 1, ifID 7 and indent 0 this prints "{ -- SEQUENCE --", then "  slotID =
   * 3,", "  ifType = 1,", "  ifID = 7" on their own lines, then "}" with no trailing newline.
   */
  public void print(PrintStream out, int indent)
  {
    out.println("{ -- SEQUENCE --");
    for (int i = 0; i < indent + 2; i++) {
      out.print(' ');
    }
    out.print("slotID = ");
    out.print(slotID);
    out.println(',');
    for (int i = 0; i < indent + 2; i++) {
      out.print(' ');
    }
    out.print("ifType = ");
    out.print(ifType);
    out.println(',');
    for (int i = 0; i < indent + 2; i++) {
      out.print(' ');
    }
    out.print("ifID = ");
    out.print(ifID);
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
  
  public String toString()
  {
    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    PrintStream printer = new PrintStream(buffer);
    print(printer);
    printer.close();
    return buffer.toString();
  }
}
