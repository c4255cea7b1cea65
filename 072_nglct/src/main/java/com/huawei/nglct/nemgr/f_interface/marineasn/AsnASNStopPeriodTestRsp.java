/*
 * Response holding only a list of AsnASNReturn results, encoded as an outer SEQUENCE around the
 * list's SEQUENCE OF and printed with the list at indent + 2.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnASNStopPeriodTestRsp implements FStruct {

  public AsnASNReturnList resultList = new AsnASNReturnList();

  public AsnASNStopPeriodTestRsp() {
  }

  public AsnASNStopPeriodTestRsp(final AsnASNStopPeriodTestRsp arg) {
    // Only the list object is new; its AsnASNReturn elements are shared with arg.
    resultList = new AsnASNReturnList(arg.resultList);
  }


  public void serialize(final Encoder enc) throws FStruException {
    final int SEQ_nr = enc.serializeSequence();
    resultList.serialize(enc);
    enc.finishedBy(SEQ_nr);
  }


  public void deserialize(final Decoder dec) throws FStruException {
    final int SEQ_nr = dec.deserializeSequence();
    // Decoded results are appended to any already in resultList.
    resultList.deserialize(dec);
    dec.finishedBy(SEQ_nr);
  }


  public void print(final PrintStream os, final int indent) {
    int ii = 0;
    os.println("{ -- SEQUENCE --");
    for (ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("resultList = ");
    resultList.print(os, indent + 2);
    // Puts the outer brace on its own line after the list's closing brace.
    os.println();
    for (ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

}
