/*
 * Keeps QAsnCPStaticInfo entries in a Vector and moves the whole list to and from an encoded
 * sequence-of, leaving each element's fields to its own serialize and deserialize. The order in
 * the Vector is the order on the wire, and it is also the order in which decoded entries are
 * appended.
 */
package com.huawei.network.qasn.m_q_trans_inventory_cp;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnCPStaticInfoList extends Vector implements FStruct {

  public QAsnCPStaticInfoList () {
    super ();

  }

  /**
   * Only references are copied: arg and the new list hold the same QAsnCPStaticInfo objects.
   */
  public QAsnCPStaticInfoList (final QAsnCPStaticInfoList arg) {
    super ();

    for (Enumeration e = arg.elements (); e.hasMoreElements ();) {
      this.addElement ((QAsnCPStaticInfo) e.nextElement ());
    }
  }

  public void serialize (final Encoder enc) throws FStruException {

    int seq_of_nr = enc.serializeSequenceOf ();
    for (Enumeration e = this.elements (); e.hasMoreElements ();) {
      ((QAsnCPStaticInfo) e.nextElement ()).serialize (enc);
    }
    enc.finishedBy (seq_of_nr);
  }

  public void deserialize (final Decoder dec) throws FStruException {

    // The loop checks finishedBy before each read, so decoding stops at the end of this
    // sequence-of even when no element is present.
    int seq_of_nr = dec.deserializeSequenceOf ();
    while (!dec.finishedBy (seq_of_nr)) {
      QAsnCPStaticInfo tmp = new QAsnCPStaticInfo ();
      tmp.deserialize (dec);
      this.addElement (tmp);
    }
  }

  public void print (final PrintStream os, final int indent) {

    boolean nonePrinted = true;

    os.println ("{ -- SEQUENCE OF --");
    for (Enumeration e = this.elements (); e.hasMoreElements ();) {
      if (!nonePrinted) {
        os.println (',');
      }
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ++ii) {
        os.print (' ');
      }
      ((QAsnCPStaticInfo) e.nextElement ()).print (os, indent + 2);
      if (!e.hasMoreElements ()) {
        os.println ();
      }
    }
    for (int ii = 0; ii < indent; ++ii) {
      os.print (' ');
    }
    os.print ('}');
  }

  public void print (final PrintStream os) {
    print (os, 0);
  }

  /**
   * Returns the print output at indent 0, captured in memory and decoded with the default charset.
   */
  public String toString () {
    ByteArrayOutputStream baos = new ByteArrayOutputStream ();
    PrintStream ps = new PrintStream (baos);
    print (ps);
    ps.close ();
    return baos.toString ();
  }

}
