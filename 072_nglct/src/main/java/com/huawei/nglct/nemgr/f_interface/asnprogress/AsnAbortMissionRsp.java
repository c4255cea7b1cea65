/*
 * Holds a response that pairs a mission ID with a nested AsnSingleReturn result, and encodes or
 * decodes both as one sequence, with the nested result writing and reading itself inside it. print
 * hands the result's dump to that object, with the indentation two spaces deeper.
 */
package com.huawei.nglct.nemgr.f_interface.asnprogress;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnAbortMissionRsp implements FStruct {
  public AsnAbortMissionRsp() {
  }

  public AsnAbortMissionRsp(AsnAbortMissionRsp arg) {
    this.missionID = arg.missionID;
    // Builds a new AsnSingleReturn from arg.result through its copy constructor instead of sharing
    // the reference.
    this.result = (com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn)new com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn(arg.result);
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(this.missionID);
    this.result.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    this.missionID         = dec.deserializeIntegerAsInt();
      // Decodes into the result object that is already present; the field initializer creates it,
      // so it is not null here unless a caller has assigned null.
      this.result.deserialize(dec);

    dec.finishedBy(seq_nr);
  }

  public void  print(PrintStream os, int ind) {
    os.println("-- asn file name: AsnAbortMissionRsp --");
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
    os.print("result = ");
    this.result.print(os,ind+2);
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
  public com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn result = new com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn();
 } // end class AsnAbortMissionRsp
