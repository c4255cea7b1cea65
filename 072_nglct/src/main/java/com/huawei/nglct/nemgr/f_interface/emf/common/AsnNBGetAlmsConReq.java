/*
 * Holds an alarm query request and converts it to and from the fstru encoding as one sequence. Its
 * parts are: IDs, a topology object list, optional severity, status and alarm-info filters, an
 * occurrence time window, an optional flag, and a start number with a count. serialize and
 * deserialize walk the fields in one fixed order. They give each optional field its own implicit
 * tag, numbered 0 to 4 by position, so the two methods must change together. Absent optional
 * fields are null; they are skipped when encoding, and are left untouched when decoding. print
 * renders the fields indented and recurses into nested structures with indent + 2.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * AsnNBGetAlmsConReq
 * 
 * ASN.1 request for querying alarms by condition.
 */
@Deprecated
public class AsnNBGetAlmsConReq implements FStruct 
{

  /////////////////////////////////////////////////////////////////////////
  // ATTRIBUTES.
  /////////////////////////////////////////////////////////////////////////
  public BigInteger lUID;  // no default assignment available.
  /**
   * lUID, ucQueryHandle, lStartNo and lHowMany start null and must be set before print, which
   * calls toString on them.
   */
  public BigInteger ucQueryHandle;  // no default assignment available.
  public AsnNBGetAlmsConReqSeqOf lstTopoOID = new AsnNBGetAlmsConReqSeqOf();
  /**
   * lstSeverity, lstStatus, lstAlarmInfo, lBoolAlarmInfo and rCorflag are the optional fields;
   * null means absent on the wire and in print.
   */
  public ASNUCList lstSeverity = null;  // optional, null when absent.
  public ASNUCList lstStatus = null;  // optional, null when absent.
  public AsnAlarmIDGroupIDList lstAlarmInfo = null;  // optional, null when absent.
  public BigInteger lBoolAlarmInfo = null;  // optional, null when absent.
  /**
   * The time window structs start non-null and are always encoded, so both must hold valid values
   * before serialize.
   */
  public AsniFMSDateTimeStrc occurBeginTm = new AsniFMSDateTimeStrc();
  public AsniFMSDateTimeStrc occurEndTm = new AsniFMSDateTimeStrc();
  public BigInteger rCorflag = null;  // optional, null when absent.
  public BigInteger lStartNo;  // no default assignment available.
  public BigInteger lHowMany;  // no default assignment available.

  /////////////////////////////////////////////////////////////////////////
  // CONSTRUCTORS.
  /////////////////////////////////////////////////////////////////////////
  public AsnNBGetAlmsConReq()
  {
    super();
  }
  /**
   * Optional lists are copied only when present, so an optional list that is null stays null in
   * the copy.
   */
  public AsnNBGetAlmsConReq(AsnNBGetAlmsConReq value)  // copy constructor.
  {
    super();
    this.lUID = value.lUID;
    this.ucQueryHandle = value.ucQueryHandle;
    // The topology list and both time structs are rebuilt through their copy constructors, so the
    // copy gets its own container objects.
    this.lstTopoOID = new AsnNBGetAlmsConReqSeqOf(value.lstTopoOID);
    this.lstSeverity = (value.lstSeverity == null) ? null : new ASNUCList(value.lstSeverity);
    this.lstStatus = (value.lstStatus == null) ? null : new ASNUCList(value.lstStatus);
    this.lstAlarmInfo = (value.lstAlarmInfo == null) ? null : new AsnAlarmIDGroupIDList(value.lstAlarmInfo);
    // BigInteger is immutable, so sharing these references keeps the copy independent.
    this.lBoolAlarmInfo = value.lBoolAlarmInfo;
    this.occurBeginTm = new AsniFMSDateTimeStrc(value.occurBeginTm);
    this.occurEndTm = new AsniFMSDateTimeStrc(value.occurEndTm);
    this.rCorflag = value.rCorflag;
    this.lStartNo = value.lStartNo;
    this.lHowMany = value.lHowMany;
  }

