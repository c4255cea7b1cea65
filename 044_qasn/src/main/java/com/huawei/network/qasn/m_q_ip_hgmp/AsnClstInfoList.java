/*
 * Keeps an ordered list of cluster records in a raw Vector and encodes it as a sequence-of,
 * writing each AsnClstInfo in list order. Decoding reads records back until the decoder reports
 * the end of the sequence-of.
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

public class AsnClstInfoList extends Vector
  implements FStruct
{
  public AsnClstInfoList()
  {
  }

  /**
   * Element objects are shared with arg, not copied. Any element that is not an AsnClstInfo makes
   * the cast throw ClassCastException.
   */
  public AsnClstInfoList(AsnClstInfoList arg) {
    Enumeration e = arg.elements();
    while (e.hasMoreElements())
      addElement((AsnClstInfo)e.nextElement());
  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements())
    {
      ((AsnClstInfo)e.nextElement()).serialize(enc);
    }

    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    // finishedBy is checked before each read, so an empty sequence-of adds nothing. Decoded
    // clusters are appended to any existing elements.
    while (dec.finishedBy(seq_of_nr) != true)
    {
      AsnClstInfo tmp = new AsnClstInfo();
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

      // Each element is indented by indent + 2 and printed at that depth, so the device lists
      // nested inside it indent further.
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      ((AsnClstInfo)e.nextElement()).print(os, indent + 2);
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
