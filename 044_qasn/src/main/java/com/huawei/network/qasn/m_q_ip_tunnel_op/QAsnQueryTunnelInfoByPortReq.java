/*
 * Encodes, decodes and prints a request holding a user ID, an optional best-effort integer and a
 * list of port identifiers. The optional field sits between the two required ones, so deserialize
 * must check for its tag at exactly that point, mirroring serialize. Reading the list before the
 * tag test would break that match. toString captures the output of print at indent 0.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQueryTunnelInfoByPortReq implements FStruct
{
  public int iUserID;
  
  /**
   * Null means the field is neither encoded nor printed.
   */
  public Integer poBestEffort;
  
  public QAsnUniResIDList lstPortFdn;
  
  public QAsnQueryTunnelInfoByPortReq()
  {
    this.iUserID = -1;
    this.poBestEffort = null;
    this.lstPortFdn = new QAsnUniResIDList();
  }
  
  /**
   * A null source value leaves poBestEffort null. The port list is rebuilt through its copy
   * constructor.
   */
  public QAsnQueryTunnelInfoByPortReq(QAsnQueryTunnelInfoByPortReq parmAnother)
  {
    this.iUserID = parmAnother.iUserID;
    if (null != parmAnother.poBestEffort) {
      this.poBestEffort = parmAnother.poBestEffort;
    }
    this.lstPortFdn = new QAsnUniResIDList(parmAnother.lstPortFdn);
  }
  
  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(this.iUserID));
    if (null != this.poBestEffort)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeInteger(BigInteger.valueOf(this.poBestEffort.intValue()));
    }
    this.lstPortFdn.serialize(enc);
    enc.finishedBy(seq_nr);
  }
  
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    BigInteger bi = dec.deserializeInteger();
    if (null != bi) {
      this.iUserID = bi.intValue();
    }
    // The check comes right after the user ID because that is where serialize places this field
    // when it is present.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
      // Defaults to 0 if the decoder yields no integer after the tag.
      this.poBestEffort = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      BigInteger bi1 = dec.deserializeInteger();
      if (null != bi1) {
        this.poBestEffort = Integer.valueOf(bi1.intValue());
      }
    }
    this.lstPortFdn.deserialize(dec);
    dec.finishedBy(seq_nr);
  }
  
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("iUserID = ");
    os.print(this.iUserID);
    os.println(',');
    if (null != this.poBestEffort)
    {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poBestEffort = ");
      os.print(this.poBestEffort.toString());
      // Ends with a comma because the port list always follows.
      os.println(',');
    }
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("lstPortFdn = ");
    this.lstPortFdn.print(os, indent + 2);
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
