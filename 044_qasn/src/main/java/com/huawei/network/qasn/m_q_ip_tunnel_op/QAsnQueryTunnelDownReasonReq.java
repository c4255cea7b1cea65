/*
 * Encodes, decodes and prints a request made of a user ID, a list of tunnel keys and an optional
 * best-effort integer. serialize and deserialize walk the three fields in the same order inside
 * one sequence. That order, and the tag on the optional field, must stay the same in both methods
 * or the fields after them are misread. print lays the fields out one per line, and toString
 * captures that printout as a string.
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

public class QAsnQueryTunnelDownReasonReq implements FStruct
{
  /**
   * Defaults to -1 and keeps its previous value if decoding yields no integer.
   */
  public int iUserID;
  
  public QAsnUniResIDList lstTunnelKey;
  
  /**
   * Optional: null means the field is left out of both the encoding and the printout.
   */
  public Integer bestEffort;
  
  public QAsnQueryTunnelDownReasonReq()
  {
    this.iUserID = -1;
    this.lstTunnelKey = new QAsnUniResIDList();
    this.bestEffort = null;
  }
  
  /**
   * Builds a new list from the source's list and copies the best-effort reference as is, since
   * Integer values are immutable.
   */
  public QAsnQueryTunnelDownReasonReq(QAsnQueryTunnelDownReasonReq parmAnother)
  {
    this.iUserID = parmAnother.iUserID;
    this.lstTunnelKey = new QAsnUniResIDList(parmAnother.lstTunnelKey);
    if (null != parmAnother.bestEffort) {
      this.bestEffort = parmAnother.bestEffort;
    }
  }
  
  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(this.iUserID));
    this.lstTunnelKey.serialize(enc);
    if (null != this.bestEffort)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeInteger(BigInteger.valueOf(this.bestEffort.intValue()));
    }
    enc.finishedBy(seq_nr);
  }
  
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    BigInteger bi = dec.deserializeInteger();
    if (null != bi) {
      // BigInteger.intValue keeps only the low 32 bits, so 4294967301 (2^32 + 5) would decode as
      // 5.
      this.iUserID = bi.intValue();
    }
    this.lstTunnelKey.deserialize(dec);
    // Reads the field only when isNextOptional returns false for the same tag serialize used.
    // Otherwise bestEffort keeps its prior value, which is null on a fresh object.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
      this.bestEffort = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      BigInteger bi1 = dec.deserializeInteger();
      if (null != bi1) {
        this.bestEffort = Integer.valueOf(bi1.intValue());
      }
    }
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
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("lstTunnelKey = ");
    this.lstTunnelKey.print(os, indent + 2);
    os.println(',');
    if (null != this.bestEffort)
    {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("bestEffort = ");
      os.print(this.bestEffort.toString());
      os.println();
    }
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
