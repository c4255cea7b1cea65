/*
 * A response structure that pairs a result block with a list of per-cross-connection trail
 * entries, encoded as a sequence of the two in that order. serialize and deserialize visit result
 * first and infoList second, so that order is part of the encoding. print writes each field one
 * indent step deeper, and toString captures the printed text through an in-memory stream.
 */
package com.huawei.network.qasn.m_q_otnxc;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Reply to QAsnGetTrailInfoForOTNXCReq: the result, then the trail (name, id, lock type) of each
 * cross-connection asked for.
 */
public class QAsnGetTrailInfoForOTNXCRsp implements FStruct
{

  //mandatory QAsnErrInfoReturn
  public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

  //mandatory QAsnOTNXCTrailInfoList
  public QAsnOTNXCTrailInfoList infoList = new QAsnOTNXCTrailInfoList();

  /** Constructor */
  public QAsnGetTrailInfoForOTNXCRsp()
  {}

  /** Copy Constructor */
  public QAsnGetTrailInfoForOTNXCRsp(QAsnGetTrailInfoForOTNXCRsp arg)
  {
    // Each field gets a new object built by its type's copy constructor, so this instance does not
    // reuse the argument's field objects.
    this.result = new QAsnErrInfoReturn(arg.result);
    this.infoList = new QAsnOTNXCTrailInfoList(arg.infoList);
  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    result.serialize(enc);
    infoList.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    // The read order must match the write order in serialize; reading infoList first would decode
    // the wrong bytes into each field.
    int seq_nr = dec.deserializeSequence();
    result.deserialize(dec);
    infoList.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    // The loop has an empty body and prints indent+2 spaces; for example, at indent 2 each field
    // line starts with four spaces.
    for (int ii = 0; ii < indent + 2; os.print(' '), ii++);
    os.print("result = ");
    this.result.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; os.print(' '), ii++);
    os.print("infoList = ");
    this.infoList.print(os, indent + 2);
    os.println();
    // The closing brace is placed at the caller's indent, so nested output lines up under the
    // parent field name.
    for (int ii = 0; ii < indent; os.print(' '), ii++);
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }

  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
