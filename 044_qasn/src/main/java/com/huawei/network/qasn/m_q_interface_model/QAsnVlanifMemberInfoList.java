/*
 * Keeps an ordered list of QAsnVlanifMemberInfo entries and encodes it as a SEQUENCE OF, each
 * entry serialized in list order. deserialize keeps creating and decoding entries until the
 * decoder says the sequence has ended. serialize and print cast every element, so storing a
 * different type in this raw Vector leads to ClassCastException there.
 */
package com.huawei.network.qasn.m_q_interface_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/*
  Data structure for SEQUENCE OF
*/

public class QAsnVlanifMemberInfoList extends Vector implements FStruct {

  public QAsnVlanifMemberInfoList() {
    super();
  }

  /**
   * Shallow copy: both lists point at the same QAsnVlanifMemberInfo objects, so changes to an
   * entry are seen through either list.
   */
  public QAsnVlanifMemberInfoList(QAsnVlanifMemberInfoList arg) {
    super();
    Enumeration e = arg.elements();
    while(e.hasMoreElements()) {
      addElement((QAsnVlanifMemberInfo) ((QAsnVlanifMemberInfo ) e.nextElement()));
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();

    Enumeration e = elements();
    while (e.hasMoreElements()) {
      ((QAsnVlanifMemberInfo) e.nextElement()).serialize(enc);
    }

    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();

    // The end check runs before each entry, so an encoded empty sequence adds nothing. Entries are
    // appended, and existing contents are kept.
    while (!dec.finishedBy(seq_of_nr)) {
      QAsnVlanifMemberInfo tmp = new QAsnVlanifMemberInfo();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  public void print(PrintStream os, int indent) {
    boolean nonePrinted = true;
    int ii;

    // Each entry starts on a line indented by indent + 2. Entries are joined by comma lines, and
    // the last one is followed by a newline before the closing brace.
    os.println("{ -- SEQUENCE OF --");
    for (Enumeration e = elements(); e.hasMoreElements(); ) {

      if (!nonePrinted) os.println(',');
      nonePrinted = false;

      for (ii = 0; ii < indent + 2; ii++) os.print(' ');
      ((QAsnVlanifMemberInfo) e.nextElement()).print(os, indent + 2);
      if (!e.hasMoreElements()) os.println();
    }

    for (ii = 0; ii < indent; ii++) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) { print(os, 0); }


  /**
   * Need to override toString() to print it to String
   **/
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }


}//end of class
