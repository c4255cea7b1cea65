/*
 * Keeps an ordered list of QAsnVERelation entries and encodes it as a SEQUENCE OF, one entry after
 * another through each entry's serialize. deserialize decodes entries until the decoder signals
 * the end of the sequence. Elements are cast to QAsnVERelation when written or printed, so
 * anything else stored in this raw Vector throws ClassCastException.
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

public class QAsnVERelationList extends Vector implements FStruct {

  public QAsnVERelationList() {
    super();
  }

  /**
   * Only references are copied: the new list and arg share the same QAsnVERelation objects.
   */
  public QAsnVERelationList(QAsnVERelationList arg) {
    super();
    Enumeration e = arg.elements();
    while(e.hasMoreElements()) {
      addElement((QAsnVERelation) ((QAsnVERelation ) e.nextElement()));
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();

    Enumeration e = elements();
    while (e.hasMoreElements()) {
      ((QAsnVERelation) e.nextElement()).serialize(enc);
    }

    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();

    // The end test comes before each entry, so an encoded empty list adds nothing. New entries are
    // added after whatever the list already holds.
    while (!dec.finishedBy(seq_of_nr)) {
      QAsnVERelation tmp = new QAsnVERelation();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  public void print(PrintStream os, int indent) {
    boolean nonePrinted = true;
    int ii;

    // Entries are separated by a comma line, and only the last is followed by a newline. Each
    // entry starts two spaces deeper than indent, and the closing brace is placed at indent.
    os.println("{ -- SEQUENCE OF --");
    for (Enumeration e = elements(); e.hasMoreElements(); ) {

      if (!nonePrinted) os.println(',');
      nonePrinted = false;

      for (ii = 0; ii < indent + 2; ii++) os.print(' ');
      ((QAsnVERelation) e.nextElement()).print(os, indent + 2);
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
