/*
 * Holds a response made of a common error-info result followed by a list of port indexes, encoded
 * and decoded as one fstru SEQUENCE in that order and printable as indented text. Both fields are
 * created non-null, and each nested type does its own encoding, so this class only fixes their
 * order and the sequence framing.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_port;

import com.huawei.nglct.nemgr.q_interface.common.QAsnErrInfoReturn;
import com.huawei.nglct.nemgr.q_interface.common.QAsnPortIndexList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnGetInServicePortRsp implements FStruct
{
  public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
  public QAsnPortIndexList portInfoList = new QAsnPortIndexList();

  public QAsnGetInServicePortRsp()
  {
  }

  /**
   * The copy builds new result and list objects from the source's through their own copy
   * constructors.
   */
  public QAsnGetInServicePortRsp(QAsnGetInServicePortRsp arg)
  {
    this.result = new QAsnErrInfoReturn(arg.result);
    this.portInfoList = new QAsnPortIndexList(arg.portInfoList);
  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    result.serialize(enc);
    portInfoList.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    result.deserialize(dec);
    portInfoList.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  /**
   * result is printed first with a trailing comma; the list's line ends the sequence with a plain
   * newline before the closing brace.
   */
  public void print(PrintStream os, int indent)
  {
    os.println("-- asn file name: QAsnGetInServicePortRsp" + " --");
    os.println("{ -- SEQUENCE --");
    {
      for (int ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("result = ");
      result.print(os, indent + 2);
      os.println(',');
    }
    {
      for (int ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("portInfoList = ");
      portInfoList.print(os, indent + 2);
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
