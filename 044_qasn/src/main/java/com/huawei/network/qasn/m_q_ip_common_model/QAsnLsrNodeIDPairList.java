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
 * SEQUENCE OF QAsnLsrNodeIDPair 
 */
public class QAsnLsrNodeIDPairList extends Vector implements FStruct {
  /**
  * Creates an empty QAsnLsrNodeIDPairList. 
  */
  public QAsnLsrNodeIDPairList() {
  }
  /**
  * Clones a QAsnLsrNodeIDPairList. 
  */
  public QAsnLsrNodeIDPairList(QAsnLsrNodeIDPairList arg) {
    // The copy holds the same element objects as arg, not new ones, so changing an element through
    // either list shows in both; only the list itself is separate.
    QAsnLsrNodeIDPair tmp;
    Enumeration e = arg.elements();
    while (e.hasMoreElements()) {
      tmp = (QAsnLsrNodeIDPair)e.nextElement();
      addElement((QAsnLsrNodeIDPair) tmp);
    }
  }
  /**
   * Serializes a QAsnLsrNodeIDPairList.
   * @param enc the encoder
   */
  public void serialize(Encoder enc) throws FStruException {
    // Every element is written inside this one SEQUENCE OF, and finishedBy with the same number
    // closes it; the two calls must stay paired.
    int seq_of_nr = enc.serializeSequenceOf();
    QAsnLsrNodeIDPair tmp;
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      tmp = (QAsnLsrNodeIDPair)e.nextElement();
      // Elements go out in Vector order, and deserialize appends them in the order read, so order
      // survives a round trip.
      tmp.serialize(enc);
    }
    enc.finishedBy (seq_of_nr);
  }
  /**
   * Deserializes a QAsnLsrNodeIDPairList.
   * @param dec the decoder
   */
  public void deserialize(Decoder dec) throws FStruException {
    // The decoder reports the end of the SEQUENCE OF through finishedBy, so an empty list leaves
    // this list unchanged.
    int seq_of_nr = dec.deserializeSequenceOf();
    while (!dec.finishedBy(seq_of_nr)) {
      QAsnLsrNodeIDPair tmp = new QAsnLsrNodeIDPair();
      tmp.deserialize(dec);
      // Elements are appended, so calling deserialize on a list that already holds entries keeps
      // the old ones in front.
      addElement((QAsnLsrNodeIDPair)tmp);
    }
  }
  /**
   * Prints a human readable representation of a QAsnLsrNodeIDPairList to os.
   * @param os the print stream to use
   *
   * @param indent indentation
   */
  public void print(PrintStream os,int indent) {
    QAsnLsrNodeIDPair tmp;
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      tmp = (QAsnLsrNodeIDPair)e.nextElement();
      // A comma is written only between elements, never after the last one.
      if (!nonePrinted) {
        os.println(',');
      }
      nonePrinted = false;
      for (int ii=0;ii<indent+2;ii++) {
        os.print(' ');
      }
      tmp.print(os,indent+2);
      // Only the last element ends its line here; for an empty list the header is followed
      // straight by the closing brace.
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
   * Prints a human readable representation of a QAsnLsrNodeIDPairList to os.
   * This calls print(os,0).
   * @param os the print stream to use
   */
  public void print(PrintStream os) {
    print(os,0);
  }
  /**
  * This converts the contents of a QAsnLsrNodeIDPairList to a human readable string.
  * This calls print(os,0) and returns a String containing the output.
  * @return the String representation
  */
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    // print(os) starts at indent 0, so nested output is indented from column zero.
    print(ps);
    ps.close();
    String ret = baos.toString();
    return ret;
  }
}
