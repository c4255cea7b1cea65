/*
 * Holds one query-response record (fault identifiers, severity, text fields kept as raw bytes,
 * date-times and optional extras), encodes and decodes it as a SEQUENCE through the encoder or
 * decoder it is given, and prints it as readable text. serialize and deserialize walk the fields
 * in the same fixed order. Each optional field is written only when non-null and read only when
 * the decoder reports its implicit tag present, so the tag numbers in the two methods must stay
 * paired. The copy constructor, print and toString work from the same field set, and faultTime is
 * the one nested member encoded unconditionally.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnSvrToOtherQryRespResultStrc implements FStruct
{
  public BigInteger ulSerialNo;
  public BigInteger ulDevSerialNo;
  public BigInteger ulNodeType;
  public BigInteger ulDevID;
  public BigInteger ucDevType;
  public BigInteger ulFaultID;
  public BigInteger ucSeverity;
  public BigInteger ucFunctionType;
  public BigInteger ucEventType;
  public byte[] strName;
  public BigInteger ulReasonID;
  public byte[] strReason;
  public byte[] strRepair;
  public byte[] strMeaning;
  /**
   * Optional fields start as null, which serialize and print treat as absent; ucFaultFlag,
   * ackTime, clearTime, strAckUserName, strFdn and addiInfoList are the six handled this way.
   */
  public BigInteger ucFaultFlag = null;
  /**
   * Created eagerly because serialize, deserialize and print use it without a null check;
   * deserialize fills this existing instance instead of allocating a new one.
   */
  public AsniFMSDateTimeStrc faultTime = new AsniFMSDateTimeStrc();
  public AsniFMSDateTimeStrc ackTime = null;
  public AsniFMSDateTimeStrc clearTime = null;
  public BigInteger neZone;
  public byte[] strAckUserName = null;
  public byte[] strLocation;
  public byte[] strFdn = null;
  public byte[] strPara;
  public byte[] strDetail;
  public AsnSvrToOtherQryRespResultStrcSeqOf addiInfoList = null;
  public BigInteger rootCauseAlarmIndication;

  /**
   * Leaves every required field null, and print calls toString on the required numeric fields, so
   * they must be assigned before printing.
   */
  public AsnSvrToOtherQryRespResultStrc()
  {
  }

  /**
   * BigInteger values are shared, which is fine because BigInteger is immutable, while every byte
   * array gets its own copy so edits to one object's bytes do not reach the other. The required
   * arrays and faultTime are read without null checks, so arg must have them all set or a
   * NullPointerException is thrown.
   */
  public AsnSvrToOtherQryRespResultStrc(AsnSvrToOtherQryRespResultStrc arg)
  {
    this.ulSerialNo = arg.ulSerialNo;
    this.ulDevSerialNo = arg.ulDevSerialNo;
    this.ulNodeType = arg.ulNodeType;
    this.ulDevID = arg.ulDevID;
    this.ucDevType = arg.ucDevType;
    this.ulFaultID = arg.ulFaultID;
    this.ucSeverity = arg.ucSeverity;
    this.ucFunctionType = arg.ucFunctionType;
    this.ucEventType = arg.ucEventType;
    this.strName = new byte[arg.strName.length];
    System.arraycopy(arg.strName, 0, this.strName, 0, arg.strName.length);
    this.ulReasonID = arg.ulReasonID;
    this.strReason = new byte[arg.strReason.length];
    System.arraycopy(arg.strReason, 0, this.strReason, 0, arg.strReason.length);
    this.strRepair = new byte[arg.strRepair.length];
    System.arraycopy(arg.strRepair, 0, this.strRepair, 0, arg.strRepair.length);
    this.strMeaning = new byte[arg.strMeaning.length];
    System.arraycopy(arg.strMeaning, 0, this.strMeaning, 0, arg.strMeaning.length);
    // A null optional field in arg is skipped, leaving this copy's default of null.
    if (arg.ucFaultFlag != null)
      this.ucFaultFlag = arg.ucFaultFlag;
    // Nested date-times are rebuilt through their own copy constructor rather than shared.
    this.faultTime = new AsniFMSDateTimeStrc(arg.faultTime);
    if (arg.ackTime != null)
      this.ackTime = new AsniFMSDateTimeStrc(arg.ackTime);
    if (arg.clearTime != null)
      this.clearTime = new AsniFMSDateTimeStrc(arg.clearTime);
    this.neZone = arg.neZone;
    if (arg.strAckUserName != null)
    {
      this.strAckUserName = new byte[arg.strAckUserName.length];
      System.arraycopy(arg.strAckUserName, 0, this.strAckUserName, 0, arg.strAckUserName.length);
    }

    this.strLocation = new byte[arg.strLocation.length];
    System.arraycopy(arg.strLocation, 0, this.strLocation, 0, arg.strLocation.length);
    if (arg.strFdn != null)
    {
      this.strFdn = new byte[arg.strFdn.length];
      System.arraycopy(arg.strFdn, 0, this.strFdn, 0, arg.strFdn.length);
    }

    this.strPara = new byte[arg.strPara.length];
    System.arraycopy(arg.strPara, 0, this.strPara, 0, arg.strPara.length);
    this.strDetail = new byte[arg.strDetail.length];
    System.arraycopy(arg.strDetail, 0, this.strDetail, 0, arg.strDetail.length);
    // The list copy constructor copies the list but shares its AsnAddiInfo elements, so this copy
    // is only one level deep there.
    if (arg.addiInfoList != null)
      this.addiInfoList = new AsnSvrToOtherQryRespResultStrcSeqOf(arg.addiInfoList);
    this.rootCauseAlarmIndication = arg.rootCauseAlarmIndication;
  }

  /**
   * Opens a sequence, writes each field in declaration order, then closes it with the number the
   * opening call returned. Required integers and byte arrays are written untagged, and each
   * optional one is preceded by setNextImplicit with its own tag so the decoder can tell which
   * ones were sent. Reordering any line changes the encoded layout and must be mirrored in
   * deserialize.
   */
  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(this.ulSerialNo);
    enc.serializeInteger(this.ulDevSerialNo);
    enc.serializeInteger(this.ulNodeType);
    enc.serializeInteger(this.ulDevID);
    enc.serializeInteger(this.ucDevType);
    enc.serializeInteger(this.ulFaultID);
    enc.serializeInteger(this.ucSeverity);
    enc.serializeInteger(this.ucFunctionType);
    enc.serializeInteger(this.ucEventType);
    enc.serializeOctetString(this.strName);
    enc.serializeInteger(this.ulReasonID);
    enc.serializeOctetString(this.strReason);
    enc.serializeOctetString(this.strRepair);
    enc.serializeOctetString(this.strMeaning);
    if (this.ucFaultFlag != null)
    {
      // The implicit tag applies to the next value written, and each tag here must match the one
      // tested in deserialize; for example, strFdn uses (2, 5) in both.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeInteger(this.ucFaultFlag);
    }
    this.faultTime.serialize(enc);
    if (this.ackTime != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      this.ackTime.serialize(enc);
    }
    if (this.clearTime != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 2));
      this.clearTime.serialize(enc);
    }
    enc.serializeInteger(this.neZone);
    if (this.strAckUserName != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 3));
      enc.serializeOctetString(this.strAckUserName);
    }
    enc.serializeOctetString(this.strLocation);
    if (this.strFdn != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 5));
      enc.serializeOctetString(this.strFdn);
    }
    enc.serializeOctetString(this.strPara);
    enc.serializeOctetString(this.strDetail);
    // addiInfoList takes tag (2, 4) even though it follows strFdn's (2, 5); the tags only need to
    // match deserialize, not follow field order.
    if (this.addiInfoList != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 4));
      this.addiInfoList.serialize(enc);
    }
    enc.serializeInteger(this.rootCauseAlarmIndication);
    enc.finishedBy(seq_nr);
  }

  /**
   * Reads the fields in exactly the order serialize writes them. For each optional field it calls
   * isNextOptional with that field's tag, and a false result means the value is present, so the
   * tag is registered with setNextImplicit and the value is read. When a field is absent it is not
   * touched and keeps whatever it held, which is null on a fresh instance.
   */
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    this.ulSerialNo = dec.deserializeInteger();
    this.ulDevSerialNo = dec.deserializeInteger();
    this.ulNodeType = dec.deserializeInteger();
    this.ulDevID = dec.deserializeInteger();
    this.ucDevType = dec.deserializeInteger();
    this.ulFaultID = dec.deserializeInteger();
    this.ucSeverity = dec.deserializeInteger();
    this.ucFunctionType = dec.deserializeInteger();
    this.ucEventType = dec.deserializeInteger();
    this.strName = dec.deserializeOctetString();
    this.ulReasonID = dec.deserializeInteger();
    this.strReason = dec.deserializeOctetString();
    this.strRepair = dec.deserializeOctetString();
    this.strMeaning = dec.deserializeOctetString();
    if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      this.ucFaultFlag = dec.deserializeInteger();
    }
    // Reuses the existing faultTime object, so it must not be null at this point.
    this.faultTime.deserialize(dec);
    if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
    {
      // Optional nested structures are allocated only when present, so absent ones stay null.
      this.ackTime = new AsniFMSDateTimeStrc();
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      this.ackTime.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
    {
      this.clearTime = new AsniFMSDateTimeStrc();
      dec.setNextImplicit(Decoder.buildTag(2, 2));
      this.clearTime.deserialize(dec);
    }
    this.neZone = dec.deserializeInteger();
    if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
    {
      dec.setNextImplicit(Decoder.buildTag(2, 3));
      this.strAckUserName = dec.deserializeOctetString();
    }
    this.strLocation = dec.deserializeOctetString();
    if (!dec.isNextOptional(Decoder.buildTag(2, 5)))
    {
      dec.setNextImplicit(Decoder.buildTag(2, 5));
      this.strFdn = dec.deserializeOctetString();
    }
    this.strPara = dec.deserializeOctetString();
    this.strDetail = dec.deserializeOctetString();
    if (!dec.isNextOptional(Decoder.buildTag(2, 4)))
    {
      this.addiInfoList = new AsnSvrToOtherQryRespResultStrcSeqOf();
      dec.setNextImplicit(Decoder.buildTag(2, 4));
      this.addiInfoList.deserialize(dec);
    }
    this.rootCauseAlarmIndication = dec.deserializeInteger();
    // Ends the sequence begun by deserializeSequence, using its number; the result of finishedBy
    // is not used here.
    dec.finishedBy(seq_nr);
  }

  /**
   * Writes one field per line, each indented by indent + 2 spaces and ending with a comma, except
   * rootCauseAlarmIndication, which closes the list without one. The closing brace is indented by
   * indent spaces, with no newline after it. Optional fields are skipped when null, and byte
   * arrays are rendered through FStruFormat.convertToString. With indent 0, for example, field
   * lines start after two spaces and '}' sits at column 0.
   */
  public void print(PrintStream os, int indent)
  {
    // The opening brace gets no indent because the caller has already printed the field label on
    // this line.
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ++ii) { os.print(' ');
    }
    os.print("ulSerialNo = ");
    os.print(this.ulSerialNo.toString());
    os.println(',');
    for (int i = 0; i < indent + 2; ++i) { os.print(' ');
    }
    os.print("ulDevSerialNo = ");
    os.print(this.ulDevSerialNo.toString());
    os.println(',');
    for (int i = 0; i < indent + 2; ++i) { os.print(' ');
    }
    os.print("ulNodeType = ");
    os.print(this.ulNodeType.toString());
    os.println(',');
    for (int i = 0; i < indent + 2; ++i) { os.print(' ');
    }
    os.print("ulDevID = ");
    os.print(this.ulDevID.toString());
    os.println(',');
    for (int i = 0; i < indent + 2; ++i) { os.print(' ');
    }
    os.print("ucDevType = ");
    os.print(this.ucDevType.toString());
    os.println(',');
    for (int i = 0; i < indent + 2; ++i) { os.print(' ');
    }
    os.print("ulFaultID = ");
    os.print(this.ulFaultID.toString());
    os.println(',');
    for (int i = 0; i < indent + 2; ++i) { os.print(' ');
    }
    os.print("ucSeverity = ");
    os.print(this.ucSeverity.toString());
    os.println(',');
    for (int i = 0; i < indent + 2; ++i) { os.print(' ');
    }
    os.print("ucFunctionType = ");
    os.print(this.ucFunctionType.toString());
    os.println(',');
    for (int i = 0; i < indent + 2; ++i) { os.print(' ');
    }
    os.print("ucEventType = ");
    os.print(this.ucEventType.toString());
    os.println(',');
    for (int i = 0; i < indent + 2; ++i) { os.print(' ');
    }
    os.print("strName = ");
    os.print(FStruFormat.convertToString(this.strName));
    os.println(',');
    for (int i = 0; i < indent + 2; ++i) { os.print(' ');
    }
    os.print("ulReasonID = ");
    os.print(this.ulReasonID.toString());
    os.println(',');
    for (int i = 0; i < indent + 2; ++i) { os.print(' ');
    }
    os.print("strReason = ");
    os.print(FStruFormat.convertToString(this.strReason));
    os.println(',');
    for (int i = 0; i < indent + 2; ++i) { os.print(' ');
    }
    os.print("strRepair = ");
    os.print(FStruFormat.convertToString(this.strRepair));
    os.println(',');
    for (int i = 0; i < indent + 2; ++i) { os.print(' ');
    }
    os.print("strMeaning = ");
    os.print(FStruFormat.convertToString(this.strMeaning));
    os.println(',');
    if (this.ucFaultFlag != null)
    {
      for (int i = 0; i < indent + 2; ++i) { os.print(' ');
      }
      os.print("ucFaultFlag = ");
      os.print(this.ucFaultFlag.toString());
      os.println(',');
    }
    for (int i = 0; i < indent + 2; ++i) { os.print(' ');
    }
    os.print("faultTime = ");
    // Nested values are printed at indent + 2, so their fields land two spaces deeper and their
    // closing brace lines up under this field's label.
    this.faultTime.print(os, indent + 2);
    os.println(',');
    if (this.ackTime != null)
    {
      for (int i = 0; i < indent + 2; ++i) { os.print(' ');
      }
      os.print("ackTime = ");
      this.ackTime.print(os, indent + 2);
      os.println(',');
    }
    if (this.clearTime != null)
    {
      for (int i = 0; i < indent + 2; ++i) { os.print(' ');
      }
      os.print("clearTime = ");
      this.clearTime.print(os, indent + 2);
      os.println(',');
    }
    for (int i = 0; i < indent + 2; ++i) { os.print(' ');
    }
    os.print("neZone = ");
    os.print(this.neZone.toString());
    os.println(',');
    if (this.strAckUserName != null)
    {
      for (int i = 0; i < indent + 2; ++i) { os.print(' ');
      }
      os.print("strAckUserName = ");
      os.print(FStruFormat.convertToString(this.strAckUserName));
      os.println(',');
    }
    for (int i = 0; i < indent + 2; ++i) { os.print(' ');
    }
    os.print("strLocation = ");
    os.print(FStruFormat.convertToString(this.strLocation));
    os.println(',');
    if (this.strFdn != null)
    {
      for (int i = 0; i < indent + 2; ++i) { os.print(' ');
      }
      os.print("strFdn = ");
      os.print(FStruFormat.convertToString(this.strFdn));
      os.println(',');
    }
    for (int i = 0; i < indent + 2; ++i) { os.print(' ');
    }
    os.print("strPara = ");
    os.print(FStruFormat.convertToString(this.strPara));
    os.println(',');
    for (int i = 0; i < indent + 2; ++i) { os.print(' ');
    }
    os.print("strDetail = ");
    os.print(FStruFormat.convertToString(this.strDetail));
    os.println(',');
    if (this.addiInfoList != null)
    {
      for (int i = 0; i < indent + 2; ++i) { os.print(' ');
      }
      os.print("addiInfoList = ");
      this.addiInfoList.print(os, indent + 2);
      os.println(',');
    }
    for (int i = 0; i < indent + 2; ++i) { os.print(' ');
    }
    os.print("rootCauseAlarmIndication = ");
    os.print(this.rootCauseAlarmIndication.toString());
    os.println();
    for (int i = 0; i < indent; ++i) { os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }

  /**
   * Renders print at indent 0 into an in-memory buffer. Closing the PrintStream flushes it before
   * the bytes are turned into a String using the platform default charset.
   */
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
