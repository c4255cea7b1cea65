/*
 * Carries a record of eleven fields and writes or reads it as one SEQUENCE through the Encoder and
 * Decoder. Integers and octet strings go through the coder directly, while the enumeration fields
 * and oOperResultFlag code themselves. serialize and deserialize visit the fields in the same
 * fixed order, and the coded form depends on that order. print lays out one field per line, and
 * toString captures that output.
 */
package com.huawei.network.qasn.m_q_ip_neigmpsng;

import com.huawei.network.qasn.m_q_ip_dmf.AsnDmsUtilResult;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnVplsVsiBase  implements FStruct {
  public BigInteger         iDevID;
  public byte[]             strVsiName;
  public AsnVplsVsiTypeEnum iVsiType;
  public byte[]             strVsiID;
  public AsnVplsVsiEncapTypeEnum iEncapType;
  public BigInteger         iMtu;
  public AsnVsiAdminStateEnum iAdminState;
  public AsnVsiRunStateEnum iOperState;
  public byte[]             strTunnelPolicy;
  public AsnNEOperTypeEnum iOperFlag;
  public AsnDmsUtilResult   oOperResultFlag;
  
  /**
   * Only the nested objects are allocated, because deserialize fills them in place. iDevID, iMtu
   * and the three byte arrays stay null until they are assigned or decoded, and print calls
   * toString on iDevID and iMtu, so both must be set before printing.
   */
  public AsnVplsVsiBase () {
    iVsiType = new AsnVplsVsiTypeEnum();
    iEncapType = new AsnVplsVsiEncapTypeEnum();
    iAdminState = new AsnVsiAdminStateEnum();
    iOperState = new AsnVsiRunStateEnum();
    iOperFlag = new AsnNEOperTypeEnum();
    oOperResultFlag = new AsnDmsUtilResult();
  }
  
  /**
   * The byte arrays and enumeration wrappers are duplicated, so the copy can change them without
   * touching arg. The BigInteger fields are shared, since a BigInteger value cannot change.
   * oOperResultFlag is rebuilt through its own copy constructor. All three byte arrays in arg must
   * be non-null, or reading .length throws NullPointerException.
   */
  public AsnVplsVsiBase (AsnVplsVsiBase arg) {
    iDevID = arg.iDevID;
    strVsiName = new byte[arg.strVsiName.length];
    System.arraycopy(arg.strVsiName, 0, strVsiName, 0, arg.strVsiName.length);
    iVsiType = new AsnVplsVsiTypeEnum(arg.iVsiType);
    strVsiID = new byte[arg.strVsiID.length];
    System.arraycopy(arg.strVsiID, 0, strVsiID, 0, arg.strVsiID.length);
    iEncapType = new AsnVplsVsiEncapTypeEnum(arg.iEncapType);
    iMtu = arg.iMtu;
    iAdminState = new AsnVsiAdminStateEnum(arg.iAdminState);
    iOperState = new AsnVsiRunStateEnum(arg.iOperState);
    strTunnelPolicy = new byte[arg.strTunnelPolicy.length];
    System.arraycopy(arg.strTunnelPolicy, 0, strTunnelPolicy, 0, arg.strTunnelPolicy.length);
    iOperFlag = new AsnNEOperTypeEnum(arg.iOperFlag);
    oOperResultFlag = new AsnDmsUtilResult(arg.oOperResultFlag);
  }
  
  public void serialize(Encoder enc) throws FStruException {
    // The order of these calls is the coded field order and must match deserialize line for line;
    // if two lines are swapped, each side reads the other's field.
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(iDevID);
    enc.serializeOctetString(strVsiName);
    iVsiType.serialize(enc);
    enc.serializeOctetString(strVsiID);
    iEncapType.serialize(enc);
    enc.serializeInteger(iMtu);
    iAdminState.serialize(enc);
    iOperState.serialize(enc);
    enc.serializeOctetString(strTunnelPolicy);
    iOperFlag.serialize(enc);
    oOperResultFlag.serialize(enc);
    enc.finishedBy(seq_nr);
  }
  
  public void deserialize(Decoder dec) throws FStruException {
    // Enumeration fields and oOperResultFlag decode into the objects the constructors allocated.
    // The byte arrays and BigIntegers are replaced by whatever the decoder returns.
    int seq_nr = dec.deserializeSequence();
    iDevID = dec.deserializeInteger();
    strVsiName = dec.deserializeOctetString();
    iVsiType.deserialize(dec);
    strVsiID = dec.deserializeOctetString();
    iEncapType.deserialize(dec);
    iMtu = dec.deserializeInteger();
    iAdminState.deserialize(dec);
    iOperState.deserialize(dec);
    strTunnelPolicy = dec.deserializeOctetString();
    iOperFlag.deserialize(dec);
    oOperResultFlag.deserialize(dec);
    dec.finishedBy(seq_nr);
  }
  
  /**
   * Each field is printed on its own line, indented indent + 2 spaces and ending with a comma,
   * except the last field, which ends with a plain newline. Nested values receive indent + 2. With
   * indent 0, the output starts with the header line followed by "  iDevID = " and the number, and
   * it ends with "}" and no newline.
   */
  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int _ii = 0; _ii < indent + 2; _ii++)
      os.print(' ');
    os.print("iDevID = ");
    os.print(iDevID.toString());
    os.println(',');
    for (int _ii = 0; _ii < indent + 2; _ii++)
      os.print(' ');
    os.print("strVsiName = ");
    os.print(FStruFormat.convertToString(strVsiName));
    os.println(',');
    for (int _ii = 0; _ii < indent + 2; _ii++)
      os.print(' ');
    os.print("iVsiType = ");
    iVsiType.print(os, indent +2);
    os.println(',');
    for (int _ii = 0; _ii < indent + 2; _ii++)
      os.print(' ');
    os.print("strVsiID = ");
    os.print(FStruFormat.convertToString(strVsiID));
    os.println(',');
    for (int _ii = 0; _ii < indent + 2; _ii++)
      os.print(' ');
    os.print("iEncapType = ");
    iEncapType.print(os, indent +2);
    os.println(',');
    for (int _ii = 0; _ii < indent + 2; _ii++)
      os.print(' ');
    os.print("iMtu = ");
    os.print(iMtu.toString());
    os.println(',');
    for (int _ii = 0; _ii < indent + 2; _ii++)
      os.print(' ');
    os.print("iAdminState = ");
    iAdminState.print(os, indent +2);
    os.println(',');
    for (int _ii = 0; _ii < indent + 2; _ii++)
      os.print(' ');
    os.print("iOperState = ");
    iOperState.print(os, indent +2);
    os.println(',');
    for (int _ii = 0; _ii < indent + 2; _ii++)
      os.print(' ');
    os.print("strTunnelPolicy = ");
    os.print(FStruFormat.convertToString(strTunnelPolicy));
    os.println(',');
    for (int _ii = 0; _ii < indent + 2; _ii++)
      os.print(' ');
    os.print("iOperFlag = ");
    iOperFlag.print(os, indent +2);
    os.println(',');
    for (int _ii = 0; _ii < indent + 2; _ii++)
      os.print(' ');
    os.print("oOperResultFlag = ");
    oOperResultFlag.print(os, indent +2);
    os.println();
    for (int _ii = 0; _ii < indent; _ii++)
      os.print(' ');
    os.print('}');
  }
  
  public void print(PrintStream os) {
    print(os, 0);
  }
  
  /**
   * The platform default charset is used both when PrintStream encodes the text and when
   * baos.toString decodes it, so the text comes back unchanged.
   */
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
