/*
 * A Vector of AsnMoniProcInfo records coded as a SEQUENCE OF for AsnMoniOperOneProcReq's procList.
 * serialize writes every element in list order inside one SEQUENCE OF. deserialize appends decoded
 * elements until the Decoder reports the end of that SEQUENCE OF. Elements are stored in a raw
 * Vector and cast to AsnMoniProcInfo on each use, so an element of another type fails with a
 * ClassCastException.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * implementation of FStruct for ASN1-Type AsnMoniOperOneProcReqSeqOf
 */
public class AsnMoniOperOneProcReqSeqOf extends Vector implements FStruct {

  public AsnMoniOperOneProcReqSeqOf() {
  }
  /**
   * A shallow copy: the new list holds the same AsnMoniProcInfo objects as arg.
   */
  public AsnMoniOperOneProcReqSeqOf(AsnMoniOperOneProcReqSeqOf arg) {
  Enumeration e = arg.elements();
  while (e.hasMoreElements())
    addElement((AsnMoniProcInfo)e.nextElement());
  }
  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = this.elements();
    while (e.hasMoreElements())
      ((AsnMoniProcInfo)e.nextElement()).serialize(enc);
    enc.finishedBy(seq_of_nr);
  }
  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    // The end check runs before each element, so an empty SEQUENCE OF leaves the list unchanged.
    // Each pass decodes exactly one AsnMoniProcInfo and adds it at the end.
    while (!dec.finishedBy(seq_of_nr)) {
      AsnMoniProcInfo tmp = new AsnMoniProcInfo();
      tmp.deserialize(dec);
      this.addElement(tmp);
    }
  }
  /**
   * A comma line break goes before every element after the first, and a plain newline after the
   * last. Three elements give: header, item, comma, item, comma, item, newline, brace. With no
   * elements, the brace follows the header line directly.
   */
  public void print(PrintStream os, int indent) {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = this.elements();
    while (e.hasMoreElements()) {
      if (!nonePrinted) os.println(',');
      nonePrinted = false;
      for (int ii=0;ii<indent+2;ii++) {os.print(' ');};
      ((AsnMoniProcInfo)e.nextElement()).print(os, indent + 2);
      if (!e.hasMoreElements()) os.println();
    }
    for (int ii=0;ii<indent;ii++) {os.print(' ');};
    os.print('}');
  }

  public void print(PrintStream os) {
    this.print(os, 0);
  }
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    this.print(ps);
    ps.close();
    return baos.toString();
  }
}
