/*
 * Carries a query for XC data: user and node IDs plus a required slot list, all encoded by
 * position as one sequence. Every field is mandatory, so serialize and deserialize handle the same
 * three items in the same order with no tags. The copy constructor duplicates the slot list
 * through that list's own copy constructor.
 */
package com.huawei.network.qasn.m_q_nw_atmxc;

import com.huawei.network.qasn.m_q_common.QAsnSlotIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnNWGetATMXCReq implements FStruct {
  /**
   * 必须字段<br>
   * 用户类型ID
   */
  public int userID;
  /**
   * 必须字段<br>
   * 光网络拓扑结点
   */
  public int neID;
  /**
   * 必须字段<br>
   * 板卡信息清单
   */
  public QAsnSlotIDList slotIDList;

  /** <br>
   * SEQUENCE
   */
  public QAsnNWGetATMXCReq() {
    // -1 marks an unset ID. slotIDList starts as an empty list so that deserialize can fill it
    // without a null check.
    userID = -1;
    neID = -1;
    slotIDList = new QAsnSlotIDList();
  }

  /** <br>
   * 复制构造函数，作深拷贝
   */
  public QAsnNWGetATMXCReq(QAsnNWGetATMXCReq arg) {
    userID = arg.userID;
    neID = arg.neID;
    slotIDList = new QAsnSlotIDList(arg.slotIDList);
  }

  public void serialize(Encoder enc) throws FStruException { 
    int seq_nr = enc.serializeSequence(); 

    enc.serializeInteger(BigInteger.valueOf(userID)); 
    enc.serializeInteger(BigInteger.valueOf(neID)); 
    slotIDList.serialize(enc); 

    enc.finishedBy(seq_nr); 
  }

  public void deserialize(Decoder dec) throws FStruException { 
    int seq_nr = dec.deserializeSequence(); 

    BigInteger bi; 
    bi =dec.deserializeInteger(); 
    // Each integer keeps its old value when the decoder returns null, and a value wider than int
    // keeps only its low 32 bits.
    if (null != bi) userID = bi.intValue(); 
    bi =dec.deserializeInteger(); 
    if (null != bi) neID = bi.intValue(); 
    slotIDList.deserialize(dec); 

    dec.finishedBy(seq_nr); 
  }

  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");

    for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
    os.print("userID = ");
    os.print(userID);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
    os.print("neID = ");
    os.print(neID);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
    os.print("slotIDList = ");
    slotIDList.print(os, indent + 2);
    // The last field ends with a bare newline instead of a comma, before the closing brace.
    os.println();

    for (int ii = 0; ii < indent; ii++) { os.print(' '); }
    os.print('}');
  }

  public void print(PrintStream os) { print(os, 0); }

  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
