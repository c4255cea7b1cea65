/*
 * Carries a single mission ID as a one-field sequence: serialize and deserialize wrap that integer
 * between the sequence call and finishedBy, and print dumps it with indentation.
 */
package com.huawei.nglct.nemgr.f_interface.asnprogress;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnTaskFinishNotify implements FStruct {
  public AsnTaskFinishNotify() {
  }

  /**
   * Only the mission ID exists, so copying that int makes the new object fully independent.
   */
  public AsnTaskFinishNotify(AsnTaskFinishNotify arg) {
    this.missionID = arg.missionID;
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(this.missionID);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    this.missionID         = dec.deserializeIntegerAsInt();

    dec.finishedBy(seq_nr);
  }

  public void  print(PrintStream os, int ind) {
    os.println("-- asn file name: AsnTaskFinishNotify --");
    os.println("{ -- SEQUENCE --");
    int ii;
    for (ii=0; ii < ind+2; ii++) {
      os.print(' ');
    }
    os.print("missionID = ");
    os.print(this.missionID);
    // No comma follows missionID because it is the only field in the sequence.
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
 } // end class AsnTaskFinishNotify
