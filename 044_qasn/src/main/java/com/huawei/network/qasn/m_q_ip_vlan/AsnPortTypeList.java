/*
 * Keeps an ordered list of AsnPortTypeEnum values in a Vector and moves it to and from the encoder
 * or decoder as one SEQUENCE OF. Each element encodes or decodes itself in list order, between the
 * sequence number handed out at the start and passed back to finishedBy at the end. print and
 * toString render the same list as indented text.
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

public class AsnPortTypeList extends Vector implements FStruct {

  public AsnPortTypeList () {}

  /**
   * Shallow copy: the new list holds the same AsnPortTypeEnum objects as arg, so a change to an
   * element through one list shows in the other. Any element of another type fails the cast with
   * ClassCastException.
   */
  public AsnPortTypeList (AsnPortTypeList arg) {
    Enumeration e = arg.elements ();
    while (e.hasMoreElements ()) {
      addElement ((AsnPortTypeEnum)e.nextElement ());
    }
  }

  public void serialize (Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf ();

    Enumeration e = elements ();
    while (e.hasMoreElements ()) {
      ((AsnPortTypeEnum)e.nextElement ()).serialize (enc);
    }
    enc.finishedBy (seq_of_nr);
  }

  public void deserialize (Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf ();

    // Decoded elements are appended to whatever the list already holds, because nothing clears it
    // first. The loop ends once the decoder reports the sequence opened above finished, so an
    // empty sequence adds nothing.
    while (!dec.finishedBy (seq_of_nr)) {
      AsnPortTypeEnum tmp = new AsnPortTypeEnum ();
      tmp.deserialize (dec);
      addElement (tmp);
    }
  }

  public void print (PrintStream os, int indent) {
    boolean nonePrinted = true;
    os.println ("{ -- SEQUENCE OF --");
    Enumeration e = elements ();
    while (e.hasMoreElements ()) {
      // Every element but the first is preceded by a comma and newline, so elements A and B at
      // indent 0 print as "{ -- SEQUENCE OF --", "  A,", "  B", "}".
      if (!nonePrinted) os.println (',');
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ++ii) os.print (' ');

      ((AsnPortTypeEnum)e.nextElement ()).print (os, indent + 2);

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
