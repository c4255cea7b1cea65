/*
 * Describes one registration condition: a node type and a device type, four filter lists of fault
 * classes, levels, functions and IDs, the byte string strFdn, and an optional cEnableRule. The
 * mandatory fields are encoded inside a sequence in that fixed order, and cEnableRule is added
 * with a tag only when it is non-null. deserialize reads them back in the same order, and print
 * renders them as an indented block.
 */
package com.huawei.network.intf.plat;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnOtherToFMRegisteEFDCondition implements FStruct {
  public java.math.BigInteger lNodeType;
  public java.math.BigInteger cDevType;
  /**
   * The four filter lists are created up front so deserialize fills them in place and serialize
   * never meets a null list.
   */
  public ASNUCList lstFaultClass = new ASNUCList();
  public ASNUCList lstFaultLevel = new ASNUCList();
  public ASNUCList lstFaultFunction = new ASNUCList();
  public ASNULList lstFaultID = new ASNULList();
  public byte[] strFdn;
  public java.math.BigInteger cEnableRule = null;

  public AsnOtherToFMRegisteEFDCondition() {
  }

  /**
   * strFdn must be non-null; its bytes and the four lists are copied, while the BigInteger fields,
   * cEnableRule among them, are shared as immutable values.
   */
  public AsnOtherToFMRegisteEFDCondition(AsnOtherToFMRegisteEFDCondition p) {
    lNodeType = p.lNodeType;
    cDevType = p.cDevType;
    lstFaultClass = new ASNUCList(p.lstFaultClass);
    lstFaultLevel = new ASNUCList(p.lstFaultLevel);
    lstFaultFunction = new ASNUCList(p.lstFaultFunction);
    lstFaultID = new ASNULList(p.lstFaultID);
    strFdn = new byte[p.strFdn.length];
    System.arraycopy(p.strFdn, 0, strFdn, 0, p.strFdn.length);
    if (p.cEnableRule != null) cEnableRule = p.cEnableRule;
  }

  public void serialize(Encoder p) throws FStruException {
    int seq_nr = p.serializeSequence();
    p.serializeInteger(lNodeType);
    p.serializeInteger(cDevType);
    lstFaultClass.serialize(p);
    lstFaultLevel.serialize(p);
    lstFaultFunction.serialize(p);
    lstFaultID.serialize(p);
    p.serializeOctetString(strFdn);
    // Skipped when null, so the encoded sequence simply ends after strFdn; the tag built from (2,
    // 0) lets the decoder recognise the field.
    if (cEnableRule != null) {
      p.setNextImplicit(Encoder.buildTag(2, 0));
      p.serializeInteger(cEnableRule);
    }
    p.finishedBy(seq_nr);
  }

  public void deserialize(Decoder p) throws FStruException {
    int seq_nr = p.deserializeSequence();
    lNodeType = p.deserializeInteger();
    cDevType = p.deserializeInteger();
    lstFaultClass.deserialize(p);
    lstFaultLevel.deserialize(p);
    lstFaultFunction.deserialize(p);
    lstFaultID.deserialize(p);
    strFdn = p.deserializeOctetString();
    // The optional field is read only when isNextOptional reports false for the same tag;
    // otherwise cEnableRule keeps its value, which is null on a fresh object, and finishedBy then
    // closes the sequence.
    if (p.isNextOptional(Decoder.buildTag(2, 0)) == false) {
      p.setNextImplicit(Decoder.buildTag(2, 0));
      cEnableRule = p.deserializeInteger();
    }
    p.finishedBy(seq_nr);
  }

  /**
   * lNodeType, cDevType and strFdn must be non-null here, and each nested list is printed with the
   * deeper indent _pad + 2.
   */
  public void print(PrintStream str, int _pad) {
    str.println("{ -- SEQUENCE --");
    for (int i = 0; i < _pad + 2; i++) str.print(' ');
    str.print("lNodeType = ");
    str.print(lNodeType.toString());
    str.println(',');
    for (int i = 0; i < _pad + 2; i++) str.print(' ');
    str.print("cDevType = ");
    str.print(cDevType.toString());
    str.println(',');
    for (int i = 0; i < _pad + 2; i++) str.print(' ');
    str.print("lstFaultClass = ");
    lstFaultClass.print(str, _pad + 2);
    str.println(',');
    for (int i = 0; i < _pad + 2; i++) str.print(' ');
    str.print("lstFaultLevel = ");
    lstFaultLevel.print(str, _pad + 2);
    str.println(',');
    for (int i = 0; i < _pad + 2; i++) str.print(' ');
    str.print("lstFaultFunction = ");
    lstFaultFunction.print(str, _pad + 2);
    str.println(',');
    for (int i = 0; i < _pad + 2; i++) str.print(' ');
    str.print("lstFaultID = ");
    lstFaultID.print(str, _pad + 2);
    str.println(',');
    for (int i = 0; i < _pad + 2; i++) str.print(' ');
    str.print("strFdn = ");
    str.print(FStruFormat.convertToString(strFdn));
    str.println(',');
    if (cEnableRule != null) {
      for (int i = 0; i < _pad + 2; i++) str.print(' ');
      str.print("cEnableRule = ");
      str.print(cEnableRule.toString());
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
  return baos.toString();
  }
}
