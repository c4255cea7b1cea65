/*
 * Keeps an ordered list of AsnPortVlan records in a Vector and encodes or decodes it as one
 * SEQUENCE OF. The encoding wraps each record's own serialize or deserialize between
 * serializeSequenceOf or deserializeSequenceOf and the matching finishedBy call. print nests each
 * record's text two spaces deeper than the list braces.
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

public class AsnPortVlanList extends Vector implements FStruct {

  public AsnPortVlanList () {}

  /**
   * Shallow copy: the same AsnPortVlan objects end up in both lists, so record fields edited
   * through one list change in the other. A non-AsnPortVlan element throws ClassCastException.
   */
  public AsnPortVlanList (AsnPortVlanList arg) {
    Enumeration e = arg.elements ();
    while (e.hasMoreElements ()) {
      addElement ((AsnPortVlan)e.nextElement ());
    }
  }

  public void serialize (Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf ();

    Enumeration e = elements ();
    while (e.hasMoreElements ()) {
      ((AsnPortVlan)e.nextElement ()).serialize (enc);
    }
    enc.finishedBy (seq_of_nr);
  }

  public void deserialize (Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf ();

    // Appends to the current contents rather than replacing them. A fresh AsnPortVlan is built per
    // record until finishedBy reports the sequence ended, and zero records leaves the list
    // unchanged.
    while (!dec.finishedBy (seq_of_nr)) {
      AsnPortVlan tmp = new AsnPortVlan ();
      tmp.deserialize (dec);
      addElement (tmp);
    }
  }

  public void print (PrintStream os, int indent) {
    boolean nonePrinted = true;
    os.println ("{ -- SEQUENCE OF --");
    Enumeration e = elements ();
    while (e.hasMoreElements ()) {
      // The comma is printed before each element except the first. An empty list prints only the
      // header line and the closing brace at indent.
      if (!nonePrinted) os.println (',');
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ++ii) os.print (' ');

      ((AsnPortVlan)e.nextElement ()).print (os, indent + 2);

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
