/*
 * Keeps an ordered, growable collection of endpoint records in a raw Vector. It is encoded as a
 * SEQUENCE OF, with each element written through its own serialize, and decoded by appending
 * records until the decoder reports the end. Each method casts elements to QAsnSRTPOamMeCfg, so
 * any other object stored in the Vector raises ClassCastException.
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

public class QAsnSRTPOamMeCfgList extends Vector implements FStruct {
  public QAsnSRTPOamMeCfgList()
  {
    super();
  } // end QAsnSRTPOamMeCfgList()


  /**
   * The new list holds the same element objects as init, so a change made to an element through
   * one list shows through the other.
   */
  public QAsnSRTPOamMeCfgList(QAsnSRTPOamMeCfgList init)
  {
    Enumeration enu;

    for (enu = init.elements(); enu.hasMoreElements(); ) 
    {
      addElement((QAsnSRTPOamMeCfg)enu.nextElement());
    }
  } // end QAsnSRTPOamMeCfgList(QAsnSRTPOamMeCfgList init)


  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_of_nr;
    Enumeration enu;

    seq_of_nr = enc.serializeSequenceOf();
    for (enu = elements(); enu.hasMoreElements(); ) 
    {
      ((QAsnSRTPOamMeCfg)enu.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);

  } // end serialize()


  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_of_nr;
    QAsnSRTPOamMeCfg tmp;

    seq_of_nr = dec.deserializeSequenceOf();
    // Appends to the existing contents without clearing them, and loops until finishedBy returns
    // true; an empty SEQUENCE OF adds nothing.
    while (!dec.finishedBy(seq_of_nr))
    {
      tmp = new QAsnSRTPOamMeCfg();
      tmp.deserialize(dec);
      addElement(tmp);
    } // end while

  } // end deserialize()


  /**
   * Commas go only between elements, and a newline follows the last one; with no elements only the
   * header line and '}' are printed.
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
      ((QAsnSRTPOamMeCfg)enu.nextElement()).print(os, indent + 2);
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

} // end QAsnSRTPOamMeCfgList
