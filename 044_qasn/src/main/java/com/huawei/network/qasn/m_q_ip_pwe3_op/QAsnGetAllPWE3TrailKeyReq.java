/*
 * Carries a request with two BigInteger values, type and iUserID, and an optional filter condition
 * list, and encodes them as one sequence, decodes them back and prints them as indented text. The
 * list is written and read under the tag built from (2, 0) only when it is present. deserialize
 * must mirror the serialize order of type, iUserID, then the list.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_ip_common_model.QAsnCommonFilterConditionList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetAllPWE3TrailKeyReq
implements FStruct
{  public BigInteger type;  
  public BigInteger iUserID;  
  /**
   * Null means no filter list is encoded or printed.
   */
  public QAsnCommonFilterConditionList poLstCondition = null;  
  
  public QAsnGetAllPWE3TrailKeyReq() {}  
  
  /**
   * The BigInteger references are shared, which is harmless because BigInteger is immutable; the
   * filter list is rebuilt only when arg has one.
   */
  public QAsnGetAllPWE3TrailKeyReq(QAsnGetAllPWE3TrailKeyReq arg) { this.type = arg.type;
    this.iUserID = arg.iUserID;
    if (arg.poLstCondition != null) {
      this.poLstCondition = new QAsnCommonFilterConditionList(arg.poLstCondition);
    }
  }
  
  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    
    enc.serializeInteger(this.type);
    enc.serializeInteger(this.iUserID);
    if (this.poLstCondition != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      this.poLstCondition.serialize(enc);
    }
    
    enc.finishedBy(seq_nr);
  }
  
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    
    // Unlike the int fields in the sibling requests, the decoded BigInteger is stored as returned,
    // with no null check and no narrowing.
    this.type = dec.deserializeInteger();
    
    this.iUserID = dec.deserializeInteger();
    
    if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
      // A new list is created before decoding, so an earlier list object that was shared through a
      // reference is not written into.
      this.poLstCondition = new QAsnCommonFilterConditionList();
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      this.poLstCondition.deserialize(dec);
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
    os.print("type = ");
    // print calls toString on type and iUserID directly, so both must be non-null before printing.
    os.print(this.type.toString());
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("iUserID = ");
    os.print(this.iUserID.toString());
    os.println(',');
    if (this.poLstCondition != null)
    {
      for (ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poLstCondition = ");
      this.poLstCondition.print(os, indent + 2);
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
