/*
 * Models a response with an overall result, a list of entries and a detailed error list, encoded
 * as one sequence in that field order. The constructors allocate all three members because
 * deserialize fills them in place. serialize and deserialize must keep the same order. toString
 * returns the text that print writes at indent zero.
 */
package com.huawei.nglct.nemgr.f_interface.marinebumanagement;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnDetailErrList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnMarineGetBURsp implements FStruct {
  public AsnSingleReturn result;
  public AsnMarineBUList buList;
  public AsnDetailErrList detailRet;

  /**
   * Deep copy through each member's copy constructor, so nothing nested is shared with arg.
   */
  public AsnMarineGetBURsp(AsnMarineGetBURsp arg) {
    result = new AsnSingleReturn(arg.result);
    buList = new AsnMarineBUList(arg.buList);
    detailRet = new AsnDetailErrList(arg.detailRet);
  }

  public AsnMarineGetBURsp() {
    result = new AsnSingleReturn();
    buList = new AsnMarineBUList();
    detailRet = new AsnDetailErrList();
  }

  @Override
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();

    result.serialize(enc);
    buList.serialize(enc);
    detailRet.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  @Override
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();

    result.deserialize(dec);
    buList.deserialize(dec);
    detailRet.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  @Override
  public void print(PrintStream os, int indent) {
    int ii;
    os.println("{ -- SEQUENCE --");

    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');

    os.print("result = ");

    result.print(os, indent + 2);
    os.println(',');

    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');

    os.print("buList = ");

    buList.print(os, indent + 2);
    os.println(',');

    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');

    os.print("detailRet = ");

    detailRet.print(os, indent + 2);
    os.println();

    for (ii = 0; ii < indent; ii++)
      os.print(' ');

    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  /**
   * Prints into an in-memory buffer and decodes it with the platform default charset, so the
   * string equals print(os) output with no final newline.
   */
  public String toString() {
    ByteArrayOutputStream bao = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(bao);
    print(ps);
    return bao.toString();
  }
}
