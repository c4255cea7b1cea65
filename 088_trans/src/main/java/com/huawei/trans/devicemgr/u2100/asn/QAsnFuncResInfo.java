/*
 * Holds a function ID, a network element ID, a resource ID list and a parameter list, and converts
 * them to and from one encoded SEQUENCE through the fstru Encoder and Decoder. serialize and
 * deserialize both visit the fields in the order funcID, neID, uniResIDList, paraList, so a change
 * to one method must be mirrored in the other. print renders the same fields as indented text and
 * passes the nested lists to their own print methods.
 */
package com.huawei.trans.devicemgr.u2100.asn;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnFuncResInfo implements FStruct
{
  // 传递 u2100指定的 功能ID
  public int funcID;
  //  网元ID
  public int neID;
  //  资源ID列表
  public QAsnUniResIDList uniResIDList = new QAsnUniResIDList();
  //  请求需要的 参数列表
  public QAsnNVSList paraList = new QAsnNVSList();

  public QAsnFuncResInfo()
  {
    super();
  }

  /**
   * Builds new list objects through each list type's copy constructor instead of keeping the
   * source's list references.
   */
  public QAsnFuncResInfo(QAsnFuncResInfo asnInfo) {
      funcID = asnInfo.funcID;
      neID = asnInfo.neID;
      uniResIDList = new QAsnUniResIDList(asnInfo.uniResIDList);
      paraList = new QAsnNVSList(asnInfo.paraList);
  }

  public void deserialize(Decoder decoder)
      throws FStruException
  {
    // The number returned here marks this SEQUENCE, and finishedBy with the same number closes it
    // after the last field is read.
    int seq_nr = decoder.deserializeSequence();
    funcID = decoder.deserializeIntegerAsInt();
    neID = decoder.deserializeIntegerAsInt();
    uniResIDList.deserialize(decoder);
    paraList.deserialize(decoder);
    decoder.finishedBy(seq_nr);
  }


  public void serialize(Encoder encoder)
      throws FStruException
  {
    int seq_nr = encoder.serializeSequence();
    encoder.serializeInteger(funcID);
    encoder.serializeInteger(neID);
    uniResIDList.serialize(encoder);
    paraList.serialize(encoder);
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
    ps.print("funcID = ");
    ps.print(funcID);
    ps.println(',');

    for (int ii = 0; ii < indent + 2; ii++)
      ps.print(' ');
    ps.print("neID = ");
    ps.print(neID);
    ps.println(',');

    for (int ii = 0; ii < indent + 2; ii++)
      ps.print(' ');
    ps.print("uniResIDList = ");
    uniResIDList.print(ps, indent + 2);
    ps.println(',');

    for (int ii = 0; ii < indent + 2; ii++)
      ps.print(' ');
    ps.print("paraList = ");
    paraList.print(ps, indent + 2);

    ps.println();
    for (int ii = 0; ii < indent; ii++)
      ps.print(' ');
    ps.print('}');
  }
}
