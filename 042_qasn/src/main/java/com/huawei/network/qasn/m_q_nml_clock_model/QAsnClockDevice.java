/*
 * Holds one clock device record and converts it to and from the fstru encoding through Encoder and
 * Decoder, with a deep-copy constructor and an indented text dump. Eight required values are
 * always written: six ints and the two nested lists. Fifteen optional fields are written only when
 * non-null, each marked with buildTag(2, n), where n runs from 0 to 14 in declaration order.
 * serialize, deserialize, the copy constructor and print all walk the fields in that same order.
 * deserialize reads values by position and probes the optional ones by tag, so it depends on
 * matching serialize exactly. toString reuses print, so a new field has to be added in all four
 * places to round-trip and display.
 */
package com.huawei.network.qasn.m_q_nml_clock_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

// ============================================
//                CLASS DEFINITIONS
// ============================================
public
class QAsnClockDevice implements FStruct {

  /**
   * Required int fields start at -1 and serialize writes them unconditionally, so a field that was
   * never set is encoded as -1. The Integer, BigInteger, byte[] and nested optional fields start
   * null, which serialize and print treat as absent.
   */
  public int neID = -1;
    /* Network element ID */
  public int ptpClockType = -1;
    /* PTP clock type */
  public int clockDomain = -1;
    /* PTP clock domain */
  public QAsnClockSourceList clockSourceList = new QAsnClockSourceList();
    /* Clock source list */
  public QAsnClockPortList clockPortList = new QAsnClockPortList();
    /* Clock port list */
  public int clockSyncState = -1;
    /* Clock synchronization state */
  public int timeSyncState = -1;
    /* Time synchronization state */
  public Integer poOperMask = null;
    /* OPT: Operation mask */
  public Integer poSearchMode = null;
    /* OPT: Search mode */
  public Integer poClockLockState = null;
    /* OPT: Clock lock state */
  public Integer poTimeLockState = null;
    /* OPT: Time lock state */
  public Integer poValidStep = null;
    /* OPT: Valid step */
  public int clockDevType = -1;
    /* Clock device type */
  public QAsnPtpAdaptInfo poAdaptInfo = null;
    /* OPT: PTP adapt info */
  public Integer poOneID = null;
    /* OPT: One ID */
  public byte[ ] currentClockID = null;
    /* OPT: Current clock ID */
  public BigInteger poTimeMask = null;
    /* OPT: Time mask */
  public Integer poExtFlag = null;
    /* OPT: Extension flag */
  public Integer poPtpMode = null;
    /* OPT: PTP mode */
  public byte[ ] poGmClockID = null;
    /* OPT: GM clock ID */
  public byte[ ] poParentClockID = null;
    /* OPT: Parent clock ID */
  public byte[ ] poLocalClockID = null;
    /* OPT: Local clock ID */
  public byte[ ] poSsmLevel = null;
    /* OPT: SSM level */

  public QAsnClockDevice( ) {}

