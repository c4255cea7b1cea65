/*
 * Holds a two-field message: a QAsnExFailedInfo followed by a QAsnExPfmBsObjForThrList. It can be
 * written to the fstru encoder, read back from the decoder, or printed as indented text. serialize
 * and deserialize handle both fields inside one sequence and in the same order, so a change to one
 * method must be matched in the other. The default constructor creates both nested objects because
 * deserialize fills them in place rather than replacing them.
 */
package com.huawei.nglct.nemgr.q_interface.performance;

import com.huawei.network.qasn.m_q_performance.QAsnExFailedInfo;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnExPfmSetBsThresholdRsp
implements
    FStruct
{

  public QAsnExPfmSetBsThresholdRsp(
  ) {
    super();
    result = new QAsnExFailedInfo();
    monList = new QAsnExPfmBsObjForThrList();
  }
  public QAsnExPfmSetBsThresholdRsp(
      QAsnExPfmSetBsThresholdRsp arg
  ) {
    super();
    result = new QAsnExFailedInfo(arg.result);
    monList = new QAsnExPfmBsObjForThrList(arg.monList);
  }

  public void serialize(
      Encoder enc
  )
      throws FStruException
  {
    // serializeSequence returns a number that finishedBy takes to close this sequence once result
    // and monList have been written.
    int seq_nr = enc.serializeSequence();

    result.serialize(enc);
    monList.serialize(enc);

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
    monList.deserialize(dec);

    dec.finishedBy(seq_nr);
  }

  /**
   * With indent 0, both field lines start with two spaces, the nested objects print at indent 2,
   * and the closing brace is written without a newline.
   */
  public void print(
      PrintStream os,
      int indent
  )
  {
    os.println("-- asn file name: QAsnExPfmSetBsThresholdRsp --");
    os.println("{ -- SEQUENCE --");

    int ii;
    for(ii=0; ii < indent+2; ii++)
    os.print(' ');
    os.print("result = ");
    result.print(os, indent+2);
    os.println(',');

    for(ii=0; ii < indent+2; ii++)
    os.print(' ');
    os.print("monList = ");
    monList.print(os, indent+2);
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
  public /** SEQUENCE */QAsnExPfmBsObjForThrList monList;
}
