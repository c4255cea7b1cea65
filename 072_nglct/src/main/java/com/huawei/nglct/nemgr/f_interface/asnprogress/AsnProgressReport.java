/*
 * Holds a mission's overall progress report: the mission ID, a total progress value, a nested
 * AsnParallelTaskProgressReportList of subtask records, and two optional byte strings, a task name
 * and detail text. serialize writes the two integers, lets the list encode itself, then adds each
 * optional string only when it is non-null, under implicit tags built from (2,1) and (2,2);
 * deserialize follows the same order. A null field means absent in encoding, decoding, copying and
 * printing alike.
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
public class AsnProgressReport implements FStruct {

  /**
   * Sets both optional strings to null, marking them absent, just as the field initializers do.
   */
  public AsnProgressReport() {
    this.taskName = null;
    this.detailInfo = null;
  }

  public AsnProgressReport(AsnProgressReport arg) {
    this.missionID = arg.missionID;
    this.totalProgress = arg.totalProgress;
    // The list copy constructor shares the subtask entries with arg, so only the list object
    // itself is new.
    this.subTasksProgress = (com.huawei.nglct.nemgr.f_interface.asnprogress.AsnParallelTaskProgressReportList)new com.huawei.nglct.nemgr.f_interface.asnprogress.AsnParallelTaskProgressReportList(arg.subTasksProgress);
    // taskName and detailInfo are optional and may be absent
    if (arg.taskName != null) {
      this.taskName = new byte[arg.taskName.length];
      System.arraycopy(arg.taskName, 0, this.taskName, 0, arg.taskName.length);
    }
    if (arg.detailInfo != null) {
      this.detailInfo = new byte[arg.detailInfo.length];
      System.arraycopy(arg.detailInfo, 0, this.detailInfo, 0, arg.detailInfo.length);
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(this.missionID);
    enc.serializeInteger(this.totalProgress);
    this.subTasksProgress.serialize(enc);
    // Null marks an optional string as absent; an empty array is non-null and is still written
    // with its tag.
    if (this.taskName!=null) {
      enc.setNextImplicit(Encoder.buildTag(2,1));
      enc.serializeOctetString(this.taskName);
    }
    if (this.detailInfo!=null) {
      enc.setNextImplicit(Encoder.buildTag(2,2));
      enc.serializeOctetString(this.detailInfo);
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    this.missionID         = dec.deserializeIntegerAsInt();
    this.totalProgress     = dec.deserializeIntegerAsInt();
      // Decodes into the list that the field initializer created, appending to any entries it
      // already holds.
      this.subTasksProgress.deserialize(dec);
    // Each optional string is read under its implicit tag only when isNextOptional returns false
    // for that tag; otherwise the field keeps its value, which is null on a new object.
    if (!dec.isNextOptional(Decoder.buildTag(2,1))) {
      dec.setNextImplicit(Decoder.buildTag(2,1));
      this.taskName          = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2,2))) {
      dec.setNextImplicit(Decoder.buildTag(2,2));
      this.detailInfo        = dec.deserializeOctetString();
    }
    dec.finishedBy(seq_nr);
  }

  public void  print(PrintStream os, int ind) {
    os.println("-- asn file name: AsnProgressReport --");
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
    os.print("totalProgress = ");
    os.print(this.totalProgress);
    os.println(',');
    for (ii=0; ii < ind+2; ii++) {
      os.print(' ');
    }
    os.print("subTasksProgress = ");
    // The nested list prints at ind+2 and ends with a bare brace, so the comma after it ends that
    // line.
    this.subTasksProgress.print(os,ind+2);
    os.println(',');
    if (this.taskName!=null) {
      for (ii=0; ii < ind+2; ii++) {
        os.print(' ');
      }
      os.print("taskName = ");
      try {
        new FormatedOutputStream(os).write(this.taskName);
      }
      catch(IOException e) {
        os.print("( unprintable OCTET STRING value )");
      }
    }
    os.println(',');
    if (this.detailInfo!=null) {
      for (ii=0; ii < ind+2; ii++) {
        os.print(' ');
      }
      os.print("detailInfo = ");
      try {
        new FormatedOutputStream(os).write(this.detailInfo);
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
  public int totalProgress;
  public com.huawei.nglct.nemgr.f_interface.asnprogress.AsnParallelTaskProgressReportList subTasksProgress = new com.huawei.nglct.nemgr.f_interface.asnprogress.AsnParallelTaskProgressReportList();
  public byte[] taskName = null;
  public byte[] detailInfo = null;
} // end class AsnProgressReport
