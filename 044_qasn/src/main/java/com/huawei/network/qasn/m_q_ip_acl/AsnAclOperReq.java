/*
 * Carries an operation request: a resource id, user information and a batch number that are always
 * encoded, followed by up to four optional fields. serialize writes them in declaration order, and
 * deserialize reads them back in that same order, finding the optional ones by implicit tags 0 to
 * 3 for iWindowPhysicalID, iSessionID, poiRows and postrContent. The copy constructor, print and
 * toString follow the same layout, so a new field must be added to each of them at the matching
 * position.
 */
package com.huawei.network.qasn.m_q_ip_acl;

import com.huawei.network.qasn.m_q_common.QAsnDistinguishedRes;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_ip_dmf.AsnDmfUserInfo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnAclOperReq implements FStruct {

  // Class Member Variables

  public QAsnDistinguishedRes pResID;
  public AsnDmfUserInfo      pUserInfo;
  /**
   * Mandatory, but the no-arg constructor leaves it null; assign it before calling serialize or
   * print, since both use it unconditionally.
   */
  public BigInteger          iBatch;
  public BigInteger          iWindowPhysicalID;
  public BigInteger          iSessionID;
  public QAsnTinyIntList     poiRows;
  /**
   * Optional raw bytes, written as an octet string.
   */
  public byte[]              postrContent;


  // Constructor

  public AsnAclOperReq() {
    pResID = new QAsnDistinguishedRes();
    pUserInfo = new AsnDmfUserInfo();
    iWindowPhysicalID = null;
    iSessionID = null;
    poiRows = null;
    postrContent = null;
  }

  /**
   * Copies arg: nested structures go through their own copy constructors, the BigIntegers are
   * shared because they are immutable, and the byte array is duplicated so a later change to
   * either array does not reach the other.
   */
  public AsnAclOperReq(AsnAclOperReq arg) {
    pResID = new QAsnDistinguishedRes(arg.pResID);
    pUserInfo = new AsnDmfUserInfo(arg.pUserInfo);
    iBatch = arg.iBatch;
    if (arg.iWindowPhysicalID != null) {
      iWindowPhysicalID = arg.iWindowPhysicalID;
    }
    if (arg.iSessionID != null) {
      iSessionID = arg.iSessionID;
    }
    if (arg.poiRows != null) {
      poiRows = new QAsnTinyIntList(arg.poiRows);
    }
    if (arg.postrContent != null) {
      postrContent = new byte[arg.postrContent.length];
      System.arraycopy(arg.postrContent,0,postrContent,0,arg.postrContent.length);
    }
  }


  // Encoding

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    pResID.serialize(enc);
    pUserInfo.serialize(enc);
    // Written without a tag; the decoder reads it purely by its position after pUserInfo.
    enc.serializeInteger(iBatch);
    if (iWindowPhysicalID != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeInteger(iWindowPhysicalID);
    }
    if (iSessionID != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      enc.serializeInteger(iSessionID);
    }
    if (poiRows != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 2));
      poiRows.serialize(enc);
    }
    if (postrContent != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 3));
      enc.serializeOctetString(postrContent);
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    pResID.deserialize(dec);
    pUserInfo.deserialize(dec);
    iBatch = dec.deserializeInteger();
    // Each optional field is read only when isNextOptional does not report its tag as absent; a
    // skipped field keeps its current value, which is null on a fresh object.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      iWindowPhysicalID = dec.deserializeInteger();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      iSessionID = dec.deserializeInteger();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
      // A new list is created before decoding, so on a reused request the decoded rows replace any
      // earlier list instead of being added to it.
      poiRows = new QAsnTinyIntList();
      dec.setNextImplicit(Decoder.buildTag(2, 2));
      poiRows.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
      dec.setNextImplicit(Decoder.buildTag(2, 3));
      postrContent = dec.deserializeOctetString();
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
    for (ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("iBatch = "); os.print(iBatch.toString()); os.println(',');
    if (iWindowPhysicalID != null) {
      for (ii=0; ii<indent+2; ii++) os.print(' ');
      os.print("iWindowPhysicalID = "); os.print(iWindowPhysicalID.toString()); os.println(',');
    }
    if (iSessionID != null) {
      for (ii=0; ii<indent+2; ii++) os.print(' ');
      os.print("iSessionID = "); os.print(iSessionID.toString()); os.println(',');
    }
    if (poiRows != null) {
      for (ii=0; ii<indent+2; ii++) os.print(' ');
      os.print("poiRows = "); poiRows.print(os, indent+2); os.println(',');
    }
    if (postrContent != null) {
      for (ii=0; ii<indent+2; ii++) os.print(' ');
      // FStruFormat.convertToString renders the bytes; this last optional line ends without a
      // comma.
      os.print("postrContent = "); os.print(FStruFormat.convertToString(postrContent)); os.println();
    }
    for (ii=0; ii<indent; ii++) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }


  // Stringifying

  public String toString() {
    ByteArrayOutputStream baos;
    PrintStream ps;
    baos = new ByteArrayOutputStream();
    ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }


};
