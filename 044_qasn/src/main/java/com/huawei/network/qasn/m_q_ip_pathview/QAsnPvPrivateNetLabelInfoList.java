/*
 * Keeps an ordered list of QAsnPvPrivateNetLabelInfo records and converts it to and from the fstru
 * encoding as a SEQUENCE OF. serialize writes each element in Vector order between a sequence-of
 * start and finishedBy on the returned number. deserialize reads elements until the decoder
 * reports that same number finished. print nests each element two spaces deeper than the list, and
 * toString captures that text.
 */
package com.huawei.network.qasn.m_q_ip_pathview;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPvPrivateNetLabelInfoList extends Vector implements FStruct {

  public QAsnPvPrivateNetLabelInfoList () {
    super ();
  }

/**
 *Copy constructor
 */
  public QAsnPvPrivateNetLabelInfoList (QAsnPvPrivateNetLabelInfoList arg) {
    super ();
    // Adds the same element objects found in arg, not copies, so a change to an element shows in
    // both lists.
    Enumeration e = arg.elements ();
    while (e.hasMoreElements ()) {
      addElement ((QAsnPvPrivateNetLabelInfo) ((QAsnPvPrivateNetLabelInfo) e.nextElement ()));
    }
  }

  public void serialize (Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf ();
    Enumeration e = elements ();
    while (e.hasMoreElements ()) {
      ((QAsnPvPrivateNetLabelInfo) e.nextElement ()).serialize (enc);
    }
    enc.finishedBy (seq_of_nr);
  }

  public void deserialize (Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf ();
    // Decoded elements are appended after whatever the list already holds, so only an empty list
    // ends up with exactly the decoded content.
    while (!dec.finishedBy (seq_of_nr)) {
      QAsnPvPrivateNetLabelInfo tmp = new QAsnPvPrivateNetLabelInfo ();
      tmp.deserialize (dec);
      addElement (tmp);
    }
  }

  public void print (PrintStream os, int indent) {
    boolean nonePrinted = true;
    os.println ("{ -- SEQUENCE OF --");
    Enumeration e = elements ();
    // With two elements at indent 0 the output is the header line, then two spaces and the first
    // element followed by ',', then two spaces and the second, then a newline and '}' with no
    // trailing newline. An empty list yields only the header and '}'.
    while (e.hasMoreElements ()) {
    /*
     * skip a ',' once
     */
      if (!nonePrinted) {
        os.println (',');
      }
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ++ii) {
        os.print (' ');
      }
      ((QAsnPvPrivateNetLabelInfo) e.nextElement ()).print (os, indent + 2);
      if (!e.hasMoreElements ()) {
        os.println ();
      }
    }
    for (int ii = 0; ii < indent; ++ii) {
      os.print (' ');
    }
    os.print ('}');
  }

  public void print (PrintStream os) {
    print (os, 0);
  }

  public String toString () {
    ByteArrayOutputStream baos = new ByteArrayOutputStream ();
    PrintStream ps = new PrintStream (baos);
    this.print (ps);
    ps.close ();
    return baos.toString ();
  }

}
