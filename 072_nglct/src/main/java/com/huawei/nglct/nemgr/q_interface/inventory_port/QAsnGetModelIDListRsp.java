/*
 * Holds a response of a list mapping model IDs to port indexes followed by an integer result,
 * encoded and decoded as one fstru SEQUENCE in that order and printed as indented text. The copy
 * constructor builds a new list through the list type's copy constructor and copies result as is.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_port;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnGetModelIDListRsp implements FStruct
{
  public QAsnModelIDtoPortIndexList modeltoIDlist = new QAsnModelIDtoPortIndexList();
  public int result;

  public QAsnGetModelIDListRsp()
  {
  }

  public QAsnGetModelIDListRsp(QAsnGetModelIDListRsp arg)
  {
    this.modeltoIDlist = new QAsnModelIDtoPortIndexList(arg.modeltoIDlist);
    this.result = arg.result;
  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    modeltoIDlist.serialize(enc);
    enc.serializeInteger(result);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    modeltoIDlist.deserialize(dec);
    // result is read with deserializeIntegerAsInt after the list, matching where serialize writes
    // it; the class gives no meaning to its values.
    result = dec.deserializeIntegerAsInt();
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    os.println("-- asn file name: QAsnGetModelIDListRsp" + " --");
    os.println("{ -- SEQUENCE --");
    {
      for (int ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("modeltoIDlist = ");
      modeltoIDlist.print(os, indent + 2);
      os.println(',');
    }
    {
      for (int ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("result = ");
      os.print(result);
      os.println();
    }
    for (int ii = 0; ii < indent; ii++)
      os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }
}
