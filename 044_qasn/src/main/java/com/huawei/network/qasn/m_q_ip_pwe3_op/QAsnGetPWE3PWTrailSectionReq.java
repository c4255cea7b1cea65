/*
 * Carries a request made of a trail key list, a user ID, a best-effort value and an optional
 * tunnel-query value, and converts it to and from one encoded sequence and to text. The key list
 * comes first in both serialize and deserialize, then the two required integers, then the optional
 * integer under the tag built from (2, 0). Whether poIgnoreQueryTunnel is null decides if that
 * field is copied, encoded or printed.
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

public class QAsnGetPWE3PWTrailSectionReq
implements FStruct
{  public QAsnUniResIDList lstPWE3TrailKey = new QAsnUniResIDList();  
  public int iUserID = -1;  
  public int bestEffort = -1;  
  /**
   * Boxed so that null can mean absent; any non-null value is encoded.
   */
  public Integer poIgnoreQueryTunnel = null;  
  
  public QAsnGetPWE3PWTrailSectionReq() {}  
  
  public QAsnGetPWE3PWTrailSectionReq(QAsnGetPWE3PWTrailSectionReq arg) { this.lstPWE3TrailKey = new QAsnUniResIDList(arg.lstPWE3TrailKey);
    this.iUserID = arg.iUserID;
    this.bestEffort = arg.bestEffort;
    // Integer is immutable, so sharing the reference is enough for an independent copy.
    if (arg.poIgnoreQueryTunnel != null) {
      this.poIgnoreQueryTunnel = 
        arg.poIgnoreQueryTunnel;
    }
  }
  
  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    
    this.lstPWE3TrailKey.serialize(enc);
    enc.serializeInteger(BigInteger.valueOf(this.iUserID));
    enc.serializeInteger(BigInteger.valueOf(this.bestEffort));
    if (this.poIgnoreQueryTunnel != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      // The boxed value is unboxed before being wrapped in a BigInteger, so a value of 3 encodes
      // as the integer 3.
      enc.serializeInteger(BigInteger.valueOf(this.poIgnoreQueryTunnel.intValue()));
    }
    
    enc.finishedBy(seq_nr);
  }
  
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    
    this.lstPWE3TrailKey.deserialize(dec);
    // Like bestEffort below, a null result keeps the current value; intValue narrows, so
    // 4294967297 becomes 1.
    BigInteger bi = dec.deserializeInteger();
    if (null != bi) {
      this.iUserID = bi.intValue();
    }
    bi = dec.deserializeInteger();
    if (null != bi) {
      this.bestEffort = bi.intValue();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
      // Set to 0 first so that, once the tag is present, the field becomes non-null even when the
      // decoder returns no integer.
      this.poIgnoreQueryTunnel = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      bi = dec.deserializeInteger();
      if (null != bi) {
        // Autoboxing stores the narrowed int as the new Integer value.
        this.poIgnoreQueryTunnel = bi.intValue();
      }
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
    os.print("lstPWE3TrailKey = ");
    this.lstPWE3TrailKey.print(os, indent + 2);
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("iUserID = ");
    os.print(this.iUserID);
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("bestEffort = ");
    os.print(this.bestEffort);
    os.println(',');
    // The optional line is printed only when the value is set; the fields before it always end
    // with a comma.
    if (this.poIgnoreQueryTunnel != null)
    {
      for (ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poIgnoreQueryTunnel = ");
      os.print(this.poIgnoreQueryTunnel.toString());
      os.println();
    }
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
