/*
 * Carries a request for common interfaces on one device: user info and a device ID, plus an
 * optional filter condition list and an optional filter condition byte string. The two optional
 * fields get distinct implicit tags, (2, 0) and (2, 1), so the decoder can tell which one is
 * present; either, both or neither may appear. serialize, deserialize and print handle the fields
 * in one shared order, and toString captures print's output.
 */
package com.huawei.network.qasn.m_q_ip_if_ext;

import com.huawei.network.qasn.m_q_inventory_ip_dmf.AsnDmfCommonFilterConditionList;
import com.huawei.network.qasn.m_q_ip_dmf.AsnDmfUserInfo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnEmlNeIfGetCommonIfReq implements FStruct {
  public AsnDmfUserInfo oUserInfo; /* mandatory */
  /**
   * The no-argument constructor does not set this; serialize, print and toString need it to be
   * non-null.
   */
  public java.math.BigInteger iDevID; /* mandatory INTEGER */
  public AsnDmfCommonFilterConditionList polstFilterCondition; /* optional */
  public byte[] strFilterCondition; /* optional OCTETSTRING */

  public AsnEmlNeIfGetCommonIfReq() {
    oUserInfo = new AsnDmfUserInfo();
    polstFilterCondition = null;
    strFilterCondition = null;
  }

  /**
   * Copies the filter list through its copy constructor and the byte array element by element, so
   * neither the list object nor the array is shared with src.
   */
  public AsnEmlNeIfGetCommonIfReq(AsnEmlNeIfGetCommonIfReq src) {
    oUserInfo = new AsnDmfUserInfo(src.oUserInfo);
    iDevID = src.iDevID;
    if (src.polstFilterCondition != null) {
      polstFilterCondition = new AsnDmfCommonFilterConditionList(
          src.polstFilterCondition);
    }
    if (src.strFilterCondition != null) {
      strFilterCondition = new byte[src.strFilterCondition.length];
      System.arraycopy(src.strFilterCondition, 0, strFilterCondition, 0,
          src.strFilterCondition.length);
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    oUserInfo.serialize(enc);
    enc.serializeInteger(iDevID);
    if (polstFilterCondition != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      polstFilterCondition.serialize(enc);
    }
    if (strFilterCondition != null) {
      // The decoder looks for this same tag (2, 1) to decide whether the byte string is present.
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      enc.serializeOctetString(strFilterCondition);
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    oUserInfo.deserialize(dec);
    iDevID = dec.deserializeInteger();
    int tk = Decoder.buildTag(2, 0);
    if (!dec.isNextOptional(tk)) {
      // The list object is created only when the field is present, so an absent list leaves the
      // field as it was, which is null for a new object.
      polstFilterCondition = new AsnDmfCommonFilterConditionList();
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      polstFilterCondition.deserialize(dec);
    }
    tk = Decoder.buildTag(2, 1);
    // This is checked after the list because the encoder writes the byte string after it.
    if (!dec.isNextOptional(tk)) {
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      strFilterCondition = dec.deserializeOctetString();
    }
    dec.finishedBy(seq_nr);
  }

  /**
   * Optional fields that are null are skipped entirely, so their label lines do not appear in the
   * output.
   */
  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent+2; ii++) {
      os.print(' ');
    }
    os.print("oUserInfo = ");
    oUserInfo.print(os, indent+2);
    os.println(',');
    for (int ii = 0; ii < indent+2; ii++) {
      os.print(' ');
    }
    os.print("iDevID = ");
    os.print(iDevID.toString());
    os.println(',');
    if (polstFilterCondition != null) {
      for (int ii = 0; ii < indent+2; ii++) {
        os.print(' ');
      }
      os.print("polstFilterCondition = ");
      polstFilterCondition.print(os, indent+2);
      os.println(',');
    }
    if (strFilterCondition != null) {
      for (int ii = 0; ii < indent+2; ii++) {
        os.print(' ');
      }
      os.print("strFilterCondition = ");
      os.print(FStruFormat.convertToString(strFilterCondition));
      os.println();
    }
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  @Override
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }

}
