/*
 * Holds one pseudowire template record as public fields and converts it to and from an encoded
 * SEQUENCE through an Encoder and a Decoder. serialize writes the 21 required fields in a fixed
 * order, then up to seven optional fields, each under its own implicit tag; deserialize reads them
 * back in the same order, so the two methods must change together. A null optional field is left
 * out of the encoding and out of the printed text. print renders the record as indented text, and
 * toString captures that text as a String.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * All fields are public and are read and written directly by callers; no method here checks their
 * values.
 */
public class QAsnPwTemplate implements FStruct {

  public QAsnPwTemplate() {
  }

  /**
   * Builds an independent copy of src; src.name, tnlPolicyName, peerIp, trafficBehavior,
   * explicitPath and idleCode must be non-null, or reading their length throws
   * NullPointerException.
   */
  public QAsnPwTemplate(QAsnPwTemplate src) {
    // Each byte array is copied into a new array, so later edits to src's arrays do not reach this
    // object.
    name = new byte[src.name.length];
    System.arraycopy(src.name, 0, this.name, 0, src.name.length);
    tnlPolicyName = new byte[src.tnlPolicyName.length];
    System.arraycopy(src.tnlPolicyName, 0, this.tnlPolicyName, 0, src.tnlPolicyName.length);
    peerIp = new byte[src.peerIp.length];
    System.arraycopy(src.peerIp, 0, this.peerIp, 0, src.peerIp.length);
    // The int fields are primitives and are copied by value.
    controlWord = src.controlWord;
    channelType = src.channelType;
    vccv = src.vccv;
    concatMaxCell = src.concatMaxCell;
    detectMulti = src.detectMulti;
    minRXInterval = src.minRXInterval;
    minTXInterval = src.minTXInterval;
    concatMaxTime = src.concatMaxTime;
    atmSerial = src.atmSerial;
    fragmentation = src.fragmentation;
    trafficBehavior = new byte[src.trafficBehavior.length];
    System.arraycopy(src.trafficBehavior, 0, this.trafficBehavior, 0, src.trafficBehavior.length);
    explicitPath = new byte[src.explicitPath.length];
    System.arraycopy(src.explicitPath, 0, this.explicitPath, 0, src.explicitPath.length);
    mtu = src.mtu;
    bandWidth = src.bandWidth;
    idleCode = new byte[src.idleCode.length];
    System.arraycopy(src.idleCode, 0, this.idleCode, 0, src.idleCode.length);
    jitter = src.jitter;
    rtp = src.rtp;
    tdmEncapNumber = src.tdmEncapNumber;
    // Integer objects are immutable, so sharing the reference is enough; a null optional field in
    // src stays null here.
    if (src.poPwType != null) {
      poPwType = src.poPwType;
    }
    if (src.poEmulSlotNum != null) {
      poEmulSlotNum = src.poEmulSlotNum;
    }
    if (src.poLatency != null) {
      poLatency = src.poLatency;
    }
    if (src.poProfileName != null) {
      poProfileName = new byte[src.poProfileName.length];
      System.arraycopy(src.poProfileName, 0, this.poProfileName, 0, src.poProfileName.length);
    }
    if (src.poCir != null) {
      poCir = src.poCir;
    }
    if (src.poPir != null) {
      poPir = src.poPir;
    }
    // The nested list is copied through its own copy constructor, not shared.
    if (src.poAttrNVSList != null) {
      poAttrNVSList = new QAsnNVSList(src.poAttrNVSList);
    }
  }