  /**
   * Builds an independent copy: the nested lists, poAdaptInfo and every byte array get fresh
   * objects, while Integer and BigInteger values are shared because both types are immutable. A
   * null arg throws NullPointerException at the first field read.
   */
  public QAsnClockDevice( QAsnClockDevice arg ) {

      neID = arg.neID;
      ptpClockType = arg.ptpClockType;
      clockDomain = arg.clockDomain;
      // The lists are rebuilt through their own copy constructors rather than shared by reference
      // with arg.
      clockSourceList = new QAsnClockSourceList(arg.clockSourceList);
      clockPortList = new QAsnClockPortList(arg.clockPortList);
      clockSyncState = arg.clockSyncState;
      timeSyncState = arg.timeSyncState;
      // Each null check leaves the field at its null default, so an absent optional value stays
      // absent in the copy.
      if (null != arg.poOperMask)
        poOperMask = arg.poOperMask;
      if (null != arg.poSearchMode)
        poSearchMode = arg.poSearchMode;
      if (null != arg.poClockLockState)
        poClockLockState = arg.poClockLockState;
      if (null != arg.poTimeLockState)
        poTimeLockState = arg.poTimeLockState;
      if (null != arg.poValidStep)
        poValidStep = arg.poValidStep;
      clockDevType = arg.clockDevType;
      if (null != arg.poAdaptInfo)
        poAdaptInfo = new QAsnPtpAdaptInfo(arg.poAdaptInfo);
      if (null != arg.poOneID)
        poOneID = arg.poOneID;
      // Clock IDs are copied with System.arraycopy into a new array of the same length, so later
      // writes into arg's array do not show up in this copy. An empty array is copied as an empty
      // array and does not become null.
      if (null != arg.currentClockID)
      { currentClockID = new byte[arg.currentClockID.length];
        System.arraycopy(arg.currentClockID, 0,
            currentClockID, 0, arg.currentClockID.length);
      }
      if (null != arg.poTimeMask)
        poTimeMask = arg.poTimeMask;
      if (null != arg.poExtFlag)
        poExtFlag = arg.poExtFlag;
      if (null != arg.poPtpMode)
        poPtpMode = arg.poPtpMode;
      if (null != arg.poGmClockID)
      { poGmClockID = new byte[arg.poGmClockID.length];
        System.arraycopy(arg.poGmClockID, 0,
            poGmClockID, 0, arg.poGmClockID.length);
      }
      if (null != arg.poParentClockID)
      { poParentClockID = new byte[arg.poParentClockID.length];
        System.arraycopy(arg.poParentClockID, 0,
            poParentClockID, 0, arg.poParentClockID.length);
      }
      if (null != arg.poLocalClockID)
      { poLocalClockID = new byte[arg.poLocalClockID.length];
        System.arraycopy(arg.poLocalClockID, 0,
            poLocalClockID, 0, arg.poLocalClockID.length);
      }
      if (null != arg.poSsmLevel)
      { poSsmLevel = new byte[arg.poSsmLevel.length];
        System.arraycopy(arg.poSsmLevel, 0,
            poSsmLevel, 0, arg.poSsmLevel.length);
      }
  }

  /**
   * Opens a sequence with serializeSequence, which returns a number that finishedBy later uses to
   * close it, and encodes every field in between in declaration order. clockSourceList and
   * clockPortList are not null-checked, so setting either to null makes this throw
   * NullPointerException.
   */
  public void serialize( Encoder enc ) throws FStruException {

    int seq_nr = enc.serializeSequence();
    // BigInteger.valueOf widens each int and keeps its sign, so the -1 default reaches the encoder
    // as BigInteger -1.
    enc.serializeInteger(BigInteger.valueOf(neID));
    enc.serializeInteger(BigInteger.valueOf(ptpClockType));
    enc.serializeInteger(BigInteger.valueOf(clockDomain));
    clockSourceList.serialize(enc);
    clockPortList.serialize(enc);
    enc.serializeInteger(BigInteger.valueOf(clockSyncState));
    enc.serializeInteger(BigInteger.valueOf(timeSyncState));
    // Each optional value that is present gets setNextImplicit with its tag immediately before its
    // own write. The tag numbers rise from 0 to 14 in field order and must equal the tags
    // deserialize checks for the same fields.
    if (null != poOperMask)
    { enc.setNextImplicit(Encoder.buildTag(2, 0)); 
      enc.serializeInteger(BigInteger.valueOf(poOperMask)); }
    if (null != poSearchMode)
    { enc.setNextImplicit(Encoder.buildTag(2, 1)); 
      enc.serializeInteger(BigInteger.valueOf(poSearchMode)); }
    if (null != poClockLockState)
    { enc.setNextImplicit(Encoder.buildTag(2, 2)); 
      enc.serializeInteger(BigInteger.valueOf(poClockLockState)); }
    if (null != poTimeLockState)
    { enc.setNextImplicit(Encoder.buildTag(2, 3)); 
      enc.serializeInteger(BigInteger.valueOf(poTimeLockState)); }
    if (null != poValidStep)
    { enc.setNextImplicit(Encoder.buildTag(2, 4)); 
      enc.serializeInteger(BigInteger.valueOf(poValidStep)); }
    // clockDevType is required but sits between optional tags 4 and 5, so it is written with no
    // tag override, and deserialize reads it at this same position.
    enc.serializeInteger(BigInteger.valueOf(clockDevType));
    // The nested poAdaptInfo structure takes tag 5 for its whole encoding, because the tag is set
    // just before its serialize call.
    if (null != poAdaptInfo)
    { enc.setNextImplicit(Encoder.buildTag(2, 5)); 
      poAdaptInfo.serialize(enc); }
    if (null != poOneID)
    { enc.setNextImplicit(Encoder.buildTag(2, 6)); 
      enc.serializeInteger(BigInteger.valueOf(poOneID)); }
    if (null != currentClockID)
    { enc.setNextImplicit(Encoder.buildTag(2, 7)); 
      enc.serializeOctetString(currentClockID); }
    // poTimeMask is held and written as a BigInteger, so unlike the other integer fields it is not
    // limited to the int range.
    if (null != poTimeMask)
    { enc.setNextImplicit(Encoder.buildTag(2, 8)); 
      enc.serializeInteger(poTimeMask); }
    if (null != poExtFlag)
    { enc.setNextImplicit(Encoder.buildTag(2, 9)); 
      enc.serializeInteger(BigInteger.valueOf(poExtFlag)); }
    if (null != poPtpMode)
    { enc.setNextImplicit(Encoder.buildTag(2, 10)); 
      enc.serializeInteger(BigInteger.valueOf(poPtpMode)); }
    if (null != poGmClockID)
    { enc.setNextImplicit(Encoder.buildTag(2, 11)); 
      enc.serializeOctetString(poGmClockID); }
    if (null != poParentClockID)
    { enc.setNextImplicit(Encoder.buildTag(2, 12)); 
      enc.serializeOctetString(poParentClockID); }
    if (null != poLocalClockID)
    { enc.setNextImplicit(Encoder.buildTag(2, 13)); 
      enc.serializeOctetString(poLocalClockID); }
    if (null != poSsmLevel)
    { enc.setNextImplicit(Encoder.buildTag(2, 14)); 
      enc.serializeOctetString(poSsmLevel); }
    // Closes the sequence opened at the start, using the number returned by serializeSequence.
    enc.finishedBy(seq_nr);
  }

