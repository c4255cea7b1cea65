/*
 * Keeps an ordered list of QAsnVpnV4RouteFrr routes and converts it to and from the fstru encoding
 * as a SEQUENCE OF. serialize writes each route in Vector order between a sequence-of start and
 * finishedBy on the returned number. deserialize decodes fresh routes until the decoder reports
 * that same number finished. print indents each route two spaces deeper than the list.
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

public class QAsnVpnV4RouteFrrList extends Vector implements FStruct {

  public QAsnVpnV4RouteFrrList () {
    super ();
  }

/**
 *Copy constructor
 */
  public QAsnVpnV4RouteFrrList (QAsnVpnV4RouteFrrList arg) {
    super ();
    // The copy holds the same route objects as arg, not copies, so editing a route through one
    // list changes it in both.
    Enumeration e = arg.elements ();
    while (e.hasMoreElements ()) {
      addElement ((QAsnVpnV4RouteFrr) ((QAsnVpnV4RouteFrr) e.nextElement ()));
    }
  }

  public void serialize (Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf ();
    Enumeration e = elements ();
    while (e.hasMoreElements ()) {
      ((QAsnVpnV4RouteFrr) e.nextElement ()).serialize (enc);
    }
    enc.finishedBy (seq_of_nr);
  }

  public void deserialize (Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf ();
    // Routes are appended to the existing contents, so decoding into a non-empty list keeps the
    // older entries first.
    while (!dec.finishedBy (seq_of_nr)) {
      QAsnVpnV4RouteFrr tmp = new QAsnVpnV4RouteFrr ();
      tmp.deserialize (dec);
      addElement (tmp);
    }
  }

  public void print (PrintStream os, int indent) {
    boolean nonePrinted = true;
    os.println ("{ -- SEQUENCE OF --");
    Enumeration e = elements ();
    // A ',' line is printed only between routes and a newline only after the last one. For one
    // route at indent 0 the output is the header, two spaces and the route, a newline, then '}'.
    // An empty list prints only the header and '}'.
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
      ((QAsnVpnV4RouteFrr) e.nextElement ()).print (os, indent + 2);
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
