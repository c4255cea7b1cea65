/*
 * Carries thirteen list fields, one per alarm grouping named in the ASN comment, and moves them as
 * a single SEQUENCE frame. serialize and deserialize visit the fields in one fixed order,
 * criticalOID first and noRecoverWarningOID last, inside a frame opened by serializeSequence or
 * deserializeSequence and closed by finishedBy with the returned number. print writes the same
 * fields as labelled, indented text. Every field starts as an empty list, so a fresh instance
 * encodes thirteen empty sequences.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

//AsniFMSvrToAlarmLevelResDataStrc ::= SEQUENCE {
//        -- 紧急告警
//    criticalOID                    AsniFMSvrToAlarmLevelResDataStrcSeqOf ,
//        -- 主要告警
//    majorOID                    AsniFMSvrToAlarmLevelResDataStrcSeqOf1 ,
//        -- 次要告警
//    minorOID                    AsniFMSvrToAlarmLevelResDataStrcSeqOf2 ,
//        -- 提示告警
//    warningOID                    AsniFMSvrToAlarmLevelResDataStrcSeqOf3 ,
//        -- 无告警
//    noAlarmOID                    AsniFMSvrToAlarmLevelResDataStrcSeqOf4 ,
//        -- 未确认紧急告警
//    noAckCriticalOID             AsniFMSvrToAlarmLevelResDataStrcSeqOf5 ,
//        -- 未确认主要告警
//    noAckMajorOID             AsniFMSvrToAlarmLevelResDataStrcSeqOf6 ,
//        -- 未确认次要告警
//    noAckMinorOID             AsniFMSvrToAlarmLevelResDataStrcSeqOf7 ,
//        -- 未确认提示告警
//    noAckWarningOID             AsniFMSvrToAlarmLevelResDataStrcSeqOf8 ,
//        -- 未恢复紧急告警
//    noRecoverCriticalOID         AsniFMSvrToAlarmLevelResDataStrcSeqOf9 ,
//    -- 未恢复主要告警
//    noRecoverMajorOID         AsniFMSvrToAlarmLevelResDataStrcSeqOf11 ,
//    -- 未恢复次要告警
//    noRecoverMinorOID             AsniFMSvrToAlarmLevelResDataStrcSeqOf12 ,
//    -- 未恢复提示告警
//    noRecoverWarningOID        AsniFMSvrToAlarmLevelResDataStrcSeqOf13
//}
@Deprecated
public class AsniFMSvrToAlarmLevelResDataStrc implements FStruct {

// default constructor
public AsniFMSvrToAlarmLevelResDataStrc()
{
}

// copy constructor
public AsniFMSvrToAlarmLevelResDataStrc(AsniFMSvrToAlarmLevelResDataStrc arg)
{
  // Each field gets a new list object from that list type's copy constructor, so adding or
  // removing entries in the copy leaves arg's lists unchanged. For the list types shown here, the
  // entries themselves stay shared. A null arg throws NullPointerException at the first field.
  criticalOID = new AsniFMSvrToAlarmLevelResDataStrcSeqOf(arg.criticalOID);
  majorOID = new AsniFMSvrToAlarmLevelResDataStrcSeqOf1(arg.majorOID);
  minorOID = new AsniFMSvrToAlarmLevelResDataStrcSeqOf2(arg.minorOID);
  warningOID = new AsniFMSvrToAlarmLevelResDataStrcSeqOf3(arg.warningOID);
  noAlarmOID = new AsniFMSvrToAlarmLevelResDataStrcSeqOf4(arg.noAlarmOID);
  noAckCriticalOID = new AsniFMSvrToAlarmLevelResDataStrcSeqOf5(arg.noAckCriticalOID);
  noAckMajorOID = new AsniFMSvrToAlarmLevelResDataStrcSeqOf6(arg.noAckMajorOID);
  noAckMinorOID = new AsniFMSvrToAlarmLevelResDataStrcSeqOf7(arg.noAckMinorOID);
  noAckWarningOID = new AsniFMSvrToAlarmLevelResDataStrcSeqOf8(arg.noAckWarningOID);
  noRecoverCriticalOID = new AsniFMSvrToAlarmLevelResDataStrcSeqOf9(arg.noRecoverCriticalOID);
  noRecoverMajorOID = new AsniFMSvrToAlarmLevelResDataStrcSeqOf11(arg.noRecoverMajorOID);
  noRecoverMinorOID = new AsniFMSvrToAlarmLevelResDataStrcSeqOf12(arg.noRecoverMinorOID);
  noRecoverWarningOID = new AsniFMSvrToAlarmLevelResDataStrcSeqOf13(arg.noRecoverWarningOID);
}

/**
 * The fields are public and start as empty lists. serialize, deserialize and print call methods on
 * every one of them, so assigning null to any field makes those calls throw NullPointerException.
 */
