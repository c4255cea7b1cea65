/*
 * Holds a request whose only field is a list of port indexes, wrapped in one fstru SEQUENCE for
 * encoding and decoding and printed as indented text. The list type handles its own element
 * encoding, copying and printing, so this class adds only the sequence framing and the field
 * label.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_port;

import com.huawei.nglct.nemgr.q_interface.common.QAsnPortIndexList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnGetModelIDListReq implements FStruct
{
  public QAsnPortIndexList portIndexList = new QAsnPortIndexList();

  public QAsnGetModelIDListReq()
  {
  }

  public QAsnGetModelIDListReq(QAsnGetModelIDListReq arg)
  {
    this.portIndexList = new QAsnPortIndexList(arg.portIndexList);
  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    portIndexList.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    portIndexList.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  /**
   * The single field line ends with a plain newline rather than a comma, since nothing follows it.
   */
  public void print(PrintStream os, int indent)
  {
    os.println("-- asn file name: QAsnGetModelIDListReq" + " --");
    os.println("{ -- SEQUENCE --");
    {
      for (int ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("portIndexList = ");
      portIndexList.print(os, indent + 2);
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
