/*
 * Keeps QAsnAllPortBarCodeInfo entries in a Vector and encodes them as a sequence-of, writing each
 * element's own sequence in list order. Decoding appends a new element for each encoded entry
 * until the decoder reports the end, so existing contents are kept and the new entries follow
 * them.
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

public class QAsnAllPortBarCodeInfoList extends Vector implements FStruct {

  public QAsnAllPortBarCodeInfoList () {
    super ();

  }

  /**
   * The new list holds the same element objects as arg; the elements themselves are not cloned.
   */
  public QAsnAllPortBarCodeInfoList (final QAsnAllPortBarCodeInfoList arg) {
    super ();

    for (Enumeration e = arg.elements (); e.hasMoreElements ();) {
      this.addElement ((QAsnAllPortBarCodeInfo) e.nextElement ());
    }
  }

  public void serialize (final Encoder enc) throws FStruException {

    int seq_of_nr = enc.serializeSequenceOf ();
    for (Enumeration e = this.elements (); e.hasMoreElements ();) {
      ((QAsnAllPortBarCodeInfo) e.nextElement ()).serialize (enc);
    }
    enc.finishedBy (seq_of_nr);
  }

  public void deserialize (final Decoder dec) throws FStruException {

    int seq_of_nr = dec.deserializeSequenceOf ();
    while (!dec.finishedBy (seq_of_nr)) {
      QAsnAllPortBarCodeInfo tmp = new QAsnAllPortBarCodeInfo ();
      tmp.deserialize (dec);
      this.addElement (tmp);
    }
  }

  public void print (final PrintStream os, final int indent) {

    // nonePrinted puts a comma before every element except the first, so no comma follows the last
    // one.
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
      ((QAsnAllPortBarCodeInfo) e.nextElement ()).print (os, indent + 2);
      // Only the last element is followed by a newline, so the closing brace starts on its own
      // line.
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

  public String toString () {
    ByteArrayOutputStream baos = new ByteArrayOutputStream ();
    PrintStream ps = new PrintStream (baos);
    print (ps);
    ps.close ();
    return baos.toString ();
  }

}
