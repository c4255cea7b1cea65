/*
 * A Vector of gateway records that is encoded as a sequence-of. serialize encodes each element in
 * list order between serializeSequenceOf and finishedBy. deserialize appends decoded records until
 * the decoder reports the end of the sequence, and print lists the elements comma-separated inside
 * braces.
 */
package com.huawei.network.qasn.m_q_ip_sptn_l3vpn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnL2L3GateWayList extends Vector
  implements FStruct
{
  public QAsnL2L3GateWayList()
  {
  }

  /**
   * Adds the same element objects as arg, so both lists share the records; an element of any other
   * type throws ClassCastException.
   */
  public QAsnL2L3GateWayList(QAsnL2L3GateWayList arg)
  {
    for (Enumeration e = arg.elements(); e.hasMoreElements(); )
      addElement((QAsnL2L3GateWay)e.nextElement());
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    for (Enumeration e = elements(); e.hasMoreElements(); )
      ((QAsnL2L3GateWay)e.nextElement()).serialize(enc);
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    // finishedBy serves as the loop test, and each pass decodes one new record and appends it
    // after the existing elements, so an empty encoded sequence adds nothing.
    while (!dec.finishedBy(seq_of_nr))
    {
      QAsnL2L3GateWay tmp = new QAsnL2L3GateWay();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  public void print(PrintStream os, int indent)
  {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    for (Enumeration e = elements(); e.hasMoreElements(); )
    {
      // A comma precedes every element except the first, and a newline follows the last; an empty
      // list prints only the header line and the closing brace.
      if (!nonePrinted)
        os.println(',');
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      ((QAsnL2L3GateWay)e.nextElement()).print(os, indent + 2);
      if (!e.hasMoreElements())
        os.println();
    }
    for (int ii = 0; ii < indent; ii++)
      os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) {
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
