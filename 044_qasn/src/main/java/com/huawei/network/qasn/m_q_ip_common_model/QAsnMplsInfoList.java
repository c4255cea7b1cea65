package com.huawei.network.qasn.m_q_ip_common_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * SEQUENCE OF QAsnMplsInfo 
 */
public class QAsnMplsInfoList extends Vector implements FStruct {
  /**
  * Creates an empty QAsnMplsInfoList. 
  */
  public QAsnMplsInfoList() {
  }
  /**
  * Clones a QAsnMplsInfoList. 
  */
  public QAsnMplsInfoList(QAsnMplsInfoList arg) {
    // The copy holds the same QAsnMplsInfo objects as arg, not new copies, so a change to an
    // element through either list shows in both.
    QAsnMplsInfo tmp;
    Enumeration e = arg.elements();
    while (e.hasMoreElements()) {
      tmp = (QAsnMplsInfo)e.nextElement();
      addElement((QAsnMplsInfo) tmp);
    }
  }
  /**
   * Serializes a QAsnMplsInfoList.
   * @param enc the encoder
   */
  public void serialize(Encoder enc) throws FStruException {
    // Every element is written inside this one SEQUENCE OF. finishedBy with the same number closes
    // it, so the two calls must stay paired.
    int seq_of_nr = enc.serializeSequenceOf();
    QAsnMplsInfo tmp;
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      tmp = (QAsnMplsInfo)e.nextElement();
      tmp.serialize(enc);
    }
    enc.finishedBy (seq_of_nr);
  }
  /**
   * Deserializes a QAsnMplsInfoList.
   * @param dec the decoder
   */
  public void deserialize(Decoder dec) throws FStruException {
    // The decoder's finishedBy marks the end of the SEQUENCE OF, so an empty encoding adds no
    // elements.
    int seq_of_nr = dec.deserializeSequenceOf();
    while (!dec.finishedBy(seq_of_nr)) {
      QAsnMplsInfo tmp = new QAsnMplsInfo();
      tmp.deserialize(dec);
      // Elements are appended in the order read, after any entries the list already held.
      addElement((QAsnMplsInfo)tmp);
    }
  }
  /**
   * Prints a human readable representation of a QAsnMplsInfoList to os.
   * @param os the print stream to use
   *
   * @param indent indentation
   */
  public void print(PrintStream os,int indent) {
    QAsnMplsInfo tmp;
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      tmp = (QAsnMplsInfo)e.nextElement();
      // A comma is written only between elements, so a single element prints with none.
      if (!nonePrinted) {
        os.println(',');
      }
      nonePrinted = false;
      for (int ii=0;ii<indent+2;ii++) {
        os.print(' ');
      }
      tmp.print(os,indent+2);
      // Only the last element ends its line here; for an empty list the closing brace comes
      // straight after the header line.
      if (! e.hasMoreElements()) {
        os.println();
      }
    }
    for (int ii=0;ii<indent;ii++) {
      os.print(' ');
    }
    os.print('}');
  }
  /**
   * Prints a human readable representation of a QAsnMplsInfoList to os.
   * This calls print(os,0).
   * @param os the print stream to use
   */
  public void print(PrintStream os) {
    print(os,0);
  }
  /**
  * This converts the contents of a QAsnMplsInfoList to a human readable string.
  * This calls print(os,0) and returns a String containing the output.
  * @return the String representation
  */
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    String ret = baos.toString();
    return ret;
  }
}
