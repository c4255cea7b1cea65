/*
 * Holds a response made of a user ID, an OAM global parameter block and an error-info result,
 * encoded and decoded as one SEQUENCE. serialize and deserialize walk the fields in the same
 * order, and nested objects handle their own encoding on the shared Encoder or Decoder. print
 * renders nested values at indent plus 2, and toString collects the printed form into a string.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnOamGlobalParams;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQueryEthOAMGlobalParamsRsp implements FStruct
{
  /**
   * -1 is both the starting value and the value kept when the decoded integer is null.
   */
  public int userID = -1;
  public QAsnOamGlobalParams oOamGlobalInfo = new QAsnOamGlobalParams();
  public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
  
  public QAsnQueryEthOAMGlobalParamsRsp()
  {
  }
  
  public QAsnQueryEthOAMGlobalParamsRsp(QAsnQueryEthOAMGlobalParamsRsp arg)
  {
    this.userID = arg.userID;
    this.oOamGlobalInfo = new QAsnOamGlobalParams(arg.oOamGlobalInfo);
    this.result = new QAsnErrInfoReturn(arg.result);
  }
  
  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    
    enc.serializeInteger(BigInteger.valueOf(this.userID));
    this.oOamGlobalInfo.serialize(enc);
    // The field order here must match the reads in deserialize, because the decoder consumes the
    // fields in the order they are requested.
    this.result.serialize(enc);
    enc.finishedBy(seq_nr);
  }
  
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    
    BigInteger bi = dec.deserializeInteger();
    if (null != bi) {
      this.userID = bi.intValue();
    }
    this.oOamGlobalInfo.deserialize(dec);
    this.result.deserialize(dec);
    dec.finishedBy(seq_nr);
  }
  
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("userID = ");
    os.print(this.userID);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("oOamGlobalInfo = ");
    // Nested objects print at indent + 2, so at indent 0 their closing brace lands two spaces in,
    // level with the field names.
    this.oOamGlobalInfo.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("result = ");
    this.result.print(os, indent + 2);
    os.println();
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }
  
  public void print(PrintStream os)
  {
    print(os, 0);
  }
  
  public String toString()
  {
    // Closing the PrintStream flushes it into the byte buffer, and the bytes are then turned into
    // a string with the platform default charset.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
