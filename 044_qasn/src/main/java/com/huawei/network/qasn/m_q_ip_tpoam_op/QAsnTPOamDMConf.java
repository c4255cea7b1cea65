/*
 * Carries an OAM info block with two integer codes, type and enable type, and turns it into a
 * sequence for the Encoder, reads it back from a Decoder in the same field order, and prints it as
 * indented text. No field is optional, so each one is written and read on every call.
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

public class QAsnTPOamDMConf implements FStruct
{
  public QAsnTPOamInfo 	oamInfo; // OAM结构
  public int 		iType;       // 类型
  public int 		iEnableType; // 使能类型

  public QAsnTPOamDMConf()
  {
    oamInfo = new QAsnTPOamInfo();

    // -1 marks an unset value; deserialize only overwrites it when the decoder yields a number.
    iType = -1;

    iEnableType = -1;
  }

  public QAsnTPOamDMConf(QAsnTPOamDMConf arg)
  {
    // Builds a new QAsnTPOamInfo from arg's instead of sharing arg's object.
    oamInfo = new QAsnTPOamInfo(arg.oamInfo);
    iType = arg.iType;
    iEnableType = arg.iEnableType;
  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    oamInfo.serialize(enc);;
    enc.serializeInteger(BigInteger.valueOf(iType));;
    enc.serializeInteger(BigInteger.valueOf(iEnableType));
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    // Fields are read in exactly the order serialize writes them; changing one order without the
    // other misaligns every field that follows.
    int seq_nr = dec.deserializeSequence();
    oamInfo.deserialize(dec);;
    BigInteger iType_ = dec.deserializeInteger();

    if(null != iType_) {
      iType = iType_.intValue();
    };
    BigInteger iEnableType_ = dec.deserializeInteger();

    if(null != iEnableType_) {
      iEnableType = iEnableType_.intValue();
    };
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
    os.print("iType = ");
    os.print(iType);
    os.println(',');
    for(int ii=0;ii<indent+2;ii++) {os.print(' ');}
    os.print("iEnableType = ");
    os.print(iEnableType);
    // The last field ends its line without a comma, right before the closing brace.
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
