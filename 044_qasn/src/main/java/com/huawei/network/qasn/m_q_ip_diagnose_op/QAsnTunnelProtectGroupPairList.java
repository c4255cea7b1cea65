/*
 * Keeps an ordered run of QAsnTunnelProtectGroupPair elements in a Vector and moves it to and from
 * an FStru Encoder or Decoder as a single sequence-of. serialize opens the sequence-of, writes
 * each element in Vector order, then closes it with the number it got when opening. deserialize
 * reads elements until the decoder reports that same number finished. print draws an indented text
 * block, and toString captures that block as a String.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTunnelProtectGroupPairList 
  extends Vector
  implements FStruct {
  public QAsnTunnelProtectGroupPairList () {}
  /**
   * The new list holds the same element objects as arg, in the same order; the elements themselves
   * are not duplicated.
   */
  public QAsnTunnelProtectGroupPairList (final QAsnTunnelProtectGroupPairList arg) {
    for (final Enumeration e=arg.elements();e.hasMoreElements();) {
      addElement ((QAsnTunnelProtectGroupPair)((QAsnTunnelProtectGroupPair)e.nextElement()));
    }
  }
  public void serialize (final Encoder enc) throws FStruException {
    final int seq_of_nr=enc.serializeSequenceOf();
    for (final Enumeration e=elements();e.hasMoreElements();) {
      ((QAsnTunnelProtectGroupPair)((QAsnTunnelProtectGroupPair)e.nextElement())).serialize (enc);
    }
    enc.finishedBy (seq_of_nr);
  }
  public void deserialize (final Decoder dec) throws FStruException {
    final int seq_of_nr=dec.deserializeSequenceOf();
    // Decoded elements are added after any already in the list, so decoding into a non-empty list
    // keeps the old entries.
    while (!dec.finishedBy (seq_of_nr)) {
      final QAsnTunnelProtectGroupPair tmp=new QAsnTunnelProtectGroupPair ();
      tmp.deserialize (dec);
      addElement (tmp);
    }
  }
  public void print (final PrintStream os,final int indent) {
    boolean nonePrinted=true;
    os.println ("{ -- SEQUENCE OF --");
    for (final Enumeration e=elements();e.hasMoreElements();) {
      // A comma and newline go between elements, and a plain newline follows the last. With two
      // elements at indent 0, each element starts after two spaces and the closing brace sits at
      // column 0. An empty list prints only the header line, then the brace.
      if (!nonePrinted) {
        os.println (',');
      }
      nonePrinted=false;
      for (int ii=0;ii<indent + 2;ii++) {
        os.print (' ');
      }
      ((QAsnTunnelProtectGroupPair)e.nextElement()).print (os,indent + 2);
      if (!e.hasMoreElements()) {
        os.println ();
      }
    }
    for (int ii=0;ii<indent;ii++) {
      os.print (' ');
    }
    os.print ('}');
  }
  public void print (final PrintStream os) {
    print (os,0);
  }
  public String toString () {
    final ByteArrayOutputStream baos=new ByteArrayOutputStream ();
    final PrintStream ps=new PrintStream (baos);
    print (ps);
    ps.close ();
    return baos.toString ();
  }
}
