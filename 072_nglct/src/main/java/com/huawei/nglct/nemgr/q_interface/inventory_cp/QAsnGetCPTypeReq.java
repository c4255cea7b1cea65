/*
 * Request carrying only a user id, written as an integer inside one sequence and read back with
 * deserializeIntegerAsInt; print shows it as an indented name and value.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_cp;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnGetCPTypeReq implements FStruct {

  public int userID; // mandatory

  public QAsnGetCPTypeReq(QAsnGetCPTypeReq arg) {
    this.userID = arg.userID;
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();

    // The sequence number from serializeSequence is passed to finishedBy after the last field to
    // close this sequence.
    enc.serializeInteger(userID);

    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();

    userID = dec.deserializeIntegerAsInt();

    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    os.println("-- asn file name: QAsnGetCPTypeReq --");
    os.println("{ -- SEQUENCE --");
    
    {
      for (int ii= 0; ii < indent+2; ii++) os.print(' ');
      os.print("userID = ");
      os.print(userID); os.println();
    }

    // With indent 0, the field line is indented two spaces and the closing brace none.
    for (int ii= 0; ii < indent; ii++) os.print(' ');
    os.print('}');
    }

  public void print(PrintStream os) { print(os, 0); }

  public QAsnGetCPTypeReq() {
  }
}
