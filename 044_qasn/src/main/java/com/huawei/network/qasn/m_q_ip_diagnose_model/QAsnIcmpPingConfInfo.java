/*
 * Holds five optional configuration values and converts them to and from the encoded form. A null
 * field means absent: serialize writes only non-null fields, each under an implicit tag built from
 * 2 and its position 0 to 4. deserialize reads a field only when its tag is present. Both walk the
 * fields in the same tag order, which the decoder depends on. print and toString give an indented
 * text view of the non-null fields.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnIcmpPingConfInfo implements FStruct {
  /**
   * The PO defines the tail characters.
   */
  public byte[] postrDataFill = null;
  /**
   * The PO defines the outgoing interface name.
   */
  public byte[] poIfName = null;
  /**
   *  The PO defines the out interface index.
   */
  public Integer poIfIndex = null;
  /**
   * Extended information
   */
  public QAsnNVSList poExAttrList = null;
  public byte[] poSid = null;

  public QAsnIcmpPingConfInfo() {
    super();
  }

  /**
   * Byte arrays get fresh copies and the Integer is shared, which is harmless because Integer is
   * immutable; the attribute list goes through QAsnNVSList's own copy constructor, and null fields
   * stay null.
   */
  public QAsnIcmpPingConfInfo(QAsnIcmpPingConfInfo arg) {
    super();
    if (arg.postrDataFill != null) {
      postrDataFill = new byte[arg.postrDataFill.length];
      System.arraycopy(arg.postrDataFill, 0, postrDataFill, 0, arg.postrDataFill.length);
    }
    if (arg.poIfName != null) {
      poIfName = new byte[arg.poIfName.length];
      System.arraycopy(arg.poIfName, 0, poIfName, 0, arg.poIfName.length);
    }
    if (arg.poIfIndex != null) {
      poIfIndex = arg.poIfIndex;
    }
    if (arg.poExAttrList != null) {
      poExAttrList = new QAsnNVSList(arg.poExAttrList);
    }
    if (arg.poSid != null) {
      poSid = new byte[arg.poSid.length];
      System.arraycopy(arg.poSid, 0, poSid, 0, arg.poSid.length);
    }
  }

  /**
   * The sequence is bracketed by serializeSequence and finishedBy using the same number; a new
   * field needs the next tag number both here and at the matching position in deserialize.
   */
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    if (postrDataFill != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeOctetString(postrDataFill);
    }
    if (poIfName != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      enc.serializeOctetString(poIfName);
    }
    if (poIfIndex != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 2));
      enc.serializeInteger(BigInteger.valueOf(poIfIndex));
    }
    if (poExAttrList != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 3));
      poExAttrList.serialize(enc);
    }
    if (poSid != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 4));
      enc.serializeOctetString(poSid);
    }
    enc.finishedBy(seq_nr);
  }

  /**
   * isNextOptional returning false means the field is present, so it is read under the same
   * implicit tag; a field whose tag is absent keeps its prior value, which is null on a fresh
   * object.
   */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      postrDataFill = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      poIfName = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
      // Starts at 0 so the field is non-null even if deserializeInteger returns null; otherwise
      // intValue keeps only the low 32 bits, so an encoded 4294967301 (2^32 + 5) becomes 5.
      poIfIndex = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 2));
      BigInteger bi = dec.deserializeInteger();
      if (null != bi) {
        poIfIndex = bi.intValue();
      }
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
      // A fresh list is made before decoding, so entries are never appended to one left from an
      // earlier decode.
      poExAttrList = new QAsnNVSList();
      dec.setNextImplicit(Decoder.buildTag(2, 3));
      poExAttrList.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
      dec.setNextImplicit(Decoder.buildTag(2, 4));
      poSid = dec.deserializeOctetString();
    }
    dec.finishedBy(seq_nr);
  }

  /**
   * Each non-null field goes on its own line, indented by indent + 2 and ended with a comma,
   * except poSid, which ends with a plain line break; the closing brace is indented by indent and
   * has no line break after it.
   */
  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    if (postrDataFill != null) {
      for (int ii = 0 ; ii < indent + 2 ; ii++) {
        os.print(' ');
      }
      os.print("postrDataFill = ");
      os.print(FStruFormat.convertToString(postrDataFill));
      os.println(',');
    }
    if (poIfName != null) {
      for (int ii = 0 ; ii < indent + 2 ; ii++) {
        os.print(' ');
      }
      os.print("poIfName = ");
      os.print(FStruFormat.convertToString(poIfName));
      os.println(',');
    }
    if (poIfIndex != null) {
      for (int ii = 0 ; ii < indent + 2 ; ii++) {
        os.print(' ');
      }
      os.print("poIfIndex = ");
      os.print(poIfIndex.toString());
      os.println(',');
    }
    if (poExAttrList != null) {
      for (int ii = 0 ; ii < indent + 2 ; ii++) {
        os.print(' ');
      }
      os.print("poExAttrList = ");
      poExAttrList.print(os, indent + 2);
      os.println(',');
    }
    if (poSid != null) {
      for (int ii = 0 ; ii < indent + 2 ; ii++) {
        os.print(' ');
      }
      os.print("poSid = ");
      os.print(FStruFormat.convertToString(poSid));
      os.println();
    }
    for (int ii = 0 ; ii < indent ; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  /**
   * toString() can be useful for debugging
   * @return a readable display
   */
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream( baos );
    
    print(ps);
    // Closing the PrintStream flushes it into baos; the bytes then become a String in the platform
    // default charset.
    ps.close();
    return baos.toString();
  }
}
