/*
 * Carries a query request: a resource id and user information that are always present, plus an
 * optional control handle encoded under implicit tag 0. serialize, deserialize and print all
 * handle the fields in this same fixed order.
 */
package com.huawei.network.qasn.m_q_ip_acl;

import com.huawei.network.qasn.m_q_common.QAsnDistinguishedRes;
import com.huawei.network.qasn.m_q_ip_dmf.AsnDmfUserInfo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnAclQueryReq implements FStruct {

  // Class Member Variables

  public QAsnDistinguishedRes pResID;
  public AsnDmfUserInfo      pUserInfo;
  /**
   * Optional; null leaves it out of both the encoding and the printout, and a fresh object keeps
   * it null until it is set or decoded.
   */
  public BigInteger          poiControlHandle;


  // Constructor

  public AsnAclQueryReq() {
    pResID = new QAsnDistinguishedRes();
    pUserInfo = new AsnDmfUserInfo();
    poiControlHandle = null;
  }

  /**
   * Nested structures are rebuilt through their copy constructors, while the control handle is
   * shared, as BigInteger is immutable.
   */
  public AsnAclQueryReq(AsnAclQueryReq arg) {
    pResID = new QAsnDistinguishedRes(arg.pResID);
    pUserInfo = new AsnDmfUserInfo(arg.pUserInfo);
    if (arg.poiControlHandle != null) {
      poiControlHandle = arg.poiControlHandle;
    }
  }


  // Encoding

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    pResID.serialize(enc);
    pUserInfo.serialize(enc);
    if (poiControlHandle != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeInteger(poiControlHandle);
    }
    // Closes the sequence opened above by passing back the token it returned.
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    pResID.deserialize(dec);
    pUserInfo.deserialize(dec);
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      poiControlHandle = dec.deserializeInteger();
    }
    dec.finishedBy(seq_nr);
  }


  // Printing

  public void print(PrintStream os, int indent) {
    int ii;
    os.println("{ -- SEQUENCE --");
    for (ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("pResID = "); pResID.print(os, indent+2); os.println(',');
    for (ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("pUserInfo = "); pUserInfo.print(os, indent+2); os.println(',');
    if (poiControlHandle != null) {
      for (ii=0; ii<indent+2; ii++) os.print(' ');
      os.print("poiControlHandle = "); os.print(poiControlHandle.toString()); os.println();
    }
    for (ii=0; ii<indent; ii++) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }


  // Stringifying

  public String toString() {
    // Renders the print output into an in-memory buffer; closing the PrintStream flushes it, and
    // the buffer is then turned into a String using the platform default charset.
    ByteArrayOutputStream baos;
    PrintStream ps;
    baos = new ByteArrayOutputStream();
    ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }


};
