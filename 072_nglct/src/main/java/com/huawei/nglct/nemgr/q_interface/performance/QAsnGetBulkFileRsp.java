/*
 * Wraps a single QAsnErrInfoReturn in a one-field sequence, which can be written, read back or
 * printed.
 */
package com.huawei.nglct.nemgr.q_interface.performance;

import com.huawei.nglct.nemgr.q_interface.common.QAsnErrInfoReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetBulkFileRsp
implements
    FStruct
{

  /**
   * result is built here because deserialize fills this existing object in place.
   */
  public QAsnGetBulkFileRsp(
  ) {
    super();
    result = new QAsnErrInfoReturn();
  }
  /**
   * The copy gets its own result, made by the QAsnErrInfoReturn copy constructor.
   */
  public QAsnGetBulkFileRsp(
      QAsnGetBulkFileRsp arg
  ) {
    super();
    result = new QAsnErrInfoReturn(arg.result);
  }

  public void serialize(
      Encoder enc
  )
      throws FStruException
  {
    int seq_nr = enc.serializeSequence();

    result.serialize(enc);

    enc.finishedBy(seq_nr);
    return;
  }
  public void deserialize(
      Decoder dec
  )
      throws FStruException
  {
    int seq_nr = dec.deserializeSequence();

    result.deserialize(dec);

    dec.finishedBy(seq_nr);
  }

  /**
   * After the nested result is printed at indent plus 2, println(' ') ends its line with a space
   * and a newline. The closing brace follows at the caller's indent.
   */
  public void print(
      PrintStream os,
      int indent
  )
  {
    os.println("-- asn file name: QAsnExPfmGetThrCrsRsp --");
    os.println("{ -- SEQUENCE --");

    int ii;
    for(ii=0; ii < indent+2; ii++)
    os.print(' ');
    os.print("result = ");
    result.print(os, indent+2);
    os.println(' ');

    for(ii=0; ii < indent; ii++)
    os.print(' ');
    os.print('}');
  }

  public void print(
      PrintStream os
  )
  {
    print(os, 0);
  }

  public /** SEQUENCE */QAsnErrInfoReturn result;
}
