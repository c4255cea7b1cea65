/*
 * Describes a request to change L3VPN routing instances. It holds a user ID, the VRF list, and
 * three optional members: a byte flag, a best-effort integer, and a list of NVS attributes.
 * serialize writes the members in the order userID, flag, VRF list, best-effort, attributes. Each
 * optional member carries its own tag, so one optional member can sit between two required ones
 * and the decoder can still tell them apart. deserialize reads in exactly that order, print
 * renders the same members as indented text, and the copy constructor gives the copy its own flag
 * array and lists.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_op;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnRoutingInstanceList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnModifyL3vpnReq implements FStruct {
  /**
   * Defaults to -1 and keeps that value if decoding yields no integer.
   */
  public int userID = -1;
  public byte[] poTaskFlg = null;
  public QAsnRoutingInstanceList vrfList = new QAsnRoutingInstanceList();
  /**
   * Null means absent. The boxed type lets the code tell "not sent" apart from 0.
   */
  public Integer poBestEffort = null;
  public QAsnNVSList poAttrNVSList = null;

  public QAsnModifyL3vpnReq() {}

  /**
   * Deep Copy Constructor.
   *
   * @param arg QAsnModifyL3vpnReq
   */
  public QAsnModifyL3vpnReq(QAsnModifyL3vpnReq arg) {
    userID = arg.userID;
    if (arg.poTaskFlg != null) {
      poTaskFlg = new byte[arg.poTaskFlg.length];
      System.arraycopy(arg.poTaskFlg, 0, poTaskFlg, 0, arg.poTaskFlg.length);
    }
    vrfList = new QAsnRoutingInstanceList(arg.vrfList);
    // Sharing the Integer reference is enough here, because Integer values cannot be changed.
    if (arg.poBestEffort != null) poBestEffort = arg.poBestEffort;
    if (arg.poAttrNVSList != null) poAttrNVSList = new QAsnNVSList(arg.poAttrNVSList);
  }

  /** serialize */
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    // Widened to long before going into BigInteger, so negative IDs such as the default -1 encode
    // as -1.
    enc.serializeInteger(BigInteger.valueOf((long) userID));
    if (poTaskFlg != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeOctetString(poTaskFlg);
    }
    // The VRF list is required and untagged, written after the optional flag, so deserialize must
    // read the flag's tag first.
    vrfList.serialize(enc);
    if (poBestEffort != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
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
    BigInteger bi = dec.deserializeInteger();
    // bi.intValue keeps only the low 32 bits, so a decoded value of 4294967301 (2^32 + 5) becomes
    // userID 5.
    if (null != bi) userID = bi.intValue();

    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      poTaskFlg = dec.deserializeOctetString();
    }
    vrfList.deserialize(dec);

    if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
      // Set to 0 first so the member counts as present even if the decoded integer comes back
      // null; a non-null value then replaces it, cut to 32 bits as for userID.
      poBestEffort = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      BigInteger bi1 = dec.deserializeInteger();
      if (null != bi1) poBestEffort = bi1.intValue();
    }
    // The attribute list is created only once its tag is found, so it stays null when absent on a
    // fresh object.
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
    os.print("userID = ");
    os.print(userID);
    os.println(',');

    if (poTaskFlg != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("poTaskFlg = ");
      os.print(FStruFormat.convertToString(poTaskFlg));
      os.println(',');
    }
    for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("vrfList = ");
    vrfList.print(os, indent + 2);
    os.println(',');

    // Optional members print only when non-null. The last member ends with a plain newline, not a
    // comma, before the closing brace.
    if (poBestEffort != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("poBestEffort = ");
      os.print(poBestEffort.toString());
      os.println(',');
    }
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

  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
