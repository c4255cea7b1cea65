/*
 * Wraps a single int result as a one-field SEQUENCE: it is encoded as an integer, decoded back,
 * and printed in the same indented text form as the other structures.
 */
package com.huawei.network.qasn.m_q_performance_mml;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPfmThrRptDatMidMMLRsp implements FStruct {
  public int result;

  public QAsnPfmThrRptDatMidMMLRsp() 
  {
    // The -1 is still there after deserialize if the decoder yields no integer.
    result=-1;
  } 

  public QAsnPfmThrRptDatMidMMLRsp(final QAsnPfmThrRptDatMidMMLRsp arg) 
  {
    result=arg.result;
  }

  public void serialize(Encoder enc) throws FStruException
  {
          int seq_nr=enc.serializeSequence();
          enc.serializeInteger(BigInteger.valueOf(result));
          enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
          int seq_nr=dec.deserializeSequence();
    BigInteger bi=dec.deserializeInteger();
    if (null!=bi) {
      // Values outside int range are cut to their low 32 bits by intValue, so 2147483648 decodes
      // as -2147483648.
      this.result=bi.intValue();
    } 
          dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) 
  {
    os.println("{ -- SEQUENCE --");
    for (int ii=0;ii<indent+2;ii++) {
      os.print(' ');
    }
    os.print("result = ");
    os.print(result);
    os.println();
    for (int ii=0;ii<indent;ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os) 
  {
    print(os,0);
  }

  public String toString() 
  {
    // print writes into the byte buffer at indent 0; closing the stream flushes it before the
    // buffer becomes a String in the platform default charset.
    ByteArrayOutputStream baos=new ByteArrayOutputStream();
    PrintStream ps=new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }

}
