/*
 * A Vector-based list of QAsonLowerTrailNeXC entries encoded as a sequence-of. serialize writes
 * the entries in list order. deserialize reads entries and appends each one until the decoder
 * reports the end of the sequence-of.
 */
package com.huawei.network.qasn.m_q_nmlsdhason;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsonLowerTrailNeXCList extends Vector implements FStruct {
  
  public QAsonLowerTrailNeXCList() {}
  
  /**
   * Shares element objects with arg, because entries are added by reference and not copied.
   */
  public QAsonLowerTrailNeXCList(QAsonLowerTrailNeXCList arg) {
    Enumeration e = arg.elements();
    while (e.hasMoreElements()) {
      // The cast throws ClassCastException if arg holds anything other than QAsonLowerTrailNeXC,
      // since the Vector is untyped.
      addElement((QAsonLowerTrailNeXC) e.nextElement());
    }
  }
  
  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      ((QAsonLowerTrailNeXC) e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }
  
  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    while (!dec.finishedBy(seq_of_nr)) {
      QAsonLowerTrailNeXC tmp = new QAsonLowerTrailNeXC();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }
  
  public void print(PrintStream os, int indent) {
    int i;
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = elements();
    while(e.hasMoreElements()) {
      // Every entry except the first is preceded by a comma and newline, and only the last is
      // followed by a plain newline before the closing brace.
      if (!nonePrinted) os.println(',');
      nonePrinted = false;
      for(i=0; i<indent+2; i++) os.print(' ');
      ((QAsonLowerTrailNeXC) e.nextElement()).print(os, indent+2);
      if(!(e.hasMoreElements())) os.println();
    }
    for (i=0; i<indent; i++) os.print(' ');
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
