/*
 * Pairs a board path and a parameter with a boolean operation flag and an optional error result,
 * forming one entry of a parameter operation. serialize writes the nested path and parameter
 * through their own serialize methods, then the flag, then the result under an implicit tag, but
 * only when the result is non-null. deserialize decodes in the same order, in place, into the
 * objects the constructor created.
 */
package com.huawei.network.qasn.m_q_otngnlcfg;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnPathIndex;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGenCfgAttrIndex implements FStruct {
  /**
   * 必须字段<br>
   * 板卡定位信息
   */
  public QAsnPathIndex pathIndex;
  /**
   * 必须字段<br>
   * 参数信息
   */
  public QAsnGenCfgAttr genCfgAttr;
  /**
   * 操作标志
   */
  public boolean isFromNE;
  /**
   * 可选字段<br>
   * 结果
   */
  public QAsnErrInfoReturn result;

  /** <br>
   * SEQUENCE
   */
  public QAsnGenCfgAttrIndex() {
    pathIndex = new QAsnPathIndex();
    genCfgAttr = new QAsnGenCfgAttr();
    // isFromNE is not set here and so starts false. result stays null until a caller or
    // deserialize supplies one.
    result = null; 
  }

  /** <br>
   * 复制构造函数，作深拷贝
   */
  public QAsnGenCfgAttrIndex(QAsnGenCfgAttrIndex arg) {
    // Nested structures are copied through their own copy constructors. The result is copied only
    // when present and is otherwise left null.
    pathIndex = new QAsnPathIndex(arg.pathIndex);
    genCfgAttr = new QAsnGenCfgAttr(arg.genCfgAttr);
    isFromNE = arg.isFromNE;
    if (arg.result != null) { 
 result = new QAsnErrInfoReturn(arg.result); } 
  }

  public void serialize(Encoder enc) throws FStruException { 
    int seq_nr = enc.serializeSequence(); 

    pathIndex.serialize(enc); 
    genCfgAttr.serialize(enc); 
    // The flag has no tag of its own, so it must stay between genCfgAttr and the optional result
    // in both serialize and deserialize.
    enc.serializeBoolean(isFromNE); 
    if (result != null) { 
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      result.serialize(enc); 
    } 

    enc.finishedBy(seq_nr); 
  }

  public void deserialize(Decoder dec) throws FStruException { 
    int seq_nr = dec.deserializeSequence(); 

    pathIndex.deserialize(dec); 
    genCfgAttr.deserialize(dec); 
    isFromNE =dec.deserializeBoolean(); 
    // A new result is created only when the decoder shows it is present; otherwise any earlier
    // result is kept.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) { 
      result = new QAsnErrInfoReturn(); 
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      result.deserialize(dec); 
    }

    dec.finishedBy(seq_nr); 
  }

  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");

    for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
    os.print("pathIndex = ");
    pathIndex.print(os, indent + 2);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
    os.print("genCfgAttr = ");
    genCfgAttr.print(os, indent + 2);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
    os.print("isFromNE = ");
    os.print(isFromNE);
    os.println(',');

    if (result != null) { 
      for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
      os.print("result = ");
      result.print(os, indent + 2);
      os.println();
    }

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
