/*
 * Holds one parallel subtask's progress record as eight fields with no optional members: IDs for
 * the mission, the parallel task and the subtask, a name, a percentage, a remaining time, a detail
 * string and an error code. serialize writes them as one sequence in declaration order and
 * deserialize reads them back in exactly that order, so adding or moving a field means changing
 * both methods together. print lists every field on its own line, indented two spaces deeper than
 * ind.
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
public class AsnParallelTaskProgressReport implements FStruct {
  public AsnParallelTaskProgressReport() {
  }

  /**
   * Both byte arrays in arg must be non-null, because their lengths are read; each is copied into
   * a new array, so the copy shares no bytes with arg.
   */
  public AsnParallelTaskProgressReport(AsnParallelTaskProgressReport arg) {
    this.missionID = arg.missionID;
    this.parallelTaskID = arg.parallelTaskID;
    this.subTaskID = arg.subTaskID;
    this.parallelTaskName = new byte[arg.parallelTaskName.length];
    System.arraycopy(arg.parallelTaskName, 0, this.parallelTaskName, 0, arg.parallelTaskName.length);
    this.percent = arg.percent;
    this.remainTime = arg.remainTime;
    this.strDetail = new byte[arg.strDetail.length];
    System.arraycopy(arg.strDetail, 0, this.strDetail, 0, arg.strDetail.length);
    this.errorCode = arg.errorCode;
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(this.missionID);
    enc.serializeInteger(this.parallelTaskID);
    enc.serializeInteger(this.subTaskID);
    enc.serializeOctetString(this.parallelTaskName);
    enc.serializeInteger(this.percent);
    enc.serializeInteger(this.remainTime);
    // Unlike in AsnGuageNotify, strDetail has no absent marker here, so it is written on every
    // call, with no tag of its own.
    enc.serializeOctetString(this.strDetail);
    enc.serializeInteger(this.errorCode);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    this.missionID         = dec.deserializeIntegerAsInt();
    this.parallelTaskID    = dec.deserializeIntegerAsInt();
    this.subTaskID         = dec.deserializeIntegerAsInt();
    // Each octet string field is replaced by the array the decoder returns rather than filled into
    // an existing array.
    this.parallelTaskName  = dec.deserializeOctetString();
    this.percent           = dec.deserializeIntegerAsInt();
    this.remainTime        = dec.deserializeIntegerAsInt();
    this.strDetail         = dec.deserializeOctetString();
    this.errorCode         = dec.deserializeIntegerAsInt();

    dec.finishedBy(seq_nr);
  }

  /**
   * For ind 0, each field line starts with two spaces and ends with a comma except errorCode, and
   * the closing brace gets no leading spaces and no newline, so a caller that nests this dump adds
   * its own line break.
   */
  public void  print(PrintStream os, int ind) {
    os.println("-- asn file name: AsnParallelTaskProgressReport --");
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
    os.print("parallelTaskID = ");
    os.print(this.parallelTaskID);
    os.println(',');
    for (ii=0; ii < ind+2; ii++) {
      os.print(' ');
    }
    os.print("subTaskID = ");
    os.print(this.subTaskID);
    os.println(',');
    for (ii=0; ii < ind+2; ii++) {
      os.print(' ');
    }
    os.print("parallelTaskName = ");
    try {
      new FormatedOutputStream(os).write(this.parallelTaskName);
    }
    catch(IOException e) {
      os.print("( unprintable OCTET STRING value )");
    }
    os.println(',');
    for (ii=0; ii < ind+2; ii++) {
      os.print(' ');
    }
    os.print("percent = ");
    os.print(this.percent);
    os.println(',');
    for (ii=0; ii < ind+2; ii++) {
      os.print(' ');
    }
    os.print("remainTime = ");
    os.print(this.remainTime);
    os.println(',');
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
    os.println(',');
    for (ii=0; ii < ind+2; ii++) {
      os.print(' ');
    }
    os.print("errorCode = ");
    os.print(this.errorCode);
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
  public int parallelTaskID;
  public int subTaskID;
  public byte[] parallelTaskName;
  public int percent;
  public int remainTime;
  public byte[] strDetail;
  public int errorCode;
 } // end class AsnParallelTaskProgressReport
