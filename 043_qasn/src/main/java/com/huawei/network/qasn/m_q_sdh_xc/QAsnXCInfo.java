/*
 * Carries one record: seven integer fields, a serial number, two nested QAsnXCTTP values and seven
 * optional fields. It converts the record to and from an encoded SEQUENCE through the Encoder and
 * Decoder, or to indented text. serialize and deserialize walk the fields in the same fixed order:
 * the mandatory ones first, then each optional one under its own implicit tag built with
 * buildTag(2, n), for n from 0 to 6. The two methods must stay in step, or decoding misreads every
 * later field. A null optional field is left out of both the encoding and the printed text.
 */
package com.huawei.network.qasn.m_q_sdh_xc;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnXCInfo implements FStruct {

  /**
   * The mandatory integers start at -1, and a fresh object keeps that value when deserialize reads
   * a null for them.
   */
  public int neID = -1;
  /**
   * Has no default; serialize hands it to the encoder as is, and print calls toString on it, so
   * printing requires it to be set.
   */
  public BigInteger serialNo;
  public int circuitID = -1;
  public int activeState = -1;
  public int level = -1;
  public int xcDir = -1;
  public int xcFlag = -1;
  /**
   * Created eagerly because serialize, deserialize and print use both unconditionally; deserialize
   * fills these existing instances in place.
   */
  public QAsnXCTTP srcTTP = new QAsnXCTTP();
  public QAsnXCTTP snkTTP = new QAsnXCTTP();
  /**
   * For the optional fields, null means absent, and serialize and print skip absent fields.
   */
  public Integer srcPGType = null;
  public Integer srcPGID = null;
  public Integer snkPGType = null;
  public Integer snkPGID = null;
  public QAsnNVSList nExAttrList = null;
  public QAsnSingleReturn errCode = null;
  public Integer isCopy = null;

  public QAsnXCInfo() {
  }

  /**
   * Copies field by field. serialNo and the Integer fields share the source's immutable objects,
   * while srcTTP, snkTTP, nExAttrList and errCode are rebuilt through their copy constructors. arg
   * must not be null, and its srcTTP and snkTTP are passed on unconditionally.
   */
  public QAsnXCInfo(QAsnXCInfo arg) {
    neID = arg.neID;
    serialNo = arg.serialNo;
    circuitID = arg.circuitID;
    activeState = arg.activeState;
    level = arg.level;
    xcDir = arg.xcDir;
    xcFlag = arg.xcFlag;
    srcTTP = new QAsnXCTTP(arg.srcTTP);
    snkTTP = new QAsnXCTTP(arg.snkTTP);
    if (arg.srcPGType != null) {
      srcPGType = arg.srcPGType;
    }
    if (arg.srcPGID != null) {
      srcPGID = arg.srcPGID;
    }
    if (arg.snkPGType != null) {
      snkPGType = arg.snkPGType;
    }
    if (arg.snkPGID != null) {
      snkPGID = arg.snkPGID;
    }
    if (arg.nExAttrList != null) {
      nExAttrList = new QAsnNVSList(arg.nExAttrList);
    }
    if (arg.errCode != null) {
      errCode = new QAsnSingleReturn(arg.errCode);
    }
    if (arg.isCopy != null) {
      isCopy = arg.isCopy;
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    // The returned number identifies this open SEQUENCE and is handed back to finishedBy at the
    // end to close it.
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(neID));
    enc.serializeInteger(serialNo);
    enc.serializeInteger(BigInteger.valueOf(circuitID));
    enc.serializeInteger(BigInteger.valueOf(activeState));
    enc.serializeInteger(BigInteger.valueOf(level));
    enc.serializeInteger(BigInteger.valueOf(xcDir));
    enc.serializeInteger(BigInteger.valueOf(xcFlag));
    // The nested structures encode themselves into the same encoder, so their place in this
    // sequence is fixed right here, after the seven integers.
    srcTTP.serialize(enc);
    snkTTP.serialize(enc);
    // Each optional field is written only when non-null. setNextImplicit makes the value go out
    // under its buildTag(2, n) tag instead of the usual INTEGER tag, and the decoder relies on
    // these tags to tell which optional fields are present.
    if (srcPGType != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeInteger(BigInteger.valueOf(srcPGType.intValue()));
    }
    if (srcPGID != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      enc.serializeInteger(BigInteger.valueOf(srcPGID.intValue()));
    }
    if (snkPGType != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 2));
      enc.serializeInteger(BigInteger.valueOf(snkPGType.intValue()));
    }
    if (snkPGID != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 3));
      enc.serializeInteger(BigInteger.valueOf(snkPGID.intValue()));
    }
    if (nExAttrList != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 4));
      nExAttrList.serialize(enc);
    }
    if (errCode != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 5));
      errCode.serialize(enc);
    }
    if (isCopy != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 6));
      enc.serializeInteger(BigInteger.valueOf(isCopy.intValue()));
    }
    // Closes the sequence opened above, using the saved number.
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    // A null result leaves neID unchanged, so a new object keeps -1; the five integers below
    // follow the same pattern.
    BigInteger bi = dec.deserializeInteger();
    if (null != bi) {
      neID = bi.intValue();
    }
    // Assigned directly, so a null from the decoder becomes a null serialNo.
    serialNo = dec.deserializeInteger();
    BigInteger bi1 = dec.deserializeInteger();
    if (null != bi1) {
	  circuitID = bi1.intValue();
	}
    BigInteger bi2 = dec.deserializeInteger();
    if (null != bi2) {
      activeState = bi2.intValue();
    }
    BigInteger bi3 = dec.deserializeInteger();
    if (null != bi3) {
      level = bi3.intValue();
    }
    BigInteger bi4 = dec.deserializeInteger();
    if (null != bi4) {
      xcDir = bi4.intValue();
    }
    BigInteger bi5 = dec.deserializeInteger();
    if (null != bi5) {
      xcFlag = bi5.intValue();
    }
    srcTTP.deserialize(dec);
    snkTTP.deserialize(dec);
    // The field is read only when isNextOptional returns false for its tag; otherwise it keeps its
    // current value, which is null on a new object but may be an earlier value on a reused one.
    // Setting 0 first means a present element that decodes to a null integer still ends up
    // non-null, as 0.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      srcPGType = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      BigInteger bi6 = dec.deserializeInteger();
      if (null != bi6) {
        srcPGType = bi6.intValue();
      }
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
      srcPGID = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      BigInteger bi6 = dec.deserializeInteger();
      if (null != bi6) {
        srcPGID = bi6.intValue();
      }
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
      snkPGType = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 2));
      BigInteger bi6 = dec.deserializeInteger();
      if (null != bi6) {
        snkPGType = bi6.intValue();
      }
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
      snkPGID = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 3));
      BigInteger bi6 = dec.deserializeInteger();
      if (null != bi6) {
        snkPGID = bi6.intValue();
      }
    }
    // Nested optional structures are allocated only when present, and the decoder is given the
    // implicit tag before they decode themselves.
    if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
      nExAttrList = new QAsnNVSList();
      dec.setNextImplicit(Decoder.buildTag(2, 4));
      nExAttrList.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
      errCode = new QAsnSingleReturn();
      dec.setNextImplicit(Decoder.buildTag(2, 5));
      errCode.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
      isCopy = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 6));
      BigInteger bi6 = dec.deserializeInteger();
      if (null != bi6) {
        isCopy = bi6.intValue();
      }
    }
    dec.finishedBy(seq_nr);
  }

  /**
   * Prints an opening brace line, then each field on its own line, indented by indent + 2 spaces
   * and ending in a comma. Nested structures print at that deeper indent, and the closing brace
   * goes at indent with no trailing newline. For indent 0 and neID 5, the line reads two spaces
   * then "neID = 5,".
   */
  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("neID = ");
    os.print(neID);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("serialNo = ");
    os.print(serialNo.toString());
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("circuitID = ");
    os.print(circuitID);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("activeState = ");
    os.print(activeState);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("level = ");
    os.print(level);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("xcDir = ");
    os.print(xcDir);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("xcFlag = ");
    os.print(xcFlag);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("srcTTP = ");
    srcTTP.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("snkTTP = ");
    snkTTP.print(os, indent + 2);
    os.println(',');
    if (srcPGType != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("srcPGType = ");
      os.print(srcPGType.toString());
      os.println(',');
    }
    if (srcPGID != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("srcPGID = ");
      os.print(srcPGID.toString());
      os.println(',');
    }
    if (snkPGType != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("snkPGType = ");
      os.print(snkPGType.toString());
      os.println(',');
    }
    if (snkPGID != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("snkPGID = ");
      os.print(snkPGID.toString());
      os.println(',');
    }
    if (nExAttrList != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("nExAttrList = ");
      nExAttrList.print(os, indent + 2);
      os.println(',');
    }
    if (errCode != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("errCode = ");
      errCode.print(os, indent + 2);
      os.println(',');
    }
    // isCopy is the last field, so its line ends with a plain newline instead of a comma.
    if (isCopy != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("isCopy = ");
      os.print(isCopy.toString());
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

  /**
   * Renders print(os, 0) into an in-memory buffer; closing the PrintStream flushes it before the
   * bytes become a String in the platform default charset.
   */
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }

}
