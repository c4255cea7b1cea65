/*
 * Keeps an ordered list of AsnVlanAttribEnum values in a Vector and encodes or decodes it as one
 * SEQUENCE OF. Each element's own serialize or deserialize runs between the sequence start and the
 * finishedBy call with the same number. print shows each value on its own line inside braces.
 */
package com.huawei.network.qasn.m_q_ip_vlan;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnVlanAttribList extends Vector implements FStruct {

  public AsnVlanAttribList () {}

  /**
   * Shallow copy: both lists hold the same AsnVlanAttribEnum objects, so changing one element's
   * value is seen through either list. A non-AsnVlanAttribEnum element throws ClassCastException.
   */
  public AsnVlanAttribList (AsnVlanAttribList arg) {
    Enumeration e = arg.elements ();
    while (e.hasMoreElements ()) {
      addElement ((AsnVlanAttribEnum)e.nextElement ());
    }
  }

  public void serialize (Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf ();

    Enumeration e = elements ();
    while (e.hasMoreElements ()) {
      ((AsnVlanAttribEnum)e.nextElement ()).serialize (enc);
    }
    enc.finishedBy (seq_of_nr);
  }

  public void deserialize (Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf ();

    // Decoded values are appended after any existing ones. Decoding stops when finishedBy reports
    // the sequence over, so an empty sequence adds nothing.
    while (!dec.finishedBy (seq_of_nr)) {
      AsnVlanAttribEnum tmp = new AsnVlanAttribEnum ();
      tmp.deserialize (dec);
      addElement (tmp);
    }
  }

  public void print (PrintStream os, int indent) {
    boolean nonePrinted = true;
    os.println ("{ -- SEQUENCE OF --");
    Enumeration e = elements ();
    while (e.hasMoreElements ()) {
      // A comma follows every value except the last, so values 1 and 3 at indent 0 print as "{ --
      // SEQUENCE OF --", "  1,", "  3", "}".
      if (!nonePrinted) os.println (',');
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ++ii) os.print (' ');

      ((AsnVlanAttribEnum)e.nextElement ()).print (os, indent + 2);

      if (!e.hasMoreElements ()) os.println ();
    }
    for (int ii = 0; ii < indent; ++ii) os.print (' ');
    os.print ('}');
  }

  public void print (PrintStream os) {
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
