/*
 * Holds a reply made of a required error result and an optional list of cross-connection pairs,
 * encoded as one sequence. The list is marked by an implicit tag and written only when it is
 * present. deserialize uses that tag to decide whether to build and read the list, and print shows
 * the list only when it is non-null.
 */
package com.huawei.network.qasn.m_q_sdh_xc;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * GNE 反馈下发交叉连接标识结果
 */


public class QAsnSetXCAttrRsp implements FStruct {
  public QAsnSetXCAttrRsp() {
  }

  /**
   * result always gets a new object from its copy constructor, while xcInfoList is copied only
   * when arg has one, so an absent list stays null.
   */
  public QAsnSetXCAttrRsp(QAsnSetXCAttrRsp  arg) {
    result = new QAsnErrInfoReturn(arg.result);
    if (arg.xcInfoList != null) xcInfoList = new QAsnXCInfoPairList(arg.xcInfoList);
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence(); //sequence
    {
      result.serialize(enc);
    }
    {
      // The list is written only when non-null, and the implicit tag is set just before it so
      // deserialize can detect it with the same tag.
      if (xcInfoList != null) {
        enc.setNextImplicit(Encoder.buildTag(2, 0)); //sequenceof
        {
          xcInfoList.serialize(enc);
        }
      }
    }

    enc.finishedBy(seq_nr); //sequence
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence(); //sequence
    {
      result.deserialize(dec);
    }
    // When isNextOptional reports false for the tag, a fresh list is created and read from the
    // decoder. Otherwise xcInfoList keeps its existing value, which is null for a new object.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      xcInfoList = new QAsnXCInfoPairList();
      dec.setNextImplicit(Decoder.buildTag(2, 0)); //sequenceof
      {
        xcInfoList.deserialize(dec);
      }
    }

    dec.finishedBy(seq_nr); //sequence
  }

  public void print(java.io.PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("result = ");
      result.print(os, indent + 2);
      os.println(',');
    }
    {
      if (xcInfoList != null) {
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("xcInfoList = ");
        xcInfoList.print(os, indent + 2);
        os.println();
      }
    }
    for (int ii = 0; ii < indent; ii++) os.print(' ');
    os.print('}');
  }

  public void print(java.io.PrintStream os) {
    print(os, 0);
  }

  @Override
  public String toString() {
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream           ps   = new java.io.PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }

  public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
  public QAsnXCInfoPairList xcInfoList = null;
}
