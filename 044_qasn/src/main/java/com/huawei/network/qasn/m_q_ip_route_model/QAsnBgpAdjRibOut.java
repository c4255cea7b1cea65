/*
 * Holds one outbound route entry as a flat record, converts it to and from a tagged encoding
 * through Encoder and Decoder, and can dump it as readable text. serialize and deserialize walk
 * the fields in the same fixed order, so they must be changed together: adding, removing or
 * reordering a field in only one of them misaligns every later field on decode. Int fields start
 * at -1 and keep that value when the decoder yields no number. The extension list is the only
 * element written conditionally, and it travels under context tag (2, 0).
 */
package com.huawei.network.qasn.m_q_ip_route_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnBgpAdjRibOut implements FStruct {
  /**
   * Created eagerly so deserialize can decode straight into it; setting it to null makes
   * serialize, deserialize and print throw NullPointerException.
   */
  public QAsnBgpRouteOrign orig = new QAsnBgpRouteOrign();
  /**
   * Byte-array fields start null and are filled by deserialize or by the caller; the copy
   * constructor needs every one of them non-null.
   */
  public byte[] localIP;
  public byte[] ipPrefix;
  public byte[] rd;
  /**
   * -1 is the starting value of every int field here; serialize writes it as the integer -1, and
   * deserialize overwrites it only when the decoder returns a number.
   */
  public int prefixMaskLen = -1;
  public byte[] nextHop;
  public int advertStatus = -1;
  public int localAggrType = -1;
  public int orign = -1;
  public byte[] orignID;
  public int med = -1;
  public int localPref = -1;
  public int atomicAggreGate = -1;
  public byte[] aggregatorAs;
  public byte[] aggregatorAddr;
  /**
   * Optional: while null it is neither encoded nor printed.
   */
  public QAsnNVSList poExAttrList = null;

  public QAsnBgpAdjRibOut() {
  }

  /**
   * Allocates a same-length array for each byte field and copies into it, so later edits to arg's
   * arrays do not show up here. Reading .length means arg.localIP, ipPrefix, rd, nextHop, orignID,
   * aggregatorAs and aggregatorAddr must all be non-null, or a NullPointerException is thrown. The
   * extension list is copied through its own copy constructor only when present.
   */
  public QAsnBgpAdjRibOut(QAsnBgpAdjRibOut arg) {
    this.orig = new QAsnBgpRouteOrign(arg.orig);
    this.localIP = new byte[arg.localIP.length];
    System.arraycopy(arg.localIP, 0, this.localIP, 0, arg.localIP.length);
    this.ipPrefix = new byte[arg.ipPrefix.length];
    System.arraycopy(arg.ipPrefix, 0, this.ipPrefix, 0, arg.ipPrefix.length);
    this.rd = new byte[arg.rd.length];
    System.arraycopy(arg.rd, 0, this.rd, 0, arg.rd.length);
    this.prefixMaskLen = arg.prefixMaskLen;
    this.nextHop = new byte[arg.nextHop.length];
    System.arraycopy(arg.nextHop, 0, this.nextHop, 0, arg.nextHop.length);
    this.advertStatus = arg.advertStatus;
    this.localAggrType = arg.localAggrType;
    this.orign = arg.orign;
    this.orignID = new byte[arg.orignID.length];
    System.arraycopy(arg.orignID, 0, this.orignID, 0, arg.orignID.length);
    this.med = arg.med;
    this.localPref = arg.localPref;
    this.atomicAggreGate = arg.atomicAggreGate;
    this.aggregatorAs = new byte[arg.aggregatorAs.length];
    System.arraycopy(arg.aggregatorAs, 0, this.aggregatorAs, 0,
        arg.aggregatorAs.length);
    this.aggregatorAddr = new byte[arg.aggregatorAddr.length];
    System.arraycopy(arg.aggregatorAddr, 0, this.aggregatorAddr, 0,
        arg.aggregatorAddr.length);
    if (arg.poExAttrList != null) {
      this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
    }
  }

  public void serialize(Encoder enc)
      throws net.quarania.fstru.FStruException {
    // The returned number must be passed to finishedBy after the last field to close this
    // sequence.
    int seq_nr = enc.serializeSequence();
    orig.serialize(enc);
    enc.serializeOctetString(this.localIP);
    enc.serializeOctetString(this.ipPrefix);
    enc.serializeOctetString(this.rd);
    // Ints are widened to BigInteger, so a field left at its default, such as prefixMaskLen, is
    // encoded as the integer -1.
    enc.serializeInteger(BigInteger.valueOf(this.prefixMaskLen));
    enc.serializeOctetString(this.nextHop);
    enc.serializeInteger(BigInteger.valueOf(this.advertStatus));
    enc.serializeInteger(BigInteger.valueOf(this.localAggrType));
    enc.serializeInteger(BigInteger.valueOf(this.orign));
    enc.serializeOctetString(this.orignID);
    enc.serializeInteger(BigInteger.valueOf(this.med));
    enc.serializeInteger(BigInteger.valueOf(this.localPref));
    enc.serializeInteger(BigInteger.valueOf(this.atomicAggreGate));
    enc.serializeOctetString(this.aggregatorAs);
    enc.serializeOctetString(this.aggregatorAddr);
    // The implicit tag must be set immediately before the list is written so that it replaces the
    // list's own tag; deserialize looks for the same (2, 0) tag.
    if (this.poExAttrList != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      this.poExAttrList.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
      throws net.quarania.fstru.FStruException {
    // Fields are read positionally in exactly the order serialize writes them.
    int seq_nr = dec.deserializeSequence();
    orig.deserialize(dec);
    this.localIP = dec.deserializeOctetString();
    this.ipPrefix = dec.deserializeOctetString();
    this.rd = dec.deserializeOctetString();
    // A null result leaves the field at its prior value, which is -1 on a fresh object. intValue
    // keeps only the low 32 bits, so an encoded value outside the int range comes back altered.
    BigInteger prefixMaskLenValue = dec.deserializeInteger();
    if (null != prefixMaskLenValue) {
      this.prefixMaskLen = prefixMaskLenValue.intValue();
    }
    this.nextHop = dec.deserializeOctetString();
    BigInteger advertStatusValue = dec.deserializeInteger();
    if (null != advertStatusValue) {
      this.advertStatus = advertStatusValue.intValue();
    }
    BigInteger localAggrTypeValue = dec.deserializeInteger();
    if (null != localAggrTypeValue) {
      this.localAggrType = localAggrTypeValue.intValue();
    }
    BigInteger orignValue = dec.deserializeInteger();
    if (null != orignValue) {
      this.orign = orignValue.intValue();
    }
    this.orignID = dec.deserializeOctetString();
    BigInteger medValue = dec.deserializeInteger();
    if (null != medValue) {
      this.med = medValue.intValue();
    }
    BigInteger localPrefValue = dec.deserializeInteger();
    if (null != localPrefValue) {
      this.localPref = localPrefValue.intValue();
    }
    BigInteger atomicAggreGateValue = dec.deserializeInteger();
    if (null != atomicAggreGateValue) {
      this.atomicAggreGate = atomicAggreGateValue.intValue();
    }
    this.aggregatorAs = dec.deserializeOctetString();
    this.aggregatorAddr = dec.deserializeOctetString();
    // When isNextOptional returns false for tag (2, 0), a new list is built and decoded under that
    // implicit tag; otherwise poExAttrList keeps what it held before, which is null on a fresh
    // object.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      this.poExAttrList = new QAsnNVSList();
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      this.poExAttrList.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }

  /**
   * Prints a header line, then each field on its own line indented by indent + 2 spaces and ending
   * in a comma. The closing brace goes at indent spaces with no trailing newline, so the caller
   * adds the next separator.
   */
  public void print(java.io.PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("orig = ");
    // The nested value prints its own braces one level deeper.
    this.orig.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("localIP = ");
    os.print(FStruFormat.convertToString(this.localIP));
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("ipPrefix = ");
    os.print(FStruFormat.convertToString(this.ipPrefix));
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("rd = ");
    os.print(FStruFormat.convertToString(this.rd));
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("prefixMaskLen = ");
    os.print(this.prefixMaskLen);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("nextHop = ");
    os.print(FStruFormat.convertToString(this.nextHop));
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("advertStatus = ");
    os.print(this.advertStatus);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("localAggrType = ");
    os.print(this.localAggrType);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("orign = ");
    os.print(this.orign);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("orignID = ");
    os.print(FStruFormat.convertToString(this.orignID));
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("med = ");
    os.print(this.med);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("localPref = ");
    os.print(this.localPref);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("atomicAggreGate = ");
    os.print(this.atomicAggreGate);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("aggregatorAs = ");
    os.print(FStruFormat.convertToString(this.aggregatorAs));
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("aggregatorAddr = ");
    os.print(FStruFormat.convertToString(this.aggregatorAddr));
    os.println(',');
    // Skipped when null, matching serialize, which also omits it.
    if (this.poExAttrList != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poExAttrList = ");
      this.poExAttrList.print(os, indent + 2);
      os.println();
    }
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(java.io.PrintStream os) {
    print(os, 0);
  }

  public String toString() {
    // Collects the print output in memory. Closing the PrintStream flushes it before the bytes
    // become a String in the platform default charset.
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new java.io.PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }

}
