/*
 * Encodes, decodes and prints a request made of a tunnel-key list, a user ID and an optional
 * best-effort integer. Both serialize and deserialize handle the list first, then the user ID,
 * then the optional field, all inside one sequence that is opened and closed with the same
 * sequence number. The optional field is written only when non-null and read only when the decoder
 * finds its tag, so its presence survives a round trip. toString returns what print writes at
 * indent 0.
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

public class QAsnQueryTunnelISUsedReq implements FStruct
{
  public QAsnUniResIDList lstTunnelKey;
  
  public int iUserID;
  
  /**
   * Null when absent. A value that is flagged present but decodes to no integer becomes 0, not
   * null.
   */
  public Integer bestEffort;
  
  public QAsnQueryTunnelISUsedReq()
  {
    this.lstTunnelKey = new QAsnUniResIDList();
    this.iUserID = -1;
    this.bestEffort = null;
  }
  
  public QAsnQueryTunnelISUsedReq(QAsnQueryTunnelISUsedReq parmAnother)
  {
    this.lstTunnelKey = new QAsnUniResIDList(parmAnother.lstTunnelKey);
    this.iUserID = parmAnother.iUserID;
    if (null != parmAnother.bestEffort) {
      this.bestEffort = parmAnother.bestEffort;
    }
  }
  
  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    this.lstTunnelKey.serialize(enc);
    enc.serializeInteger(BigInteger.valueOf(this.iUserID));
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
    this.lstTunnelKey.deserialize(dec);
    BigInteger bi = dec.deserializeInteger();
    if (null != bi) {
      this.iUserID = bi.intValue();
    }
    // Decoding into a reused object keeps an old bestEffort when the input leaves it out, because
    // the absent branch assigns nothing.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
      // Preset to 0 so the field reads as present even if the decoder returns no integer.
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
    os.print("lstTunnelKey = ");
    this.lstTunnelKey.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("iUserID = ");
    os.print(this.iUserID);
    os.println(',');
    // When the value is absent it is left out entirely, so the iUserID line ends the field list
    // with a trailing comma.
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
