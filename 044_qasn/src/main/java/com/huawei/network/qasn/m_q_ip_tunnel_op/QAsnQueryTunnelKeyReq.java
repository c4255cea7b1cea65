/*
 * Encodes, decodes and prints a request that pairs a QAsnNeIDAndVrIDList with a user ID and an
 * optional best-effort integer. Fields are written in declaration order inside one sequence: the
 * list, then the user ID, then the best-effort value only if it is non-null. deserialize reads
 * them back in that order and tests for the optional tag before reading it. finishedBy closes the
 * sequence using the number returned when it was opened. toString gives the text that print writes
 * at indent 0.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_inventory_ip_common_model.QAsnNeIDAndVrIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQueryTunnelKeyReq implements FStruct
{
  /**
   * Set to a new list by each constructor, so serialize and print call it without a null check.
   */
  public QAsnNeIDAndVrIDList lstNeIDAndVrID;
  
  public int iUserID;
  
  public Integer bestEffort;
  
  public QAsnQueryTunnelKeyReq()
  {
    this.lstNeIDAndVrID = new QAsnNeIDAndVrIDList();
    this.iUserID = -1;
    this.bestEffort = null;
  }
  
  /**
   * bestEffort stays null when the source has none, which keeps it out of any later encoding.
   */
  public QAsnQueryTunnelKeyReq(QAsnQueryTunnelKeyReq parmAnother)
  {
    this.lstNeIDAndVrID = new QAsnNeIDAndVrIDList(parmAnother.lstNeIDAndVrID);
    this.iUserID = parmAnother.iUserID;
    if (null != parmAnother.bestEffort) {
      this.bestEffort = parmAnother.bestEffort;
    }
  }
  
  public void serialize(Encoder enc)
    throws FStruException
  {
    // The returned number ties this sequence to the finishedBy call at the end, and both calls
    // must go to the same encoder.
    int seq_nr = enc.serializeSequence();
    this.lstNeIDAndVrID.serialize(enc);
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
    this.lstNeIDAndVrID.deserialize(dec);
    BigInteger bi = dec.deserializeInteger();
    if (null != bi) {
      this.iUserID = bi.intValue();
    }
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
    os.print("lstNeIDAndVrID = ");
    this.lstNeIDAndVrID.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("iUserID = ");
    os.print(this.iUserID);
    os.println(',');
    // When the value is absent, the user ID line is the last field line and still ends with a
    // comma.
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
