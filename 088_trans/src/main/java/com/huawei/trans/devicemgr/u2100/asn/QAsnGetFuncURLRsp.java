/*
 * Wraps the list of function URL entries in a one-field SEQUENCE for encoding and decoding, and
 * adds a copy constructor and indented printing.
 */
package com.huawei.trans.devicemgr.u2100.asn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetFuncURLRsp implements FStruct
{
  // 功能URL列表
  public QAsnFuncURLInfoList urlList = new QAsnFuncURLInfoList();

  public QAsnGetFuncURLRsp()
  {
    super();
  }

  public QAsnGetFuncURLRsp(QAsnGetFuncURLRsp asnRsp)
  {
      // The new list holds the same QAsnFuncURLInfo objects as the source's list.
      urlList = new QAsnFuncURLInfoList(asnRsp.urlList);    
  }

  public void deserialize(Decoder decoder)
  throws FStruException
  {
    int seq_nr = decoder.deserializeSequence();
    // Decoding appends to urlList, so a reused response keeps its earlier entries ahead of the new
    // ones.
    urlList.deserialize(decoder);
    decoder.finishedBy(seq_nr);
  }


  public void serialize(Encoder encoder)
  throws FStruException
  {
    int seq_nr = encoder.serializeSequence();
    urlList.serialize(encoder);
    encoder.finishedBy(seq_nr);
  }


  public void print(PrintStream ps)
  {
    print(ps, 0);
  }


  public void print(PrintStream ps, int indent)
  {
    ps.println("{ -- SEQUENCE --");

    for (int ii = 0; ii < indent + 2; ii++)
      ps.print(' ');
    ps.print("urlList = ");
    urlList.print(ps, indent + 2);

    ps.println();
    for (int ii = 0; ii < indent; ii++)
      ps.print(' ');
    ps.print('}');
  }
}
