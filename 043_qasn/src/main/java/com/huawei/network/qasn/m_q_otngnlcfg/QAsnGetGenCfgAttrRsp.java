/*
 * Carries the reply to a parameter query: an integer result followed by the list of parameter
 * operation entries, both required and encoded by position in one sequence. deserialize fills the
 * list that the constructor created, and toString captures the print output in memory.
 */
package com.huawei.network.qasn.m_q_otngnlcfg;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetGenCfgAttrRsp implements FStruct {
  /**
   * 必须字段<br>
   * 结果
   */
  public int result;
  /**
   * 必须字段<br>
   * 通用参数操作清单
   */
  public QAsnGenCfgAttrIndexList genCfgAttrList;

  /** <br>
   * SEQUENCE
   */
  public QAsnGetGenCfgAttrRsp() {
    result = -1;
    // -1 marks a result that is not yet set. The list starts empty so that deserialize can append
    // to it.
    genCfgAttrList = new QAsnGenCfgAttrIndexList();
  }

  /** <br>
   * 复制构造函数，作深拷贝
   */
  public QAsnGetGenCfgAttrRsp(QAsnGetGenCfgAttrRsp arg) {
    result = arg.result;
    // The copy gets its own list, but the entries in it are the same objects as in arg.
    genCfgAttrList = new QAsnGenCfgAttrIndexList(arg.genCfgAttrList);
  }

  public void serialize(Encoder enc) throws FStruException { 
    int seq_nr = enc.serializeSequence(); 

    enc.serializeInteger(BigInteger.valueOf(result)); 
    genCfgAttrList.serialize(enc); 

    enc.finishedBy(seq_nr); 
  }

  public void deserialize(Decoder dec) throws FStruException { 
    int seq_nr = dec.deserializeSequence(); 

    BigInteger bi; 
    bi =dec.deserializeInteger(); 
    // A null decoder result leaves result unchanged; otherwise only the low 32 bits are kept.
    if (null != bi) result = bi.intValue(); 
    genCfgAttrList.deserialize(dec); 

    dec.finishedBy(seq_nr); 
  }

  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");

    for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
    os.print("result = ");
    os.print(result);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
    os.print("genCfgAttrList = ");
    genCfgAttrList.print(os, indent + 2);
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
