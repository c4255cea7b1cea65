/*
 * Keeps an ordered collection of result records in a raw Vector. It is encoded as a SEQUENCE OF by
 * serializing each element in turn, and decoded by appending fresh records until the decoder
 * signals the end. Each method casts elements to QAsnSRTPOamResult, so any other object type in
 * the Vector raises ClassCastException.
 */
package com.huawei.network.qasn.m_q_ip_tpoam_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSRTPOamResultList extends Vector implements FStruct {
  public QAsnSRTPOamResultList()
  {
    super();
  } // end QAsnSRTPOamResultList()


  /**
   * The same result objects are added, not copies, so a change made to an element is seen through
   * both lists.
   */
  public QAsnSRTPOamResultList(QAsnSRTPOamResultList init)
  {
    Enumeration enu;

    for (enu = init.elements(); enu.hasMoreElements(); ) 
    {
      addElement((QAsnSRTPOamResult)enu.nextElement());
    }
  } // end QAsnSRTPOamResultList(QAsnSRTPOamResultList init)


  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_of_nr;
    Enumeration enu;

    seq_of_nr = enc.serializeSequenceOf();
    for (enu = elements(); enu.hasMoreElements(); ) 
    {
      ((QAsnSRTPOamResult)enu.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);

  } // end serialize()


  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_of_nr;
    QAsnSRTPOamResult tmp;

    seq_of_nr = dec.deserializeSequenceOf();
    // Does not clear the list first; each pass decodes one record until finishedBy returns true,
    // so an empty SEQUENCE OF leaves the list unchanged.
    while (!dec.finishedBy(seq_of_nr))
    {
      tmp = new QAsnSRTPOamResult();
      tmp.deserialize(dec);
      addElement(tmp);
    } // end while

  } // end deserialize()


  /**
   * With two elements at indent 0, the output is the header line, then two spaces, the first
   * record and a ',' ending its line, then two spaces, the second record and a newline, then '}'.
   */
  public void print(PrintStream os, int indent)
  {
    boolean nonePrinted;
    Enumeration enu;

    nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    for (enu = elements(); enu.hasMoreElements(); ) 
    {
      if (!nonePrinted) { os.println(','); }
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
      ((QAsnSRTPOamResult)enu.nextElement()).print(os, indent + 2);
      if (!enu.hasMoreElements()) { os.println(); }
    }
    for (int ii = 0; ii < indent; ii++) { os.print(' '); }
    os.print('}');

  } // end print()


  public void print(PrintStream os) { print(os,0); }


  @Override
  public String toString()
  {
    ByteArrayOutputStream baos = null;
    PrintStream ps = null;
    baos = new ByteArrayOutputStream();
    ps = new PrintStream(baos);
    print(ps);
    ps.close();

    return baos.toString();
  } // end toString

} // end QAsnSRTPOamResultList
