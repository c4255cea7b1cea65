/*
 * Holds two integers, channelNo and errNo, and moves them as one sequence through an FStruct
 * Encoder and Decoder; print and toString give an indented text dump. serialize and deserialize
 * must handle the fields in the same order, because the decoder reads them back by position.
 */
package com.huawei.network.qasn.m_q_iprpr;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Definition of type QAsnEchoChannelErrInfo.
 */

public class QAsnEchoChannelErrInfo implements FStruct
{

  /**
   * Both start at -1, and deserialize keeps that value for a field whose decoded integer is null.
   */
  public int channelNo =  -1, errNo =  -1;

  public QAsnEchoChannelErrInfo()
  {
  }

  public QAsnEchoChannelErrInfo(QAsnEchoChannelErrInfo arg)
  {
    channelNo =  arg.channelNo;
    errNo =  arg.errNo;
  }

  public void serialize(Encoder enc) throws FStruException
  {
// The marker returned here goes back to finishedBy after the last field to close this sequence.
int seq_nr = enc.serializeSequence();
enc.serializeInteger( BigInteger.valueOf(channelNo) );
enc.serializeInteger( BigInteger.valueOf(errNo) );
enc.finishedBy( seq_nr );
  }

  public void deserialize(Decoder dec) throws FStruException
  {
int seq_nr = dec.deserializeSequence();
BigInteger bi;
// intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32+5) becomes 5.
bi = dec.deserializeInteger(); if(null != bi) channelNo = bi.intValue();
bi = dec.deserializeInteger(); if(null != bi) errNo = bi.intValue();
dec.finishedBy( seq_nr );
  }

  public void print(PrintStream os, int indent)
  {
int ii = 0;
os.println("{ -- SEQUENCE --");
for( ii = 0; ii < (indent+2); ii++ ) os.print(' ');
os.print("channelNo = "); os.print( channelNo ); os.println(',');
for( ii = 0; ii < (indent+2); ii++ ) os.print(' ');
os.print("errNo = "); os.print( errNo ); os.println();
for( ii = 0; ii < indent; ii++ ) os.print(' ');
os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }

  public String toString()
  {
ByteArrayOutputStream baos = new ByteArrayOutputStream();
PrintStream ps = new PrintStream(baos);
print(ps);
ps.close();
return baos.toString();
  }

};
