package com.huawei.network.qasn.sdhneinterface;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * QAsnAMSNeObj definition.
 *
 */
public class QAsnAMSNeObj implements FStruct {
  // constructor
  public QAsnAMSNeObj() {
  }

  // copy constructor
  public QAsnAMSNeObj(QAsnAMSNeObj arg) {
    // BigInteger is immutable, so sharing the reference with the source object is enough for an
    // independent copy.
    agentId = arg.agentId;
    neID = arg.neID;
  }

  /**
   *  Data Members
   */
  public java.math.BigInteger agentId;
  public java.math.BigInteger neID;

  /**
   * Methods
   */

  /* Try to serialize */
  public void serialize(Encoder enc) throws FStruException {
    // Fields are written in declaration order inside one sequence; deserialize must read them back
    // in exactly this order or the values land in the wrong members.
    int seq_nr = enc.serializeSequence();

    enc.serializeInteger(agentId);

    enc.serializeInteger(neID);

    enc.finishedBy(seq_nr);
  }

  /* Try to deserialize */
  public void deserialize(Decoder dec) throws FStruException {
    // The read order mirrors serialize: agentId first, then neID.
    int seq_nr = dec.deserializeSequence();

    agentId = dec.deserializeInteger();

    neID = dec.deserializeInteger();

    dec.finishedBy(seq_nr);
  }

  /* Dumps this FStruct object */
  public void print(java.io.PrintStream os, int indent) {
    // The opening line carries no indent; the caller is expected to have positioned the cursor, as
    // the list and parent classes do.
    os.println("{ -- SEQUENCE --");

    // data member agentId
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("agentId");
    os.print(" = ");



    // Both fields start out null, so printing an object that was never filled or deserialized
    // throws NullPointerException here.
    os.print(agentId.toString());

    os.println(',');


    // data member neID
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("neID");
    os.print(" = ");



    os.print(neID.toString());

    os.println();
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  /* Dumps this FStruct object without indentation */
  public void print(java.io.PrintStream os) {
    print(os, 0);
  }

  /* return the dump of this FStruct object in a string */
  @Override
  public String toString() {
    // print out the structure to a byte array output stream
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new java.io.PrintStream(baos);
    print(ps);
    ps.close();

    return baos.toString();
  }
} /* end of QAsnAMSNeObj */
