/*
 * Stores a list of boxed Integer values and encodes it as a sequence-of integers, one per element
 * in list order. Decoding appends one Integer per encoded position to the existing contents. Every
 * element must be a non-null Integer, because serialize, print and the copy constructor cast it to
 * Integer and serialize and print also unbox or stringify it.
 */
package com.huawei.network.qasn.m_q_ipstp;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnEtherMACAddr
  extends Vector
  implements FStruct
{
  public QAsnEtherMACAddr() {}
  
  public QAsnEtherMACAddr(QAsnEtherMACAddr source)
  {
    Enumeration items = source.elements();
    while (items.hasMoreElements()) {
      addElement((Integer)items.nextElement());
    }
  }
  
  public void serialize(Encoder encoder)
    throws FStruException
  {
    int seqNr = encoder.serializeSequenceOf();
    Enumeration items = elements();
    while (items.hasMoreElements()) {
      // Each Integer is unboxed and widened to a BigInteger before encoding, so a null element
      // throws NullPointerException.
      encoder.serializeInteger(BigInteger.valueOf(((Integer)items.nextElement()).intValue()));
    }
    encoder.finishedBy(seqNr);
  }
  
  public void deserialize(Decoder decoder)
    throws FStruException
  {
    int seqNr = decoder.deserializeSequenceOf();
    while (!decoder.finishedBy(seqNr))
    {
      // -1 stays as the element when the decoder gives null, so the list still gains exactly one
      // entry per encoded position.
      Integer item = new Integer(-1);
      BigInteger value = decoder.deserializeInteger();
      if (null != value) {
        // intValue truncates to the low 32 bits, so a value beyond the int range is stored
        // altered.
        item = Integer.valueOf(value.intValue());
      }
      addElement(item);
    }
  }
  
  public void print(PrintStream out, int indent)
  {
    boolean firstItem = true;
    out.println("{ -- SEQUENCE OF --");
    Enumeration items = elements();
    while (items.hasMoreElements())
    {
      if (!firstItem) {
        out.println(',');
      }
      firstItem = false;
      for (int i = 0; i < indent + 2; i++) {
        out.print(' ');
      }
      // Elements print as bare decimal numbers; for [0, 17] at indent 0 the body lines are "  0,"
      // and "  17".
      out.print(((Integer)items.nextElement()).toString());
      if (!items.hasMoreElements()) {
        out.println();
      }
    }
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
