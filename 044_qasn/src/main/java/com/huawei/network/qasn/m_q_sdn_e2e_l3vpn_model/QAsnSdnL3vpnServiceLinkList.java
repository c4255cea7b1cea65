/*
 * Holds service links in a Vector and encodes, decodes and prints them as one sequence-of,
 * delegating each element to QAsnSdnL3vpnServiceLink. The elements are stored raw, so each must be
 * a QAsnSdnL3vpnServiceLink or the casts in serialize and print throw ClassCastException.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_l3vpn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/* CLASS DECLARATION */
public class QAsnSdnL3vpnServiceLinkList extends Vector implements FStruct
{

  public QAsnSdnL3vpnServiceLinkList()
  {
  } // end of constructor

  // copy constructor
  public QAsnSdnL3vpnServiceLinkList(QAsnSdnL3vpnServiceLinkList arg)
  {
    // Adds the same element objects as arg rather than copies, so a change to an element shows
    // through both lists.
    Enumeration e = arg.elements();
    while (e.hasMoreElements())
      addElement(((QAsnSdnL3vpnServiceLink)(e.nextElement())));
  } // end of copy-constructor

  public void serialize(Encoder enc) throws FStruException
  {
    int /* size_t */    seq_of_nr;
    seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements())
      ((QAsnSdnL3vpnServiceLink)(e.nextElement())).serialize(enc);
    enc.finishedBy(seq_of_nr);
  } // end of serialization routine

  public void deserialize(Decoder dec) throws FStruException
  {
    int       /* size_t */    seq_of_nr;
    seq_of_nr = dec.deserializeSequenceOf();

    // Reads elements until finishedBy reports the end. An empty encoding adds none, and decoded
    // links are appended after any the list already holds.
    while (! dec.finishedBy(seq_of_nr)) {
      QAsnSdnL3vpnServiceLink tmp = new QAsnSdnL3vpnServiceLink();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  } // end of deserialization routine

  public void print(PrintStream os, int indent)
  {
    boolean nonePrinted = true;
    int ii;
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      // The comma for the previous element is printed before the next one starts. Two elements at
      // indent 0 give the header, two spaces, the first element and a comma, then two spaces, the
      // second element, a newline and the brace. An empty list prints just the header and the
      // brace.
      if (nonePrinted == false)
        os.println(',');
      nonePrinted = false;
      for (ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      ((QAsnSdnL3vpnServiceLink)(e.nextElement())).print(os, indent + 2);
      if (!e.hasMoreElements())
        os.println();
    }
    for (ii = 0; ii < indent; ii++)
      os.print(' ');
    os.print('}');
  } // end of printing routine

  public void print(PrintStream os)
  {
    print(os, 0);
  } // end of printing routine

  public String toString()
  {
     ByteArrayOutputStream baos = new ByteArrayOutputStream();
     PrintStream ps = new PrintStream(baos);
     print(ps);
     ps.close();
     return baos.toString();
  } // end of toString function

}
