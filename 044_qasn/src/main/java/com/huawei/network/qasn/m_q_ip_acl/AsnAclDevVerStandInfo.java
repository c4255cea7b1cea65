/*
 * Holds a record with four optional parts, a distinguished resource, a device type, a device
 * version and an extra attribute list, and converts it to and from the coded form used by the
 * Encoder and Decoder of the FStruct interface, plus an indented text form. A null field means the
 * part is absent: serialize skips it, and deserialize allocates a part only when the decoder
 * reports it present. Both directions visit the parts in the same order under implicit tags
 * numbered 0 to 3, so the two methods must change together.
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

// Exported type AsnAclDevVerStandInfo
public class AsnAclDevVerStandInfo implements FStruct {
  // Attribute declaration
  public QAsnDistinguishedRes poResID = null;
  public AsnAclDeviceTypeEnum poiDevType = null;
  public AsnAclDeviceVersionEnum poiDevVersion = null;
  public QAsnNVSList poExAttrList = null;

  // Constructors
  public AsnAclDevVerStandInfo() {
  }

  /**
   * Builds a new object for each part present in arg through that part's copy constructor; parts
   * that are null in arg stay null here.
   */
  public AsnAclDevVerStandInfo(AsnAclDevVerStandInfo arg) {
    // allocate CHOICE and SEQUENCE and copy them
    if (arg.poResID != null) {
      // copy the current value
      poResID = new QAsnDistinguishedRes(arg.poResID);
    }
    if (arg.poiDevType != null) {
      // copy the current value
      poiDevType = new AsnAclDeviceTypeEnum(arg.poiDevType);
    }
    if (arg.poiDevVersion != null) {
      // copy the current value
      poiDevVersion = new AsnAclDeviceVersionEnum(arg.poiDevVersion);
    }
    if (arg.poExAttrList != null) {
      // copy the current value
      poExAttrList = new QAsnNVSList(arg.poExAttrList);
    }
  }

  // Coder / Decoder methodes
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    // Null fields are left out of the stream, so a freshly constructed object encodes as an empty
    // sequence.
    if (poResID != null) {
      // The tag is set right before the part serializes itself, and its number must match the one
      // deserialize checks for the same field.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      poResID.serialize(enc);
    }
    if (poiDevType != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      poiDevType.serialize(enc);
    }
    if (poiDevVersion != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 2));
      poiDevVersion.serialize(enc);
    }
    if (poExAttrList != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 3));
      poExAttrList.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    // A part is allocated and read only when isNextOptional returns false for its tag; otherwise
    // the field keeps its current value, which is null on a new object.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      // allocate component
      poResID = new QAsnDistinguishedRes();
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      poResID.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
      // allocate component
      poiDevType = new AsnAclDeviceTypeEnum();
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      poiDevType.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
      // allocate component
      poiDevVersion = new AsnAclDeviceVersionEnum();
      dec.setNextImplicit(Decoder.buildTag(2, 2));
      poiDevVersion.deserialize(dec);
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
    // Present fields go on lines indented indent + 2 spaces, the first three ending in a comma;
    // the closing brace is indented by indent and gets no newline, which the caller or an
    // enclosing print supplies.
    os.println("{ -- SEQUENCE --");
    if (poResID != null) {
      for (int ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("poResID = ");
      poResID.print(os, indent + 2);
      os.println(',');
    }
    if (poiDevType != null) {
      for (int ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("poiDevType = ");
      poiDevType.print(os, indent + 2);
      os.println(',');
    }
    if (poiDevVersion != null) {
      for (int ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("poiDevVersion = ");
      poiDevVersion.print(os, indent + 2);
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
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }

}
