/*
 * Holds a request made of a port index, an integer compensationPower and an optional list from the
 * common package, and encodes and decodes them in that order as one fstru SEQUENCE. It also prints
 * them as indented text. The optional list travels last and is marked with the tag built from (2,
 * 0). Encoder and decoder must use the same tag for the list to be found.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_port;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnPortIndex;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetLaserSpectrumReq implements FStruct
{

  public QAsnPortIndex port = new QAsnPortIndex();
  public int compensationPower;
  /**
   * Null means absent: serialize writes nothing for it and print omits its line.
   */
  public QAsnNVSList exAttrList = null;

  public QAsnGetLaserSpectrumReq()
  {
  }

  public QAsnGetLaserSpectrumReq(QAsnGetLaserSpectrumReq arg)
  {
    this.port = new QAsnPortIndex(arg.port);
    this.compensationPower = arg.compensationPower;
    // The copy builds a new QAsnNVSList from the source only when one is present, so copying an
    // instance with a null exAttrList keeps it absent.
    this.exAttrList = (arg.exAttrList == null) ? null : new QAsnNVSList(arg.exAttrList);
  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    port.serialize(enc);
    enc.serializeInteger(compensationPower);
    // The implicit tag is set just before the list is written so it applies to that element only.
    if (exAttrList != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      exAttrList.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    port.deserialize(dec);
    compensationPower = dec.deserializeIntegerAsInt();
    // The list is decoded only when isNextOptional reports false for the tag; otherwise exAttrList
    // keeps its current value, which is null on a fresh instance.
    if (!(dec.isNextOptional(Decoder.buildTag(2, 0))))
    {
        exAttrList = new QAsnNVSList();
        dec.setNextImplicit(Decoder.buildTag(2, 0));
        exAttrList.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    os.println("-- asn file name: QAsnGetLaserSpectrumReq --");
    os.println("{ -- SEQUENCE --");
    {
      for (int ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("port = ");
      port.print(os, indent + 2);
      os.println(',');
    }
    {
      for (int ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("compensationPower = ");
      os.print(compensationPower);
      os.println(',');
    }
    if (exAttrList != null)
    {
      for (int ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("exAttrList = ");
      exAttrList.print(os, indent + 2);
    }
    // This newline is printed whether or not exAttrList was, so an absent list leaves an empty
    // line before the closing brace.
    os.println();
    for (int ii = 0; ii < indent; ii++)
      os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }
}
