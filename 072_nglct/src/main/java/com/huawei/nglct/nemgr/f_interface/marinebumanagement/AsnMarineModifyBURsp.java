/*
 * Wraps a single result value as a one-field sequence: serialize and deserialize open a sequence,
 * handle the result, and close it with the number that the open call returned. The default
 * constructor allocates the result because deserialize fills it in place instead of replacing it.
 */
package com.huawei.nglct.nemgr.f_interface.marinebumanagement;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnMarineModifyBURsp implements FStruct {
  public AsnSingleReturn result;

  /**
   * Deep copy through the result's own copy constructor.
   */
  public AsnMarineModifyBURsp(AsnMarineModifyBURsp arg) {
    result = new AsnSingleReturn(arg.result);
  }

  public AsnMarineModifyBURsp() {
    result = new AsnSingleReturn();
  }

  @Override
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();

    result.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  @Override
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();

    result.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  @Override
  public void print(PrintStream os, int indent) {
    int ii;
    os.println("{ -- SEQUENCE --");

    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');

    os.print("result = ");

    // result.print is given indent plus two, and this line break ends its output before the
    // closing brace.
    result.print(os, indent + 2);
    os.println();

    for (ii = 0; ii < indent; ii++)
      os.print(' ');

    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }
}
