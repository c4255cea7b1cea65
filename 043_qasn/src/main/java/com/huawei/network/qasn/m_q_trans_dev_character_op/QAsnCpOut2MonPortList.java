/*
 * Holds an ordered list of QAsnCpOut2MonPort entries in a Vector and encodes it as a sequence-of,
 * one element after another in list order. deserialize appends to whatever is already in the list
 * rather than replacing it. print nests each element's own output two spaces deeper.
 */
package com.huawei.network.qasn.m_q_trans_dev_character_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnCpOut2MonPortList extends Vector implements FStruct {

  public QAsnCpOut2MonPortList () {
    super ();

  }

  /**
   * Shallow copy: the same element objects are added, so a change made to an element through one
   * list shows in the other.
   */
  public QAsnCpOut2MonPortList (final QAsnCpOut2MonPortList arg) {
    super ();

    for (Enumeration e = arg.elements (); e.hasMoreElements ();) {
      this.addElement ((QAsnCpOut2MonPort) e.nextElement ());
    }
  }

  public void serialize (final Encoder enc) throws FStruException {

    int seq_of_nr = enc.serializeSequenceOf ();
    for (Enumeration e = this.elements (); e.hasMoreElements ();) {
      ((QAsnCpOut2MonPort) e.nextElement ()).serialize (enc);
    }
    enc.finishedBy (seq_of_nr);
  }

  public void deserialize (final Decoder dec) throws FStruException {

    int seq_of_nr = dec.deserializeSequenceOf ();
    // finishedBy is tested before each element, so an empty encoded sequence-of adds nothing.
    while (!dec.finishedBy (seq_of_nr)) {
      QAsnCpOut2MonPort tmp = new QAsnCpOut2MonPort ();
      tmp.deserialize (dec);
      this.addElement (tmp);
    }
  }

  /**
   * For two elements at indent 0 this prints the header line, then two spaces and the first
   * element, a comma line, then two spaces and the second element, a newline, and "}". An empty
   * list prints only the header line and "}".
   */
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
      ((QAsnCpOut2MonPort) e.nextElement ()).print (os, indent + 2);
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
