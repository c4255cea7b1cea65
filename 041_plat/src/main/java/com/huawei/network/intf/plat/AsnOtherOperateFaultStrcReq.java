/*
 * Carries a fault operation request made of lists of serial numbers and topology OIDs, an
 * operation type, and three optional fields for a user ID, a user name and a fault time. It is
 * encoded as a sequence: the mandatory parts come first in a fixed order, then each optional
 * field, but only when it is non-null, tagged so the decoder can tell which ones are present.
 * deserialize follows the same order, and print shows the same fields, leaving out absent ones.
 */
package com.huawei.network.intf.plat;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnOtherOperateFaultStrcReq implements FStruct {
  public ASNULList lstSerialNo = new ASNULList();
  public AsnTopoOIDList lstTopoOID = new AsnTopoOIDList();
  public java.math.BigInteger lOperateType;
  /**
   * Null marks an optional field as absent; serialize, deserialize and print all branch on that
   * null check.
   */
  public java.math.BigInteger lUserID = null;
  public byte[] strUserName = null;
  public AsniFMSDateTimeStrc faultDateTm = null;

  public AsnOtherOperateFaultStrcReq() {
  }

  /**
   * The lists are rebuilt through their own copy constructors and the user name bytes are copied,
   * while the immutable BigIntegers are shared; optional fields that are absent in p stay null.
   */
  public AsnOtherOperateFaultStrcReq(AsnOtherOperateFaultStrcReq p) {
    lstSerialNo = new ASNULList(p.lstSerialNo);
    lstTopoOID = new AsnTopoOIDList(p.lstTopoOID);
    lOperateType = p.lOperateType;
    if (p.lUserID != null) lUserID = p.lUserID;
    if (p.strUserName != null) {
      strUserName = new byte[p.strUserName.length];
      System.arraycopy(p.strUserName, 0, strUserName, 0, p.strUserName.length);
    }
    if (p.faultDateTm != null) faultDateTm = new AsniFMSDateTimeStrc(p.faultDateTm);
  }

  public void serialize(Encoder p) throws FStruException {
    int seq_nr = p.serializeSequence();
    lstSerialNo.serialize(p);
    lstTopoOID.serialize(p);
    p.serializeInteger(lOperateType);
    if (lUserID != null) {
      // The tag is set just before the value so the encoder applies it to that one field; each
      // optional field has its own tag, (2, 0), (2, 1) and (2, 2), and deserialize must use the
      // same ones.
      p.setNextImplicit(Encoder.buildTag(2, 0));
      p.serializeInteger(lUserID);
    }
    if (strUserName != null) {
      p.setNextImplicit(Encoder.buildTag(2, 1));
      p.serializeOctetString(strUserName);
    }
    if (faultDateTm != null) {
      p.setNextImplicit(Encoder.buildTag(2, 2));
      faultDateTm.serialize(p);
    }
    p.finishedBy(seq_nr);
  }

  public void deserialize(Decoder p) throws FStruException {
    int seq_nr = p.deserializeSequence();
    lstSerialNo.deserialize(p);
    lstTopoOID.deserialize(p);
    lOperateType = p.deserializeInteger();
    // When isNextOptional reports false for a tag, that field is present and is read under the
    // same implicit tag; otherwise the field keeps its earlier value, which is null on a fresh
    // object.
    if (p.isNextOptional(Decoder.buildTag(2, 0)) == false) {
      p.setNextImplicit(Decoder.buildTag(2, 0));
      lUserID = p.deserializeInteger();
    }
    if (p.isNextOptional(Decoder.buildTag(2, 1)) == false) {
      p.setNextImplicit(Decoder.buildTag(2, 1));
      strUserName = p.deserializeOctetString();
    }
    if (p.isNextOptional(Decoder.buildTag(2, 2)) == false) {
      // Allocated only when the field is present, so an absent time stays null.
      faultDateTm = new AsniFMSDateTimeStrc();
      p.setNextImplicit(Decoder.buildTag(2, 2));
      faultDateTm.deserialize(p);
    }
    p.finishedBy(seq_nr);
  }

  public void print(PrintStream str, int _pad) {
    str.println("{ -- SEQUENCE --");
    for (int i = 0; i < _pad + 2; i++) str.print(' ');
    str.print("lstSerialNo = ");
    lstSerialNo.print(str, _pad + 2);
    str.println(',');
    for (int i = 0; i < _pad + 2; i++) str.print(' ');
    str.print("lstTopoOID = ");
    lstTopoOID.print(str, _pad + 2);
    str.println(',');
    for (int i = 0; i < _pad + 2; i++) str.print(' ');
    str.print("lOperateType = ");
    str.print(lOperateType.toString());
    str.println(',');
    if (lUserID != null) {
      for (int i = 0; i < _pad + 2; i++) str.print(' ');
      str.print("lUserID = ");
      str.print(lUserID.toString());
      str.println(',');
    }
    if (strUserName != null) {
      for (int i = 0; i < _pad + 2; i++) str.print(' ');
      str.print("strUserName = ");
      str.print(FStruFormat.convertToString(strUserName));
      str.println(',');
    }
    if (faultDateTm != null) {
      for (int i = 0; i < _pad + 2; i++) str.print(' ');
      str.print("faultDateTm = ");
      faultDateTm.print(str, _pad + 2);
      str.println();
    }
    for (int i = 0; i < _pad; i++) str.print(' ');
    str.print('}');
  }

  public void print(PrintStream str) {
    print(str, 0);
  }

  public String toString() {
  	java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
  	java.io.PrintStream ps = new java.io.PrintStream(baos);
  	print(ps);
  	ps.close();
  	return (baos.toString());
  }
}
