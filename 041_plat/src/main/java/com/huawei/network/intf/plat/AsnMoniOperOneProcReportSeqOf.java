/*
 * A Vector of AsnMoniProcInfo records coded as a SEQUENCE OF. serialize writes the elements in
 * list order inside one SEQUENCE OF. deserialize keeps decoding and appending elements until the
 * Decoder reports that SEQUENCE OF finished. The Vector is raw, and each element is cast to
 * AsnMoniProcInfo when copied, written or printed, so adding any other type leads to a
 * ClassCastException there.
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
 * implementation of FStruct for ASN1-Type AsnMoniOperOneProcReportSeqOf
 */
public class AsnMoniOperOneProcReportSeqOf extends Vector implements FStruct {

  public AsnMoniOperOneProcReportSeqOf() {
  }
  /**
   * Copies references only, so both lists share the same AsnMoniProcInfo objects.
   */
  public AsnMoniOperOneProcReportSeqOf(AsnMoniOperOneProcReportSeqOf arg) {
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
    // finishedBy is checked before each element, so an empty SEQUENCE OF adds nothing. Decoded
    // items are appended after any this Vector already holds.
    while (!dec.finishedBy(seq_of_nr)) {
      AsnMoniProcInfo tmp = new AsnMoniProcInfo();
      tmp.deserialize(dec);
      this.addElement(tmp);
    }
  }
  /**
   * Elements are separated by a comma and line break, and the last one gets a plain newline. With
   * two elements the output is the header, element one, ",", a newline, element two, a newline,
   * then the brace. An empty list prints only the header line and the brace.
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