  /**
   * Writes the fields in the exact order deserialize reads them; reordering, adding or removing a
   * line here needs the same change in deserialize, or older encodings will decode into the wrong
   * fields.
   */
  public void serialize(Encoder enc)
    throws FStruException {
    // The number returned here is passed to finishedBy at the end to close this SEQUENCE.
    int seq_nr = enc.serializeSequence();
    enc.serializeOctetString(name);
    enc.serializeOctetString(tnlPolicyName);
    enc.serializeOctetString(peerIp);
    // Each int is widened to BigInteger for the encoder, so a field still at its -1 default is
    // encoded as -1.
    enc.serializeInteger(BigInteger.valueOf(controlWord));
    enc.serializeInteger(BigInteger.valueOf(channelType));
    enc.serializeInteger(BigInteger.valueOf(vccv));
    enc.serializeInteger(BigInteger.valueOf(concatMaxCell));
    enc.serializeInteger(BigInteger.valueOf(detectMulti));
    enc.serializeInteger(BigInteger.valueOf(minRXInterval));
    enc.serializeInteger(BigInteger.valueOf(minTXInterval));
    enc.serializeInteger(BigInteger.valueOf(concatMaxTime));
    enc.serializeInteger(BigInteger.valueOf(atmSerial));
    enc.serializeInteger(BigInteger.valueOf(fragmentation));
    enc.serializeOctetString(trafficBehavior);
    enc.serializeOctetString(explicitPath);
    enc.serializeInteger(BigInteger.valueOf(mtu));
    enc.serializeInteger(BigInteger.valueOf(bandWidth));
    enc.serializeOctetString(idleCode);
    enc.serializeInteger(BigInteger.valueOf(jitter));
    enc.serializeInteger(BigInteger.valueOf(rtp));
    enc.serializeInteger(BigInteger.valueOf(tdmEncapNumber));
    // Optional fields carry implicit tags built from (2, n), with n running 0 to 6 in field order;
    // setNextImplicit must come directly before the write it applies to, and a null field writes
    // nothing.
    if (poPwType != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeInteger(BigInteger.valueOf(poPwType));
    }
    if (poEmulSlotNum != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      enc.serializeInteger(BigInteger.valueOf(poEmulSlotNum));
    }
    if (poLatency != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 2));
      enc.serializeInteger(BigInteger.valueOf(poLatency));
    }
    if (poProfileName != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 3));
      enc.serializeOctetString(poProfileName);
    }
    if (poCir != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 4));
      enc.serializeInteger(BigInteger.valueOf(poCir));
    }
    if (poPir != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 5));
      enc.serializeInteger(BigInteger.valueOf(poPir));
    }
    if (poAttrNVSList != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 6));
      poAttrNVSList.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }

  /**
   * Reads one SEQUENCE in the same field order serialize writes it and overwrites this object's
   * fields.
   */
  public void deserialize(Decoder dec)
    throws FStruException {
    // The number returned here must reach finishedBy at the end to close the same SEQUENCE.
    int seq_nr = dec.deserializeSequence();
    name = dec.deserializeOctetString();
    tnlPolicyName = dec.deserializeOctetString();
    peerIp = dec.deserializeOctetString();
    {
      // When the decoder yields null the field keeps its current value (-1 on a new object);
      // otherwise intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5) becomes
      // 5.
      BigInteger tmp = (BigInteger) dec.deserializeInteger();
      if (null != tmp) {
        controlWord = tmp.intValue();
      }
    }
    {
      BigInteger tmp = (BigInteger) dec.deserializeInteger();
      if (null != tmp) {
        channelType = tmp.intValue();
      }
    }
    {
      BigInteger tmp = (BigInteger) dec.deserializeInteger();
      if (null != tmp) {
        vccv = tmp.intValue();
      }
    }
    {
      BigInteger tmp = (BigInteger) dec.deserializeInteger();
      if (null != tmp) {
        concatMaxCell = tmp.intValue();
      }
    }
    {
      BigInteger tmp = (BigInteger) dec.deserializeInteger();
      if (null != tmp) {
        detectMulti = tmp.intValue();
      }
    }
    {
      BigInteger tmp = (BigInteger) dec.deserializeInteger();
      if (null != tmp) {
        minRXInterval = tmp.intValue();
      }
    }
    {
      BigInteger tmp = (BigInteger) dec.deserializeInteger();
      if (null != tmp) {
        minTXInterval = tmp.intValue();
      }
    }
    {
      BigInteger tmp = (BigInteger) dec.deserializeInteger();
      if (null != tmp) {
        concatMaxTime = tmp.intValue();
      }
    }
    {
      BigInteger tmp = (BigInteger) dec.deserializeInteger();
      if (null != tmp) {
        atmSerial = tmp.intValue();
      }
    }
    {
      BigInteger tmp = (BigInteger) dec.deserializeInteger();
      if (null != tmp) {
        fragmentation = tmp.intValue();
      }
    }
    trafficBehavior = dec.deserializeOctetString();
    explicitPath = dec.deserializeOctetString();
    {
      BigInteger tmp = (BigInteger) dec.deserializeInteger();
      if (null != tmp) {
        mtu = tmp.intValue();
      }
    }
    {
      BigInteger tmp = (BigInteger) dec.deserializeInteger();
      if (null != tmp) {
        bandWidth = tmp.intValue();
      }
    }
    idleCode = dec.deserializeOctetString();
    {
      BigInteger tmp = (BigInteger) dec.deserializeInteger();
      if (null != tmp) {
        jitter = tmp.intValue();
      }
    }
    {
      BigInteger tmp = (BigInteger) dec.deserializeInteger();
      if (null != tmp) {
        rtp = tmp.intValue();
      }
    }
    {
      BigInteger tmp = (BigInteger) dec.deserializeInteger();
      if (null != tmp) {
        tdmEncapNumber = tmp.intValue();
      }
    }
    // The decode block runs only when isNextOptional returns false for this tag; when it returns
    // true, the field keeps its current value, which is null on a new object but a value from an
    // earlier decode on a reused one.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      // Setting 0 first means a present field whose integer decodes as null ends as 0, not null.
      poPwType = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      {
        BigInteger tmp = (BigInteger) dec.deserializeInteger();
        if (null != tmp) {
          poPwType = tmp.intValue();
        }
      }
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
      poEmulSlotNum = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      {
        BigInteger tmp = (BigInteger) dec.deserializeInteger();
        if (null != tmp) {
          poEmulSlotNum = tmp.intValue();
        }
      }
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
      poLatency = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 2));
      {
        BigInteger tmp = (BigInteger) dec.deserializeInteger();
        if (null != tmp) {
          poLatency = tmp.intValue();
        }
      }
    }
    // The octet string is assigned directly, with no 0 pre-set as for the Integer fields.
    if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
      dec.setNextImplicit(Decoder.buildTag(2, 3));
      poProfileName = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
      poCir = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 4));
      {
        BigInteger tmp = (BigInteger) dec.deserializeInteger();
        if (null != tmp) {
          poCir = tmp.intValue();
        }
      }
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
      poPir = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 5));
      {
        BigInteger tmp = (BigInteger) dec.deserializeInteger();
        if (null != tmp) {
          poPir = tmp.intValue();
        }
      }
    }
    // A fresh list is created before decoding, so nested elements are not appended to a list from
    // an earlier call.
    if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
      poAttrNVSList = new QAsnNVSList();
      dec.setNextImplicit(Decoder.buildTag(2, 6));
      poAttrNVSList.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }

  /**
   * Writes an opening "{ -- SEQUENCE --" line, then one line per field indented by indent + 2 and
   * ending in a comma; optional fields appear only when non-null.
   */
  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    // Each field line repeats this indent loop; with indent 0, every field line starts with two
    // spaces.
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("name = ");
    os.print(FStruFormat.convertToString(name));
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("tnlPolicyName = ");
    os.print(FStruFormat.convertToString(tnlPolicyName));
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("peerIp = ");
    os.print(FStruFormat.convertToString(peerIp));
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("controlWord = ");
    os.print(controlWord);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("channelType = ");
    os.print(channelType);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("vccv = ");
    os.print(vccv);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("concatMaxCell = ");
    os.print(concatMaxCell);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("detectMulti = ");
    os.print(detectMulti);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("minRXInterval = ");
    os.print(minRXInterval);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("minTXInterval = ");
    os.print(minTXInterval);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("concatMaxTime = ");
    os.print(concatMaxTime);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("atmSerial = ");
    os.print(atmSerial);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("fragmentation = ");
    os.print(fragmentation);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("trafficBehavior = ");
    os.print(FStruFormat.convertToString(trafficBehavior));
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("explicitPath = ");
    os.print(FStruFormat.convertToString(explicitPath));
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("mtu = ");
    os.print(mtu);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("bandWidth = ");
    os.print(bandWidth);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("idleCode = ");
    os.print(FStruFormat.convertToString(idleCode));
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("jitter = ");
    os.print(jitter);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("rtp = ");
    os.print(rtp);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("tdmEncapNumber = ");
    os.print(tdmEncapNumber);
    os.println(',');
    // Optional fields are skipped entirely when null, so the number of printed lines varies with
    // which optional fields are set.
    if (poPwType != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poPwType = ");
      os.print(poPwType.toString());
      os.println(',');
    }
    if (poEmulSlotNum != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poEmulSlotNum = ");
      os.print(poEmulSlotNum.toString());
      os.println(',');
    }
    if (poLatency != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poLatency = ");
      os.print(poLatency.toString());
      os.println(',');
    }
    if (poProfileName != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poProfileName = ");
      os.print(FStruFormat.convertToString(poProfileName));
      os.println(',');
    }
    if (poCir != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poCir = ");
      os.print(poCir.toString());
      os.println(',');
    }
    if (poPir != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poPir = ");
      os.print(poPir.toString());
      os.println(',');
    }
    if (poAttrNVSList != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poAttrNVSList = ");
      // The nested list prints at indent + 2, so its closing brace lines up with this record's
      // field lines.
      poAttrNVSList.print(os, indent + 2);
      os.println();
    }
    // The closing brace is indented by indent alone and has no newline after it, so the caller
    // decides what follows.
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  /**
   * Prints with indent 0 into an in-memory buffer; closing the PrintStream flushes it before the
   * bytes are turned into a String with the platform default charset.
   */
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }

  /**
   * Octet-string fields start as null; serialize and print pass them to the encoder and formatter
   * unchanged.
   */
  public byte[] name;
  public byte[] tnlPolicyName;
  public byte[] peerIp;
  /**
   * Required int fields start at -1, and deserialize keeps -1 when the decoder yields null for a
   * field.
   */
  public int controlWord = -1;
  public int channelType = -1;
  public int vccv = -1;
  public int concatMaxCell = -1;
  public int detectMulti = -1;
  public int minRXInterval = -1;
  public int minTXInterval = -1;
  public int concatMaxTime = -1;
  public int atmSerial = -1;
  public int fragmentation = -1;
  public byte[] trafficBehavior;
  public byte[] explicitPath;
  public int mtu = -1;
  public int bandWidth = -1;
  public byte[] idleCode;
  public int jitter = -1;
  public int rtp = -1;
  public int tdmEncapNumber = -1;
  /**
   * Optional fields start as null, meaning absent: serialize skips them, and deserialize sets them
   * only when the decoder reports the tag is present.
   */
  public Integer poPwType = null;
  public Integer poEmulSlotNum = null;
  public Integer poLatency = null;
  public byte[] poProfileName = null;
  public Integer poCir = null;
  public Integer poPir = null;
  public QAsnNVSList poAttrNVSList = null;
}
