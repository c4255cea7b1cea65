/*
 * Holds the submap service status records carried inside a submap response, as an ordered Vector
 * encoded as one sequence-of. Every method casts elements to AsnTopoIfSubmapServiceStatus, so each
 * element must be of that type. Framing, decoding and layout are the same as in the submap request
 * list; only the printed header name differs.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class  AsnTopoIfUpdateSubmapServiceStatusRespSeqOf extends Vector implements FStruct {
  public AsnTopoIfUpdateSubmapServiceStatusRespSeqOf() {
  }

  /**
   * Adds arg's own record objects, so both lists point to the same records after copying.
   */
  public AsnTopoIfUpdateSubmapServiceStatusRespSeqOf(AsnTopoIfUpdateSubmapServiceStatusRespSeqOf arg) {
    for (Enumeration e = arg.elements();e.hasMoreElements();) {
      addElement((AsnTopoIfSubmapServiceStatus) e.nextElement());
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    for (Enumeration e = elements();e.hasMoreElements();)
      ((AsnTopoIfSubmapServiceStatus) e.nextElement()).serialize(enc);
    enc.finishedBy(seq_of_nr);
  }

  /**
   * finishedBy is checked before each record, so an empty sequence-of decodes to no new elements;
   * decoded records are appended rather than replacing existing ones.
   */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    while (!dec.finishedBy(seq_of_nr)) {
      AsnTopoIfSubmapServiceStatus tmp = new AsnTopoIfSubmapServiceStatus();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  public void print(PrintStream os, int indent) {
    int ii;
    os.println("-- asn file name: AsnTopoIfUpdateSubmapServiceStatusRespSeqOf --");
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    // For three records the output is record, comma line, record, comma line, record, newline, and
    // finally the brace indented by indent.
    for (Enumeration e = elements();e.hasMoreElements();) {
      if (!nonePrinted) os.println(',');
      nonePrinted = false;
      for (ii = 0; ii < indent + 2; ii++) os.print(' ');
      ((AsnTopoIfSubmapServiceStatus) e.nextElement()).print(os, indent + 2);
      if (!e.hasMoreElements()) os.println();
    }
    for (ii = 0; ii < indent; ii++) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }
}
