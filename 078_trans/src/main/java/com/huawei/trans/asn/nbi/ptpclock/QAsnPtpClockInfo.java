/*
 * Holds the PTP clock data for one NE: its ID, an optional clock device and an optional port index
 * list, with encode, decode and print methods. null marks an absent optional. serialize writes
 * each present optional under the tag built from (2, 0) or (2, 1), and deserialize reads them back
 * in that order, creating each object only when its element is present.
 */
package com.huawei.trans.asn.nbi.ptpclock;

import com.huawei.network.qasn.m_q_common.QAsnPortIndexList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.fstru.Tags;

public class QAsnPtpClockInfo implements FStruct
{
  public int neID;
  public QAsnPtpClockDevice poClockDevice;
  public QAsnPortIndexList poPortIndexList;
  public QAsnPtpClockInfo () { }
  /**
   * Present optionals are rebuilt through their own copy constructors, so the copy does not share
   * the device or port list instance with arg.
   */
  public QAsnPtpClockInfo (QAsnPtpClockInfo arg) {
    neID = arg.neID;
    // optional field: copy only when present
    if (arg.poClockDevice != null) {
      poClockDevice = new QAsnPtpClockDevice( arg.poClockDevice);
    }
    // optional field: copy only when present
    if (arg.poPortIndexList != null) {
      poPortIndexList = new QAsnPortIndexList( arg.poPortIndexList);
    }
  }
  
  public void serialize (Encoder enc) throws FStruException {
    int seqNr = enc.serializeSequence();
    enc.serializeInteger (neID);
    // The device is encoded as a nested sequence under its implicit tag, and the port list follows
    // it. Swapping these two steps would break decoding, which expects tag (2, 0) before (2, 1).
    if (poClockDevice!=null) {
      enc.setNextImplicit(Tags.buildTag(2, 0));
      poClockDevice.serialize(enc);
    }
    if (poPortIndexList!=null) {
      enc.setNextImplicit(Tags.buildTag(2, 1));
      poPortIndexList.serialize(enc);
    }
    enc.finishedBy (seqNr);
  }
  
  public void deserialize (Decoder dec) throws FStruException {
    int seqNr = dec.deserializeSequence();
    neID = dec.deserializeIntegerAsInt();
    // When isNextOptional returns true for a tag, that field is left as it was, which is null on a
    // new object.
    if (!dec.isNextOptional(Tags.buildTag(2, 0))) {
      poClockDevice = new QAsnPtpClockDevice( );
      dec.setNextImplicit(Tags.buildTag(2, 0));
      poClockDevice.deserialize(dec);
    }
    if (!dec.isNextOptional(Tags.buildTag(2, 1))) {
      poPortIndexList = new QAsnPortIndexList( );
      dec.setNextImplicit(Tags.buildTag(2, 1));
      poPortIndexList.deserialize(dec);
    }
    dec.finishedBy (seqNr);
  }
  public void print (PrintStream os, int indent) {
    int ii;
    os.println("-- asn file name: QAsnPtpClockInfo --");
    os.println ("{ -- SEQUENCE --");
    for (ii = 0; ii<indent + 2; ++ii) os.print (' ');os.print ("neID = "); os.print (neID);
    os.println (',');
    if (poClockDevice!=null) {
      for (ii = 0; ii<indent + 2; ++ii) os.print (' ');os.print ("poClockDevice = ");
      poClockDevice.print(os, indent + 2); }
    os.println (',');
    if (poPortIndexList!=null) {
      for (ii = 0; ii<indent + 2; ++ii) os.print (' ');os.print ("poPortIndexList = ");
      poPortIndexList.print(os, indent + 2); }
    os.println ();
    for (ii = 0; ii<indent; ++ii) os.print (' ');
    os.print ('}');
  } 
  public void print (PrintStream os) { print (os, 0); } 
}
