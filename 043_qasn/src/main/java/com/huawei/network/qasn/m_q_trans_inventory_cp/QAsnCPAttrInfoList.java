/*
 * Stores QAsnCPAttrInfo entries in a Vector and converts the whole list to and from an encoded
 * sequence-of, with each entry handling its own encoding. serialize opens the sequence-of, writes
 * the entries in list order, and closes it with the number it received. deserialize appends
 * entries until the sequence-of with that number is finished.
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

public class QAsnCPAttrInfoList extends Vector implements FStruct {

  public QAsnCPAttrInfoList () {
    super ();

  }

  /**
   * Elements are shared with arg, not copied, so a change to one entry is visible through both
   * lists.
   */
  public QAsnCPAttrInfoList (final QAsnCPAttrInfoList arg) {
    super ();

    for (Enumeration e = arg.elements (); e.hasMoreElements ();) {
      this.addElement ((QAsnCPAttrInfo) e.nextElement ());
    }
  }

  public void serialize (final Encoder enc) throws FStruException {

    int seq_of_nr = enc.serializeSequenceOf ();
    for (Enumeration e = this.elements (); e.hasMoreElements ();) {
      ((QAsnCPAttrInfo) e.nextElement ()).serialize (enc);
    }
    enc.finishedBy (seq_of_nr);
  }

  public void deserialize (final Decoder dec) throws FStruException {

    int seq_of_nr = dec.deserializeSequenceOf ();
    // Each pass creates a new element with type -1 and no attribute list, then fills it from the
    // decoder.
    while (!dec.finishedBy (seq_of_nr)) {
      QAsnCPAttrInfo tmp = new QAsnCPAttrInfo ();
      tmp.deserialize (dec);
      this.addElement (tmp);
    }
  }

  public void print (final PrintStream os, final int indent) {

    boolean nonePrinted = true;

    // An empty list prints the header line and then "}" after indent spaces.
    os.println ("{ -- SEQUENCE OF --");
    for (Enumeration e = this.elements (); e.hasMoreElements ();) {
      if (!nonePrinted) {
        os.println (',');
      }
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ++ii) {
        os.print (' ');
      }
      ((QAsnCPAttrInfo) e.nextElement ()).print (os, indent + 2);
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
