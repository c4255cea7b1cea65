/*
 * Holds a request of three fields, a user ID, a mission ID and a force flag, and converts it to
 * and from an encoded sequence with the fstru Encoder and Decoder. serialize and deserialize
 * handle the fields in the same order, which decoding relies on, and print writes an indented,
 * readable dump of the same fields.
 */
package com.huawei.nglct.nemgr.f_interface.asnprogress;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnAbortMissionReq implements FStruct {
  public AsnAbortMissionReq() {
  }

  /**
   * Copies all three primitive fields, so the new object is fully independent of arg.
   */
  public AsnAbortMissionReq(AsnAbortMissionReq arg) {
    this.userID = arg.userID;
    this.missionID = arg.missionID;
    this.forceKill = arg.forceKill;
  }

  public void serialize(Encoder enc) throws FStruException {
    // The number returned here identifies the open sequence and must be handed to finishedBy once
    // every field has been written, which closes that sequence.
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(this.userID);
    enc.serializeInteger(this.missionID);
    enc.serializeBoolean(this.forceKill);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    this.userID            = dec.deserializeIntegerAsInt();
    this.missionID         = dec.deserializeIntegerAsInt();
    this.forceKill         = dec.deserializeBoolean();
    dec.finishedBy(seq_nr);
  }

  public void  print(PrintStream os, int ind) {
    os.println("-- asn file name: AsnAbortMissionReq --");
    os.println("{ -- SEQUENCE --");
    int ii;
    for (ii=0; ii < ind+2; ii++) {
      os.print(' ');
    }
    os.print("userID = ");
    os.print(this.userID);
    os.println(',');
    for (ii=0; ii < ind+2; ii++) {
      os.print(' ');
    }
    os.print("missionID = ");
    os.print(this.missionID);
    os.println(',');
    for (ii=0; ii < ind+2; ii++) {
      os.print(' ');
    }
    os.print("forceKill = ");
    os.print(this.forceKill);
    os.println();
    for (ii=0; ii < ind; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os){
    print (os, 0);
  }

  public int userID;
  public int missionID;
  public boolean forceKill;
} // end class AsnAbortMissionReq
