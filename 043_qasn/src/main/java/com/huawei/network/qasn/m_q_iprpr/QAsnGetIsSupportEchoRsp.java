/*
 * Pairs an integer isSupport with a nested QAsnErrInfoReturn result in one FStruct sequence.
 * result encodes, decodes and prints itself inside this sequence's markers, after the integer.
 */
package com.huawei.network.qasn.m_q_iprpr;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Definition of type QAsnGetIsSupportEchoRsp.
 */

public class QAsnGetIsSupportEchoRsp implements FStruct
{

  public int isSupport =  -1;
  /**
   * Created up front so deserialize can fill it in place and print never finds it null.
   */
  public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

  public QAsnGetIsSupportEchoRsp()
  {
  }

  public QAsnGetIsSupportEchoRsp(QAsnGetIsSupportEchoRsp arg)
  {
    isSupport =  arg.isSupport;
    // A new QAsnErrInfoReturn is built from arg's result, so the copy holds its own result object.
    result = new QAsnErrInfoReturn(arg.result);
  }

  public void serialize(Encoder enc) throws FStruException
  {
int seq_nr = enc.serializeSequence();
enc.serializeInteger( BigInteger.valueOf(isSupport) );
result.serialize(enc);
enc.finishedBy( seq_nr );
  }

  public void deserialize(Decoder dec) throws FStruException
  {
int seq_nr = dec.deserializeSequence();
BigInteger bi;
// isSupport stays at its prior value, -1 on a fresh object, if the decoder returns null; result is
// then read from the data that follows.
bi = dec.deserializeInteger(); if(null != bi) isSupport = bi.intValue();
result.deserialize(dec);
dec.finishedBy( seq_nr );
  }

  public void print(PrintStream os, int indent)
  {
int ii = 0;
os.println("{ -- SEQUENCE --");
for( ii = 0; ii < (indent+2); ii++ ) os.print(' ');
os.print("isSupport = "); os.print( isSupport ); os.println(',');
for( ii = 0; ii < (indent+2); ii++ ) os.print(' ');
// result prints at indent+2 with its own braces, followed by a line break because it is the last
// field.
os.print("result = "); result.print(os, indent+2); os.println();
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
