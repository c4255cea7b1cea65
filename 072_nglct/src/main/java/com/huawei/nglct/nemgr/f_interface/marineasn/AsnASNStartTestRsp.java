/*
 * Response carrying only a list of AsnASNReturn results inside an outer SEQUENCE. serialize and
 * deserialize bracket the list's own encoding between opening the sequence and finishedBy with the
 * same number. print shows the list at indent + 2.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnASNStartTestRsp implements FStruct {

  public AsnASNReturnList resultList = new AsnASNReturnList();

  public AsnASNStartTestRsp() {
  }

  public AsnASNStartTestRsp(final AsnASNStartTestRsp arg) {
    // The list is new, but its AsnASNReturn elements are the same objects as arg's.
    resultList = new AsnASNReturnList(arg.resultList);
  }


  public void serialize(final Encoder enc) throws FStruException {
    final int SEQ_nr = enc.serializeSequence();
    resultList.serialize(enc);
    enc.finishedBy(SEQ_nr);
  }


  public void deserialize(final Decoder dec) throws FStruException {
    final int SEQ_nr = dec.deserializeSequence();
    // Appends decoded results to whatever resultList already holds.
    resultList.deserialize(dec);
    dec.finishedBy(SEQ_nr);
  }

  /**
   * @param atos: PrintStream
   * @param atindex: int
   */
  public void print(PrintStream atos,final int atindex) {
    int ii = 0;
    atos.println("{ -- SEQUENCE --");
    for(ii = 0; ii < atindex + 2; ii++) {
      atos.print(' ');
    }
    atos.print("resultList = ");
    resultList.print(atos, atindex + 2);
    // Ends the nested list's closing-brace line so that the outer brace can be indented on the
    // next line.
    atos.println();
    for(ii = 0; ii < atindex; ii++) {
      atos.print(' ');
    }
    atos.print('}');
  }

  /**
   * @param atos: PrintStream
   */
  public void print(PrintStream atos) {
    print(atos, 0);
  }
}
