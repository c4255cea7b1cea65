/*
 * Carries one SNC record as a SEQUENCE with five fields: two INTEGERs held as BigInteger, an OCTET
 * STRING name, a nested QAsnSNCEnableEnum, and an optional OCTET STRING tagged [2] IMPLICIT.
 * serialize and deserialize walk the fields in the same fixed order inside one sequence, and that
 * order must stay identical on both sides. The optional field is written only when it is non-null
 * and is read only when the decoder finds it present. print lays the fields out one per line and
 * nests the enum at indent + 2.
 */
package com.huawei.network.qasn.m_q_ip_ae_model;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/*
 * SNCInfo ::= SEQUENCE {
 *    iSNCID INTEGER,
 *    iSNCDevID INTEGER,
 *    strSNCNEName OCTET STRING,
 *    iSNCEnable SNCEnableEnum,
 *    postrSNCDevIP OCTET STRING [2] IMPLICIT OPTIONAL
*/
public class QAsnSNCInfo implements FStruct {
  //
  // DATA
  //
  public BigInteger iSNCID;
  public BigInteger iSNCDevID;
  public byte[] strSNCNEName;
  /**
   * Created up front so deserialize can fill it in place; serialize, deserialize and print all
   * call it directly.
   */
  public QAsnSNCEnableEnum iSNCEnable = new QAsnSNCEnableEnum();
  /**
   * null means the field is absent: serialize then skips it and print omits its line.
   */
  public byte[] postrSNCDevIP = null;

  public QAsnSNCInfo() {
  }

  /**
   * BigInteger references are shared because BigInteger is immutable. Both byte arrays and the
   * enum get fresh copies. other.strSNCNEName must be non-null, while a null postrSNCDevIP simply
   * stays null.
   */
  public QAsnSNCInfo(QAsnSNCInfo other) {
    iSNCID = other.iSNCID;
    iSNCDevID = other.iSNCDevID;
    strSNCNEName = new byte[other.strSNCNEName.length];
    System.arraycopy(other.strSNCNEName, 0, strSNCNEName, 0, other.strSNCNEName.length);
    iSNCEnable = new QAsnSNCEnableEnum(other.iSNCEnable);
    if (other.postrSNCDevIP != null) {
      postrSNCDevIP = new byte[other.postrSNCDevIP.length];
      System.arraycopy(other.postrSNCDevIP, 0, postrSNCDevIP, 0, other.postrSNCDevIP.length);
    }
  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(iSNCID);
    enc.serializeInteger(iSNCDevID);
    enc.serializeOctetString(strSNCNEName);
    iSNCEnable.serialize(enc);
    if (postrSNCDevIP != null) {
      // setNextImplicit applies to the next value encoded, so it must come directly before
      // serializeOctetString. deserialize builds the same (2, 0) tag before reading the field.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeOctetString(postrSNCDevIP);
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    iSNCID = dec.deserializeInteger();
    iSNCDevID = dec.deserializeInteger();
    strSNCNEName = dec.deserializeOctetString();
    iSNCEnable.deserialize(dec);
    // The field is read only when isNextOptional reports false for tag (2, 0). Otherwise
    // postrSNCDevIP keeps its current value, which is null on a fresh instance.
    if (! dec.isNextOptional(Decoder.buildTag(2, 0))) {
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      postrSNCDevIP = dec.deserializeOctetString();
    }
    dec.finishedBy(seq_nr);
  }

  public void print(java.io.PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("iSNCID = ");
    // print needs iSNCID and iSNCDevID to be set, because toString is called on them directly.
    os.print(iSNCID.toString());
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("iSNCDevID = ");
    os.print(iSNCDevID.toString());
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("strSNCNEName = ");
    // The byte arrays are turned into text by FStruFormat.convertToString rather than printed as
    // raw bytes.
    os.print(FStruFormat.convertToString(strSNCNEName));
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("iSNCEnable = ");
    iSNCEnable.print(os, indent + 2);
    os.println(',');
    if (postrSNCDevIP != null) {
      for (int ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("postrSNCDevIP = ");
      os.print(FStruFormat.convertToString(postrSNCDevIP));
      os.println();
    }
    for (int ii = 0; ii < indent; ii++)
      os.print(' ');
    os.print('}');
  }

  public void print(java.io.PrintStream os) { print(os, 0); }

  public String toString() {
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new java.io.PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }

}
