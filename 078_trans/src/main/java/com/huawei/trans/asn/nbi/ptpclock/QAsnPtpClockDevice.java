/*
 * Holds one PTP clock device record: a required clock type and system time plus four optional
 * members, with encode, decode and print methods. Optional integers use -1 as absent and optional
 * references use null. serialize writes each present optional under its own tag, built from (2, 0)
 * up to (2, 3), and deserialize tests the same tags in the same order. Changing an optional member
 * means keeping serialize, deserialize, print and the copy constructor in step.
 */
package com.huawei.trans.asn.nbi.ptpclock;

import com.huawei.network.qasn.m_q_common.QAsnDateTimeType;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.fstru.Tags;
import net.quarania.util.FormatedOutputStream;

public class QAsnPtpClockDevice implements FStruct
{
  public int ptpClockType;
  public QAsnDateTimeType ptpSystemTime = new QAsnDateTimeType( );
  /**
   * -1 means absent for this field and for poClockTracingStatus; such values are neither encoded
   * nor printed.
   */
  public int poPtpMode = -1;
  public int poClockTracingStatus = -1;
  /**
   * null means absent. The copy constructor gives the copy its own array, so later writes to one
   * byte array do not show in the other.
   */
  public byte[] poLocalPTPClockSourceNo;
  public QAsnNVSList poExtendAttrs;
  public QAsnPtpClockDevice () { }
  public QAsnPtpClockDevice (QAsnPtpClockDevice arg) {
    ptpClockType = arg.ptpClockType;
    ptpSystemTime = new QAsnDateTimeType( arg.ptpSystemTime);
    poPtpMode = arg.poPtpMode;
    poClockTracingStatus = arg.poClockTracingStatus;
    // optional field: copy only when present
    if (arg.poLocalPTPClockSourceNo != null) {
      poLocalPTPClockSourceNo = new byte[arg.poLocalPTPClockSourceNo.length];
      System.arraycopy(arg.poLocalPTPClockSourceNo, 0, poLocalPTPClockSourceNo, 0, arg.poLocalPTPClockSourceNo.length);
    }
    // Like the null-guarded byte array copy
    // above, this copies only when arg.poExtendAttrs is present.
    if (arg.poExtendAttrs != null) poExtendAttrs = new QAsnNVSList( arg.poExtendAttrs);
  }
  
  public void serialize (Encoder enc) throws FStruException {
    int seqNr = enc.serializeSequence();
    enc.serializeInteger (ptpClockType);
    ptpSystemTime.serialize(enc);
    // Each optional element gets its implicit tag set just before it is written, and the tag
    // numbers rise with field order from 0 to 3.
    if (poPtpMode != -1) {
      enc.setNextImplicit(Tags.buildTag(2, 0));
      enc.serializeInteger (poPtpMode);
    }
    if (poClockTracingStatus != -1) {
      enc.setNextImplicit(Tags.buildTag(2, 1));
      enc.serializeInteger (poClockTracingStatus);
    }
    if (poLocalPTPClockSourceNo!=null) {
      enc.setNextImplicit(Tags.buildTag(2, 2));
      enc.serializeOctetString (poLocalPTPClockSourceNo);
    }
    if (poExtendAttrs!=null) {
      enc.setNextImplicit(Tags.buildTag(2, 3));
      poExtendAttrs.serialize(enc);
    }
    enc.finishedBy (seqNr);
  }
  
  public void deserialize (Decoder dec) throws FStruException {
    int seqNr = dec.deserializeSequence();
    ptpClockType = dec.deserializeIntegerAsInt();
    ptpSystemTime.deserialize(dec);
    // Each optional is read only when isNextOptional returns false for its tag. A skipped field
    // keeps its current value, so on a reused object an earlier value survives.
    if (!dec.isNextOptional(Tags.buildTag(2, 0))) {
      dec.setNextImplicit(Tags.buildTag(2, 0));
      poPtpMode = dec.deserializeIntegerAsInt();
    }
    if (!dec.isNextOptional(Tags.buildTag(2, 1))) {
      dec.setNextImplicit(Tags.buildTag(2, 1));
      poClockTracingStatus = dec.deserializeIntegerAsInt();
    }
    if (!dec.isNextOptional(Tags.buildTag(2, 2))) {
      dec.setNextImplicit(Tags.buildTag(2, 2));
      poLocalPTPClockSourceNo = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Tags.buildTag(2, 3))) {
      // A fresh list is created only when the element is present; when it is absent, poExtendAttrs
      // stays as it was.
      poExtendAttrs = new QAsnNVSList( );
      dec.setNextImplicit(Tags.buildTag(2, 3));
      poExtendAttrs.deserialize(dec);
    }
    dec.finishedBy (seqNr);
  }
  public void print (PrintStream os, int indent) {
    int ii;
    os.println("-- asn file name: QAsnPtpClockDevice --");
    os.println ("{ -- SEQUENCE --");
    for (ii = 0; ii<indent + 2; ++ii) os.print (' ');os.print ("ptpClockType = "); os.print (ptpClockType);
    os.println (',');
    for (ii = 0; ii<indent + 2; ++ii) os.print (' ');os.print ("ptpSystemTime = ");
    ptpSystemTime.print(os, indent + 2); os.println (',');
    if (poPtpMode != -1) {
      for (ii = 0; ii<indent + 2; ++ii) os.print (' ');os.print ("poPtpMode = ");os.print (poPtpMode); }
    // This comma line is printed even when the optional before it is absent, so an absent field
    // shows as a bare comma.
    os.println (',');
    if (poClockTracingStatus != -1) {
      for (ii = 0; ii<indent + 2; ++ii) os.print (' ');os.print ("poClockTracingStatus = ");
      os.print (poClockTracingStatus); }
    os.println (',');
    if (poLocalPTPClockSourceNo!=null) {
      for (ii = 0; ii<indent + 2; ++ii) os.print (' ');os.print ("poLocalPTPClockSourceNo = ");
      // Bytes are written through a FormatedOutputStream over os. If that throws IOException,
      // placeholder text is printed instead and printing goes on.
      try { 
      new FormatedOutputStream(os).write (poLocalPTPClockSourceNo); 
    }
    catch (IOException ex) { os.print ("( unprintable OCTET STRING value )"); }
 }
    os.println (',');
    if (poExtendAttrs!=null) {
      for (ii = 0; ii<indent + 2; ++ii) os.print (' ');os.print ("poExtendAttrs = ");
      poExtendAttrs.print(os, indent + 2); }
    os.println ();
    for (ii = 0; ii<indent; ++ii) os.print (' ');
    os.print ('}');
  } 
  public void print (PrintStream os) { print (os, 0); } 
}