  /////////////////////////////////////////////////////////////////////////
  // SERIALIZATION ROUTINES.
  /////////////////////////////////////////////////////////////////////////
  public void serialize(Encoder enc)
    throws FStruException
  {
    // Field order here is the wire order: required IDs, topology list, optional tags 0 to 3, the
    // two times, optional tag 4, then start number and count.
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(lUID);
    enc.serializeInteger(ucQueryHandle);
    lstTopoOID.serialize(enc);
    // Tags are numbered in field order: 0 for lstSeverity, 1 for lstStatus, 2 for lstAlarmInfo, 3
    // for lBoolAlarmInfo and 4 for rCorflag.
    if (lstSeverity != null) {
      enc.setNextImplicit(Encoder.buildTag(2, (short) 0));
      lstSeverity.serialize(enc);
    }
    if (lstStatus != null) {
      enc.setNextImplicit(Encoder.buildTag(2, (short) 1));
      lstStatus.serialize(enc);
    }
    if (lstAlarmInfo != null) {
      enc.setNextImplicit(Encoder.buildTag(2, (short) 2));
      lstAlarmInfo.serialize(enc);
    }
    if (lBoolAlarmInfo != null) {
      enc.setNextImplicit(Encoder.buildTag(2, (short) 3));
      enc.serializeInteger(lBoolAlarmInfo);
    }
    occurBeginTm.serialize(enc);
    occurEndTm.serialize(enc);
    // rCorflag sits after the two required time structs, so its tag 4 follows them on the wire
    // even though tags 0 to 3 come before.
    if (rCorflag != null) {
      enc.setNextImplicit(Encoder.buildTag(2, (short) 4));
      enc.serializeInteger(rCorflag);
    }
    enc.serializeInteger(lStartNo);
    enc.serializeInteger(lHowMany);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    // deserializeInteger returns a BigInteger, matching the field types, unlike the int reads used
    // by the smaller messages.
    lUID = dec.deserializeInteger();
    ucQueryHandle = dec.deserializeInteger();
    lstTopoOID.deserialize(dec);
    // An optional list is created only when the decoder reports its tag present, so absent lists
    // stay null on a fresh instance, and a reused instance keeps its old value.
    if (!dec.isNextOptional(Decoder.buildTag(2, (short) 0))) {
      lstSeverity = new ASNUCList();
      dec.setNextImplicit(Decoder.buildTag(2, (short) 0));
      lstSeverity.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, (short) 1))) {
      lstStatus = new ASNUCList();
      dec.setNextImplicit(Decoder.buildTag(2, (short) 1));
      lstStatus.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, (short) 2))) {
      lstAlarmInfo = new AsnAlarmIDGroupIDList();
      dec.setNextImplicit(Decoder.buildTag(2, (short) 2));
      lstAlarmInfo.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, (short) 3))) {
      dec.setNextImplicit(Decoder.buildTag(2, (short) 3));
      lBoolAlarmInfo = dec.deserializeInteger();
    }
    occurBeginTm.deserialize(dec);
    occurEndTm.deserialize(dec);
    if (!dec.isNextOptional(Decoder.buildTag(2, (short) 4))) {
      dec.setNextImplicit(Decoder.buildTag(2, (short) 4));
      rCorflag = dec.deserializeInteger();
    }
    lStartNo = dec.deserializeInteger();
    lHowMany = dec.deserializeInteger();
    dec.finishedBy(seq_nr);
  }

  /////////////////////////////////////////////////////////////////////////
  // PRINTING ROUTINES.
  /////////////////////////////////////////////////////////////////////////
  public void print(PrintStream os, int indent)
  {
    // No header line with the structure name is printed here, so the output starts directly with
    // the opening brace.
    int ii;
    os.println("{ -- SEQUENCE --");
    for (ii = 0; ii < (indent + 2); ii++) {
      os.print(' ');
    }
    os.print("lUID = ");
    os.print(lUID.toString());
    os.println(',');
    for (ii = 0; ii < (indent + 2); ii++) {
      os.print(' ');
    }
    os.print("ucQueryHandle = ");
    os.print(ucQueryHandle.toString());
    os.println(',');
    for (ii = 0; ii < (indent + 2); ii++) {
      os.print(' ');
    }
    os.print("lstTopoOID = ");
    lstTopoOID.print(os, indent + 2);
    os.println(',');
    // Optional fields are printed only when non-null, but the comma after each is printed either
    // way, so an absent field leaves a line with only a comma.
    if (lstSeverity != null) {
      for (ii = 0; ii < (indent + 2); ii++) {
        os.print(' ');
      }
      os.print("lstSeverity = ");
      lstSeverity.print(os, indent + 2);
    }
    os.println(',');
    if (lstStatus != null) {
      for (ii = 0; ii < (indent + 2); ii++) {
        os.print(' ');
      }
      os.print("lstStatus = ");
      lstStatus.print(os, indent + 2);
    }
    os.println(',');
    if (lstAlarmInfo != null) {
      for (ii = 0; ii < (indent + 2); ii++) {
        os.print(' ');
      }
      os.print("lstAlarmInfo = ");
      lstAlarmInfo.print(os, indent + 2);
    }
    os.println(',');
    if (lBoolAlarmInfo != null) {
      for (ii = 0; ii < (indent + 2); ii++) {
        os.print(' ');
      }
      os.print("lBoolAlarmInfo = ");
      os.print(lBoolAlarmInfo.toString());
    }
    os.println(',');
    for (ii = 0; ii < (indent + 2); ii++) {
      os.print(' ');
    }
    os.print("occurBeginTm = ");
    occurBeginTm.print(os, indent + 2);
    os.println(',');
    for (ii = 0; ii < (indent + 2); ii++) {
      os.print(' ');
    }
    os.print("occurEndTm = ");
    occurEndTm.print(os, indent + 2);
    os.println(',');
    if (rCorflag != null) {
      for (ii = 0; ii < (indent + 2); ii++) {
        os.print(' ');
      }
      os.print("rCorflag = ");
      os.print(rCorflag.toString());
    }
    os.println(',');
    for (ii = 0; ii < (indent + 2); ii++) {
      os.print(' ');
    }
    os.print("lStartNo = ");
    os.print(lStartNo.toString());
    os.println(',');
    for (ii = 0; ii < (indent + 2); ii++) {
      os.print(' ');
    }
    os.print("lHowMany = ");
    os.print(lHowMany.toString());
    // lHowMany is the last field, so it ends with a newline instead of a comma before the closing
    // brace at the outer indent.
    os.println();
    for (ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os)
  {
    this.print(os, 0);
  }

} // end of class AsnNBGetAlmsConReq.

// end of file.
