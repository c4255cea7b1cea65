/*
 * Holds one integer result, encoded as a one-element sequence and printed as indented text.
 */
package com.huawei.nglct.nemgr.q_interface.performance;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnExSetNEMonTimeRsp
implements
    FStruct
{

  /**
   * No field is set here, so result stays 0 until it is assigned or decoded.
   */
  public QAsnExSetNEMonTimeRsp(
  ) {
    super();
  }
  public QAsnExSetNEMonTimeRsp(
      QAsnExSetNEMonTimeRsp arg
  ) {
    super();
    result = arg.result;
  }

  public void serialize(
      Encoder enc
  )
      throws FStruException
  {
    // serializeSequence returns a number that finishedBy uses to close the sequence after result
    // is written; deserialize pairs its own open and close the same way.
    int seq_nr = enc.serializeSequence();

    enc.serializeInteger(result);

    enc.finishedBy(seq_nr);
    return;
  }
  public void deserialize(
      Decoder dec
  )
      throws FStruException
  {
    int seq_nr = dec.deserializeSequence();

    result = (int) dec.deserializeIntegerAsInt();

    dec.finishedBy(seq_nr);
  }

  /**
   * result is printed as a plain decimal with no comma, since it is the only field.
   */
  public void print(
      PrintStream os,
      int indent
  )
  {
    os.println("-- asn file name: QAsnExSetNEMonTimeRsp --");
    os.println("{ -- SEQUENCE --");

    int ii;
    for(ii=0; ii < indent+2; ii++)
    os.print(' ');
    os.print("result = ");
    os.print(result);
    os.println();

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

  public int result;
}
