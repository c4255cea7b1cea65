/*
 * Holds an ordered list of QAsnMepPerSetMonstateData records and moves it to and from a
 * sequence-of encoding and indented text. serialize opens a sequence-of, asks each record to write
 * itself in list order, and closes with the number the open call returned; deserialize creates and
 * decodes records until the decoder reports that same sequence finished. print nests each record
 * two spaces deeper, and toString captures print(os, 0).
 */
package com.huawei.network.qasn.m_q_ip_8021ag_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnMepPerSetMonstateDataList
    extends Vector
    implements FStruct
{
  public QAsnMepPerSetMonstateDataList()
  {
  }
  
  /**
   * Shallow copy: the new list refers to the same record objects, so edits to a record are seen
   * through both lists.
   */
  public QAsnMepPerSetMonstateDataList(QAsnMepPerSetMonstateDataList arg)
  {
    Enumeration e = arg.elements();
    while (e.hasMoreElements()) {
      addElement((QAsnMepPerSetMonstateData)e.nextElement());
    }
  }
  
  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_of_nr;
    seq_of_nr = enc.serializeSequenceOf();
    
    Enumeration e = elements();
    while(e.hasMoreElements()) {
    	( (QAsnMepPerSetMonstateData) e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);

  }
  
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_of_nr;
    seq_of_nr = dec.deserializeSequenceOf();
    // Each pass builds a fresh record so no decoded values are shared between entries; decoded
    // records are appended after any existing ones.
    while(!dec.finishedBy(seq_of_nr)) {
      QAsnMepPerSetMonstateData tmp = new QAsnMepPerSetMonstateData();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }
  
  public void print(PrintStream os, int indent){
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
  
    Enumeration e = elements();
    while(e.hasMoreElements()) {
      if (!nonePrinted) {
        os.println(',');
      }
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ii++){ os.print(' '); }
  
      ((QAsnMepPerSetMonstateData) e.nextElement()).print(os, indent+2);

      // Records are separated by a comma line, and only after the last one does a newline come
      // from here; with no records, only the header and the closing brace appear.
      if (!e.hasMoreElements()) { os.println(); }
    }
  
    for (int ii = 0; ii < indent; ii++){ os.print(' '); }
    os.print('}');
  }
  
  public void print(PrintStream os){ print(os, 0); }

  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
