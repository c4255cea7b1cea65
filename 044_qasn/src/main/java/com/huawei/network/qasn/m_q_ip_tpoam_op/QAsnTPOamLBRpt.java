/*
 * Bundles a session id, a report list, statistics, a finished flag, a single-return result and an
 * optional destination resource key into one sequence for the Encoder and Decoder, and prints it
 * as indented text. serialize and deserialize handle the six fields in one fixed order. The
 * optional key is written only when set and is marked with a tag that deserialize looks for. print
 * and toString render the same fields as text.
 */
package com.huawei.network.qasn.m_q_ip_tpoam_op;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamLBReportList;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamLBStatistic;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamResKey;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnTPOamLBRpt implements FStruct
{
  /**
   * Not set by the default constructor, so it stays null until assigned or decoded.
   */
  public byte[] strSessionID;                              // 会话号
  public QAsnTPOamLBReportList listReportList; 		   // 测试返回
  public QAsnTPOamLBStatistic 	statistic;                 // 统计信息

  public int 		bFinished;                     // 测试结束                  

  public QAsnSingleReturn 	result;                  // 测试结果反馈        

  public QAsnTPOamResKey 	poObjResKey;                // 目的端点的资源Key（可选）

  public QAsnTPOamLBRpt()
  {
    listReportList = new QAsnTPOamLBReportList();

    statistic = new QAsnTPOamLBStatistic();

    // -1 is the unset marker for the finished flag; deserialize keeps it if the decoder returns
    // null.
    bFinished = -1;

    result = new QAsnSingleReturn();

    // null means the optional key is absent, and serialize and print then skip it.
    poObjResKey = null;
  }

  public QAsnTPOamLBRpt(QAsnTPOamLBRpt arg)
  {
    // The session bytes are copied into a new array, and each nested structure is rebuilt through
    // its own copy constructor.
    strSessionID = new byte[arg.strSessionID.length];
    System.arraycopy(arg.strSessionID,0,strSessionID,0,arg.strSessionID.length);
    listReportList = new QAsnTPOamLBReportList(arg.listReportList);
    statistic = new QAsnTPOamLBStatistic(arg.statistic);
    bFinished = arg.bFinished;
    result = new QAsnSingleReturn(arg.result);
    if(arg.poObjResKey != null) {
      poObjResKey = new QAsnTPOamResKey(arg.poObjResKey);
    }
  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeOctetString(strSessionID);;
    listReportList.serialize(enc);;
    statistic.serialize(enc);;
    enc.serializeInteger(BigInteger.valueOf(bFinished));;
    result.serialize(enc);;
    // The key is the only optional field and comes last, so its tag is set immediately before
    // writing it.
    if(poObjResKey!=null)
    {
      enc.setNextImplicit(Encoder.buildTag(2,0));
      poObjResKey.serialize(enc);
    }    ;
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    // Replaces strSessionID with the decoded array.
    strSessionID =dec.deserializeOctetString();;
    listReportList.deserialize(dec);;
    statistic.deserialize(dec);;
    BigInteger bFinished_ = dec.deserializeInteger();

    if(null != bFinished_) {
      bFinished = bFinished_.intValue();
    };
    result.deserialize(dec);;
    // When the tagged key is absent, poObjResKey keeps its current value, null on a fresh object;
    // when present, a new key is created and then filled by decoding.
    if(!dec.isNextOptional(Decoder.buildTag(2,0)))
    {
      poObjResKey = new QAsnTPOamResKey();
      dec.setNextImplicit(Decoder.buildTag(2,0));
      poObjResKey.deserialize(dec);
    };
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for(int ii=0;ii<indent+2;ii++) {os.print(' ');}
    os.print("strSessionID = ");
    os.print(FStruFormat.convertToString(strSessionID));
    os.println(',');
    for(int ii=0;ii<indent+2;ii++) {os.print(' ');}
    os.print("listReportList = ");
    listReportList.print(os,indent+2);
    os.println(',');
    for(int ii=0;ii<indent+2;ii++) {os.print(' ');}
    os.print("statistic = ");
    statistic.print(os,indent+2);
    os.println(',');
    for(int ii=0;ii<indent+2;ii++) {os.print(' ');}
    os.print("bFinished = ");
    os.print(bFinished);
    os.println(',');
    for(int ii=0;ii<indent+2;ii++) {os.print(' ');}
    os.print("result = ");
    result.print(os,indent+2);
    os.println(',');
    // When poObjResKey is null, the result line keeps its trailing comma and the closing brace
    // follows directly.
    if(poObjResKey != null) {
      for(int ii=0;ii<indent+2;ii++) {os.print(' ');}
      os.print("poObjResKey = ");
      poObjResKey.print(os,indent+2);
      os.println();
    }
    for(int ii=0;ii<indent;ii++) {os.print(' ');}
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os,0);
  }

  public String toString()
  {
    // The print output is buffered in memory and turned into a String using the platform default
    // charset.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return (baos.toString());
  }

}
