/*
 * Holds a record with four optional parts, a distinguished resource, a mode, an order and an extra
 * attribute list, and converts it to and from the FStruct coded form and an indented text form. A
 * null field marks an absent part. serialize writes only non-null parts, each under an implicit
 * tag numbered 0 to 3 in field order, and deserialize reads them back in the same order,
 * allocating each part only when the decoder reports it present.
 */
package com.huawei.network.qasn.m_q_ip_acl;

import com.huawei.network.qasn.m_q_common.QAsnDistinguishedRes;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

// Exported type AsnAclGlobalInfo
public class AsnAclGlobalInfo implements FStruct {
  // Attribute declaration
  public QAsnDistinguishedRes poResID = null;
  public AsnAclModeEnum poiMode = null;
  public AsnAclOrderEnum poiOrder = null;
  public QAsnNVSList poExAttrList = null;

  // Constructors
  public AsnAclGlobalInfo() {
  }

  /**
   * Each part present in arg gets a new object from its own copy constructor; absent parts stay
   * null.
   */
  public AsnAclGlobalInfo(AsnAclGlobalInfo arg) {
    // allocate CHOICE and SEQUENCE and copy them
    if (arg.poResID != null) {
      // copy the current value
      poResID = new QAsnDistinguishedRes(arg.poResID);
    }
    if (arg.poiMode != null) {
      // copy the current value
      poiMode = new AsnAclModeEnum(arg.poiMode);
    }
    if (arg.poiOrder != null) {
      // copy the current value
      poiOrder = new AsnAclOrderEnum(arg.poiOrder);
    }
    if (arg.poExAttrList != null) {
      // copy the current value
      poExAttrList = new QAsnNVSList(arg.poExAttrList);
    }
  }

  // Coder / Decoder methodes
  public void serialize(Encoder enc) throws FStruException {
    // The number from serializeSequence identifies this sequence and is handed back to finishedBy
    // once all parts are written.
    int seq_nr = enc.serializeSequence();
    if (poResID != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      poResID.serialize(enc);
    }
    // Tag number 1 belongs to poiMode here and in deserialize; the numbers on both sides must stay
    // paired field by field.
    if (poiMode != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      poiMode.serialize(enc);
    }
    if (poiOrder != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 2));
      poiOrder.serialize(enc);
    }
    if (poExAttrList != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 3));
      poExAttrList.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    // When isNextOptional returns true the field is left untouched, so deserializing into a reused
    // object keeps any part the stream lacks.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      // allocate component
      poResID = new QAsnDistinguishedRes();
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      poResID.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
      // allocate component
      poiMode = new AsnAclModeEnum();
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      poiMode.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
      // allocate component
      poiOrder = new AsnAclOrderEnum();
      dec.setNextImplicit(Decoder.buildTag(2, 2));
      poiOrder.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
      // allocate component
      poExAttrList = new QAsnNVSList();
      dec.setNextImplicit(Decoder.buildTag(2, 3));
      poExAttrList.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }

  // Print method (creates human readable form)
  public void print(PrintStream os, int indent) {
    // Fields print in declaration order, skipping nulls; poExAttrList, printed last, gets a
    // newline instead of a comma, and the closing brace gets neither.
    os.println("{ -- SEQUENCE --");
    if (poResID != null) {
      for (int ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("poResID = ");
      poResID.print(os, indent + 2);
      os.println(',');
    }
    if (poiMode != null) {
      for (int ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("poiMode = ");
      poiMode.print(os, indent + 2);
      os.println(',');
    }
    if (poiOrder != null) {
      for (int ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("poiOrder = ");
      poiOrder.print(os, indent + 2);
      os.println(',');
    }
    if (poExAttrList != null) {
      for (int ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("poExAttrList = ");
      poExAttrList.print(os, indent + 2);
      os.println();
    }
    for (int ii = 0; ii < indent; ii++)
      os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  @Override
  public String toString() {
    // print runs into an in-memory buffer; closing the PrintStream flushes it before the bytes
    // become a string in the platform default charset.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }

}
