/*
 * Codes its two members directly against Encoder and Decoder instead of extending BaseFStruct;
 * serialize, deserialize and print all take userID before portInfoList, and reads must match
 * writes.
 */
package com.huawei.network.qasn.m_q_inventory_basic;

import com.huawei.network.qasn.m_q_inventory_port.QAsnPortInfoList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Report of ports created on an NE: SEQUENCE { userID INTEGER, portInfoList QAsnPortInfoList }.
 */
public class QAsnCreatePortRpt implements FStruct
{
  public int userID;
  public QAsnPortInfoList portInfoList = new QAsnPortInfoList();

  public QAsnCreatePortRpt()
  {
  }

  public QAsnCreatePortRpt(QAsnCreatePortRpt arg)
  {
    this.userID = arg.userID;
    // A new QAsnPortInfoList is built from arg's list, so the two reports do not share the list
    // object itself.
    this.portInfoList = new QAsnPortInfoList(arg.portInfoList);
  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(userID);
    portInfoList.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    userID = dec.deserializeIntegerAsInt();
    portInfoList.deserialize(dec);
    // The handle from deserializeSequence is passed back here to close the sequence after both
    // members are read.
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    // Unlike the nested print methods, this writes a file-name header first; with indent 2,
    // members print at 4 spaces and the closing brace at 2.
    os.println("-- asn file name: QAsnCreatePortRpt" + " --");
    os.println("{ -- SEQUENCE --");
    {
      for (int ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("userID = ");
      os.print(userID);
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
