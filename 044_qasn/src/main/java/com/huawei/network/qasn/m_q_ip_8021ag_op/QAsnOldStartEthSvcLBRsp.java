/*
 * Holds a response made of an error-info result, a session ID byte string and an LB info list. All
 * three are encoded and decoded as one SEQUENCE in that fixed order, with no optional fields.
 * print lays the fields out with indentation, and toString turns that output into a string.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnOldEthSvcOAMLBInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnOldStartEthSvcLBRsp implements FStruct
{
  public QAsnErrInfoReturn oResult = new QAsnErrInfoReturn();
  /**
   * sessionID has no default value, so it stays null until it is set or decoded.
   */
  public byte[] sessionID;
  public QAsnOldEthSvcOAMLBInfoList lstEthSvcOAMLB = new QAsnOldEthSvcOAMLBInfoList();
  
  public QAsnOldStartEthSvcLBRsp()
  {
  }
  
  public QAsnOldStartEthSvcLBRsp(QAsnOldStartEthSvcLBRsp arg)
  {
    this.oResult = new QAsnErrInfoReturn(arg.oResult);
    // arg.sessionID must be non-null, because its length is read directly.
    this.sessionID = new byte[arg.sessionID.length];
    System.arraycopy(arg.sessionID, 0, this.sessionID, 0, arg.sessionID.length);
    this.lstEthSvcOAMLB = new QAsnOldEthSvcOAMLBInfoList(arg.lstEthSvcOAMLB);
  }
  
  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    
    this.oResult.serialize(enc);
    // The order oResult, sessionID, lstEthSvcOAMLB must match deserialize, because the decoder
    // consumes fields in the order they are requested.
    enc.serializeOctetString(this.sessionID);
    this.lstEthSvcOAMLB.serialize(enc);
    
    enc.finishedBy(seq_nr);
  }
  
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    
    this.oResult.deserialize(dec);
    this.sessionID = dec.deserializeOctetString();
    this.lstEthSvcOAMLB.deserialize(dec);
    
    dec.finishedBy(seq_nr);
  }
  
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("oResult = ");
    this.oResult.print(os, indent + 2);
    os.println(',');
    
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("sessionID = ");
    os.print(FStruFormat.convertToString(this.sessionID));
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("lstEthSvcOAMLB = ");
    this.lstEthSvcOAMLB.print(os, indent + 2);
    // The last field ends with a plain newline instead of a comma. The closing brace is then
    // indented to the caller's level.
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
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
