/*
 * Keeps an ordered list of QAsnPfmUATDataRecordMML records and encodes it as a SEQUENCE OF. The
 * elements are written one after another in list order, between an opening call and a finishedBy
 * call that receives the number the opening call returned. Decoding creates a fresh record for
 * each element, lets it read itself and appends it, stopping when the decoder reports the end of
 * the sequence.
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

@SuppressWarnings("unchecked") public class QAsnPfmUATDataRecordMMLList extends Vector implements FStruct {
  public QAsnPfmUATDataRecordMMLList() {} 
  /**
   * Elements are added by reference, so both lists share the same record objects.
   */
  public QAsnPfmUATDataRecordMMLList(final QAsnPfmUATDataRecordMMLList arg) 
  {
    Enumeration<QAsnPfmUATDataRecordMML> e=arg.elements();
    while (e.hasMoreElements()) 
    {
      addElement((QAsnPfmUATDataRecordMML)(QAsnPfmUATDataRecordMML)e.nextElement());
    }
  }

  public void serialize(Encoder enc) throws FStruException
  {
          int seq_of_nr=enc.serializeSequenceOf();
    Enumeration<QAsnPfmUATDataRecordMML> e=elements();
    while (e.hasMoreElements()) 
    {
      ((QAsnPfmUATDataRecordMML)e.nextElement()).serialize(enc);
    }
          enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
          int seq_of_nr=dec.deserializeSequenceOf();
    // finishedBy is checked before each element, so an empty sequence leaves the list unchanged;
    // existing entries are kept and new ones go after them.
    while (!dec.finishedBy(seq_of_nr)) 
    {
            QAsnPfmUATDataRecordMML tmp=new QAsnPfmUATDataRecordMML();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  public void print(PrintStream os, int indent) 
  {
    boolean nonePrinted=true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration<QAsnPfmUATDataRecordMML> e=elements();
    while (e.hasMoreElements()) 
    {
      if (!nonePrinted) {
        os.println(',');
      }
      nonePrinted=false;
      for (int ii=0;ii<indent+2;ii++) {
        os.print(' ');
      }
      ((QAsnPfmUATDataRecordMML)e.nextElement()).print(os,indent+2);
      // Only the last element gets a line break here, and earlier ones get a comma line at the
      // start of the next pass. An empty list prints only the header line, the indent and "}".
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
