/*
 * Carries a progress notice for a mission: the mission ID, a task name, a percentage, an operation
 * type and two optional trailing fields, an item ID and a detail string. Absence is marked by
 * sentinels, -1 for ulItemID and null for strDetail, and serialize, deserialize and print all test
 * those sentinels to decide whether to emit, expect or show each optional field. The optional
 * fields carry implicit tags built from (2,1) and (2,2), which let the decoder tell which ones are
 * present.
 */
package com.huawei.nglct.nemgr.f_interface.asnprogress;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnGuageNotify implements FStruct {

  public AsnGuageNotify() {
    this.ulItemID = -1;
    this.strDetail = null;
  }

  /**
   * taskName and operType must be non-null in arg, because their lengths are read without a check;
   * each byte array is copied into a fresh array, so later edits to arg's bytes do not reach this
   * object.
   */
  public AsnGuageNotify(AsnGuageNotify arg) {
    this.missionID = arg.missionID;
    this.taskName = new byte[arg.taskName.length];
    System.arraycopy(arg.taskName, 0, this.taskName, 0, arg.taskName.length);
    this.ulPercent = arg.ulPercent;
    this.operType = new byte[arg.operType.length];
    System.arraycopy(arg.operType, 0, this.operType, 0, arg.operType.length);
    this.ulItemID = arg.ulItemID;
    // strDetail is optional and may be absent
    if (arg.strDetail != null) {
      this.strDetail = new byte[arg.strDetail.length];
      System.arraycopy(arg.strDetail, 0, this.strDetail, 0, arg.strDetail.length);
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(this.missionID);
    enc.serializeOctetString(this.taskName);
    enc.serializeInteger(this.ulPercent);
    enc.serializeOctetString(this.operType);
    // A ulItemID of -1 means absent, so the value -1 itself can never be sent; any other value,
    // including 0, is written under the implicit tag (2,1).
    if (this.ulItemID!=-1) {
      enc.setNextImplicit(Encoder.buildTag(2,1));
      enc.serializeInteger(this.ulItemID);
    }
    if (this.strDetail!=null) {
      enc.setNextImplicit(Encoder.buildTag(2,2));
      enc.serializeOctetString(this.strDetail);
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    this.missionID         = dec.deserializeIntegerAsInt();
    this.taskName          = dec.deserializeOctetString();
    this.ulPercent         = dec.deserializeIntegerAsInt();
    this.operType          = dec.deserializeOctetString();
    // When isNextOptional returns false for the tag, the item ID is read under that implicit tag;
    // otherwise it keeps its current value, which is -1 on a freshly constructed object.
    if (!dec.isNextOptional(Decoder.buildTag(2,1))) {
      dec.setNextImplicit(Decoder.buildTag(2,1));
      this.ulItemID          = dec.deserializeIntegerAsInt();
    }
    // Same check for the detail string; when it is not read, strDetail keeps its current value,
    // which is null on a fresh object.
    if (!dec.isNextOptional(Decoder.buildTag(2,2))) {
      dec.setNextImplicit(Decoder.buildTag(2,2));
      this.strDetail         = dec.deserializeOctetString();
    }
    dec.finishedBy(seq_nr);
  }

  public void  print(PrintStream os, int ind) {
    os.println("-- asn file name: AsnGuageNotify --");
    os.println("{ -- SEQUENCE --");
    int ii;
    for (ii=0; ii < ind+2; ii++) {
      os.print(' ');
    }
    os.print("missionID = ");
    os.print(this.missionID);
    os.println(',');
    for (ii=0; ii < ind+2; ii++) {
      os.print(' ');
    }
    os.print("taskName = ");
    // If FormatedOutputStream throws IOException, a fixed placeholder is printed in place of the
    // bytes and the dump carries on.
    try {
      new FormatedOutputStream(os).write(this.taskName);
    }
    catch(IOException e) {
      os.print("( unprintable OCTET STRING value )");
    }
    os.println(',');
    for (ii=0; ii < ind+2; ii++) {
      os.print(' ');
    }
    os.print("ulPercent = ");
    os.print(this.ulPercent);
    os.println(',');
    for (ii=0; ii < ind+2; ii++) {
      os.print(' ');
    }
    os.print("operType = ");
    try {
      new FormatedOutputStream(os).write(this.operType);
    }
    catch(IOException e) {
      os.print("( unprintable OCTET STRING value )");
    }
    os.println(',');
    if (this.ulItemID!=-1) {
      for (ii=0; ii < ind+2; ii++) {
        os.print(' ');
      }
      os.print("ulItemID = ");
      os.print(this.ulItemID);
    }
    os.println(',');
    if (this.strDetail!=null) {
      for (ii=0; ii < ind+2; ii++) {
        os.print(' ');
      }
      os.print("strDetail = ");
      try {
        new FormatedOutputStream(os).write(this.strDetail);
      }
      catch(IOException e) {
        os.print("( unprintable OCTET STRING value )");
      }
    }
    os.println();
    for (ii=0; ii < ind; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os){
    print (os, 0);
  }

  public int missionID;
  public byte[] taskName;
  public int ulPercent;
  public byte[] operType;
  public int ulItemID = -1;
  public byte[] strDetail = null;
 } // end class AsnGuageNotify
