/*
 * Holds one set of optional test parameters, encodes it as a SEQUENCE through the fstru Encoder,
 * decodes it back through the Decoder, and dumps it as readable text. Five fields are raw octet
 * strings and the Integer fields are encoded as integers. The three QAsnTinyIntList fields and
 * poExAttrList pass the work to their own serialize, deserialize and print. A null field means
 * absent: serialize skips it, print omits it, and deserialize assigns only the fields it reads.
 * The fields are public and mutable, so callers set them directly before serializing.
 */
package com.huawei.network.qasn.m_q_nml_y1564_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnY1564FlowPara  implements FStruct {
  /**
   * Octet-string fields, tagged 0 to 4 in serialize; the bytes are kept exactly as given or
   * decoded, with no length or content check in this class.
   */
  public byte[] poCir = null;
  public byte[] poEir = null;
  public byte[] poFlr = null;
  public byte[] poFtd = null;
  public byte[] poFdv = null;

  /**
   * Absence is marked by null rather than by a sentinel, so a zero here is a real value and is
   * encoded.
   */
  public Integer poColorAwareMode = null;
  public Integer poColorPriorityType = null;
  public QAsnTinyIntList poGreenValueList = null;
  public QAsnTinyIntList poYellowValueList = null;
  public Integer poCirSimpleTest = null;
  public Integer poTrafficPolicingTest = null;
  public QAsnTinyIntList poBlindPriorityList = null;
  public Integer poOperMask = null;
  public QAsnNVSList poExAttrList = null;
  public Integer poPir = null;

  /**
   * Leaves every field null, so serializing it straight away writes a SEQUENCE with no members.
   */
  public QAsnY1564FlowPara() {
  }

  /**
   * arg must not be null. Each byte array is copied into a fresh array, so later edits to the
   * bytes of either object do not show in the other. Integers are shared, which is harmless
   * because Integer is immutable.
   */
  public QAsnY1564FlowPara(QAsnY1564FlowPara arg) {
    if(arg.poCir != null) {
      poCir = new byte[arg.poCir.length];
      System.arraycopy(arg.poCir, 0, poCir, 0, arg.poCir.length);
    }
    if(arg.poEir != null) {
      poEir = new byte[arg.poEir.length];
      System.arraycopy(arg.poEir, 0, poEir, 0, arg.poEir.length);
    }
    if(arg.poFlr != null) {
      poFlr = new byte[arg.poFlr.length];
      System.arraycopy(arg.poFlr, 0, poFlr, 0, arg.poFlr.length);
    }
    if(arg.poFtd != null) {
      poFtd = new byte[arg.poFtd.length];
      System.arraycopy(arg.poFtd, 0, poFtd, 0, arg.poFtd.length);
    }
    if(arg.poFdv != null) {
      poFdv = new byte[arg.poFdv.length];
      System.arraycopy(arg.poFdv, 0, poFdv, 0, arg.poFdv.length);
    }

    // A null Integer in arg leaves the field null, the same as a plain assignment would. For the
    // list fields the check keeps null away from their copy constructors.
    if(arg.poColorAwareMode != null) poColorAwareMode = arg.poColorAwareMode;
    if(arg.poColorPriorityType != null) poColorPriorityType = arg.poColorPriorityType;
    if(arg.poGreenValueList != null) poGreenValueList = new QAsnTinyIntList(arg.poGreenValueList);
    if(arg.poYellowValueList != null) poYellowValueList = new QAsnTinyIntList(arg.poYellowValueList);
    if(arg.poCirSimpleTest != null) poCirSimpleTest = arg.poCirSimpleTest;
    if(arg.poTrafficPolicingTest != null) poTrafficPolicingTest = arg.poTrafficPolicingTest;
    if(arg.poBlindPriorityList != null) poBlindPriorityList = new QAsnTinyIntList(arg.poBlindPriorityList);
    if(arg.poOperMask != null) poOperMask = arg.poOperMask;
    if(arg.poExAttrList != null) poExAttrList = new QAsnNVSList(arg.poExAttrList);
    if(arg.poPir != null) poPir = arg.poPir;
  }

  /**
   * Writes only the non-null fields, each under an implicit tag whose second number is its
   * position: 0 for poCir through 14 for poPir. deserialize probes the tags in this same ascending
   * order, so any reorder or new field must be made in both methods together.
   */
  public void serialize(Encoder enc) throws FStruException{
    int seq_nr;
    seq_nr = enc.serializeSequence();
    if(poCir != null) {
      enc.setNextImplicit(Encoder.buildTag(2 , 0));
      enc.serializeOctetString(poCir);
    }
    if(poEir != null) {
      enc.setNextImplicit(Encoder.buildTag(2 , 1));
      enc.serializeOctetString(poEir);
    }
    if(poFlr != null) {
      enc.setNextImplicit(Encoder.buildTag(2 , 2));
      enc.serializeOctetString(poFlr);
    }
    if(poFtd != null) {
      enc.setNextImplicit(Encoder.buildTag(2 , 3));
      enc.serializeOctetString(poFtd);
    }
    if(poFdv != null) {
      enc.setNextImplicit(Encoder.buildTag(2 , 4));
      enc.serializeOctetString(poFdv);
    }
    if (poColorAwareMode != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 5));
      enc.serializeInteger(BigInteger.valueOf(poColorAwareMode));
    }
    if (poColorPriorityType != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 6));
      enc.serializeInteger(BigInteger.valueOf(poColorPriorityType));
    }
    if (poGreenValueList != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 7));
      poGreenValueList.serialize(enc);
    }
    if (poYellowValueList != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 8));
      poYellowValueList.serialize(enc);
    }
    if (poCirSimpleTest != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 9));
      enc.serializeInteger(BigInteger.valueOf(poCirSimpleTest));
    }
    if (poTrafficPolicingTest != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 10));
      enc.serializeInteger(BigInteger.valueOf(poTrafficPolicingTest));
    }
    if (poBlindPriorityList != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 11));
      poBlindPriorityList.serialize(enc);
    }
    if (poOperMask != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 12));
      enc.serializeInteger(BigInteger.valueOf(poOperMask));
    }
    if (poExAttrList != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 13));
      poExAttrList.serialize(enc);
    }
    if (poPir!= null) {
      enc.setNextImplicit(Encoder.buildTag(2, 14));
      enc.serializeInteger(BigInteger.valueOf(poPir));
    }

    // Closes the SEQUENCE, using the number that serializeSequence returned.
    enc.finishedBy(seq_nr);
  }

  /**
   * For each tag from 0 to 14 in turn, the field is read only when isNextOptional returns false
   * for that tag. Fields that are not read are left untouched, so they keep any earlier value.
   * Decode into a new instance to get null for every absent field.
   */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr;
    BigInteger bi;
    seq_nr = dec.deserializeSequence();
    if(!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      poCir = dec.deserializeOctetString();
    }

    if(!dec.isNextOptional(Decoder.buildTag(2, 1))) {
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      poEir = dec.deserializeOctetString();
    }

    if(!dec.isNextOptional(Decoder.buildTag(2, 2))) {
      dec.setNextImplicit(Decoder.buildTag(2, 2));
      poFlr = dec.deserializeOctetString();
    }

    if(!dec.isNextOptional(Decoder.buildTag(2, 3))) {
      dec.setNextImplicit(Decoder.buildTag(2, 3));
      poFtd = dec.deserializeOctetString();
    }

    if(!dec.isNextOptional(Decoder.buildTag(2, 4))) {
      dec.setNextImplicit(Decoder.buildTag(2, 4));
      poFdv = dec.deserializeOctetString();
    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
      // The field is set to 0 first, so it ends up non-null even if deserializeInteger returns
      // null. Otherwise intValue keeps only the low 32 bits: a decoded 5 gives 5, and 2^32 + 5
      // also gives 5.
      poColorAwareMode = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 5));
      bi = dec.deserializeInteger();
      if(null!=bi) poColorAwareMode = bi.intValue();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
      poColorPriorityType = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 6));
      bi = dec.deserializeInteger();
      if(null!=bi) poColorPriorityType = bi.intValue();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
      // A new list is made before decoding, so a list already held is replaced rather than added
      // to.
      poGreenValueList = new QAsnTinyIntList();
      dec.setNextImplicit(Decoder.buildTag(2, 7));
      poGreenValueList.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 8))) {
      poYellowValueList = new QAsnTinyIntList();
      dec.setNextImplicit(Decoder.buildTag(2, 8));
      poYellowValueList.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 9))) {
      poCirSimpleTest = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 9));
      bi = dec.deserializeInteger();
      if(null!=bi) poCirSimpleTest = bi.intValue();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 10))) {
      poTrafficPolicingTest = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 10));
      bi = dec.deserializeInteger();
      if(null!=bi) poTrafficPolicingTest = bi.intValue();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 11))) {
      poBlindPriorityList = new QAsnTinyIntList();
      dec.setNextImplicit(Decoder.buildTag(2, 11));
      poBlindPriorityList.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 12))) {
      poOperMask = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 12));
      bi = dec.deserializeInteger();
      if(null!=bi) poOperMask = bi.intValue();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 13))) {
      poExAttrList = new QAsnNVSList();
      dec.setNextImplicit(Decoder.buildTag(2, 13));
      poExAttrList.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 14))) {
      poPir = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 14));
      bi = dec.deserializeInteger();
      if(null!=bi) poPir = bi.intValue();
    }
    // Ends the SEQUENCE opened by deserializeSequence, using its returned number.
    dec.finishedBy(seq_nr);
  }

  /**
   * Prints "{ -- SEQUENCE --" with no leading indent, because nested calls follow a "name = "
   * prefix on the same line. Each non-null field then gets its own line, indented indent+2 spaces
   * and ending in a comma, and the closing brace comes at indent spaces with no newline after it.
   * With indent 0 and only poOperMask set to 7, the lines are the header, "  poOperMask = 7," and
   * "}".
   */
  public void print(PrintStream os, int indent) {
    int ii;
    os.println("{ -- SEQUENCE --");
    if(poCir != null) {
      for(ii = 0; ii < indent+2; ii++) os.print(' ');
      os.print("poCir = ");
      // FStruFormat.convertToString decides how the raw bytes are shown.
      os.print(FStruFormat.convertToString(poCir));
      os.println(',');
    }
    if(poEir != null) {
      for(ii = 0; ii < indent+2; ii++) os.print(' ');
      os.print("poEir = ");
      os.print(FStruFormat.convertToString(poEir));
      os.println(',');
    }
    if(poFlr != null) {
      for(ii = 0; ii < indent+2; ii++) os.print(' ');
      os.print("poFlr = ");
      os.print(FStruFormat.convertToString(poFlr));
      os.println(',');
    }
    if(poFtd != null) {
      for(ii = 0; ii < indent+2; ii++) os.print(' ');
      os.print("poFtd = ");
      os.print(FStruFormat.convertToString(poFtd));
      os.println(',');
    }
    if(poFdv != null) {
      for(ii = 0; ii < indent+2; ii++) os.print(' ');
      os.print("poFdv = ");
      os.print(FStruFormat.convertToString(poFdv));
      os.println(',');
    }
    if(poColorAwareMode != null) {
      for(ii = 0; ii < indent+2; ii++) os.print(' ');
      os.print("poColorAwareMode = ");
      os.print(poColorAwareMode.toString());
      os.println(',');
    }
    if(poColorPriorityType != null) {
      for(ii = 0; ii < indent+2; ii++) os.print(' ');
      os.print("poColorPriorityType = ");
      os.print(poColorPriorityType.toString());
      os.println(',');
    }
    if(poGreenValueList != null) {
      for(ii = 0; ii < indent+2; ii++) os.print(' ');
      os.print("poGreenValueList = ");
      // The nested value gets indent+2, so its closing brace lines up with this field's name.
      poGreenValueList.print(os, indent+2);
      os.println(',');
    }
    if(poYellowValueList != null) {
      for(ii = 0; ii < indent+2; ii++) os.print(' ');
      os.print("poYellowValueList = ");
      poYellowValueList.print(os, indent+2);
      os.println(',');
    }
    if(poCirSimpleTest != null) {
      for(ii = 0; ii < indent+2; ii++) os.print(' ');
      os.print("poCirSimpleTest = ");
      os.print(poCirSimpleTest.toString());
      os.println(',');
    }
    if(poTrafficPolicingTest != null) {
      for(ii = 0; ii < indent+2; ii++) os.print(' ');
      os.print("poTrafficPolicingTest = ");
      os.print(poTrafficPolicingTest.toString());
      os.println(',');
    }
    if(poBlindPriorityList != null) {
      for(ii = 0; ii < indent+2; ii++) os.print(' ');
      os.print("poBlindPriorityList = ");
      poBlindPriorityList.print(os, indent+2);
      os.println(',');
    }
    if(poOperMask != null) {
      for(ii = 0; ii < indent+2; ii++) os.print(' ');
      os.print("poOperMask = ");
      os.print(poOperMask.toString());
      os.println(',');
    }
    if(poExAttrList != null) {
      for(ii = 0; ii < indent+2; ii++) os.print(' ');
      os.print("poExAttrList = ");
      poExAttrList.print(os, indent+2);
      os.println(',');
    }
    if(poPir != null) {
      for(ii = 0; ii < indent+2; ii++) os.print(' ');
      os.print("poPir = ");
      os.print(poPir.toString());
      // poPir is the last field, so its line has no comma. When poPir is null, the previous
      // field's trailing comma stays just before the brace.
      os.println();
    }

    for(ii = 0; ii < indent; ii++) os.print(' ');
    os.print('}');
  }

  /**
   * Same dump, starting at indent 0.
   */
  public void print(PrintStream os) {
    print(os, 0);
  }

  /**
   * Prints into an in-memory buffer. Closing the PrintStream flushes it first, and the bytes
   * become a String in the platform default charset.
   */
  public String toString() {
    ByteArrayOutputStream baos;
    PrintStream ps;
    baos = new ByteArrayOutputStream();
    ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
