/*
 * Stores QAsnPfmUATMonObjEidMML entries in order and moves them to and from a SEQUENCE OF by
 * letting each entry encode or decode itself. The sequence is opened first, and the number
 * returned by that call is handed to finishedBy to close it or to test for its end. print nests
 * each entry two spaces deeper and separates the entries with commas.
 */
package com.huawei.network.qasn.m_q_performance_mml;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@SuppressWarnings("unchecked") public class QAsnPfmUATMonObjEidMMLList extends Vector implements FStruct {
  public QAsnPfmUATMonObjEidMMLList() {} 
  /**
   * The new list refers to the same entry objects as arg; it does not copy them.
   */
  public QAsnPfmUATMonObjEidMMLList(final QAsnPfmUATMonObjEidMMLList arg) 
  {
    Enumeration<QAsnPfmUATMonObjEidMML> e=arg.elements();
    while (e.hasMoreElements()) 
    {
      addElement((QAsnPfmUATMonObjEidMML)(QAsnPfmUATMonObjEidMML)e.nextElement());
    }
  }

  public void serialize(Encoder enc) throws FStruException
  {
          int seq_of_nr=enc.serializeSequenceOf();
    Enumeration<QAsnPfmUATMonObjEidMML> e=elements();
    while (e.hasMoreElements()) 
    {
      ((QAsnPfmUATMonObjEidMML)e.nextElement()).serialize(enc);
    }
          enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
          int seq_of_nr=dec.deserializeSequenceOf();
    // Each pass builds a new entry, decodes into it and appends it. Nothing is cleared first, so
    // decoding into a non-empty list keeps the old entries ahead of the new ones.
    while (!dec.finishedBy(seq_of_nr)) 
    {
            QAsnPfmUATMonObjEidMML tmp=new QAsnPfmUATMonObjEidMML();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  public void print(PrintStream os, int indent) 
  {
    boolean nonePrinted=true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration<QAsnPfmUATMonObjEidMML> e=elements();
    while (e.hasMoreElements()) 
    {
      if (!nonePrinted) {
        os.println(',');
      }
      nonePrinted=false;
      for (int ii=0;ii<indent+2;ii++) {
        os.print(' ');
      }
      ((QAsnPfmUATMonObjEidMML)e.nextElement()).print(os,indent+2);
      // With three entries, the first two end with a comma line written at the start of the next
      // pass, and only the third ends with a bare line break before the closing brace.
      if (!e.hasMoreElements()) {
        os.println();
      }
    }
    for (int ii=0;ii<indent;ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os) 
  {
    print(os,0);
  }

  public String toString() 
  {
    ByteArrayOutputStream baos=new ByteArrayOutputStream();
    PrintStream ps=new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }

}
