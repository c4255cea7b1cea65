/*
 * Stores PTP clock entries as an ArrayList and encodes them as a sequence-of, one QAsnPtpClockInfo
 * per element in list order. It also decodes them back and prints them.
 */
package com.huawei.trans.asn.nbi.ptpclock;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Iterator;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPtpClockNEList extends ArrayList<QAsnPtpClockInfo> implements FStruct {
  private static final long serialVersionUID = -8562389421929365206L;
  public QAsnPtpClockNEList () { }

  /**
   * addAll copies references, so both lists share the same QAsnPtpClockInfo objects and a change
   * to an element shows in each.
   */
  public QAsnPtpClockNEList (QAsnPtpClockNEList arg) {
    addAll (arg);
  }
  
  public void serialize (Encoder enc) throws FStruException {
    int seqOfNr = enc.serializeSequenceOf();
    for (QAsnPtpClockInfo qAsnPtpClockInfo : this) {
      qAsnPtpClockInfo.serialize(enc);
    }
    enc.finishedBy (seqOfNr);
  }
  
  public void deserialize (Decoder dec) throws FStruException {
    int seqOfNr = dec.deserializeSequenceOf();
    // Elements are decoded until finishedBy reports the end of the sequence-of. Each one is
    // appended, so decoding into a non-empty list keeps the old entries in front.
    while (!dec.finishedBy (seqOfNr)) {
      QAsnPtpClockInfo tmp = new QAsnPtpClockInfo();
      tmp.deserialize(dec);
      add(tmp);
    }
  } 
  public void print (PrintStream os, int indent) {
    int ii;
    boolean nonePrinted = true;
    os.println ("-- asn file name: QAsnPtpClockNEList --");
    os.println ("{ -- SEQUENCE OF --");
    // Commas go between elements and a newline follows the last. With two elements the output is
    // element, comma line, element, newline; an empty list prints only the header lines and the
    // closing brace.
    for (Iterator<QAsnPtpClockInfo> e = iterator(); e.hasNext();) {
      if (!nonePrinted)
        os.println (',');
      nonePrinted = false;
      for (ii = 0; ii < indent + 2; ++ii) os.print (' ');
      e.next().print(os, indent + 2);
      if (!e.hasNext())
        os.println ();
    }
    for (ii = 0; ii<indent; ++ii) os.print (' ');
    os.print ('}');
  }
  public void print (PrintStream os) { print (os, 0); }
}
