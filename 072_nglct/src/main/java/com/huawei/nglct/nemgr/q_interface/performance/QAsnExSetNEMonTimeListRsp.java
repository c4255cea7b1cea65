/*
 * Wraps a single QAsnExFailedInfo in a one-field sequence for the fstru encoder and decoder, and
 * prints it as indented text.
 */
package com.huawei.nglct.nemgr.q_interface.performance;

import com.huawei.network.qasn.m_q_performance.QAsnExFailedInfo;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnExSetNEMonTimeListRsp
implements
    FStruct
{

  /**
   * result is created here because deserialize fills the existing object rather than making a new
   * one.
   */
  public QAsnExSetNEMonTimeListRsp(
  ) {
    super();
    result = new QAsnExFailedInfo();
  }
  public QAsnExSetNEMonTimeListRsp(
      QAsnExSetNEMonTimeListRsp arg
  ) {
    super();
    result = new QAsnExFailedInfo(arg.result);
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
    // The number from deserializeSequence is passed to finishedBy once result has been read, which
    // closes the sequence.
    int seq_nr = dec.deserializeSequence();

    result.deserialize(dec);

    dec.finishedBy(seq_nr);
  }

  /**
   * With indent 0, the field line begins with two spaces and the closing brace has none.
   */
  public void print(
      PrintStream os,
      int indent
  )
  {
    os.println("-- asn file name: QAsnExSetNEMonTimeListRsp --");
    os.println("{ -- SEQUENCE --");

    int ii;
    for(ii=0; ii < indent+2; ii++)
    os.print(' ');
    os.print("result = ");
    result.print(os, indent+2);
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

  public /** SEQUENCE */QAsnExFailedInfo result;
}