public AsniFMSvrToAlarmLevelResDataStrcSeqOf criticalOID = new AsniFMSvrToAlarmLevelResDataStrcSeqOf();
public AsniFMSvrToAlarmLevelResDataStrcSeqOf1 majorOID = new AsniFMSvrToAlarmLevelResDataStrcSeqOf1();
public AsniFMSvrToAlarmLevelResDataStrcSeqOf2 minorOID = new AsniFMSvrToAlarmLevelResDataStrcSeqOf2();
public AsniFMSvrToAlarmLevelResDataStrcSeqOf3 warningOID = new AsniFMSvrToAlarmLevelResDataStrcSeqOf3();
public AsniFMSvrToAlarmLevelResDataStrcSeqOf4 noAlarmOID = new AsniFMSvrToAlarmLevelResDataStrcSeqOf4();
public AsniFMSvrToAlarmLevelResDataStrcSeqOf5 noAckCriticalOID = new AsniFMSvrToAlarmLevelResDataStrcSeqOf5();
public AsniFMSvrToAlarmLevelResDataStrcSeqOf6 noAckMajorOID = new AsniFMSvrToAlarmLevelResDataStrcSeqOf6();
public AsniFMSvrToAlarmLevelResDataStrcSeqOf7 noAckMinorOID = new AsniFMSvrToAlarmLevelResDataStrcSeqOf7();
public AsniFMSvrToAlarmLevelResDataStrcSeqOf8 noAckWarningOID = new AsniFMSvrToAlarmLevelResDataStrcSeqOf8();
public AsniFMSvrToAlarmLevelResDataStrcSeqOf9 noRecoverCriticalOID = new AsniFMSvrToAlarmLevelResDataStrcSeqOf9();
public AsniFMSvrToAlarmLevelResDataStrcSeqOf11 noRecoverMajorOID = new AsniFMSvrToAlarmLevelResDataStrcSeqOf11();
public AsniFMSvrToAlarmLevelResDataStrcSeqOf12 noRecoverMinorOID = new AsniFMSvrToAlarmLevelResDataStrcSeqOf12();
public AsniFMSvrToAlarmLevelResDataStrcSeqOf13 noRecoverWarningOID = new AsniFMSvrToAlarmLevelResDataStrcSeqOf13();

public void serialize(Encoder enc)
throws FStruException
{
  // The order below is the wire order and must match deserialize field for field. Moving or adding
  // a field in only one of the two methods would make later lists decode into the wrong fields.
  int seq_nr = enc.serializeSequence();
  criticalOID.serialize(enc);
  majorOID.serialize(enc);
  minorOID.serialize(enc);
  warningOID.serialize(enc);
  noAlarmOID.serialize(enc);
  noAckCriticalOID.serialize(enc);
  noAckMajorOID.serialize(enc);
  noAckMinorOID.serialize(enc);
  noAckWarningOID.serialize(enc);
  noRecoverCriticalOID.serialize(enc);
  noRecoverMajorOID.serialize(enc);
  noRecoverMinorOID.serialize(enc);
  noRecoverWarningOID.serialize(enc);
  // The frame opened above is closed with its number. This line is reached only if every field
  // serialized without throwing.
  enc.finishedBy(seq_nr);
}

public void deserialize(Decoder dec)
throws FStruException
{
  // The lists are filled in place, not replaced. For the list types shown here, decoded entries
  // are appended after any entries the fields already hold, so a fresh instance yields only the
  // received data.
  int seq_nr = dec.deserializeSequence();
  criticalOID.deserialize(dec);
  majorOID.deserialize(dec);
  minorOID.deserialize(dec);
  warningOID.deserialize(dec);
  noAlarmOID.deserialize(dec);
  noAckCriticalOID.deserialize(dec);
  noAckMajorOID.deserialize(dec);
  noAckMinorOID.deserialize(dec);
  noAckWarningOID.deserialize(dec);
  noRecoverCriticalOID.deserialize(dec);
  noRecoverMajorOID.deserialize(dec);
  noRecoverMinorOID.deserialize(dec);
  noRecoverWarningOID.deserialize(dec);
  // Ends the frame with the number from deserializeSequence. Unlike the list types, the struct
  // reads exactly these thirteen fields and does not loop on finishedBy.
  dec.finishedBy(seq_nr);
}

public void print(PrintStream os, int indent)
{
  //AsniFMSvrToAlarmLevelResDataStrc
  os.println("-- asn file name: AsniFMSvrToAlarmLevelResDataStrc --");
  // Each field goes on its own line at indent + 2 as "name = " followed by the list's own output,
  // and every field but the last is followed by a comma.
  os.println("{ -- SEQUENCE --");
  for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
  os.print("criticalOID = ");
  // With indent 0, the label starts two spaces in. The nested list receives indent 2, so its
  // elements sit four spaces in and its closing brace two spaces in.
  criticalOID.print(os, indent + 2);
  os.println(',');
  for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
  os.print("majorOID = ");
  majorOID.print(os, indent + 2);
  os.println(',');
  for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
  os.print("minorOID = ");
  minorOID.print(os, indent + 2);
  os.println(',');
  for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
  os.print("warningOID = ");
  warningOID.print(os, indent + 2);
  os.println(',');
  for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
  os.print("noAlarmOID = ");
  noAlarmOID.print(os, indent + 2);
  os.println(',');
  for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
  os.print("noAckCriticalOID = ");
  noAckCriticalOID.print(os, indent + 2);
  os.println(',');
  for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
  os.print("noAckMajorOID = ");
  noAckMajorOID.print(os, indent + 2);
  os.println(',');
  for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
  os.print("noAckMinorOID = ");
  noAckMinorOID.print(os, indent + 2);
  os.println(',');
  for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
  os.print("noAckWarningOID = ");
  noAckWarningOID.print(os, indent + 2);
  os.println(',');
  for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
  os.print("noRecoverCriticalOID = ");
  noRecoverCriticalOID.print(os, indent + 2);
  os.println(',');
  for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
  os.print("noRecoverMajorOID = ");
  noRecoverMajorOID.print(os, indent + 2);
  os.println(',');
  for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
  os.print("noRecoverMinorOID = ");
  noRecoverMinorOID.print(os, indent + 2);
  os.println(',');
  for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
  os.print("noRecoverWarningOID = ");
  noRecoverWarningOID.print(os, indent + 2);
  // The last field gets a newline instead of a comma, which puts the closing brace on its own line
  // at the caller's indent. No newline follows the brace.
  os.println();
  for (int ii = 0; ii < indent; ii++) os.print(' ');
  os.print('}');
}

public void print(PrintStream os)
{
    this.print(os, 0);
}

};
