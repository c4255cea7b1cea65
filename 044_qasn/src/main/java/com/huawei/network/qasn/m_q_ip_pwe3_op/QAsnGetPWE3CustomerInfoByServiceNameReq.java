/*
 * Builds a request made of a user ID, a list of service name strings and a service type, and
 * encodes, decodes and prints them in that fixed order. Both int fields start at -1 and are
 * overwritten only when the decoder returns an integer. The string list decodes into the instance
 * already held.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_common.QAsnStrList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetPWE3CustomerInfoByServiceNameReq
implements FStruct
{  public int userID = -1;  
  public QAsnStrList serviceNameList = new QAsnStrList();  
  public int serviceType = -1;  
  
  public QAsnGetPWE3CustomerInfoByServiceNameReq() {}  
  
  /**
   * The ints are copied by value and the name list is rebuilt through the list's copy constructor.
   */
  public QAsnGetPWE3CustomerInfoByServiceNameReq(QAsnGetPWE3CustomerInfoByServiceNameReq arg) { this.userID = arg.userID;
    this.serviceNameList = new QAsnStrList(arg.serviceNameList);
    this.serviceType = arg.serviceType;
  }
  
  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    
    enc.serializeInteger(BigInteger.valueOf(this.userID));
    this.serviceNameList.serialize(enc);
    enc.serializeInteger(BigInteger.valueOf(this.serviceType));
    
    enc.finishedBy(seq_nr);
  }
  
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    
    // intValue narrows to the low 32 bits, so a decoded 4294967303 becomes 7.
    BigInteger bi = dec.deserializeInteger();
    if (null != bi) {
      this.userID = bi.intValue();
    }
    this.serviceNameList.deserialize(dec);
    
    // The read order must match serialize: reading serviceType before the list would misalign
    // every field that follows.
    bi = dec.deserializeInteger();
    if (null != bi) {
      this.serviceType = bi.intValue();
    }
    
    dec.finishedBy(seq_nr);
  }
  
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    int ii;
    for (ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("userID = ");
    os.print(this.userID);
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("serviceNameList = ");
    this.serviceNameList.print(os, indent + 2);
    // The list line ends with a comma because serviceType is printed after it.
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("serviceType = ");
    os.print(this.serviceType);
    os.println();
    for (ii = 0; ii < indent; ii++) {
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