  /**
   * Reads the fields back in the order serialize wrote them. A required integer is assigned only
   * when deserializeInteger returns non-null; otherwise it keeps its current value, which is -1 on
   * a fresh object. An optional field is read only when isNextOptional returns false for its tag.
   * Skipped fields are not reset, so decoding into a reused object keeps that object's earlier
   * optional values.
   */
  public void deserialize( Decoder dec ) throws FStruException {

    int seq_nr = dec.deserializeSequence();
    BigInteger neIDValue255 = dec.deserializeInteger();
    // intValue keeps only the low 32 bits, so an encoded 4294967297 (2^32 + 1) becomes 1 here.
    if (null != neIDValue255)
      neID = neIDValue255.intValue();
    BigInteger ptpClockTypeValue256 = dec.deserializeInteger();
    if (null != ptpClockTypeValue256)
      ptpClockType = ptpClockTypeValue256.intValue();
    BigInteger clockDomainValue257 = dec.deserializeInteger();
    if (null != clockDomainValue257)
      clockDomain = clockDomainValue257.intValue();
    // The nested lists decode into the instances this object already holds; no new lists are
    // created.
    clockSourceList.deserialize(dec);
    clockPortList.deserialize(dec);
    BigInteger clockSyncStateValue259 = dec.deserializeInteger();
    if (null != clockSyncStateValue259)
      clockSyncState = clockSyncStateValue259.intValue();
    BigInteger timeSyncStateValue260 = dec.deserializeInteger();
    if (null != timeSyncStateValue260)
      timeSyncState = timeSyncStateValue260.intValue();
    // The field is set to Integer 0 before the read. If deserializeInteger then returns null, the
    // field ends up 0 rather than null, and print and any later serialize treat it as present with
    // value 0.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
    { poOperMask = new Integer(0);
      // The tag that was just probed is set as implicit before the read, mirroring the
      // setNextImplicit call in serialize.
      dec.setNextImplicit(Decoder.buildTag(2, 0)); 
      BigInteger poOperMaskValue0 = dec.deserializeInteger();
      if (null != poOperMaskValue0)
        poOperMask = poOperMaskValue0.intValue();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
    { poSearchMode = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 1)); 
      BigInteger poSearchModeValue263 = dec.deserializeInteger();
      if (null != poSearchModeValue263)
        poSearchMode = poSearchModeValue263.intValue();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
    { poClockLockState = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 2)); 
      BigInteger poClockLockStateValue264 = dec.deserializeInteger();
      if (null != poClockLockStateValue264)
        poClockLockState = poClockLockStateValue264.intValue();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
    { poTimeLockState = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 3)); 
      BigInteger poTimeLockStateValue265 = dec.deserializeInteger();
      if (null != poTimeLockStateValue265)
        poTimeLockState = poTimeLockStateValue265.intValue();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 4)))
    { poValidStep = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 4)); 
      BigInteger poValidStepValue266 = dec.deserializeInteger();
      if (null != poValidStepValue266)
        poValidStep = poValidStepValue266.intValue();
    }
    BigInteger clockDevTypeValue267 = dec.deserializeInteger();
    if (null != clockDevTypeValue267)
      clockDevType = clockDevTypeValue267.intValue();
    // A new QAsnPtpAdaptInfo is created only when its tag is found, replacing any earlier one
    // before it is filled.
    if (!dec.isNextOptional(Decoder.buildTag(2, 5)))
    { poAdaptInfo = new QAsnPtpAdaptInfo();
      dec.setNextImplicit(Decoder.buildTag(2, 5)); 
      poAdaptInfo.deserialize(dec); }
    if (!dec.isNextOptional(Decoder.buildTag(2, 6)))
    { poOneID = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 6)); 
      BigInteger poOneIDValue1 = dec.deserializeInteger();
      if (null != poOneIDValue1)
        poOneID = poOneIDValue1.intValue();
    }
    // Octet strings and poTimeMask are stored exactly as the decoder returns them, with no
    // placeholder value first, so a null result leaves the field null.
    if (!dec.isNextOptional(Decoder.buildTag(2, 7)))
    { dec.setNextImplicit(Decoder.buildTag(2, 7));
      currentClockID = dec.deserializeOctetString(); }
    if (!dec.isNextOptional(Decoder.buildTag(2, 8)))
    { dec.setNextImplicit(Decoder.buildTag(2, 8));
      poTimeMask = dec.deserializeInteger(); }
    if (!dec.isNextOptional(Decoder.buildTag(2, 9)))
    { poExtFlag = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 9)); 
      BigInteger poExtFlagValue272 = dec.deserializeInteger();
      if (null != poExtFlagValue272)
        poExtFlag = poExtFlagValue272.intValue();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 10)))
    { poPtpMode = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 10)); 
      BigInteger poPtpModeValue273 = dec.deserializeInteger();
      if (null != poPtpModeValue273)
        poPtpMode = poPtpModeValue273.intValue();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 11)))
    { dec.setNextImplicit(Decoder.buildTag(2, 11));
      poGmClockID = dec.deserializeOctetString(); }
    if (!dec.isNextOptional(Decoder.buildTag(2, 12)))
    { dec.setNextImplicit(Decoder.buildTag(2, 12));
      poParentClockID = dec.deserializeOctetString(); }
    if (!dec.isNextOptional(Decoder.buildTag(2, 13)))
    { dec.setNextImplicit(Decoder.buildTag(2, 13));
      poLocalClockID = dec.deserializeOctetString(); }
    if (!dec.isNextOptional(Decoder.buildTag(2, 14)))
    { dec.setNextImplicit(Decoder.buildTag(2, 14));
      poSsmLevel = dec.deserializeOctetString(); }
    // Closes the sequence using the number returned by deserializeSequence.
    dec.finishedBy(seq_nr);
  }

  /**
   * Prints the record as a brace-wrapped block. Field lines are indented by indent+2 spaces, and
   * nested structures are printed with indent+2. The closing brace is indented by indent and has
   * no newline after it, so the caller can append a comma. For example, with indent 4 each field
   * label starts after 6 spaces and the closing brace after 4.
   */
  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent+2; ii++) os.print(' ');
    os.print("neID = ");
    // Required ints are printed even at their -1 default, while optional fields below are printed
    // only when non-null.
    os.print(neID);
    os.println(',');
    for (int ii = 0; ii < indent+2; ii++) os.print(' ');
    os.print("ptpClockType = ");
    os.print(ptpClockType);
    os.println(',');
    for (int ii = 0; ii < indent+2; ii++) os.print(' ');
    os.print("clockDomain = ");
    os.print(clockDomain);
    os.println(',');
    for (int ii = 0; ii < indent+2; ii++) os.print(' ');
    os.print("clockSourceList = ");
    clockSourceList.print(os, indent+2);
    os.println(',');
    for (int ii = 0; ii < indent+2; ii++) os.print(' ');
    os.print("clockPortList = ");
    clockPortList.print(os, indent+2);
    os.println(',');
    for (int ii = 0; ii < indent+2; ii++) os.print(' ');
    os.print("clockSyncState = ");
    os.print(clockSyncState);
    os.println(',');
    for (int ii = 0; ii < indent+2; ii++) os.print(' ');
    os.print("timeSyncState = ");
    os.print(timeSyncState);
    os.println(',');
    if (null != poOperMask)
    { for (int ii = 0; ii < indent+2; ii++) os.print(' ');
      os.print("poOperMask = ");
      os.print(poOperMask.toString());
      os.println(','); }
    if (null != poSearchMode)
    { for (int ii = 0; ii < indent+2; ii++) os.print(' ');
      os.print("poSearchMode = ");
      os.print(poSearchMode.toString());
      os.println(','); }
    if (null != poClockLockState)
    { for (int ii = 0; ii < indent+2; ii++) os.print(' ');
      os.print("poClockLockState = ");
      os.print(poClockLockState.toString());
      os.println(','); }
    if (null != poTimeLockState)
    { for (int ii = 0; ii < indent+2; ii++) os.print(' ');
      os.print("poTimeLockState = ");
      os.print(poTimeLockState.toString());
      os.println(','); }
    if (null != poValidStep)
    { for (int ii = 0; ii < indent+2; ii++) os.print(' ');
      os.print("poValidStep = ");
      os.print(poValidStep.toString());
      os.println(','); }
    for (int ii = 0; ii < indent+2; ii++) os.print(' ');
    os.print("clockDevType = ");
    os.print(clockDevType);
    os.println(',');
    if (null != poAdaptInfo)
    { for (int ii = 0; ii < indent+2; ii++) os.print(' ');
      os.print("poAdaptInfo = ");
      poAdaptInfo.print(os, indent+2);
      os.println(','); }
    if (null != poOneID)
    { for (int ii = 0; ii < indent+2; ii++) os.print(' ');
      os.print("poOneID = ");
      os.print(poOneID.toString());
      os.println(','); }
    if (null != currentClockID)
    { for (int ii = 0; ii < indent+2; ii++) os.print(' ');
      os.print("currentClockID = ");
      // Byte arrays go through FStruFormat.convertToString, because PrintStream would print only
      // the array's identity string for a byte[].
      os.print(FStruFormat.convertToString(currentClockID));
      os.println(','); }
    if (null != poTimeMask)
    { for (int ii = 0; ii < indent+2; ii++) os.print(' ');
      os.print("poTimeMask = ");
      os.print(poTimeMask.toString());
      os.println(','); }
    if (null != poExtFlag)
    { for (int ii = 0; ii < indent+2; ii++) os.print(' ');
      os.print("poExtFlag = ");
      os.print(poExtFlag.toString());
      os.println(','); }
    if (null != poPtpMode)
    { for (int ii = 0; ii < indent+2; ii++) os.print(' ');
      os.print("poPtpMode = ");
      os.print(poPtpMode.toString());
      os.println(','); }
    if (null != poGmClockID)
    { for (int ii = 0; ii < indent+2; ii++) os.print(' ');
      os.print("poGmClockID = ");
      os.print(FStruFormat.convertToString(poGmClockID));
      os.println(','); }
    if (null != poParentClockID)
    { for (int ii = 0; ii < indent+2; ii++) os.print(' ');
      os.print("poParentClockID = ");
      os.print(FStruFormat.convertToString(poParentClockID));
      os.println(','); }
    if (null != poLocalClockID)
    { for (int ii = 0; ii < indent+2; ii++) os.print(' ');
      os.print("poLocalClockID = ");
      os.print(FStruFormat.convertToString(poLocalClockID));
      os.println(','); }
    // poSsmLevel is the only field line that ends without a comma, so when it is null the last
    // line printed still ends with one.
    if (null != poSsmLevel)
    { for (int ii = 0; ii < indent+2; ii++) os.print(' ');
      os.print("poSsmLevel = ");
      os.print(FStruFormat.convertToString(poSsmLevel));
      os.println(); }
    // The closing brace is printed at the caller's indent, with no newline after it.
    for (int ii = 0; ii < indent; ii++) os.print(' ');
    os.print('}');

  }

  /**
   * Starts the dump at indent 0, so the top-level field labels are indented by two spaces.
   */
  public void print(PrintStream os) {
    print(os, 0);
  }

  @Override
  public String toString() {
    // Captures the print output in memory. Closing the PrintStream flushes it, and
    // ByteArrayOutputStream.toString decodes the bytes with the platform default charset.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);

    print(ps);
    ps.close();
    return baos.toString();
  }
}
