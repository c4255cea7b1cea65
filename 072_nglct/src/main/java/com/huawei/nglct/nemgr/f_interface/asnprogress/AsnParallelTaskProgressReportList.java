/*
 * Holds an ordered list of AsnParallelTaskProgressReport entries in a raw Vector and encodes it as
 * a sequence-of, with each entry encoding itself in list order. Every entry must be an
 * AsnParallelTaskProgressReport, since each method casts elements to that type.
 */
package com.huawei.nglct.nemgr.f_interface.asnprogress;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnParallelTaskProgressReportList extends Vector implements FStruct {
  public AsnParallelTaskProgressReportList() {
  }

  /**
   * The copy adds the same element objects as arg, not copies of them, so a change to an entry
   * made through either list shows in both.
   */
  public AsnParallelTaskProgressReportList(AsnParallelTaskProgressReportList arg) {
    Enumeration e = arg.elements();
    while (e.hasMoreElements()) {
      com.huawei.nglct.nemgr.f_interface.asnprogress.AsnParallelTaskProgressReport tmp = (AsnParallelTaskProgressReport)e.nextElement();
      this.addElement(tmp);
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      com.huawei.nglct.nemgr.f_interface.asnprogress.AsnParallelTaskProgressReport tmp = (AsnParallelTaskProgressReport)e.nextElement();
      tmp.serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    // finishedBy is checked before each entry, and entries are decoded and appended until it
    // reports the end; an empty encoded list adds nothing, and existing contents are kept, not
    // cleared.
    while(!dec.finishedBy(seq_of_nr) ) {
      com.huawei.nglct.nemgr.f_interface.asnprogress.AsnParallelTaskProgressReport tmp = new com.huawei.nglct.nemgr.f_interface.asnprogress.AsnParallelTaskProgressReport();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  public void  print(PrintStream os, int ind) {
    os.println("-- asn file name: AsnParallelTaskProgressReportList --");
    int ii;
    boolean isFirst = true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      // With two entries and ind 0 the output is the two header lines, two spaces, the first
      // entry, a comma and newline, two spaces, the second entry, a newline, then a bare brace.
      if (!isFirst) { os.println(','); }
      isFirst = false;
      for (ii=0; ii < ind+2; ii++) {
        os.print(' ');
      }
      com.huawei.nglct.nemgr.f_interface.asnprogress.AsnParallelTaskProgressReport tmp = (AsnParallelTaskProgressReport) e.nextElement();
      tmp.print(os, ind+2);
      if (!e.hasMoreElements()) { os.println(); }
    }
    for (ii=0; ii < ind; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os){
    print (os, 0);
  }

 } // end class AsnParallelTaskProgressReportList
