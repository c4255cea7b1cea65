/*
 * Encodes, decodes and prints a request made of an int user ID followed by a list of resource
 * keys. The key list carries no optional tag and is always written and read directly after userID.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetCESPwBandwidthReq
implements FStruct
{  public int userID = -1;  
  /**
   * Created up front so serialize, deserialize and print can call it without a null check.
   */
  public QAsnUniResIDList pwKeyList = new QAsnUniResIDList();  
  
  public QAsnGetCESPwBandwidthReq() {}  
  
  /**
   * userID is copied by value and the key list is rebuilt through the list's copy constructor.
   */
  public QAsnGetCESPwBandwidthReq(QAsnGetCESPwBandwidthReq arg) { this.userID = arg.userID;
    this.pwKeyList = new QAsnUniResIDList(arg.pwKeyList);
  }
  
  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    
    enc.serializeInteger(BigInteger.valueOf(this.userID));
    this.pwKeyList.serialize(enc);
    
    enc.finishedBy(seq_nr);
  }
  
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    
    // A null integer leaves userID at its current value; intValue keeps the low 32 bits, so
    // 4294967298 becomes 2.
    BigInteger bi = dec.deserializeInteger();
    if (null != bi) {
      this.userID = bi.intValue();
    }
    
    // The keys decode into the list already held here rather than a new one.
    this.pwKeyList.deserialize(dec);
    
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
    os.print("pwKeyList = ");
    // The list prints itself with indent + 2 so that its nested lines line up under this field.
    this.pwKeyList.print(os, indent + 2);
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
