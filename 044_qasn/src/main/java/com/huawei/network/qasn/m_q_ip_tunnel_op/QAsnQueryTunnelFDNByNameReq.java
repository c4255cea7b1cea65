/*
 * Encodes, decodes and prints a request holding a user ID, an NE ID and a list of names. The three
 * fields go into one sequence in a fixed order, and deserialize must read them back in that same
 * order or every later field is misread. print writes each field on its own indented line, and
 * toString collects that output into a string.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnStrList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQueryTunnelFDNByNameReq implements FStruct
{
  public int userID;
  
  public int neID;
  
  public QAsnStrList nameList;
  
  public QAsnQueryTunnelFDNByNameReq()
  {
    this.userID = -1;
    this.neID = -1;
    this.nameList = new QAsnStrList();
  }
  
  /**
   * The name list is rebuilt through its copy constructor rather than shared with the source.
   */
  public QAsnQueryTunnelFDNByNameReq(QAsnQueryTunnelFDNByNameReq parmAnother)
  {
    this.userID = parmAnother.userID;
    this.neID = parmAnother.neID;
    this.nameList = new QAsnStrList(parmAnother.nameList);
  }
  
  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(this.userID));
    enc.serializeInteger(BigInteger.valueOf(this.neID));
    this.nameList.serialize(enc);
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
    // Reuses bi. A null result leaves neID at its prior value, which is -1 on a fresh object.
    bi = dec.deserializeInteger();
    if (null != bi) {
      this.neID = bi.intValue();
    }
    this.nameList.deserialize(dec);
    dec.finishedBy(seq_nr);
  }
  
  /**
   * Opens the brace at the caller's current column, indents fields by indent + 2 and closes at
   * indent, with no trailing newline. For example, indent 0 puts two spaces before each field and
   * none before the closing brace.
   */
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
    os.print("neID = ");
    os.print(this.neID);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("nameList = ");
    this.nameList.print(os, indent + 2);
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
