/*
 * Holds one record of identifiers, VLAN lists, rate and delay figures, MAC and IP addresses and
 * test settings, and converts it to and from an fstru Encoder/Decoder stream, copies it field by
 * field, and renders it as indented text. serialize and deserialize walk the fields in the same
 * fixed order inside one sequence, and that order must stay identical in both. Eight fields are
 * always written untagged. The fifteen nullable fields are written only when non-null, each under
 * an implicit tag built from 2 and a number from 0 to 14, and are read back by probing for that
 * tag. print and toString share one text layout.
 */
package com.huawei.network.qasn.m_q_ip_sdn_pwe3_model;

import com.huawei.network.qasn.m_q_common.QAsnIntList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSdnY1564Test implements FStruct {
  /**
   * Mandatory field: serialize always writes it and the copy constructor reads its length without
   * a null check, so it must be non-null for both.
   */
  public byte[] strTestCaseUuid;
  /**
   * Starts at -1 and stays -1 if deserialize gets a null integer for it; serialize writes whatever
   * value it holds, including -1.
   */
  public int iRole = -1;
  public byte[] strServiceUuid;
  public byte[] strEpUuid;
  /**
   * Null marks the field as absent, so serialize skips it and print omits its line; present values
   * go under tag (2, 0), and the next two lists use (2, 1) and (2, 2).
   */
  public QAsnIntList poDot1qVlanBitmap = null;
  public QAsnIntList poQinqSvlanBitmap = null;
  public QAsnIntList poQinqCvlanBitmap = null;
  /**
   * Optional octet string under tag (2, 3); null means absent.
   */
  public byte[] poQosProfileUuid = null;
  /**
   * Boxed rather than int so that null can mark absence; these five use tags (2, 4) to (2, 8) in
   * declaration order.
   */
  public Integer poCir = null;
  public Integer poPir = null;
  public Integer poFlr = null;
  public Integer poFtd = null;
  public Integer poFdv = null;
  public byte[] strSrcMacAddr;
  public byte[] strDestMacAddr;
  /**
   * Like iRole, these keep -1 when the decoder returns a null integer for them.
   */
  public int testDuration = -1;
  public int testType = -1;
  /**
   * Optional integer under tag (2, 9), written after the untagged testType.
   */
  public Integer neId = null;
  /**
   * These five optional octet strings use tags (2, 10) to (2, 14) in declaration order.
   */
  public byte[] name = null;
  public byte[] poStrSrcIpAddress = null;
  public byte[] poStrSinkIpAddress = null;
  public byte[] poQosProfileName = null;
  public byte[] poQosProfileType = null;

  /**
   * Leaves every optional field null and the three int fields at -1, so deserialize starts from
   * absent values.
   */
  public QAsnSdnY1564Test() {
  }

  /**
   * Copies every field of arg. Each byte array gets a fresh array of the same length, so later
   * edits to one object's arrays do not affect the other.
   */
  public QAsnSdnY1564Test(QAsnSdnY1564Test arg) {
    // The five mandatory arrays are copied without a null check, so arg.strTestCaseUuid.length
    // throws NullPointerException if arg was never filled.
    this.strTestCaseUuid = new byte[arg.strTestCaseUuid.length];
    System.arraycopy(arg.strTestCaseUuid, 0, this.strTestCaseUuid, 0,
                     arg.strTestCaseUuid.length);
    this.iRole = arg.iRole;
    this.strServiceUuid = new byte[arg.strServiceUuid.length];
    System.arraycopy(arg.strServiceUuid, 0, this.strServiceUuid, 0,
                     arg.strServiceUuid.length);
    this.strEpUuid = new byte[arg.strEpUuid.length];
    System.arraycopy(arg.strEpUuid, 0, this.strEpUuid, 0,
                     arg.strEpUuid.length);
    // Each list goes through the QAsnIntList copy constructor; a null list stays null.
    if (arg.poDot1qVlanBitmap != null) {
      this.poDot1qVlanBitmap = new QAsnIntList(arg.poDot1qVlanBitmap);
    }
    if (arg.poQinqSvlanBitmap != null) {
      this.poQinqSvlanBitmap = new QAsnIntList(arg.poQinqSvlanBitmap);
    }
    if (arg.poQinqCvlanBitmap != null) {
      this.poQinqCvlanBitmap = new QAsnIntList(arg.poQinqCvlanBitmap);
    }
    if (arg.poQosProfileUuid != null) {
      this.poQosProfileUuid = new byte[arg.poQosProfileUuid.length];
      System.arraycopy(arg.poQosProfileUuid, 0, this.poQosProfileUuid, 0,
                       arg.poQosProfileUuid.length);
    }
    // Integer is immutable, so the same boxed object is shared; a null source leaves this field
    // null as well.
    if (arg.poCir != null) {
      this.poCir = arg.poCir;
    }
    if (arg.poPir != null) {
      this.poPir = arg.poPir;
    }
    if (arg.poFlr != null) {
      this.poFlr = arg.poFlr;
    }
    if (arg.poFtd != null) {
      this.poFtd = arg.poFtd;
    }
    if (arg.poFdv != null) {
      this.poFdv = arg.poFdv;
    }
    this.strSrcMacAddr = new byte[arg.strSrcMacAddr.length];
    System.arraycopy(arg.strSrcMacAddr, 0, this.strSrcMacAddr, 0,
                     arg.strSrcMacAddr.length);
    this.strDestMacAddr = new byte[arg.strDestMacAddr.length];
    System.arraycopy(arg.strDestMacAddr, 0, this.strDestMacAddr, 0,
                     arg.strDestMacAddr.length);
    this.testDuration = arg.testDuration;
    this.testType = arg.testType;
    if (arg.neId != null) {
      this.neId = arg.neId;
    }
    if (arg.name != null) {
      this.name = new byte[arg.name.length];
      System.arraycopy(arg.name, 0, this.name, 0, arg.name.length);
    }
    if (arg.poStrSrcIpAddress != null) {
      this.poStrSrcIpAddress = new byte[arg.poStrSrcIpAddress.length];
      System.arraycopy(arg.poStrSrcIpAddress, 0, this.poStrSrcIpAddress, 0,
                       arg.poStrSrcIpAddress.length);
    }
    if (arg.poStrSinkIpAddress != null) {
      this.poStrSinkIpAddress = new byte[arg.poStrSinkIpAddress.length];
      System.arraycopy(arg.poStrSinkIpAddress, 0, this.poStrSinkIpAddress, 0,
                       arg.poStrSinkIpAddress.length);
    }
    if (arg.poQosProfileName != null) {
      this.poQosProfileName = new byte[arg.poQosProfileName.length];
      System.arraycopy(arg.poQosProfileName, 0, this.poQosProfileName, 0,
                       arg.poQosProfileName.length);
    }
    if (arg.poQosProfileType != null) {
      this.poQosProfileType = new byte[arg.poQosProfileType.length];
      System.arraycopy(arg.poQosProfileType, 0, this.poQosProfileType, 0,
                       arg.poQosProfileType.length);
    }
  }

  /**
   * Writes the fields in declaration order. deserialize reads them back in exactly this order, so
   * moving, adding or retagging a field here needs the same change there.
   */
  public void serialize(Encoder enc) throws FStruException {
    // The number returned when the sequence opens is handed to finishedBy at the end to close that
    // same sequence.
    int seqNr = enc.serializeSequence();
    enc.serializeOctetString(this.strTestCaseUuid);
    // The int is widened to BigInteger, so the -1 default is written as -1 and is not treated as
    // absent.
    enc.serializeInteger(java.math.BigInteger.valueOf(this.iRole));
    enc.serializeOctetString(this.strServiceUuid);
    enc.serializeOctetString(this.strEpUuid);
    // Each optional write sets its tag directly before the one call that writes the value.
    // deserialize probes for and sets the same tag, so tag numbers must match between the two
    // methods.
    if (this.poDot1qVlanBitmap != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      this.poDot1qVlanBitmap.serialize(enc);
    }
    if (this.poQinqSvlanBitmap != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      this.poQinqSvlanBitmap.serialize(enc);
    }
    if (this.poQinqCvlanBitmap != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 2));
      this.poQinqCvlanBitmap.serialize(enc);
    }
    if (this.poQosProfileUuid != null) {
      enc.setNextImplicit(Encoder.buildTag(2,3));
      enc.serializeOctetString(this.poQosProfileUuid);
    }
    if (this.poCir != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 4));
      // intValue unboxes the Integer; the null check above keeps that from throwing.
      enc.serializeInteger(java.math.BigInteger.valueOf(this.poCir.intValue()));
    }
    if (this.poPir != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 5));
      enc.serializeInteger(java.math.BigInteger.valueOf(this.poPir.intValue()));
    }
    if (this.poFlr != null) {
      enc.setNextImplicit(Encoder.buildTag(2,6));
      enc.serializeInteger(java.math.BigInteger.valueOf(this.poFlr.intValue()));
    }
    if (this.poFtd != null) {
      enc.setNextImplicit(Encoder.buildTag(2,7));
      enc.serializeInteger(java.math.BigInteger.valueOf(this.poFtd.intValue()));
    }
    if (this.poFdv != null) {
      enc.setNextImplicit(Encoder.buildTag(2,8));
      enc.serializeInteger(java.math.BigInteger.valueOf(this.poFdv.intValue()));
    }
    // These four untagged fields come after the optional group, so a decoder must already have
    // probed tags (2, 0) to (2, 8) before it reaches them.
    enc.serializeOctetString(this.strSrcMacAddr);
    enc.serializeOctetString(this.strDestMacAddr);
    enc.serializeInteger(java.math.BigInteger.valueOf(this.testDuration));
    enc.serializeInteger(java.math.BigInteger.valueOf(this.testType));
    if (this.neId != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 9));
      enc.serializeInteger(java.math.BigInteger.valueOf(this.neId.intValue()));
    }
    if (this.name != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 10));
      enc.serializeOctetString(this.name);
    }
    if (this.poStrSrcIpAddress != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 11));
      enc.serializeOctetString(this.poStrSrcIpAddress);
    }
    if (this.poStrSinkIpAddress != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 12));
      enc.serializeOctetString(this.poStrSinkIpAddress);
    }
    if (this.poQosProfileName != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 13));
      enc.serializeOctetString(this.poQosProfileName);
    }
    if (this.poQosProfileType != null) {
      enc.setNextImplicit(Encoder.buildTag(2,14));
      enc.serializeOctetString(this.poQosProfileType);
    }
    // Closes the sequence opened at the start of this method.
    enc.finishedBy(seqNr);
  }

  /**
   * Fills fields from the stream in the order serialize wrote them. Optional fields are not
   * cleared first, so on a reused object a field missing from the input keeps its earlier value;
   * on a new object it stays null.
   */
  public void deserialize(Decoder dec) throws FStruException {
    // Paired with finishedBy(seqNr) at the end, matching the open and close in serialize.
    int seqNr = dec.deserializeSequence();
    this.strTestCaseUuid = dec.deserializeOctetString();
    java.math.BigInteger tmpBigInt1 = dec.deserializeInteger();
    // A null result leaves iRole unchanged, which is -1 on a fresh object.
    if (null != tmpBigInt1) {
      // BigInteger.intValue keeps only the low 32 bits, so an encoded 4294967301 (2^32 + 5)
      // becomes 5 instead of raising an error.
      this.iRole = tmpBigInt1.intValue();
    }
    this.strServiceUuid = dec.deserializeOctetString();
    this.strEpUuid = dec.deserializeOctetString();
    // The block runs only when isNextOptional returns false for this tag; the tag is then set
    // before the read so the decoder expects it.
    if(!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      // A new list is created before it reads itself in, replacing any list from an earlier call.
      this.poDot1qVlanBitmap = new QAsnIntList();
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      this.poDot1qVlanBitmap.deserialize(dec);
    }
    if(!dec.isNextOptional(Decoder.buildTag(2, 1))) {
      this.poQinqSvlanBitmap = new QAsnIntList();
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      this.poQinqSvlanBitmap.deserialize(dec);
    }
    if(!dec.isNextOptional(Decoder.buildTag(2, 2))) {
      this.poQinqCvlanBitmap = new QAsnIntList();
      dec.setNextImplicit(Decoder.buildTag(2, 2));
      this.poQinqCvlanBitmap.deserialize(dec);
    }
    // Octet-string fields take the decoder's array directly, with no copy.
    if(!dec.isNextOptional(Decoder.buildTag(2, 3))) {
      dec.setNextImplicit(Decoder.buildTag(2,3));
      this.poQosProfileUuid = dec.deserializeOctetString();
    }
    if(!dec.isNextOptional(Decoder.buildTag(2, 4))) {
      // Set to 0 first, so if deserializeInteger then returns null the field ends as 0, not null,
      // and still counts as present for serialize and print.
      this.poCir = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 4));
      tmpBigInt1 = dec.deserializeInteger();
      if (null != tmpBigInt1) {
        this.poCir = tmpBigInt1.intValue();
      }
    }
    if(!dec.isNextOptional(Decoder.buildTag(2, 5))) {
      this.poPir = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 5));
      tmpBigInt1 = dec.deserializeInteger();
      if (null != tmpBigInt1) {
        this.poPir = tmpBigInt1.intValue();
      }
    }
    if(!dec.isNextOptional(Decoder.buildTag(2, 6))) {
      this.poFlr = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 6));
      tmpBigInt1 = dec.deserializeInteger();
      if (null != tmpBigInt1) {
        this.poFlr = tmpBigInt1.intValue();
      }
    }
    if(!dec.isNextOptional(Decoder.buildTag(2, 7))) {
      this.poFtd = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 7));
      tmpBigInt1 = dec.deserializeInteger();
      if (null != tmpBigInt1) {
        this.poFtd = tmpBigInt1.intValue();
      }
    }
    if(!dec.isNextOptional(Decoder.buildTag(2, 8))) {
      this.poFdv = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 8));
      tmpBigInt1 = dec.deserializeInteger();
      if (null != tmpBigInt1) {
        this.poFdv = tmpBigInt1.intValue();
      }
    }
    // The untagged fields follow the tagged group here in the same position serialize used.
    this.strSrcMacAddr = dec.deserializeOctetString();
    this.strDestMacAddr = dec.deserializeOctetString();
    // tmpBigInt1 is reused for each integer; a null result leaves testDuration, and below
    // testType, at their current values.
    tmpBigInt1 = dec.deserializeInteger();
    if (null != tmpBigInt1) {
      this.testDuration = tmpBigInt1.intValue();
    }
    tmpBigInt1 = dec.deserializeInteger();
    if (null != tmpBigInt1) {
      this.testType = tmpBigInt1.intValue();
    }
    // neId follows the same placeholder-then-overwrite steps as poCir.
    if(!dec.isNextOptional(Decoder.buildTag(2, 9))) {
      this.neId = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2,9));
      tmpBigInt1 = dec.deserializeInteger();
      if (null != tmpBigInt1) {
        this.neId = tmpBigInt1.intValue();
      }
    }
    // The last five optional octet strings are probed in tag order 10 to 14 and assigned only when
    // present.
    if(!dec.isNextOptional(Decoder.buildTag(2,10))) {
      dec.setNextImplicit(Decoder.buildTag(2, 10));
      this.name = dec.deserializeOctetString();
    }
    if(!dec.isNextOptional(Decoder.buildTag(2, 11))) {
      dec.setNextImplicit(Decoder.buildTag(2, 11));
      this.poStrSrcIpAddress = dec.deserializeOctetString();
    }
    if(!dec.isNextOptional(Decoder.buildTag(2, 12))) {
      dec.setNextImplicit(Decoder.buildTag(2, 12));
      this.poStrSinkIpAddress = dec.deserializeOctetString();
    }
    if(!dec.isNextOptional(Decoder.buildTag(2, 13))) {
      dec.setNextImplicit(Decoder.buildTag(2, 13));
      this.poQosProfileName = dec.deserializeOctetString();
    }
    if(!dec.isNextOptional(Decoder.buildTag(2, 14))) {
      dec.setNextImplicit(Decoder.buildTag(2,14));
      this.poQosProfileType = dec.deserializeOctetString();
    }
    // Closes the sequence; the decoder gets the number that deserializeSequence returned.
    dec.finishedBy(seqNr);
  }

  /**
   * Writes one field per line, indented by indent + 2 spaces. Each line is "name = value," and
   * null optional fields are left out. The opening brace gets no leading spaces because a caller
   * such as the nested list lines below has already printed a prefix on that line.
   */
  public void print(java.io.PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("strTestCaseUuid = ");
    // Byte arrays are rendered by FStruFormat.convertToString rather than printed as raw arrays.
    os.print(FStruFormat.convertToString(this.strTestCaseUuid));
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("iRole = ");
    os.print(this.iRole);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("strServiceUuid = ");
    os.print(FStruFormat.convertToString(this.strServiceUuid));
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("strEpUuid = ");
    os.print(FStruFormat.convertToString(this.strEpUuid));
    os.println(',');
    if (this.poDot1qVlanBitmap != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poDot1qVlanBitmap = ");
      // The nested list is given indent + 2, so its own closing brace lines up with this field's
      // name.
      this.poDot1qVlanBitmap.print(os, indent + 2);
      os.println(',');
    }
    if (this.poQinqSvlanBitmap != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poQinqSvlanBitmap = ");
      this.poQinqSvlanBitmap.print(os, indent + 2);
      os.println(',');
    }
    if (this.poQinqCvlanBitmap != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poQinqCvlanBitmap = ");
      this.poQinqCvlanBitmap.print(os, indent + 2);
      os.println(',');
    }
    if (this.poQosProfileUuid != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poQosProfileUuid = ");
      os.print(FStruFormat.convertToString(this.poQosProfileUuid));
      os.println(',');
    }
    if (this.poCir != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poCir = ");
      // Only non-null values reach here, so toString cannot throw.
      os.print(this.poCir.toString());
      os.println(',');
    }
    if (this.poPir != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poPir = ");
      os.print(this.poPir.toString());
      os.println(',');
    }
    if (this.poFlr != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poFlr = ");
      os.print(this.poFlr.toString());
      os.println(',');
    }
    if (this.poFtd != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poFtd = ");
      os.print(this.poFtd.toString());
      os.println(',');
    }
    if (this.poFdv != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poFdv = ");
      os.print(this.poFdv.toString());
      os.println(',');
    }
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("strSrcMacAddr = ");
    os.print(FStruFormat.convertToString(this.strSrcMacAddr));
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("strDestMacAddr = ");
    os.print(FStruFormat.convertToString(this.strDestMacAddr));
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("testDuration = ");
    os.print(this.testDuration);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("testType = ");
    os.print(this.testType);
    os.println(',');
    if (this.neId != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("neId = ");
      os.print(this.neId.toString());
      os.println(',');
    }
    if (this.name != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("name = ");
      os.print(FStruFormat.convertToString(this.name));
      os.println(',');
    }
    if (this.poStrSrcIpAddress != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poStrSrcIpAddress = ");
      os.print(FStruFormat.convertToString(this.poStrSrcIpAddress));
      os.println(',');
    }
    if (this.poStrSinkIpAddress != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poStrSinkIpAddress = ");
      os.print(FStruFormat.convertToString(this.poStrSinkIpAddress));
      os.println(',');
    }
    if (this.poQosProfileName != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poQosProfileName = ");
      os.print(FStruFormat.convertToString(this.poQosProfileName));
      os.println(',');
    }
    if (this.poQosProfileType != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poQosProfileType = ");
      // The last field ends its line without a comma. When poQosProfileType is null, the line
      // printed before it keeps its trailing comma.
      os.print(FStruFormat.convertToString(this.poQosProfileType));
      os.println();
    }
    // The closing brace is indented by indent only and has no newline after it. For example, with
    // indent 0 and every optional field null, the output ends with "  testType = -1," on one line
    // and "}" on the next.
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  /**
   * Prints at indent 0, the top-level form that toString uses.
   */
  public void print(java.io.PrintStream os) {
    this.print(os, 0);
  }

  @Override
  public String toString() {
    // Captures print output in memory so the text layout is defined in one place.
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new java.io.PrintStream(baos);
    this.print(ps);
    // Closing the PrintStream flushes it into baos before baos is read.
    ps.close();
    // Converts the captured bytes using the platform default charset.
    return baos.toString();
  }
}
