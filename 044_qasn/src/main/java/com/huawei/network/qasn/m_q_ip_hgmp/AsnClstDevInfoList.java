/*
 * Keeps an ordered list of device records in a raw Vector and encodes it as a sequence-of, with
 * one AsnClstDevInfo per element in list order. Decoding appends records until the decoder reports
 * that the sequence-of is finished.
 */
package com.huawei.network.qasn.m_q_ip_hgmp;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnClstDevInfoList extends Vector
  implements FStruct
{
  public AsnClstDevInfoList()
  {
  }

  /**
   * The copy holds the same element objects as arg, so editing an element through one list changes
   * it in the other. Any element that is not an AsnClstDevInfo makes the cast throw
   * ClassCastException.
   */
  public AsnClstDevInfoList(AsnClstDevInfoList arg) {
    Enumeration e = arg.elements();
    while (e.hasMoreElements())
      addElement((AsnClstDevInfo)e.nextElement());
  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements())
    {
      ((AsnClstDevInfo)e.nextElement()).serialize(enc);
    }

    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    // finishedBy is the loop test, so an empty sequence-of adds nothing. Decoded records are
    // appended after any already in the list.
    while (dec.finishedBy(seq_of_nr) != true)
    {
      AsnClstDevInfo tmp = new AsnClstDevInfo();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  public void print(PrintStream os, int indent) {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = elements();
    while (e.hasMoreElements())
    {
      if (!nonePrinted) {
        os.println(',');
      }
      nonePrinted = false;

      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      ((AsnClstDevInfo)e.nextElement()).print(os, indent + 2);
      // A comma goes before each element except the first, and a newline only after the last. For
      // example, two elements at indent 0 print as the header line, then "  {...},", then "
      // {...}", then "}".
      if (!e.hasMoreElements()) {
        os.println();
      }
    }
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
