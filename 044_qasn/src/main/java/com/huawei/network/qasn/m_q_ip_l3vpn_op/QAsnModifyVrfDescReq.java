/*
 * Carries a request to change VRF descriptions: a required description list plus optional byte
 * flag, best-effort integer and NVS attribute list. The members are written as an encoded sequence
 * in that order, and each optional member is marked with its own tag. deserialize reads them back
 * in the same order, checking each tag before it reads the member. Changing the order or the tags
 * in only one of the two methods breaks decoding. print and toString render the same members as
 * indented text.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_op;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnVrfDescList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnModifyVrfDescReq implements FStruct {
  /**
   * The only required member; it is created here so that deserialize can decode into it directly.
   */
  public QAsnVrfDescList vrfDescList = new QAsnVrfDescList();
  public byte[] poTaskFlg = null;
  public Integer poBestEffort = null;
  public QAsnNVSList poAttrNVSList = null;

  public QAsnModifyVrfDescReq() {}

  /**
   * Deep Copy Constructor.
   *
   * @param arg QAsnModifyVrfDescReq
   */
  public QAsnModifyVrfDescReq(QAsnModifyVrfDescReq arg) {
    vrfDescList = new QAsnVrfDescList(arg.vrfDescList);
    if (arg.poTaskFlg != null) {
      poTaskFlg = new byte[arg.poTaskFlg.length];
      System.arraycopy(arg.poTaskFlg, 0, poTaskFlg, 0, arg.poTaskFlg.length);
    }
    // Integer objects cannot change, so the copy shares the same boxed value safely while the
    // lists and the flag array are duplicated.
    if (arg.poBestEffort != null) poBestEffort = arg.poBestEffort;
    if (arg.poAttrNVSList != null) poAttrNVSList = new QAsnNVSList(arg.poAttrNVSList);
  }

  /** serialize */
  public void serialize(Encoder enc) throws FStruException {
    // Every member written between this call and finishedBy belongs to the same sequence.
    int seq_nr = enc.serializeSequence();
    vrfDescList.serialize(enc);
    if (poTaskFlg != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeOctetString(poTaskFlg);
    }
    if (poBestEffort != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      // intValue, then a cast to long, gives BigInteger the exact signed value; for example, -3
      // encodes as -3.
      enc.serializeInteger(BigInteger.valueOf((long) poBestEffort.intValue()));
    }
    if (poAttrNVSList != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 2));
      poAttrNVSList.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }

  /** deserialize */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    vrfDescList.deserialize(dec);

    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      poTaskFlg = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
      // The 0 placeholder marks the member as present even if the decoder returns no integer; a
      // non-null result replaces it, truncated to 32 bits by intValue.
      poBestEffort = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      BigInteger bi = dec.deserializeInteger();
      if (null != bi) poBestEffort = bi.intValue();
    }
    // The tag checks follow the order of the writes in serialize, so a member that is absent is
    // simply skipped and the next tag is tested.
    if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
      poAttrNVSList = new QAsnNVSList();
      dec.setNextImplicit(Decoder.buildTag(2, 2));
      poAttrNVSList.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }

  /** print */
  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");

    for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("vrfDescList = ");
    vrfDescList.print(os, indent + 2);
    os.println(',');

    if (poTaskFlg != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("poTaskFlg = ");
      os.print(FStruFormat.convertToString(poTaskFlg));
      os.println(',');
    }
    if (poBestEffort != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("poBestEffort = ");
      os.print(poBestEffort.toString());
      os.println(',');
    }
    // The attribute list prints last with no trailing comma; nested output is indented two more
    // spaces than this object.
    if (poAttrNVSList != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("poAttrNVSList = ");
      poAttrNVSList.print(os, indent + 2);
      os.println();
    }
    for (int ii = 0; ii < indent; ii++) os.print(' ');
    os.print('}');
  }

  /** print */
  public void print(PrintStream os) {
    print(os, 0);
  }

  /**
   * toString gives the same text as print(os, 0), collected through a buffer and decoded with the
   * platform default charset.
   */
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
