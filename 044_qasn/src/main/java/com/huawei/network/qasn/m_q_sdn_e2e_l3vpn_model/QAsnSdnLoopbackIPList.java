/*
 * Holds loopback entries in a Vector and encodes, decodes and prints them as one sequence-of,
 * handing each element to QAsnSdnLoopbackIP. Every element must be a QAsnSdnLoopbackIP, since each
 * one is cast before use.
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
public class QAsnSdnLoopbackIPList extends Vector implements FStruct
{

  public QAsnSdnLoopbackIPList()
  {
  } // end of constructor

  // copy constructor
  public QAsnSdnLoopbackIPList(QAsnSdnLoopbackIPList arg)
  {
    // The copy shares its element objects with arg; only the list itself is new.
    Enumeration e = arg.elements();
    while (e.hasMoreElements())
      addElement(((QAsnSdnLoopbackIP)(e.nextElement())));
  } // end of copy-constructor

  public void serialize(Encoder enc) throws FStruException
  {
    int /* size_t */    seq_of_nr;
    seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements())
      ((QAsnSdnLoopbackIP)(e.nextElement())).serialize(enc);
    enc.finishedBy(seq_of_nr);
  } // end of serialization routine

  public void deserialize(Decoder dec) throws FStruException
  {
    int       /* size_t */    seq_of_nr;
    seq_of_nr = dec.deserializeSequenceOf();

    // Decodes one entry per pass until finishedBy reports the end, appending to whatever the list
    // already holds. An empty sequence-of adds nothing.
    while (! dec.finishedBy(seq_of_nr)) {
      QAsnSdnLoopbackIP tmp = new QAsnSdnLoopbackIP();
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
      // A separator goes before every element except the first. The last element is followed by a
      // newline, so the closing brace, indented by indent spaces, sits on its own line. With no
      // elements, the output at indent 0 is the header line and a bare brace.
      if (nonePrinted == false)
        os.println(',');
      nonePrinted = false;
      for (ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      ((QAsnSdnLoopbackIP)(e.nextElement())).print(os, indent + 2);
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
