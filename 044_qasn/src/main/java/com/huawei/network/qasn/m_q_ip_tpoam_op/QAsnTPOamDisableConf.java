/*
 * Carries an OAM info block plus four integer codes (OAM type, subtype, end and disable type) and
 * moves them to and from a sequence through the Encoder and Decoder, with an indented text dump.
 * All five fields are required: serialize writes each in declared order and deserialize reads them
 * back in that same order. Adding or moving a field therefore means changing serialize,
 * deserialize and print together.
 */
package com.huawei.network.qasn.m_q_ip_tpoam_op;

import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamInfo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTPOamDisableConf implements FStruct
{
  public QAsnTPOamInfo 	oamInfo;   // OAM公共结构
  public int 		iOamType;      // OAM类型
  public int 		iSubType;      // OAM子类型
  public int 		iEnd;          // 终端标识
  public int 		iDisableType;

  public QAsnTPOamDisableConf()
  {
    oamInfo = new QAsnTPOamInfo();

    // Each int field starts at -1 as its unset marker.
    iOamType = -1;

    iSubType = -1;

    iEnd = -1;

    iDisableType = -1;
  }

  public QAsnTPOamDisableConf(QAsnTPOamDisableConf arg)
  {
    // oamInfo is rebuilt through its own copy constructor, while the four ints are copied by
    // value.
    oamInfo = new QAsnTPOamInfo(arg.oamInfo);
    iOamType = arg.iOamType;
    iSubType = arg.iSubType;
    iEnd = arg.iEnd;
    iDisableType = arg.iDisableType;
  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    oamInfo.serialize(enc);;
    // BigInteger.valueOf wraps each int unchanged, so an unset field is written as -1.
    enc.serializeInteger(BigInteger.valueOf(iOamType));;
    enc.serializeInteger(BigInteger.valueOf(iSubType));;
    enc.serializeInteger(BigInteger.valueOf(iEnd));;
    enc.serializeInteger(BigInteger.valueOf(iDisableType));
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    oamInfo.deserialize(dec);;
    BigInteger iOamType_ = dec.deserializeInteger();

    // A null integer from the decoder leaves the current value, which is -1 on a freshly built
    // object.
    if(null != iOamType_) {
      iOamType = iOamType_.intValue();
    };
    BigInteger iSubType_ = dec.deserializeInteger();

    if(null != iSubType_) {
      iSubType = iSubType_.intValue();
    };
    BigInteger iEnd_ = dec.deserializeInteger();

    if(null != iEnd_) {
      iEnd = iEnd_.intValue();
    };
    BigInteger iDisableType_ = dec.deserializeInteger();

    if(null != iDisableType_) {
      iDisableType = iDisableType_.intValue();
    };
    // Ends the sequence opened at the start; all five fields must have been consumed before this
    // call.
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for(int ii=0;ii<indent+2;ii++) {os.print(' ');}
    os.print("oamInfo = ");
    oamInfo.print(os,indent+2);
    os.println(',');
    for(int ii=0;ii<indent+2;ii++) {os.print(' ');}
    os.print("iOamType = ");
    os.print(iOamType);
    os.println(',');
    for(int ii=0;ii<indent+2;ii++) {os.print(' ');}
    os.print("iSubType = ");
    os.print(iSubType);
    os.println(',');
    for(int ii=0;ii<indent+2;ii++) {os.print(' ');}
    os.print("iEnd = ");
    os.print(iEnd);
    os.println(',');
    for(int ii=0;ii<indent+2;ii++) {os.print(' ');}
    os.print("iDisableType = ");
    os.print(iDisableType);
    // The final field ends its line without a comma.
    os.println();
    for(int ii=0;ii<indent;ii++) {os.print(' ');}
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os,0);
  }

  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return (baos.toString());
  }

}
