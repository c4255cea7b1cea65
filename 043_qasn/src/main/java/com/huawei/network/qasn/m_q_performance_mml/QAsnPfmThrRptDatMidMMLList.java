/*
 * Holds an ordered, growable list of QAsnPfmThrRptDatMidMML elements and writes, reads and prints
 * them as one SEQUENCE OF. Encoding opens the sequence, lets each element encode itself in list
 * order, and closes it with the number the opening call returned. Decoding mirrors this: it builds
 * and appends one element per pass until the decoder reports the sequence finished.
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

@SuppressWarnings("unchecked") public class QAsnPfmThrRptDatMidMMLList extends Vector implements FStruct {
  public QAsnPfmThrRptDatMidMMLList() {} 
  /**
   * The copy holds the same element objects as arg rather than copies, so a change made through an
   * element of one list shows in the other.
   */
  public QAsnPfmThrRptDatMidMMLList(final QAsnPfmThrRptDatMidMMLList arg) 
  {
    Enumeration<QAsnPfmThrRptDatMidMML> e=arg.elements();
    while (e.hasMoreElements()) 
    {
      addElement((QAsnPfmThrRptDatMidMML)(QAsnPfmThrRptDatMidMML)e.nextElement());
    }
  }

  public void serialize(Encoder enc) throws FStruException
  {
          int seq_of_nr=enc.serializeSequenceOf();
    Enumeration<QAsnPfmThrRptDatMidMML> e=elements();
    while (e.hasMoreElements()) 
    {
      ((QAsnPfmThrRptDatMidMML)e.nextElement()).serialize(enc);
    }
          enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
          int seq_of_nr=dec.deserializeSequenceOf();
    // The end check runs before each element, so an empty encoded sequence adds nothing; decoded
    // elements are appended after any the list already holds.
    while (!dec.finishedBy(seq_of_nr)) 
    {
            QAsnPfmThrRptDatMidMML tmp=new QAsnPfmThrRptDatMidMML();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  public void print(PrintStream os, int indent) 
  {
    // For two elements at indent 0 the output is the header line, two spaces and the first
    // element, a comma and line break, two spaces and the second element, a line break, then "}"
    // with no trailing newline.
    boolean nonePrinted=true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration<QAsnPfmThrRptDatMidMML> e=elements();
    while (e.hasMoreElements()) 
    {
      if (!nonePrinted) {
        os.println(',');
      }
      nonePrinted=false;
      for (int ii=0;ii<indent+2;ii++) {
        os.print(' ');
      }
      ((QAsnPfmThrRptDatMidMML)e.nextElement()).print(os,indent+2);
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
