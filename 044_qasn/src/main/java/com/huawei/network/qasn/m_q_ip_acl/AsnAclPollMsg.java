/*
 * Carries a poll message: a resource id that is always encoded, then three optional fields holding
 * an error code, a control handle and raw content bytes. On the wire the optional fields follow
 * the id under implicit tags 0, 1 and 2, in that order. deserialize reads them in the same order
 * and decodes each one only when its tag is present. print and toString render whichever fields
 * are set, in the same sequence.
 */
package com.huawei.network.qasn.m_q_ip_acl;

import com.huawei.network.qasn.m_q_common.QAsnDistinguishedRes;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnAclPollMsg implements FStruct {

  // Class Member Variables

  public QAsnDistinguishedRes pResID;
  /**
   * Optional, like the two fields below; null leaves it out of both the encoding and the printout.
   */
  public BigInteger           poiErrorCode;
  public BigInteger           poiControlHandle;
  public byte[]               postrContent;


  // Constructor

  public AsnAclPollMsg() {
    pResID = new QAsnDistinguishedRes();
    poiErrorCode = null;
    poiControlHandle = null;
    postrContent = null;
  }

  /**
   * Copies arg: the resource id through its copy constructor, the BigIntegers by reference because
   * they are immutable, and the content into a new array of the same length.
   */
  public AsnAclPollMsg(AsnAclPollMsg arg) {
    pResID = new QAsnDistinguishedRes(arg.pResID);
    if (arg.poiErrorCode != null) {
      poiErrorCode = arg.poiErrorCode;
    }
    if (arg.poiControlHandle != null) {
      poiControlHandle = arg.poiControlHandle;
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
    if (poiErrorCode != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeInteger(poiErrorCode);
    }
    if (poiControlHandle != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      enc.serializeInteger(poiControlHandle);
    }
    if (postrContent != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 2));
      enc.serializeOctetString(postrContent);
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    pResID.deserialize(dec);
    // A tag reported as absent leaves its field unchanged, so a fresh object keeps null there and
    // a reused object keeps whatever value it held before.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      poiErrorCode = dec.deserializeInteger();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      poiControlHandle = dec.deserializeInteger();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
      dec.setNextImplicit(Decoder.buildTag(2, 2));
      postrContent = dec.deserializeOctetString();
    }
    dec.finishedBy(seq_nr);
  }


  // Printing

  public void print(PrintStream os, int indent) {
    int ii;
    // Output starts with a header line. Each field then goes on its own line, indented two spaces
    // more than indent, and the closing brace is indented by indent alone, so nested structures
    // given indent+2 line up under their parent.
    os.println("{ -- SEQUENCE --");
    for (ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("pResID = "); pResID.print(os, indent+2); os.println(',');
    if (poiErrorCode != null) {
      for (ii=0; ii<indent+2; ii++) os.print(' ');
      os.print("poiErrorCode = "); os.print(poiErrorCode.toString()); os.println(',');
    }
    if (poiControlHandle != null) {
      for (ii=0; ii<indent+2; ii++) os.print(' ');
      os.print("poiControlHandle = "); os.print(poiControlHandle.toString()); os.println(',');
    }
    if (postrContent != null) {
      for (ii=0; ii<indent+2; ii++) os.print(' ');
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
